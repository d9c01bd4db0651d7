/*
 * Shows CouponSalesBean rows from the coupon_item_list layout and tracks which coupons are
 * selected. selectedCoupons is kept free of duplicate coupon codes by addSelected and
 * removeSelected. Both bind and toggleCheck update that list together with the bean's check flag.
 * toggledCoupons records the beans the user has toggled, so later binds use their check flag
 * instead of the preset isSelect value. toggleCheck notifies the listener after each change, so
 * setSelectListener must be called before the first toggle.
 */
package com.ixrarex.riso.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.coupon.R;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.ixrarex.riso.coupon.databinding.CouponItemListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CouponOrderListAdapter extends BaseAdapter {
  private Context context;
  
  private List<CouponSalesBean> coupons;
  
  private CouponSelectListener selectListener = null;
  
  /**
   * getSelectedCoupons returns this list itself, so callers see every later change to it.
   */
  List<CouponSalesBean> selectedCoupons = new ArrayList<CouponSalesBean>();
  
  /**
   * Membership is by identity, so two beans with equal fields are tracked separately; entries are
   * never removed.
   */
  private final Set<CouponSalesBean> toggledCoupons = Collections.newSetFromMap(new IdentityHashMap<CouponSalesBean, Boolean>());
  
  public CouponOrderListAdapter(Context context, List<CouponSalesBean> coupons) {
    this.context = context;
    this.coupons = coupons;
  }
  
  /**
   * Scans by coupon code, so a second bean with an existing code is not added; for example, a list
   * holding code A stays at size 1. The codes of listed beans must be non-null, because equals is
   * called on them.
   */
  private void addSelected(CouponSalesBean coupon) {
    boolean found = false;
    Iterator<CouponSalesBean> iterator = this.selectedCoupons.iterator();
    while (true) {
      if (iterator.hasNext()) {
        if (iterator.next().getCouponCode().equals(coupon.getCouponCode())) {
          found = true;
          break;
        } 
        continue;
      } 
      break;
    } 
    if (!found)
      this.selectedCoupons.add(coupon); 
  }
  
  /**
   * The loop stops right after the removal, so the iterator is not advanced over a list it has
   * just changed. Only the first entry with a matching code is removed.
   */
  private void removeSelected(CouponSalesBean coupon) {
    Iterator<CouponSalesBean> iterator = this.selectedCoupons.iterator();
    while (true) {
      if (iterator.hasNext()) {
        CouponSalesBean couponSalesBean = iterator.next();
        if (couponSalesBean.getCouponCode().equals(coupon.getCouponCode())) {
          this.selectedCoupons.remove(couponSalesBean);
          break;
        } 
        continue;
      } 
      return;
    } 
  }
  
  public int getCount() {
    // A null list shows no rows instead of failing.
    if (this.coupons == null)
      return 0; 
    return this.coupons.size();
  }
  
  public Object getItem(int position) {
    return this.coupons.get(position);
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  public List<CouponSalesBean> getSelectedCoupons() {
    return this.selectedCoupons;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    if (convertView == null)
      view = LayoutInflater.from(this.context).inflate(R.layout.coupon_item_list, parent, false); 
    (new ViewHolder(view)).bind(this.coupons.get(position));
    return view;
  }
  
  public void setSelectListener(CouponSelectListener selectListener) {
    this.selectListener = selectListener;
  }
  
  public void toggleCheck(int position) {
    // The bean is marked as toggled before its flag flips, so the next bind keeps the user's
    // choice.
    this.toggledCoupons.add(this.coupons.get(position));
    if (this.coupons.get(position).isCheck()) {
      this.coupons.get(position).setCheck(false);
      removeSelected(this.coupons.get(position));
    } else {
      this.coupons.get(position).setCheck(true);
      addSelected(this.coupons.get(position));
    } 
    this.selectListener.onSelectionChanged(getSelectedCoupons());
  }
  
  private class ViewHolder {
    private CouponItemListBinding binding;
    
    public ViewHolder(View view) {
      this.binding = (CouponItemListBinding)DataBindingUtil.bind(view);
    }
    
    public void bind(@NonNull CouponSalesBean coupon) {
      // Each bind sets the check state from isSelect until the user toggles the coupon, then from
      // the bean's check flag, so scrolling keeps selectedCoupons in line with it.
      boolean checked = CouponOrderListAdapter.this.toggledCoupons.contains(coupon)
          ? coupon.isCheck() : "1".equals(coupon.getIsSelect());
      if (checked) {
        coupon.setCheck(true);
        CouponOrderListAdapter.this.addSelected(coupon);
      } else {
        coupon.setCheck(false);
        CouponOrderListAdapter.this.removeSelected(coupon);
      } 
      // Type "16" hides the value layout.
      if ("16".equals(coupon.getCouponType())) {
        this.binding.valueLayout.setVisibility(View.GONE);
      } else {
        this.binding.valueLayout.setVisibility(View.VISIBLE);
      } 
      // The bean is handed to the binding, and the texts below are also set directly from it.
      this.binding.setCouponSales(coupon);
      this.binding.couponValueText.setText(coupon.getCouponValue());
      this.binding.couponNameText.setText(coupon.getCouponName());
      this.binding.endTimeText.setText("有效期至" + coupon.getEndTime());
      this.binding.selectView.setTag(coupon.getCouponCode());
    }
  }
  
  public static interface CouponSelectListener {
    void onSelectionChanged(List<CouponSalesBean> selectedCoupons);
  }
}
