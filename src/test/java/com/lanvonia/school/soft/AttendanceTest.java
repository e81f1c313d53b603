/*
 * Checks the Attendance screen against the mock server. It first asks for the current month and
 * year for the session's class and admission number. It lists each day with a green or red status
 * background, and on submit asks again for the month picked in the spinner. A null reply shows a
 * toast, and the teacher's marking screen shows ten rows and finishes from the up button.
 */
package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.lanvonia.school.soft.Activity.Attendance;
import com.lanvonia.school.soft.Activity.Teacher_MarkAttendance;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

public class AttendanceTest extends AppTest {

    /**
     * Returns the drawable resource the status view's background was created from, as Robolectric
     * records it.
     */
    private static int background(View row) {
        return shadowOf(row.findViewById(R.id.status).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theCurrentMonthOpensAndAChosenMonthIsAskedFor() throws Exception {
        logIn();
        reply("[{\"attendanceDay\":\"2026-12-01\",\"attendanceStatus\":\"P\"},"
                + "{\"attendanceDay\":\"2026-12-02\",\"attendanceStatus\":\"A\"}]");
        Attendance screen = start(Attendance.class);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so December is 11 and is sent as showMonth=12.
        assertEquals("/myStudentAttendanceJson.xhtml?showMonth=" + (now.get(Calendar.MONTH) + 1)
                + "&admissionNo=A101&classId=5&ShowYear=" + now.get(Calendar.YEAR), answered().getPath());
        assertEquals(now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()), text(screen, R.id.monthName));

        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertEquals("2026-12-02", text(rows.getChildAt(1), R.id.day));
        assertEquals("A", text(rows.getChildAt(1), R.id.status));
        // Status P gets the green design and status A the red one.
        assertEquals(R.drawable.green_button_design, background(rows.getChildAt(0)));
        assertEquals(R.drawable.red_button_design, background(rows.getChildAt(1)));

        reply("[]");
        ((Spinner) screen.findViewById(R.id.monthSpineer)).setSelection(1);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("2", answered().getRequestUrl().queryParameter("showMonth"));
        assertEquals("Fabruary", text(screen, R.id.monthName));
        // An empty array leaves the list with no rows instead of keeping the earlier days.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void noDataSaysSo() throws Exception {
        // A JSON null body parses to no list at all, which the screen reports with a toast.
        reply("null");
        start(Attendance.class);
        answered();
        assertEquals("data not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTeachersListHasTenRowsAndUpClosesIt() {
        Teacher_MarkAttendance screen = start(Teacher_MarkAttendance.class);
        // The count is checked right after start, with no reply queued or answered.
        assertEquals(10, ((RecyclerView) screen.findViewById(R.id.studentList)).getAdapter().getItemCount());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
