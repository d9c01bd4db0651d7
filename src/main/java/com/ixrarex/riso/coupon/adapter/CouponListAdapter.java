/*
 * Shows a list of CouponBean rows using the item_coupon_v3 layout. getView inflates a row or
 * reuses a recycled one, and builds a new ViewHolder on each call. That holder sets texts,
 * visibility and colours from the coupon's type id, status id, will-expire flag and use range. For
 * coupons whose status is not 3, 4 or 6, the row gets a click handler that expands or collapses
 * it. The expanded state is kept in the bean's up flag, not in the view.
 */
package com.ixrarex.riso.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.coupon.R;
import com.ixrarex.riso.coupon.bean.CouponBean;
import com.ixrarex.riso.coupon.databinding.ItemCouponV3Binding;
import com.prinotix.riso.common.utils.ImageUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {
  /**
   * getCount reads this list with no null check, so it must be set before the list view asks for
   * rows.
   */
  public List<CouponBean> coupons;
  
  /**
   * Captured from the first parent passed to getView, then used by the holder to resolve colours.
   */
  private Context context;
  
  /**
   * Rotates the arrow from 180 to 360 degrees about its own centre (0.5 of its own size is the
   * midpoint) over 400 ms; fill-after keeps the final angle.
   */
  private Animation createCollapseAnimation() {
    // The start angle of 180 matches the end angle of the expand animation, so the arrow turns
    // back to where it began.
    Animation animation = new RotateAnimation(180.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    animation.setFillAfter(true);
    animation.setDuration(400L);
    return animation;
  }
  
  private Animation createExpandAnimation() {
    // Turns the arrow from 0 to 180 degrees; the collapse animation then continues from 180 to
    // 360.
    Animation animation = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    animation.setFillAfter(true);
    animation.setDuration(400L);
    return animation;
  }
  
  public int getCount() {
    return this.coupons.size();
  }
  
  public Object getItem(int position) {
    return this.coupons.get(position);
  }
  
  public long getItemId(int position) {
    // Each row's id is its position, so ids shift whenever the list changes.
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    if (this.context == null)
      this.context = parent.getContext(); 
    // A recycled view skips inflation and is simply rebound to the new position's coupon.
    if (convertView == null)
      view = LayoutInflater.from(this.context).inflate(R.layout.item_coupon_v3, parent, false); 
    (new ViewHolder(view)).bind(this.coupons.get(position));
    return view;
  }
  
  private class ViewHolder {
    private ItemCouponV3Binding binding;
    
    public ViewHolder(View view) {
      // For a recycled root, DataBindingUtil.bind returns the binding already attached to it
      // rather than creating a second one.
      this.binding = (ItemCouponV3Binding)DataBindingUtil.bind(view);
    }
    
    public void bind(final CouponBean coupon) {
      // Type id "16" shows the exchange icon in place of the value block.
      if ("16".equals(coupon.getCouponTypeId())) {
        this.binding.exchangeIcon.setVisibility(View.VISIBLE);
        this.binding.valueContainer.setVisibility(View.GONE);
      } else {
        this.binding.exchangeIcon.setVisibility(View.GONE);
        this.binding.valueContainer.setVisibility(View.VISIBLE);
      } 
      this.binding.couponNameText.setText(coupon.getCouponName());
      this.binding.couponDescText.setText(coupon.getCouponDesc());
      // With start time A and end time B, the text reads "有效期：A-B".
      this.binding.validityText.setText(String.format("有效期：%s", new Object[] { coupon.getStartTime() + "-" + coupon.getEndTime() }));
      // The value goes through Double.valueOf and %s, so a value of 5 is shown as "5.0".
      this.binding.couponValueText.setText(String.format("%s", new Object[] { Double.valueOf(coupon.getCouponValue()) }));
      // A software layer is used because dash path effects are not drawn by hardware rendering on
      // every API level.
      this.binding.dashedLineStart.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      this.binding.dashedLineEnd.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      // Status 3, 4 and 6 take priority over the will-expire flag. If none of the four cases
      // matches, the label text is left as it was, but the next block hides it.
      if ("3".equals(coupon.getCouponStatusId())) {
        this.binding.statusText.setText("已使用");
      } else if ("4".equals(coupon.getCouponStatusId())) {
        this.binding.statusText.setText("已过期");
      } else if ("6".equals(coupon.getCouponStatusId())) {
        this.binding.statusText.setText("已锁定");
      } else if ("1".equals(coupon.getIsWillExpire())) {
        this.binding.statusText.setText("快过期");
      } 
      // The plain | operators evaluate all four comparisons. If any one is true, the status label
      // is shown and the value icon is hidden.
      if (("1".equals(coupon.getIsWillExpire()) | "4".equals(coupon.getCouponStatusId()) | "3".equals(coupon.getCouponStatusId())) | "6".equals(coupon.getCouponStatusId())) {
        this.binding.statusText.setVisibility(View.VISIBLE);
        this.binding.couponIconImage.setVisibility(View.GONE);
      } else {
        this.binding.statusText.setVisibility(View.GONE);
        if (!"16".equals(coupon.getCouponTypeId())) {
          this.binding.couponIconImage.setVisibility(View.VISIBLE);
          // A value whose string form is one character long gets coupon_icon_two_bg; any longer
          // form gets coupon_icon_three_bg.
          if (String.valueOf(coupon.getCouponValue()).length() == 1) {
            this.binding.couponIconImage.setBackgroundResource(R.drawable.coupon_icon_two_bg);
          } else {
            this.binding.couponIconImage.setBackgroundResource(R.drawable.coupon_icon_three_bg);
          } 
        } else {
          this.binding.couponIconImage.setVisibility(View.GONE);
        } 
      } 
      if (StringUtils.isEmpty((Object)coupon.getCouponDesc())) {
        this.binding.couponDescText.setVisibility(View.GONE);
      } else {
        this.binding.couponDescText.setVisibility(View.VISIBLE);
      } 
      this.binding.couponValueText.setText(String.format("%s", new Object[] { Double.valueOf(coupon.getCouponValue()) }));
      this.binding.valueUnitText.setVisibility(View.VISIBLE);
      // Any status other than 3, 4 or 6 counts as usable. It gets the coloured palette, a QR code
      // and the expand handler, while the else branch greys the row and hides the extras.
      if (!"4".equals(coupon.getCouponStatusId()) && !"3".equals(coupon.getCouponStatusId()) && !"6".equals(coupon.getCouponStatusId())) {
        this.binding.statusText.setBackgroundColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_dbd20b));
        this.binding.couponValueText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_dbd20b));
        this.binding.valueUnitText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_dbd20b));
        this.binding.couponNameText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_425566));
        this.binding.couponDescText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_888888));
        this.binding.validityText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_888888));
        // A QR bitmap is generated from the coupon code on every bind of a usable row.
        this.binding.qrCodeImage.setImageBitmap(ImageUtils.createQrCodeBitmap(coupon.getCouponCode()));
        this.binding.exchangeIcon.setBackgroundResource(R.drawable.icon_coupon_exchange);
        // The check is posted because getLineCount only reflects the rendered text after layout. A
        // description longer than one line then shows the arrow, unless the use range is "1".
        this.binding.couponDescText.post(new Runnable() {
              public void run() {
                if (CouponListAdapter.ViewHolder.this.binding.couponDescText.getLineCount() > 1 && !"1".equals(coupon.getUseRange()))
                  CouponListAdapter.ViewHolder.this.binding.arrowImage.setVisibility(View.VISIBLE); 
              }
            });
        // Use range "1" hides the arrow, the store hint and the QR code. Any other value shows the
        // arrow and the hint.
        if (!"1".equals(coupon.getUseRange())) {
          this.binding.arrowImage.setVisibility(View.VISIBLE);
          this.binding.storeHintText.setVisibility(View.VISIBLE);
        } else {
          this.binding.arrowImage.setVisibility(View.GONE);
          this.binding.storeHintText.setVisibility(View.GONE);
          this.binding.qrCodeImage.setVisibility(View.GONE);
        } 
        // The listener is replaced on each bind and captures this row's coupon, so a click toggles
        // the bean now shown.
        this.binding.expandArea.setOnClickListener(new View.OnClickListener() {
              @SensorsDataInstrumented
              public void onClick(View view) {
                // If up is true, the row is expanded: collapsing hides the QR code and cuts the
                // description to one line. Otherwise, expanding allows up to 10 lines and shows
                // the code. Either way, the bean's up flag is flipped at the end.
                if (coupon.isUp()) {
                  CouponListAdapter.ViewHolder.this.binding.arrowImage.startAnimation(CouponListAdapter.this.createCollapseAnimation());
                  CouponListAdapter.ViewHolder.this.binding.qrCodeImage.setVisibility(View.GONE);
                  CouponListAdapter.ViewHolder.this.binding.storeHintText.setText("门店可使用，查看二维码");
                  CouponListAdapter.ViewHolder.this.binding.couponDescText.setLines(1);
                  coupon.setUp(false);
                } else {
                  CouponListAdapter.ViewHolder.this.binding.arrowImage.startAnimation(CouponListAdapter.this.createExpandAnimation());
                  CouponListAdapter.ViewHolder.this.binding.couponDescText.setMaxLines(10);
                  CouponListAdapter.ViewHolder.this.binding.qrCodeImage.setVisibility(View.VISIBLE);
                  CouponListAdapter.ViewHolder.this.binding.storeHintText.setText("门店可使用，请向店员展示以下二维码");
                  coupon.setUp(true);
                } 
                // Passes the clicked view to the analytics SDK after the state change.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
              }
            });
      } else {
        // Used, expired and locked coupons get the grey palette. The hint, arrow and QR code are
        // hidden, and the grey exchange icon is used.
        this.binding.statusText.setBackgroundColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_cbd1d9));
        this.binding.valueUnitText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_c3ccd8));
        this.binding.couponValueText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_c3ccd8));
        this.binding.couponNameText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_97a3b4));
        this.binding.couponDescText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_97a3b4));
        this.binding.validityText.setTextColor(ContextCompat.getColor(CouponListAdapter.this.context, R.color.color_97a3b4));
        this.binding.storeHintText.setVisibility(View.GONE);
        this.binding.arrowImage.setVisibility(View.GONE);
        this.binding.qrCodeImage.setVisibility(View.GONE);
        this.binding.exchangeIcon.setBackgroundResource(R.drawable.icon_coupon_exchange_gray);
      } 
    }
  }
}
