/*
 * Maps this module's layouts to their generated binding classes for Android data binding. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns variable ids into names. collectDependencies lists the mappers of the
 * other modules this one relies on. Layouts not listed here yield null or 0.
 */
package com.ixrarex.riso.mobilecash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.mobilecash.databinding.ActivityCashListBindingImpl;
import com.ixrarex.riso.mobilecash.databinding.ActivityDownloadWebBindingImpl;
import com.ixrarex.riso.mobilecash.databinding.ActivityScanQrBindingImpl;
import com.ixrarex.riso.mobilecash.databinding.DialogCouponBindingImpl;
import com.ixrarex.riso.mobilecash.databinding.ItemCashListBindingImpl;
import com.ixrarex.riso.mobilecash.databinding.ItemCouponListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not in this module.
   */
  private static final int LAYOUT_ACTIVITYCASHLIST = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOADWEB = 2;

  private static final int LAYOUT_ACTIVITYSCANQR = 3;

  private static final int LAYOUT_DIALOGCOUPON = 4;

  private static final int LAYOUT_ITEMCASHLIST = 5;

  private static final int LAYOUT_ITEMCOUPONLIST = 6;

  /**
   * Sized for the six layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_list, LAYOUT_ACTIVITYCASHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_web, LAYOUT_ACTIVITYDOWNLOADWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr, LAYOUT_ACTIVITYSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon, LAYOUT_DIALOGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_list, LAYOUT_ITEMCASHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_coupon gives 4, while an unrelated layout id gives 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCASHLIST: {
          // Only this exact tag string is accepted for the layout; any other tag throws
          // IllegalArgumentException with the tag received.
          if ("layout/activity_cash_list_0".equals(tag)) {
            return new ActivityCashListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADWEB: {
          if ("layout/activity_download_web_0".equals(tag)) {
            return new ActivityDownloadWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQR: {
          if ("layout/activity_scan_qr_0".equals(tag)) {
            return new ActivityScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPON: {
          if ("layout/dialog_coupon_0".equals(tag)) {
            return new DialogCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHLIST: {
          if ("layout/item_cash_list_0".equals(tag)) {
            return new ItemCashListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONLIST: {
          if ("layout/item_coupon_list_0".equals(tag)) {
            return new ItemCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view returns null
      // here, and none of the six layouts is built from several root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_coupon_list_0" gives R.layout.item_coupon_list, and any tag
    // missing from the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 3 gives "cash", and an id absent from InnerBrLookup gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mappers are listed in this order: the AndroidX base adapters first, then the common
    // module, then the bl module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holders build their maps only when first used, since a nested class is initialized
   * on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CouponBean");
      sKeys.put(2, "ProductBean");
      sKeys.put(3, "cash");
      sKeys.put(4, "selectAddressVM");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // The keys match the tag strings checked in getDataBinder, so both directions agree for each
      // of the six layouts.
      sKeys.put("layout/activity_cash_list_0", R.layout.activity_cash_list);
      sKeys.put("layout/activity_download_web_0", R.layout.activity_download_web);
      sKeys.put("layout/activity_scan_qr_0", R.layout.activity_scan_qr);
      sKeys.put("layout/dialog_coupon_0", R.layout.dialog_coupon);
      sKeys.put("layout/item_cash_list_0", R.layout.item_cash_list);
      sKeys.put("layout/item_coupon_list_0", R.layout.item_coupon_list);
    }
  }
}
