/*
 * Turns an inflated layout into the generated binding object for this module's four layouts. A
 * layout resource id is first mapped to a local index from 1 to 4. getDataBinder then checks the
 * root view's tag string before building the matching binding. getLayoutId does the reverse lookup
 * from tag string to layout id, convertBrIdToString names binding property ids, and
 * collectDependencies supplies the library mappers so their layouts resolve as well.
 */
package com.ixrarex.riso.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.payment.databinding.ActivityPaymentCodeBindingImpl;
import com.ixrarex.riso.payment.databinding.ActivityPaymentResultBindingImpl;
import com.ixrarex.riso.payment.databinding.PaymentDialogChooseBindingImpl;
import com.ixrarex.riso.payment.databinding.PaymentViewTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPAYMENTCODE = 1;

  private static final int LAYOUT_ACTIVITYPAYMENTRESULT = 2;

  private static final int LAYOUT_PAYMENTDIALOGCHOOSE = 3;

  private static final int LAYOUT_PAYMENTVIEWTITLEBAR = 4;

  /**
   * Keys are layout resource ids and values are the local indexes. SparseIntArray.get returns 0
   * for a missing key, so 0 stands for a layout outside this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrarex.riso.payment.R.layout.activity_payment_code, LAYOUT_ACTIVITYPAYMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrarex.riso.payment.R.layout.activity_payment_result, LAYOUT_ACTIVITYPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrarex.riso.payment.R.layout.payment_dialog_choose, LAYOUT_PAYMENTDIALOGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrarex.riso.payment.R.layout.payment_view_title_bar, LAYOUT_PAYMENTVIEWTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips all checks and yields null. A known layout needs a tag, or a
    // RuntimeException is thrown. The tag must also equal the exact "layout/<name>_0" string, or
    // an IllegalArgumentException is thrown.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYMENTCODE: {
          if ("layout/activity_payment_code_0".equals(tag)) {
            return new ActivityPaymentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTRESULT: {
          if ("layout/activity_payment_result_0".equals(tag)) {
            return new ActivityPaymentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTDIALOGCHOOSE: {
          if ("layout/payment_dialog_choose_0".equals(tag)) {
            return new PaymentDialogChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_dialog_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTVIEWTITLEBAR: {
          if ("layout/payment_view_title_bar_0".equals(tag)) {
            return new PaymentViewTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_view_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. For a known layout the first view's tag is still required,
    // but the switch has no cases, so every layout id ends at null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Returns 0 for a null tag or one not in the table, the same value the layout lookup uses for
    // an unknown layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no name, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each table sits in a nested class, so by Java's class-initialisation rule it is built only
   * when first used. Id 0 is the catch-all _all property.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "selectAddressVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps the tag string each layout root carries to its layout resource id, using the same
     * strings getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_payment_code_0", com.ixrarex.riso.payment.R.layout.activity_payment_code);
      sKeys.put("layout/activity_payment_result_0", com.ixrarex.riso.payment.R.layout.activity_payment_result);
      sKeys.put("layout/payment_dialog_choose_0", com.ixrarex.riso.payment.R.layout.payment_dialog_choose);
      sKeys.put("layout/payment_view_title_bar_0", com.ixrarex.riso.payment.R.layout.payment_view_title_bar);
    }
  }
}
