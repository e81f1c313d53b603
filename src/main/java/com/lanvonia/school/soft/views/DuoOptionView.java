package com.lanvonia.school.soft.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * One option row of the drawer's menu; the selected option is bold on a tinted background.
 */
public class DuoOptionView extends TextView {

    public DuoOptionView(Context context) {
        super(context);
        // 16dp converted to pixels: density 2.0 gives 32px and 0.75 gives 12px. The int cast
        // truncates any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Shows the text, with the optional icon at its start and the optional background behind it.
     */
    public void bind(String text, Drawable icon, Drawable background) {
        setText(text);
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        if (background != null) {
            setBackground(background);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // This overwrites any background that bind set, so a deselected row turns transparent
        // rather than back to its drawable.
        setBackgroundColor(selected ? Color.parseColor("#E8EAF6") : Color.TRANSPARENT);
    }
}
