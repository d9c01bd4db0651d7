package com.ixrarex.riso.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrarex.riso.home.R;
import com.ixrarex.riso.home.bean.BannerBean;

import java.util.List;

/**
 * Home list adapter: each row is a list of banners. Row 0 is always the carousel header, and every
 * later row is laid out by how many banners it holds.
 */
public class HomeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private List<List<BannerBean>> goods;

    /**
     * The goods list is kept as passed. The caller's later changes show only after a notify call.
     */
    public HomeGoodsAdapter(Context context, List<List<BannerBean>> goods) {
        this.context = context;
        this.goods = goods;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type returned by getItemViewType is handled here, so the trailing null is never
        // reached in practice.
        if (0 == viewType) {
            return new HomeGoodsAdapter$ViewHolderHead(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods_head, parent, false));

        } else if (1 == viewType) {
            return new HomeGoodsAdapter$ViewHolderOne(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods, parent, false));
        } else if (3 == viewType) {
            return new HomeGoodsAdapter$ViewHolderThree(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods_three, parent, false));
        } else if (4 == viewType) {
            return new HomeGoodsAdapter$ViewHolderFour(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods_four, parent, false));
        } else if (5 == viewType || 6 == viewType) {
            return new HomeGoodsAdapter$ViewHolderSix(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods_six, parent, false));

        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeGoodsAdapter$ViewHolderHead) {
            ((HomeGoodsAdapter$ViewHolderHead) holder).bind(goods.get(position));
        } else if (holder instanceof HomeGoodsAdapter$ViewHolderOne) {
            ((HomeGoodsAdapter$ViewHolderOne) holder).bind(goods.get(position));
        } else if (holder instanceof HomeGoodsAdapter$ViewHolderThree) {
            ((HomeGoodsAdapter$ViewHolderThree) holder).bind(goods.get(position));
        } else if (holder instanceof HomeGoodsAdapter$ViewHolderFour) {
            ((HomeGoodsAdapter$ViewHolderFour) holder).bind(goods.get(position));
        } else if (holder instanceof HomeGoodsAdapter$ViewHolderSix) {
            ((HomeGoodsAdapter$ViewHolderSix) holder).bind(goods.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null goods list counts as an empty list, so the view shows nothing.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public long getItemId(int i) {

        // The id is the position itself, so it follows the slot and not the content.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Position 0 is the header whatever its size.
        if (position == 0) {
            type = 0;
        } else {
            int count = goods.get(position).size();
            if (count == 3) {
                type = 3;
            } else if (count == 4) {
                type = 4;
            } else if (count == 5) {
                type = 5;
            } else if (count == 6) {
                type = 6;
            } else {

                // Rows of 0, 1, 2 or 7+ banners fall back to the single-image layout, which shows
                // only the first banner.
                type = 1;
            }
        }


        return type;
    }
}
