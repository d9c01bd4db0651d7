/*
 * Maps this module's layouts to their binding classes. The static block indexes the six layouts
 * both ways: resource id to position, and root tag to resource id. getDataBinder checks the view's
 * tag against its layout and builds the matching binding; layouts of other modules give null and
 * are left to the mappers that collectDependencies lists.
 */
package com.ixrarex.riso.comment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.comment.databinding.ActivityCommentBindingImpl;
import com.ixrarex.riso.comment.databinding.ActivityCommentSuccessBindingImpl;
import com.ixrarex.riso.comment.databinding.ActivityOrderCommentBindingImpl;
import com.ixrarex.riso.comment.databinding.ItemCameraBindingImpl;
import com.ixrarex.riso.comment.databinding.ItemOrderCommentBindingImpl;
import com.ixrarex.riso.comment.databinding.ItemPhotoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据绑定映射实现类
 **/
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Slot 0 is empty here and in LAYOUTS, so a position of 0 means not found.
   */
  private static final String[] TAGS = {null, "layout/activity_comment_0", "layout/activity_comment_success_0",
      "layout/activity_order_comment_0", "layout/item_camera_0", "layout/item_order_comment_0", "layout/item_photo_0"};

  /**
   * Must keep the same order as TAGS; position i of each names the same layout.
   */
  private static final int[] LAYOUTS = {0, R.layout.activity_comment, R.layout.activity_comment_success,
      R.layout.activity_order_comment, R.layout.item_camera, R.layout.item_order_comment, R.layout.item_photo};

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(6);

  static {
    // Starts at 1 to skip the empty slot.
    for (int i = 1; i < LAYOUTS.length; i++) {
      INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUTS[i], i);
      TAG_LOOKUP.put(TAGS[i], LAYOUTS[i]);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which the check below treats as a layout of
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: activity_comment is position 1, so its root must carry the tag
      // layout/activity_comment_0.
      if (!TAGS[localizedLayoutId].equals(tag)) {
        throw new IllegalArgumentException("The tag for " + TAGS[localizedLayoutId] + " is invalid. Received: " + tag);
      }
      switch (localizedLayoutId) {
        case 1: return new ActivityCommentBindingImpl(component, view);
        case 2: return new ActivityCommentSuccessBindingImpl(component, view);
        case 3: return new ActivityOrderCommentBindingImpl(component, view);
        case 4: return new ItemCameraBindingImpl(component, view);
        case 5: return new ItemOrderCommentBindingImpl(component, view);
        // Position 6 lands in default and builds the item_photo binding; the lookup gives no
        // position above 6.
        default: return new ItemPhotoBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This module handles no view-array form, so it always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    Integer tmpVal = tag == null ? null : TAG_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no name.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters plus two more mappers from other packages; these are asked for the layouts
    // this mapper returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the names table is built only when a BR id is first converted.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.commentGoods, "commentGoods");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
    }
  }
}
