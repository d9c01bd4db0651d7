/*
 * Resolves which data-binding class to build for each of this module's 38 layouts, and converts
 * between layout resource ids, root-view tag strings and binding variable names. A layout resource
 * id first goes through layoutResIndexes to a local index from 1 to 38. getDataBinder switches on
 * that index, checks that the root view's tag is the exact string expected for that layout, and
 * constructs the matching binding class. getLayoutId runs the other way, from tag to resource id,
 * through a holder map that is loaded on first use. collectDependencies returns two further
 * mappers so that the binding framework can also consult them for layouts this table does not
 * list.
 */
package com.prinotix.riso.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.databinding.ActivityBaseFragmentBindingImpl;
import com.prinotix.riso.common.databinding.ActivityBaseLoadingBindingImpl;
import com.prinotix.riso.common.databinding.ActivityCameraBindingImpl;
import com.prinotix.riso.common.databinding.ActivityCheckPhoneNumberBindingImpl;
import com.prinotix.riso.common.databinding.ActivityCheckSmsCodeBindingImpl;
import com.prinotix.riso.common.databinding.ActivityImagePreviewBindingImpl;
import com.prinotix.riso.common.databinding.ActivityLoginBindingImpl;
import com.prinotix.riso.common.databinding.ActivityLoginByAccountBindingImpl;
import com.prinotix.riso.common.databinding.ActivityPhotoPreviewBindingImpl;
import com.prinotix.riso.common.databinding.ActivityPhotosAlbumBindingImpl;
import com.prinotix.riso.common.databinding.ActivityPhotosBindingImpl;
import com.prinotix.riso.common.databinding.ActivityRisoWebActvityBindingImpl;
import com.prinotix.riso.common.databinding.ActivitySelectAddrBindingImpl;
import com.prinotix.riso.common.databinding.ActivitySetLoginPwdBindingImpl;
import com.prinotix.riso.common.databinding.ActivitySetNewPwdBindingImpl;
import com.prinotix.riso.common.databinding.ActivityWebViewBindingImpl;
import com.prinotix.riso.common.databinding.ButtonLoadingBindingImpl;
import com.prinotix.riso.common.databinding.CommonLoadingNetViewBindingImpl;
import com.prinotix.riso.common.databinding.DialogRedPacketBindingImpl;
import com.prinotix.riso.common.databinding.DialogRisoBindingImpl;
import com.prinotix.riso.common.databinding.DialogRisoPayBindingImpl;
import com.prinotix.riso.common.databinding.ItemPhotoAlbumBindingImpl;
import com.prinotix.riso.common.databinding.ItemPhotosBindingImpl;
import com.prinotix.riso.common.databinding.ItemRecommendViewBindingImpl;
import com.prinotix.riso.common.databinding.ItemUpdatePointBindingImpl;
import com.prinotix.riso.common.databinding.NormalPopSkuViewBindingImpl;
import com.prinotix.riso.common.databinding.OrderCancelMsgViewBindingImpl;
import com.prinotix.riso.common.databinding.OrderCancelViewBindingImpl;
import com.prinotix.riso.common.databinding.PopSkuViewBindingImpl;
import com.prinotix.riso.common.databinding.PopUpdateCartNumberBindingImpl;
import com.prinotix.riso.common.databinding.PopuwindowItemBindingImpl;
import com.prinotix.riso.common.databinding.PopuwindowlayViewBindingImpl;
import com.prinotix.riso.common.databinding.RisoTitlebarBindingImpl;
import com.prinotix.riso.common.databinding.SharePopupwindowViewBindingImpl;
import com.prinotix.riso.common.databinding.ViewItemAddrHistoryBindingImpl;
import com.prinotix.riso.common.databinding.ViewItemHistoryFootBindingImpl;
import com.prinotix.riso.common.databinding.ViewItemSelectAddrBindingImpl;
import com.prinotix.riso.common.databinding.ViewRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps three tables in step: the index numbers in layoutResIndexes, the case labels in
 * getDataBinder, and the tag keys in InnerLayoutIdLookup. A layout added to only one of them
 * either returns null from getDataBinder or maps its tag to no resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local indexes start at 1 and 0 means the
   * layout does not belong to this mapper. The initial capacity of 38 equals the number of entries
   * put below.
   */
  private static final SparseIntArray layoutResIndexes = new SparseIntArray(38);

  static {
    // Insertion order has no effect on lookups; only the pairing matters. Each number here must
    // equal a case label in getDataBinder, for example activity_camera → 3 → case 3.
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_base_fragment, 1);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_base_loading, 2);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_camera, 3);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_check_phone_number, 4);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_check_sms_code, 5);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_image_preview, 6);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_login, 7);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_login_by_account, 8);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_photo_preview, 9);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_photos, 10);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_photos_album, 11);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_riso_web_actvity, 12);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_select_addr, 13);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_set_login_pwd, 14);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_set_new_pwd, 15);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.activity_web_view, 16);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.button_loading, 17);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.common_loading_net_view, 18);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.dialog_red_packet, 19);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.dialog_riso, 20);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.dialog_riso_pay, 21);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.item_photo_album, 22);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.item_photos, 23);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.item_recommend_view, 24);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.item_update_point, 25);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.normal_pop_sku_view, 26);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.order_cancel_msg_view, 27);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.order_cancel_view, 28);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.pop_sku_view, 29);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.pop_update_cart_number, 30);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.popuwindow_item, 31);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.popuwindowlay_view, 32);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.riso_titlebar, 33);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.share_popupwindow_view, 34);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.view_item_addr_history, 35);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.view_item_history_foot, 36);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.view_item_select_addr, 37);
    layoutResIndexes.put(com.prinotix.riso.common.R.layout.view_recommend, 38);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx base-adapters package, placed in the list ahead of the mapper from
    // the com.bl.riso package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bl.riso.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to this mapper's local index, for example R.layout.dialog_riso →
    // 20. A layout id this table does not contain yields 0, skips the whole branch, and ends at
    // the null return.
    int localizedLayoutId = layoutResIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other
      // modules' layouts are never checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout that has no tag stops the binding with an unchecked exception;
        // nothing catches it here.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with an exact string literal using
      // equals, so a non-String tag or any other text fails. On a match it returns a new binding
      // built from the component and the view. On a mismatch it throws IllegalArgumentException
      // naming the layout and the tag it received, rather than returning null.
      switch(localizedLayoutId) {
        case  1: {
          // Example: the resource id for activity_base_fragment gives index 1, and the tag
          // "layout/activity_base_fragment_0" passes this check and produces
          // ActivityBaseFragmentBindingImpl. A tag such as "layout/activity_base_fragment_1" falls
          // through to the throw below.
          if ("layout/activity_base_fragment_0".equals(tag)) {
            return new ActivityBaseFragmentBindingImpl(component, view);
          }
          // Reached only when the index matched this layout but the tag text differs. The message
          // includes the received tag to help trace which view was inflated.
          throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_base_loading_0".equals(tag)) {
            return new ActivityBaseLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_loading is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_check_phone_number_0".equals(tag)) {
            return new ActivityCheckPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_phone_number is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_check_sms_code_0".equals(tag)) {
            return new ActivityCheckSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_sms_code is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_login_by_account_0".equals(tag)) {
            return new ActivityLoginByAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_account is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_photo_preview_0".equals(tag)) {
            return new ActivityPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
        }
        // The numbers here follow layoutResIndexes, not alphabetical order: activity_photos is 10
        // and activity_photos_album is 11. Both the tag and the class must be swapped if these
        // indexes are changed.
        case  10: {
          if ("layout/activity_photos_0".equals(tag)) {
            return new ActivityPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photos is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_photos_album_0".equals(tag)) {
            return new ActivityPhotosAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photos_album is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_riso_web_actvity_0".equals(tag)) {
            return new ActivityRisoWebActvityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_riso_web_actvity is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_select_addr_0".equals(tag)) {
            return new ActivitySelectAddrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_addr is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_set_login_pwd_0".equals(tag)) {
            return new ActivitySetLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_login_pwd is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_set_new_pwd_0".equals(tag)) {
            return new ActivitySetNewPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_pwd is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The indexes continue past the activity layouts. Cases 17 to 38 cover buttons, dialogs,
        // list items, pop-ups and views, and each uses the same exact-tag check.
        case  17: {
          if ("layout/button_loading_0".equals(tag)) {
            return new ButtonLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_loading is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/common_loading_net_view_0".equals(tag)) {
            return new CommonLoadingNetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_loading_net_view is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/dialog_red_packet_0".equals(tag)) {
            return new DialogRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_packet is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/dialog_riso_0".equals(tag)) {
            return new DialogRisoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_riso is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/dialog_riso_pay_0".equals(tag)) {
            return new DialogRisoPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_riso_pay is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_photo_album_0".equals(tag)) {
            return new ItemPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_album is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_photos_0".equals(tag)) {
            return new ItemPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photos is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_recommend_view_0".equals(tag)) {
            return new ItemRecommendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_view is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_update_point_0".equals(tag)) {
            return new ItemUpdatePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_point is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/normal_pop_sku_view_0".equals(tag)) {
            return new NormalPopSkuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_pop_sku_view is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/order_cancel_msg_view_0".equals(tag)) {
            return new OrderCancelMsgViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_cancel_msg_view is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/order_cancel_view_0".equals(tag)) {
            return new OrderCancelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_cancel_view is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/pop_sku_view_0".equals(tag)) {
            return new PopSkuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_sku_view is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/pop_update_cart_number_0".equals(tag)) {
            return new PopUpdateCartNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_update_cart_number is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/popuwindow_item_0".equals(tag)) {
            return new PopuwindowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popuwindow_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/popuwindowlay_view_0".equals(tag)) {
            return new PopuwindowlayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popuwindowlay_view is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/riso_titlebar_0".equals(tag)) {
            return new RisoTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for riso_titlebar is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/share_popupwindow_view_0".equals(tag)) {
            return new SharePopupwindowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_popupwindow_view is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/view_item_addr_history_0".equals(tag)) {
            return new ViewItemAddrHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_addr_history is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/view_item_history_foot_0".equals(tag)) {
            return new ViewItemHistoryFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_history_foot is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/view_item_select_addr_0".equals(tag)) {
            return new ViewItemSelectAddrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_select_addr is invalid. Received: " + tag);
        }
        // Index 38 is the highest value put into layoutResIndexes, so no index reaches past this
        // case.
        case  38: {
          if ("layout/view_recommend_0".equals(tag)) {
            return new ViewRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts that are not in layoutResIndexes reach this point, because every case either
    // returns or throws. The null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-index table as the single-view overload, so an unknown layout
    // again returns null without reading any tag.
    int localizedLayoutId = layoutResIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged always continues to
      // the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the map, so callers cannot
    // tell these two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static block. Example:
    // "layout/dialog_riso_0" → R.layout.dialog_riso, while "layout/dialog_riso_1" → null.
    Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
    // The null check comes before unboxing the Integer, so a missing tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for a key it does not hold: 1 → "selectAddressVM", 0 → "_all",
    // and any other id → null, which is returned unchanged.
    String tmpVal = InnerBrLookup.brIdNames.get(localizedId);
    return tmpVal;
  }

  /**
   * Holder class whose static block runs only when convertBrIdToString first touches brIdNames, so
   * the names are not built until they are needed.
   */
  private static class InnerBrLookup {
    /**
     * Holds exactly two entries, keys 0 and 1, matching the initial capacity of 2.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "selectAddressVM");
    }
  }

  /**
   * Holder class that reverses the tag strings checked in getDataBinder. The key text must match
   * those literals exactly, or getLayoutId returns 0 for a tag that getDataBinder would accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 38, HashMap rounds its table up to 64 buckets with a resize
     * threshold of 48, so the 38 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(38);

    static {
      // Each entry pairs a tag with the same resource id that layoutResIndexes lists, so
      // getLayoutId(tag) followed by getDataBinder gives the binding class whose tag check accepts
      // that same tag.
      layoutTagToId.put("layout/activity_base_fragment_0", com.prinotix.riso.common.R.layout.activity_base_fragment);
      layoutTagToId.put("layout/activity_base_loading_0", com.prinotix.riso.common.R.layout.activity_base_loading);
      layoutTagToId.put("layout/activity_camera_0", com.prinotix.riso.common.R.layout.activity_camera);
      layoutTagToId.put("layout/activity_check_phone_number_0", com.prinotix.riso.common.R.layout.activity_check_phone_number);
      layoutTagToId.put("layout/activity_check_sms_code_0", com.prinotix.riso.common.R.layout.activity_check_sms_code);
      layoutTagToId.put("layout/activity_image_preview_0", com.prinotix.riso.common.R.layout.activity_image_preview);
      layoutTagToId.put("layout/activity_login_0", com.prinotix.riso.common.R.layout.activity_login);
      layoutTagToId.put("layout/activity_login_by_account_0", com.prinotix.riso.common.R.layout.activity_login_by_account);
      layoutTagToId.put("layout/activity_photo_preview_0", com.prinotix.riso.common.R.layout.activity_photo_preview);
      layoutTagToId.put("layout/activity_photos_0", com.prinotix.riso.common.R.layout.activity_photos);
      layoutTagToId.put("layout/activity_photos_album_0", com.prinotix.riso.common.R.layout.activity_photos_album);
      layoutTagToId.put("layout/activity_riso_web_actvity_0", com.prinotix.riso.common.R.layout.activity_riso_web_actvity);
      layoutTagToId.put("layout/activity_select_addr_0", com.prinotix.riso.common.R.layout.activity_select_addr);
      layoutTagToId.put("layout/activity_set_login_pwd_0", com.prinotix.riso.common.R.layout.activity_set_login_pwd);
      layoutTagToId.put("layout/activity_set_new_pwd_0", com.prinotix.riso.common.R.layout.activity_set_new_pwd);
      layoutTagToId.put("layout/activity_web_view_0", com.prinotix.riso.common.R.layout.activity_web_view);
      layoutTagToId.put("layout/button_loading_0", com.prinotix.riso.common.R.layout.button_loading);
      layoutTagToId.put("layout/common_loading_net_view_0", com.prinotix.riso.common.R.layout.common_loading_net_view);
      layoutTagToId.put("layout/dialog_red_packet_0", com.prinotix.riso.common.R.layout.dialog_red_packet);
      layoutTagToId.put("layout/dialog_riso_0", com.prinotix.riso.common.R.layout.dialog_riso);
      layoutTagToId.put("layout/dialog_riso_pay_0", com.prinotix.riso.common.R.layout.dialog_riso_pay);
      layoutTagToId.put("layout/item_photo_album_0", com.prinotix.riso.common.R.layout.item_photo_album);
      layoutTagToId.put("layout/item_photos_0", com.prinotix.riso.common.R.layout.item_photos);
      layoutTagToId.put("layout/item_recommend_view_0", com.prinotix.riso.common.R.layout.item_recommend_view);
      layoutTagToId.put("layout/item_update_point_0", com.prinotix.riso.common.R.layout.item_update_point);
      layoutTagToId.put("layout/normal_pop_sku_view_0", com.prinotix.riso.common.R.layout.normal_pop_sku_view);
      layoutTagToId.put("layout/order_cancel_msg_view_0", com.prinotix.riso.common.R.layout.order_cancel_msg_view);
      layoutTagToId.put("layout/order_cancel_view_0", com.prinotix.riso.common.R.layout.order_cancel_view);
      layoutTagToId.put("layout/pop_sku_view_0", com.prinotix.riso.common.R.layout.pop_sku_view);
      layoutTagToId.put("layout/pop_update_cart_number_0", com.prinotix.riso.common.R.layout.pop_update_cart_number);
      layoutTagToId.put("layout/popuwindow_item_0", com.prinotix.riso.common.R.layout.popuwindow_item);
      layoutTagToId.put("layout/popuwindowlay_view_0", com.prinotix.riso.common.R.layout.popuwindowlay_view);
      layoutTagToId.put("layout/riso_titlebar_0", com.prinotix.riso.common.R.layout.riso_titlebar);
      layoutTagToId.put("layout/share_popupwindow_view_0", com.prinotix.riso.common.R.layout.share_popupwindow_view);
      layoutTagToId.put("layout/view_item_addr_history_0", com.prinotix.riso.common.R.layout.view_item_addr_history);
      layoutTagToId.put("layout/view_item_history_foot_0", com.prinotix.riso.common.R.layout.view_item_history_foot);
      layoutTagToId.put("layout/view_item_select_addr_0", com.prinotix.riso.common.R.layout.view_item_select_addr);
      layoutTagToId.put("layout/view_recommend_0", com.prinotix.riso.common.R.layout.view_recommend);
    }
  }
}
