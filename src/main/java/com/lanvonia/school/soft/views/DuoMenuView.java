/*
 * This vertical LinearLayout inflates duo_view_menu into itself. It forwards taps on the header,
 * the footer and each option row to a single OnMenuClickListener. Option rows come from the
 * BaseAdapter passed to setAdapter, which rebuilds the options container each time. The listener
 * is read at tap time, so setOnMenuClickListener must be called before any tap is handled.
 */
package com.lanvonia.school.soft.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lanvonia.school.soft.R;

/**
 * The drawer's menu: a header, one row per adapter option and a Logout footer, each reported to
 * the OnMenuClickListener.
 */
public class DuoMenuView extends LinearLayout {

    public interface OnMenuClickListener {
        void onFooterClicked();

        void onHeaderClicked();

        /**
         * Receives the row's index in the adapter together with adapter.getItem for that index.
         */
        void onOptionClicked(int position, Object objectClicked);
    }

    private OnMenuClickListener mListener;
    private LinearLayout mOptions;

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.duo_view_menu, this);
        mOptions = (LinearLayout) findViewById(R.id.duo_view_options);
        findViewById(R.id.duo_view_header).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onHeaderClicked();
            }
        });
        findViewById(R.id.duo_view_footer).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFooterClicked();
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    /**
     * Adds every option of the adapter at once, so the adapter has handed out all its views when
     * this returns.
     */
    public void setAdapter(final BaseAdapter adapter) {
        // Earlier rows are cleared, so a second setAdapter call replaces the rows rather than
        // appending to them.
        mOptions.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The index is copied to a final local so each click listener keeps its own index.
            final int position = i;
            // No convertView is passed, so the adapter is asked for a view for every position with
            // nothing to reuse.
            View option = adapter.getView(position, null, mOptions);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onOptionClicked(position, adapter.getItem(position));
                }
            });
            mOptions.addView(option);
        }
    }
}
