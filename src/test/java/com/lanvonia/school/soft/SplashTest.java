package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvonia.school.soft.Activity.Login_page;
import com.lanvonia.school.soft.Activity.Parent_Dashbord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private String routeAfterDelay() {
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertNull(AppTest.started(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return AppTest.started(splash);
    }

    @Test
    public void freshInstallGoesToLogin() {
        assertEquals(Login_page.class.getName(), routeAfterDelay());
    }

    @Test
    public void loggedInSessionGoesToDashboard() {
        new UserSessionManager(RuntimeEnvironment.getApplication())
                .createUserLoginSession(true, "9876543210", "Asha", "5", "A101", "Fifth");
        assertEquals(Parent_Dashbord.class.getName(), routeAfterDelay());
    }
}
