/*
 * Lists products in a RecyclerView that always ends with one extra footer row showing a loading or
 * finished state. Product rows show pre-sale, stock, next-day, class-header, label, price and unit
 * state, and pass taps to an optional OnAddClickListener. The footer's look comes from two flags,
 * set through setLoadOver and setFooterEnabled. Neither setter refreshes the list, so a change
 * appears only when the footer is bound again. setLoadOver also switches the footer on, so calling
 * it turns a disabled footer back on.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.TypeItemProductBinding;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.StockUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TypeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SsofBuffetProductItemBean> products;
    /**
     * Stays null until a listener is set; both click handlers check for null, so taps made before
     * then are only tracked.
     */
    private OnAddClickListener listener = null;
    /**
     * View type ids: 0 marks a product row, 1 marks the footer.
     */
    private int viewTypeNormal = 0;
    private int viewTypeFoot = 1;
    /**
     * Read only by the footer: true shows the finished view instead of the loading one, while the
     * footer is enabled.
     */
    private boolean loadOver = false;
    private boolean footerEnabled = false;

    public TypeGoodsAdapter(Context context) {
        this.context = context;
        // The adapter owns this list; setProducts copies into it, so later changes to the caller's
        // list do not reach the adapter.
        this.products = new ArrayList<>();
    }

    public interface OnAddClickListener {
        void onAddToCartView(View view, SsofBuffetProductItemBean product);

        void onAddToCart(SsofBuffetProductItemBean product);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    public void setProducts(List<SsofBuffetProductItemBean> products) {
        // The list is emptied before copying, so each call replaces the product set rather than
        // appending to it.
        this.products.clear();
        this.products.addAll(products);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One position more than the product count is reserved for the footer. For example, 3
        // products give 4 items: positions 0 to 2 are products and 3 is the footer.
        return products == null ? 0 : products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, so with no products position 0 becomes the footer.
        if (position == getItemCount() - 1) {
            return viewTypeFoot;
        } else {
            return viewTypeNormal;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder hodler;
        if (viewType == viewTypeNormal) {
            // Inflating with a null parent drops the root layout parameters from the XML. The
            // footer sets its own in its constructor.
            View itemView = LayoutInflater.from(context).inflate(R.layout.type_item_product, null, false);
            hodler = new NormalViewHodler(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
            hodler = new FootViewHodler(itemView);
        }
        return hodler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from getItemViewType.
        if (holder instanceof NormalViewHodler) {
            ((NormalViewHodler) holder).bind(products.get(position), position);
        } else if (holder instanceof FootViewHodler) {
            ((FootViewHodler) holder).updateFooterState();
        }
    }

    /**
     * Resets the icon to the active drawable because a recycled row may still carry the gray
     * out-of-stock one, whose click listener was removed.
     */
    private void bindAddButton(ImageView ivAdd, SsofBuffetProductItemBean product) {
        ivAdd.setBackgroundResource(R.drawable.icon_add_cart);
        ivAdd.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddToCart(product);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 普通的ViewHolde
     */
    public class NormalViewHodler extends RecyclerView.ViewHolder {

        private TypeItemProductBinding binding;

        public NormalViewHodler(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }

        public void bind(SsofBuffetProductItemBean bean, int index) {
            // A tap on the whole row hands the listener both the product image view and the bean.
            binding.productLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddToCartView(binding.productImage, bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The pre-sale button and tag appear only for pre-sale value "D00002" combined with
            // any business mode other than "BL4105"; every other row shows the plain add button.
            if ("D00002".equals(bean.getIsPreSale()) && !"BL4105".equals(bean.getBusinessMode())) {
                binding.preSaleButton.setVisibility(View.VISIBLE);
                binding.addButton.setVisibility(View.GONE);
                binding.preSaleTag.setVisibility(View.VISIBLE);
            } else {
                binding.preSaleButton.setVisibility(View.GONE);
                binding.addButton.setVisibility(View.VISIBLE);
                binding.preSaleTag.setVisibility(View.GONE);
            }


            if (!StockUtils.isInStock(bean.getStock())) {
                // When out of stock, the row shows the sold-out view, switches to the gray add
                // icon and removes the add listener, so tapping it does nothing. The tag
                // background changes even while the tag is hidden.
                binding.soldOutView.setVisibility(View.VISIBLE);
                binding.nextDayView.setVisibility(View.GONE);
                binding.preSaleTag.setBackgroundResource(R.drawable.bg_corner_sale_out);
                binding.addButton.setBackgroundResource(R.drawable.ssof_icon_add_gray);
                binding.addButton.setOnClickListener(null);
            } else {
                binding.preSaleTag.setBackgroundResource(R.drawable.bg_corner_425566);
                binding.soldOutView.setVisibility(View.GONE);
                binding.nextDayView.setVisibility(View.GONE);
                bindAddButton(binding.addButton, bean);
            }
            if (!TextUtils.isEmpty(bean.getDeliveryNextDay())) {
                // This check runs after the stock branch, so any non-empty next-day value wins:
                // the next-day view shows and sold-out hides even for an out-of-stock product. The
                // add button still keeps the state set above.
                binding.nextDayView.setVisibility(View.VISIBLE);
                binding.soldOutView.setVisibility(View.GONE);
            }
            // 分类
            if (bean.getIndex().equals(bean.getStartIndex()) && "false".equalsIgnoreCase(bean.getNotTwoLevel())) {
                // Reached only when the product's index equals its start index and its
                // not-two-level value is "false" in any letter case. Every other row hides the
                // header, which clears it on recycled rows.
                binding.classNameText.setText(bean.getShowClassName());
                binding.classNameText.setVisibility(View.VISIBLE);
            } else {
                binding.classNameText.setVisibility(View.GONE);
            }
            binding.productImage.setImageURI(bean.getProductIcon());
            binding.nameText.setText(bean.getProductName());
            binding.briefText.setText(bean.getBrief());
            //标签
            UIUtils.addLabels(context, binding.labelLayout, bean.getLabelNameNewList());

            // 价钱：划线价和销售价
            if (MoneyUtils.isGreater(bean.getSalePrice(), bean.getOriginalPrice())) {
                // The strike-through flag is OR-ed into the paint's current flags so that other
                // paint flags stay set. The other branch hides the view without clearing its text.
                binding.originalPriceText.setText(context.getString(R.string.common_rmb_symbol) + bean.getOriginalPrice());
                binding.originalPriceText.getPaint().setFlags(binding.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.originalPriceText.setVisibility(View.VISIBLE);
            } else {
                binding.originalPriceText.setVisibility(View.GONE);
            }
            binding.salePriceText.setText(bean.getSalePrice());
            // With sale model "BL6001", a step value of 500 and unit "g", the unit text is
            // "/500g"; for any other model it is "/g".
            binding.unitText.setText("BL6001".equals(bean.getSaleModel()) ? ("/" + bean.getSaleDisplayStepValue() + bean.getUnit()) : ("/" + bean.getUnit()));
        }
    }

    /**
     * 底部加载状态的ViewHolder
     */
    public class FootViewHodler extends RecyclerView.ViewHolder {

        private LinearLayout loadingView;
        private LinearLayout loadOverView;

        public FootViewHodler(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.lly_loading);
            loadOverView = itemView.findViewById(R.id.lly_loading_over);
            // Gives the footer full width and wrapped height, because it was inflated without a
            // parent.
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void updateFooterState() {
            // Disabled footer: loading hides and control falls through to hide the finished view.
            // Enabled and load over: only the finished view shows, and the return skips the final
            // hide. Enabled and still loading: the loading view shows and the finished view hides.
            if (!footerEnabled) {
                loadingView.setVisibility(View.GONE);
            } else {
                if (loadOver) {
                    loadingView.setVisibility(View.GONE);
                    loadOverView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
            loadOverView.setVisibility(View.GONE);
        }
    }

    public void setLoadOver(boolean loadOver) {
        // Any call turns the footer on, whichever value is passed.
        footerEnabled = true;
        this.loadOver = loadOver;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

}
