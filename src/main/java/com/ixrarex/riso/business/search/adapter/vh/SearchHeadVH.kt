/*
 * Holds the header row view and binds no data.
 */
package com.ixrarex.riso.business.search.adapter.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchHeadVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
