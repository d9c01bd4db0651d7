/*
 * Shows an order's product pictures in a RecyclerView and ends with one footer cell that totals
 * the items. The count adds one position past the data, and getItemViewType marks that last
 * position as the footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches by holder class. For order type 1220, picture cells also show a status label taken
 * from each item's order status.
 */
package com.prinotix.riso.ordercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.bean.OrderSkuListItemBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderGoodsImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderSkuListItemBean> items;
    private String orderType;

    /**
     * normalViewType is left at 0 and footViewType is 1. The two must differ for
     * onCreateViewHolder to pick the right layout.
     */
    private int normalViewType;
    private int footViewType = 1;

    public OrderGoodsImageAdapter(Context context, List<OrderSkuListItemBean> items, String orderType) {
        this.context = context;
        this.items = items;
        this.orderType = orderType;
    }

    @Override
    public int getItemCount() {
        // For example, three items give four positions: 0 to 2 are pictures and 3 is the footer.
        return items==null?0:items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the slot after the last item, which is the footer.
        if (position == items.size()) return footViewType;
        return normalViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == normalViewType){
            return new NormalViewHodler(LayoutInflater.from(context).inflate(R.layout.order_item_image_view,parent,false));
        }
        return new FootViewHodler(LayoutInflater.from(context).inflate(R.layout.order_item_pic_foot,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHodler){
            ((NormalViewHodler)holder).bind(items.get(position));
        }else if(holder instanceof FootViewHodler){
            ((FootViewHodler)holder).showTotal();
        }
    }

    public class NormalViewHodler extends RecyclerView.ViewHolder{
        private SimpleDraweeView picture;
        private TextView stateText;
        public NormalViewHodler(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.sdv_pic);
            stateText = itemView.findViewById(R.id.goods_state);
        }

        public void bind(OrderSkuListItemBean item){
            picture.setImageURI(item.getSkuImg());
            // The label stays visible only for order type 1220 with status BL6710 or BL6720, and
            // each of those returns early. Every other case falls through to hide the label, which
            // also clears it on recycled holders.
            if ("1220".equals(orderType)) {
                stateText.setVisibility(View.VISIBLE);
                if ("BL6710".equals(item.getOrderStatus())) {
                    stateText.setText("制作中");
                    return;
                }else if("BL6720".equals(item.getOrderStatus())) {
                    stateText.setText("待取餐");
                    return;
                }
            }
            stateText.setVisibility(View.GONE);
        }
    }

    public class FootViewHodler extends RecyclerView.ViewHolder{
        private TextView totalText;
        public FootViewHodler(@NonNull View itemView) {
            super(itemView);
            totalText = itemView.findViewById(R.id.tv_total);
        }

        public void showTotal(){
            // For example, three list entries give "共3件商品>". The count is the number of entries,
            // not the summed quantities.
            totalText.setText("共"+items.size()+"件商品"+">");
        }
    }
}
