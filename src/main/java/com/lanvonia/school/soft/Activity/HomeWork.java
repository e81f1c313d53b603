/*
 * Loads the subjects of the student's class and shows them in a two-column grid. onCreate creates
 * the session manager first, because loadSubjects reads the class from it. It then hides the
 * action bar and, when online, queues the subject request. The callback copies subject ids and
 * names into listHome and builds the adapter from that list. sendToNext opens AssignType with the
 * subject id stored in the session, under the "hello" key that AssignType reads.
 */
package com.lanvonia.school.soft.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanvonia.school.soft.Adapter.HomeListAdapter;
import com.lanvonia.school.soft.Api_Data.AssignHomeWork;
import com.lanvonia.school.soft.Api_Data.HomeJson;
import com.lanvonia.school.soft.Components;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;
import com.lanvonia.school.soft.UserSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeWork extends AppCompatActivity {

    private final ArrayList<AssignHomeWork> assignList = new ArrayList<>();
    private ImageView backArrow;
    /**
     * Created empty in onCreate and only appended to afterwards.
     */
    private ArrayList<HomeJson> listHome;
    private UserSessionManager manager;

    private String subId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);

        // Must come before checkNet, because loadSubjects uses manager.
        manager = new UserSessionManager(this);
        backArrow = findViewById(R.id.back_arrow);
        listHome = new ArrayList<>();
        hideActionBar();
        checkNet();

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

    }

    void checkNet() {
        boolean net = Components.isNetworkAvailable(this.getApplicationContext());
        if (net) {
            loadSubjects();

        } else {
            Toast.makeText(this, "Please check Internet and Try again", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * getSupportActionBar returns null when the theme has no action bar, hence the check.
     */
    void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void recyclerView(ArrayList<HomeJson> listData) {

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        HomeListAdapter adapter = new HomeListAdapter(listData, this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void loadSubjects() {


        ApiClient client = new ApiClient();
        Retrofit retrofit = client.getClient(ApiClient.BASE_URL);
        ApiService service = retrofit.create(ApiService.class);
        Call<ArrayList<HomeJson>> call = service.listHome(manager.getStuClass());

        call.enqueue(new Callback<ArrayList<HomeJson>>() {
            @Override
            public void onResponse(Call<ArrayList<HomeJson>> call, final Response<ArrayList<HomeJson>> response) {

                if(response.body() != null) {

                    for (HomeJson subject : response.body()) {
                        HomeJson homeJson = new HomeJson();
                        homeJson.setSubjectId(subject.getSubjectId());
                        homeJson.setSubjectName(subject.getSubjectName());
                        // Logs each subject name under the tag "data=".
                        Log.d("data=", subject.getSubjectName());

                        listHome.add(homeJson);

                    }
                }
                else {
                    Toast.makeText(HomeWork.this, "No HomeWork", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so after any reply the grid is set, even with no
                // subjects.
                recyclerView(listHome);


            }


            @Override
            public void onFailure(Call<ArrayList<HomeJson>> call, Throwable t) {
                Toast.makeText(HomeWork.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * The subject id comes from the session, not from a tapped item. The "hello" key must match
     * the one AssignType reads.
     */
    public void sendToNext() {
        Intent intent = new Intent(this, AssignType.class);
        intent.putExtra("hello", manager.getSubId());
        startActivity(intent);
    }

}
