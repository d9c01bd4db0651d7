/*
 * Resolves this module's data-binding layouts. A layout resource id, or a view's root tag, is
 * mapped to the matching binding class, and binding-variable ids are mapped to their names.
 * getDataBinder first turns the resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then compares the root view's tag with the one string expected for that layout before it
 * builds the binding. getLayoutId works the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. Layouts not listed here give null or 0 rather than an error, and
 * collectDependencies names four further mappers.
 */
package com.prinotix.riso.ordercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.databinding.ActivityOrderAffirmBindingImpl;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderDetailBindingImpl;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderInvoiceBindingImpl;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderLinkmanBindingImpl;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderPayBindingImpl;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderPayResultBindingImpl;
import com.prinotix.riso.ordercenter.databinding.ItemOrderListViewBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderDetailStepViewBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemDetaiFootBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemDetaiHeadBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemDetailBodyBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemDetailProductBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemFootBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemGoodsListBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemGoodsListOtherBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemHeadBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemImageViewBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemOutOfStockBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemParcelBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderItemUpdatePointBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderOutOfStockHintViewBindingImpl;
import com.prinotix.riso.ordercenter.databinding.OrderPopTimepickerBindingImpl;
import com.prinotix.riso.ordercenter.databinding.RisoTimeContentBindingImpl;
import com.prinotix.riso.ordercenter.databinding.RisoTimeLayoutBindingImpl;
import com.prinotix.riso.ordercenter.databinding.RisoTimeTitleBindingImpl;
import com.prinotix.riso.ordercenter.databinding.ViewOrderTypePopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers 26 layouts. Adding one needs four changes: a new constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. The tag string in the switch case and in InnerLayoutIdLookup must match
 * exactly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must keep meaning "not one of these layouts". Each number must stay positive and unique, since
   * it selects the switch case.
   */
  private static final int LAYOUT_ACTIVITYORDERAFFIRM = 1;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYORDERINVOICE = 3;

  private static final int LAYOUT_ACTIVITYORDERLINKMAN = 4;

  private static final int LAYOUT_ACTIVITYORDERPAY = 5;

  private static final int LAYOUT_ACTIVITYORDERPAYRESULT = 6;

  private static final int LAYOUT_ITEMORDERLISTVIEW = 7;

  private static final int LAYOUT_ORDERDETAILSTEPVIEW = 8;

  private static final int LAYOUT_ORDERITEMDETAIFOOT = 9;

  private static final int LAYOUT_ORDERITEMDETAIHEAD = 10;

  private static final int LAYOUT_ORDERITEMDETAILBODY = 11;

  private static final int LAYOUT_ORDERITEMDETAILPRODUCT = 12;

  private static final int LAYOUT_ORDERITEMFOOT = 13;

  private static final int LAYOUT_ORDERITEMGOODSLIST = 14;

  private static final int LAYOUT_ORDERITEMGOODSLISTOTHER = 15;

  private static final int LAYOUT_ORDERITEMHEAD = 16;

  private static final int LAYOUT_ORDERITEMIMAGEVIEW = 17;

  private static final int LAYOUT_ORDERITEMOUTOFSTOCK = 18;

  private static final int LAYOUT_ORDERITEMPARCEL = 19;

  private static final int LAYOUT_ORDERITEMUPDATEPOINT = 20;

  private static final int LAYOUT_ORDEROUTOFSTOCKHINTVIEW = 21;

  private static final int LAYOUT_ORDERPOPTIMEPICKER = 22;

  private static final int LAYOUT_RISOTIMECONTENT = 23;

  private static final int LAYOUT_RISOTIMELAYOUT = 24;

  private static final int LAYOUT_RISOTIMETITLE = 25;

  /**
   * The highest local number equals the layout count, 26, which is also the initial capacity given
   * to both layout tables.
   */
  private static final int LAYOUT_VIEWORDERTYPEPOP = 26;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. It is filled once in the
   * static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // One entry per layout. A layout left out of this block is treated as unknown by
    // getDataBinder, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_affirm, LAYOUT_ACTIVITYORDERAFFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_invoice, LAYOUT_ACTIVITYORDERINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_linkman, LAYOUT_ACTIVITYORDERLINKMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay, LAYOUT_ACTIVITYORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay_result, LAYOUT_ACTIVITYORDERPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_view, LAYOUT_ITEMORDERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_step_view, LAYOUT_ORDERDETAILSTEPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_detai_foot, LAYOUT_ORDERITEMDETAIFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_detai_head, LAYOUT_ORDERITEMDETAIHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_detail_body, LAYOUT_ORDERITEMDETAILBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_detail_product, LAYOUT_ORDERITEMDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_foot, LAYOUT_ORDERITEMFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_goods_list, LAYOUT_ORDERITEMGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_goods_list_other, LAYOUT_ORDERITEMGOODSLISTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_head, LAYOUT_ORDERITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_image_view, LAYOUT_ORDERITEMIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_out_of_stock, LAYOUT_ORDERITEMOUTOFSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_parcel, LAYOUT_ORDERITEMPARCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_update_point, LAYOUT_ORDERITEMUPDATEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_out_of_stock_hint_view, LAYOUT_ORDEROUTOFSTOCKHINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_pop_timepicker, LAYOUT_ORDERPOPTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.riso_time_content, LAYOUT_RISOTIMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.riso_time_layout, LAYOUT_RISOTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.riso_time_title, LAYOUT_RISOTIMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_type_pop, LAYOUT_VIEWORDERTYPEPOP);
  }

  /**
   * Builds fresh mapper instances on every call, in a list sized for exactly the four that are
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base-adapters mapper from the data-binding library. The other three
    // are written with fully qualified names because they share the simple class name
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.coupon.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. Ids 0 to 10 give a name, for example 4 gives
   * "orderAffirmVM". Any other id gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Resolution takes two checks: the resource id must be one of the 26 listed layouts, and the
   * root view's tag must be exactly "layout/<layout name>_0". For example,
   * R.layout.order_item_parcel maps to 19. Case LAYOUT_ORDERITEMPARCEL then compares the tag with
   * "layout/order_item_parcel_0" and, on a match, returns a new OrderItemParcelBindingImpl built
   * on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId comes back as 0, which skips the whole block and ends at the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test depends on local numbers starting at 1. It filters out every resource id that has
    // no entry in the table.
    if(localizedLayoutId > 0) {
      // The tag is read and checked before the switch. A listed layout whose root view has no tag
      // therefore fails here with RuntimeException and never reaches its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 26 local numbers have a case, and each case either returns a binding or throws. So a
      // listed layout never reaches the final return.
      switch(localizedLayoutId) {
        // Each case ties one local number to one tag string and one binding class, and all three
        // must refer to the same layout.
        case  LAYOUT_ACTIVITYORDERAFFIRM: {
          if ("layout/activity_order_affirm_0".equals(tag)) {
            return new ActivityOrderAffirmBindingImpl(component, view);
          }
          // A tag with any other string, such as another layout's tag or a different numeric
          // suffix, is rejected with IllegalArgumentException naming the received tag. No binding
          // is built over a view of the wrong shape.
          throw new IllegalArgumentException("The tag for activity_order_affirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERINVOICE: {
          if ("layout/activity_order_invoice_0".equals(tag)) {
            return new ActivityOrderInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLINKMAN: {
          if ("layout/activity_order_linkman_0".equals(tag)) {
            return new ActivityOrderLinkmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_linkman is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAY: {
          if ("layout/activity_order_pay_0".equals(tag)) {
            return new ActivityOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAYRESULT: {
          if ("layout/activity_order_pay_result_0".equals(tag)) {
            return new ActivityOrderPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLISTVIEW: {
          if ("layout/item_order_list_view_0".equals(tag)) {
            return new ItemOrderListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSTEPVIEW: {
          if ("layout/order_detail_step_view_0".equals(tag)) {
            return new OrderDetailStepViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_step_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMDETAIFOOT: {
          if ("layout/order_item_detai_foot_0".equals(tag)) {
            return new OrderItemDetaiFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_detai_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMDETAIHEAD: {
          if ("layout/order_item_detai_head_0".equals(tag)) {
            return new OrderItemDetaiHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_detai_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMDETAILBODY: {
          if ("layout/order_item_detail_body_0".equals(tag)) {
            return new OrderItemDetailBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_detail_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMDETAILPRODUCT: {
          if ("layout/order_item_detail_product_0".equals(tag)) {
            return new OrderItemDetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_detail_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMFOOT: {
          if ("layout/order_item_foot_0".equals(tag)) {
            return new OrderItemFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMGOODSLIST: {
          if ("layout/order_item_goods_list_0".equals(tag)) {
            return new OrderItemGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMGOODSLISTOTHER: {
          if ("layout/order_item_goods_list_other_0".equals(tag)) {
            return new OrderItemGoodsListOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_goods_list_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMHEAD: {
          if ("layout/order_item_head_0".equals(tag)) {
            return new OrderItemHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMIMAGEVIEW: {
          if ("layout/order_item_image_view_0".equals(tag)) {
            return new OrderItemImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMOUTOFSTOCK: {
          if ("layout/order_item_out_of_stock_0".equals(tag)) {
            return new OrderItemOutOfStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_out_of_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMPARCEL: {
          if ("layout/order_item_parcel_0".equals(tag)) {
            return new OrderItemParcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_parcel is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMUPDATEPOINT: {
          if ("layout/order_item_update_point_0".equals(tag)) {
            return new OrderItemUpdatePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_update_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEROUTOFSTOCKHINTVIEW: {
          if ("layout/order_out_of_stock_hint_view_0".equals(tag)) {
            return new OrderOutOfStockHintViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_out_of_stock_hint_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPOPTIMEPICKER: {
          if ("layout/order_pop_timepicker_0".equals(tag)) {
            return new OrderPopTimepickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_pop_timepicker is invalid. Received: " + tag);
        }
        case  LAYOUT_RISOTIMECONTENT: {
          if ("layout/riso_time_content_0".equals(tag)) {
            return new RisoTimeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for riso_time_content is invalid. Received: " + tag);
        }
        case  LAYOUT_RISOTIMELAYOUT: {
          if ("layout/riso_time_layout_0".equals(tag)) {
            return new RisoTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for riso_time_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RISOTIMETITLE: {
          if ("layout/riso_time_title_0".equals(tag)) {
            return new RisoTimeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for riso_time_title is invalid. Received: " + tag);
        }
        // Last case, for local number 26. A new layout's case goes alongside these, using its own
        // constant and tag.
        case  LAYOUT_VIEWORDERTYPEPOP: {
          if ("layout/view_order_type_pop_0".equals(tag)) {
            return new ViewOrderTypePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_type_pop is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The null result tells the
    // caller this mapper does not handle that layout.
    return null;
  }

  /**
   * Variant for a layout made of several root views. Only views[0] carries the tag that is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a listed layout whose first view has no tag throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that passes the tag check ends at the null below.
      // No layout here is resolved from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout resource id through InnerLayoutIdLookup. For example,
   * "layout/order_item_head_0" gives R.layout.order_item_head, while "layout/order_item_head_1",
   * an unlisted tag or null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // here instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Held in a nested class so the map is built on first use of InnerLayoutIdLookup.sKeys, which
   * the shown code does only in getLayoutId, and not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder compares against. A tag changed in one
     * place but not the other makes the two lookup directions disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Every key has the form "layout/" + layout name + "_0", and every value is that same
      // layout's resource id.
      sKeys.put("layout/activity_order_affirm_0", R.layout.activity_order_affirm);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_invoice_0", R.layout.activity_order_invoice);
      sKeys.put("layout/activity_order_linkman_0", R.layout.activity_order_linkman);
      sKeys.put("layout/activity_order_pay_0", R.layout.activity_order_pay);
      sKeys.put("layout/activity_order_pay_result_0", R.layout.activity_order_pay_result);
      sKeys.put("layout/item_order_list_view_0", R.layout.item_order_list_view);
      sKeys.put("layout/order_detail_step_view_0", R.layout.order_detail_step_view);
      sKeys.put("layout/order_item_detai_foot_0", R.layout.order_item_detai_foot);
      sKeys.put("layout/order_item_detai_head_0", R.layout.order_item_detai_head);
      sKeys.put("layout/order_item_detail_body_0", R.layout.order_item_detail_body);
      sKeys.put("layout/order_item_detail_product_0", R.layout.order_item_detail_product);
      sKeys.put("layout/order_item_foot_0", R.layout.order_item_foot);
      sKeys.put("layout/order_item_goods_list_0", R.layout.order_item_goods_list);
      sKeys.put("layout/order_item_goods_list_other_0", R.layout.order_item_goods_list_other);
      sKeys.put("layout/order_item_head_0", R.layout.order_item_head);
      sKeys.put("layout/order_item_image_view_0", R.layout.order_item_image_view);
      sKeys.put("layout/order_item_out_of_stock_0", R.layout.order_item_out_of_stock);
      sKeys.put("layout/order_item_parcel_0", R.layout.order_item_parcel);
      sKeys.put("layout/order_item_update_point_0", R.layout.order_item_update_point);
      sKeys.put("layout/order_out_of_stock_hint_view_0", R.layout.order_out_of_stock_hint_view);
      sKeys.put("layout/order_pop_timepicker_0", R.layout.order_pop_timepicker);
      sKeys.put("layout/riso_time_content_0", R.layout.riso_time_content);
      sKeys.put("layout/riso_time_layout_0", R.layout.riso_time_layout);
      sKeys.put("layout/riso_time_title_0", R.layout.riso_time_title);
      sKeys.put("layout/view_order_type_pop_0", R.layout.view_order_type_pop);
    }
  }

  /**
   * Like InnerLayoutIdLookup, this table is built on first access, which here comes from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Holds eleven binding-variable ids, 0 to 10, with no gaps, each mapped to its variable name.
     * The capacity matches the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 holds "_all". Ids 1 to 10 follow the remaining names in alphabetical order, so a new
      // variable name would shift every id after its place.
      sKeys.put(0, "_all");
      sKeys.put(1, "check");
      sKeys.put(2, "coupon");
      sKeys.put(3, "couponBean");
      sKeys.put(4, "orderAffirmVM");
      sKeys.put(5, "orderDetailVM");
      sKeys.put(6, "orderInvoiceVM");
      sKeys.put(7, "orderResultSuccessVM");
      sKeys.put(8, "outOfStockItemBean");
      sKeys.put(9, "select");
      sKeys.put(10, "selectAddressVM");
    }
  }
}
