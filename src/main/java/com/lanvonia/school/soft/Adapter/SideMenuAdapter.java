package com.lanvonia.school.soft.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvonia.school.soft.views.DuoOptionView;

import java.util.ArrayList;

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
     * index walks mOptionViews, which is filled in getView order rather than by position.
     */
    public void setViewSelected(int position, boolean selected) {
        for (int cViews = 0; cViews < mOptionViews.size(); cViews++) {
            if (cViews == position) {
                mOptionViews.get(cViews).setSelected(selected);
            } else {
                mOptionViews.get(cViews).setSelected(!selected);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String t = mOptions.get(position);

        DuoOptionView optionsView;
        if (convertView == null) {
            optionsView = new DuoOptionView(parent.getContext());
        } else {
            optionsView = (DuoOptionView) convertView;
        }

        // Binds only the text; both other arguments are passed as null.
        optionsView.bind(t, null, null);

        // Adds on every call, so a recycled view can appear more than once in mOptionViews.
        mOptionViews.add(optionsView);
        return optionsView;
    }
}
