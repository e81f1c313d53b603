package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanvonia.school.soft.Activity.Login_page;
import com.lanvonia.school.soft.Activity.Parent_Dashbord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class LoginTest extends AppTest {

    private Login_page fillIn(String mobile, String password) {
        Login_page login = start(Login_page.class);
        ((EditText) login.findViewById(R.id.uId)).setText(mobile);
        ((EditText) login.findViewById(R.id.uPass)).setText(password);
        withText(login.getWindow().getDecorView(), "Login").performClick();
        return login;
    }

    private static CharSequence error(Login_page login, int id) {
        return ((TextInputLayout) login.findViewById(id)).getError();
    }

    @Test
    public void goodLoginSavesTheSessionAndOpensTheDashboardWithIt() throws Exception {
        reply("[{\"userId\":\"101\",\"admission_no\":\"A101\",\"stu_name\":\"Asha Verma\",\"stu_class\":\"5\","
                + "\"class_name\":\"Fifth\",\"sectionId\":\"2\",\"st\":1}]");
        Login_page login = fillIn("9876543210", "secret12");
        RecordedRequest request = answered();
        assertEquals("POST", request.getMethod());
        assertEquals("/myLoginPageJson.xhtml", request.getPath());
        assertEquals("userId=9876543210&password=secret12", request.getBody().readUtf8());

        UserSessionManager session = new UserSessionManager(login);
        assertTrue(session.isUserLoggedIn());
        assertEquals("101", session.getUserId());
        assertEquals("A101", session.getAdmission());
        assertEquals("5", session.getStuClass());
        assertEquals(Parent_Dashbord.class.getName(), started(login));
        Parent_Dashbord dashboard = start(Parent_Dashbord.class);
        assertEquals("Asha Verma", text(dashboard, R.id.duo_view_header_text_title));
        assertEquals("Fifth", text(dashboard, R.id.duo_view_header_text_sub_title));
    }

    @Test
    public void statusZeroIsAnInvalidPassword() throws Exception {
        reply("[{\"st\":0}]");
        Login_page login = fillIn("9876543210", "wrong123");
        answered();
        assertEquals("Invalid Password", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
        assertFalse(new UserSessionManager(login).isUserLoggedIn());
    }

    @Test
    public void aFailedCallSaysSo() throws Exception {
        reply("not json");
        Login_page login = fillIn("9876543210", "secret12");
        answered();
        assertEquals("Something went Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
    }

    @Test
    public void anErrorStatusOrAnEmptyListSaysSoAndClosesTheDialog() throws Exception {
        for (String body : new String[]{null, "[]"}) {
            ShadowToast.reset();
            if (body != null) {
                reply(body);
            }
            Login_page login = fillIn("9876543210", "secret12");
            answered();
            assertEquals("Something went Wrong", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(started(login));
        }
    }

    @Test
    public void badInputSetsTheFieldsErrorAndSendsNothing() {
        Login_page login = fillIn("12345", "secret12");
        assertEquals("input valid mobile no", error(login, R.id.mobile));

        login = fillIn("123456", "");
        assertNull(error(login, R.id.mobile));
        assertEquals("input valid password", error(login, R.id.pass));

        login = fillIn("123456", "12345");
        assertEquals("password must be above 6 digit", error(login, R.id.pass));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fillIn("9876543210", "secret12");
        assertEquals("Please check Internet and Try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        Login_page login = start(Login_page.class);
        EditText password = login.findViewById(R.id.uPass);
        ImageView eye = login.findViewById(R.id.view);
        eye.performClick();
        assertNull(password.getTransformationMethod());
        assertEquals(R.drawable.ic_view, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_hide, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void joinNowOpensTheEnquiryForm() {
        Login_page login = start(Login_page.class);
        withText(login.getWindow().getDecorView(), "Join Now").performClick();
        assertEquals(Enquiry_Form.class.getName(), started(login));
    }
}
