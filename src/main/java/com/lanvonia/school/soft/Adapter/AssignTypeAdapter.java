/*
 * Binds a list of AssignmentType records to a RecyclerView, one assign_type_item cell per record
 * showing its name and type. A tap passes the tapped view and the cell's current position to the
 * RecyclerViewClickListener given at construction. The listener gets a position, not the record.
 */
package com.lanvonia.school.soft.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonia.school.soft.Activity.RecyclerViewClickListener;
import com.lanvonia.school.soft.Api_Data.AssignmentType;
import com.lanvonia.school.soft.R;

import java.util.ArrayList;

/**
 * One cell per assignment showing its name and type; a tap hands the position to the listener.
 */
public class AssignTypeAdapter extends RecyclerView.Adapter<AssignTypeAdapter.MyViewHolder> {
    /**
     * Kept by reference, so the caller's later changes to this list show only after the adapter is
     * notified of them.
     */
    private ArrayList<AssignmentType> list;
    private RecyclerViewClickListener listener;

    public AssignTypeAdapter(ArrayList<AssignmentType> list, RecyclerViewClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assign_type_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int i) {
        // Runs on every bind, so a recycled holder always gets the text of its new position i.
        viewHolder.assName.setText(list.get(i).getAss_Name());
        viewHolder.assType.setText(list.get(i).getAss_type());
        // A new listener is set on each bind and replaces the one left from the holder's previous
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured from i, so it
                // stays right after rows above it move. It is NO_POSITION (-1) while a layout is
                // pending.
                listener.onClick(v, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView assName, assType;

        public MyViewHolder(View view) {
            super(view);
            // Both ids must exist in assign_type_item, or these fields stay null and binding
            // throws.
            assName = (TextView) view.findViewById(R.id.assName);
            assType = (TextView) view.findViewById(R.id.assType);
        }
    }
}
