/*
 * Lists a dish's preparation steps, one row per GoodsDetailStepBean. Each row shows the step
 * picture, a title made from a label string resource plus the step order, and the step text. The
 * views are looked up once per inflated row and cached in a ViewHodler stored in the view tag, so
 * recycled rows are only re-filled.
 */
package com.prinotix.riso.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailStepBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 *@description 吃法的adapter
**/
public class GoodsDetailStepsAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null. getCount then reports 0, so getView and getItem are never asked for a row.
     */
    private List<GoodsDetailStepBean> steps;

    public GoodsDetailStepsAdapter(Context context, List<GoodsDetailStepBean> stepBeans) {
        this.context = context;
        this.steps = stepBeans;
    }

    @Override
    public int getCount() {
        return steps==null?0:steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        // The three child views are found only on first inflation; recycled rows reuse the cached
        // references.
        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.gd_item_step, parent, false);
            viewHodler.image = (SimpleDraweeView) convertView.findViewById(R.id.img_step);
            viewHodler.name = (TextView) convertView.findViewById(R.id.tv_step_name);
            viewHodler.detail = (TextView) convertView.findViewById(R.id.tv_step_detail);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        viewHodler.image.setImageURI(steps.get(position).getStepPicture());
        // The title is the resource label, a space, then the order value. With label X and order
        // 3, the title is "X 3".
        viewHodler.name.setText(context.getString(R.string.goods_detail_food_step)+" "+steps.get(position).getStepOrder());
        viewHodler.detail.setText(steps.get(position).getStepContent());
        return convertView;
    }

    /**
     * Caches the row's image view and two text views to avoid repeated findViewById calls.
     */
    private class ViewHodler {
        private SimpleDraweeView image;
        private TextView name, detail;

    }
}
