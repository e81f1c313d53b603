package com.rd.pageindicatorview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int piv_animationDuration = 0x7f04018b;
    public static final int piv_animationType = 0x7f04018c;
    public static final int piv_autoVisibility = 0x7f04018d;
    public static final int piv_count = 0x7f04018e;
    public static final int piv_dynamicCount = 0x7f04018f;
    public static final int piv_interactiveAnimation = 0x7f040190;
    public static final int piv_orientation = 0x7f040191;
    public static final int piv_padding = 0x7f040192;
    public static final int piv_radius = 0x7f040193;
    public static final int piv_rtl_mode = 0x7f040194;
    public static final int piv_scaleFactor = 0x7f040195;
    public static final int piv_select = 0x7f040196;
    public static final int piv_selectedColor = 0x7f040197;
    public static final int piv_strokeWidth = 0x7f040198;
    public static final int piv_unselectedColor = 0x7f040199;
    public static final int piv_viewPager = 0x7f04019a;

    private attr() {}
  }
  public static final class id {
    public static final int auto = 0x7f09002b;
    public static final int color = 0x7f090040;
    public static final int drop = 0x7f090054;
    public static final int fill = 0x7f090074;
    public static final int horizontal = 0x7f090083;
    public static final int none = 0x7f0900ad;
    public static final int off = 0x7f0900b4;
    public static final int on = 0x7f0900b5;
    public static final int scale = 0x7f0900d3;
    public static final int slide = 0x7f0900eb;
    public static final int swap = 0x7f090107;
    public static final int thinWorm = 0x7f090115;
    public static final int vertical = 0x7f09012a;
    public static final int worm = 0x7f090132;

    private id() {}
  }
  public static final class styleable {
    public static final int PageIndicatorView_piv_animationDuration = 0;
    public static final int PageIndicatorView_piv_animationType = 1;
    public static final int PageIndicatorView_piv_autoVisibility = 2;
    public static final int PageIndicatorView_piv_count = 3;
    public static final int PageIndicatorView_piv_dynamicCount = 4;
    public static final int PageIndicatorView_piv_interactiveAnimation = 5;
    public static final int PageIndicatorView_piv_orientation = 6;
    public static final int PageIndicatorView_piv_padding = 7;
    public static final int PageIndicatorView_piv_radius = 8;
    public static final int PageIndicatorView_piv_rtl_mode = 9;
    public static final int PageIndicatorView_piv_scaleFactor = 10;
    public static final int PageIndicatorView_piv_select = 11;
    public static final int PageIndicatorView_piv_selectedColor = 12;
    public static final int PageIndicatorView_piv_strokeWidth = 13;
    public static final int PageIndicatorView_piv_unselectedColor = 14;
    public static final int PageIndicatorView_piv_viewPager = 15;
    public static final int[] PageIndicatorView = {
      0x7f04018b, 0x7f04018c, 0x7f04018d, 0x7f04018e,
      0x7f04018f, 0x7f040190, 0x7f040191, 0x7f040192,
      0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196,
      0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a
    };

    private styleable() {}
  }
}
