/*
 * Fills category product rows for a list view. Each getView builds a ViewHolder that registers
 * itself as the click listener for the row and the add button, then binds the product at that
 * position. onClick then tells the two views apart and calls the matching OnAddClickListener
 * overload with the product stored by the last bind. Labels go into three fixed slots, and stock
 * decides whether the add button or a sold-out marker shows.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofCategoryProductBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemRecyleContentBinding;
import com.prinotix.riso.common.utils.StockUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class SsofReclyContentAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports zero rows.
     */
    private ArrayList<SsofCategoryProductBean> products;

    /**
     * Leaves context and products null, so getCount reports zero until a list is set through the
     * other constructor.
     */
    public SsofReclyContentAdapter() {
    }

    public SsofReclyContentAdapter(Context context, ArrayList<SsofCategoryProductBean> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * The one-argument overload comes from the add button. The two-argument overload comes from a
     * tap on the row and also passes the product image view.
     */
    public interface OnAddClickListener {
        void onAddClick(View animView, SsofCategoryProductBean product);

        void onAddClick(SsofCategoryProductBean product);
    }

    /**
     * Optional; onClick checks it for null before each call.
     */
    private OnAddClickListener listener;

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled row; the list attaches the returned view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ssof_item_recyle_content, parent, false);
        }

        // The new holder re-registers itself on the row's views, so later clicks reach this holder
        // and report the product from this bind.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.bind(products.get(position), position);
        return convertView;
    }

    private class ViewHolder implements View.OnClickListener {
        private SsofItemRecyleContentBinding binding;

        /**
         * Set by bind and read by onClick; it is the only link between a click and the data behind
         * it.
         */
        private SsofCategoryProductBean product;

        public ViewHolder(View root) {
            binding = DataBindingUtil.bind(root);
            setListeners();
        }

        /**
         * Both views route to the same onClick, which tells them apart by identity.
         */
        public void setListeners() {
            binding.itemLayout.setOnClickListener(this);
            binding.addButton.setOnClickListener(this);
        }

        public void bind(@NonNull SsofCategoryProductBean product, int position) {
            this.product = product;
            // Only the first row gets the top spacer, so the first item is set off from the top
            // edge of the list.
            if (position == 0) {
                binding.topSpace.setVisibility(View.VISIBLE);
            } else {
                binding.topSpace.setVisibility(View.GONE);
            }
            binding.briefText.setAutoSplitEnabled(true);
            binding.productImage.setImageURI(product.getCategoryProductIcon());
            binding.nameText.setText(product.getCategoryProductName());
            binding.briefText.setText(product.getProductBrief());
            //标签展示
            //列表只显示三个标签
            binding.firstLabel.setVisibility(View.INVISIBLE);
            binding.secondLabel.setVisibility(View.INVISIBLE);
            binding.thirdLabel.setVisibility(View.INVISIBLE);

            if (product.getProductLabelNameNewList() != null && product.getProductLabelNameNewList().size() > 0) {
                // Only indices 0 to 2 do anything; with five labels, the last two are ignored.
                // getType() of each label must be non-null.
                for (int i = 0; i < product.getProductLabelNameNewList().size(); i++) {
                    if (i == 0) {
                        //  1：红色   其他：灰色
                        if (product.getProductLabelNameNewList().get(0).getType().equals("1")) {
                            binding.firstLabel.setTextColor(ContextCompat.getColor(context, R.color.color_FF5151));
                            binding.firstLabel.setBackgroundResource(R.drawable.gd_bg_corner_pink);
                        } else {
                            binding.firstLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A6A6));
                            binding.firstLabel.setBackgroundResource(R.drawable.ssof_lable_bg);
                        }
                        binding.firstLabel.setText(product.getProductLabelNameNewList().get(i).getPop());
                        binding.firstLabel.setVisibility(View.VISIBLE);
                    } else if (i == 1) {

                        //  1：红色   其他：灰色
                        if (product.getProductLabelNameNewList().get(1).getType().equals("1")) {
                            binding.secondLabel.setTextColor(ContextCompat.getColor(context, R.color.color_FF5151));
                            binding.secondLabel.setBackgroundResource(R.drawable.gd_bg_corner_pink);
                        } else {
                            binding.secondLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A6A6));
                            binding.secondLabel.setBackgroundResource(R.drawable.ssof_lable_bg);
                        }
                        binding.secondLabel.setText(product.getProductLabelNameNewList().get(i).getPop());
                        binding.secondLabel.setVisibility(View.VISIBLE);
                    } else if (i == 2) {

                        //  1：红色   其他：灰色
                        if (product.getProductLabelNameNewList().get(2).getType().equals("1")) {
                            binding.thirdLabel.setTextColor(ContextCompat.getColor(context, R.color.color_FF5151));
                            binding.thirdLabel.setBackgroundResource(R.drawable.gd_bg_corner_pink);
                        } else {
                            binding.thirdLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A6A6));
                            binding.thirdLabel.setBackgroundResource(R.drawable.ssof_lable_bg);
                        }
                        binding.thirdLabel.setText(product.getProductLabelNameNewList().get(i).getPop());
                        binding.thirdLabel.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Sold out: overlay and text visible, and the add button is GONE, so only the row tap
            // still reaches the listener.
            if (!StockUtils.isInStock(product.getProductStock())) {
                binding.soldOutView.setVisibility(View.VISIBLE);
                binding.addButton.setVisibility(View.GONE);
                binding.soldOutText.setVisibility(View.VISIBLE);
            } else {
                binding.soldOutView.setVisibility(View.GONE);
                binding.addButton.setVisibility(View.VISIBLE);
                binding.soldOutText.setVisibility(View.GONE);
            }
            // Currency symbol, sale price, a slash and the unit in one string. For example, price
            // 12 with unit "kg" gives the symbol followed by "12/kg".
            binding.priceText.setText(context.getResources().getString(R.string.common_rmb_symbol) + product.getProductSalePrice() + "/" + product.getProductUnit());
            binding.originalPriceText.setText(product.getProductOriginalPrice());//original
            // Adds strike-through to the paint's existing flags.
            binding.originalPriceText.getPaint().setFlags(binding.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Add button fires the one-argument overload. Row tap fires the two-argument one with
            // the image view. Any other view only gets tracked.
            if (v == binding.addButton) {
                if (listener != null) {
                    listener.onAddClick(product);
                }
            } else if (v == binding.itemLayout) {
                if (listener != null) {
                    listener.onAddClick(binding.productImage, product);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
