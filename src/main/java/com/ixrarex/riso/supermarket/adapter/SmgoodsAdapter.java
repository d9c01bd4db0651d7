/*
 * Keeps the head, goods and foot in one list that RecyclerView reads directly. headItem and
 * footItem only mark whether position 0 and the last position are drawn with the head or foot
 * layout. Only goods holders receive data in onBindViewHolder; head and foot holders are shown as
 * inflated. The foot has to be added after the last goods, since the foot type goes to whatever
 * item sits last.
 */
package com.ixrarex.riso.supermarket.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.supermarket.adapter.vh.SmgoodsFootVH;
import com.ixrarex.riso.supermarket.adapter.vh.SmgoodsGoodsVH;
import com.ixrarex.riso.supermarket.adapter.vh.SmgoodsHeadVH;
import com.ixrarex.riso.supermarket.bean.GoodsListItemBean;

import java.util.ArrayList;
import java.util.List;

public class SmgoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to every goods holder's bind.
     */
    private String source;
    private List<GoodsListItemBean> goods;
    private GoodsListItemBean headItem = null;
    private GoodsListItemBean footItem = null;

    public SmgoodsAdapter(String source) {
        this.source = source;
        this.goods = new ArrayList<>();
    }

    public void addFootItem(GoodsListItemBean footItem) {
        this.footItem = footItem;
        this.goods.add(this.goods.size(), footItem);
        this.notifyDataSetChanged();
    }

    /**
     * 下拉刷新: 清空商品, 头尾一起去掉
     */
    public void clearGoods() {
        this.goods.clear();
        this.headItem = null;
        this.footItem = null;
        this.notifyDataSetChanged();
    }

    public void addGoods(List<GoodsListItemBean> goods) {
        this.goods.addAll(goods);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.goods.size();
    }

    // 1: head, 3: foot, 2: goods
    @Override
    public int getItemViewType(int position) {
        // With a head, five goods and a foot, the list holds 7 items: position 0 is type 1,
        // position 6 is type 3 and positions 1 to 5 are type 2. With neither marker set, every
        // position is type 2.
        if (this.headItem != null && position == 0) {
            return 1;
        }
        if (this.footItem != null && position == this.goods.size() - 1) {
            return 3;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new SmgoodsHeadVH(inflater.inflate(SmgoodsHeadVH.HEAD_LAYOUT, parent, false));
        }
        if (viewType == 3) {
            return new SmgoodsFootVH(inflater.inflate(SmgoodsFootVH.FOOT_LAYOUT, parent, false));
        }
        return new SmgoodsGoodsVH(inflater.inflate(SmgoodsGoodsVH.GOODS_LAYOUT, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Goods holders get the item at the same index with no offset, because the head and foot
        // occupy real slots in the list.
        if (holder instanceof SmgoodsGoodsVH) {
            SmgoodsGoodsVH vh = (SmgoodsGoodsVH) holder;
            vh.bind(this.goods.get(position), this.source);
        }
    }

    public void addHeadItem(GoodsListItemBean headItem) {
        this.headItem = headItem;
        // Inserts at index 0 and shifts every goods item one place later.
        this.goods.add(0, headItem);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the goods. A head stays first, so the goods follow it; the foot is dropped until
     * addFootItem adds it again.
     */
    public void replaceGoods(List<GoodsListItemBean> goods) {
        this.goods.clear();
        if (this.headItem != null) {
            this.goods.add(this.headItem);
        }
        // The foot object is no longer in the list, so the marker must be cleared; if it stayed
        // set, the last goods item would take the foot layout.
        this.footItem = null;
        this.addGoods(goods);
    }
}
