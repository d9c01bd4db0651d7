/*
 * Maps layout resources in this module to their data binding classes, checking each root view's
 * tag before building one. A static table turns each R.layout id into a local constant from 1 to
 * 5, and getDataBinder switches on that constant. getLayoutId does the reverse, from tag string to
 * layout id, and convertBrIdToString turns binding variable ids into names. collectDependencies
 * returns three more mappers: the androidx base adapters mapper and those of two other packages.
 */
package com.ixrarex.riso.supermarket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.supermarket.databinding.ActivitySupermarketGoodsListBindingImpl;
import com.ixrarex.riso.supermarket.databinding.ActivitySupermarketGoodsV2BindingImpl;
import com.ixrarex.riso.supermarket.databinding.FragmentSupermarketBindingImpl;
import com.ixrarex.riso.supermarket.databinding.FragmentSupermarketGoodsBindingImpl;
import com.ixrarex.riso.supermarket.databinding.SupermarketGoodsItemCategoryTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYSUPERMARKETGOODSLIST = 1;

  private static final int LAYOUT_ACTIVITYSUPERMARKETGOODSV2 = 2;

  private static final int LAYOUT_FRAGMENTSUPERMARKET = 3;

  private static final int LAYOUT_FRAGMENTSUPERMARKETGOODS = 4;

  private static final int LAYOUT_SUPERMARKETGOODSITEMCATEGORYTAG = 5;

  /**
   * Sized for the five layouts put into it in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supermarket_goods_list, LAYOUT_ACTIVITYSUPERMARKETGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supermarket_goods_v2, LAYOUT_ACTIVITYSUPERMARKETGOODSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supermarket, LAYOUT_FRAGMENTSUPERMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supermarket_goods, LAYOUT_FRAGMENTSUPERMARKETGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supermarket_goods_item_category_tag, LAYOUT_SUPERMARKETGOODSITEMCATEGORYTAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not in the table gives 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required because it names the exact layout file that was inflated, and each
      // case matches on it.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSUPERMARKETGOODSLIST: {
          // The tag must equal the "_0" string exactly. Any other tag, even one for another known
          // layout, throws IllegalArgumentException with the received tag rather than returning
          // null.
          if ("layout/activity_supermarket_goods_list_0".equals(tag)) {
            return new ActivitySupermarketGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supermarket_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPERMARKETGOODSV2: {
          if ("layout/activity_supermarket_goods_v2_0".equals(tag)) {
            return new ActivitySupermarketGoodsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supermarket_goods_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPERMARKET: {
          if ("layout/fragment_supermarket_0".equals(tag)) {
            return new FragmentSupermarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supermarket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPERMARKETGOODS: {
          if ("layout/fragment_supermarket_goods_0".equals(tag)) {
            return new FragmentSupermarketGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supermarket_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERMARKETGOODSITEMCATEGORYTAG: {
          if ("layout/supermarket_goods_item_category_tag_0".equals(tag)) {
            return new SupermarketGoodsItemCategoryTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for supermarket_goods_item_category_tag is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles layouts with several root views. A null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a layout in the table, a null tag throws.
      // Otherwise the empty switch matches nothing, so the method returns null.
      Object tag = views[0].getTag();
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order: the androidx base adapters mapper first, then the mappers of the two other packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is "_all" and id 1 is "selectAddressVM". No other ids are known.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "selectAddressVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so both methods must be changed
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_supermarket_goods_list_0", R.layout.activity_supermarket_goods_list);
      sKeys.put("layout/activity_supermarket_goods_v2_0", R.layout.activity_supermarket_goods_v2);
      sKeys.put("layout/fragment_supermarket_0", R.layout.fragment_supermarket);
      sKeys.put("layout/fragment_supermarket_goods_0", R.layout.fragment_supermarket_goods);
      sKeys.put("layout/supermarket_goods_item_category_tag_0", R.layout.supermarket_goods_item_category_tag);
    }
  }
}
