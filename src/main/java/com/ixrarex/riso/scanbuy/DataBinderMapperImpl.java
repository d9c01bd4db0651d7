/*
 * Resolves this package's layout resource ids to their data-binding classes, and resolves layout
 * tags and variable ids back to ids and names. A static table turns each of sixteen R.layout ids
 * into a local number 1 to 16. getDataBinder switches on that number, checks the root view's tag
 * against the string expected for that layout and constructs the matching binding. getLayoutId
 * does the reverse, from tag to R.layout id, and convertBrIdToString turns a variable id into its
 * name; both read nested holder classes whose tables are built on first use. collectDependencies
 * hands back mappers from five other packages alongside this one.
 */
package com.ixrarex.riso.scanbuy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.databinding.ActivityScanBuyAffirmBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ActivityScanbuyResultBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyCartbagViewBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyInputCodeViewBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemCartbagBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemDetaiFootBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemDetailBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemDetailHeadBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemDiscountBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemFootBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemGoodsBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemGoodsListBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemHeadBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemResultHeadBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemSuperTicketHeadBindingImpl;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyOtherPromotionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the local case numbers 1 to 16. SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder reads 0 as "not a layout of this package".
   */
  private static final SparseIntArray layoutIdsByResource = new SparseIntArray(16);

  static {
    // Each number must match a case label in getDataBinder. A new layout needs an entry here, a
    // case there and a tag entry in InnerLayoutIdLookup.
    layoutIdsByResource.put(R.layout.activity_scan_buy_affirm, 1);
    layoutIdsByResource.put(R.layout.activity_scanbuy_result, 2);
    layoutIdsByResource.put(R.layout.scanbuy_cartbag_view, 3);
    layoutIdsByResource.put(R.layout.scanbuy_input_code_view, 4);
    layoutIdsByResource.put(R.layout.scanbuy_item_cartbag, 5);
    layoutIdsByResource.put(R.layout.scanbuy_item_detai_foot, 6);
    layoutIdsByResource.put(R.layout.scanbuy_item_detail, 7);
    layoutIdsByResource.put(R.layout.scanbuy_item_detail_head, 8);
    layoutIdsByResource.put(R.layout.scanbuy_item_discount, 9);
    layoutIdsByResource.put(R.layout.scanbuy_item_foot, 10);
    layoutIdsByResource.put(R.layout.scanbuy_item_goods, 11);
    layoutIdsByResource.put(R.layout.scanbuy_item_goods_list, 12);
    layoutIdsByResource.put(R.layout.scanbuy_item_head, 13);
    layoutIdsByResource.put(R.layout.scanbuy_item_result_head, 14);
    layoutIdsByResource.put(R.layout.scanbuy_item_super_ticket_head, 15);
    layoutIdsByResource.put(R.layout.scanbuy_other_promotion, 16);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, an untagged root view is treated as an error, not a miss, so it throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of another type just fails the test and
          // reaches the exception below.
          if ("layout/activity_scan_buy_affirm_0".equals(tag)) {
            return new ActivityScanBuyAffirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_buy_affirm is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_scanbuy_result_0".equals(tag)) {
            return new ActivityScanbuyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanbuy_result is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/scanbuy_cartbag_view_0".equals(tag)) {
            return new ScanbuyCartbagViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_cartbag_view is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/scanbuy_input_code_view_0".equals(tag)) {
            return new ScanbuyInputCodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_input_code_view is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/scanbuy_item_cartbag_0".equals(tag)) {
            return new ScanbuyItemCartbagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_cartbag is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/scanbuy_item_detai_foot_0".equals(tag)) {
            return new ScanbuyItemDetaiFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_detai_foot is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/scanbuy_item_detail_0".equals(tag)) {
            return new ScanbuyItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/scanbuy_item_detail_head_0".equals(tag)) {
            return new ScanbuyItemDetailHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_detail_head is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/scanbuy_item_discount_0".equals(tag)) {
            return new ScanbuyItemDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_discount is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/scanbuy_item_foot_0".equals(tag)) {
            return new ScanbuyItemFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_foot is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/scanbuy_item_goods_0".equals(tag)) {
            return new ScanbuyItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_goods is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/scanbuy_item_goods_list_0".equals(tag)) {
            return new ScanbuyItemGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_goods_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/scanbuy_item_head_0".equals(tag)) {
            return new ScanbuyItemHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_head is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/scanbuy_item_result_head_0".equals(tag)) {
            return new ScanbuyItemResultHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_result_head is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/scanbuy_item_super_ticket_head_0".equals(tag)) {
            return new ScanbuyItemSuperTicketHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_item_super_ticket_head is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/scanbuy_other_promotion_0".equals(tag)) {
            return new ScanbuyOtherPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanbuy_other_promotion is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIdsByResource. The table holds only the values
    // 1 to 16, and every one of those cases returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps views[0] below from failing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
    // Unboxing a missing entry directly would throw NullPointerException, so the ternary maps it
    // to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brNamesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.coupon.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.mobilecash.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is filled only when convertBrIdToString first
   * reads it, since Java initialises a class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNamesById = new SparseArray<String>(10);

    static {
      // Id 0 maps to "_all" and ids 1 to 9 map to the names below. The capacity of 10 equals the
      // entry count.
      brNamesById.put(1, "CouponBean");
      brNamesById.put(2, "ProductBean");
      brNamesById.put(0, "_all");
      brNamesById.put(3, "cash");
      brNamesById.put(4, "check");
      brNamesById.put(5, "coupon");
      brNamesById.put(6, "couponBean");
      brNamesById.put(7, "orderAffirmVM");
      brNamesById.put(8, "selectAddressVM");
      brNamesById.put(9, "shoppingcartItemVM");
    }
  }

  /**
   * Holds getLayoutId's tag table. The holder is loaded on its first use, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(16);

    static {
      // Each key is the tag string tested in the matching getDataBinder case, so both must change
      // together. The value is the R.layout id, not the local number from layoutIdsByResource.
      layoutIdsByTag.put("layout/activity_scan_buy_affirm_0", R.layout.activity_scan_buy_affirm);
      layoutIdsByTag.put("layout/activity_scanbuy_result_0", R.layout.activity_scanbuy_result);
      layoutIdsByTag.put("layout/scanbuy_cartbag_view_0", R.layout.scanbuy_cartbag_view);
      layoutIdsByTag.put("layout/scanbuy_input_code_view_0", R.layout.scanbuy_input_code_view);
      layoutIdsByTag.put("layout/scanbuy_item_cartbag_0", R.layout.scanbuy_item_cartbag);
      layoutIdsByTag.put("layout/scanbuy_item_detai_foot_0", R.layout.scanbuy_item_detai_foot);
      layoutIdsByTag.put("layout/scanbuy_item_detail_0", R.layout.scanbuy_item_detail);
      layoutIdsByTag.put("layout/scanbuy_item_detail_head_0", R.layout.scanbuy_item_detail_head);
      layoutIdsByTag.put("layout/scanbuy_item_discount_0", R.layout.scanbuy_item_discount);
      layoutIdsByTag.put("layout/scanbuy_item_foot_0", R.layout.scanbuy_item_foot);
      layoutIdsByTag.put("layout/scanbuy_item_goods_0", R.layout.scanbuy_item_goods);
      layoutIdsByTag.put("layout/scanbuy_item_goods_list_0", R.layout.scanbuy_item_goods_list);
      layoutIdsByTag.put("layout/scanbuy_item_head_0", R.layout.scanbuy_item_head);
      layoutIdsByTag.put("layout/scanbuy_item_result_head_0", R.layout.scanbuy_item_result_head);
      layoutIdsByTag.put("layout/scanbuy_item_super_ticket_head_0", R.layout.scanbuy_item_super_ticket_head);
      layoutIdsByTag.put("layout/scanbuy_other_promotion_0", R.layout.scanbuy_other_promotion);
    }
  }
}
