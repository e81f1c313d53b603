/*
 * Shows a list of attendance records in a RecyclerView. Each row inflates student_attendance_list
 * and shows the record's day and status text, with a green background when the status is "P" and
 * red otherwise. The adapter keeps the caller's list by reference, so the item count and the bound
 * values follow whatever that list holds when the RecyclerView next binds.
 */
package com.lanvonia.school.soft.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonia.school.soft.Api_Data.Attendance_Data;
import com.lanvonia.school.soft.R;

import java.util.ArrayList;

public class AttendanceDataHolder extends RecyclerView.Adapter<AttendanceDataHolder.MyViewHolder> {
    Context context;

    private ArrayList<Attendance_Data> list;

    public AttendanceDataHolder(Context context, ArrayList<Attendance_Data> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.student_attendance_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        viewHolder.day.setText(list.get(i).getAttendanceDay());
        color(i, viewHolder);
        viewHolder.status.setText(list.get(i).getAttendanceStatus());
    }

    /**
     * The comparison with "P" is case-sensitive, so "p", an empty string or any other value gets
     * the red background. The status must be non-null for equals to be called.
     */
    void color(int i, MyViewHolder viewHolder) {
        if (list.get(i).getAttendanceStatus().equals("P")) {
            viewHolder.status.setBackgroundResource(R.drawable.green_button_design);
        } else {
            viewHolder.status.setBackgroundResource(R.drawable.red_button_design);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView day, status;

        public MyViewHolder(View viewone) {
            super(viewone);
            day = (TextView) viewone.findViewById(R.id.day);
            status = (TextView) viewone.findViewById(R.id.status);
        }
    }
}
