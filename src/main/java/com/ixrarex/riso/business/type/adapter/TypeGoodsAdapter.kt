/*
 * Shows a product list in a RecyclerView, each row showing pre-sale, stock and next-day delivery
 * state, labels, price and unit. The adapter owns its list: setProducts replaces it and
 * addProducts appends to it, and each redraws all rows. Row taps and add-button taps go to action
 * as separate callbacks.
 */
package com.ixrarex.riso.business.type.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.type.entity.ProductEntity
import com.prinotix.riso.common.utils.StockUtils
import com.prinotix.riso.common.utils.UIUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.type_item_product.view.*

class TypeGoodsAdapter : RecyclerView.Adapter<TypeGoodsAdapter.ProductHodler>() {
    // Private and filled only through setProducts and addProducts, so callers never hold a
    // reference to it.
    private val dataList = ArrayList<ProductEntity>()

    // Must be set before rows are created; each holder captures the value at creation, and reading
    // it unset throws UninitializedPropertyAccessException.
    lateinit var action: OnAddClickListener
    override fun onBindViewHolder(holder: ProductHodler, position: Int) {
        holder.bind(dataList[position])
    }

    fun addProducts(list: ArrayList<ProductEntity>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHodler {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.type_item_product, parent, false)
        return ProductHodler(view, action)
    }

    // Clears first, then delegates to addProducts, so an empty list leaves the adapter empty and
    // still notifies.
    fun setProducts(list: ArrayList<ProductEntity>) {
        dataList.clear()
        addProducts(list)
    }

    class ProductHodler(itemView: View, val action: OnAddClickListener) : RecyclerView.ViewHolder(itemView) {


        fun bind(entity: ProductEntity) {
            // A tap on the whole item reports onItemClick, while a tap on img_add further down
            // reports onAddClick.
            itemView.lly_content.setOnClickListener {
                action.onItemClick(entity)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            //如果是预售商品
            if ("D00002" == entity.isPreSale && "BL4105" != entity.businessMode) {
                itemView.img_presale.visibility = View.VISIBLE
                itemView.img_add.visibility = View.GONE
                itemView.tv_presalse.visibility = View.VISIBLE

            } else {
                itemView.img_presale.visibility = View.GONE
                itemView.img_add.visibility = View.VISIBLE
                itemView.tv_presalse.visibility = View.GONE
            }
            // Out-of-stock rows get the mask, the gray add icon and a null click listener, which
            // clears a handler a recycled view may still carry.
            if (!StockUtils.isInStock(entity.productStock)) {
                //无货
                itemView.lly_goods_pic_masking.visibility = View.VISIBLE
                itemView.lly_delivery_nextday.visibility = View.GONE
                itemView.tv_presalse.setBackgroundResource(R.drawable.bg_corner_sale_out)
                itemView.img_add.setBackgroundResource(R.drawable.ssof_icon_add_gray)
                itemView.img_add.setOnClickListener(null)
            } else {
                itemView.tv_presalse.setBackgroundResource(R.drawable.bg_corner_425566)
                itemView.lly_goods_pic_masking.visibility = View.GONE
                itemView.lly_delivery_nextday.visibility = View.GONE
                itemView.img_add.setBackgroundResource(R.drawable.icon_add_cart)
                itemView.img_add.setOnClickListener {
                    action.onAddClick(entity)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            // Runs after the stock branch and overrides it: a non-empty deliveryNextDay shows the
            // next-day badge and hides the mask, even for out-of-stock rows.
            if (!TextUtils.isEmpty(entity.deliveryNextDay)) {
                itemView.lly_delivery_nextday.visibility = View.VISIBLE
                itemView.lly_goods_pic_masking.visibility = View.GONE
            }

            itemView.sdv_pic.setImageURI(entity.productIcon)
            itemView.tv_goods_name.text = entity.productShortName
            itemView.tv_goods_bef.text = entity.productBrief
            UIUtils.addLabels(itemView.context, itemView.lly_label, entity.productLabelNameNewList)
            itemView.tv_price.text = entity.productSalePrice
            // For sale model BL6001 the unit includes the step, so step 500 and unit g give /500g;
            // otherwise it is just /g.
            if ("BL6001" == entity.saleModel) {
                itemView.tv_unit.text = "/${entity.saleDisplayStepValue}${entity.productUnit}"
            } else {
                itemView.tv_unit.text = "/${entity.productUnit}"
            }

        }
    }

    interface OnAddClickListener {
        fun onItemClick(entity: ProductEntity)
        fun onAddClick(entity: ProductEntity)
    }
}
