/*
 * Pager adapter serving fragments from a fixed array by position; position 0 gets the first title
 * and every other position the second. The array starts empty, so the count is zero.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class ScannerFraAdapter extends FragmentPagerAdapter {
    /**
     * getItem indexes this array directly, so any position must be below its length.
     */
    private Fragment[] fragments = new Fragment[0];

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "扫一扫" : "扫码购";
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    protected ScannerFraAdapter() {
        super(null);
    }

}
