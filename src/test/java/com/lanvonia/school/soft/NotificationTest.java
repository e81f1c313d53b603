package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.lanvonia.school.soft.Activity.Notification;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationTest extends AppTest {

    @Test
    public void todaysNotificationsOfTheClassAreListed() throws Exception {
        logIn();
        reply("[{\"notificationTitle\":\"Sports Day\",\"notificationText\":\"On Saturday\"},"
                + "{\"notificationTitle\":\"Holiday\",\"notificationText\":\"Closed tomorrow\"}]");
        Notification screen = start(Notification.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("/myStudentNotificationJson.xhtml?classId=5&showDate=" + today, answered().getPath());

        ListView list = screen.findViewById(R.id.notificationList);
        assertEquals(2, list.getChildCount());
        assertEquals("Holiday", text(list.getChildAt(1), R.id.title));
        assertEquals("Closed tomorrow", text(list.getChildAt(1), R.id.text));
        assertEquals(today, text(list.getChildAt(1), R.id.cDate));
    }

    @Test
    public void aFailedCallOrAnErrorStatusSaysSo() throws Exception {
        for (String body : new String[]{"not json", null}) {
            ShadowToast.reset();
            if (body != null) {
                reply(body);
            }
            start(Notification.class);
            answered();
            assertEquals("Something went Wrong", ShadowToast.getTextOfLatestToast());
        }
    }
}
