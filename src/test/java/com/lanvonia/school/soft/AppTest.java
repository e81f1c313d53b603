/*
 * Base class for the Robolectric tests. Before each test it starts a MockWebServer and points
 * ApiClient.BASE_URL at it, so the screens' requests reach that server. Tests queue bodies with
 * reply, and a request gets through only when answered releases a permit. answered then pumps the
 * main looper until the screen's callback has run. Static helpers log in a fixed user, start
 * activities, read the next started activity and find text in views.
 */
package com.lanvonia.school.soft;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonia.school.soft.RetroService.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app's screens under Robolectric against the test's own MockWebServer, which
 * ApiClient.BASE_URL points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MockWebServer server;
    /**
     * Bodies are handed out first in, first out, one per request. The queue is concurrent because
     * the server's thread polls it while the test thread adds to it.
     */
    protected final Queue<MockResponse> replies = new ConcurrentLinkedQueue<>();
    /** Each permit lets the server answer one request, so no reply arrives before the test waits for it. */
    protected final Semaphore answer = new Semaphore(0);

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Runs on the server's thread and blocks there until the test releases a permit.
                answer.acquire();
                MockResponse reply = replies.poll();
                // An empty queue answers 404, which is how a test with no reply queued gets an
                // error status.
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Must be set before any activity is started so that activity's requests reach this
        // server.
        ApiClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        // Frees any dispatcher still blocked in acquire so shutdown does not hang. 100 is far more
        // permits than any test here uses.
        answer.release(100);
        server.shutdown();
    }

    protected void reply(String json) {
        replies.add(new MockResponse().setBody(json));
    }

    /**
     * Waits for the app's request, answers it, then runs its callback on the main looper and lays
     * the screen out.
     */
    protected RecordedRequest answered() throws Exception {
        // Fails after ten seconds if the app sent nothing.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request sent", request);
        answer.release();
        // Retrofit posts its callback to the main looper from another thread. The loop waits up to
        // ten seconds for that message to be queued, then idleMainLooper runs it along with 100 ms
        // of delayed work.
        long end = System.currentTimeMillis() + 10000;
        while (shadowMainLooper().isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return request;
    }

    protected static void logIn() {
        // Creates a logged-in session. Its class id 5 and admission number A101 appear in the
        // tests' expected request paths.
        new UserSessionManager(RuntimeEnvironment.getApplication())
                .createUserLoginSession(true, "101", "Asha Verma", "5", "A101", "Fifth");
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out before a test reads them.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** The class name of the next activity that the given one started, or null. */
    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Reading the intent consumes it, so the next call sees the following started activity or
        // null.
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under root that shows the given text. */
    protected static View withText(View root, String text) {
        // Searches depth first, visiting children in order, and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
