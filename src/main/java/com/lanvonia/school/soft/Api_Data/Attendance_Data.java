/*
 * Holds one day's attendance from JSON: the day text and a status string, which
 * AttendanceDataHolder colours green only when it equals "P".
 */
package com.lanvonia.school.soft.Api_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance_Data {
    @SerializedName("attendanceDay")
    @Expose
    public String attendanceDay;
    @SerializedName("attendanceStatus")
    @Expose
    public String attendanceStatus;

    public String getAttendanceDay() {
        return attendanceDay;
    }

    public void setAttendanceDay(String attendanceDay) {
        this.attendanceDay = attendanceDay;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }
}
