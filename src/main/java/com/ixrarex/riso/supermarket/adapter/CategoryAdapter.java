/*
 * Backs a single-choice category list in which each row shows a category name. The row whose index
 * equals the stored selection gets a visible check icon and darker, 16-size bold text. Every other
 * row gets a hidden icon and lighter, 14-size regular text. Callers move the highlight through
 * setSelectedPosition, which redraws the rows.
 */
package com.ixrarex.riso.supermarket.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.bean.CategoryBean;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private Context context;

    private List<CategoryBean> categories;

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectedPosition is called, and a value outside the list highlights nothing.
     */
    private int selectedPosition;

    public CategoryAdapter(Context context, List<CategoryBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int index){
        this.selectedPosition = index;
        // Makes the list rebind its visible rows so the highlight moves; without it the old row
        // stays styled as selected until it is redrawn.
        notifyDataSetChanged();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.supermarket_item_list_category,viewGroup,false);
            holder.checkIcon = view.findViewById(R.id.img_checked);
            holder.nameView = view.findViewById(R.id.tv_category_name);
            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        TextPaint textPaint = holder.nameView.getPaint();

        // Both branches below set every styled property, because a recycled row keeps whatever the
        // previous binding left on it.
        boolean isCheck = false;
        if(selectedPosition == i){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
            holder.nameView.setTextSize(16);
            isCheck = true;
        }else{
            holder.checkIcon.setVisibility(View.GONE);
            holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
            holder.nameView.setTextSize(14);
        }

        textPaint.setFakeBoldText(isCheck);
        holder.nameView.setText(categories.get(i).getCategoryName());
        return view;
    }

    private class ViewHolder {
        private ImageView checkIcon;
        private TextView nameView;
    }

}
