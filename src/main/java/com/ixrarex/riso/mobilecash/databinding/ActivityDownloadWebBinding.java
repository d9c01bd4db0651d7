/*
 * Holds the back button and web view of the download page; with no variables, loading pages and
 * handling the button are left to whoever holds this binding.
 */
package com.ixrarex.riso.mobilecash.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_download_web.xml
 */
public abstract class ActivityDownloadWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final WebView webView;

  protected ActivityDownloadWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.webView = webView;
  }
}
