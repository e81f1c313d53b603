package com.lanvonia.school.soft.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvonia.school.soft.views.DuoOptionView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves string options as DuoOptionView rows and tracks the views it hands out so their selection
 * can be changed together.
 */
public class SideMenuAdapter extends BaseAdapter {

    private ArrayList<DuoOptionView> mOptionViews = new ArrayList<>();
    private ArrayList<String> mOptions = new ArrayList<>();

    public SideMenuAdapter(ArrayList<String> options) {
        this.mOptions = options;
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives the view at position the given state and every other tracked view the opposite. The
     * index walks mOptionViews, which holds at each position the view last handed out for it.
     */
    public void setViewSelected(int position, boolean selected) {
        for (int cViews = 0; cViews < mOptionViews.size(); cViews++) {
            if (mOptionViews.get(cViews) == null) {
                continue;
            }
            if (cViews == position) {
                mOptionViews.get(cViews).setSelected(selected);
            } else {
                mOptionViews.get(cViews).setSelected(!selected);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String option = mOptions.get(position);

        DuoOptionView optionsView;
        if (convertView == null) {
            optionsView = new DuoOptionView(parent.getContext());
        } else {
            optionsView = (DuoOptionView) convertView;
        }

        // Binds only the text; both other arguments are passed as null.
        optionsView.bind(option, null, null);

        // Tracks the view under its position only; a recycled view leaves the position it showed.
        Collections.replaceAll(mOptionViews, optionsView, null);
        while (mOptionViews.size() <= position) {
            mOptionViews.add(null);
        }
        mOptionViews.set(position, optionsView);
        return optionsView;
    }
}
