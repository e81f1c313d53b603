package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanvonia.school.soft.Activity.AboutActivity;
import com.lanvonia.school.soft.Activity.Student_profile;
import com.lanvonia.school.soft.Activity.Student_profileUpdate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SchoolAndProfileTest extends AppTest {

    @Test
    public void theSchoolsDetailsFillTheAboutScreen() throws Exception {
        reply("[{\"email_id\":\"office@school.example\",\"logo_path\":\"logo.png\",\"phone_no\":\"0141-2345678\","
                + "\"reg_no\":\"REG/114\",\"school_address\":\"12 Lake Road\",\"website\":\"www.school.example\","
                + "\"school_name\":\"Greenfield School\"}]");
        AboutActivity screen = start(AboutActivity.class);
        assertEquals("/mySchoolAboutJson.xhtml", answered().getPath());
        assertEquals("Greenfield School", text(screen, R.id.sName));
        assertEquals("REG/114", text(screen, R.id.regNo));
        assertEquals("12 Lake Road", text(screen, R.id.sAddress));
        assertEquals("office@school.example", text(screen, R.id.email));
        assertEquals("0141-2345678", text(screen, R.id.phoneNo));
        assertEquals("www.school.example", text(screen, R.id.website));
    }

    @Test
    public void theProfileJoinsTheSessionAndTheServersRecord() throws Exception {
        logIn();
        reply("[{\"admissionDate\":\"2021-04-01\",\"sectionName\":\"B\",\"dob\":\"2015-08-14\","
                + "\"fatherName\":\"Vikram Verma\",\"motherName\":\"Sunita Verma\"}]");
        Student_profile screen = start(Student_profile.class);
        assertEquals("/myStudentProfileJson.xhtml?admissionNo=A101", answered().getPath());
        assertEquals("Asha Verma", text(screen, R.id.stuName));
        assertEquals("Fifth", text(screen, R.id.stuClass));
        assertEquals("B", text(screen, R.id.section));
        assertEquals("Vikram Verma", text(screen, R.id.fatherName));
        assertEquals("Sunita Verma", text(screen, R.id.motherName));
        assertEquals("2021-04-01", text(screen, R.id.admissionDate));
        assertEquals("2015-08-14", text(screen, R.id.dob));

        screen.findViewById(R.id.updateBtn).performClick();
        assertEquals(Student_profileUpdate.class.getName(), started(screen));
    }

    @Test
    public void aFailedCallOrAnErrorStatusSaysSo() throws Exception {
        reply("not json");
        start(Student_profile.class);
        answered();
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast());
        // With no reply queued the server answers 404, and the response has no body.
        for (Class<? extends Activity> screen : Arrays.asList(Student_profile.class, AboutActivity.class)) {
            ShadowToast.reset();
            start(screen);
            answered();
            assertEquals("something went wrong", ShadowToast.getTextOfLatestToast());
        }
    }
}
