/*
 * Base pager adapter that keeps its items in a list and recycles detached page views. destroyItem
 * removes a page view and caches a weak reference to it. instantiateItem reuses the newest cached
 * view that is still alive, or asks the subclass to createView, and then calls bindView with the
 * item for that position.
 */
package com.ixrarex.riso.business.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import java.lang.ref.WeakReference
import java.util.LinkedList

abstract class BasePagerAdapter<T> : PagerAdapter() {

    private var infiniteLoop: Boolean = false

    /**
     * 缓存的subView
     */
    private val cachedViews = LinkedList<WeakReference<View>>()

    private val items = ArrayList<T>()

    override fun getCount(): Int {
        // With infiniteLoop on, a non-empty list reports 1000 pages and positions wrap by modulo,
        // so with 3 items page 7 shows item 1.
        return if (infiniteLoop)
            if (items.isEmpty())
                0
            else
                1000
        else
            items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view: View? = null
        while (cachedViews.size > 0 && view == null) {
            //优先缓存
            view = cachedViews.removeLast().get()
        }
        if (view == null) {
            //否则新建
            view = createView(container, position)
        }
        container.addView(view)
        bindView(view, items[position % items.size], position)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            //缓存回收
            container.removeView(obj)
            cachedViews.addFirst(WeakReference<View>(obj))

        }
    }

    abstract fun createView(parent: ViewGroup, viewType: Int): View

    abstract fun bindView(view: View, item: T, position: Int)

    fun getItems() = items
}
