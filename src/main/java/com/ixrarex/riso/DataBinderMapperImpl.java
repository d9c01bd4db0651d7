/*
 * Resolves this module's data-binding layouts. A static table turns an Android layout resource id
 * into a local number from 1 to 26. getDataBinder switches on that number, checks the root view's
 * tag against the expected "layout/<name>_0" string, and constructs the matching generated binding
 * class. Two lazily built tables answer the reverse questions: tag string to layout id, and
 * numeric BR id to variable name. Layouts from other modules are not handled here;
 * collectDependencies returns the mappers for those modules so the data binding runtime can
 * consult them too.
 */
package com.ixrarex.riso;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.databinding.ActivityHomeBindingImpl;
import com.ixrarex.riso.databinding.ActivitySelectedTopicsListBindingImpl;
import com.ixrarex.riso.databinding.FragmentHomeBindingImpl;
import com.ixrarex.riso.databinding.FragmentHomePageBindingImpl;
import com.ixrarex.riso.databinding.FragmentTypeBindingImpl;
import com.ixrarex.riso.databinding.HomeChefremoendViewBindingImpl;
import com.ixrarex.riso.databinding.HomeEverydayRecommendBindingImpl;
import com.ixrarex.riso.databinding.HomeFinetreanViewBindingImpl;
import com.ixrarex.riso.databinding.HomeGoodsListHeadViewBindingImpl;
import com.ixrarex.riso.databinding.HomeItemGooslistBindingImpl;
import com.ixrarex.riso.databinding.HomeItemHeadFunctionViewBindingImpl;
import com.ixrarex.riso.databinding.HomeItemSelectedTpoics3ViewBindingImpl;
import com.ixrarex.riso.databinding.HomeItemSelectedTpoicsViewBindingImpl;
import com.ixrarex.riso.databinding.HomeItemStoreActivityViewBindingImpl;
import com.ixrarex.riso.databinding.HomeItemViewBindingImpl;
import com.ixrarex.riso.databinding.HomeRecommendTodayViewBindingImpl;
import com.ixrarex.riso.databinding.HomeSelectedTpoicsViewBindingImpl;
import com.ixrarex.riso.databinding.HomeStoreActivityViewBindingImpl;
import com.ixrarex.riso.databinding.ItemHomeHeadBindingImpl;
import com.ixrarex.riso.databinding.ItemListChefAllloadingBindingImpl;
import com.ixrarex.riso.databinding.ItemListChefremoendViewBindingImpl;
import com.ixrarex.riso.databinding.ItemListFineteaViewBindingImpl;
import com.ixrarex.riso.databinding.ItemListRecommedTodayViewBindingImpl;
import com.ixrarex.riso.databinding.ItemListRecommendBindingImpl;
import com.ixrarex.riso.databinding.NavigationTabbarBindingImpl;
import com.ixrarex.riso.databinding.TypeItemProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means changing five places in step: a new LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, an entry in InnerLayoutIdLookup, and
 * the import of the binding class. The tag literal in the case and the map key must be the
 * identical string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 26. This matters because 0 is what
   * SparseIntArray returns for an unknown key, and getDataBinder treats any value not above 0 as a
   * layout that is not local.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYSELECTEDTOPICSLIST = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 4;

  private static final int LAYOUT_FRAGMENTTYPE = 5;

  private static final int LAYOUT_HOMECHEFREMOENDVIEW = 6;

  private static final int LAYOUT_HOMEEVERYDAYRECOMMEND = 7;

  private static final int LAYOUT_HOMEFINETREANVIEW = 8;

  private static final int LAYOUT_HOMEGOODSLISTHEADVIEW = 9;

  private static final int LAYOUT_HOMEITEMGOOSLIST = 10;

  private static final int LAYOUT_HOMEITEMHEADFUNCTIONVIEW = 11;

  private static final int LAYOUT_HOMEITEMSELECTEDTPOICS3VIEW = 12;

  private static final int LAYOUT_HOMEITEMSELECTEDTPOICSVIEW = 13;

  private static final int LAYOUT_HOMEITEMSTOREACTIVITYVIEW = 14;

  private static final int LAYOUT_HOMEITEMVIEW = 15;

  private static final int LAYOUT_HOMERECOMMENDTODAYVIEW = 16;

  private static final int LAYOUT_HOMESELECTEDTPOICSVIEW = 17;

  private static final int LAYOUT_HOMESTOREACTIVITYVIEW = 18;

  private static final int LAYOUT_ITEMHOMEHEAD = 19;

  private static final int LAYOUT_ITEMLISTCHEFALLLOADING = 20;

  private static final int LAYOUT_ITEMLISTCHEFREMOENDVIEW = 21;

  private static final int LAYOUT_ITEMLISTFINETEAVIEW = 22;

  private static final int LAYOUT_ITEMLISTRECOMMEDTODAYVIEW = 23;

  private static final int LAYOUT_ITEMLISTRECOMMEND = 24;

  private static final int LAYOUT_NAVIGATIONTABBAR = 25;

  private static final int LAYOUT_TYPEITEMPRODUCT = 26;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants; the capacity of 26 equals
   * the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filled once during class initialization, so the table is complete before any getDataBinder
    // call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selected_topics_list, LAYOUT_ACTIVITYSELECTEDTOPICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type, LAYOUT_FRAGMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_chefremoend_view, LAYOUT_HOMECHEFREMOENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_everyday_recommend, LAYOUT_HOMEEVERYDAYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_finetrean_view, LAYOUT_HOMEFINETREANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_goods_list_head_view, LAYOUT_HOMEGOODSLISTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_gooslist, LAYOUT_HOMEITEMGOOSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_head_function_view, LAYOUT_HOMEITEMHEADFUNCTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_selected_tpoics_3_view, LAYOUT_HOMEITEMSELECTEDTPOICS3VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_selected_tpoics_view, LAYOUT_HOMEITEMSELECTEDTPOICSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_store_activity_view, LAYOUT_HOMEITEMSTOREACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_view, LAYOUT_HOMEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_recommend_today_view, LAYOUT_HOMERECOMMENDTODAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_selected_tpoics_view, LAYOUT_HOMESELECTEDTPOICSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_store_activity_view, LAYOUT_HOMESTOREACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_head, LAYOUT_ITEMHOMEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_chef_allloading, LAYOUT_ITEMLISTCHEFALLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_chefremoend_view, LAYOUT_ITEMLISTCHEFREMOENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_finetea_view, LAYOUT_ITEMLISTFINETEAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_recommed_today_view, LAYOUT_ITEMLISTRECOMMEDTODAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_recommend, LAYOUT_ITEMLISTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_tabbar, LAYOUT_NAVIGATIONTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.type_item_product, LAYOUT_TYPEITEMPRODUCT);
  }

  /**
   * Builds the generated binding for a single root view. A layout id outside this module returns
   * null, and a local layout with a missing or wrong tag throws. A matching tag returns a new
   * binding built from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table, such as a layout from another module, SparseIntArray.get
    // yields 0, so this method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test identifies local layouts because every stored value lies between 1 and 26, and
    // no negative value is ever stored.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A local layout whose root has no tag cannot be matched to a binding class, so this fails
      // fast with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws IllegalArgumentException
      // naming the layout and the tag received. For example, layoutId R.layout.fragment_type gives
      // local 5, which is LAYOUT_FRAGMENTTYPE. The tag "layout/fragment_type_0" then returns a new
      // FragmentTypeBindingImpl, while a tag such as "layout/fragment_type_1" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // equals is called on the literal rather than on the tag, so a tag that is not a String
          // fails the comparison and reaches the throw below without a ClassCastException.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // Reached when the tag is non-null but differs from the expected string; the message
          // includes the tag that arrived, so the log shows what the root actually carried.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEDTOPICSLIST: {
          if ("layout/activity_selected_topics_list_0".equals(tag)) {
            return new ActivitySelectedTopicsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selected_topics_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPE: {
          if ("layout/fragment_type_0".equals(tag)) {
            return new FragmentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECHEFREMOENDVIEW: {
          if ("layout/home_chefremoend_view_0".equals(tag)) {
            return new HomeChefremoendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_chefremoend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEEVERYDAYRECOMMEND: {
          if ("layout/home_everyday_recommend_0".equals(tag)) {
            return new HomeEverydayRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_everyday_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFINETREANVIEW: {
          if ("layout/home_finetrean_view_0".equals(tag)) {
            return new HomeFinetreanViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_finetrean_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEGOODSLISTHEADVIEW: {
          if ("layout/home_goods_list_head_view_0".equals(tag)) {
            return new HomeGoodsListHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_goods_list_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMGOOSLIST: {
          if ("layout/home_item_gooslist_0".equals(tag)) {
            return new HomeItemGooslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_gooslist is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMHEADFUNCTIONVIEW: {
          if ("layout/home_item_head_function_view_0".equals(tag)) {
            return new HomeItemHeadFunctionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_head_function_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMSELECTEDTPOICS3VIEW: {
          if ("layout/home_item_selected_tpoics_3_view_0".equals(tag)) {
            return new HomeItemSelectedTpoics3ViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_selected_tpoics_3_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMSELECTEDTPOICSVIEW: {
          if ("layout/home_item_selected_tpoics_view_0".equals(tag)) {
            return new HomeItemSelectedTpoicsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_selected_tpoics_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMSTOREACTIVITYVIEW: {
          if ("layout/home_item_store_activity_view_0".equals(tag)) {
            return new HomeItemStoreActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_store_activity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMVIEW: {
          if ("layout/home_item_view_0".equals(tag)) {
            return new HomeItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMERECOMMENDTODAYVIEW: {
          if ("layout/home_recommend_today_view_0".equals(tag)) {
            return new HomeRecommendTodayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_recommend_today_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESELECTEDTPOICSVIEW: {
          if ("layout/home_selected_tpoics_view_0".equals(tag)) {
            return new HomeSelectedTpoicsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_selected_tpoics_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESTOREACTIVITYVIEW: {
          if ("layout/home_store_activity_view_0".equals(tag)) {
            return new HomeStoreActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_store_activity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEAD: {
          if ("layout/item_home_head_0".equals(tag)) {
            return new ItemHomeHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCHEFALLLOADING: {
          if ("layout/item_list_chef_allloading_0".equals(tag)) {
            return new ItemListChefAllloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_chef_allloading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCHEFREMOENDVIEW: {
          if ("layout/item_list_chefremoend_view_0".equals(tag)) {
            return new ItemListChefremoendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_chefremoend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTFINETEAVIEW: {
          if ("layout/item_list_finetea_view_0".equals(tag)) {
            return new ItemListFineteaViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_finetea_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTRECOMMEDTODAYVIEW: {
          if ("layout/item_list_recommed_today_view_0".equals(tag)) {
            return new ItemListRecommedTodayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_recommed_today_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTRECOMMEND: {
          if ("layout/item_list_recommend_0".equals(tag)) {
            return new ItemListRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONTABBAR: {
          if ("layout/navigation_tabbar_0".equals(tag)) {
            return new NavigationTabbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_tabbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TYPEITEMPRODUCT: {
          if ("layout/type_item_product_0".equals(tag)) {
            return new TypeItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for type_item_product is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case for a
    // local layout either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views, with the tag taken from the first
   * view. A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-number lookup as the single-view method; 0 means the layout is not one of this
    // module's 26.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so a local layout with a tagged first view falls through to
      // return null. An untagged first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, returning 0 for a null tag or an unknown
   * tag. For example, "layout/fragment_type_0" gives R.layout.fragment_type and
   * "layout/fragment_type" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that nested holder class, so its
    // 26-entry map is built on the first call, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 before unboxing, so an unknown tag never
    // causes a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its variable name through InnerBrLookup. Ids 0 to 26 are known; for example, 5
   * gives "cash" and 0 gives "_all". Any other id returns null, because SparseArray.get returns
   * null for a missing key. The first call also initializes the holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call with sixteen mappers: the library's base adapters mapper,
   * fourteen module mappers under two package roots, and one from a third root. The initial
   * capacity of 15 is only a starting size, and the ArrayList grows to fit.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.comment.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.coupon.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.food.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.mine.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.mobilecash.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.payment.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.scanbuy.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.selfserviceorderfood.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.shoppingcart.DataBinderMapperImpl());
    result.add(new com.ixrarex.riso.supermarket.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.addrmanager.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.gooddetail.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.ordercenter.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id-to-name table. As a nested static class it is initialized only when first
   * touched, which happens from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 27 covers ids 0 through 26, which are consecutive. Putting the same id twice would
     * keep only the later name, so each new name needs an id of its own.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is the "_all" entry; every named variable gets an id from 1 up.
      sKeys.put(0, "_all");
      sKeys.put(1, "CouponBean");
      sKeys.put(2, "ProductBean");
      sKeys.put(3, "activity");
      sKeys.put(4, "addressBean");
      sKeys.put(5, "cash");
      sKeys.put(6, "check");
      sKeys.put(7, "coupon");
      sKeys.put(8, "couponBean");
      sKeys.put(9, "deliveryRangeItemVM");
      sKeys.put(10, "goods");
      sKeys.put(11, "goodsDetail");
      sKeys.put(12, "goodsDetailMaterialVM");
      sKeys.put(13, "goodsDetailVM");
      sKeys.put(14, "materialCartVM");
      sKeys.put(15, "orderAffirmVM");
      sKeys.put(16, "orderDetail");
      sKeys.put(17, "orderDetailVM");
      sKeys.put(18, "orderInvoiceVM");
      sKeys.put(19, "orderResultSuccessVM");
      sKeys.put(20, "outOfStockItemBean");
      sKeys.put(21, "select");
      sKeys.put(22, "selectAddressVM");
      sKeys.put(23, "selectItem");
      sKeys.put(24, "shoppingcartItemVM");
      sKeys.put(25, "shoppingcartVM");
      sKeys.put(26, "updateVM");
    }
  }

  /**
   * Holder for the tag-to-layout-id map read by getLayoutId; like InnerBrLookup, it is built only
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that the getDataBinder cases compare against,
     * one per LAYOUT_ constant, 26 in all.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
      // resolved by getLayoutId leads back to the case that accepts that tag in getDataBinder.
      sKeys.put("layout/activity_home_0", com.ixrarex.riso.R.layout.activity_home);
      sKeys.put("layout/activity_selected_topics_list_0", com.ixrarex.riso.R.layout.activity_selected_topics_list);
      sKeys.put("layout/fragment_home_0", com.ixrarex.riso.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_page_0", com.ixrarex.riso.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_type_0", com.ixrarex.riso.R.layout.fragment_type);
      sKeys.put("layout/home_chefremoend_view_0", com.ixrarex.riso.R.layout.home_chefremoend_view);
      sKeys.put("layout/home_everyday_recommend_0", com.ixrarex.riso.R.layout.home_everyday_recommend);
      sKeys.put("layout/home_finetrean_view_0", com.ixrarex.riso.R.layout.home_finetrean_view);
      sKeys.put("layout/home_goods_list_head_view_0", com.ixrarex.riso.R.layout.home_goods_list_head_view);
      sKeys.put("layout/home_item_gooslist_0", com.ixrarex.riso.R.layout.home_item_gooslist);
      sKeys.put("layout/home_item_head_function_view_0", com.ixrarex.riso.R.layout.home_item_head_function_view);
      sKeys.put("layout/home_item_selected_tpoics_3_view_0", com.ixrarex.riso.R.layout.home_item_selected_tpoics_3_view);
      sKeys.put("layout/home_item_selected_tpoics_view_0", com.ixrarex.riso.R.layout.home_item_selected_tpoics_view);
      sKeys.put("layout/home_item_store_activity_view_0", com.ixrarex.riso.R.layout.home_item_store_activity_view);
      sKeys.put("layout/home_item_view_0", com.ixrarex.riso.R.layout.home_item_view);
      sKeys.put("layout/home_recommend_today_view_0", com.ixrarex.riso.R.layout.home_recommend_today_view);
      sKeys.put("layout/home_selected_tpoics_view_0", com.ixrarex.riso.R.layout.home_selected_tpoics_view);
      sKeys.put("layout/home_store_activity_view_0", com.ixrarex.riso.R.layout.home_store_activity_view);
      sKeys.put("layout/item_home_head_0", com.ixrarex.riso.R.layout.item_home_head);
      sKeys.put("layout/item_list_chef_allloading_0", com.ixrarex.riso.R.layout.item_list_chef_allloading);
      sKeys.put("layout/item_list_chefremoend_view_0", com.ixrarex.riso.R.layout.item_list_chefremoend_view);
      sKeys.put("layout/item_list_finetea_view_0", com.ixrarex.riso.R.layout.item_list_finetea_view);
      sKeys.put("layout/item_list_recommed_today_view_0", com.ixrarex.riso.R.layout.item_list_recommed_today_view);
      sKeys.put("layout/item_list_recommend_0", com.ixrarex.riso.R.layout.item_list_recommend);
      sKeys.put("layout/navigation_tabbar_0", com.ixrarex.riso.R.layout.navigation_tabbar);
      sKeys.put("layout/type_item_product_0", com.ixrarex.riso.R.layout.type_item_product);
    }
  }
}
