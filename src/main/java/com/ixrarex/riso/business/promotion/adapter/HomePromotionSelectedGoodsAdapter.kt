/*
 * Lists the selected promotion cart items with name, price prefixed by ￥, quantity and an optional
 * remark, and turns taps on plus or minus into quantity requests. The adapter never changes an
 * item itself. Each tap passes the new quantity, cart item id and selection flag to the listener
 * set through setListener. Updating the data and refreshing the list is up to that listener. The
 * item list is the constructor parameter named mContext.
 */
package com.ixrarex.riso.business.promotion.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean
import kotlinx.android.extensions.LayoutContainer

/**
 * 选中的商品列表
 */
class HomePromotionSelectedGoodsAdapter(context: Context?, private val mContext: ArrayList<ShoppingcartPromotionItemBean>?) : RecyclerView.Adapter<HomePromotionSelectedGoodsAdapter.SelectedGoodsViewHolder>() {

    /**
     * This stays null until setListener is called, so taps made before then do nothing.
     */
    private var clickListener: OnUpdataGoodsNumToShopCartListener? = null

    fun setListener(clickListener: OnUpdataGoodsNumToShopCartListener) {
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(holder: SelectedGoodsViewHolder, position: Int) {
        holder.bindTo(mContext?.get(position))
    }

    /**
     * The item list must not be null, because the size is read with !!.
     */
    override fun getItemCount(): Int {
        return mContext!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedGoodsViewHolder {
        return SelectedGoodsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.home_item_promotion_goods, parent, false)
        )
    }

    /**
     * The holder is an inner class so that bindTo can read the adapter's clickListener.
     */
    inner class  SelectedGoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        /**
         * Exposes itemView for LayoutContainer. Views are looked up with findViewById on every
         * bind.
         */
        override val containerView: View?
            get() = itemView

        fun bindTo(inputBean: ShoppingcartPromotionItemBean?) {
            inputBean?.apply {
                containerView?.findViewById<TextView>(R.id.mTvGoodsName)?.text = productName
                containerView?.findViewById<TextView>(R.id.mTvGoodsPrice)?.text = "￥$unitPrice"
                containerView?.findViewById<TextView>(R.id.mTvNum)?.text = cartProductNum

                // Visibility is set in both branches because holders are recycled. Without that, a
                // row could keep the remark state of an earlier item.
                if (!TextUtils.isEmpty(remarkAttributeNames)){
                    containerView?.findViewById<TextView>(R.id.mTVRemark)?.visibility = View.VISIBLE
                    containerView?.findViewById<TextView>(R.id.mTVRemark)?.text = remarkAttributeNames
                }else{
                    containerView?.findViewById<TextView>(R.id.mTVRemark)?.visibility = View.GONE
                }

                // Click handlers are set again on each bind, so a recycled row reports the item it
                // currently shows. The new count is computed from the quantity text. For example,
                // "2" gives 3 here and 1 for subtract. Nothing here keeps subtract at 0 or above,
                // and non-numeric text makes toInt throw.
                containerView?.findViewById<ImageView>(R.id.mIvAdd)?.setOnClickListener {
                    clickListener?.onGoodsNumChanged((cartProductNum.toInt() + 1), cartItemId, isSelect)

                }
                containerView?.findViewById<ImageView>(R.id.mIvSubtract)?.setOnClickListener {
                    clickListener?.onGoodsNumChanged((cartProductNum.toInt() - 1), cartItemId, isSelect)
                }
            }
        }
    }

    /**
     * Receives the requested quantity for a cart item along with that item's selection flag.
     */
    interface OnUpdataGoodsNumToShopCartListener {
        //购物车编辑商品数量
        fun onGoodsNumChanged(goodsNum: Int, cartItemId: String, isSelect: String)
    }

}
