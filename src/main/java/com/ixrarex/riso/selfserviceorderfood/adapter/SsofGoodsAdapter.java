/*
 * Feeds a RecyclerView with product cards followed by one loading footer. The item count is the
 * product count plus one, and the last position is always the footer, so view creation and binding
 * branch on that view type. Product cards report taps on the card and on the add button to an
 * OnAddClickListener. The footer's look comes from the loadComplete and noMoreData flags, which
 * finishLoading and setLoadComplete set and refresh redraws. Neither setProducts nor the flag
 * setters redraw on their own.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemProductBinding;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.StockUtils;
import com.prinotix.riso.common.utils.UIUtils;

import java.util.List;

/**
 * @Description: 商品显示的Adapter
 * @Package com.ixrarex.riso.selfserviceorderfood.adapter
 */

public class SsofGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SsofBuffetProductItemBean> products;
    /**
     * Null until setListener is called; clicks are ignored while it is unset.
     */
    private OnAddClickListener listener = null;
    /**
     * View type ids returned by getItemViewType; the footer id marks the extra last row.
     */
    private int normalViewType = 0;
    private int footViewType = 1;
    /**
     * Footer state: loadComplete false hides both footer layouts; true with noMoreData shows the
     * end layout; true without it shows the loading layout.
     */
    private boolean noMoreData = false;
    private boolean loadComplete = false;

    public SsofGoodsAdapter(Context context, List<SsofBuffetProductItemBean> products) {
        this.context = context;
        this.products = products;
    }

    //点击item事件监听
    public interface OnAddClickListener {
        /**
         * onAddClick is sent for a tap on the whole card, together with the product image view;
         * onAddButtonClick is sent for the add button, together with that button.
         */
        void onAddClick(View contextView, SsofBuffetProductItemBean data);

        void onAddButtonClick(SsofBuffetProductItemBean data, View contextView);
    }

    public void setListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the data without notifying; call refresh afterwards.
     */
    public void setProducts(List<SsofBuffetProductItemBean> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A non-null empty list still yields 1, the footer, and a null list yields 0. With 3
        // products, positions 0 to 2 are cards and 3 is the footer.
        return products == null ? 0 : products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一项为footView
        if (position == getItemCount() - 1) {
            return footViewType;
        } else {
            return normalViewType;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied; the footer holder sets its own width in its constructor.
        if (viewType == normalViewType) {
            //返回item布局
            return new NormalViewHodler(LayoutInflater.from(context).inflate(R.layout.ssof_item_product, null, false));
        } else {
            //返回加载更多尾布局
            return new FootViewHodler(LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHodler) {
            ((NormalViewHodler) holder).bind(products.get(position), position);
        } else if (holder instanceof FootViewHodler) {
            ((FootViewHodler) holder).updateFooter();
        }
    }


    public class NormalViewHodler extends RecyclerView.ViewHolder {
        private SsofItemProductBinding binding;

        public NormalViewHodler(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(SsofBuffetProductItemBean bean, int position) {
            // The card click passes the product image view along with the product.
            binding.itemLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    if (listener != null) {
                        listener.onAddClick(binding.productImage, bean);
                    }
                }
            });

            // Out-of-stock items show the sold-out overlay and a gray add icon. The add listener
            // is cleared so that a recycled holder cannot keep the previous item's handler.
            if (!StockUtils.isInStock(bean.getStock())) {
                binding.soldOutView.setVisibility(View.VISIBLE);
                binding.imgAdd.setBackgroundResource(R.drawable.ssof_icon_add_gray);
                binding.imgAdd.setOnClickListener(null);
            } else {
                binding.soldOutView.setVisibility(View.GONE);
                binding.imgAdd.setBackgroundResource(R.drawable.icon_add_cart);
                binding.imgAdd.setOnClickListener(new NoDoubleClickListener() {


                    @Override
                    protected void onDebouncedClick(View v) {
                        if (listener != null) {
                            listener.onAddButtonClick(bean, binding.imgAdd);
                        }
                    }
                });
            }

            //分类只显示一次
            if (bean.getIndex().equals(bean.getStartIndex()) && "false".equals(bean.getNotTwoLevel())) {
                // The class name header is shown only on the product whose index equals its start
                // index and whose notTwoLevel flag is the string "false"; every other row hides
                // it.
                binding.classNameText.setText(bean.getShowClassName());
                binding.classNameText.setVisibility(View.VISIBLE);
            } else {
                binding.classNameText.setVisibility(View.GONE);
            }

            binding.productImage.setImageURI(bean.getProductIcon());
            binding.productNameText.setText(bean.getProductName());
            binding.briefText.setText(bean.getBrief());
            //直接比较原价大于销售价
            if (MoneyUtils.isGreater(bean.getSalePrice(), bean.getOriginalPrice())) {
                // The original price is prefixed with the currency symbol and shown only when
                // MoneyUtils.isGreater holds for the sale and original prices, in that argument
                // order.
                binding.originalPriceText.setText(context.getString(R.string.common_rmb_symbol) + bean.getOriginalPrice());
                // Adds strike-through to the existing paint flags, so the original price is drawn
                // crossed out.
                binding.originalPriceText.getPaint().setFlags(binding.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.originalPriceText.setVisibility(View.VISIBLE);

            } else {
                binding.originalPriceText.setVisibility(View.GONE);
            }
            binding.salePriceText.setText(bean.getSalePrice());
            binding.unitText.setText("/" + bean.getUnit());
            binding.areaNameText.setText(bean.getAreaName());
            //设置标签
            UIUtils.addLabels(context, binding.labelLayout, bean.getLabelNameNewList());
        }
    }

    /**
     * Called when a page load finishes; with isNoMore true, the footer switches to the end state
     * on its next bind.
     */
    public void finishLoading(boolean isNoMore) {
        loadComplete = true;
        noMoreData = isNoMore;
    }

    /**
     * Passing false hides both footer layouts on the next bind; noMoreData is left as it was.
     */
    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    public class FootViewHodler extends RecyclerView.ViewHolder {

        private LinearLayout loadingLayout;
        private LinearLayout loadedOverLayout;

        public FootViewHodler(@NonNull View itemView) {
            super(itemView);
            loadingLayout = itemView.findViewById(R.id.lly_loading);
            loadedOverLayout = itemView.findViewById(R.id.lly_loading_over);

            // Makes the footer fill the width, since it was inflated without a parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
        }

        /**
         * Each state sets both layouts; the end state sets them itself and returns early.
         */
        public void updateFooter() {

            if (!loadComplete) {
                loadingLayout.setVisibility(View.GONE);
            } else {
                if (noMoreData) {
                    loadingLayout.setVisibility(View.GONE);
                    loadedOverLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }
            loadedOverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws every row, including the footer, so that changes to the data and to the flags become
     * visible.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
