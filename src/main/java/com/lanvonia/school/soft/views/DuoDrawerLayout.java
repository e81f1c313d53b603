package com.lanvonia.school.soft.views;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * The dashboard's drawer: holds the content and a DuoMenuView that slides in from the start edge.
 */
public class DuoDrawerLayout extends DrawerLayout {

    /**
     * Only the XML constructor exists, so this layout can be inflated but not built in code.
     */
    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first DuoMenuView among the children, or null when the layout holds none.
     */
    public DuoMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DuoMenuView) {
                return (DuoMenuView) getChildAt(i);
            }
        }
        return null;
    }

    public void closeDrawer() {
        // START follows the layout direction, so in right-to-left locales the drawer closes toward
        // the right edge.
        closeDrawer(GravityCompat.START);
    }
}
