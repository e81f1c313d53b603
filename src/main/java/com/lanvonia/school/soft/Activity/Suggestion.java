/*
 * Lets a parent send a suggestion. The submit listener checks connectivity and calls
 * sendSuggestion, which posts the trimmed text with the user id, admission number and class from
 * UserSessionManager, and then returns to the dashboard. The request is asynchronous, so the
 * return is started before the server answers and the result toast can appear after the dashboard
 * is showing. Empty text gives a Suggestion Required toast and keeps this screen open.
 */
package com.lanvonia.school.soft.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvonia.school.soft.Api_Data.SuggestionData;
import com.lanvonia.school.soft.Components;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;
import com.lanvonia.school.soft.UserSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Suggestion extends AppCompatActivity {
    EditText suggest;
    Button submit;
    Toolbar toolbar;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        suggest = (EditText) findViewById(R.id.suggest);
        submit = (Button) findViewById(R.id.submit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Suggestion");
        setSupportActionBar(toolbar);
        // The Up arrow is handled in onOptionsItemSelected, which finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = suggest.getText().toString();
                // When connected, every tap reaches sendSuggestion, which checks for empty text
                // itself; when offline, only the internet toast appears.
                if (!value.equals(null)&&Components.isNetworkAvailable(getApplicationContext())) {
                    sendSuggestion();
                    // Goes back to the dashboard only when the text is non-empty. The request
                    // itself is sent from sendSuggestion().
                    if (!value.equals(null) && !value.equals(""))
                        sndToNext();
                } else {
                    Toast.makeText(Suggestion.this, "Please Check internet and try again ", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Returns to the dashboard that opened this screen instead of stacking another one.
     */
    void sndToNext() {
        Intent i = new Intent(this, Parent_Dashbord.class);
        // CLEAR_TOP finishes the activities above the existing dashboard, and SINGLE_TOP delivers
        // the intent to that instance instead of recreating it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    /**
     * The thanks toast appears once the server has answered; an error status or a failed call
     * says so instead.
     */
    private void sendSuggestion() {
        UserSessionManager sessionManager =new UserSessionManager(this);
        ApiService apiService =
                new ApiClient().getClient(ApiClient.BASE_URL).create(ApiService.class);
        // Text of only spaces passes this check and is sent after trim as an empty string.
        if (!suggest.getText().toString().isEmpty()) {
            Call<ArrayList<SuggestionData>> call = apiService.listSuggest(suggest.getText().toString().trim(),sessionManager.getUserId(),sessionManager.getAdmission(),sessionManager.getStuClass());
            call.enqueue(new Callback<ArrayList<SuggestionData>>() {
                @Override
                public void onResponse(Call<ArrayList<SuggestionData>> call, Response<ArrayList<SuggestionData>> response) {
                    // Any non-null body counts as success; its contents are not read.
                    Toast.makeText(Suggestion.this, response.body() != null ? "Thanks for Suggestion"
                            : "Something went Wrong", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<ArrayList<SuggestionData>> call, Throwable t) {
                    Toast.makeText(Suggestion.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(Suggestion.this, "Suggestion Required", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up button is handled here; other items fall through to the default handling.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
