/*
 * Binds a list of HomeJson subjects to a RecyclerView, one home_list_item cell per subject showing
 * its name. A tap looks up the subject at the holder's current position and stores its id through
 * UserSessionManager. Only then does it call HomeWork.sendToNext, so the stored id is in place
 * when that runs.
 */
package com.lanvonia.school.soft.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonia.school.soft.Activity.HomeWork;
import com.lanvonia.school.soft.Api_Data.HomeJson;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.UserSessionManager;

import java.util.ArrayList;

/**
 * One cell per subject; a tap stores the subject's id in the session and lets HomeWork open its
 * assignments.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.MyViewHolder> {
    private ArrayList<HomeJson> list;
    /**
     * The activity serves both as the Context for the session manager and as the target of
     * sendToNext.
     */
    private HomeWork homeWork;

    public HomeListAdapter(ArrayList<HomeJson> list, HomeWork homeWork) {
        this.list = list;
        this.homeWork = homeWork;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int i) {
        viewHolder.subjectName.setText(list.get(i).getSubjectName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh UserSessionManager is made for each tap. The position is read at click
                // time, so it matches the tapped row even after the list shifts.
                new UserSessionManager(homeWork).storeSubId(list.get(viewHolder.getAdapterPosition()).getSubjectId());
                homeWork.sendToNext();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectName;

        public MyViewHolder(View view) {
            super(view);
            subjectName = (TextView) view.findViewById(R.id.subjectName);
        }
    }
}
