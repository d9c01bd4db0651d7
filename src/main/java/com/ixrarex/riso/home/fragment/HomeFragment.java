/*
 * Home screen that resolves a delivery address, uses it to look up a store, then loads that
 * store's goods into a list. Each remote call goes through HomePresenter, and its result comes
 * back as an EventBus event handled on the main thread. The chain is: initData, then a
 * HomeAddressEvent, then showLocation, then a HomeStoreListEvent, then queryHomeData, then a
 * HomeEvent. Location, address-refresh and address-selection events rejoin the chain at
 * showLocation. The address text, the isStoreUpdated flag and the goodsList shared with the
 * adapter are the state carried between these handlers.
 */
package com.ixrarex.riso.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixrarex.riso.home.R;
import com.ixrarex.riso.home.adapter.HomeGoodsAdapter;
import com.ixrarex.riso.home.bean.BannerBean;
import com.ixrarex.riso.home.databinding.FragmentHomeBinding;
import com.ixrarex.riso.home.dialog.LocationDialog;
import com.ixrarex.riso.home.dialog.OnLocationDialogListener;
import com.ixrarex.riso.home.dialog.ServicePopup;
import com.ixrarex.riso.home.event.HomeEvent;
import com.ixrarex.riso.home.event.HomeStoreListEvent;
import com.ixrarex.riso.home.presenter.HomePresenter;
import com.prinotix.riso.common.activity.RisoFragment;
import com.prinotix.riso.common.ConfigManager;
import com.prinotix.riso.common.bean.AddressInfoBean;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.event.HomeAddressEvent;
import com.prinotix.riso.common.event.LocationEvent;
import com.prinotix.riso.common.event.RefreshAddressEvent;
import com.prinotix.riso.common.event.SearchEvent;
import com.prinotix.riso.common.event.SelectAddressInfoEvent;
import com.prinotix.riso.common.presenter.CartNumPresenter;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.TrackUtils;
import com.prinotix.riso.common.view.AddressInputDialog;
import com.bl.sdk.router.JumpRouter;
import com.bl.sdk.util.DeviceUtils;
import com.bl.sdk.util.ObjectUtils;
import com.bl.sdk.util.PreferenceUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends RisoFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLocationDialogListener {
    private HomePresenter presenter;
    private FragmentHomeBinding binding;
    private HomeGoodsAdapter goodsAdapter;
    private ServicePopup servicePopup = null;
    private LocationDialog locationDialog = null;
    private AddressInputDialog addressDialog = null;
    /**
     * Static holder behind getInstance; onDestroy clears it only when it still points to the
     * fragment being destroyed.
     */
    private static HomeFragment instance = null;
    /**
     * Street part of the current delivery address. It is appended after the province, city and
     * district names in text lookups, and an empty value makes showDeliveryAddress show the
     * failure text.
     */
    private String address = "";
    /**
     * Becomes true only when a store-list result reports "1" and false after a failed location.
     * onLocationDismissed reads it to decide whether to open the address page.
     */
    private boolean isStoreUpdated = false;
    /**
     * The same list object is handed to the adapter in initView and is never reassigned. Clearing
     * or filling it and then calling notifyDataSetChanged is how the screen updates.
     */
    private List<List<BannerBean>> goodsList = new ArrayList<>();
    /**
     * Used here only to upload device info when the service button is tapped.
     */
    private CartNumPresenter deviceReporter;

    /**
     * Every address and location path ends here. The caller passes either address text or
     * coordinates and empty strings for the other, and the result arrives as a HomeStoreListEvent.
     */
    private void showLocation(String location, String latitude, String longitude) {
        presenter.queryStoreList(location, latitude, longitude);
    }

    /**
     * 获取实例
     */
    public static HomeFragment getInstance() {
        // Created lazily on the first call. Every later call returns the same fragment until it is
        // destroyed, so fields such as address and goodsList carry over between uses.
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    /**
     * 打开地址页面
     */
    private void openAddressPage() {
        // The "from":"home" payload goes as the fourth argument to the router. The string array
        // must hold at least two entries, which are used as the first two arguments.
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("from","home");
        String[] mobileSelectAddrStrings = getResources().getStringArray(R.array.home_main2common_select_addr);
        JumpRouter.jump(getActivity(), mobileSelectAddrStrings[0], mobileSelectAddrStrings[1], jsonObj.toString());
    }

    /**
     * 显示配送地址
     */
    private void showDeliveryAddress() {
        binding.addressLayout.setVisibility(View.VISIBLE);
        // An empty address shows the failure message instead of the "deliver to" prefix plus
        // address.
        if (ObjectUtils.isEmpty(address)) {
            presenter.setDeliveryAddress(getString(R.string.home_location_fail));
        } else {
            presenter.setDeliveryAddress(getString(R.string.home_delivery_to) + address);
        }
    }

    @Override
    public void onRefresh() {
        // Without a member token the refresh does not query anything and sends the user to login.
        if (!ObjectUtils.isEmpty(ConfigManager.getInstance().getMemberToken())) {
            ReceiverInfoBean receiverInfo = ConfigManager.getInstance().getReceiverInfo();
            // Saved receiver info is preferred. Its region names are joined with the address, for
            // example province "A", city "B", district "C" and address "D" give "ABCD". Without
            // it, the latitude and longitude stored in the "location" preferences are used.
            if (receiverInfo != null) {
                showLocation(receiverInfo.getProvinceName() + receiverInfo.getCityName() + receiverInfo.getDistrictName() + address, "", "");
            } else {
                showLocation("", PreferenceUtils.getString("location", "latitude"), PreferenceUtils.getString("location", "longitude"));
            }
        } else {
            LoginUtils.getInstance().toLogin();
        }
    }

    @Override
    public void onLocationChoice(boolean isChange) {
        // The dialog is closed first, and only a change request leads to the address page.
        locationDialog.dismiss();
        if (isChange) {
            openAddressPage();
        }
    }

    @Override
    protected void initView() {
        binding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.goodsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.refreshLayout.setColorSchemeResources(R.color.color_3f576c);
        // The adapter receives the goodsList reference, so later changes to that list show up
        // after a notify.
        goodsAdapter = new HomeGoodsAdapter(getActivity(), goodsList);
        binding.goodsRecyclerView.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        if (!ObjectUtils.isEmpty(ConfigManager.getInstance().getMemberToken())) {
            // The loading indicator is hidden by onHomeStoreListEvent or by the failure branch of
            // onHomeAddressEvent.
            showLoading();
            presenter.queryHomeAddress();
        } else {
            LoginUtils.getInstance().toLogin();
        }
    }

    @Override
    protected void initListener() {
        binding.addressLayout.setOnClickListener(this);
        binding.addressInputButton.setOnClickListener(this);
        binding.cashButton.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.serviceButton.setOnClickListener(this);
    }

    @Override
    public void onLocationDismissed() {
        // With no store change pending, such as after a failed location, closing the dialog sends
        // the user to pick an address.
        if (!isStoreUpdated) {
            openAddressPage();
        }
        locationDialog.dismiss();
    }

    @Override
    public void onLocationError() {
        // Falls back to showing whatever address is known, or the failure text when it is empty.
        showDeliveryAddress();
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the bound views registered in initListener.
        if (v == binding.addressLayout) {// 显示地址页面
            openAddressPage();
        } else if (v == binding.cashButton) {// 跳转至移动收银页面
            String[] mobileCashActivity =  getResources().getStringArray(R.array.home_main2mobile_cash_activity);
            JumpRouter.jump(getActivity(),mobileCashActivity[0],mobileCashActivity[1], null);
        } else if (v == binding.addressInputButton) {// 录入地址弹出框
            // Created on first tap and kept. onSearchEvent later feeds suggestions into this same
            // instance, and the isShowing check avoids showing it twice.
            if (addressDialog == null) {
                addressDialog = new AddressInputDialog(getActivity());
            }
            if (!addressDialog.isShowing()) {
                addressDialog.showDialog();
            }
        } else if (v == binding.serviceButton) {// 上报设备信息并显示弹窗
            // Device info is uploaded on every tap, before the popup is shown.
            deviceReporter.uploadDeviceInfo(DeviceUtils.getDeviceId(getActivity()), Build.BRAND, ConfigManager.getInstance().getMemberId());
            if (servicePopup == null) {
                servicePopup = new ServicePopup(getActivity());
            }
            servicePopup.showPopup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance from being dropped when an older one is
        // destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // 获取布局绑定对象
        binding = DataBindingUtil.bind(rootView);
        // Both presenters must exist before initData runs, because initData calls presenter, and
        // the binding must exist before initView and initListener use its views.
        presenter = new HomePresenter();
        deviceReporter = new CartNumPresenter();
        // 绑定View
        binding.setPresenter(presenter);
        // 初始化View
        initView();
        // 初始化监听器
        initListener();
        // 初始化数据
        initData();
        // 埋点
        TrackUtils.trackPage("APP_首页", "RISO首页");
        return rootView;
    }

    /**
     * 首页地址事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeAddressEvent(HomeAddressEvent homeEvent) {
        // On failure this ends the loading started in initData, stops the spinner, clears the
        // stored user info and forces login.
        if (homeEvent.isSuccess()) {
            binding.addressLayout.setVisibility(View.VISIBLE);
            // The address is the receiver's address followed by its split part. It is reused below
            // and in later store-list prompts.
            address = homeEvent.getReceiverInfo().getAddress() + homeEvent.getReceiverInfo().getAddressSplit();
            presenter.setDeliveryAddress(getString(R.string.home_delivery_to) + address);
            showLocation(homeEvent.getReceiverInfo().getProvinceName() + homeEvent.getReceiverInfo().getCityName()
                    + homeEvent.getReceiverInfo().getDistrictName() + address, "", "");
        } else {
            hideLoading();
            binding.refreshLayout.setRefreshing(false);
            ConfigManager.getInstance().clearUserInfo();
            LoginUtils.getInstance().toLogin();
        }
    }

    /**
     * 商品信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent goodsEvent) {
        // The list is emptied on every result, and only a success refills it. The adapter is
        // notified either way.
        binding.refreshLayout.setRefreshing(false);
        goodsList.clear();
        if (goodsEvent.isSuccess()) {
            // Each element is one row's list of BannerBean, as the adapter expects.
            goodsList.addAll(goodsEvent.getGoodsList());
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), goodsEvent.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取门店列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeStoreListEvent(HomeStoreListEvent storeEvent) {
        // Ends the loading started in initData and any pull-to-refresh spinner, whether the result
        // succeeded or failed.
        hideLoading();
        binding.refreshLayout.setRefreshing(false);
        if (storeEvent.isSuccess()) {
            // A prompt or address bar appears only after at least one LocationEvent has created
            // the dialog. The goods query below runs either way.
            if (locationDialog != null) {
                // Only the exact string "1" counts as a store change; any other value, including
                // null, shows the address bar instead.
                if ("1".equals(storeEvent.getStoreInfo().getIsUpdateStore())) {// 需弹窗提示
                    isStoreUpdated = true;
                    // When the fragment is hidden the dialog is skipped, but the flag stays true.
                    if (!this.isHidden()) {
                        locationDialog.setLocationInfo(isStoreUpdated, getString(R.string.home_location_to) + address,storeEvent.getStoreInfo().getStoreName());
                        locationDialog.showDialog();
                    }
                } else {
                    showDeliveryAddress();
                }
            }
            // Goods are requested for the store whether or not a prompt was shown, and the result
            // arrives as a HomeEvent.
            presenter.queryHomeData();
        } else {
            // On failure, goods from an earlier store are cleared so they are not shown with no
            // store resolved.
            if (goodsList.size() > 0) {
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
            }
            Toast.makeText(getActivity(), "无法获取到门店", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 定位事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent locationEvent) {
        // The dialog is created lazily here, so it exists only once a location result has arrived.
        if (locationDialog == null) {
            locationDialog = new LocationDialog(getActivity());
            locationDialog.setOnLocationDialogListener(this);
        }
        // Success needs both the flag and a non-empty address. Coordinates alone are not enough.
        if (locationEvent.isLocationSuccess() && !ObjectUtils.isEmpty(locationEvent.getAddress())) {
            address = locationEvent.getAddress() + locationEvent.getAddressSplit();
            showLocation("", locationEvent.getLatitude(), locationEvent.getLongitude());
        } else {
            // Resetting the flag means dismissing the failure dialog opens the address page. A
            // store query with all-empty arguments still goes out below.
            isStoreUpdated = false;
            locationDialog.setLocationInfo(isStoreUpdated, getString(R.string.home_location_fail), "");
            locationDialog.showDialog();
            showLocation("", "", "");
        }
    }

    /**
     * 刷新地址事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshAddressEvent eventE) {
        // Failed refresh events are ignored, and on success the saved receiver info is read again.
        if (eventE.isSuccess()) {
            ReceiverInfoBean receiverInfo = ConfigManager.getInstance().getReceiverInfo();
            address = receiverInfo.getAddress() + receiverInfo.getAddressSplit();
            presenter.setDeliveryAddress(getString(R.string.home_delivery_to) + address);
            showLocation(receiverInfo.getProvinceName() + receiverInfo.getCityName() + receiverInfo.getDistrictName() + address, "", "");
        }
    }

    /**
     * 搜索事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent queryEvent) {
        // Suggestions go to the address input dialog opened from the address input button.
        if (queryEvent.getSearchSuggest() != null) {
            List<String> keywords = queryEvent.getSearchSuggest().getSuggestList();
            addressDialog.setSuggestList(keywords);
            addressDialog.showSuggestList();
        }
    }

    /**
     * 地址信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressInfoEvent(SelectAddressInfoEvent selectAddressInfoEvent) {
        AddressInfoBean addressInfo = selectAddressInfoEvent.getAddressInfo();
        // Unlike the other paths, no address split is appended here.
        address = addressInfo.getAddress();
        presenter.setDeliveryAddress(getString(R.string.home_delivery_to) + address);
        // Coordinates are used only when both are present; otherwise the region names plus address
        // are sent as text.
        if (!ObjectUtils.isEmpty(addressInfo.getLatitude()) && !ObjectUtils.isEmpty(addressInfo.getLongitude())) {
            showLocation("", addressInfo.getLatitude(), addressInfo.getLongitude());
        } else {
            showLocation(addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getDistrictName() + address, "", "");
        }
    }

}
