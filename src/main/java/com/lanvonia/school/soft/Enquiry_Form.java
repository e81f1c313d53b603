/*
 * Collects an admission enquiry from a form and posts it to the server through the Retrofit
 * ApiService. onCreate binds the views, installs the gender radio listener and the date-of-birth
 * picker, and sends taps on save through checkNet. checkNet calls sendEnquiry only when a network
 * is available. sendEnquiry requires every text field and a chosen gender, then sends them with
 * listEnq and shows a toast for the server's status or for a failure. The chosen gender lives in
 * radioValue, which the radio listener updates and addListenerOnButton returns.
 */
package com.lanvonia.school.soft;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonia.school.soft.Api_Data.EnquryJson;
import com.lanvonia.school.soft.RetroService.ApiClient;
import com.lanvonia.school.soft.RetroService.ApiService;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Enquiry_Form extends AppCompatActivity implements View.OnClickListener {
    LinearLayout save;
    RadioGroup genderRG;
    RadioButton male;
    RadioButton female;
    RadioButton gender;
    String radioValue;
    EditText studentName, FatherName, MotherName, mobile, eDob, city, stuClass, previousSchool, ExamPercentage, address, examBoard;
    ImageView back_arrow;
    DatePickerDialog mDatePicker;
    int mYear, mMonth, mDay, mYear1,mMonth1,mDay1;
    Toolbar toolbar;
DatePickerDialog mDatePicker1;
    /**
     * Opens a date picker that starts on today and is capped at the current moment, so no future
     * date can be chosen.
     */
    public void pickDate(final TextView dateView) {

        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayofmonth) {
                // DatePicker months are zero-based, hence month + 1; picking 5 March 2010 writes
                // "5/3/2010", with no zero padding.
                dateView.setText(dayofmonth + "/" + (month + 1) + "/" + year);
                mDay = dayofmonth;
                // mMonth is kept one-based here, but the next pickDate call reloads all three
                // fields from the calendar anyway.
                mMonth = month + 1;
                mYear = year;
            }
        }, mYear, mMonth, mDay);
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.setTitle("Select Date");
        mDatePicker.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry__form);
        save = (LinearLayout) findViewById(R.id.save);
        back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Installs the gender listener before any input, so radioValue follows the user's first
        // choice; the value returned here is not used.
        addListenerOnButton();
        initilize();
        // Set after initilize(), this listener replaces the one installed there, so taps on save
        // go through the network check first.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNet();
            }
        });
    }

    /**
     * Network state is checked on every tap; with no connection nothing is sent and the form keeps
     * its contents.
     */
    void checkNet() {
        if (Components.isNetworkAvailable(getApplicationContext())) {
            sendEnquiry();
        } else {
            Toast.makeText(Enquiry_Form.this, "Please check Internet and Try again", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendEnquiry(){
        final UserSessionManager session = new UserSessionManager(this);
        ApiClient apiClient = new ApiClient();
        ApiService service = apiClient.getClient(ApiClient.BASE_URL).create(ApiService.class);
        // Any empty text field, or no gender chosen, blocks the request; each addListenerOnButton
        // call re-installs the same listener and returns radioValue, which is null until a radio
        // is checked.
        if (studentName.getText().toString().isEmpty() || FatherName.getText().toString().isEmpty() ||
                MotherName.getText().toString().isEmpty() || addListenerOnButton() == null || addListenerOnButton().isEmpty() ||
                mobile.getText().toString().isEmpty() || eDob.getText().toString().isEmpty() || city.getText().toString().isEmpty()
                 ||
                stuClass.getText().toString().isEmpty() || previousSchool.getText().toString().isEmpty() ||
                ExamPercentage.getText().toString().isEmpty() || address.getText().toString().isEmpty() ||
                examBoard.getText().toString().isEmpty()) {
            Toast.makeText(Enquiry_Form.this, "Please fill all the Details", Toast.LENGTH_SHORT).show();
        } else {
            // Arguments follow listEnq's parameter order; the gender goes as "male" or "female"
            // and the date of birth as the field shows it.
            Call<ArrayList<EnquryJson>> call = service.listEnq(studentName.getText().toString(),FatherName.getText().toString(),MotherName.getText().toString(),addListenerOnButton(),mobile.getText().toString(),eDob.getText().toString(),city.getText().toString(),stuClass.getText().toString() ,previousSchool.getText().toString(),
                    ExamPercentage.getText().toString(),address.getText().toString(),examBoard.getText().toString());
            // enqueue runs the call off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so toasts can be shown directly.
            call.enqueue(new Callback<ArrayList<EnquryJson>>() {
                @Override
                public void onResponse(Call<ArrayList<EnquryJson>> call, Response<ArrayList<EnquryJson>> response) {
                    // The reply's first element carries the status; "1" means accepted, and any
                    // other value shows the fallback toast. An error status leaves no body.
                    if (response.body() == null || response.body().isEmpty()) {
                        Toast.makeText(Enquiry_Form.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    } else if ("1".equals(response.body().get(0).getStatus())) {
                        Toast.makeText(Enquiry_Form.this, "We will get you soon", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Enquiry_Form.this,"status zero",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<EnquryJson>> call, Throwable t) {
                    // Reached on network or conversion errors, when no response could be read.
                    Toast.makeText(Enquiry_Form.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Binds the form fields; the save click set here replaces the checkNet() listener from
     * onCreate, so later taps call sendEnquiry() directly.
     */
    private void initilize() {
        genderRG = (RadioGroup) findViewById(R.id.genderRG);
        studentName = (EditText) findViewById(R.id.sName);
        FatherName = (EditText) findViewById(R.id.fName);
        MotherName = (EditText) findViewById(R.id.mName);
        mobile = (EditText) findViewById(R.id.mobileNo);

        city = (EditText) findViewById(R.id.mcity);
        eDob = (EditText) findViewById(R.id.Dob);
        // The activity's own onClick handles taps on the date field and opens the picker.
        eDob.setOnClickListener(this);
        stuClass = (EditText) findViewById(R.id.studClass);
        previousSchool = (EditText) findViewById(R.id.preSchool);
        ExamPercentage = (EditText) findViewById(R.id.examPercen);
        address = (EditText) findViewById(R.id.stuAddress);
        examBoard = (EditText) findViewById(R.id.exmBoard);
        save = (LinearLayout) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEnquiry();
            }
        });

    }

    /**
     * Re-installs the gender listener on every call and returns the current radioValue, which
     * stays null until a radio is checked after a listener is in place.
     */
    public String addListenerOnButton() {

        genderRG = (RadioGroup) findViewById(R.id.genderRG);
        genderRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton checkedRadioButton = (RadioButton) findViewById(i);
                // The button's position among the group's children decides the value: index 0
                // gives "male", 1 gives "female", and any other index leaves radioValue as it was.
                int idx = genderRG.indexOfChild(checkedRadioButton);
                switch (idx) {
                    case 0:
                        radioValue = "male";
                        break;
                    case 1:
                        radioValue = "female";
                        break;
                }
            }
        });
        return radioValue;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A tap on the date-of-birth field opens the picker, which writes the chosen date into it.
     */
    @Override
    public void onClick(View view) {
        if (view == eDob) {
            pickDate(eDob);
        }
    }
}
