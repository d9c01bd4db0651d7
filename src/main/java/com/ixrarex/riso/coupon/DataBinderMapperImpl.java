/*
 * Turns coupon layout roots into their generated binding objects, and converts between layout ids,
 * view tags and property names. getDataBinder looks a layout resource id up in layoutIds to get an
 * index from 1 to 6. It then checks that the root view's tag equals the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId goes the other way, from a tag string to a
 * layout id, and convertBrIdToString reads names from a nested holder. Both holders are
 * initialised only on first use, as with any nested static class. collectDependencies lists the
 * mappers of three other modules alongside this one.
 */
package com.ixrarex.riso.coupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.coupon.databinding.ActivityCouponBindingImpl;
import com.ixrarex.riso.coupon.databinding.CouponItemListBindingImpl;
import com.ixrarex.riso.coupon.databinding.CouponPopupViewBindingImpl;
import com.ixrarex.riso.coupon.databinding.ItemCouponBindingImpl;
import com.ixrarex.riso.coupon.databinding.ItemCouponV2BindingImpl;
import com.ixrarex.riso.coupon.databinding.ItemCouponV3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binding index used in getDataBinder
  private static final SparseIntArray layoutIds = new SparseIntArray(6);
  
  static {
    // The values 1 to 6 must match the case labels in getDataBinder; 0 is left unused because
    // SparseIntArray.get returns 0 for a missing key.
    layoutIds.put(R.layout.activity_coupon, 1);
    layoutIds.put(R.layout.coupon_item_list, 2);
    layoutIds.put(R.layout.coupon_popup_view, 3);
    layoutIds.put(R.layout.item_coupon, 4);
    layoutIds.put(R.layout.item_coupon_v2, 5);
    layoutIds.put(R.layout.item_coupon_v3, 6);
  }
  
  /**
   * Builds a new list on each call; the capacity of 3 matches the three mappers added below.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(3);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    arrayList.add(new com.bl.riso.DataBinderMapperImpl());
    return arrayList;
  }
  
  public String convertBrIdToString(int id) {
    // Ids 0 to 4 have names in brNames; any other id makes SparseArray.get return null.
    return InnerBrLookup.brNames.get(id);
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layout id yields 0, so the test below lets the method fall through to the final
    // null return.
    int index = layoutIds.get(layoutId);
    if (index > 0) {
      Object tag = view.getTag();
      // A missing tag is rejected before the switch, so a null tag never reaches the string
      // comparisons.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      switch (index) {
        case 1:
          // Each case rejects a root whose tag belongs to another layout; for example, passing
          // activity_coupon's id with a view tagged "layout/item_coupon_0" throws
          // IllegalArgumentException.
          if (!"layout/activity_coupon_0".equals(tag))
            throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag); 
          return new ActivityCouponBindingImpl(component, view);
        case 2:
          if (!"layout/coupon_item_list_0".equals(tag))
            throw new IllegalArgumentException("The tag for coupon_item_list is invalid. Received: " + tag); 
          return new CouponItemListBindingImpl(component, view);
        case 3:
          if (!"layout/coupon_popup_view_0".equals(tag))
            throw new IllegalArgumentException("The tag for coupon_popup_view is invalid. Received: " + tag); 
          return new CouponPopupViewBindingImpl(component, view);
        case 4:
          if (!"layout/item_coupon_0".equals(tag))
            throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag); 
          return new ItemCouponBindingImpl(component, view);
        case 5:
          if (!"layout/item_coupon_v2_0".equals(tag))
            throw new IllegalArgumentException("The tag for item_coupon_v2 is invalid. Received: " + tag); 
          return new ItemCouponV2BindingImpl(component, view);
        case 6:
          if (!"layout/item_coupon_v3_0".equals(tag))
            throw new IllegalArgumentException("The tag for item_coupon_v3 is invalid. Received: " + tag); 
          return new ItemCouponV3BindingImpl(component, view);
        default:
          break;
      } 
    } 
    return null;
  }
  
  /**
   * None of the six layouts is built from several roots, so this overload always returns null. It
   * only throws when the array is non-empty, the layout id is known and the first view has no tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  public int getLayoutId(String tag) {
    int layoutId = 0;
    // A null tag returns 0 before the map is touched, and an unknown tag also ends as 0 because
    // the lookup gives null.
    if (tag == null)
      return 0; 
    Integer integer = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    if (integer != null)
      layoutId = integer.intValue(); 
    return layoutId;
  }
  
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(5);
    
    static {
      // Indexes 0 to 4 are the only ids convertBrIdToString can name.
      brNames.put(0, "_all");
      brNames.put(1, "check");
      brNames.put(2, "coupon");
      brNames.put(3, "couponBean");
      brNames.put(4, "selectAddressVM");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(6);
    
    static {
      // The keys are the same tag strings getDataBinder checks, so getLayoutId reverses the check
      // for each of the six layouts.
      layoutIdByTag.put("layout/activity_coupon_0", Integer.valueOf(R.layout.activity_coupon));
      layoutIdByTag.put("layout/coupon_item_list_0", Integer.valueOf(R.layout.coupon_item_list));
      layoutIdByTag.put("layout/coupon_popup_view_0", Integer.valueOf(R.layout.coupon_popup_view));
      layoutIdByTag.put("layout/item_coupon_0", Integer.valueOf(R.layout.item_coupon));
      layoutIdByTag.put("layout/item_coupon_v2_0", Integer.valueOf(R.layout.item_coupon_v2));
      layoutIdByTag.put("layout/item_coupon_v3_0", Integer.valueOf(R.layout.item_coupon_v3));
    }
  }
}
