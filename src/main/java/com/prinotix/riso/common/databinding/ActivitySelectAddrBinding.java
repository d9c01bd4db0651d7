/*
 * Abstract binding for the address selection screen. It exposes the search, result list, empty,
 * current location, saved address, login and nearby address views, plus a bindable SelectAddrVM.
 * The constructor receives eighteen views and stores each in one field. It then stores some of the
 * same objects again under a second set of names, so both names point to one view.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.prinotix.riso.common.viewmodel.SelectAddrVM;

public abstract class ActivitySelectAddrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout defaultContentLayout;

  @NonNull
  public final LinearLayout layoutAddressTitle;

  @NonNull
  public final TextView relocateButton;

  @NonNull
  public final LinearLayout currentLocationLayout;

  @NonNull
  public final TextView currentLocationText;

  @NonNull
  public final LinearLayout myAddressLayout;

  @NonNull
  public final TextView addAddressButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout receiverContainer;

  @NonNull
  public final TextView newAddressButton;

  @NonNull
  public final LinearLayout nearbyLayout;

  @NonNull
  public final LinearLayout nearbyContainer;

  /**
   * From here to tvManageAddress, each field is a second name for a view already held above,
   * assigned from the same constructor argument. Changing the view through either name changes the
   * one shared view.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout layoutCurrentLocation;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayout layoutMyAddress;

  @NonNull
  public final LinearLayout layoutNearbyAddress;

  @NonNull
  public final LinearLayout llNearbyAddressList;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRelocate;

  @NonNull
  public final TextView tvManageAddress;

  /**
   * Holds no value until a subclass's setViewModel stores one. It is protected, so outside code
   * reaches it only through that setter.
   */
  @Bindable
  protected SelectAddrVM viewModel;

  /**
   * The eighteen views arrive in an order unlike the field list. Many share the LinearLayout or
   * TextView type and would still compile if swapped, so each must be passed at its exact
   * position.
   */
  protected ActivitySelectAddrBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView, EditText searchEdit, ImageView backButton, ImageView clearButton, LinearLayout layoutAddressTitle, LinearLayout currentLocationLayout, LinearLayout defaultContentLayout, LinearLayout loginLayout, LinearLayout myAddressLayout, LinearLayout nearbyLayout, LinearLayout receiverContainer, LinearLayout nearbyContainer, ListView searchResultList, TextView currentLocationText, TextView loginButton, TextView addAddressButton, TextView newAddressButton, TextView relocateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchEdit = searchEdit;
    this.clearButton = clearButton;
    this.searchResultList = searchResultList;
    this.emptyView = emptyView;
    this.defaultContentLayout = defaultContentLayout;
    this.layoutAddressTitle = layoutAddressTitle;
    this.relocateButton = relocateButton;
    this.currentLocationLayout = currentLocationLayout;
    this.currentLocationText = currentLocationText;
    this.myAddressLayout = myAddressLayout;
    this.addAddressButton = addAddressButton;
    this.loginLayout = loginLayout;
    this.loginButton = loginButton;
    this.receiverContainer = receiverContainer;
    this.newAddressButton = newAddressButton;
    this.nearbyLayout = nearbyLayout;
    this.nearbyContainer = nearbyContainer;
    // Alias assignments reuse the same arguments as the primary fields. For example, etSearch and
    // searchEdit refer to one EditText, and tvManageAddress refers to the view passed as
    // addAddressButton.
    this.etSearch = searchEdit;
    this.ivBack = backButton;
    this.ivClear = clearButton;
    this.layoutCurrentLocation = currentLocationLayout;
    this.layoutDefault = defaultContentLayout;
    this.layoutMyAddress = myAddressLayout;
    this.layoutNearbyAddress = nearbyLayout;
    this.llNearbyAddressList = nearbyContainer;
    this.lvSearchResult = searchResultList;
    this.tvCurrentAddress = currentLocationText;
    this.tvLogin = loginButton;
    this.tvRelocate = relocateButton;
    this.tvManageAddress = addAddressButton;
  }

  /**
   * The parameter is marked nullable, so implementations must accept a null model.
   */
  public abstract void setViewModel(@Nullable SelectAddrVM viewModel);
}
