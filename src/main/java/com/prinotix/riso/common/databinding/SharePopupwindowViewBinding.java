/*
 * Holds final references to four views of one layout, a RelativeLayout, two LinearLayouts and an
 * image, set once by a subclass constructor and exposed as public fields.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SharePopupwindowViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relaSharePopup;

  @NonNull
  public final LinearLayout shareWechatNiceFriend;

  @NonNull
  public final LinearLayout layoutEgneratePoster;

  @NonNull
  public final ImageView imgClose;

  /**
   * Parameters run in alphabetical order with imgClose first, so a subclass passes the close image
   * before the layouts even though it is declared last.
   */
  protected SharePopupwindowViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, LinearLayout layoutEgneratePoster, RelativeLayout relaSharePopup, LinearLayout shareWechatNiceFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relaSharePopup = relaSharePopup;
    this.shareWechatNiceFriend = shareWechatNiceFriend;
    this.layoutEgneratePoster = layoutEgneratePoster;
    this.imgClose = imgClose;
  }
}
