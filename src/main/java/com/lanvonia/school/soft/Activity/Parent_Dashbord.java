/*
 * Hosts the signed-in dashboard: a DuoDrawerLayout whose menu lists the menuOptions strings, with
 * the session's student name and class name in the drawer header. onCreate runs its setup in an
 * order that matters: the ViewHolder looks up the drawer, toolbar and menu view, handleMenu
 * creates mMenuAdapter, and only then is item 0 selected and ParentFragment placed. Menu option 0
 * swaps the fragment in place, while options 1 to 3 start other activities; the header opens the
 * profile and the footer logs out.
 */
package com.lanvonia.school.soft.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.lanvonia.school.soft.Adapter.SideMenuAdapter;
import com.lanvonia.school.soft.Fragments.ParentFragment;
import com.lanvonia.school.soft.R;
import com.lanvonia.school.soft.UserSessionManager;
import com.lanvonia.school.soft.views.DuoDrawerLayout;
import com.lanvonia.school.soft.views.DuoMenuView;
import com.lanvonia.school.soft.widgets.DuoDrawerToggle;

import java.util.ArrayList;
import java.util.Arrays;

public class Parent_Dashbord extends AppCompatActivity implements DuoMenuView.OnMenuClickListener {
    private ViewHolder mViewHolder;
    /**
     * Titles are indexed the same way as the adapter's positions and chngFrag's cases.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private TextView header_text_title, duo_view_header_text_sub_title;
    private SideMenuAdapter mMenuAdapter;
    UserSessionManager sessionManager;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent__dashbord);
        sessionManager = new UserSessionManager(this);
        header_text_title = (TextView) findViewById(R.id.duo_view_header_text_title);
        duo_view_header_text_sub_title = (TextView) findViewById(R.id.duo_view_header_text_sub_title);
        // Loaded before handleMenu, which hands this list to the adapter, and before setTitle
        // reads index 0.
        mTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));
        mViewHolder = new ViewHolder();
        headerTitle();
        handleToolbar();
        handleMenu();
        handleDrawer();
        goToFragment(new ParentFragment(), false);
        // Must follow handleMenu, which creates mMenuAdapter; it marks the first option to match
        // the ParentFragment just placed.
        mMenuAdapter.setViewSelected(0, true);
        setTitle(mTitles.get(0));
    }


    private void headerTitle() {
        header_text_title.setText(sessionManager.getStuName());
        duo_view_header_text_sub_title.setText(sessionManager.getClassName());
    }

    private void handleToolbar() {
        // The toolbar becomes the action bar, so later setTitle calls change the text it shows.
        setSupportActionBar(this.mViewHolder.mToolbar);
    }

    private void handleDrawer() {
        DuoDrawerToggle duoDrawerToggle = new DuoDrawerToggle(this,
                this.mViewHolder.mDuoDrawerLayout,
                this.mViewHolder.mToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        mViewHolder.mDuoDrawerLayout.setDrawerListener(duoDrawerToggle);
        // Matches the toggle icon to the drawer's current open or closed state once the listener
        // is attached.
        duoDrawerToggle.syncState();
    }

    private void handleMenu() {
        mMenuAdapter = new SideMenuAdapter(mTitles);

        mViewHolder.mDuoMenuView.setOnMenuClickListener(this);
        mViewHolder.mDuoMenuView.setAdapter(mMenuAdapter);
    }

    @Override
    public void onFooterClicked() {
        // What logging out does, including any navigation, is decided inside UserSessionManager.
        sessionManager.logoutUser();
    }

    @Override
    public void onHeaderClicked() {

        Intent i = new Intent(this, Student_profile.class);
        startActivity(i);


    }

    /**
     * Replaces whatever fragment the container holds, so choosing option 0 again shows a single
     * ParentFragment.
     */
    private void goToFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The only callers pass false, so no back-stack entry is added and Back leaves the
        // activity instead of undoing the swap.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container, fragment).commit();
    }

    @Override
    public void onOptionClicked(int position, Object objectClicked) {
        // The title changes even for options that open another activity, so it shows that option's
        // name when the user comes back.
        setTitle(mTitles.get(position));
        chngFrag(position);

        // Close the drawer
        mViewHolder.mDuoDrawerLayout.closeDrawer();
    }

    void chngFrag(int position) {
        // A position with no case changes nothing here; onOptionClicked has already set the title
        // and still closes the drawer.
        switch (position) {
            case 0:
                mMenuAdapter.setViewSelected(position, true);
                goToFragment(new ParentFragment(), false);
                break;
            case 1:
                mMenuAdapter.setViewSelected(position, true);
                Intent i = new Intent(Parent_Dashbord.this, Notification.class);
                startActivity(i);
                break;
            case 2:
                mMenuAdapter.setViewSelected(position, true);
                Intent j = new Intent(Parent_Dashbord.this, Suggestion.class);
                startActivity(j);
                break;
            case 3:
                mMenuAdapter.setViewSelected(position, true);
                Intent k = new Intent(Parent_Dashbord.this, HomeWork.class);
                startActivity(k);
                break;
        }

    }

    /**
     * Looks up its views in the constructor, so it must be built after setContentView; the menu
     * view comes from the drawer, not from an id.
     */
    private class ViewHolder {
        public DuoDrawerLayout mDuoDrawerLayout;
        public DuoMenuView mDuoMenuView;
        public Toolbar mToolbar;

        ViewHolder() {
            mDuoDrawerLayout = (DuoDrawerLayout) findViewById(R.id.drawer);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);

            mDuoMenuView = (DuoMenuView) mDuoDrawerLayout.getMenuView();
        }
    }
}
