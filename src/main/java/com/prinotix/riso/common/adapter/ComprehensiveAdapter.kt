/*
 * Shows a single-choice list of ComprehensiveBean options in a RecyclerView. Selection is stored
 * as the isSelected flag on each bean. bind turns a selected flag into a visible mImgComprehensive
 * and the highlight colour, and a cleared flag into a hidden image and the normal colour. A row
 * click rewrites every flag, tells the optional listener which option was picked, then redraws all
 * rows.
 */
package com.prinotix.riso.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.common.R
import com.prinotix.riso.common.bean.ComprehensiveBean

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.home_item_comprehensive.*

class ComprehensiveAdapter(val mContext: Context, val list: ArrayList<ComprehensiveBean>) :
    RecyclerView.Adapter<ComprehensiveAdapter.ComprehensiveViewHolder>() {
    // Optional: when it is unset, clicks still change the selection but nothing is notified.
    private var listener: OnClickComprehensiveListener? = null

    override fun onBindViewHolder(holder: ComprehensiveViewHolder, position: Int) {
        if (list.size > 0) {
            holder.bind(list[position])
            // The handler captures the position from bind time. Every click ends in
            // notifyDataSetChanged, so all rows are rebound and the captured positions stay
            // current. Example: with three options, clicking row 1 leaves the flags false, true,
            // false and sends row 1's type with position 1.
            holder.containerView?.setOnClickListener {
                // only the clicked item stays selected
                list.forEachIndexed { index, it ->
                    it.isSelected = index == position
                }
                listener?.onComprehensiveSelected(list[position].comprehensiveType, position)

                notifyDataSetChanged()
            }
        }
    }

    fun setListener(listener: OnClickComprehensiveListener) {
        this.listener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComprehensiveViewHolder {
        return ComprehensiveViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.home_item_comprehensive, parent, false)
        )
    }

    inner class ComprehensiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun bind(bean: ComprehensiveBean) {
            mTvComprehensive.text = bean.comprehensiveName

            if (bean.isSelected) {
                mImgComprehensive.visibility = View.VISIBLE
                mTvComprehensive.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_C71117
                    )
                )
            } else {
                mImgComprehensive.visibility = View.GONE
                mTvComprehensive.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_666666
                    )
                )
            }
        }
    }

    // Implemented by whoever needs the picked option; the type passed in may be null.
    interface OnClickComprehensiveListener {
        fun onComprehensiveSelected(comprehensiveType: String?, position: Int)
    }
}
