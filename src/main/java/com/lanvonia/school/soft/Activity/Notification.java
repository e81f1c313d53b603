/*
 * Shows notifications for the signed-in student's class. onCreate checks connectivity, then
 * loadNotification asks the API for the class stored in UserSessionManager and today's date,
 * copies each returned title and text, and binds them to the ListView through notificationAdapter.
 * Row dates come from getDate, which formats the device clock as yyyy-MM-dd, so the request and
 * every row carry the same local date. The adapter keeps two parallel lists that must stay the
 * same length and order, because getView reads both at one position.
 */
package com.lanvonia.school.soft.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonia.school.soft.Api_Data.Notification_Data;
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

public class Notification extends AppCompatActivity {
    private ListView notificationList;
    /**
     * Shared by every getView call instead of being a local; each call assigns it before returning
     * it, so its value matters only within one call.
     */
    private View rowView = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        notificationList = (ListView) findViewById(R.id.notificationList);
        checkNet();
    }

    /**
     * When offline, only a toast is shown; the list gets no adapter and nothing retries.
     */
    void checkNet() {
        if (Components.isNetworkAvailable(getApplicationContext())) {
            loadNotification();

        } else {
            Toast.makeText(Notification.this, "Please check Internet and Try again", Toast.LENGTH_SHORT).show();

        }
    }

    void loadNotification() {
        final UserSessionManager sessionManager = new UserSessionManager(this);
        ApiService apiService =
                new ApiClient().getClient(ApiClient.BASE_URL).create(ApiService.class);

        // Sends the class saved at login and today's formatted date as the two request values.
        Call<ArrayList<Notification_Data>> listCall = apiService.listNoti(sessionManager.getStuClass(),getDate().trim());
        listCall.enqueue(new Callback<ArrayList<Notification_Data>>() {
            @Override
            public void onResponse(Call<ArrayList<Notification_Data>> call, Response<ArrayList<Notification_Data>> response) {
                // New lists are built for each response, so the adapter set below replaces any
                // earlier one instead of adding to it.
                ArrayList<Notification_Data> dataModelArrayList = new ArrayList<>();
                ArrayList<GetDate> dateList = new ArrayList<>();
                // An error status leaves the body null.
                if (response.body() == null) {
                    Toast.makeText(Notification.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each row gets today's date, not a date from the server.
                for (final Notification_Data dataResponse : response.body()) {
                    // Only title and text are copied from each server object into a new
                    // Notification_Data.
                    GetDate dateModel = new GetDate();
                    Notification_Data dataModel = new Notification_Data();
                    dataModel.setNotificationTitle(dataResponse.getNotificationTitle());
                    dataModel.setNotificationText(dataResponse.getNotificationText());
                    dateModel.setDate(getDate());
                    dataModelArrayList.add(dataModel);
                    dateList.add(dateModel);
                }
                // An empty body still sets an adapter, which shows an empty list.
                notificationList.setAdapter(new notificationAdapter(Notification.this, dataModelArrayList, dateList));

            }

            @Override
            public void onFailure(Call<ArrayList<Notification_Data>> call, Throwable t) {
                Toast.makeText(Notification.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Formats the current moment in the device's default time zone; a new SimpleDateFormat is made
     * on each call, so no instance is shared between threads.
     */
    public String getDate() {
        Date currentTime = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }


    /**
     * Serves the two parallel lists by index; getCount uses only dataModelArrayList, so dateList
     * must be at least as long or getView throws.
     */
    private class notificationAdapter extends BaseAdapter {
        private ArrayList<Notification_Data> dataModelArrayList = new ArrayList<>();
        private ArrayList<GetDate> dateList;
        private Context context;

        public notificationAdapter(Context context, ArrayList<Notification_Data> dataModelArrayList, ArrayList<GetDate> dateList) {
            this.context = context;
            this.dataModelArrayList = dataModelArrayList;
            this.dateList = dateList;
        }

        @Override
        public int getCount() {
            return dataModelArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataModelArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns 0 for every position; nothing on this screen reads row ids.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates noti_list only when the ListView passes no recycled row, and stores the
            // looked-up views as the row's tag so reuse skips findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means the layout_ attributes on noti_list's root
                // are not applied against the list.
                rowView = inflater.inflate(R.layout.noti_list, null);
                viewHolder.title = rowView.findViewById(R.id.title);
                viewHolder.text = rowView.findViewById(R.id.text);
                viewHolder.date = rowView.findViewById(R.id.cDate);
                rowView.setTag(viewHolder);
            } else {
                // reuse the recycled row and its holder
                rowView = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Binding runs for new and recycled rows alike, so it overwrites any text left from an
            // earlier position.
            viewHolder.title.setText(dataModelArrayList.get(position).getNotificationTitle());
            viewHolder.text.setText(dataModelArrayList.get(position).getNotificationText());
            viewHolder.date.setText(dateList.get(position).getDate());
            return rowView;


        }

        private class ViewHolder {
            protected TextView title;
            protected TextView text;
            protected TextView date;


        }
    }

    private void initilize() {
        notificationList = findViewById(R.id.notificationList);


    }

    /**
     * Holds the date string for one row; as an inner class, each instance keeps a reference to the
     * activity.
     */
    public class GetDate {
        String Date;

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }


    }
}
