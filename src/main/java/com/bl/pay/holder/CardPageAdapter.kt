/*
 * Pager adapter over a fixed list of prebuilt views: each page is the view itself, added on
 * instantiate and removed on destroy.
 */
package com.bl.pay.holder

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CardPageAdapter(private val views: List<View>)
    : PagerAdapter() {
    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        // The view also serves as the page's key object, which isViewFromObject compares by
        // equality.
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
