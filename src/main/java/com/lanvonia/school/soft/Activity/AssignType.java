/*
 * Lists the assignment types for one subject in a two-column grid and opens the one the user
 * picks. onCreate reads the subject id passed by the calling screen, and checkNet starts
 * AssignData only when a network is available. AssignData asks the API for types that match the
 * student's class, that subject and today's date. It appends copies to assignList and hands that
 * same list to the adapter. A tap arrives in onClick with the adapter position, which indexes
 * assignList, and sendToNext passes that assignment's id to the Assignment screen.
 */
package com.lanvonia.school.soft.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanvonia.school.soft.Adapter.AssignTypeAdapter;
import com.lanvonia.school.soft.Api_Data.AssignmentType;
import com.lanvonia.school.soft.Components;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;
import com.lanvonia.school.soft.UserSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AssignType extends AppCompatActivity implements RecyclerViewClickListener {

    /**
     * Shared by the adapter and onClick, so adapter positions map directly to entries here.
     * Entries are only appended, never cleared.
     */
    private ArrayList<AssignmentType> assignList;
    private ImageView backArrow;
    private String subId;
    private String assId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_type);

        assignList = new ArrayList<>();
        backArrow = findViewById(R.id.back_arrow);
        // The starting intent must carry an extra named "hello". Its value, converted to a string,
        // is the subject id sent to the API.
        subId = getIntent().getExtras().get("hello").toString();

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        checkNet();

    }

    /**
     * With no network the request is never made, and the grid stays empty until the screen is
     * opened again.
     */
    void checkNet() {
        boolean net = Components.isNetworkAvailable(this.getApplicationContext());
        if (net) {
            AssignData();

        } else {
            Toast.makeText(this, "Please check Internet and Try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new adapter on each call and lays it out as a vertical grid of two columns.
     * setHasFixedSize tells RecyclerView that changes to the items won't change its own size.
     */
    public void recyclerView(ArrayList<AssignmentType> listData) {

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        AssignTypeAdapter adapter = new AssignTypeAdapter(listData, this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void AssignData() {

        UserSessionManager session = new UserSessionManager(this);
        ApiClient client = new ApiClient();
        Retrofit retrofit = client.getClient(ApiClient.BASE_URL);
        ApiService service = retrofit.create(ApiService.class);
        Call<ArrayList<AssignmentType>> call = service.listType(session.getStuClass(), subId, getDate());

        call.enqueue(new Callback<ArrayList<AssignmentType>>() {
            @Override
            public void onResponse(Call<ArrayList<AssignmentType>> call, final Response<ArrayList<AssignmentType>> response) {
                // An error status leaves the body null.
                if (response.body() == null) {
                    Toast.makeText(AssignType.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only name, type and id are copied into each new item.
                for (AssignmentType assignment : response.body()) {
                    AssignmentType assignmentType = new AssignmentType();
                    assignmentType.setAss_Name(assignment.getAss_Name());
                    assignmentType.setAss_type(assignment.getAss_type());
                    assignmentType.setAssignment_id(assignment.getAssignment_id());

                    assignList.add(assignmentType);
                }

                recyclerView(assignList);


            }


            @Override
            public void onFailure(Call<ArrayList<AssignmentType>> call, Throwable t) {
                Toast.makeText(AssignType.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Formats the current moment, in the device's default time zone, as a four-digit year,
     * two-digit month and two-digit day joined by hyphens. This is the date filter sent to
     * listType.
     */
    public String getDate() {
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * position comes from the adapter, which shows assignList itself, so it points at the tapped
     * entry.
     */
    @Override
    public void onClick(View view, int position) {

        assId = assignList.get(position).getAssignment_id();

        sendToNext();
    }

    public void sendToNext() {
        Intent intent = new Intent(this, Assignment.class);
        // Assignment reads this value back with getStringExtra("assId").
        intent.putExtra("assId", assId);
        startActivity(intent);
    }
}
