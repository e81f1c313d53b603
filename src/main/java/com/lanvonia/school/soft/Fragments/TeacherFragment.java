/*
 * Builds the teacher's home screen around an auto-scrolling pager of three slider drawables.
 * onCreateView inflates teacher_fragment_main, finds the pager and the indicator, and enables the
 * pager's indeterminate and auto-scroll modes. It then sets an adapter that turns each image into
 * a card_layout page, which destroyItem later removes from the pager.
 */
package com.lanvonia.school.soft.Fragments;

import android.content.Context;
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

import com.lanvonia.school.soft.R;
import com.rd.PageIndicatorView;
import com.santalu.autoviewpager.AutoViewPager;

import java.util.ArrayList;

public class TeacherFragment extends Fragment {

    AutoViewPager viewPager;
    PageIndicatorView pageIndicatorView;
    Integer[] images = {R.drawable.slider, R.drawable.sliderone, R.drawable.slidertwo};
    CardView notification, attendance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.teacher_fragment_main, container, false);
        viewPager = (AutoViewPager) view.findViewById(R.id.view_pager);
        pageIndicatorView = view.findViewById(R.id.indicator);
        viewPager.setIndeterminate(true);
        viewPager.setAutoScrollEnabled(true);
        // The adapter is given the fragment's images field, so changing that array before this
        // line changes the pages shown.
        viewPager.setAdapter(new usefulpageadap(images));
        return view;
    }

    /**
     * Pages count from the images array. Each page inflates card_layout and shows
     * images[position].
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
            // The key is the page view itself. The cast requires card_layout's root to be a
            // LinearLayout.
            return view == ((LinearLayout) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The inflater comes from getActivity(), so pages are only created while the fragment
            // is attached to an activity.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the root's layout params are dropped, and the addView below gives
            // the page the container's defaults.
            View view = inflater.inflate(R.layout.card_layout, null);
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
