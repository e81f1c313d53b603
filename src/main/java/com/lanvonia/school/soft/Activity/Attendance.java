/*
 * Shows the student's attendance day by day for one month of the current year. On open, checkNet
 * loads the current month. The submit button reads the spinner, turns the month name into a number
 * with month, and reloads. attandance sends the month from getMonth, the admission and class from
 * the session, and the year from getYear, then copies day and status into list rows. The flag
 * field links the button to getMonth: once set, it makes getMonth return the chosen month a single
 * time.
 */
package com.lanvonia.school.soft.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonia.school.soft.Adapter.AttendanceDataHolder;
import com.lanvonia.school.soft.Api_Data.Attendance_Data;
import com.lanvonia.school.soft.Components;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;
import com.lanvonia.school.soft.UserSessionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Attendance extends AppCompatActivity {

    /**
     * monthName and seMonth are bound to the same view id, so both write to one text view.
     */
    private TextView monthName;
    private  Spinner months;
    private TextView seMonth;
    private Button btn;
    private ImageView backArrow;
    private String monthString = new String("Month");
    private boolean flag = false;

    private Integer sMonth;
    private Integer selectedMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);

        btn = (Button) findViewById(R.id.submit);
        seMonth=(TextView)findViewById(R.id.monthName);
        backArrow = findViewById(R.id.back_arrow);
        monthName=(TextView)findViewById(R.id.monthName);
        // The initial label is the current month's full name in the device locale, for example
        // "March" in English.
        monthName.setText(currentMonth());

        spiner();
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // flag has to be true before attandance below, so that getMonth returns the
                // spinner's month and not today's. month fills sMonth first for the same reason.
                flag = true;
                if (!monthString.equals(null)) {

                    monthString=months.getSelectedItem().toString();
                    month(monthString);
                    seMonth.setText(monthString);
                    attandance();
                }
            }
        });

        checkNet();

    }

    /**
     * Reads the month from a calendar in the default time zone and returns its full display name.
     */
    String currentMonth() {
         Calendar c = Calendar. getInstance(TimeZone.getDefault());
       return c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Uses reflection to reach the Spinner's private mPopup field so the drop-down's height can be
     * capped. This works only when the spinner shows a drop-down ListPopupWindow and the field
     * exists.
     */
    void spiner(){
        months = (Spinner) findViewById(R.id.monthSpineer);

        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(months);

            // Set popupWindow height to 500px
            popupWindow.setHeight(500);
        }
        catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }


    }

    void checkNet() {
        boolean net = Components.isNetworkAvailable(this.getApplicationContext());
        if (net) {

            attandance();

        } else {
            Toast.makeText(Attendance.this, "Please check Internet and Try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps a spinner label to a number from 1 to 12 by exact, case-sensitive match, so the
     * spinner's labels must be spelled exactly as written here. For example, "March" sets sMonth
     * to 3 and returns it. A label that matches no branch leaves sMonth at its previous value.
     */
    public int month(String selected){

        if (selected.equals("January")) {
            sMonth = new Integer(1);

        }
        else if(selected.equals("Fabruary"))
        {
            sMonth = new Integer(2);

        }
        else if(selected.equals("March"))
        {
            sMonth = new Integer(3);
        }
        else if(selected.equals("April"))
        {
            sMonth = new Integer(4);
        }
        else if(selected.equals("May"))
        {
            sMonth = new Integer(5);
        }
        else if(selected.equals("June"))
        {
            sMonth = new Integer(6);
        }
        else if(selected.equals("July"))
        {
            sMonth = new Integer(7);
        }
        else if(selected.equals("August"))
        {
            sMonth = new Integer(8);
        }
        else if(selected.equals("September"))
        {
            sMonth = new Integer(9);
        }
        else if(selected.equals("October"))
        {
            sMonth = new Integer(10);
        }
        else if(selected.equals("November"))
        {
            sMonth = new Integer(11);
        }
        else if(selected.equals("December"))
        {
            sMonth = new Integer(12);
        }

        return sMonth;
    }

    /**
     * getMonth is evaluated when the call is created, so the state of flag at that moment decides
     * which month is requested.
     */
    void attandance() {

        UserSessionManager session = new UserSessionManager(this);
        ApiClient client = new ApiClient();
        Retrofit retrofit = client.getClient(ApiClient.BASE_URL);
        ApiService service = retrofit.create(ApiService.class);
        Call<ArrayList<Attendance_Data>> call = service.listAttend(getMonth(), session.getAdmission(),
                session.getStuClass(), getYear());

        call.enqueue(new Callback<ArrayList<Attendance_Data>>() {
            @Override
            public void onResponse(Call<ArrayList<Attendance_Data>> call, final Response<ArrayList<Attendance_Data>> response) {
                ArrayList<Attendance_Data> attendanceData = new ArrayList<>();
                // Each reply row keeps only day and status, and a new adapter replaces the list. A
                // null body leaves the previous list on screen.
                if (response.body() != null) {
                    for (Attendance_Data attendance_data : response.body()) {
                        Attendance_Data row = new Attendance_Data();
                        row.setAttendanceDay(attendance_data.getAttendanceDay());
                        row.setAttendanceStatus(attendance_data.getAttendanceStatus());
                        attendanceData.add(row);
                    }
                 recyclerView(attendanceData);


                } else {

                   Toast.makeText(Attendance.this, "data not found", Toast.LENGTH_SHORT).show();

                }


            }
            @Override
            public void onFailure(Call<ArrayList<Attendance_Data>> call, Throwable t) {
                Toast.makeText(Attendance.this, "Some thing went wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public void recyclerView(ArrayList<Attendance_Data> listData) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        AttendanceDataHolder adapter = new AttendanceDataHolder(this, listData);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Always the current year, so picking a month never reaches an earlier year's records.
     */
    public  int getYear(){

        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        return c.get(Calendar.YEAR);

    }

    /**
     * Returns the spinner's month once after a submit, then resets flag so the next call falls
     * back to today. Calendar.MONTH counts from 0: in March it gives 2, and adding 1 makes 3, the
     * same numbering that month uses.
     */
    public int getMonth(){


        if(flag){
            flag = false;
            return sMonth;
        }else {
           Calendar c = Calendar.getInstance(TimeZone.getDefault());
            selectedMonth = c.get(Calendar.MONTH) + 1;
            return selectedMonth;
        }

    }
}
