/*
 * An ActionBarDrawerToggle whose constructor accepts only a DuoDrawerLayout. It adds no behaviour
 * of its own. The two resource ids are the accessibility descriptions for opening and closing the
 * drawer.
 */
package com.lanvonia.school.soft.widgets;

import android.app.Activity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

import com.lanvonia.school.soft.views.DuoDrawerLayout;

/**
 * The toolbar's menu button, which opens and closes the dashboard's drawer.
 */
public class DuoDrawerToggle extends ActionBarDrawerToggle {

    public DuoDrawerToggle(Activity activity, DuoDrawerLayout drawerLayout, Toolbar toolbar,
                           int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
