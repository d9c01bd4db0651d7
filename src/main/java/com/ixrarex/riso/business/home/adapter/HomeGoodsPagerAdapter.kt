/*
 * Pages of products, each shown as a two-column grid in its own ChildRecyclerView. createView
 * builds the list and its grid layout. bindView fills a HomeAdapter with one type-11 entry per
 * product in group 0 and a type-13 entry in group 11. setPrimaryItem records which page view is
 * current so that getCurrentView can return it.
 */
package com.ixrarex.riso.business.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrarex.riso.shell.bean.HomePageProductBean
import com.quasato.adsorbent.ChildRecyclerView
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupEntity

import java.util.ArrayList

class HomeGoodsPagerAdapter : BasePagerAdapter<ArrayList<HomePageProductBean>>() {

    private var currentView: View? = null

    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE makes the ViewPager drop and re-create every page when the data
        // set changes, instead of keeping existing views.
        return POSITION_NONE
    }

    override fun createView(parent: ViewGroup, position: Int): View {
        val view = ChildRecyclerView(parent.context)
        view.overScrollMode = View.OVER_SCROLL_NEVER
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutManager = GridLayoutManager(parent.context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Only the first entry of group 11 spans both columns; with five products in group 0,
            // they fill rows of two, two and one, and the group 11 entry gets a row of its own.
            override fun getSpanSize(index: Int): Int {
                val adapter = view.adapter
                if (adapter != null && adapter is GroupAdapter) {
                    if (adapter.getGroupItemCount(11) > 0 && index == adapter.getGroupStartPosition(11)) {
                        return 2
                    }
                }
                return 1
            }
        }
        view.layoutManager = layoutManager

        return view
    }

    override fun bindView(view: View, item: ArrayList<HomePageProductBean>, position: Int) {
        if(view is RecyclerView){
            // A recycled view keeps its HomeAdapter, so the adapter is created only once per view.
            if(view.adapter==null){
                view.adapter = HomeAdapter()
            }
            (view.adapter as HomeAdapter?)?.run {
                // Each bind calls clearGroups() first, then adds one type-11 entry per product under group 0
                // and one type-13 entry with an empty string under group 11.
                clearGroups()
                item.forEach {
                    addGroup(0, GroupEntity(11, it))
                }
                addGroup(11, GroupEntity(13,""))
            }
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentView = obj as View
    }

    fun getCurrentView(): View? {
        return currentView
    }
}
