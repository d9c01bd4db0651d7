/*
 * Lets the user pick a delivery address from four sources: the device's current location, up to
 * ten nearby points of interest from an AMap POI search, AMap input tips for typed text, and a
 * history kept as JSON in shared preferences. Every selection path ends in finishWithAddress. It
 * saves the choice to history, posts an UpdateAddrEvent on the shared event bus and closes the
 * screen. Location results and store lookups arrive as EventBus events handled on the main thread.
 * POI and input-tip results come back through the AMap listener callbacks this class implements.
 * The tipList field is shared by the history view and the input-tip view, and setHistoryMode is
 * switched to match whichever one filled it last.
 */
package com.prinotix.riso.common.activity;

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
import com.prinotix.riso.common.adapter.SelectAddrHistoryAdapter;
import com.prinotix.riso.common.bean.SelectAddressInfoBean;
import com.prinotix.riso.common.bean.StoreInfoByAddressBean;
import com.prinotix.riso.common.databinding.ActivitySelectAddrBinding;
import com.prinotix.riso.common.databinding.ViewItemHistoryFootBinding;
import com.prinotix.riso.common.event.LocationEvent;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.event.SelectMdmStoreByAddressEvent;
import com.prinotix.riso.common.event.UpdateAddrEvent;
import com.prinotix.riso.common.utils.GpsUtils;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.LocationHelper;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.PermissionUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.SelectAddrVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class SelectAddrOtherActivity extends RisoActivity implements PoiSearch.OnPoiSearchListener
        , View.OnClickListener, Inputtips.InputtipsListener, AdapterView.OnItemClickListener {

    private static final String TAG = SelectAddrOtherActivity.class.getSimpleName();
    private ActivitySelectAddrBinding binding;
    private SelectAddrVM viewModel;
    private SelectAddrHistoryAdapter historyAdapter;

    /**
     * Coordinates are kept as strings copied from LocationHelper. searchNearbyPoi parses them, so
     * a null or non-numeric value just skips the nearby search.
     */
    private String latitude;
    private String longitude;
    private String currentAddress;
    /**
     * Guards the current-location row: tapping it returns an address only after a location was
     * read at start-up or reported successfully by onLocationEvent.
     */
    private boolean locationReady = false;
    /**
     * Backing rows for historyAdapter, refilled in place by both the history view and the
     * input-tip callback. Whichever wrote last decides what the list rows and onItemClick refer
     * to.
     */
    private List<Tip> tipList = new ArrayList<>();
    /**
     * Footer row shown under history entries to clear them. It is inflated and bound in initView,
     * so footBinding is null until then.
     */
    private View footerView = null;
    private ViewItemHistoryFootBinding footBinding;

    /**
     * EasyPermissions calls this method again once request code 10 is granted, so it has to stay
     * argument-free. The callback shows a loading indicator and asks LocationHelper for a fix
     * tagged with this activity's name. The answer comes back as a LocationEvent, where
     * hideLoading runs and the tag is matched.
     */
    @AfterPermissionGranted(10)
    private void requestLocationAndCallPermission() {
        PermissionUtils.INSTANCE.requestLocationPermission(
                SelectAddrOtherActivity.this,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        showLoading();
                        LocationHelper.getInstance().requestLocation("SelectAddrOtherActivity");
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    protected void initData() {
        latitude = LocationHelper.getLatitude();
        longitude = LocationHelper.getLongitude();
        currentAddress= LocationHelper.getStreet();
        //初始化地址
        if (StringUtils.isEmpty((Object) latitude) || StringUtils.isEmpty((Object) longitude)) {
            locationReady = false;
            binding.tvCurrentAddress.setText("定位失败，请刷新重试");
            binding.tvRelocate.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this, R.drawable.common_icon_refresh), null);
            binding.layoutNearbyAddress.setVisibility(View.GONE);
        } else {
            locationReady = true;
            binding.tvCurrentAddress.setText(currentAddress);
            searchNearbyPoi();
        }

        historyAdapter = new SelectAddrHistoryAdapter(this, tipList);
        binding.lvSearchResult.setAdapter(historyAdapter);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvRelocate.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.layoutCurrentLocation.setOnClickListener(this);
        binding.lvSearchResult.setOnItemClickListener(this);
        binding.etSearch.setOnClickListener(this);
        binding.tvManageAddress.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        footBinding.footLayout.setOnClickListener(this);

        // Only afterTextChanged does work. Non-empty text requests input tips and swaps the
        // default panel for the result list. Clearing the text, for example via ivClear, restores
        // the default panel and reruns the nearby search with the stored coordinates.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    requestInputTips(s.toString());
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.layoutDefault.setVisibility(View.GONE);
                    binding.lvSearchResult.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                    binding.layoutDefault.setVisibility(View.VISIBLE);
                    binding.lvSearchResult.setVisibility(View.GONE);
                    //查询附近地址
                    searchNearbyPoi();

                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or to an Enter key event; event is null
                // for plain IME actions, hence the null check. The typed text goes to the view
                // model's store lookup with empty second and third arguments plus the province,
                // city and district from LocationHelper. The result is handled in
                // onSelectMdmStoreByAddressEvent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!StringUtils.isEmpty((Object) v.getText().toString())) {
                        viewModel.queryStoreByAddress(v.getText().toString(),""
                                ,"",LocationHelper.getProvince(),LocationHelper.getCity(),LocationHelper.getDistrict());
                    }else {
                        showShortToast("请输入地址");
                    }
                }
                // Returning true consumes every editor action, including ones that are neither
                // search nor Enter, so no action on this field reaches the default handling.
                return true; //注意是true
            }
        });

    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        GpsUtils.checkGpsEnabled(SelectAddrOtherActivity.this);
        binding.lvSearchResult.setEmptyView(binding.emptyView);
        footerView = View.inflate(this, R.layout.view_item_history_foot, null);
        footBinding = DataBindingUtil.bind(footerView);
        binding.layoutMyAddress.setVisibility(View.GONE);
        binding.layoutAddressTitle.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // One handler for all registered views, told apart by identity. Every branch falls through
        // to the analytics click tracking at the end.
        if (binding.ivBack == v) {
            finish();
        } else if (binding.tvRelocate == v) {
            requestLocationAndCallPermission();
        } else if (binding.ivClear == v) {
            binding.etSearch.setText("");
        } else if (binding.layoutCurrentLocation == v) {
            // When the location is not ready, the tap is ignored. The displayed text fills the
            // title slot, so it is district plus street after onLocationEvent, or the stored
            // street from start-up.
            if (locationReady) {
                finishWithAddress(LocationHelper.getStreet()
                        , LocationHelper.getLongitude()
                        , LocationHelper.getLatitude()
                        , LocationHelper.getDistrict()
                        , LocationHelper.getCity()
                        , LocationHelper.getProvince()
                        , binding.tvCurrentAddress.getText().toString()
                        , LocationHelper.getAdCode());
            }

        } else if (binding.etSearch == v) {

            //展示最近查询的历史纪录
            List<SelectAddressInfoBean> historys = loadHistory();
            // Tapping the search field shows saved history. Each entry is turned back into a Tip
            // using the slot layout of finishWithAddress: city gives the name, district and street
            // are parsed as latitude and longitude, phone gives the district and province the
            // address. Entries with an empty or unparsable coordinate are dropped, so three saved
            // entries, one with street "abc", list two rows.
            if (historys != null && historys.size() > 0) {
                // Cleared only when history exists. With no history, the list keeps whatever it
                // showed before.
                tipList.clear();
                binding.layoutDefault.setVisibility(View.GONE);
                binding.lvSearchResult.setVisibility(View.VISIBLE);
                for (int i = 0; i < historys.size(); i++) {
                    Tip tip = new Tip();
                    //名字
                    tip.setName(historys.get(i).getCity());
                    //地址
                    if (!StringUtils.isEmpty((Object) historys.get(i).getDistrict()) && !StringUtils.isEmpty((Object) historys.get(i).getStreet())) {
                        try {
                            tip.setPostion(new LatLonPoint(Double.parseDouble(historys.get(i).getDistrict())
                                    , Double.parseDouble(historys.get(i).getStreet())));
                            tip.setDistrict(historys.get(i).getPhone());
                            tip.setAddress(historys.get(i).getProvince());
                            tipList.add(tip);
                        } catch (Exception e) {
                            Logger.error("SelectAddrActivity：经纬度错误");
                        }
                    }
                }
                historyAdapter.setHistoryMode(true);
                if (tipList.size() > 0) {
                    // Removing first keeps the footer from being added twice when the field is
                    // tapped again.
                    binding.lvSearchResult.removeFooterView(footerView);
                    binding.lvSearchResult.addFooterView(footerView);
                    // currentAddress follows the first row, which here is the oldest saved entry,
                    // because saveHistory appends new ones at the end.
                    if (tipList.get(0).getPoint() != null) {
                        currentAddress = tipList.get(0).getAddress();
                    }
                }
            }
        }else if (footBinding.footLayout == v) {
            // Clears the in-memory rows and the stored history under selectAddress, then drops the
            // footer if it is on screen.
            tipList.clear();
            SharedPreferenceUtils.clear("selectAddress");
            if(footerView.isShown()){
                binding.lvSearchResult.removeFooterView(footerView);
            }
            historyAdapter.notifyDataSetChanged();
        } else if(v == binding.tvLogin){
            LoginUtils.redirectToLoginIfNeeded(this);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_addr);
        viewModel = new SelectAddrVM();
        binding.setViewModel(viewModel);
        requestLocationAndCallPermission();
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_选择收货地址页", "选择收货地址页");
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if(footerView.isShown()){
            binding.lvSearchResult.removeFooterView(footerView);
        }
        tipList.clear();
        //查看地址合法性
        for (int i = 0; list != null && i < list.size(); i++) {
            if (!StringUtils.isEmpty((Object) list.get(i).getAddress()) &&
                    list.get(i).getPoint() != null &&
                    !StringUtils.isEmpty(list.get(i).getPoint().getLatitude()) &&
                    !StringUtils.isEmpty(list.get(i).getPoint().getLongitude())) {
                tipList.add(list.get(i));
            }
        }
        historyAdapter.setHistoryMode(false);
        if (tipList.size() > 0) {
            currentAddress = tipList.get(0).getAddress();
        }
    }

    /**
     * Arguments are stored by position, not by their names. Callers pass address, longitude,
     * latitude, district, city, province, title and adCode in that order. So province holds the
     * address text, street the longitude, district the latitude, phone the district, zipCode the
     * city, areaCode the province, city the title and receiverName the adCode, as SelectAddrActivity
     * stores them. The history list in onClick reads these slots back in this same layout.
     */
    private void finishWithAddress(String province,String street,String district,String phone,String zipCode,
                                   String areaCode,String receiverName,String city) {
        SelectAddressInfoBean infoBean = new SelectAddressInfoBean();
        infoBean.setProvince(province);
        infoBean.setStreet(street);
        infoBean.setDistrict(district);
        infoBean.setAreaCode(areaCode);
        infoBean.setZipCode(zipCode);
        infoBean.setPhone(phone);
        infoBean.setReceiverName(city);
        infoBean.setCity(receiverName);
        saveHistory(infoBean);
        //通知选中的地址
        RisoResultEvent risoResultEvent = new UpdateAddrEvent();
        risoResultEvent.setData(infoBean);
        BaseActivity.eventBus.post(risoResultEvent);
        finish();
    }

    //调用输入提示接口
    private void requestInputTips(String keyWords) {
        // Each text change starts a new asynchronous request, limited by setCityLimit(true) to the
        // city given as "021". Results come back through onGetInputtips.
        InputtipsQuery inputquery = new InputtipsQuery(keyWords, "021");
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(SelectAddrOtherActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    // 加载已有的收货地址
    private List<SelectAddressInfoBean> loadHistory() {
        // Returns null when nothing is stored or the JSON cannot be parsed. Otherwise it returns
        // the list in saved order, oldest first.
        List<SelectAddressInfoBean> inforList = null;
        String savedHistory = SharedPreferenceUtils.getString("selectAddress"
                , "selectAddressKey");
        if (!StringUtils.isEmpty((Object) savedHistory)) {
            try {
                inforList = GsonUtils.jsonToBeanList(savedHistory, SelectAddressInfoBean.class);
            } catch (Exception e) {
                return null;
            }
        }
        return inforList;
    }

    // 存储收货地址
    private void saveHistory(SelectAddressInfoBean infoBean) {
        // Drops at most one older entry whose address text contains the new one. For example, a
        // saved "12 North Road, Hall B" is removed when "12 North Road" is picked. The method then
        // trims the list and appends the new entry at the end.
        List<SelectAddressInfoBean> inforList = loadHistory();
        if (inforList == null) {
            inforList = new ArrayList<>();
        }
        for (int i = 0; i < inforList.size(); i++) {
            //遍历去重
            if (inforList.get(i).getProvince().contains(infoBean.getProvince())) {
                inforList.remove(i);
                break;
            }
        }

        // Trims only when more than ten are stored, removing the oldest. With ten stored nothing
        // is removed, so after the add the list holds eleven entries at most.
        if (inforList.size() > 10) {
            inforList.remove(0);
        }
        inforList.add(infoBean);
        SharedPreferenceUtils.putString("selectAddress"
                , "selectAddressKey", GsonUtils.gsonString(inforList));
    }

    //查询地址
    private void searchNearbyPoi() {
        // Double.parseDouble throws on a null or non-numeric string. That lands in the catch,
        // which skips the search with only a debug log.
        try {
            double lat = Double.parseDouble(latitude);
            double lon = Double.parseDouble(longitude);
            // Empty keyword and type with the city fixed by setCityLimit, asking for one page of
            // ten results.
            PoiSearch.Query query = new PoiSearch.Query("", "", "上海");
            query.setPageSize(10);
            query.setPageNum(1);// 设置查询页码
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(SelectAddrOtherActivity.this, query);
            // A coordinate of exactly zero on either axis skips the bound, so the search then
            // covers the whole city instead of a 6000 radius around the user.
            if (lat != 0 && lon != 0) {
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 6000)); // 设置周边搜索的中心点以及区域
            }
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            Logger.debug(TAG + ":经纬度转换出错");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A null result or POI list returns early and leaves the previous rows on screen; rCode is
        // not checked.
        if (poiResult == null || poiResult.getPois() == null) {
            return;
        }
        ArrayList<PoiItem> items = poiResult.getPois();
        // Rows are rebuilt on every result. Each is a 50 dp text row showing the POI title that
        // selects that POI when tapped.
        binding.llNearbyAddressList.removeAllViews();
        for (int j = 0; j < items.size(); j++) {
            final TextView addrView = new TextView(this);
            addrView.setTextColor(ContextCompat.getColor(this, R.color.color_555555));
            addrView.setTextSize(16);
            addrView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            addrView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , UnitUtils.dp2px(50)));
            addrView.setText(items.get(j).getTitle());
            // Copied to a final local so each row's listener captures its own POI.
            final PoiItem poi = items.get(j);
            addrView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    selectPoi(poi);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.llNearbyAddressList.addView(addrView);
        }
        binding.layoutNearbyAddress.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMdmStoreByAddressEvent(SelectMdmStoreByAddressEvent event){

        if (event.isSuccess()) {
            StoreInfoByAddressBean addressBean = (StoreInfoByAddressBean) event.getData();
            if ("0".equals(addressBean.getIsNextDay()) && "0".equals(addressBean.getIsDeliveryArea())) {
                showShortToast("该地址不在服务区域");

            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        try {
            hideLoading();
            if ("SelectAddrOtherActivity".equals(event.getTag())){
                if (event.isSuccess()) {
                    binding.tvRelocate.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(this, R.drawable.common_icon_location), null);
                    locationReady = true;
                    binding.tvCurrentAddress.setText(event.getDistrict()+event.getStreet());
                    latitude = LocationHelper.getLatitude();
                    longitude = LocationHelper.getLongitude();
                    searchNearbyPoi();
                } else {
                    locationReady = false;
                    showShortToast("无法获取到定位");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Province and city come from the location preferences, with "上海市" as the fallback when empty,
     * not from the tip. Position indexes tipList directly, so it refers to whichever set, history
     * or input tips, was written last.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String prov = SharedPreferenceUtils.getString("location", "province");
        String city = SharedPreferenceUtils.getString("location", "city");
        finishWithAddress(tipList.get(position).getAddress()
                , tipList.get(position).getPoint().getLongitude() + ""
                , tipList.get(position).getPoint().getLatitude() + ""
                , tipList.get(position).getDistrict()
                , StringUtils.isEmpty((Object) city) ? "上海市" : city, StringUtils.isEmpty((Object) prov) ? "上海市" : prov, tipList.get(position).getName()
                , tipList.get(position).getAdcode());
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);

    }

    /**
     * Maps POI fields into the positional slots of finishWithAddress: the snippet becomes the
     * address text and the title the display name.
     */
    private void selectPoi(PoiItem poi) {
        finishWithAddress(poi.getSnippet()
                , poi.getLatLonPoint().getLongitude() + ""
                , poi.getLatLonPoint().getLatitude() + ""
                , poi.getAdName(), poi.getCityName()
                , poi.getProvinceName(),poi.getTitle(),poi.getAdCode());
    }
}
