/*
 * Pages a fixed list of fragments in order, with the list index serving as the page position.
 */
package com.sylevo.cp365.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the order list, one fragment each.
 */
public class OrderlistAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so the caller's later changes to the list alter the page count.
     */
    private final List<Fragment> fragments;

    public OrderlistAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie within the list; otherwise get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
