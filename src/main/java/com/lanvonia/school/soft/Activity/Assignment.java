/*
 * Shows up to five images attached to one assignment and saves an image to the device when it is
 * tapped. onCreate first runs the one-time storage permission request, then binds the five image
 * views, reads the assignment id and, if online, calls AssignData. The tap listeners are set after
 * that call is queued, which works because the response arrives later on the main thread.
 * AssignData stores the returned photo URLs in work and loads each one into its view with Picasso.
 * A tap passes the matching URL from work to saveImage, which starts a Picasso download into a
 * SaveImageHelper target.
 */
package com.lanvonia.school.soft.Activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanvonia.school.soft.Api_Data.AssignHomeWork;
import com.lanvonia.school.soft.Components;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;
import com.lanvonia.school.soft.UserSessionManager;
import com.lanvonia.school.soft.customComponents.SaveImageHelper;
import com.roger.catloadinglibrary.CatLoadingView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Assignment extends AppCompatActivity implements View.OnClickListener {

    public ImageView image2;
    public ImageView image1;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    private ImageView backArrow;
    private String assId;
    private boolean flag = false;
    /**
     * askPerm requests only this one permission, so onRequestPermissionsResult reads just the
     * first grant result.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    CatLoadingView mView;
    /**
     * Holds the photo URLs from the latest response, and the tap handlers read from it. A tap
     * before the response arrives passes whatever a new AssignHomeWork holds.
     */
    private AssignHomeWork work;
    /**
     * Picasso holds a target only weakly, so each save target is kept here until the activity goes.
     */
    private final ArrayList<SaveImageHelper> saveTargets = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);

        work = new AssignHomeWork();

        // Runs before the views are bound. The permission dialog appears asynchronously, so setup
        // continues while it is open.
        runOnce();
        image1 = findViewById(R.id.assinImage1);
        image2 = findViewById(R.id.assinImage2);
        image3 = findViewById(R.id.assinImage3);
        image4 = findViewById(R.id.assinImage4);
        image5 = findViewById(R.id.assinImage5);

        backArrow = findViewById(R.id.back_arrow);
        // Set by AssignType. If the extra is missing, this is null and is still sent to
        // listHomeWork.
        assId = getIntent().getStringExtra("assId");


        checkNet();

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveImage(work.getAssPhoto1());

            }
        });


        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(work.getAssPhoto2());


            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(work.getAssPhoto3());
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(work.getAssPhoto4());
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(work.getAssPhoto5());


            }
        });


    }


    /**
     * Asks for storage permission only on this screen's first launch. A missing "firstTime" key
     * reads as false, so the request is made and the key is then written as true. commit writes
     * synchronously, so the key is stored before onCreate continues. Later launches never ask
     * here, whatever the user answered.
     */
    void runOnce() {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        if (!pref.getBoolean("firstTime", false)) {

            askPerm();
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
        }
    }

    /**
     * Without a network no request is made, and the five views keep their layout images.
     */
    void checkNet() {
        boolean net = Components.isNetworkAvailable(this.getApplicationContext());
        if (net) {
            AssignData();
        } else {
            Toast.makeText(this, "Please check Internet and Try again", Toast.LENGTH_SHORT).show();
        }
    }

    public String getDate() {
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public void AssignData() {

        final ArrayList<AssignHomeWork> data = new ArrayList<>();

        UserSessionManager session = new UserSessionManager(this);
        ApiClient client = new ApiClient();
        Retrofit retrofit = client.getClient(ApiClient.BASE_URL);
        ApiService service = retrofit.create(ApiService.class);
        Call<ArrayList<AssignHomeWork>> call = service.listHomeWork(assId);

        call.enqueue(new Callback<ArrayList<AssignHomeWork>>() {
            @Override
            public void onResponse(Call<ArrayList<AssignHomeWork>> call, final Response<ArrayList<AssignHomeWork>> response) {

                // An error status leaves the body null.
                if (response.body() == null) {
                    Toast.makeText(Assignment.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each element replaces every URL, so only the last element's photos are kept and
                // shown.
                for (AssignHomeWork assignment : response.body()) {
                    work.setAssPhoto1(assignment.getAssPhoto1());
                    work.setAssPhoto2(assignment.getAssPhoto2());
                    work.setAssPhoto3(assignment.getAssPhoto3());
                    work.setAssPhoto4(assignment.getAssPhoto4());
                    work.setAssPhoto5(assignment.getAssPhoto5());

                    // Each load is asynchronous and replaces any earlier request on the same view.
                    // With several elements, the last element's URLs therefore win on screen too.
                    Picasso.with(Assignment.this).load(assignment.getAssPhoto1()).into(image1);
                    Picasso.with(Assignment.this).load(assignment.getAssPhoto2()).into(image2);
                    Picasso.with(Assignment.this).load(assignment.getAssPhoto3()).into(image3);
                    Picasso.with(Assignment.this).load(assignment.getAssPhoto4()).into(image4);
                    Picasso.with(Assignment.this).load(assignment.getAssPhoto5()).into(image5);


                }
            }


            @Override
            public void onFailure(Call<ArrayList<AssignHomeWork>> call, Throwable t) {

                Toast.makeText(Assignment.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }


    // for permision
    private void askPerm() {

        // Request code 1 is the value that onRequestPermissionsResult switches on.
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 1);
    }

    /**
     * Only request code 1 is handled. An empty grantResults array, which the system sends when the
     * request is interrupted, is treated like a denial and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.flag = true;
                } else {
                    Toast.makeText(this, "Grant External storage permission", Toast
                            .LENGTH_SHORT).show();
                }


                return;
            }
        }
    }

    /**
     * Handles clicks by view id for the five images. Each case asks for permission and then saves
     * the photo with the same number as the image.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.assinImage1:

                askPerm();
                saveImage(work.getAssPhoto1());
                break;
            case R.id.assinImage2:

                askPerm();
                saveImage(work.getAssPhoto2());
                break;
            case R.id.assinImage3:

                askPerm();
                saveImage(work.getAssPhoto3());
                break;
            case R.id.assinImage4:

                askPerm();
                saveImage(work.getAssPhoto4());
                break;
            case R.id.assinImage5:

                askPerm();
                saveImage(work.getAssPhoto5());
                break;
            default:
                break;

        }

    }

    /**
     * Names the file with a random UUID plus ".jpeg", so saving the same image twice creates two
     * files instead of overwriting one. The download and the write happen later inside the target,
     * so this method returns before anything is stored.
     */
    public void saveImage(String url) {

        this.flag = true;

        if (this.flag) {

            String name = UUID.randomUUID().toString() + ".jpeg";
            SaveImageHelper target = new SaveImageHelper(getBaseContext(), getContentResolver(), name, "homeWork");
            saveTargets.add(target);
            Picasso.with(this).load(url).into(target);
            this.flag = false;

        }
    }
}
