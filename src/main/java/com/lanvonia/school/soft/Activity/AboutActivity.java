/*
 * Fetches the school's profile from the API and fills six text views with its name, registration
 * number, address, email, phone and website. onCreate binds the views and the back arrow, then
 * calls loadAbout, which queues an asynchronous Retrofit call. The callback writes straight into
 * the bound fields, so the views must be found before the call is made. A failed call or an empty
 * body shows a short toast and leaves the layout's own text in place.
 */
package com.lanvonia.school.soft.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonia.school.soft.Api_Data.About;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;
import com.lanvonia.school.soft.UserSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AboutActivity extends AppCompatActivity {

    /**
     * Bound in onCreate, but no image is loaded into the logo here.
     */
    private ImageView logo;
    private TextView sName;
    private TextView regNo;
    private TextView sAdress;
    private TextView mail_Id;
    private TextView phone_no;
    private TextView website;
   private ImageView backbtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        backbtn=findViewById(R.id.back_arrow);
        logo=(ImageView)findViewById(R.id.logo);
        sName=(TextView)findViewById(R.id.sName);
        regNo=(TextView)findViewById(R.id.regNo);
        sAdress=(TextView)findViewById(R.id.sAddress);
        mail_Id=(TextView)findViewById(R.id.email);
        phone_no=(TextView)findViewById(R.id.phoneNo);
        website=(TextView)findViewById(R.id.website);

        // The arrow behaves like the system back key, so it finishes this screen unless something
        // else handles back.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();


            }
        });

        loadAbout();

    }

    /**
     * Builds a new client and service on every call and queues listAbout. Retrofit on Android
     * delivers the callback on the main thread, so the views can be set inside it without posting.
     */
    public void loadAbout(){


        UserSessionManager session = new UserSessionManager(this);
        ApiClient client = new ApiClient();
        Retrofit retrofit = client.getClient(ApiClient.BASE_URL);
        ApiService service = retrofit.create(ApiService.class);
        Call<ArrayList<About>> call = service.listAbout();

        call.enqueue(new Callback<ArrayList<About>>() {
            @Override
            public void onResponse(Call<ArrayList<About>> call, Response<ArrayList<About>> response) {
                // An error status leaves the body null.
                if (response.body() == null) {
                    Toast.makeText(AboutActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every element overwrites the same views, so with several rows the last one is
                // what stays on screen.
                for(About school : response.body())
                {
                    mail_Id.setText(school.getEmail_id());
                    phone_no.setText(school.getPhone_no());
                    regNo.setText(school.getReg_no());
                    sAdress.setText(school.getSchool_address());
                    sName.setText(school.getSchool_name());
                    website.setText(school.getWebsite());

                }


            }

            // Reached on network errors or when the reply can't be converted. HTTP error codes go
            // to onResponse with a null body instead.
            @Override
            public void onFailure(Call<ArrayList<About>> call, Throwable t) {

                Toast.makeText(AboutActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
