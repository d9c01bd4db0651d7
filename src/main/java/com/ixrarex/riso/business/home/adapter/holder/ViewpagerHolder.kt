package com.ixrarex.riso.business.home.adapter.holder

import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.adapter.HomeGoodsPagerAdapter
import com.ixrarex.riso.business.home.entity.HomeViewPagerEntity
import com.ixrarex.riso.shell.view.HomePagerSlidingTabStrip
import com.quasato.adsorbent.ChildRecyclerView
import com.quasato.groupadapter.GroupHolder

class ViewpagerHolder(parent: ViewGroup) : GroupHolder<HomeViewPagerEntity>(R.layout.home_item_viewpager, parent) {

    val pagerAdapter = HomeGoodsPagerAdapter()

    init {
        // The item takes the parent's measured height so the pager fills the visible area. The
        // parent must already be measured, otherwise the height is zero.
        val params = itemView.layoutParams
        params.height = parent.measuredHeight
        itemView.layoutParams = params
    }

    override fun bindVH(item: HomeViewPagerEntity) {
        val vp = itemView.findViewById<ViewPager>(R.id.viewPager)
        // The flag lives on the data item, so setup runs once per entity when the holder is
        // rebound, and also for a holder whose pager has no adapter yet. A fresh entity reruns it
        // on the same adapter.
        if (!item.isInit || vp.adapter !== pagerAdapter) {
            item.isInit = true
            //创建导航条和页面的适配器
            val slidingTab = itemView.findViewById<HomePagerSlidingTabStrip>(R.id.slidingTab)
            //为导航条设置标题
            slidingTab.setTitleView(item.titles)
            // 为viewpager设置适配器
            pagerAdapter.getItems().clear()
            // Items are cleared first so the reused adapter keeps no pages from an earlier entity.
            // goods must be non-null.
            pagerAdapter.getItems().addAll(item.goods!!)
            vp.adapter = pagerAdapter

            slidingTab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(index: Int) {
                    // Only the current page view is touched, and only when it is a
                    // ChildRecyclerView.
                    pagerAdapter.getCurrentView()?.let {
                        if (it is ChildRecyclerView) {
                            it.scrollToPosition(0)
                        }
                    }
                }
            })

            //并将pager与导航条设置关联
            slidingTab.setViewPager(vp)
        }
    }


}
