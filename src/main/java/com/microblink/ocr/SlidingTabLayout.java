/*
 * Horizontally scrolling tab bar that mirrors a ViewPager. setViewPager builds one text tab per
 * adapter page inside a SlidingTabStrip and registers an internal page listener. Page scroll and
 * selection events highlight the matching tab and smoothly scroll the bar toward it, then pass the
 * event on to the listener given to setOnPageChangeListener. Tapping a tab moves the pager to that
 * page.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The only child of this scroll view; its children are the tab views, indexed the same as the
     * pager's pages.
     */
    private final SlidingTabStrip tabStrip;
    @Nullable
    private ViewPager viewPager;
    /**
     * Last requested scroll position, so repeated requests for the same target don't restart the
     * smooth scroll.
     */
    private int lastScrollX;
    @Nullable
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Kept so it can be removed from the old pager when setViewPager is called again.
     */
    @Nullable
    private ViewPager.OnPageChangeListener internalPageListener;

    public SlidingTabLayout(
            @NonNull final Context context) {
        this(context, null, 0);
    }

    public SlidingTabLayout(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the view's width when the tabs together are narrower.
        setFillViewport(true);

        tabStrip = new SlidingTabStrip(context);

        tabStrip.setBackgroundColor(Color.TRANSPARENT);

        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void scrollToTab(final int tabIndex, final int tabOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        final View selectedChild = tabStrip.getChildAt(tabIndex);
        // A tab that has not been measured yet has no real position, so no scroll is done.
        if (selectedChild == null || selectedChild.getMeasuredWidth() == 0) {
            return;
        }


        // Centres the tab, shifted by tabOffset, in the view. Example: tab left 300, tab width
        // 200, view width 600, offset 0 gives 300 + 0 - 300 + 100 = 100, which puts the tab's
        // centre (400) at the view's centre.
        int targetScrollX = selectedChild.getLeft() + tabOffset - getWidth() / 2;
        targetScrollX += selectedChild.getWidth() / 2;

        if (targetScrollX != lastScrollX) {
            smoothScrollTo(targetScrollX, 0);
            lastScrollX = targetScrollX;
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        private int mScrollState;

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            final int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            // The page at position is the one being dragged away from, and it stays highlighted
            // during the drag.
            tabStrip.selectTab(position);

            final View selectedTitle = tabStrip.getChildAt(position);
            final View nextTitle = tabStrip.getChildAt(position + 1);
            // The offset grows with the swipe up to half the sum of the two tab widths, which is
            // the distance between their centres. A missing next tab on the last page counts as
            // width 0. Example: positionOffset 0.5 with widths 200 and 300 gives 125.
            final int extraOffset = (int) (positionOffset * (
                    (selectedTitle == null ? 0 : selectedTitle.getWidth()) + (nextTitle == null ? 0 : nextTitle.getWidth())) * .5f);

            scrollToTab(position, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Remembered so onPageSelected can tell a selection made while idle from one reported
            // during a swipe.
            mScrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            // During a swipe, onPageScrolled already moves the highlight and the scroll, so only
            // selections reported while idle are applied here.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.selectTab(position);
                scrollToTab(position, 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    public void setOnPageChangeListener(@NonNull final ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(final View v) {
            // The position of the clicked view among the strip's children is the page index.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v.equals(tabStrip.getChildAt(i))) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    public void setViewPager(@Nullable final ViewPager viewPager) {
        // The old tabs and the old internal listener are dropped first, so a second call rebuilds
        // the bar for the new pager, and passing null just clears it.
        tabStrip.removeAllViews();
        if (this.viewPager != null && internalPageListener != null) {
            this.viewPager.removeOnPageChangeListener(internalPageListener);
        }
        internalPageListener = null;
        this.viewPager = viewPager;
        if (viewPager != null) {
            internalPageListener = new InternalViewPagerListener();
            viewPager.addOnPageChangeListener(internalPageListener);
            final PagerAdapter adapter = this.viewPager.getAdapter();
            final TabClickListener tabClickListener = new TabClickListener();

            for (int i = 0; i < adapter.getCount(); i++) {
                final TextView tabView = createDefaultTabView(getContext());
                tabView.setText(adapter.getPageTitle(i));
                tabView.setOnClickListener(tabClickListener);

                // Page 0 starts highlighted, which matches the strip's initial selected position
                // of 0.
                if (i == 0) {
                    tabView.setTextColor(Color.WHITE);
                }

                tabStrip.addView(tabView);
            }
        }
    }

    @Nullable
    public ViewPager getViewPager() {
        return viewPager;
    }

    @NonNull
    protected TextView createDefaultTabView(@NonNull final Context context) {
        final TextView textView = new TextView(context);

        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setTextColor(Color.GRAY);

        final int horizontalPadding = (int) (24 * getResources().getDisplayMetrics().density);
        final int verticalPadding = (int) (9 * getResources().getDisplayMetrics().density);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // Minimum width is a third of the bar's current width, which is 0 before layout.
        textView.setMinWidth(getWidth() / 3);

        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Scrolls back to the current page's tab on reattach.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }
}
