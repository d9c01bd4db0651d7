/*
 * Fills a grid with child categories, each cell showing an image loaded from the category icon URI
 * and the category name; CategoryDetailAdapter creates one per parent row. The image size is fixed
 * from the display width when a cell is first inflated.
 */
package com.ixrarex.riso.supermarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.bean.CategoryDetailBean;
import com.bl.riso.utils.PhoneUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryDetailBean> goods;
    /**
     * Display width in pixels, read once; cell images are sized from it.
     */
    private int screenWidth;

    public GoodAdapter(Context context,List<CategoryDetailBean> goods){
        this.context = context;
        this.goods = goods;
        screenWidth = PhoneUtils.getDisplayWidth(context);
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.supermarket_item_gridview_good,viewGroup,false);
            viewHolder.image = view.findViewById(R.id.img_good);
            // Set only on inflation because recycled cells keep it. A factor of 0.23 gives a
            // square, for example 248 by 248 px on a 1080-px display.
            viewHolder.image.setLayoutParams(new LinearLayout.LayoutParams((int)(screenWidth*0.23),(int)(screenWidth*0.23)));
            viewHolder.nameView = view.findViewById(R.id.tv_good_name);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }

        // Image and name are rebound on every call, so a recycled cell always shows the current
        // item.
        viewHolder.image.setImageURI(goods.get(i).getCategoryIcon());
        viewHolder.nameView.setText(goods.get(i).getCategoryName());

        return view;
    }

    private class ViewHolder{
        private SimpleDraweeView image;
        private TextView nameView;
    }
}
