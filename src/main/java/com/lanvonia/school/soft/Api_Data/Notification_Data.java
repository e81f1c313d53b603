/*
 * Gson maps the notificationTitle and notificationText keys of one reply entry onto two strings,
 * and leaves a field null when its key is absent. The setters let code build an instance without
 * parsing.
 */
package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one notification of a class.
 */
public class Notification_Data {
    @SerializedName("notificationTitle")
    @Expose
    private String notificationTitle;
    @SerializedName("notificationText")
    @Expose
    private String notificationText;

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }
}
