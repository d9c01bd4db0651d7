/*
 * Fills a list with one row per store, showing its name, address and delivery range through a
 * data-bound row view model. getView reuses a recycled row when given one, then a ViewHolder binds
 * that row, attaches a new view model and copies the bean's values in. The list is held by
 * reference, so later changes to it show on the next getCount and getView calls.
 */
package com.ixrarex.riso.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.bean.MineStoreListItemBean;
import com.ixrarex.riso.mine.databinding.MineItemDeliveryRangeBinding;
import com.ixrarex.riso.mine.viewmodel.MineDeliveryRangeItemVM;
import com.bl.riso.utils.StringUtils;

import java.util.ArrayList;

public class MineDeliveryRangeAdapter extends BaseAdapter {

  private Context context;
  private ArrayList<MineStoreListItemBean> beans;

  public MineDeliveryRangeAdapter(Context context, ArrayList<MineStoreListItemBean> beans) {
    this.context = context;
    this.beans = beans;
  }

  @Override
  public int getCount() {
    // A null list counts as empty.
    return beans == null ? 0 : beans.size();
  }

  @Override
  public Object getItem(int position) {
    return beans.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Inflates only when no recycled row is passed in.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.mine_item_delivery_range, parent, false);
    }
    // A new view model on each call means no value from the row's previous store stays in the
    // model.
    new ViewHolder(convertView).bindData(beans.get(position));
    return convertView;
  }

  private class ViewHolder {
    private MineItemDeliveryRangeBinding binding;
    private MineDeliveryRangeItemVM viewModel;

    public ViewHolder(View view) {
      binding = DataBindingUtil.bind(view);
      viewModel = new MineDeliveryRangeItemVM();
      binding.setViewModel(viewModel);
    }

    public void bindData(@NonNull MineStoreListItemBean bean) {
      viewModel.storeName.set(bean.getStoreName());
      viewModel.storeAddress.set(bean.getStoreAddress());

      // delivery radius comes in metres, shown in kilometres
      String deliveryRadius = bean.getDeliveryRadius();
      if(!StringUtils.isEmpty((Object)deliveryRadius)){
        // For example "2500" gives 2500.0 / 1000 = 2.5 and shows "2.5km", while "3000" shows
        // "3.0km" because a double always prints a decimal part.
        viewModel.deliveryRange.set((Double.parseDouble(deliveryRadius) / 1000) + "km");
      }
    }
  }
}
