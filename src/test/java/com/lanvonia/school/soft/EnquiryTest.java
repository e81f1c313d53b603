/*
 * Fills Enquiry_Form field by field, picks a date of birth in its DatePickerDialog, and checks
 * what save sends and shows. A full form sends every field plus the chosen gender as query
 * parameters. Statuses 1 and 0 each get their own toast, while a 404, an empty array and a body
 * that is not JSON all get one error toast. An empty field or an unchosen gender stops save before
 * any request is sent.
 */
package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class EnquiryTest extends AppTest {
    /**
     * FIELDS and VALUES are index-matched, so the i-th text goes into the i-th field.
     */
    private static final int[] FIELDS = {R.id.sName, R.id.fName, R.id.mName, R.id.mobileNo, R.id.mcity,
            R.id.studClass, R.id.preSchool, R.id.examPercen, R.id.stuAddress, R.id.exmBoard};
    private static final String[] VALUES = {"Asha", "Vikram", "Sunita", "9876543210", "Jaipur", "5",
            "St Mary", "91", "12 Lake Road", "CBSE"};

    /** Fills every text field and picks 5 March 2010 as the date of birth. */
    private Enquiry_Form fillIn() {
        Enquiry_Form form = start(Enquiry_Form.class);
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        form.findViewById(R.id.Dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March, and the form shows the date day first as
        // 5/3/2010.
        picker.updateDate(2010, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return form;
    }

    private static void gender(Enquiry_Form form, int position) {
        ((RadioButton) ((RadioGroup) form.findViewById(R.id.genderRG)).getChildAt(position)).setChecked(true);
    }

    @Test
    public void aFullFormSendsEachFieldAndTheGender() throws Exception {
        reply("[{\"status\":\"1\"}]");
        Enquiry_Form form = fillIn();
        assertEquals("5/3/2010", text(form, R.id.Dob));
        gender(form, 1);
        form.findViewById(R.id.save).performClick();
        RecordedRequest request = answered();
        // The fields appear in the form's order, with spaces encoded as %20 and the date's slashes
        // as %2F.
        assertEquals("/myAppRequestJson.xhtml?student_name=Asha&father_name=Vikram&mother_name=Sunita"
                + "&gender=female&mobile_no=9876543210&dob=5%2F3%2F2010&city=Jaipur&className=5"
                + "&previous_school=St%20Mary&exam_percentage=91&address=12%20Lake%20Road&exam_board=CBSE",
                request.getPath());
        assertEquals("We will get you soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherStatusSaysStatusZero() throws Exception {
        reply("[{\"status\":\"0\"}]");
        Enquiry_Form form = fillIn();
        gender(form, 0);
        form.findViewById(R.id.save).performClick();
        assertEquals("male", answered().getRequestUrl().queryParameter("gender"));
        assertEquals("status zero", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorStatusAnEmptyReplyOrAFailedCallSaysSo() throws Exception {
        // A null entry queues no reply, so the server answers 404. The other two bodies give an
        // empty list and a parse failure. Each round opens a new form, and the toast is reset so
        // an earlier toast cannot pass the check.
        for (String body : new String[]{null, "[]", "not json"}) {
            ShadowToast.reset();
            if (body != null) {
                reply(body);
            }
            Enquiry_Form form = fillIn();
            gender(form, 0);
            form.findViewById(R.id.save).performClick();
            answered();
            assertEquals("Something went Wrong", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anEmptyFieldOrNoGenderSendsNothing() {
        Enquiry_Form form = fillIn();
        // No gender is chosen yet, so this save is refused even though every text field is filled.
        form.findViewById(R.id.save).performClick();
        assertEquals("Please fill all the Details", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        gender(form, 0);
        ((EditText) form.findViewById(R.id.exmBoard)).setText("");
        form.findViewById(R.id.save).performClick();
        assertEquals("Please fill all the Details", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request reaches the server.
        assertEquals(0, server.getRequestCount());
    }
}
