/*
 * Shows a list of food items in a RecyclerView where position 0 always uses a banner layout and
 * every later position uses a food item layout. getItemViewType picks the type from the position
 * alone, and onCreateViewHolder inflates the matching layout. onBindViewHolder then hands the bean
 * at the same position to the holder, so the first element of the list feeds the banner. Listeners
 * set on the adapter reach holders only when those holders are created.
 */
package com.ixrarex.riso.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrarex.riso.food.R;
import com.ixrarex.riso.food.bean.FoodsListItemBean;
import com.bl.riso.util.DensityUtil;
import com.bl.riso.util.ScreenUtil;

import java.util.ArrayList;

public class FoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<FoodsListItemBean> foods;
    Context context;
    FoodClickListener foodClickListener = null;
    int screenWidth = 0;
    android.widget.LinearLayout.LayoutParams itemLayoutParams;

    private BannerClickListener bannerClickListener;

    public FoodsAdapter(Context context, ArrayList<FoodsListItemBean> foods) {
        this.screenWidth = ScreenUtil.getScreenWidth(context);
        this.itemLayoutParams = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(0, 0, DensityUtil.dp2px(10.0F), 0);
        this.context = context;
        this.foods = foods;
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the id, so an item's id changes whenever items shift.
        return i;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return foods == null ? 0 : foods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 0) {
            return new BannerViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.food_item_banner, viewGroup, false));
        } else if (1 == viewType) {
            // The banner listener is read here at creation, so holders made before
            // setBannerClickListener is called keep the earlier value, null by default.
            return new FoodItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.food_item_list_foods, viewGroup, false), bannerClickListener);
        }
        // Any view type other than 0 or 1 yields a null holder, though getItemViewType returns
        // only those two.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BannerViewHolder) {
            ((BannerViewHolder) viewHolder).bind(foods.get(position));
        } else if (viewHolder instanceof FoodItemViewHolder) {
            ((FoodItemViewHolder) viewHolder).bind(foods.get(position));
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setFoodClickListener(FoodClickListener foodClickListener) {
        this.foodClickListener = foodClickListener;
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }
}
