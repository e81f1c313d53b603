/*
 * Walks the homework screens under a logged-in session. HomeWork lists the class's subjects in a
 * two-column grid and passes a tapped subject's id on as the hello extra. AssignType fetches that
 * subject's assignments for today and passes a tapped one's id on as assId. Assignment fetches
 * five photo URLs, asks for storage permission and loads each image. On a tap it saves that image
 * to the media store, then starts a chooser for content. Error statuses and a null subject list
 * each show a toast.
 */
package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lanvonia.school.soft.Activity.AssignType;
import com.lanvonia.school.soft.Activity.Assignment;
import com.lanvonia.school.soft.Activity.HomeWork;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public class HomeWorkTest extends AppTest {

    @Before
    public void session() {
        // Every test here relies on class id 5 from this session appearing in its request paths.
        logIn();
    }

    @Test
    public void aTappedSubjectOpensItsAssignments() throws Exception {
        reply("[{\"subjectId\":\"11\",\"subjectName\":\"Maths\"},{\"subjectId\":\"12\",\"subjectName\":\"English\"},"
                + "{\"subjectId\":\"13\",\"subjectName\":\"Science\"}]");
        HomeWork screen = start(HomeWork.class);
        assertEquals("/myHomeWrokSubjectJson.xhtml?classId=5", answered().getPath());

        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Three subjects in two columns make two rows, and all three cells are laid out.
        assertEquals(3, grid.getChildCount());
        assertEquals("English", text(grid.getChildAt(1), R.id.subjectName));
        grid.getChildAt(1).performClick();
        // The second cell is subject 12, and that id is the one handed on to the next screen.
        assertEquals("12", shadowOf(screen).getNextStartedActivity().getStringExtra("hello"));
    }

    @Test
    public void noSubjectsSaySo() throws Exception {
        reply("null");
        start(HomeWork.class);
        answered();
        assertEquals("No HomeWork", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedAssignmentOpensItsPhotos() throws Exception {
        reply("[{\"ass_Name\":\"Fractions\",\"ass_type\":\"Homework\",\"assignment_id\":\"501\"},"
                + "{\"ass_Name\":\"My Village\",\"ass_type\":\"Essay\",\"assignment_id\":\"503\"}]");
        AssignType screen = start(AssignType.class,
                new Intent(RuntimeEnvironment.getApplication(), AssignType.class).putExtra("hello", "11"));
        // The date is formatted the same way as the request's currentDate, so the expected path
        // matches on whatever day the test runs.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("/myAssignmentTypeJson.xhtml?class_id=5&subject_id=11&currentDate=" + today,
                answered().getPath());

        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        assertEquals("My Village", text(grid.getChildAt(1), R.id.assName));
        assertEquals("Essay", text(grid.getChildAt(1), R.id.assType));
        grid.getChildAt(1).performClick();
        assertEquals("503", shadowOf(screen).getNextStartedActivity().getStringExtra("assId"));
    }

    @Test
    public void anErrorStatusForTheAssignmentsOrThePhotosSaysSo() throws Exception {
        // No reply is queued, so both requests get a 404 and each screen shows its error toast.
        start(AssignType.class, new Intent(RuntimeEnvironment.getApplication(), AssignType.class).putExtra("hello", "11"));
        answered();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The reset above keeps the first screen's toast from passing this second check.
        start(Assignment.class, new Intent(RuntimeEnvironment.getApplication(), Assignment.class).putExtra("assId", "501"));
        answered();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhotosLoadAndATappedOneIsSaved() throws Exception {
        StringBuilder photos = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            // Builds the keys assPhoto1 to assPhoto5, each pointing at /photoN.png on the mock
            // server.
            photos.append(i > 1 ? "," : "").append("\"assPhoto").append(i).append("\":\"")
                    .append(server.url("/photo" + i + ".png")).append('"');
        }
        reply("[{" + photos + "}]");
        Assignment screen = start(Assignment.class,
                new Intent(RuntimeEnvironment.getApplication(), Assignment.class).putExtra("assId", "501"));
        assertEquals("/myHomeWorkUploadJson.xhtml?assignment_id=501", answered().getPath());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Consuming the permission request here leaves the chooser as the next started activity
        // read at the end.
        shadowOf(screen).getNextStartedActivity(); // the permission request

        Buffer png = new Buffer();
        // An 8 by 8 PNG gives the image loader a real bitmap to decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        ImageView[] images = {screen.image1, screen.image2, screen.image3, screen.image4, screen.image5};
        for (int i = 0; i < 5; i++) {
            // clone gives each reply its own copy, because a Buffer is drained when it is sent.
            // Each permit lets one image request through.
            replies.add(new MockResponse().setBody(png.clone()));
            answer.release();
        }
        for (int i = 0; i < 5; i++) {
            // Images load on other threads, so for each image the loop sleeps 20 ms and pumps the
            // looper, up to 100 times.
            for (int wait = 0; wait < 100 && !(images[i].getDrawable() instanceof BitmapDrawable); wait++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            }
            assertTrue("photo " + (i + 1), images[i].getDrawable() instanceof BitmapDrawable);
        }

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The media store gives the first image it inserts the id 1.
        shadowOf(screen.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), file);
        // Tapping the second image writes its bitmap to the stream registered above.
        screen.image2.performClick();
        assertTrue(file.size() > 0);
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        ContentValues saved = shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The saved file is named with a .jpeg extension even though the source is a PNG.
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpeg"));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_GET_CONTENT intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
