/*
 * Pages a ViewPager over a list of views built by the caller. Each page's key object is the view
 * itself: it is added to the container on instantiate and removed on destroy. isViewFromObject
 * matches views to keys by identity.
 */
package com.prinotix.riso.goodsdetail.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GoodsDetailPagerAdapter extends PagerAdapter {

	/**
	 * Held by reference rather than copied, so the list decides both the page count and the page
	 * order.
	 */
	List<View> views;

	public GoodsDetailPagerAdapter(List<View> views) {
		super();
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager)container).addView(views.get(position));
		// The view is returned as the page key, which is what lets the identity check in
		// isViewFromObject match it.
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
