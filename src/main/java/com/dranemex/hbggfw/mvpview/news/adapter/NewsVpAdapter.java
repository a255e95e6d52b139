/*
 * Supplies NewsActivity's pager with one Fragment per page and a matching tab title, taken by
 * position from two parallel collections given at construction.
 */
package com.dranemex.hbggfw.mvpview.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 新闻公告页的 ViewPager 适配器：每页一个 Fragment，带页标题（供 SlidingTabLayout 显示）。
 */
public class NewsVpAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    public NewsVpAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        // The caller's list and array are stored as they are, not copied; any later change to them
        // needs notifyDataSetChanged before the pager sees it.
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds check here; the pager asks only for positions below getCount, and getCount is
        // 0 when the list is null.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments: with 3 fragments and 2 titles, position 2 gets a
        // null title, and a null array gives null for every page.
        if (mTitles != null && position < mTitles.length) {
            return mTitles[position];
        }
        return null;
    }
}
