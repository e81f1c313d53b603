/*
 * Builds a screen around an auto-scrolling pager of three slider drawables. onCreateView inflates
 * fragment_main, finds the pager and the page indicator, and turns on the pager's indeterminate
 * and auto-scroll modes. It then hands the pager an adapter over the images array. The adapter
 * creates a card_layout page for each position and removes the page again when the pager lets it
 * go.
 */
package com.lanvonia.school.soft.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvonia.school.soft.R;
import com.rd.PageIndicatorView;
import com.santalu.autoviewpager.AutoViewPager;

import java.util.ArrayList;

public class MainFragment extends Fragment {
    PageIndicatorView pageIndicatorView;
    AutoViewPager viewPager;

    Integer[] images = {R.drawable.slider, R.drawable.sliderone, R.drawable.slidertwo};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);


        viewPager = (AutoViewPager) view.findViewById(R.id.view_pager);
        pageIndicatorView = view.findViewById(R.id.indicator);
        viewPager.setIndeterminate(true);
        viewPager.setAutoScrollEnabled(true);

        // The adapter keeps a reference to the fragment's images array, so the page count is that
        // array's length, three here.
        viewPager.setAdapter( new usefulpageadap(images));
        return view;
    }

    /**
     * Pages count from the images array. Each page inflates card_layout, adds it to the container
     * and shows images[position].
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
            // The pager uses each page view as its own key. The cast throws ClassCastException
            // unless card_layout's root is a LinearLayout.
            return view == ((LinearLayout) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The inflater comes from getActivity(), so pages can only be built while the fragment
            // is attached.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
