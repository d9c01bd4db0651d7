/*
 * Lists first-level categories in a ListView and highlights a single selected row. The selection
 * is an index held by the adapter: setSelectedPosition stores it and triggers a redraw. Each bind
 * compares its own position against that index and picks either bold, larger, colored text on
 * white, or normal gray text on a light background. One category, matched by its exact name, also
 * shows an icon whose drawable follows the selection.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofFirstLevelResultItemBean;

import java.util.List;

/**
 * @desc 一级分类列表适配器
 */

public class SsofFirstLevelAdapter extends BaseAdapter {

    private Context context;

    private List<SsofFirstLevelResultItemBean> items;

    /**
     * Index of the highlighted row. It starts at the first item and is not checked against the
     * list size, so an out-of-range value highlights nothing.
     */
    private int selectedPosition = 0;




    public SsofFirstLevelAdapter(Context context, List<SsofFirstLevelResultItemBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {

        this.selectedPosition = selectedPosition;
        // Redraws all rows so that both the old and the new selection are restyled.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ssof_item_first_level_type, viewGroup, false);
        }
        ViewHolder holder = new ViewHolder(convertView);

        holder.bind(items.get(position),position);

        return convertView;
    }

    private class ViewHolder {

        private LinearLayout contentLayout;
        private TextView nameText;
        private ImageView iconImage;

        public ViewHolder(View rootView) {

            iconImage = rootView.findViewById(R.id.img_offer);
            nameText = rootView.findViewById(R.id.tv_type_name);
            contentLayout = rootView.findViewById(R.id.lly_content);

        }

        /**
         * Every style property is set in both branches because a reused row keeps the previous
         * item's styling. The text sizes 14 and 13 are in scaled pixels, the TextView default
         * unit.
         */
        public void bind(SsofFirstLevelResultItemBean bean,int position ) {

            nameText.setText(bean.getCategoryName());

            if (selectedPosition == position) {

                nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                nameText.setTextColor(ContextCompat.getColor(context,R.color.color_57854E));
                contentLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_FFFFFF));
                nameText.setTextSize(14);
                if("超级饭票".equals(bean.getCategoryName())){
                    iconImage.setBackgroundResource(R.drawable.ssof_icon_hui_normal);
                }

            } else {

                nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                nameText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
                contentLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f8f8f8));
                nameText.setTextSize(13);
                if("超级饭票".equals(bean.getCategoryName())){
                    iconImage.setBackgroundResource(R.drawable.ssof_icon_hui_gray);
                }
            }
            // The icon's visibility is reset for every row so that a reused view of the named
            // category does not carry its icon over to another category.
            if("超级饭票".equals(bean.getCategoryName())){
                iconImage.setVisibility(View.VISIBLE);
            }else{
                iconImage.setVisibility(View.GONE);
            }
        }
    }
}
