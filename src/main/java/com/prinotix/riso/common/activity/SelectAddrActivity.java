/*
 * Lets the user choose a delivery address from the current GPS fix, nearby points of interest,
 * typed-input suggestions, locally stored history or the signed-in user's saved receivers.
 * onCreate wires the views. Location results then arrive through EventBus, and AMap search results
 * arrive through listener callbacks. Each callback refills either the tips list shared with the
 * history adapter or the nearby and receiver containers. Each tap on the current location, a POI,
 * a suggestion or a saved receiver ends in saveSelectedAddress, which records the pick in the
 * reused SelectAddressInfoEvent and starts a store lookup. When a QueryStoreByAddressEvent
 * arrives, that event is posted and the screen closes.
 */
package com.prinotix.riso.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.adapter.SelectAddrHistoryAdapter;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.bean.SelectAddressInfoBean;
import com.prinotix.riso.common.bean.StoreInfoByAddressBean;
import com.prinotix.riso.common.databinding.ActivitySelectAddrBinding;
import com.prinotix.riso.common.databinding.ViewItemHistoryFootBinding;
import com.prinotix.riso.common.databinding.ViewItemSelectAddrBinding;
import com.prinotix.riso.common.event.LocationEvent;
import com.prinotix.riso.common.event.QueryStoreByAddressEvent;
import com.prinotix.riso.common.event.RefreshEvent;
import com.prinotix.riso.common.event.SelectAddrEvent;
import com.prinotix.riso.common.event.SelectAddressInfoEvent;
import com.prinotix.riso.common.event.SelectMdmStoreByAddressEvent;
import com.prinotix.riso.common.utils.GpsUtils;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.LocationHelper;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.PermissionUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.prinotix.riso.common.viewmodel.SelectAddrVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddrActivity extends RisoActivity implements PoiSearch.OnPoiSearchListener, View.OnClickListener
        , Inputtips.InputtipsListener, AdapterView.OnItemClickListener {

    private static final String TAG = SelectAddrActivity.class.getSimpleName();

    private ActivitySelectAddrBinding binding;

    /**
     * Coordinates are kept as strings as LocationHelper returns them; searchPoi parses them and
     * logs instead of searching when they are null or not numeric.
     */
    private String latitude;
    private String longitude;
    private String currentAddress;
    private SelectAddrHistoryAdapter historyAdapter;

    /**
     * Gates the current-location row: tapping it saves an address only while this is true.
     */
    private boolean hasLocation = false;
    /**
     * Backing list handed to the history adapter in initData, so clearing or refilling it here
     * changes what the result list shows; it holds either history entries or input suggestions,
     * depending on the adapter's history mode.
     */
    private List<Tip> tips = new ArrayList<>();
    /**
     * One instance for the whole screen; saveSelectedAddress overwrites its payload on each pick,
     * and onQueryStoreByAddressEvent posts whatever it holds last.
     */
    private SelectAddressInfoEvent addressInfoEvent;

    /**
     * Inflated once in initView and reused as the "clear history" footer of the result list, so it
     * is removed before being added again to avoid a second copy.
     */
    private View footView = null;
    private ViewItemHistoryFootBinding footBinding;
    private CommonVM commonVM;
    private SelectAddrVM selectAddrVM;
    /**
     * When true, a successful location result closes the screen; the permission-granted callback
     * sets it to false so that the result refreshes the nearby POIs instead.
     */
    private boolean finishOnLocate = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_addr);

        selectAddrVM = new SelectAddrVM();
        commonVM = new CommonVM();
        binding.setViewModel(selectAddrVM);
        addressInfoEvent = new SelectAddressInfoEvent();
        // Order matters: initView creates footView and footBinding, which initListener uses, and
        // initData creates historyAdapter, which the focus listener relies on later.
        requestLocationAndCallPermission();
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_选择收货地址页", "选择收货地址页");
    }

    private void requestLocationAndCallPermission() {
        // The callback runs only after location permission is granted; it shows a loading
        // indicator, which onLocationEvent hides.
        PermissionUtils.instance.requestLocationPermission(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finishOnLocate = false;
                showLoading();
                LocationHelper.getInstance().requestLocation("SelectAddrActivity");  //access gps
                return Unit.INSTANCE;
            }
        });
    }

    private void searchPoi() {
        try {
            // Double.parseDouble throws on a null or malformed string; the catch below swallows
            // it, so no nearby search runs.
            double lat = Double.parseDouble(latitude);
            double lon = Double.parseDouble(longitude);
            // Empty keyword and type with city limiting means the search returns general POIs in
            // the fixed city; only the first page of ten is requested.
            PoiSearch.Query query = new PoiSearch.Query("", "", "上海");
            query.setPageSize(10);// 设置每页最多返回多少条poiitem
            query.setPageNum(1);//设置查询页码
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(this, query);
            // A coordinate of exactly 0 is treated as unknown, so the search is left unbounded
            // instead of centred on that point.
            if (lat != 0 && lon != 0) {
                // Restricts results to a 6000-metre radius around the parsed point; onPoiSearched
                // receives the outcome on this activity.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 6000));
            }
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            Logger.debug(TAG + ":经纬度转换出错");
        }
    }

    @Override
    protected void initData() {
        // Reads the last cached fix; an empty latitude or longitude is treated as no location.
        latitude = LocationHelper.getLatitude();
        longitude = LocationHelper.getLongitude();
        currentAddress = LocationHelper.getStreet();

        if (StringUtils.isEmpty(latitude) || StringUtils.isEmpty(longitude)) {
            hasLocation = false;
            // Without a fix, the relocate button gets the refresh icon and the nearby section is
            // hidden until a location event or a POI result makes it visible again.
            binding.currentLocationText.setText("定位失败，请刷新重试");
            binding.relocateButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.common_icon_refresh), null);
            binding.nearbyLayout.setVisibility(View.GONE);
        } else {
            hasLocation = true;
            binding.currentLocationText.setText(currentAddress);
            searchPoi();
        }
        // The adapter gets the same tips list instance, so later tips.clear/add calls act directly
        // on its data.
        historyAdapter = new SelectAddrHistoryAdapter(this, tips);
        binding.searchResultList.setAdapter(historyAdapter);
    }


    @Override
    protected void initListener() {
        binding.backButton.setOnClickListener(this);
        binding.addAddressButton.setOnClickListener(this);
        binding.relocateButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.currentLocationLayout.setOnClickListener(this);
        binding.searchResultList.setOnItemClickListener(this);
        binding.newAddressButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        // footBinding is set in initView, so this line would fail if initView had not run first.
        footBinding.footLayout.setOnClickListener(this);

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query hides the default content and asks AMap for suggestions;
                // clearing the text restores the default view and reruns the nearby POI search.
                if (s.length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.defaultContentLayout.setVisibility(View.GONE);
                    binding.searchResultList.setVisibility(View.VISIBLE);
                    searchInputTips(s.toString());
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                    binding.defaultContentLayout.setVisibility(View.VISIBLE);
                    binding.searchResultList.setVisibility(View.GONE);
                    searchPoi();
                }
            }
        });

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard search action and a hardware Enter key; the event can
                // be null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A typed query is sent to the store lookup together with the cached province,
                    // city and district; the two empty arguments are left blank for free text.
                    if (!StringUtils.isEmpty(v.getText().toString())) {
                        //通過位置再查商店
                        selectAddrVM.queryStoreByAddress(v.getText().toString(), "", "", LocationHelper.getProvince(), LocationHelper.getCity(), LocationHelper.getDistrict());
                    } else {
                        showShortToast("请输入地址");
                    }
                }
                // Returning true consumes every editor action, including ones that are neither
                // search nor Enter.
                return true;
            }
        });
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, stored history replaces the list contents; if there is no history the
                // current list and layout are left unchanged.
                if (hasFocus) {
                    List<SelectAddressInfoBean> beans = loadAddressHistory();
                    if (beans != null && beans.size() > 0) {
                        tips.clear();
                        binding.defaultContentLayout.setVisibility(View.GONE);
                        binding.searchResultList.setVisibility(View.VISIBLE);
                        for (int i = 0; i < beans.size(); i++) {
                            Tip tip = new Tip();
                            // History beans are stored with shifted fields (see
                            // saveSelectedAddress): city holds the display name, district and
                            // street hold latitude and longitude, phone holds the district name
                            // and province holds the address text.
                            tip.setName(beans.get(i).getCity());
                            // Entries without both coordinate strings are skipped, and a parse
                            // failure only logs, so one bad entry does not drop the rest.
                            if (!StringUtils.isEmpty(beans.get(i).getDistrict()) && !StringUtils.isEmpty(beans.get(i).getStreet())) {
                                try {
                                    tip.setPostion(new LatLonPoint(Double.parseDouble(beans.get(i).getDistrict()), Double.parseDouble(beans.get(i).getStreet())));
                                    tip.setDistrict(beans.get(i).getPhone());
                                    tip.setAddress(beans.get(i).getProvince());

                                    tips.add(tip);
                                } catch (Exception e) {
                                    Logger.error("SelectAddrActivity：经纬度错误");
                                }
                            }
                        }
                        historyAdapter.setHistoryMode(true);
                        if (tips.size() > 0) {
                            // Removing before adding keeps exactly one footer even when focus is
                            // gained repeatedly.
                            binding.searchResultList.removeFooterView(footView);
                            binding.searchResultList.addFooterView(footView);
                            // The first history entry's address becomes currentAddress, but only
                            // when at least one entry survived the filtering.
                            if (tips.get(0).getPoint() != null) {
                                currentAddress = tips.get(0).getAddress();
                            }
                        }
                    }
                } else {
                    binding.defaultContentLayout.setVisibility(View.VISIBLE);
                    binding.searchResultList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        GpsUtils.checkGps(this);
        // The empty view appears automatically whenever the adapter reports no rows.
        binding.searchResultList.setEmptyView(binding.emptyView);
        // Inflated with no parent; it is attached to the list only as a footer when history is
        // shown.
        footView = View.inflate(this, R.layout.view_item_history_foot, null);
        footBinding = DataBindingUtil.bind(footView);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 matches the one used when opening the add-address route below, so the
        // receiver list is reloaded after an address is added there.
        if (Activity.RESULT_OK == resultCode && 11 == requestCode) {
            selectAddrVM.loadReceiverList();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (binding.backButton == v) {
            // Before closing, the back button broadcasts a refresh request so a listening screen
            // can reload.
            RefreshEvent event = new RefreshEvent();
            event.setRefreshing(true);
            eventBus.post(event);
            finish();
        } else if (binding.relocateButton == v) {
            // Set to true so that a fix obtained by this tap closes the screen; the permission
            // callback sets it back to false when it runs.
            finishOnLocate = true;
            //清除默认地址
            RisoContext.getInstance().clearDefaultAddress();
            requestLocationAndCallPermission();
        } else if (binding.clearButton == v) {
            binding.searchEdit.setText("");
        } else if (binding.currentLocationLayout == v) {
            if (hasLocation) {
                //清除默认地址
                RisoContext.getInstance().clearDefaultAddress();
                // Arguments are positional: the street goes into the parameter named province,
                // longitude into street, latitude into district, the district into phone, and the
                // displayed location text into areaCode.
                saveSelectedAddress(true, LocationHelper.getStreet(), LocationHelper.getLongitude(), LocationHelper.getLatitude(), LocationHelper.getDistrict(), LocationHelper.getCity(), LocationHelper.getProvince(), binding.currentLocationText.getText().toString(), LocationHelper.getAdCode());
            }
        } else if (binding.searchEdit == v) {
            List<SelectAddressInfoBean> beans = loadAddressHistory();
            if (beans != null && beans.size() > 0) {
                tips.clear();
                binding.defaultContentLayout.setVisibility(View.GONE);
                binding.searchResultList.setVisibility(View.VISIBLE);
                for (int i = 0; i < beans.size(); i++) {
                    Tip tip = new Tip();
                    tip.setName(beans.get(i).getCity());
                    if (!StringUtils.isEmpty(beans.get(i).getDistrict()) && !StringUtils.isEmpty(beans.get(i).getStreet())) {
                        try {
                            tip.setPostion(new LatLonPoint(Double.parseDouble(beans.get(i).getDistrict()), Double.parseDouble(beans.get(i).getStreet())));
                            tip.setDistrict(beans.get(i).getPhone());
                            tip.setAddress(beans.get(i).getProvince());
                            tips.add(tip);
                        } catch (Exception e) {
                            Logger.error("SelectAddrActivity：经纬度错误");
                        }
                    }
                }
                historyAdapter.setHistoryMode(true);
                if (tips.size() > 0) {
                    binding.searchResultList.addFooterView(footView);
                    if (tips.get(0).getPoint() != null) {
                        currentAddress = tips.get(0).getAddress();
                    }
                }
            }
        } else if (binding.newAddressButton == v || binding.addAddressButton == v) {
            // Proceeds only when the helper returns false; it is also called for the login button
            // below, where the return value is ignored.
            if (!LoginUtils.redirectToLoginIfNeeded(this)) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", "add");
                // The first two entries of this string array are passed as the route's two parts;
                // the JSON marks the target page as adding a new address.
                String[] actionStrings = BaseActivity.context.getResources().getStringArray(R.array.common_select_addr2addrmanager_update);
                ProtocolManager.openRouteWithRequestCode(this, actionStrings[0], actionStrings[1], jsonObject.toString(), 11);
            }
        } else if (footBinding.footLayout == v) {
            tips.clear();
            // Clears the whole "selectAddress" preference file, not only the history key, and
            // empties the in-memory list so the adapter shows nothing.
            SharedPreferenceUtils.clear("selectAddress");
            // The footer is removed only while it is on screen; notifyDataSetChanged then redraws
            // the emptied list.
            if (footView.isShown()) {
                binding.searchResultList.removeFooterView(footView);
            }
            historyAdapter.notifyDataSetChanged();
        } else if (v == binding.loginButton) {
            LoginUtils.redirectToLoginIfNeeded(this);
        }
        // Every branch falls through to this analytics call, including taps that matched no view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns null both when nothing is stored and when the JSON cannot be parsed, so callers
     * check for null and for an empty list alike.
     */
    private List<SelectAddressInfoBean> loadAddressHistory() {
        String json = SharedPreferenceUtils.getString("selectAddress", "selectAddressKey");
        if (!StringUtils.isEmpty(json)) {
            try {
                return GsonUtils.jsonToBeanList(json, SelectAddressInfoBean.class);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Reloads the stored list, removes at most one earlier entry whose province field contains the
     * new one's, trims the oldest if needed and appends the new entry as the newest.
     */
    private void saveAddressHistory(SelectAddressInfoBean addressInfoBean) {
        List<SelectAddressInfoBean> addressInfoBeans = loadAddressHistory();
        if (addressInfoBeans == null) {
            addressInfoBeans = new ArrayList<>();
        }
        for (int i = 0; i < addressInfoBeans.size(); i++) {
            // The province field holds the address text, so this match is by address substring: a
            // stored "Road 12 Building A" is replaced by a new "Road 12".
            if (addressInfoBeans.get(i).getProvince().contains(addressInfoBean.getProvince())) {
                addressInfoBeans.remove(i);
                break;
            }
        }
        // The oldest entry is dropped only when more than ten remain after de-duplication; for
        // example, 11 stored entries become 10, then 11 again after the add.
        if (addressInfoBeans.size() > 10) {
            addressInfoBeans.remove(0);
        }
        addressInfoBeans.add(addressInfoBean);
        SharedPreferenceUtils.putString("selectAddress", "selectAddressKey", GsonUtils.gsonString(addressInfoBeans));
    }


    /**
     * Builds the default-address record from the tapped POI, where snippet is the street address
     * and adName the district, then routes the same values through saveSelectedAddress.
     */
    private void selectPoiItem(PoiItem poiItem) {
        ReceiverInfoBean receiverInfoBean = new ReceiverInfoBean();
        receiverInfoBean.setTitle(poiItem.getTitle());
        receiverInfoBean.setAddress(poiItem.getSnippet());
        receiverInfoBean.setProvinceName(poiItem.getProvinceName());
        receiverInfoBean.setCityName(poiItem.getCityName());
        receiverInfoBean.setDistrictName(poiItem.getAdName());
        receiverInfoBean.setName(poiItem.getTitle());
        receiverInfoBean.setLongitude(poiItem.getLatLonPoint().getLongitude() + "");
        receiverInfoBean.setLatitude(poiItem.getLatLonPoint().getLatitude() + "");
        receiverInfoBean.setAdCode(poiItem.getAdCode());

        //清除默认地址
        RisoContext.getInstance().clearDefaultAddress();
        // The old default is cleared first so that only the newly saved receiver remains as
        // default.
        RisoContext.getInstance().saveDefaultAddress(receiverInfoBean);
        saveSelectedAddress(true, poiItem.getSnippet(), poiItem.getLatLonPoint().getLongitude() + "", poiItem.getLatLonPoint().getLatitude() + "", poiItem.getAdName(), poiItem.getCityName(), poiItem.getProvinceName(), poiItem.getTitle(), poiItem.getAdCode());
    }

    /**
     * Parameter names do not describe what callers pass; by position, callers send address text,
     * longitude, latitude, district, city, province, title and area code. Each setter below stores
     * one of those values, and the history loader reads them back under the same mapping.
     */
    private void saveSelectedAddress(boolean saveHistory, String province, String street, String district, String phone, String city, String receiveName, String areaCode, String addressDetail) {
        SelectAddressInfoBean addressInfoBean = new SelectAddressInfoBean();
        addressInfoBean.setProvince(province);
        addressInfoBean.setStreet(street);
        addressInfoBean.setDistrict(district);
        addressInfoBean.setAreaCode(receiveName);
        addressInfoBean.setZipCode(city);
        addressInfoBean.setPhone(phone);
        addressInfoBean.setCity(areaCode);
        addressInfoBean.setReceiverName(addressDetail);

        // Stored before the lookup starts, so the posted event carries this pick when the store
        // lookup result arrives.
        addressInfoEvent.setAddressInfo(addressInfoBean);
        // Saved receivers pass false, so picking one of them does not add it to the local history.
        if (saveHistory) saveAddressHistory(addressInfoBean);
        //选择自收门店
        commonVM.queryStoresByAddress(receiveName + phone + city + province, district, street);
    }

    /**
     * Suggestions are limited to the fixed city passed in the query; the reply comes back through
     * onGetInputtips.
     */
    private void searchInputTips(String key) {
        // 检索输入的地址并给出地址建议列表
        InputtipsQuery inputquery = new InputtipsQuery(key, "021");
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Footer removal marks the list as showing suggestions instead of history.
        if (footView.isShown()) {
            binding.searchResultList.removeFooterView(footView);
        }
        tips.clear();
        // The loop condition also covers a null tipList, which leaves the list empty.
        for (int i = 0; tipList != null && i < tipList.size(); i++) {
            Tip tip = tipList.get(i);
            // tips without coordinates cannot be selected
            if (!StringUtils.isEmpty(tip.getAddress()) && tip.getPoint() != null && !StringUtils.isEmpty(tip.getPoint().getLatitude()) && !StringUtils.isEmpty(tip.getPoint().getLongitude())) {
                tips.add(tip);
            }
        }
        // Switching the adapter out of history mode changes how the rows are drawn; currentAddress
        // follows the first usable suggestion.
        historyAdapter.setHistoryMode(false);
        if (tips.size() > 0) {
            currentAddress = tips.get(0).getAddress();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReceiverInfoBean receiverInfoBean = new ReceiverInfoBean();
        // Display address is the tip's address followed by its name, for example "Road 12" plus
        // "Building A" gives "Road 12Building A".
        receiverInfoBean.setAddress(tips.get(position).getAddress() + tips.get(position).getName());

        // Only an exactly empty stored value falls back to the default; a value that is missing in
        // some other way is used as returned.
        String province = SharedPreferenceUtils.getString("location", "province");
        if ("".equals(province)) {
            province = "上海市";
        }
        receiverInfoBean.setProvinceName(province);
        String city = SharedPreferenceUtils.getString("location", "city");
        if ("".equals(city)) {
            city = "上海市";
        }
        receiverInfoBean.setCityName(city);
        receiverInfoBean.setDistrictName(tips.get(position).getDistrict());

        receiverInfoBean.setName(tips.get(position).getName());
        receiverInfoBean.setLongitude(tips.get(position).getPoint().getLongitude() + "");
        receiverInfoBean.setLatitude(tips.get(position).getPoint().getLatitude() + "");
        //清除默认地址
        RisoContext.getInstance().clearDefaultAddress();
        RisoContext.getInstance().saveDefaultAddress(receiverInfoBean);
        // Same positional order as the other callers: address, longitude, latitude, district,
        // city, province, name and adcode.
        saveSelectedAddress(true, tips.get(position).getAddress(), tips.get(position).getPoint().getLongitude() + "", tips.get(position).getPoint().getLatitude() + ""
                , tips.get(position).getDistrict(), receiverInfoBean.getCityName(), receiverInfoBean.getProvinceName(), tips.get(position).getName(), tips.get(position).getAdcode());
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Posted on the main thread, so UI updates here are direct; the loading indicator is hidden on
     * success and on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent locationEvent) {
        hideLoading();
        if (locationEvent.isSuccess()) {
            //设置为默认图标
            binding.relocateButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.common_icon_location), null);
            hasLocation = true;
            // Shows the street and number from the event itself, which may differ from the cached
            // street used in initData.
            binding.currentLocationText.setText(locationEvent.getStreet() + locationEvent.getStreetNumber());
            //如果外面等着定位 那么 回到外面
            if (finishOnLocate) {
                finish();
            } else {
                // Refreshes the cached coordinates before searching, because searchPoi reads the
                // fields and not LocationHelper.
                latitude = LocationHelper.getLatitude();
                longitude = LocationHelper.getLongitude();
                searchPoi();
            }
        } else {
            hasLocation = false;
            showShortToast("无法获取到定位");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A missing result or POI list leaves the nearby section exactly as it was.
        if (poiResult == null || poiResult.getPois() == null) {
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        // Old rows are removed first, so each result replaces the previous list instead of
        // appending to it.
        binding.nearbyContainer.removeAllViews();
        for (int i = 0; i < pois.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_555555));
            textView.setTextSize(16);
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // Each row is a full-width text view 50 dp high, built in code with no layout file.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(50)));
            textView.setText(pois.get(i).getTitle());
            // A fresh local per iteration, so each click listener selects its own POI and not the
            // last one in the list.
            PoiItem poiItem = pois.get(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    selectPoiItem(poiItem);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.nearbyContainer.addView(textView);
        }
        // Made visible even when the result holds zero POIs, which shows an empty section.
        binding.nearbyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged-in users get their receiver list reloaded on every resume, which also covers
        // returning from the login screen.
        if (LoginUtils.isLoggedIn()) {
            binding.loginLayout.setVisibility(View.GONE);
            selectAddrVM.loadReceiverList();
        } else {
            binding.loginLayout.setVisibility(View.VISIBLE);
            // The address section is also shown for logged-out users, where it holds the login
            // prompt.
            binding.myAddressLayout.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddrEvent(SelectAddrEvent selectAddrEvent) {
        if (selectAddrEvent.isSuccess()) {
            List<ReceiverInfoBean> receiverInfoBeans = selectAddrEvent.getReceivers();
            binding.myAddressLayout.setVisibility(View.VISIBLE);
            binding.receiverContainer.removeAllViews();
            // At most three receivers are drawn at first; reaching the fourth adds a "show more"
            // row and stops. For example, five receivers show three items plus that row.
            for (int i = 0; i < receiverInfoBeans.size(); i++) {
                if (i < 3) {
                    addAddressItemView(receiverInfoBeans.get(i));
                } else {
                    TextView moreTv = new TextView(this);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearParams.setMargins(0, UnitUtils.dp2px(20), 0, UnitUtils.dp2px(10));
                    moreTv.setText("展开更多地址");
                    moreTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                    moreTv.setTextSize(14);
                    moreTv.setCompoundDrawablePadding(5);
                    moreTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    linearParams.gravity = Gravity.CENTER;
                    moreTv.setLayoutParams(linearParams);
                    moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.common_select_addr_arrow), null);
                    moreTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Tapping "show more" removes itself and appends every receiver from
                            // index 3 on, so with five receivers the fourth and fifth appear below
                            // the first three.
                            binding.receiverContainer.removeView(moreTv);
                            for (int j = 3; j < receiverInfoBeans.size(); j++) {
                                addAddressItemView(receiverInfoBeans.get(j));
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    binding.receiverContainer.addView(moreTv);
                    break;
                }
            }
        } else {
            binding.myAddressLayout.setVisibility(View.GONE);
        }
    }

    private void addAddressItemView(ReceiverInfoBean receiverInfoBean) {
        View itemView = View.inflate(this, R.layout.view_item_select_addr, null);
        ViewItemSelectAddrBinding viewItemSelectAddrBinding = DataBindingUtil.bind(itemView);
        viewItemSelectAddrBinding.addressText.setText(receiverInfoBean.getAddress() + receiverInfoBean.getAddressSplit());
        viewItemSelectAddrBinding.receiverNameText.setText(receiverInfoBean.getReceiverName());
        viewItemSelectAddrBinding.receiverPhoneText.setText(receiverInfoBean.getReceiverMphone());
        // Aliases beginning with that character are not shown as text; only the three exact alias
        // values below get their own colour and background.
        if (!receiverInfoBean.getAddrAlias().startsWith("其")) {
            viewItemSelectAddrBinding.aliasText.setText(receiverInfoBean.getAddrAlias());
        }
        if ("学校".equals(receiverInfoBean.getAddrAlias())) {
            viewItemSelectAddrBinding.aliasText.setTextColor(ContextCompat.getColor(BaseActivity.context, R.color.color_8da076));
            viewItemSelectAddrBinding.aliasText.setBackgroundResource(R.drawable.bg_corner_green_label);
        } else if ("家".equals(receiverInfoBean.getAddrAlias())) {
            viewItemSelectAddrBinding.aliasText.setTextColor(ContextCompat.getColor(BaseActivity.context, R.color.color_c29651));
            viewItemSelectAddrBinding.aliasText.setBackgroundResource(R.drawable.bg_corner_yellow_label);
        } else if ("公司".equals(receiverInfoBean.getAddrAlias())) {
            viewItemSelectAddrBinding.aliasText.setTextColor(ContextCompat.getColor(BaseActivity.context, R.color.color_718ea8));
            viewItemSelectAddrBinding.aliasText.setBackgroundResource(R.drawable.bg_corner_blue_label);
        }
        viewItemSelectAddrBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The default is saved without clearing the old one first, and the empty string
                // goes into the slot that other callers fill with a title.
                RisoContext.getInstance().saveDefaultAddress(receiverInfoBean);
                saveSelectedAddress(false, receiverInfoBean.getAddress() + receiverInfoBean.getAddressSplit()
                        , receiverInfoBean.getLongitude(), receiverInfoBean.getLatitude(), receiverInfoBean.getDistrictName(), receiverInfoBean.getCityName(), receiverInfoBean.getProvinceName(), "", receiverInfoBean.getAdCode());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.receiverContainer.addView(itemView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryStoreByAddressEvent(QueryStoreByAddressEvent queryStoreByAddressEvent) {
        // Completes the selection: posts the address event filled in by saveSelectedAddress, then
        // closes, whatever the lookup result was.
        eventBus.post(addressInfoEvent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMdmStoreByAddressEvent(SelectMdmStoreByAddressEvent selectMdmStoreByAddressEvent) {
        if (selectMdmStoreByAddressEvent.isSuccess()) {
            // A toast appears only when both flags equal "0"; any other value, or a failed event,
            // shows nothing.
            StoreInfoByAddressBean data = (StoreInfoByAddressBean) selectMdmStoreByAddressEvent.getData();
            if ("0".equals(data.getIsNextDay()) && "0".equals(data.getIsDeliveryArea()))
                showShortToast("该地址不在服务区域");
        }
    }
}
