/*
 * A ViewPager adapter over pages that are built in advance. Each page view and its title are added
 * together, so an index means the same page in both lists. instantiateItem puts the stored view
 * into the container and returns it as the page key. isViewFromObject compares by identity, and
 * destroyItem only detaches the view, so it can be added again. addView sends no change
 * notification.
 */
package com.baidu.bcpoem.base.uibase.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义列表翻页PagerAdapter
 */

public class BaseTabListPagerAdapter extends PagerAdapter {

    private List<View>   mPagerContentViews = new ArrayList<>();
    private List<String> mPagerTitles       = new ArrayList<>();

    public void addView(final View view, final String title) {
        // Adding in pairs keeps both lists the same length, which getPageTitle relies on.
        mPagerContentViews.add(view);
        mPagerTitles.add(title);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView(mPagerContentViews.get(position));
    }

    @Override
    public int getCount() {
        return mPagerContentViews.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return mPagerTitles.get(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        container.addView(mPagerContentViews.get(position));
        // The view itself is the key, so the identity check in isViewFromObject matches it.
        return mPagerContentViews.get(position);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }
}
