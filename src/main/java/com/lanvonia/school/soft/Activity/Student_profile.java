/*
 * Shows the student's profile. onCreate wires the update icon, looks up the text views and calls
 * profileSetter, which requests the profile for the admission number stored in UserSessionManager.
 * The name and class come from the session, while section, parents' names, admission date and date
 * of birth come from the reply. Tapping the update icon opens Student_profileUpdate.
 */
package com.lanvonia.school.soft.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonia.school.soft.Api_Data.ProfileJson;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;
import com.lanvonia.school.soft.UserSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Student_profile extends AppCompatActivity implements View.OnClickListener {
    ImageView updateBtn;
    private TextView studentName, className, sectionName, fatherName, motherName, admissionDate, dob;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile);
        // Needs only updateBtn; the text views must all be found before profileSetter, whose
        // callback writes to them.
        initilize();

        studentName = (TextView) findViewById(R.id.stuName);
        className = (TextView) findViewById(R.id.stuClass);
        sectionName = (TextView) findViewById(R.id.section);
        fatherName = (TextView) findViewById(R.id.fatherName);
        admissionDate = (TextView) findViewById(R.id.admissionDate);
        dob = (TextView) findViewById(R.id.dob);
        motherName = (TextView) findViewById(R.id.motherName);
        profileSetter();
    }

    public void profileSetter() {
        final UserSessionManager sessionManager = new UserSessionManager(this);
        ApiService apiService =
                new ApiClient().getClient(ApiClient.BASE_URL).create(ApiService.class);

        // No connectivity check is made first; when the device is offline the call ends in
        // onFailure and its toast.
        Call<ArrayList<ProfileJson>> call = apiService.listProfile(sessionManager.getAdmission());
        call.enqueue(new Callback<ArrayList<ProfileJson>>() {
            @Override
            public void onResponse(Call<ArrayList<ProfileJson>> call, Response<ArrayList<ProfileJson>> response) {
                // An error status leaves the body null.
                if (response.body() == null) {
                    Toast.makeText(Student_profile.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each element overwrites the same views, so the last one is what stays shown.
                for (ProfileJson profileJson : response.body()) {
                    // An empty list sets nothing and leaves the layout's default text, since the
                    // name and class from the session are also written only inside this loop.
                    studentName.setText(sessionManager.getStuName());
                    sectionName.setText(profileJson.getSectionName());
                    fatherName.setText(profileJson.getFatherName());
                    admissionDate.setText(profileJson.getAdmissionDate());
                    dob.setText(profileJson.getDob());
                    motherName.setText(profileJson.getMotherName());
                    className.setText(sessionManager.getClassName());

                }


            }

            @Override
            public void onFailure(Call<ArrayList<ProfileJson>> call, Throwable t) {
                Toast.makeText(Student_profile.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initilize() {
        updateBtn = (ImageView) findViewById(R.id.updateBtn);
        updateBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Compared by identity because this activity is registered as the listener only for this
        // one icon.
        if (view == updateBtn) {
            Intent i = new Intent(Student_profile.this, Student_profileUpdate.class);
            startActivity(i);

        }

    }
}
