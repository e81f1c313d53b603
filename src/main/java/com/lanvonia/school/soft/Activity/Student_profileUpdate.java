package com.lanvonia.school.soft.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanvonia.school.soft.R;

/**
 * Opened by Student_profile's update button. The server has no update call, so this screen only
 * shows its title and sends nothing.
 */
public class Student_profileUpdate extends AppCompatActivity {

    /**
     * The server has no update call, so this screen only sets its layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view is bound and no request is made, so anything typed here goes nowhere.
        setContentView(R.layout.activity_student_profile_update);
    }
}
