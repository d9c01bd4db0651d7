/*
 * Row holder that only inflates the empty-state layout and binds no data.
 */
package com.ixrarex.riso.mine.adapter.holder

import android.view.ViewGroup
import com.ixrarex.riso.mine.R
import com.quasato.groupadapter.GroupHolder

class MineDeviceLocationEmptyHolder(viewGroup: ViewGroup) : GroupHolder<Any>(R.layout.item_empty_device, viewGroup)
