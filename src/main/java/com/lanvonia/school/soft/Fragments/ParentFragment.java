/*
 * Shows the parent's home screen: an auto-scrolling pager of three slider drawables above five
 * cards, each of which opens another activity. onCreateView inflates parent_fragment_main and
 * gives the pager an adapter that builds visitcard pages. It then finds the cards and registers
 * the fragment itself as their click listener. onClick tells the cards apart by comparing the
 * clicked view with the fields stored in onCreateView, so it depends on that method having run
 * first.
 */
package com.lanvonia.school.soft.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvonia.school.soft.Activity.AboutActivity;
import com.lanvonia.school.soft.Activity.Attendance;
import com.lanvonia.school.soft.Activity.HomeWork;
import com.lanvonia.school.soft.Activity.Notification;
import com.lanvonia.school.soft.Activity.Suggestion;
import com.lanvonia.school.soft.R;
import com.rd.PageIndicatorView;
import com.santalu.autoviewpager.AutoViewPager;

import java.util.ArrayList;

public class ParentFragment extends Fragment implements View.OnClickListener {
    AutoViewPager viewPager;
    PageIndicatorView pageIndicatorView;
    Integer[] images = {R.drawable.slider, R.drawable.sliderone, R.drawable.slidertwo};
    CardView maincard, notification, sugest, homeWork, prospectus, aboutus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.parent_fragment_main, container, false);
        viewPager = (AutoViewPager) view.findViewById(R.id.view_pager);
        pageIndicatorView = view.findViewById(R.id.indicator);
        viewPager.setIndeterminate(true);
        viewPager.setAutoScrollEnabled(true);
        viewPager.setAdapter(new usefulpageadap(images));
        // Every card gets the same listener, this fragment, and onClick sorts out which card was
        // tapped.
        homeWork = (CardView) view.findViewById(R.id.homeWork);
        homeWork.setOnClickListener(this);
        notification = (CardView) view.findViewById(R.id.notification);
        notification.setOnClickListener(this);
        sugest = (CardView) view.findViewById(R.id.sugest);
        sugest.setOnClickListener(this);
        prospectus = (CardView) view.findViewById(R.id.prospectus);
        prospectus.setOnClickListener(this);
        aboutus = (CardView) view.findViewById(R.id.aboutus);
        aboutus.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs that compare by identity, so a tap starts one activity as
        // long as each field holds a different view. The prospectus card opens the Attendance
        // activity.
        if (v == notification) {
            startActivity(new Intent(getContext(), Notification.class));
        }
        if (v == sugest) {
            startActivity(new Intent(getContext(), Suggestion.class));
        }
        if (v == homeWork) {
            startActivity(new Intent(getContext(), HomeWork.class));
        }
        if (v == prospectus) {
            startActivity(new Intent(getContext(), Attendance.class));
        }
        if (v == aboutus) {
            startActivity(new Intent(getContext(), AboutActivity.class));
        }
    }

    /**
     * Works like the pager adapters of the other home fragments, except that each page inflates
     * visitcard.
     */
    private class usefulpageadap extends PagerAdapter {
        Integer[] images;
        ArrayList<String> imgarr;
        String path;

        public usefulpageadap(Integer[] arr) {
            images = arr;

        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The cast requires visitcard's root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return view == ((LinearLayout) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the root's own layout params, and addView then
            // gives the page the container's default params.
            View view = inflater.inflate(R.layout.visitcard, null);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            container.addView(view);
            img.setImageResource(images[position]);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((LinearLayout) object);
        }

    }

}
