/*
 * Shows the goods of an order, one row each, with the product image, data-bound fields and a
 * comment label. The label's text, or its absence, depends on the item's isComment value, and
 * tapping it hands that CommentGoods to OnCommentListener. The owning screen replaces goodsList
 * and refreshes the adapter, and this class only reads it.
 */
package com.ixrarex.riso.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.comment.R;
import com.ixrarex.riso.comment.bean.CommentGoods;
import com.ixrarex.riso.comment.databinding.ItemOrderCommentBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentAdapter extends RecyclerView.Adapter<OrderCommentAdapter.Holder> {

    @NonNull
    public List<CommentGoods> goodsList = new ArrayList<CommentGoods>();

    private Context context;

    private OnCommentListener listener;

    public OrderCommentAdapter(Context mContext, OnCommentListener l) {
        this.context = mContext;
        this.listener = l;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Only the last row hides its divider; both branches set visibility because recycled
        // holders keep the previous row's state.
        if (position == getItemCount() - 1) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }

        holder.binding.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is looked up by the position captured when the row was bound.
                    listener.onCommentClick(goodsList.get(position));
                }
            }
        });

        CommentGoods goods = goodsList.get(position);

        // An empty image path clears any previous image and shows the default background instead.
        if (!TextUtils.isEmpty(goods.getProductImagePath())) {
            holder.binding.goodsImage.setImageURI(goods.getProductImagePath());
        } else {
            holder.binding.goodsImage.setImageURI((String) null);
            holder.binding.goodsImage.setBackgroundResource(R.drawable.bg_riso_no_default);
        }

        // isComment "10" shows the comment_title label and "15" shows comment_title_again; any
        // other value hides the label, so that row cannot be tapped.
        if (goods.getIsComment().equals("10")) {
            holder.binding.contentText.setVisibility(View.VISIBLE);
            holder.binding.contentText.setText(context.getResources().getString(R.string.comment_title));
        } else if (goods.getIsComment().equals("15")) {
            holder.binding.contentText.setVisibility(View.VISIBLE);
            holder.binding.contentText.setText(context.getResources().getString(R.string.comment_title_again));
        } else {
            holder.binding.contentText.setVisibility(View.GONE);
        }

        // Sets the binding variable last, after the label, divider and image have been set by
        // hand.
        holder.bind(goods);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_comment, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        private ItemOrderCommentBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Layout expressions read the remaining row fields from this variable.
         */
        public void bind(@NonNull CommentGoods goods) {
            binding.setCommentGoods(goods);
        }
    }

    public interface OnCommentListener {
        void onCommentClick(CommentGoods goods);
    }
}
