/*
 * Inflates a fixed footer layout that acts as spacing at the end of the list; bindVH ignores its
 * item.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.ViewGroup
import com.ixrarex.riso.R
import com.quasato.groupadapter.GroupHolder

/**
 * Description: 占位View
 */
class FootResourcesVH(viewGroup: ViewGroup) : GroupHolder<Any>(R.layout.riso_foot_view, viewGroup) {
    override fun bindVH(item: Any) {
    }
}
