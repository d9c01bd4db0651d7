/*
 * Abstract binding base for the address editing layout: it keeps the save button, the street,
 * contact name and phone fields, three label radio buttons, the title bar and the street text view
 * as public fields, and holds an AddrManagerUpdateVM whose flags the Impl subclass maps to the
 * radio button colours.
 */
package com.prinotix.riso.addrmanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.addrmanager.viewmodel.AddrManagerUpdateVM;
import com.prinotix.riso.common.view.RisoTitleBarView;

public abstract class ActivityAddrManagerUpdateBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSaveUse;

  @NonNull
  public final EditText etLinkmanName;

  @NonNull
  public final EditText etLinkmanPhoneno;

  @NonNull
  public final EditText etStreetDetail;

  @NonNull
  public final RadioButton rbLabel1;

  @NonNull
  public final RadioButton rbLabel2;

  @NonNull
  public final RadioButton rbLabel3;

  @NonNull
  public final RisoTitleBarView titleBar;

  @NonNull
  public final TextView tvStreet;

  /**
   * Bindable view model; setViewModel stores it here and the Impl subclass reads it in
   * executeBindings.
   */
  @Bindable
  protected AddrManagerUpdateVM viewModel;

  /**
   * Views arrive already cast by the subclass from its mapped bindings array; the field count
   * tells the base class how many observable slots the subclass will register.
   */
  protected ActivityAddrManagerUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveUse, Button btnSelectOther, EditText etLinkmanName,
      EditText etLinkmanPhoneno, EditText etStreetDetail, RadioButton rbLabel1,
      RadioButton rbLabel2, RadioButton rbLabel3, RadioGroup rgLabels, RisoTitleBarView titleBar,
      TextView tvStreet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveUse = btnSaveUse;
    this.etLinkmanName = etLinkmanName;
    this.etLinkmanPhoneno = etLinkmanPhoneno;
    this.etStreetDetail = etStreetDetail;
    this.rbLabel1 = rbLabel1;
    this.rbLabel2 = rbLabel2;
    this.rbLabel3 = rbLabel3;
    this.titleBar = titleBar;
    this.tvStreet = tvStreet;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AddrManagerUpdateVM viewModel);
}
