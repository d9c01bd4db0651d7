/*
 * Resolves this module's layout resource ids to binding classes for the androidx data-binding
 * framework. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * number, the root view's tag is compared with the exact string expected for that layout, and only
 * a match constructs the binding class. getLayoutId goes the other way, from tag string back to
 * resource id, and convertBrIdToString turns variable ids into names. Ids this class does not know
 * give null, 0 or a null name, and collectDependencies lists three further mappers the framework
 * can also consult.
 */
package com.prinotix.riso.gooddetail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailBindingImpl;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailEvaluateBindingImpl;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailEvaluteMoreBindingImpl;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailMaterialBindingImpl;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailStepBindingImpl;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailStepMoreBindingImpl;
import com.prinotix.riso.gooddetail.databinding.ActivityStandardProductDetailBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemDetailFootBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemDetailHeadBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemDetailMaterialBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemDetailStepBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemMaterialListFootBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemMaterialListOtherBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemStandardDetailEvaluateBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemStandardDetailFootBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemStandardDetailHeadBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdItemStandardDetailProductBindingImpl;
import com.prinotix.riso.gooddetail.databinding.GdSpecificationParameterViewBindingImpl;
import com.prinotix.riso.gooddetail.databinding.ViewEvaluateItemV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据绑定映射实现类
 **/
 public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; 0
   * therefore means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 1;

  private static final int LAYOUT_ACTIVITYGOODSDETAILEVALUATE = 2;

  private static final int LAYOUT_ACTIVITYGOODSDETAILEVALUTEMORE = 3;

  private static final int LAYOUT_ACTIVITYGOODSDETAILMATERIAL = 4;

  private static final int LAYOUT_ACTIVITYGOODSDETAILSTEP = 5;

  private static final int LAYOUT_ACTIVITYGOODSDETAILSTEPMORE = 6;

  private static final int LAYOUT_ACTIVITYSTANDARDPRODUCTDETAIL = 7;

  private static final int LAYOUT_GDITEMDETAILFOOT = 8;

  private static final int LAYOUT_GDITEMDETAILHEAD = 9;

  private static final int LAYOUT_GDITEMDETAILMATERIAL = 10;

  private static final int LAYOUT_GDITEMDETAILSTEP = 11;

  private static final int LAYOUT_GDITEMMATERIALLISTFOOT = 12;

  private static final int LAYOUT_GDITEMMATERIALLISTOTHER = 13;

  private static final int LAYOUT_GDITEMSTANDARDDETAILEVALUATE = 14;

  private static final int LAYOUT_GDITEMSTANDARDDETAILFOOT = 15;

  private static final int LAYOUT_GDITEMSTANDARDDETAILHEAD = 16;

  private static final int LAYOUT_GDITEMSTANDARDDETAILPRODUCT = 17;

  private static final int LAYOUT_GDSPECIFICATIONPARAMETERVIEW = 18;

  private static final int LAYOUT_VIEWEVALUATEITEMV2 = 19;

  /**
   * Capacity 19 matches the nineteen entries added in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put links a resource id to its local number; a layout added here also needs a case in
    // getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_evaluate, LAYOUT_ACTIVITYGOODSDETAILEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_evalute_more, LAYOUT_ACTIVITYGOODSDETAILEVALUTEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_material, LAYOUT_ACTIVITYGOODSDETAILMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_step, LAYOUT_ACTIVITYGOODSDETAILSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_step_more, LAYOUT_ACTIVITYGOODSDETAILSTEPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.activity_standard_product_detail, LAYOUT_ACTIVITYSTANDARDPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_detail_foot, LAYOUT_GDITEMDETAILFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_detail_head, LAYOUT_GDITEMDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_detail_material, LAYOUT_GDITEMDETAILMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_detail_step, LAYOUT_GDITEMDETAILSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_material_list_foot, LAYOUT_GDITEMMATERIALLISTFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_material_list_other, LAYOUT_GDITEMMATERIALLISTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_standard_detail_evaluate, LAYOUT_GDITEMSTANDARDDETAILEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_standard_detail_foot, LAYOUT_GDITEMSTANDARDDETAILFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_standard_detail_head, LAYOUT_GDITEMSTANDARDDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_item_standard_detail_product, LAYOUT_GDITEMSTANDARDDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.gd_specification_parameter_view, LAYOUT_GDSPECIFICATIONPARAMETERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinotix.riso.gooddetail.R.layout.view_evaluate_item_v2, LAYOUT_VIEWEVALUATEITEMV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 and skip straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the inflated view belongs to the expected layout, so a
      // missing tag throws instead of returning a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the tag exactly; for example layout activity_goods_detail with tag
      // "layout/activity_goods_detail_0" builds ActivityGoodsDetailBindingImpl, while any other
      // tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILEVALUATE: {
          if ("layout/activity_goods_detail_evaluate_0".equals(tag)) {
            return new ActivityGoodsDetailEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILEVALUTEMORE: {
          if ("layout/activity_goods_detail_evalute_more_0".equals(tag)) {
            return new ActivityGoodsDetailEvaluteMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail_evalute_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILMATERIAL: {
          if ("layout/activity_goods_detail_material_0".equals(tag)) {
            return new ActivityGoodsDetailMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILSTEP: {
          if ("layout/activity_goods_detail_step_0".equals(tag)) {
            return new ActivityGoodsDetailStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILSTEPMORE: {
          if ("layout/activity_goods_detail_step_more_0".equals(tag)) {
            return new ActivityGoodsDetailStepMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail_step_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTANDARDPRODUCTDETAIL: {
          if ("layout/activity_standard_product_detail_0".equals(tag)) {
            return new ActivityStandardProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_standard_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMDETAILFOOT: {
          if ("layout/gd_item_detail_foot_0".equals(tag)) {
            return new GdItemDetailFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_detail_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMDETAILHEAD: {
          if ("layout/gd_item_detail_head_0".equals(tag)) {
            return new GdItemDetailHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_detail_head is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMDETAILMATERIAL: {
          if ("layout/gd_item_detail_material_0".equals(tag)) {
            return new GdItemDetailMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_detail_material is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMDETAILSTEP: {
          if ("layout/gd_item_detail_step_0".equals(tag)) {
            return new GdItemDetailStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_detail_step is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMMATERIALLISTFOOT: {
          if ("layout/gd_item_material_list_foot_0".equals(tag)) {
            return new GdItemMaterialListFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_material_list_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMMATERIALLISTOTHER: {
          if ("layout/gd_item_material_list_other_0".equals(tag)) {
            return new GdItemMaterialListOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_material_list_other is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMSTANDARDDETAILEVALUATE: {
          if ("layout/gd_item_standard_detail_evaluate_0".equals(tag)) {
            return new GdItemStandardDetailEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_standard_detail_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMSTANDARDDETAILFOOT: {
          if ("layout/gd_item_standard_detail_foot_0".equals(tag)) {
            return new GdItemStandardDetailFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_standard_detail_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMSTANDARDDETAILHEAD: {
          if ("layout/gd_item_standard_detail_head_0".equals(tag)) {
            return new GdItemStandardDetailHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_standard_detail_head is invalid. Received: " + tag);
        }
        case  LAYOUT_GDITEMSTANDARDDETAILPRODUCT: {
          if ("layout/gd_item_standard_detail_product_0".equals(tag)) {
            return new GdItemStandardDetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_item_standard_detail_product is invalid. Received: " + tag);
        }
        case  LAYOUT_GDSPECIFICATIONPARAMETERVIEW: {
          if ("layout/gd_specification_parameter_view_0".equals(tag)) {
            return new GdSpecificationParameterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gd_specification_parameter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEVALUATEITEMV2: {
          if ("layout/view_evaluate_item_v2_0".equals(tag)) {
            return new ViewEvaluateItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_evaluate_item_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup; a known id either returns a binding or
    // throws inside the switch.
    return null;
  }

  /**
   * Multi-view variant: null or empty arrays return null, and only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout an untagged first view throws; otherwise every id, known or not, ends in
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: for example "layout/gd_item_detail_foot_0" returns
   * R.layout.gd_item_detail_foot, and a null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap lookup gives null for unknown tags, which the next line turns into 0 rather than
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so unknown ids give null; for example 2 gives
   * "goodsDetailVM".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added; a new module dependency with its own bindings
    // would be added to this list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinotix.riso.common.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable ids 0 to 4 mapped to names; capacity 5 matches the five puts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", the name used for the catch-all variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsDetailMaterialVM");
      sKeys.put(2, "goodsDetailVM");
      sKeys.put(3, "materialCartVM");
      sKeys.put(4, "selectAddressVM");
    }
  }

  /**
   * Its keys must match the tag strings compared in getDataBinder character for character, or
   * getLayoutId and getDataBinder disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 19 matches the nineteen layouts registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_goods_detail_0", com.prinotix.riso.gooddetail.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_detail_evaluate_0", com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_evaluate);
      sKeys.put("layout/activity_goods_detail_evalute_more_0", com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_evalute_more);
      sKeys.put("layout/activity_goods_detail_material_0", com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_material);
      sKeys.put("layout/activity_goods_detail_step_0", com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_step);
      sKeys.put("layout/activity_goods_detail_step_more_0", com.prinotix.riso.gooddetail.R.layout.activity_goods_detail_step_more);
      sKeys.put("layout/activity_standard_product_detail_0", com.prinotix.riso.gooddetail.R.layout.activity_standard_product_detail);
      sKeys.put("layout/gd_item_detail_foot_0", com.prinotix.riso.gooddetail.R.layout.gd_item_detail_foot);
      sKeys.put("layout/gd_item_detail_head_0", com.prinotix.riso.gooddetail.R.layout.gd_item_detail_head);
      sKeys.put("layout/gd_item_detail_material_0", com.prinotix.riso.gooddetail.R.layout.gd_item_detail_material);
      sKeys.put("layout/gd_item_detail_step_0", com.prinotix.riso.gooddetail.R.layout.gd_item_detail_step);
      sKeys.put("layout/gd_item_material_list_foot_0", com.prinotix.riso.gooddetail.R.layout.gd_item_material_list_foot);
      sKeys.put("layout/gd_item_material_list_other_0", com.prinotix.riso.gooddetail.R.layout.gd_item_material_list_other);
      sKeys.put("layout/gd_item_standard_detail_evaluate_0", com.prinotix.riso.gooddetail.R.layout.gd_item_standard_detail_evaluate);
      sKeys.put("layout/gd_item_standard_detail_foot_0", com.prinotix.riso.gooddetail.R.layout.gd_item_standard_detail_foot);
      sKeys.put("layout/gd_item_standard_detail_head_0", com.prinotix.riso.gooddetail.R.layout.gd_item_standard_detail_head);
      sKeys.put("layout/gd_item_standard_detail_product_0", com.prinotix.riso.gooddetail.R.layout.gd_item_standard_detail_product);
      sKeys.put("layout/gd_specification_parameter_view_0", com.prinotix.riso.gooddetail.R.layout.gd_specification_parameter_view);
      sKeys.put("layout/view_evaluate_item_v2_0", com.prinotix.riso.gooddetail.R.layout.view_evaluate_item_v2);
    }
  }
}
