/*
 * Connects a SlidingTabLayout to a ViewPager whose adapter has three pages titled by their index.
 * After the pager moves to the last page, the tab strip must show that page's title, colour the
 * selected tab white and colour an unselected tab gray.
 */
package com.microblink.ocr;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {

    @Test
    public void selectedTabFollowsThePagersPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Page " + position;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain View that is added to the container and returned as its own
                // key, which is why isViewFromObject compares by identity.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        tabs.setViewPager(pager);

        pager.setCurrentItem(2);

        // The layout's first child is read as the strip holding one TextView per page, in page
        // order.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals("Page 2", ((TextView) strip.getChildAt(2)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) strip.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) strip.getChildAt(0)).getCurrentTextColor());
    }
}
