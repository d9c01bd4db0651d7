/*
 * Builds a list of parent categories in which each row shows the category name above a grid of its
 * child categories, filled by a fresh GoodAdapter on every bind. Tapping a grid cell marks that
 * child as the only selected one inside the parent bean and records its index. It then opens the
 * goods-list route with the child's id plus the whole parent serialized to JSON, so the next
 * screen receives the selection state. The grid height is set by hand from the screen width so
 * every row of children fits inside the outer list row.
 */
package com.ixrarex.riso.supermarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.bean.CategoryBean;
import com.ixrarex.riso.supermarket.bean.CategoryDetailBean;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CategoryDetailAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryBean> categories;
    /**
     * Screen width in pixels, read once at construction; the grid height is derived from it.
     */
    private int screenWidth;

    public CategoryDetailAdapter(Context context,List<CategoryBean> categories){
        this.context = context;
        this.categories = categories;
        screenWidth = PhoneUtils.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final CategoryViewHolder categoryViewHolder;
        if(view == null){
            categoryViewHolder = new CategoryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.supermarket_item_exlist_parent,viewGroup,false);
            categoryViewHolder.nameView = view.findViewById(R.id.tv_category_name);
            categoryViewHolder.goodsGrid = view.findViewById(R.id.gv_goods);
            view.setTag(categoryViewHolder);
        }else{
            categoryViewHolder = (CategoryViewHolder)view.getTag();
        }

        categoryViewHolder.nameView.setText(categories.get(i).getCategoryName());
        // Rows for a three-column grid, rounded up: 7 children give 7/3 + 1 = 3 rows, 6 give 2,
        // and an empty list gives 0, which collapses the grid to zero height.
        int row = 0;
        if(categories.get(i).getSonCategoryList().size()%3 != 0){
            row = categories.get(i).getSonCategoryList().size()/3 + 1;
        }else{
            row = categories.get(i).getSonCategoryList().size()/3;
        }
        // Each row is taken as 0.2 of the screen width, truncated before multiplying. On a 1080-px
        // screen that is 216 px, so 3 rows make the grid 648 px tall.
        categoryViewHolder.goodsGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) (screenWidth * 0.2) * row));
        GoodAdapter goodAdapter = new GoodAdapter(context,categories.get(i).getSonCategoryList());
        categoryViewHolder.goodsGrid.setAdapter(goodAdapter);
        categoryViewHolder.goodsGrid.setOnScrollListener(null);

        // Captured per bind so the click listener acts on this row's category even though the
        // holder is reused.
        final CategoryBean category = categories.get(i);
        categoryViewHolder.goodsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                JsonObject params = new JsonObject();
                params.addProperty("categoryId",category.getSonCategoryList().get(position).getCategoryId());
                // Clears every child before marking the tapped one, so only one child carries the
                // selected flag in the serialized bean.
                for(CategoryDetailBean bean : category.getSonCategoryList()) {
                    bean.setSelected(false);
                }
                category.setSelectPosition(position);
                category.getSonCategoryList().get(position).setSelected(true);
                params.addProperty("categoryBean",new Gson().toJson(category));
                // The first two entries of this string-array resource are passed as the route's
                // two target arguments, together with the JSON params as a string.
                String[] actionArray = context.getResources().getStringArray(R.array.supermarket2goods_list);
                ProtocolManager.openRoute(context,actionArray[0],actionArray[1],params.toString());

                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });

        return view;
    }

    class CategoryViewHolder {
        private TextView nameView;
        private GridView goodsGrid;
    }

}
