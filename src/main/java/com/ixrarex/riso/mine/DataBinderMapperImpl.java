/*
 * Turns a layout resource ID and the tag on an inflated root view into the matching generated
 * binding object for this module's twelve layouts. getDataBinder first maps the resource ID to a
 * local index from 1 to 12 through layoutIdMap, then checks that the root view's tag equals the
 * expected "layout/<name>_0" string before it builds the binding. getLayoutId does the reverse
 * lookup from tag to resource ID, and convertBrIdToString turns binding variable IDs into names.
 * collectDependencies returns the mappers of other modules so the data binding runtime can ask
 * them about layouts this mapper does not know.
 */
package com.ixrarex.riso.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.mine.databinding.ActivityMineAboutBindingImpl;
import com.ixrarex.riso.mine.databinding.ActivityMineAgreementBindingImpl;
import com.ixrarex.riso.mine.databinding.ActivityMineDeliveryRangeBindingImpl;
import com.ixrarex.riso.mine.databinding.ActivityMineInfoCollectBindingImpl;
import com.ixrarex.riso.mine.databinding.ActivityMineMemberQrCodeBindingImpl;
import com.ixrarex.riso.mine.databinding.ActivityMineModifyPwdBindingImpl;
import com.ixrarex.riso.mine.databinding.ActivityMineSettingBindingImpl;
import com.ixrarex.riso.mine.databinding.ActivityMineViewChooseViewBindingImpl;
import com.ixrarex.riso.mine.databinding.MineConvertCouponBindingImpl;
import com.ixrarex.riso.mine.databinding.MineItemDeliveryRangeBindingImpl;
import com.ixrarex.riso.mine.databinding.MineViewSearchBindingImpl;
import com.ixrarex.riso.mine.databinding.MineViewTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource ID to a local index from 1 to 12. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout does not belong to this mapper.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(12);

  static {
    layoutIdMap.put(R.layout.activity_mine_about, 1);
    layoutIdMap.put(R.layout.activity_mine_agreement, 2);
    layoutIdMap.put(R.layout.activity_mine_delivery_range, 3);
    layoutIdMap.put(R.layout.activity_mine_info_collect, 4);
    layoutIdMap.put(R.layout.activity_mine_member_qr_code, 5);
    layoutIdMap.put(R.layout.activity_mine_modify_pwd, 6);
    layoutIdMap.put(R.layout.activity_mine_setting, 7);
    layoutIdMap.put(R.layout.activity_mine_view_choose_view, 8);
    layoutIdMap.put(R.layout.mine_convert_coupon, 9);
    layoutIdMap.put(R.layout.mine_item_delivery_range, 10);
    layoutIdMap.put(R.layout.mine_view_search, 11);
    layoutIdMap.put(R.layout.mine_view_title_bar, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. The base adapters mapper from the
    // data binding library comes first, then the two other project modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource IDs give 0, fail the check below and fall through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layouts carry their name as a tag on the root view. A view with no tag is
      // treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout and throws
      // IllegalArgumentException, quoting the received tag, on any mismatch. For example,
      // R.layout.mine_view_search maps to 11, so the tag must equal "layout/mine_view_search_0" or
      // the call throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_mine_about_0".equals(tag)) {
            return new ActivityMineAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_mine_agreement_0".equals(tag)) {
            return new ActivityMineAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_agreement is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_mine_delivery_range_0".equals(tag)) {
            return new ActivityMineDeliveryRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_delivery_range is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_mine_info_collect_0".equals(tag)) {
            return new ActivityMineInfoCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_info_collect is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_mine_member_qr_code_0".equals(tag)) {
            return new ActivityMineMemberQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_member_qr_code is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_mine_modify_pwd_0".equals(tag)) {
            return new ActivityMineModifyPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_modify_pwd is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_mine_setting_0".equals(tag)) {
            return new ActivityMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_mine_view_choose_view_0".equals(tag)) {
            return new ActivityMineViewChooseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_view_choose_view is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/mine_convert_coupon_0".equals(tag)) {
            return new MineConvertCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_convert_coupon is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/mine_item_delivery_range_0".equals(tag)) {
            return new MineItemDeliveryRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_delivery_range is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/mine_view_search_0".equals(tag)) {
            return new MineViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_view_search is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/mine_view_title_bar_0".equals(tag)) {
            return new MineViewTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_view_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from layoutIdMap, so the caller can try the mappers from
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws. No branch
    // here builds a binding, so every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag absent from the table give 0, the same "not found" value that
    // layoutIdMap uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap returns null for unknown tags, which is mapped to 0 here before any unboxing can
    // happen.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for IDs not in the table. For example, 2 gives
    // "deliveryRangeItemVM" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The table sits in a nested holder class, so Java builds it only on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "deliveryRangeItemVM");
      sKeys.put(3, "selectAddressVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so
     * getLayoutId("layout/mine_view_search_0") gives R.layout.mine_view_search.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_mine_about_0", R.layout.activity_mine_about);
      sKeys.put("layout/activity_mine_agreement_0", R.layout.activity_mine_agreement);
      sKeys.put("layout/activity_mine_delivery_range_0", R.layout.activity_mine_delivery_range);
      sKeys.put("layout/activity_mine_info_collect_0", R.layout.activity_mine_info_collect);
      sKeys.put("layout/activity_mine_member_qr_code_0", R.layout.activity_mine_member_qr_code);
      sKeys.put("layout/activity_mine_modify_pwd_0", R.layout.activity_mine_modify_pwd);
      sKeys.put("layout/activity_mine_setting_0", R.layout.activity_mine_setting);
      sKeys.put("layout/activity_mine_view_choose_view_0", R.layout.activity_mine_view_choose_view);
      sKeys.put("layout/mine_convert_coupon_0", R.layout.mine_convert_coupon);
      sKeys.put("layout/mine_item_delivery_range_0", R.layout.mine_item_delivery_range);
      sKeys.put("layout/mine_view_search_0", R.layout.mine_view_search);
      sKeys.put("layout/mine_view_title_bar_0", R.layout.mine_view_title_bar);
    }
  }
}
