/*
 * Abstract binding base for the address list layout: it passes the binding component, root view
 * and observed-field count straight to ViewDataBinding and declares no bindable variable or public
 * view field.
 */
package com.prinotix.riso.addrmanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.view.RisoTitleBarView;

public abstract class ActivityAddrManagerListBinding extends ViewDataBinding {

  protected ActivityAddrManagerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAddress, ListView lvAddrs,
      RisoTitleBarView risoTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
