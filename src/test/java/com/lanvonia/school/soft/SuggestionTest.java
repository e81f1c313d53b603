package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.lanvonia.school.soft.Activity.Parent_Dashbord;
import com.lanvonia.school.soft.Activity.Suggestion;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SuggestionTest extends AppTest {

    @Test
    public void aSuggestionIsSentWithTheStudentThankedAndTheDashboardOpens() throws Exception {
        logIn();
        reply("[]");
        Suggestion screen = start(Suggestion.class);
        ((EditText) screen.findViewById(R.id.suggest)).setText(" More sport ");
        screen.findViewById(R.id.submit).performClick();
        assertEquals(Parent_Dashbord.class.getName(), started(screen));
        assertEquals("/myStudentSuggestionJson.xhtml?suggestionText=More%20sport&userId=101&admissionNo=A101&classId=5",
                answered().getPath());
        assertEquals("Thanks for Suggestion", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptySuggestionIsRequired() {
        Suggestion screen = start(Suggestion.class);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Suggestion Required", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
        assertEquals(0, server.getRequestCount());
    }
}
