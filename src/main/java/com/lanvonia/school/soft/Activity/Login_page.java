/*
 * Signs a parent in: the login button runs validate, then shows a progress dialog, checks
 * connectivity and posts the mobile number and password through the Retrofit ApiService. On
 * success the first element of the reply is stored in UserSessionManager and the dashboard is
 * started; every other outcome shows a toast. The progress field is shared state, set by
 * showProgress and closed by dismissProgress on each branch that follows, so the two calls must
 * stay paired. A separate eye icon switches the password field between masked and plain text.
 */
package com.lanvonia.school.soft.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanvonia.school.soft.Api_Data.Login_Json;
import com.lanvonia.school.soft.Components;
import com.lanvonia.school.soft.Enquiry_Form;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;
import com.lanvonia.school.soft.UserSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_page extends AppCompatActivity {
    /**
     * Created in initilize and written only after a successful login, in sendToNext.
     */
    UserSessionManager session;
    ProgressDialog progress;
    String stuName;
    ImageView view;
    /**
     * validate reads text through these wrappers while sendLogin reads userName and pasword
     * directly, so the layout must nest uId inside mobile and uPass inside pass for the checked
     * text to be the text sent.
     */
    TextInputLayout mobile, password;
    private EditText userName, pasword;
    /**
     * Starts false, which the eye listener treats as masked; each tap flips it and changes the
     * icon and the transformation together.
     */
    boolean flag = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        mobile = (TextInputLayout) findViewById(R.id.mobile);
        password = (TextInputLayout) findViewById(R.id.pass);
        userName = (EditText) findViewById(R.id.uId);
        pasword = (EditText) findViewById(R.id.uPass);
        view = (ImageView) findViewById(R.id.view);
        initilize();

    }


    /**
     * Needs view and pasword, so onCreate must look them up before calling this.
     */
    private void initilize() {
        session = new UserSessionManager(getApplicationContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With flag false, a tap shows ic_view and clears the transformation so the text
                // is plain; the next tap restores PasswordTransformationMethod and ic_hide.
                if (flag) {
                    view.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide));
                    pasword.setTransformationMethod(new PasswordTransformationMethod());
                    flag = false;
                } else {
                    view.setImageDrawable(getResources().getDrawable(R.drawable.ic_view));
                    pasword.setTransformationMethod(null);
                    flag = true;
                }

            }
        });
    }

    /**
     * Bound from the layout's click handler. The progress dialog is created before the network
     * check, so every branch after it must dismiss it.
     */
    public void login(View view) {
        // When validation fails, nothing is shown or sent; validate has already set the error on
        // the failing field.
        if (validate()) {
            showProgress();
            checkNet();
        }

    }

    /**
     * Offline still has to dismiss the dialog that login() just showed.
     */
    void checkNet() {
        // When online, the dialog stays up until one of sendLogin's callbacks closes it.
        if (Components.isNetworkAvailable(getApplicationContext())) {
            sendLogin();
        } else {
            Toast.makeText(Login_page.this, "Please check Internet and Try again", Toast.LENGTH_SHORT).show();
           dismissProgress();
        }
    }

    /**
     * Sends the raw field text in the request's form body. Only the first element of the returned
     * list is read.
     */
    private void sendLogin() {
        // A new Retrofit client is built from ApiClient.BASE_URL on each attempt.
        ApiService apiService =
                new ApiClient().getClient(ApiClient.BASE_URL).create(ApiService.class);

        Call<ArrayList<Login_Json>> call = apiService.listRepos(userName.getText().toString(), pasword.getText().toString());

        // On Android, Retrofit runs the call off the main thread and delivers both callbacks back
        // on it, so the toasts and dialog calls below run on the UI thread.
        call.enqueue(new Callback<ArrayList<Login_Json>>() {
            @Override
            public void onResponse(Call<ArrayList<Login_Json>> call, Response<ArrayList<Login_Json>> response) {
                // A status above zero means success; zero or less is reported as a bad password.
                if (response.body() == null || response.body().isEmpty()) {
                    Toast.makeText(Login_page.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }
                if (response.body().get(0).getSt() > 0) {
                    // The five values are passed in this order to createUserLoginSession; the
                    // dashboard, notification and profile screens read them back through the
                    // session getters.
                    sendToNext(response.body().get(0).getUserId(),
                            response.body().get(0).getStu_name(),
                            response.body().get(0).getStu_class(),
                            response.body().get(0).getAdmission_no(),
                            response.body().get(0).getClass_name()
                    );
                  // The login screen is not finished, so pressing Back on the dashboard returns to
                  // it.
                  dismissProgress();

                } else {
                    Toast.makeText(Login_page.this, "Invalid Password", Toast.LENGTH_SHORT).show();
                   dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Login_Json>> call, Throwable t) {
                // Network errors and failures while converting the response both end here with the
                // same toast.
                Toast.makeText(Login_page.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
               dismissProgress();
            }
        });
    }

    /**
     * Stores the session before navigating, so the dashboard finds the student's name and class
     * already saved when its onCreate reads them.
     */
    private void sendToNext(String userId, String stu_name, String stu_class, String admission_no, String class_name) {
        session.createUserLoginSession(true, userId, stu_name, stu_class, admission_no, class_name);
        Intent i = new Intent(Login_page.this, Parent_Dashbord.class);
        startActivity(i);

    }

    /**
     * Dismisses the dialog created by showProgress(); calling it before showProgress() would hit a
     * null field.
     */
    private void dismissProgress(){
        progress.dismiss();

    }

    private void showProgress(){
        // ProgressDialog.show already displays an indeterminate dialog with no title or message;
        // its content is then replaced with elemento_progress, and the window is made transparent
        // so only that layout is visible.
        progress = ProgressDialog.show(this, null, null, true  );
        progress.setContentView(R.layout.elemento_progress);
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progress.show();
    }
    /**
     * Checks the mobile number first and stops at the first failing field, leaving the error on a
     * later field as it was. Example: mobile "12345" fails; mobile "123456" with password "abc"
     * fails on length; both at six characters or more pass.
     */
    private boolean validate() {
        String mobileInput = mobile.getEditText().getText().toString();
        String passwordInput = password.getEditText().getText().toString();
        if (mobileInput.isEmpty() || mobileInput.length() < 6) {
            mobile.setError("input valid mobile no");
            return false;
        } else {
            mobile.setError(null);
            if (passwordInput.isEmpty()) {
                password.setError("input valid password");
                return false;
            } else {
                password.setError(null);
                if (passwordInput.length() < 6) {
                    password.setError("password must be above 6 digit");
                    return false;
                } else {
                    password.setError(null);
                    return true;
                }
            }

        }

    }


    /**
     * Opens the enquiry form without signing in; it takes a View so the layout can use it as a
     * click handler.
     */
    public void joinNow(View view) {
        Intent i = new Intent(Login_page.this, Enquiry_Form.class);
        startActivity(i);
    }

}
