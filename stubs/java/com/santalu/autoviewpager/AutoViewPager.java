package com.santalu.autoviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for the AutoViewPager library, which no registry here serves: a ViewPager that, with
 * auto scroll on, moves to the next page on a timer, and when indeterminate wraps from the last
 * page to the first.
 */
public class AutoViewPager extends ViewPager {

    public static final int SCROLL_DELAY = 3000;

    private boolean autoScroll;
    private boolean indeterminate;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null) {
                int next = getCurrentItem() + 1;
                if (next < getAdapter().getCount()) {
                    setCurrentItem(next);
                } else if (indeterminate) {
                    setCurrentItem(0);
                }
            }
            schedule();
        }
    };

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScrollEnabled(boolean enabled) {
        autoScroll = enabled;
        schedule();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        removeCallbacks(nextPage);
        if (autoScroll) {
            postDelayed(nextPage, SCROLL_DELAY);
        }
    }
}
