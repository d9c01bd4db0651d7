/*
 * Abstract binding for the web page screen. It exposes a title bar with close, title, share and
 * cart views, a cart count text, a debug row with a URL input and a load button, and a
 * BridgeWebView. A generated subclass supplies each view once through the constructor, and no
 * binding variables exist.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.bl.riso.bljsbridge.BridgeWebView;

public abstract class ActivityRisoWebActvityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout cartButton;

  @NonNull
  public final TextView cartNumText;

  @NonNull
  public final LinearLayout debugLayout;

  @NonNull
  public final EditText debugUrlInput;

  @NonNull
  public final Button debugLoadButton;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Parameters come in alphabetical order rather than field order, so each view must go to the
   * matching position. Several parameters share a type and would still compile if swapped.
   */
  protected ActivityRisoWebActvityBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout cartButton, TextView cartNumText, ImageView closeButton, LinearLayout debugLayout, Button debugLoadButton, EditText debugUrlInput, ImageView shareButton, TextView titleText, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.shareButton = shareButton;
    this.cartButton = cartButton;
    this.cartNumText = cartNumText;
    this.debugLayout = debugLayout;
    this.debugUrlInput = debugUrlInput;
    this.debugLoadButton = debugLoadButton;
    this.webView = webView;
  }
}
