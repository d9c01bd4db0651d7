/*
 * Lists extra cart materials for a goods detail page and lets the user step each item's quantity
 * down or up within its stock. getView inflates or reuses a row, then binds it through a new
 * ViewHolder that owns its own GoodsDetailMaterialCartVM. A click changes the count in that view
 * model and in the shared bean. updateCart then gathers the current quantity of every bean in
 * otherBeans and sends the whole list with cartId through the clicked row's view model.
 */
package com.prinotix.riso.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.GdItemMaterialListOtherBinding;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailMaterialOtherBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailUpdateMaterialBean;
import com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialCartVM;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailMaterialAdapter extends BaseAdapter {
    private Context context;

    /**
     * Shared with the caller; the click handlers write new quantities straight into these beans,
     * and updateCart reads every one of them back.
     */
    private List<GoodsDetailMaterialOtherBean> otherBeans;

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return otherBeans == null ? 0 : otherBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return otherBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gd_item_material_list_other, parent, false);
        }

        // A new holder, and with it a new view model and new click listeners, is made on every
        // call, even when convertView was recycled.
        ViewHolder viewHolder = new ViewHolder(convertView);
        GoodsDetailMaterialOtherBean otherBean = otherBeans.get(position);
        viewHolder.bind(otherBean);

        return convertView;
    }

    private class ViewHolder {
        private GdItemMaterialListOtherBinding binding;
        private GoodsDetailMaterialCartVM cartVm;

        public ViewHolder(View view) {
            binding = DataBindingUtil.bind(view);

            cartVm = new GoodsDetailMaterialCartVM();
            binding.setViewModel(cartVm);
        }

        public void bind(@NonNull GoodsDetailMaterialOtherBean cartBean) {
            // 加载显示页面
            binding.imgMaterial.setImageURI(cartBean.getProductPicture());
            // cartPrice holds the product name, and cartTip joins price and unit, e.g. price
            // "12.5" and unit "kg" give "12.5/kg".
            cartVm.cartPrice.set(cartBean.getProductName());
            cartVm.cartCount.set(cartBean.getProductNum());
            cartVm.cartTip.set(cartBean.getProductPrice() + "/" + cartBean.getProductUnit());

            binding.btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The count is parsed from the view model's text, so a non-numeric value
                    // throws NumberFormatException.
                    int cartCount = Integer.parseInt(cartVm.cartCount.get());
                    // Zero is the floor: at 0 nothing changes, no update is sent, and only the
                    // click is tracked.
                    if (cartCount>0) {
                        cartCount--;
                        cartVm.cartCount.set(cartCount + "");
                        // 更新页面状态
                        cartBean.setProductNum(cartCount + "");
                        // 更新购物车
                        updateCart(cartVm);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            binding.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    int cartCount = Integer.parseInt(cartVm.cartCount.get());
                    // Stock is parsed as a double, so "5.0" works too; with stock 5, a count of 4
                    // becomes 5, and a count of 5 shows the toast.
                    if (cartCount<Double.parseDouble(cartBean.getProductStock())) {
                        cartCount++;
                        cartVm.cartCount.set(cartCount + "");
                        // 更新页面状态
                        cartBean.setProductNum(cartCount + "");
                        // 更新购物车
                        updateCart(cartVm);
                    }else{
                        // Uses the Context passed to the constructor, not the row's own context.
                        Toast.makeText(context,"超出库存",Toast.LENGTH_SHORT).show();
                    }
                    // The click is reported to the SensorsData tracker in both branches.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private String cartId;

    /**
     * Builds one entry per bean with its SKU id and current quantity, e.g. beans holding "1" and
     * "3" send two entries with those quantities; the view model is only used to make the call.
     */
    private void updateCart(GoodsDetailMaterialCartVM cartVm) {
        ArrayList<GoodsDetailUpdateMaterialBean> updateMaterialBeanList = new ArrayList<>();
        for (int i = 0; i < otherBeans.size(); i++) {
            GoodsDetailUpdateMaterialBean materialBean = new GoodsDetailUpdateMaterialBean();
            materialBean.setProductSkuId(otherBeans.get(i).getProductSkuId());
            materialBean.setQuantity(otherBeans.get(i).getProductNum());
            updateMaterialBeanList.add(materialBean);
        }
        cartVm.updateMaterialCart(cartId, updateMaterialBeanList);
    }

    public GoodDetailMaterialAdapter(Context context, String cartId, List<GoodsDetailMaterialOtherBean> otherBeans) {
        this.context = context;
        this.cartId = cartId;
        this.otherBeans = otherBeans;
    }
}
