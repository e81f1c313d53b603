/*
 * Supplies a list's option strings as DuoOptionView rows and keeps the row views it has handed
 * out, indexed by position, so that one row can be marked selected. getView reuses a recycled view
 * or makes a new one, binds the option text, and records the view under its position;
 * setViewSelected walks those records.
 */
package com.lanvonia.school.soft;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvonia.school.soft.views.DuoOptionView;

import java.util.ArrayList;
import java.util.Collections;

public class SideAdapter extends BaseAdapter {
    private ArrayList<String> mOptions = new ArrayList<>();
    private ArrayList<DuoOptionView> mOptionViews = new ArrayList<>();

    public SideAdapter(ArrayList<String> nameList) {
        mOptions = nameList;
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
     * Marks the row at selectedItemPosition with isSelected and every other recorded row with the
     * opposite; positions with no recorded view are skipped.
     */
    public void setViewSelected(int selectedItemPosition, boolean isSelected) {
        for (int i = 0; i < mOptionViews.size(); i++) {
            if (mOptionViews.get(i) == null) {
                continue;
            }
            if (i == selectedItemPosition) {
                mOptionViews.get(i).setSelected(isSelected);
            } else {
                mOptionViews.get(i).setSelected(!isSelected);
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String option =  mOptions.get(position);

        DuoOptionView duoOptionView;
        if (convertView == null) {
            duoOptionView = new DuoOptionView(parent.getContext());
        } else {
            duoOptionView = (DuoOptionView) convertView;
        }

        duoOptionView.bind(option, null, null);

        // Each view is listed under the position it shows, so indices match positions.
        Collections.replaceAll(mOptionViews, duoOptionView, null);
        while (mOptionViews.size() <= position) {
            mOptionViews.add(null);
        }
        mOptionViews.set(position, duoOptionView);

        return duoOptionView;
    }

}
