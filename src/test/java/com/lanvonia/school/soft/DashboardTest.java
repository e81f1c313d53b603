/*
 * Drives Parent_Dashbord for a logged-in user. The drawer header and each menu option start their
 * screens, and option 0 leaves a single fragment titled Home. The footer ends the session and
 * opens Login_page. On the home page, the three-page slider advances by itself and the five cards
 * start their screens. Both slider fragments show the same first slides, and two side menu
 * adapters are checked for which row they mark after handing their rows out twice.
 */
package com.lanvonia.school.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvonia.school.soft.Activity.AboutActivity;
import com.lanvonia.school.soft.Activity.Attendance;
import com.lanvonia.school.soft.Activity.HomeWork;
import com.lanvonia.school.soft.Activity.Login_page;
import com.lanvonia.school.soft.Activity.Notification;
import com.lanvonia.school.soft.Activity.Parent_Dashbord;
import com.lanvonia.school.soft.Activity.Student_profile;
import com.lanvonia.school.soft.Activity.Suggestion;
import com.lanvonia.school.soft.Adapter.SideMenuAdapter;
import com.lanvonia.school.soft.Fragments.MainFragment;
import com.lanvonia.school.soft.Fragments.TeacherFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class DashboardTest extends AppTest {
    /**
     * A fresh dashboard is started before each test, after logIn, so the screen sees a session.
     */
    private Parent_Dashbord dashboard;

    @Before
    public void open() {
        logIn();
        dashboard = start(Parent_Dashbord.class);
    }

    private void option(int position) {
        ((ViewGroup) dashboard.findViewById(R.id.duo_view_options)).getChildAt(position).performClick();
        // Runs any work the click posted to the main looper before the assertion checks its
        // effect.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMenuOpensEachScreen() {
        dashboard.findViewById(R.id.duo_view_header).performClick();
        // started consumes each intent, so every later check sees only the screen the newest click
        // opened.
        assertEquals(Student_profile.class.getName(), started(dashboard));
        option(1);
        assertEquals(Notification.class.getName(), started(dashboard));
        option(2);
        assertEquals(Suggestion.class.getName(), started(dashboard));
        option(3);
        assertEquals(HomeWork.class.getName(), started(dashboard));
        option(0);
        // Home starts no activity; instead exactly one fragment is attached.
        assertNull(started(dashboard));
        assertEquals(1, dashboard.getSupportFragmentManager().getFragments().size());
        assertEquals("Home", dashboard.getTitle());
    }

    @Test
    public void theFooterLogsOut() {
        dashboard.findViewById(R.id.duo_view_footer).performClick();
        assertFalse(new UserSessionManager(dashboard).isUserLoggedIn());
        // After logout the session returns an empty name rather than the stored one.
        assertEquals("", new UserSessionManager(dashboard).getStuName());
        assertEquals(Login_page.class.getName(), started(dashboard));
    }

    @Test
    public void homeHasASliderThatMovesOnByItselfAndCardsThatOpenEachScreen() {
        ViewPager slider = dashboard.findViewById(R.id.view_pager);
        assertEquals(3, slider.getAdapter().getCount());
        // Each three seconds of looper time moves the slider one page: 0 to 1, 1 to 2, then 2
        // wraps back to 0.
        for (int page : new int[]{1, 2, 0}) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(page, slider.getCurrentItem());
        }
        int[] cards = {R.id.homeWork, R.id.notification, R.id.sugest, R.id.prospectus, R.id.aboutus};
        // These are index-matched with cards, so the prospectus card is expected to open
        // Attendance.
        Class<?>[] screens = {HomeWork.class, Notification.class, Suggestion.class, Attendance.class,
                AboutActivity.class};
        for (int i = 0; i < cards.length; i++) {
            dashboard.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), started(dashboard));
        }
    }

    @Test
    public void theMainAndTeacherFragmentsShowTheirSlider() {
        for (Fragment fragment : new Fragment[]{new MainFragment(), new TeacherFragment()}) {
            // commitNow attaches the fragment synchronously, so getView is not null on the
            // following lines.
            dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ViewPager slider = fragment.getView().findViewById(R.id.view_pager);
            assertEquals(3, slider.getAdapter().getCount());
            int[] slides = {R.drawable.slider, R.drawable.sliderone};
            for (int page = 0; page < 2; page++) {
                // Only pages 0 and 1 are checked: with a ViewPager's default offscreen limit of
                // one, the current page and its neighbour are the ones created.
                ImageView slide = slider.getChildAt(page).findViewById(R.id.img);
                assertEquals(slides[page], shadowOf(slide.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void theMenuMarksTheRowAtThePositionAfterItsRowsAreHandedOutAgain() {
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("Home", "Notification"));
        SideMenuAdapter menu = new SideMenuAdapter(titles);
        SideAdapter side = new SideAdapter(titles);
        ViewGroup parent = new LinearLayout(dashboard);
        // Slots 0 and 1 hold SideMenuAdapter rows and slots 2 and 3 hold SideAdapter rows. After
        // two rounds, they hold the second set handed out.
        View[] rows = new View[4];
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 2; i++) {
                rows[i] = menu.getView(i, null, parent);
                rows[2 + i] = side.getView(i, null, parent);
            }
        }
        // Marking position 1 must reach the row handed out most recently for that position, not
        // the first-round one.
        menu.setViewSelected(1, true);
        side.setViewSelected(1, true);
        assertFalse(rows[0].isSelected() || rows[2].isSelected());
        assertTrue(rows[1].isSelected() && rows[3].isSelected());
        // View rows[1] is rebound to position 0, so selecting position 0 must mark that view:
        // selection follows a view's latest position.
        menu.getView(0, rows[1], parent);
        menu.setViewSelected(0, true);
        assertTrue(rows[1].isSelected());
    }
}
