/*
 * Shows an attendance screen for a teacher: a toolbar with Up navigation above a vertical
 * RecyclerView bound to studentListAdapter. The adapter reports ten rows, each inflated from
 * student_attendance_list, and onBindViewHolder leaves each row as it was inflated.
 */
package com.lanvonia.school.soft.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonia.school.soft.R;

public class Teacher_MarkAttendance extends AppCompatActivity {
    private RecyclerView studentList;
    Toolbar toolbar;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher__mark_attendance);
        initilize();

    }

    private void initilize() {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Student Attendance_Data");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        studentList=(RecyclerView)findViewById(R.id.studentList);
        // A LinearLayoutManager lays the rows out in a single vertical column by default.
        studentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        studentList.setItemAnimator(new DefaultItemAnimator());
        studentList.setAdapter(new studentListAdapter(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Up finishes this activity and returns to whichever screen started it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Receives the activity but does not keep it; the row count is fixed at ten whatever the data.
     */
    private class studentListAdapter extends RecyclerView.Adapter<studentListAdapter.MyViewHolder> {
        public studentListAdapter(Teacher_MarkAttendance teacherMarkAttendance) {
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated against the parent with attachToRoot false, so the row gets RecyclerView
            // layout params while the RecyclerView attaches the view itself.
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.student_attendance_list, parent, false));
        }


        @Override
        public int getItemCount() {
            return 10;
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtTitleBM;

            public MyViewHolder(View view) {
                super(view);


            }
        }
    }
}
