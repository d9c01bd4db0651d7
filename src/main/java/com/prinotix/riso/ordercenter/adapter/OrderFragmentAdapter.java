/*
 * Gives the order pager a fixed list of fragments passed in at construction and returns them by
 * position. Both the page count and each page come straight from that list, so it must not be
 * null.
 */
package com.prinotix.riso.ordercenter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prinotix.riso.ordercenter.fragment.OrderBaseFragment;

import java.util.List;

/**
 * 订单页面适配器
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {
    private List<OrderBaseFragment> fragments;

    public OrderFragmentAdapter(FragmentManager fm, List<OrderBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
