/*
 * Resolves layout resource ids and root-view tags to the binding class for each of this module's
 * 26 layouts, and maps bindable-property ids back to their names. A layout id is first turned into
 * a private index from 1 to 26. The root view's tag string is then checked against the expected
 * "layout/<name>_0" value before the matching binding is built. A layout outside the table yields
 * null rather than an error, which leaves it to the mappers returned by collectDependencies. Each
 * layout appears in the index table, in the switch and in the tag table, so adding or renaming one
 * means changing all three together.
 */
package com.ixrarex.riso.selfserviceorderfood;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfServiceOrderAffirmBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfServiceOrderDetailBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfServiceOrderMainBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfserviceorderfoodBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfserviceorderfoodPaysuccesBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySsofWebBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.DialogSelfGoodsDetailBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.ItemSelfServiceDetailBodyBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.ItemSelfServiceOrderDetailFootBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.ItemSelfServiceOrderDetailHeaderBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofCartItemViewBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemGoodsAffirmBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemGoodsTitleAffirmBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemProductBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemRecyleContentBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemRevisiontitleBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemSecondTitleBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemSecondTypeBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemShoppingCartViewBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemUpdatePointBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofOrderAffirmFootBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofOrderAffirmHeadBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofOrderCancelMsgViewBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofOrderCancelViewBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofShoppingcartViewBindingImpl;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofViewTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes used as the switch labels in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so 0 must stay free to mean "not one of this
   * module's layouts". Every value must be unique, or two layouts would share a case.
   */
  private static final int LAYOUT_ACTIVITYSELFSERVICEORDERAFFIRM = 1;

  private static final int LAYOUT_ACTIVITYSELFSERVICEORDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYSELFSERVICEORDERMAIN = 3;

  private static final int LAYOUT_ACTIVITYSELFSERVICEORDERFOOD = 4;

  private static final int LAYOUT_ACTIVITYSELFSERVICEORDERFOODPAYSUCCES = 5;

  private static final int LAYOUT_ACTIVITYSSOFWEB = 6;

  private static final int LAYOUT_DIALOGSELFGOODSDETAIL = 7;

  private static final int LAYOUT_ITEMSELFSERVICEDETAILBODY = 8;

  private static final int LAYOUT_ITEMSELFSERVICEORDERDETAILFOOT = 9;

  private static final int LAYOUT_ITEMSELFSERVICEORDERDETAILHEADER = 10;

  private static final int LAYOUT_SSOFCARTITEMVIEW = 11;

  private static final int LAYOUT_SSOFITEMGOODSAFFIRM = 12;

  private static final int LAYOUT_SSOFITEMGOODSTITLEAFFIRM = 13;

  private static final int LAYOUT_SSOFITEMPRODUCT = 14;

  private static final int LAYOUT_SSOFITEMRECYLECONTENT = 15;

  private static final int LAYOUT_SSOFITEMREVISIONTITLE = 16;

  private static final int LAYOUT_SSOFITEMSECONDTITLE = 17;

  private static final int LAYOUT_SSOFITEMSECONDTYPE = 18;

  private static final int LAYOUT_SSOFITEMSHOPPINGCARTVIEW = 19;

  private static final int LAYOUT_SSOFITEMUPDATEPOINT = 20;

  private static final int LAYOUT_SSOFORDERAFFIRMFOOT = 21;

  private static final int LAYOUT_SSOFORDERAFFIRMHEAD = 22;

  private static final int LAYOUT_SSOFORDERCANCELMSGVIEW = 23;

  private static final int LAYOUT_SSOFORDERCANCELVIEW = 24;

  private static final int LAYOUT_SSOFSHOPPINGCARTVIEW = 25;

  /**
   * Highest index: the lookup table below holds exactly this many entries, one per constant from 1
   * to 26.
   */
  private static final int LAYOUT_SSOFVIEWTITLEBAR = 26;

  /**
   * Maps a resource id from R.layout to its private index. It is keyed by int, so no boxing is
   * needed on each lookup, and its initial capacity of 26 matches the number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filled once when the class is initialized and never written after that, so later reads from
    // either getDataBinder overload always see the full table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_service_order_affirm, LAYOUT_ACTIVITYSELFSERVICEORDERAFFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_service_order_detail, LAYOUT_ACTIVITYSELFSERVICEORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_service_order_main, LAYOUT_ACTIVITYSELFSERVICEORDERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfserviceorderfood, LAYOUT_ACTIVITYSELFSERVICEORDERFOOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfserviceorderfood_paysucces, LAYOUT_ACTIVITYSELFSERVICEORDERFOODPAYSUCCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ssof_web, LAYOUT_ACTIVITYSSOFWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_self_goods_detail, LAYOUT_DIALOGSELFGOODSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_service_detail_body, LAYOUT_ITEMSELFSERVICEDETAILBODY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_service_order_detail_foot, LAYOUT_ITEMSELFSERVICEORDERDETAILFOOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_service_order_detail_header, LAYOUT_ITEMSELFSERVICEORDERDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_cart_item_view, LAYOUT_SSOFCARTITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_goods_affirm, LAYOUT_SSOFITEMGOODSAFFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_goods_title_affirm, LAYOUT_SSOFITEMGOODSTITLEAFFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_product, LAYOUT_SSOFITEMPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_recyle_content, LAYOUT_SSOFITEMRECYLECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_revisiontitle, LAYOUT_SSOFITEMREVISIONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_second_title, LAYOUT_SSOFITEMSECONDTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_second_type, LAYOUT_SSOFITEMSECONDTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_shopping_cart_view, LAYOUT_SSOFITEMSHOPPINGCARTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_item_update_point, LAYOUT_SSOFITEMUPDATEPOINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_order_affirm_foot, LAYOUT_SSOFORDERAFFIRMFOOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_order_affirm_head, LAYOUT_SSOFORDERAFFIRMHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_order_cancel_msg_view, LAYOUT_SSOFORDERCANCELMSGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_order_cancel_view, LAYOUT_SSOFORDERCANCELVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_shoppingcart_view, LAYOUT_SSOFSHOPPINGCARTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssof_view_title_bar, LAYOUT_SSOFVIEWTITLEBAR);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not in this
   * module's table, throws RuntimeException when the root has no tag, and throws
   * IllegalArgumentException when the tag does not name the expected layout variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.ssof_item_product yields 14. An id from another module is absent, so the
    // lookup yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means unknown here, so control skips straight to the final return null instead of
    // reading the tag or throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It records which layout file and variant produced
      // the view, and it is checked before any binding is constructed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Tracing index 14: the tag must equal
      // "layout/ssof_item_product_0", and only then is SsofItemProductBindingImpl created from the
      // component and the view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSELFSERVICEORDERAFFIRM: {
          // equals is called on the string literal rather than on the tag, so a tag that is not a
          // String simply fails the match and reaches the throw below instead of causing a cast
          // error.
          if ("layout/activity_self_service_order_affirm_0".equals(tag)) {
            return new ActivitySelfServiceOrderAffirmBindingImpl(component, view);
          }
          // The message includes the received tag, so the value that failed the match can be read
          // directly from the exception.
          throw new IllegalArgumentException("The tag for activity_self_service_order_affirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFSERVICEORDERDETAIL: {
          if ("layout/activity_self_service_order_detail_0".equals(tag)) {
            return new ActivitySelfServiceOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_service_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFSERVICEORDERMAIN: {
          if ("layout/activity_self_service_order_main_0".equals(tag)) {
            return new ActivitySelfServiceOrderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_service_order_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFSERVICEORDERFOOD: {
          if ("layout/activity_selfserviceorderfood_0".equals(tag)) {
            return new ActivitySelfserviceorderfoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfserviceorderfood is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFSERVICEORDERFOODPAYSUCCES: {
          if ("layout/activity_selfserviceorderfood_paysucces_0".equals(tag)) {
            return new ActivitySelfserviceorderfoodPaysuccesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfserviceorderfood_paysucces is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSSOFWEB: {
          if ("layout/activity_ssof_web_0".equals(tag)) {
            return new ActivitySsofWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ssof_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELFGOODSDETAIL: {
          if ("layout/dialog_self_goods_detail_0".equals(tag)) {
            return new DialogSelfGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_self_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFSERVICEDETAILBODY: {
          if ("layout/item_self_service_detail_body_0".equals(tag)) {
            return new ItemSelfServiceDetailBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_service_detail_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFSERVICEORDERDETAILFOOT: {
          if ("layout/item_self_service_order_detail_foot_0".equals(tag)) {
            return new ItemSelfServiceOrderDetailFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_service_order_detail_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFSERVICEORDERDETAILHEADER: {
          if ("layout/item_self_service_order_detail_header_0".equals(tag)) {
            return new ItemSelfServiceOrderDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_service_order_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFCARTITEMVIEW: {
          if ("layout/ssof_cart_item_view_0".equals(tag)) {
            return new SsofCartItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_cart_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMGOODSAFFIRM: {
          if ("layout/ssof_item_goods_affirm_0".equals(tag)) {
            return new SsofItemGoodsAffirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_goods_affirm is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMGOODSTITLEAFFIRM: {
          if ("layout/ssof_item_goods_title_affirm_0".equals(tag)) {
            return new SsofItemGoodsTitleAffirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_goods_title_affirm is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMPRODUCT: {
          if ("layout/ssof_item_product_0".equals(tag)) {
            return new SsofItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMRECYLECONTENT: {
          if ("layout/ssof_item_recyle_content_0".equals(tag)) {
            return new SsofItemRecyleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_recyle_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMREVISIONTITLE: {
          if ("layout/ssof_item_revisiontitle_0".equals(tag)) {
            return new SsofItemRevisiontitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_revisiontitle is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMSECONDTITLE: {
          if ("layout/ssof_item_second_title_0".equals(tag)) {
            return new SsofItemSecondTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_second_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMSECONDTYPE: {
          if ("layout/ssof_item_second_type_0".equals(tag)) {
            return new SsofItemSecondTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_second_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMSHOPPINGCARTVIEW: {
          if ("layout/ssof_item_shopping_cart_view_0".equals(tag)) {
            return new SsofItemShoppingCartViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_shopping_cart_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFITEMUPDATEPOINT: {
          if ("layout/ssof_item_update_point_0".equals(tag)) {
            return new SsofItemUpdatePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_item_update_point is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFORDERAFFIRMFOOT: {
          if ("layout/ssof_order_affirm_foot_0".equals(tag)) {
            return new SsofOrderAffirmFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_order_affirm_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFORDERAFFIRMHEAD: {
          if ("layout/ssof_order_affirm_head_0".equals(tag)) {
            return new SsofOrderAffirmHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_order_affirm_head is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFORDERCANCELMSGVIEW: {
          if ("layout/ssof_order_cancel_msg_view_0".equals(tag)) {
            return new SsofOrderCancelMsgViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_order_cancel_msg_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFORDERCANCELVIEW: {
          if ("layout/ssof_order_cancel_view_0".equals(tag)) {
            return new SsofOrderCancelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_order_cancel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFSHOPPINGCARTVIEW: {
          if ("layout/ssof_shoppingcart_view_0".equals(tag)) {
            return new SsofShoppingcartViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_shoppingcart_view is invalid. Received: " + tag);
        }
        // Last case: the lookup table holds only indexes 1 to 26, and each one has a case here.
        case  LAYOUT_SSOFVIEWTITLEBAR: {
          if ("layout/ssof_view_title_bar_0".equals(tag)) {
            return new SsofViewTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ssof_view_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup table, because every index the table contains
    // has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is made of several views, where the first view carries the
   * tag. The switch has no cases, so for any id in this module's table with a tagged first view
   * the result is null, just as it is for unknown ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag still throws, as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource, for example
   * "layout/ssof_view_title_bar_0" to R.layout.ssof_view_title_bar.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, the same value SparseIntArray gives for an
    // absent key in getDataBinder.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers its class initialization. The string
    // map is therefore built only if a tag lookup actually happens, and not when this outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored Integer is unboxed only after the null check, so an unknown tag returns 0 instead
    // of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name. Ids outside 0 to 7 return null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 5 returns "orderDetail", and localId 0 returns "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, so a lookup that returns
   * null or 0 here can be answered by one of them instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. A new instance of each mapper is
    // created on every call, and none is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.coupon.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so the table is built on the first
   * convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the eight ids, 0 to 7, that are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 pairs with BR.ALL, which is also 0. The remaining names are in alphabetical order,
      // and each id is one more than the one before it.
      sKeys.put(0, "_all");
      sKeys.put(1, "check");
      sKeys.put(2, "coupon");
      sKeys.put(3, "couponBean");
      sKeys.put(4, "goodsDetail");
      sKeys.put(5, "orderDetail");
      sKeys.put(6, "orderDetailVM");
      sKeys.put(7, "selectAddressVM");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId. Each key is the same string that getDataBinder
   * compares against, so the two must stay identical for a tag to round-trip.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with an initial capacity of 26 for the 26 tags. It is written only in the static
     * block below and only read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Every key follows the pattern "layout/" plus the layout name plus "_0", and it is paired
      // with the resource of the same name.
      sKeys.put("layout/activity_self_service_order_affirm_0", R.layout.activity_self_service_order_affirm);
      sKeys.put("layout/activity_self_service_order_detail_0", R.layout.activity_self_service_order_detail);
      sKeys.put("layout/activity_self_service_order_main_0", R.layout.activity_self_service_order_main);
      sKeys.put("layout/activity_selfserviceorderfood_0", R.layout.activity_selfserviceorderfood);
      sKeys.put("layout/activity_selfserviceorderfood_paysucces_0", R.layout.activity_selfserviceorderfood_paysucces);
      sKeys.put("layout/activity_ssof_web_0", R.layout.activity_ssof_web);
      sKeys.put("layout/dialog_self_goods_detail_0", R.layout.dialog_self_goods_detail);
      sKeys.put("layout/item_self_service_detail_body_0", R.layout.item_self_service_detail_body);
      sKeys.put("layout/item_self_service_order_detail_foot_0", R.layout.item_self_service_order_detail_foot);
      sKeys.put("layout/item_self_service_order_detail_header_0", R.layout.item_self_service_order_detail_header);
      sKeys.put("layout/ssof_cart_item_view_0", R.layout.ssof_cart_item_view);
      sKeys.put("layout/ssof_item_goods_affirm_0", R.layout.ssof_item_goods_affirm);
      sKeys.put("layout/ssof_item_goods_title_affirm_0", R.layout.ssof_item_goods_title_affirm);
      sKeys.put("layout/ssof_item_product_0", R.layout.ssof_item_product);
      sKeys.put("layout/ssof_item_recyle_content_0", R.layout.ssof_item_recyle_content);
      sKeys.put("layout/ssof_item_revisiontitle_0", R.layout.ssof_item_revisiontitle);
      sKeys.put("layout/ssof_item_second_title_0", R.layout.ssof_item_second_title);
      sKeys.put("layout/ssof_item_second_type_0", R.layout.ssof_item_second_type);
      sKeys.put("layout/ssof_item_shopping_cart_view_0", R.layout.ssof_item_shopping_cart_view);
      sKeys.put("layout/ssof_item_update_point_0", R.layout.ssof_item_update_point);
      sKeys.put("layout/ssof_order_affirm_foot_0", R.layout.ssof_order_affirm_foot);
      sKeys.put("layout/ssof_order_affirm_head_0", R.layout.ssof_order_affirm_head);
      sKeys.put("layout/ssof_order_cancel_msg_view_0", R.layout.ssof_order_cancel_msg_view);
      sKeys.put("layout/ssof_order_cancel_view_0", R.layout.ssof_order_cancel_view);
      sKeys.put("layout/ssof_shoppingcart_view_0", R.layout.ssof_shoppingcart_view);
      sKeys.put("layout/ssof_view_title_bar_0", R.layout.ssof_view_title_bar);
    }
  }
}
