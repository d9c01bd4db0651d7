/*
 * Shows an order's items in a RecyclerView, with one header row, one row per SKU, and one footer
 * row. The header and footer are views supplied through the setters and are shown as they are.
 * Goods rows are inflated here and filled from the SKU at position minus one. The public
 * showOrderStatus flag is read on each bind and decides whether the per-item status line appears.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofOrderSkuListItemBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.ItemSelfServiceDetailBodyBinding;
import com.bl.riso.utils.StringUtils;

import java.util.List;

public class SsofReclyGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplied from outside and wrapped as-is; each must be set before RecyclerView asks for that
     * view type, since a ViewHolder cannot wrap a null view.
     */
    private View footView, headerView;
    /**
     * Header is 1, footer is 2 and goods is 0; getItemViewType and onBindViewHolder compare
     * against these.
     */
    private int headerType = 1, footType = 2, goodsType = 0;
    private List<SsofOrderSkuListItemBean> skuList;
    private Context context;
    /**
     * 是否显示订单状态
     */
    public boolean showOrderStatus;

    public SsofReclyGoodsDetailAdapter(Context context, List<SsofOrderSkuListItemBean> skuList) {
        this.skuList = skuList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Two extra slots for header and footer. Three SKUs give 5 positions; a null list gives
        // just header and footer.
        if (skuList != null) {
            return skuList.size() + 2;
        }
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 positions, 0 is the header, 4 is the footer, and 1 to 3 are goods.
        if (position == 0)
            return headerType;
        if (getItemCount() - 1 == position)
            return footType;
        return goodsType;
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Header and footer holders wrap the externally set views, so there is a single instance
        // of each.
        if (viewType == headerType) {
            holder = new SsofReclyHeaderHolder(headerView);
        } else if (viewType == footType) {
            holder = new SsofReclyFootHolder(footView);
        } else {
            View mainDetailView = LayoutInflater.from(context).inflate(
                    R.layout.item_self_service_detail_body, parent, false);

            holder = new SsofReclyGoodsHolder(mainDetailView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer hold no data, so only goods rows are bound.
        if (holder.getItemViewType() == goodsType) {
            if (holder instanceof SsofReclyGoodsHolder) {
                // Minus one skips the header, so position 1 binds the first SKU.
                SsofOrderSkuListItemBean bean = skuList.get(position - 1);
                ((SsofReclyGoodsHolder) holder).bind(bean);
            }
        }
    }

    class SsofReclyHeaderHolder extends RecyclerView.ViewHolder {

        public SsofReclyHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class SsofReclyGoodsHolder extends RecyclerView.ViewHolder {
        private ItemSelfServiceDetailBodyBinding binding;

        public SsofReclyGoodsHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(SsofOrderSkuListItemBean bean) {
            // Signed items show the depot name in brackets, for example " [ A ] " for depot "A".
            if (bean.isSign()) {
                binding.signLayout.setVisibility(View.VISIBLE);
                binding.depotText.setText(" [ " + bean.getDepotName() + " ] ");
            } else {
                binding.signLayout.setVisibility(View.GONE);
            }
            binding.skuImage.setImageURI(bean.getSkuImg());
            binding.skuNameText.setText(bean.getSkuName());
            binding.unitPriceText.setText("单价: " + context.getString(R.string.common_rmb_symbol) + bean.getSalesPrice() + "/" + bean.getUnit());
            binding.quantityText.setText("数量: " + bean.getQuantity());
            binding.amountText.setText(context.getString(R.string.common_rmb_symbol) + bean.getSingleAmount());
            //是否有赠品标签
            if ("1".equals(bean.getIsGift())) {
                binding.giftTag.setVisibility(View.VISIBLE);
            } else {
                binding.giftTag.setVisibility(View.GONE);
            }
            // Four known status codes each set a fixed text; any other code, including null, hides
            // the status line even when the flag is on.
            if (showOrderStatus) {
                binding.statusText.setVisibility(View.VISIBLE);
                if ("BL6710".equalsIgnoreCase(bean.getOrderStatus())) {
                    //制作中
                    binding.statusText.setText("制作中");
                } else if ("BL6720".equalsIgnoreCase(bean.getOrderStatus())) {
                    //待取餐
                    binding.statusText.setText("待取餐");
                } else if ("BL6730".equalsIgnoreCase(bean.getOrderStatus())) {
                    //已完成
                    binding.statusText.setText("已完成");
                } else if ("BL6740".equalsIgnoreCase(bean.getOrderStatus())) {
                    //已退款
                    binding.statusText.setText("已退款");
                } else {
                    binding.statusText.setVisibility(View.GONE);
                }
            } else {
                binding.statusText.setVisibility(View.GONE);
            }
            //是否存在备注
            if (!StringUtils.isEmpty((Object) bean.getRemarkName())) {
                binding.remarkText.setText("备注: " + bean.getRemarkName());
                binding.remarkText.setVisibility(View.VISIBLE);
            } else {
                binding.remarkText.setVisibility(View.GONE);
            }
        }
    }

    class SsofReclyFootHolder extends RecyclerView.ViewHolder {

        public SsofReclyFootHolder(View itemView) {
            super(itemView);
        }
    }

}
