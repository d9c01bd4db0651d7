/*
 * Maps three address-manager layouts to their generated binding classes. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before building the binding. getLayoutId does the reverse lookup, from tag string to
 * resource id, and convertBrIdToString maps property ids to names. collectDependencies lists the
 * mappers of the modules this one depends on.
 */
package com.prinotix.riso.addrmanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.addrmanager.databinding.ActivityAddrManagerListBindingImpl;
import com.prinotix.riso.addrmanager.databinding.ActivityAddrManagerUpdateBindingImpl;
import com.prinotix.riso.addrmanager.databinding.AddrmanagerItemAddrViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYADDRMANAGERLIST = 1;

  private static final int LAYOUT_ACTIVITYADDRMANAGERUPDATE = 2;

  private static final int LAYOUT_ADDRMANAGERITEMADDRVIEW = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addr_manager_list, LAYOUT_ACTIVITYADDRMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addr_manager_update, LAYOUT_ACTIVITYADDRMANAGERUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addrmanager_item_addr_view, LAYOUT_ADDRMANAGERITEMADDRVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, which skips the whole block and ends in a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view must carry its tag; without one no binding class can be chosen, so this
      // fails hard rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must match the exact layout string with its _0 suffix. A view inflated from a
      // different layout reaches the IllegalArgumentException instead.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRMANAGERLIST: {
          if ("layout/activity_addr_manager_list_0".equals(tag)) {
            return new ActivityAddrManagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addr_manager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRMANAGERUPDATE: {
          if ("layout/activity_addr_manager_update_0".equals(tag)) {
            return new ActivityAddrManagerUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addr_manager_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRMANAGERITEMADDRVIEW: {
          if ("layout/addrmanager_item_addr_view_0".equals(tag)) {
            return new AddrmanagerItemAddrViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addrmanager_item_addr_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this module has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the variant for layouts with several root views. A null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. On every path that does not throw, the result is
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the table gives a null Integer, which is turned into 0 instead of being
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so unknown ids produce null.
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

  private static class InnerBrLookup {
    /**
     * Keys 0 to 3 name the binding properties, with 0 mapped to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressBean");
      sKeys.put(2, "selectAddressVM");
      sKeys.put(3, "updateVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so a tag resolved here leads
     * back to the matching case there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_addr_manager_list_0", R.layout.activity_addr_manager_list);
      sKeys.put("layout/activity_addr_manager_update_0", R.layout.activity_addr_manager_update);
      sKeys.put("layout/addrmanager_item_addr_view_0", R.layout.addrmanager_item_addr_view);
    }
  }
}
