/*
 * Callback reporting which row view was clicked and its position.
 */
package com.lanvonia.school.soft.Activity;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View view, int position);

}
