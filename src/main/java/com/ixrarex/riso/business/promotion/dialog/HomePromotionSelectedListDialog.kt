/*
 * Shows the goods picked for a promotion in a dialog that slides up from the bottom, with a cart
 * summary bar and buttons for settlement and for opening the cart. Callers fill the list with
 * setPromotionItems before showing the dialog. onCreateView sets up the window and inflates the
 * layout. onActivityCreated then wraps the shared promotionItems list in the adapter, wires the
 * clicks and binds the "entity" argument. Afterwards refreshPromotionItems and clearSelectedGoods
 * change that same list and notify the adapter.
 */
package com.ixrarex.riso.business.promotion.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrarex.riso.R
import com.ixrarex.riso.business.promotion.adapter.HomePromotionSelectedGoodsAdapter
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartEntity
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean
import com.prinotix.riso.common.utils.RisoRouter
import kotlinx.android.synthetic.main.home_dialog_promotion_goods_list.*

/**
 * 底部列表弹窗
 */
class HomePromotionSelectedListDialog() : DialogFragment() {

    // A dialog that the system recreates (rotation, process restore) comes back through the
    // no-argument constructor, without a listener.
    private var goodsNumListener: HomePromotionSelectedGoodsAdapter.OnUpdataGoodsNumToShopCartListener? = null

    // The listener reaches the adapter only in onActivityCreated, so it must be given here, before
    // the dialog's views are created.
    constructor(goodsNumListener: HomePromotionSelectedGoodsAdapter.OnUpdataGoodsNumToShopCartListener) : this() {
        this.goodsNumListener = goodsNumListener
    }

    private var adapter : HomePromotionSelectedGoodsAdapter? = null
    // The adapter gets this list object in onActivityCreated, so the methods below change its
    // contents with clear/addAll and never reassign the field.
    private var promotionItems : ArrayList<ShoppingcartPromotionItemBean>? = ArrayList()
    private var settlementListener: OnGoSettlementListener? = null
    fun setSettlementListener(goSettlementListener: OnGoSettlementListener) {
        this.settlementListener = goSettlementListener
    }
    /**
     * 初始化
     */
    fun bindShopCartEntity(entity: PromotionShopCartEntity?) {
        // This reads synthetic view ids, so it only works after onCreateView; inside run, this is
        // the entity. For example, size 3 makes the count clickable, selects the go-to-cart view
        // and shows "3", while size 0 shows "0" and leaves both inactive.
        entity?.run {
            if (entity.size > 0) {
                tvShopCartNum.isClickable = true
                tvShopCartNum.isFocusable = true
                tvGoShopCart.isSelected = true
            } else {
                tvShopCartNum.isClickable = false
                tvShopCartNum.isFocusable = false
                tvGoShopCart.isSelected = false
            }
            tvShopCartNum.text = "${entity.size}"

            tvPrice.text = String.format(getString(R.string.home_text_subtotal), entity.totalPrice)
            // totalDiscount is a string, so the hint appears only when it is non-empty and parses
            // above zero: "5.00" shows the satisfied hint, while "" or "0" clears it.
            if (!TextUtils.isEmpty(entity.totalDiscount) && entity.totalDiscount.toFloat() > 0) {
                tvActivityHint.text = String.format(getString(R.string.home_text_promotion_satisfied_activity), entity.totalDiscount)
            } else {
                tvActivityHint.text = ""
            }

            // The open-cart click is attached only when an entity exists.
            tvGoShopCart.setOnClickListener { onShopCartClick(this@HomePromotionSelectedListDialog, it) }

        } ?: run {
            dialog!!.tvShopCartNum.isClickable = false
            tvShopCartNum.isFocusable = false
            tvGoShopCart.isSelected = false
            tvActivityHint.text = getString(R.string.home_text_promotion_unsatisfied_activity)
            tvShopCartNum.text = "0"
        }
        // Both branches set the count tap, which just dismisses the dialog.
        tvShopCartNum.setOnClickListener { onShopCartNumClick(this@HomePromotionSelectedListDialog, it) }
    }

    fun setPromotionItems(datas: ArrayList<ShoppingcartPromotionItemBean>) {
        promotionItems?.clear()
        promotionItems?.addAll(datas)
    }

    // Before onActivityCreated the adapter is still null, so only the list changes; the adapter
    // shows it once it is built.
    fun refreshPromotionItems(datas: ArrayList<ShoppingcartPromotionItemBean>) {
        promotionItems?.clear()
        promotionItems?.addAll(datas)
        adapter?.notifyDataSetChanged()
    }

    // This empties the shared list and redraws it through refreshPromotionItems.
    fun clearSelectedGoods() = refreshPromotionItems(ArrayList())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rv_goods.layoutManager = LinearLayoutManager(activity )
        // The adapter is built over the promotionItems instance that the setters above fill.
        adapter = HomePromotionSelectedGoodsAdapter(activity, promotionItems)
        goodsNumListener?.let { adapter?.setListener(it) }
        rv_goods.adapter = adapter

        mTvGoSettlement.setOnClickListener { onSettlementClick(this@HomePromotionSelectedListDialog, it) }

        // The "entity" is null while the cart hasn't loaded; the null branch of bindShopCartEntity
        // shows an empty cart then. It runs here because it uses views that exist only after
        // onCreateView.
        bindShopCartEntity(arguments?.get("entity") as PromotionShopCartEntity?)
    }

    // The window feature has to be requested before any content is set, so all window setup
    // happens here, ahead of inflating the layout.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //requestFeature要在setContentView()之前调用
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog!!.setCancelable(true); // true为可点击外部取消，false为不可点击外部取消。
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val window = dialog!!.window!!;
        val params = window.attributes
        params.windowAnimations = R.style.dialog_anim_style
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//这里可以根据需要设置

        //设置dialog的弹出位置为底部弹出
        params.gravity = Gravity.BOTTOM;
        window.attributes = params
        return LayoutInflater.from(context).inflate(R.layout.home_dialog_promotion_goods_list, null)
    }


    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Full width and content height are applied again once the dialog window is showing.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    // The dialog is dismissed first; the settlement listener runs afterwards, and only if one was
    // set.
    private fun onSettlementClick(dialog: HomePromotionSelectedListDialog, view: View) {
        dialog.dismiss()
        settlementListener?.run {
            this.onGoSettlement()
        }
    }

    // The cart opens only while the dialog still has a context; when it is detached, nothing
    // happens.
    private fun onShopCartClick(dialog: HomePromotionSelectedListDialog, view: View) {
        dialog.context?.run {
            RisoRouter.openCart(this)
        }
    }

    private fun onShopCartNumClick(dialog: HomePromotionSelectedListDialog, view: View) {
        dialog.dismiss()
    }

    interface OnGoSettlementListener {
        fun onGoSettlement()
    }
}
