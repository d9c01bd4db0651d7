/*
 * Maps layout resource ids and view tags to the binding classes of six shopping-cart layouts. A
 * static table turns each layout id into a case number from 1 to 6, and getDataBinder uses that
 * number to check the root view's tag before building the matching binding. getLayoutId goes the
 * other way, from tag string to layout id, and convertBrIdToString turns a small integer id into a
 * name.
 */
package com.ixrarex.riso.shoppingcart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.shoppingcart.databinding.FragmentShoppingcartBindingImpl;
import com.ixrarex.riso.shoppingcart.databinding.ShoppingcartItemDiscountBindingImpl;
import com.ixrarex.riso.shoppingcart.databinding.ShoppingcartItemGeneralBindingImpl;
import com.ixrarex.riso.shoppingcart.databinding.ShoppingcartItemUpdataCartNumberBindingImpl;
import com.ixrarex.riso.shoppingcart.databinding.ShoppingcartOtherPromotionBindingImpl;
import com.ixrarex.riso.shoppingcart.databinding.ShoppingcartViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for exactly the six layouts put in the static block below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

  static {
    // Case numbers start at 1 so they never collide with the 0 that SparseIntArray.get returns for
    // a missing key.
    layoutIdMap.put(R.layout.fragment_shoppingcart, 1);
    layoutIdMap.put(R.layout.shoppingcart_item_discount, 2);
    layoutIdMap.put(R.layout.shoppingcart_item_general, 3);
    layoutIdMap.put(R.layout.shoppingcart_item_updata_cart_number, 4);
    layoutIdMap.put(R.layout.shoppingcart_other_promotion, 5);
    layoutIdMap.put(R.layout.shoppingcart_view_empty, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 and falls through to the null return; the id of
    // shoppingcart_item_general yields 3 and reaches case 3.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root view with no tag is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag its layout is registered under in InnerLayoutIdLookup; any
      // other tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_shoppingcart_0".equals(tag)) {
            return new FragmentShoppingcartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shoppingcart is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/shoppingcart_item_discount_0".equals(tag)) {
            return new ShoppingcartItemDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shoppingcart_item_discount is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/shoppingcart_item_general_0".equals(tag)) {
            return new ShoppingcartItemGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shoppingcart_item_general is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/shoppingcart_item_updata_cart_number_0".equals(tag)) {
            return new ShoppingcartItemUpdataCartNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shoppingcart_item_updata_cart_number is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/shoppingcart_other_promotion_0".equals(tag)) {
            return new ShoppingcartOtherPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shoppingcart_other_promotion is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/shoppingcart_view_empty_0".equals(tag)) {
            return new ShoppingcartViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shoppingcart_view_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from layoutIdMap.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only the first view's tag is checked, and only for a layout id found in layoutIdMap.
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
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    // An unregistered tag also gives 0, and the null check keeps a null Integer from being
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for any id outside 0 to 3.
    return InnerBrLookup.brNameById.get(id);
  }

  /**
   * As a nested class, its table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNameById = new SparseArray<String>(4);

    static {
      brNameById.put(0, "_all");
      brNameById.put(1, "selectAddressVM");
      brNameById.put(2, "shoppingcartItemVM");
      brNameById.put(3, "shoppingcartVM");
    }
  }

  /**
   * Built on the first getLayoutId call with a non-null tag; each tag ends in _0 and maps to a
   * layout id that layoutIdMap also keys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(6);

    static {
      layoutIdByTag.put("layout/fragment_shoppingcart_0", com.ixrarex.riso.shoppingcart.R.layout.fragment_shoppingcart);
      layoutIdByTag.put("layout/shoppingcart_item_discount_0", com.ixrarex.riso.shoppingcart.R.layout.shoppingcart_item_discount);
      layoutIdByTag.put("layout/shoppingcart_item_general_0", com.ixrarex.riso.shoppingcart.R.layout.shoppingcart_item_general);
      layoutIdByTag.put("layout/shoppingcart_item_updata_cart_number_0", com.ixrarex.riso.shoppingcart.R.layout.shoppingcart_item_updata_cart_number);
      layoutIdByTag.put("layout/shoppingcart_other_promotion_0", com.ixrarex.riso.shoppingcart.R.layout.shoppingcart_other_promotion);
      layoutIdByTag.put("layout/shoppingcart_view_empty_0", com.ixrarex.riso.shoppingcart.R.layout.shoppingcart_view_empty);
    }
  }
}
