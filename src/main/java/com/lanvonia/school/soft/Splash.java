/*
 * Shows a splash screen for a fixed delay, then opens the parent dashboard when the stored session
 * says the user is logged in, or the login page otherwise.
 */
package com.lanvonia.school.soft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.lanvonia.school.soft.Activity.Login_page;
import com.lanvonia.school.soft.Activity.Parent_Dashbord;

public class Splash extends AppCompatActivity {

    /**
     * Delay in milliseconds before the next screen opens, here three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;


    UserSessionManager session;
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        session = new UserSessionManager(getApplicationContext());

        handler.postDelayed(new Runnable() {

                                      @Override
                                      public void run() {
                                          // The login flag is read when the delay ends, not at
                                          // creation, so it reflects the session as it stands
                                          // then.
                                          if (session.isUserLoggedIn()) {
                                              Intent i = new Intent(Splash.this, Parent_Dashbord.class);
                                              startActivity(i);
                                          } else {
                                              Intent i = new Intent(Splash.this, Login_page.class);
                                              startActivity(i);

                                          }
                                          // Finishing the splash keeps Back on the next screen
                                          // from returning to it.
                                          finish();
                                      }
                                  }

                , SPLASH_TIME_OUT);

    }

    /**
     * Leaving the splash before the delay, with Back, drops the pending start.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
