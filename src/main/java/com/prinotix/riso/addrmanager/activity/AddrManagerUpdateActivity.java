/*
 * A form screen for adding, editing or completing a delivery address. initData reads the JSON
 * "jsonBody" extra, and its "type" picks update, add or completing mode, which sets the title, the
 * prefilled fields and receiverInfo. The label radio buttons set addrAlias and three view-model
 * flags. The save button validates the input, copies the form into receiverInfo and hands it to
 * the view model. Results come back as EventBus events handled on the main thread, which show
 * toasts and close the screen. A successful update also stores the default address and replies to
 * the caller named by ccId.
 */
package com.prinotix.riso.addrmanager.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.prinotix.riso.addrmanager.R;
import com.prinotix.riso.addrmanager.databinding.ActivityAddrManagerUpdateBinding;
import com.prinotix.riso.addrmanager.event.AddrManagerAddEvent;
import com.prinotix.riso.addrmanager.event.AddrManagerAreaEvent;
import com.prinotix.riso.addrmanager.event.AddrManagerDeleteEvent;
import com.prinotix.riso.addrmanager.event.AddrManagerUpdateEvent;
import com.prinotix.riso.addrmanager.viewmodel.AddrManagerUpdateVM;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.bean.SelectAddressInfoBean;
import com.prinotix.riso.common.bean.SelectAreaByStoreAddressBean;
import com.prinotix.riso.common.event.HomeRefreshEvent;
import com.prinotix.riso.common.event.SelectAddressInfoEvent;
import com.prinotix.riso.common.event.UpdateAddrEvent;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.RegularUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.RisoDialog;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 编辑地址
 */
public class AddrManagerUpdateActivity extends RisoActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ActivityAddrManagerUpdateBinding binding;
    /**
     * The view model's loading, submitting and saving flags are set here to mark the home, company
     * and school label respectively, so exactly one is true after a label is chosen.
     */
    private AddrManagerUpdateVM viewModel;
    /**
     * Holds the "type" value from jsonBody. It stays null when the extra is empty, and then the
     * save button does nothing.
     */
    private String addrType;//操作类型，标识新增还是修改
    /**
     * Sent with every save. It stays at this default until a label is checked or an edited address
     * supplies its own alias.
     */
    private String addrAlias = "其它";//地址标签
    /**
     * The bean that is filled from the form and submitted. It stays null until initData or a
     * selection event sets it; in add mode only the selection events create it.
     */
    private ReceiverInfoBean receiverInfo = null;
    /**
     * Id of the component call that gets the saved address after a successful update. It is empty
     * when jsonBody has no "ccId".
     */
    private String ccId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached and before initData writes into
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addr_manager_update);
        viewModel = new AddrManagerUpdateVM();
        binding.setViewModel(viewModel);
        initView();
        initData();
        // Listeners are attached only after initData, so the setChecked calls made while
        // prefilling do not reach onCheckedChanged. That is why initData sets the view-model flags
        // itself.
        initListener();
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
    }

    @Override
    protected void initData() {
        // With a null or empty extra nothing below runs, so addrType and receiverInfo stay at
        // their defaults.
        String stringExtra = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object)stringExtra)) {
            JsonObject jsonObject = new Gson().fromJson(stringExtra, JsonObject.class);
            addrType = jsonObject.get("type").getAsString();
            // ccId is optional and falls back to an empty string.
            ccId = jsonObject.has("ccId") ? jsonObject.get("ccId").getAsString() : "";
            if ("update".equals(addrType)) {
                SensorsUtils.trackPageView("RISO_修改收货地址页", "RISO_EditAdress");
                // "addressInfo" holds a JSON string nested inside jsonBody, so it is parsed a
                // second time into the bean.
                receiverInfo = GsonUtils.gsonToBean(jsonObject.get("addressInfo").getAsString(), ReceiverInfoBean.class);
                binding.titleBar.setTvCenterText(getString(R.string.addrmanager_title_update));
                // If that parse gives null, only the title changes; no delete button is added and
                // the form stays empty.
                if (receiverInfo != null) {
                    binding.titleBar.setTvRghitOneBackground(this, R.drawable.addrmanagr_icon_delete);
                    binding.titleBar.setTvRghitOneWidthOrHeiht(18, 18);
                    binding.titleBar.setTvRightOneClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            //点击删除按钮回调事件
                            ((RisoActivity)context).showDialog(getString(R.string.addrmanager_delete_address),
                                    getString(R.string.addrmanager_is_delete_address),
                                    getString(R.string.common_confirm),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The loading indicator shown here is hidden in
                                            // onAddrManagerDeleteEvent.
                                            showLoading();
                                            // The delete uses the id of the record loaded from
                                            // addressInfo.
                                            viewModel.deleteReceiver(receiverInfo.getAddressId());
                                            dialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    }, context.getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    binding.tvStreet.setText(receiverInfo.getAddress());
                    binding.tvStreet.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                    binding.etStreetDetail.setText(receiverInfo.getAddressSplit());
                    binding.etLinkmanName.setText(receiverInfo.getReceiverName());
                    binding.etLinkmanPhoneno.setText(receiverInfo.getReceiverMphone());
                    // The alias is kept even when it matches none of the three labels; in that
                    // case no radio is checked, but the alias is still sent on save.
                    addrAlias = receiverInfo.getAddrAlias();
                    // The alias is compared with the localized label strings. The flags are set by
                    // hand because the radio listeners are not attached yet.
                    if (getString(R.string.addrmanager_label_home).equals(receiverInfo.getAddrAlias())) {
                        //家
                        viewModel.loading.set(true);
                        binding.rbLabel2.setChecked(true);
                    } else if (getString(R.string.addrmanager_label_company).equals(receiverInfo.getAddrAlias())) {
                        //公司
                        viewModel.submitting.set(true);
                        binding.rbLabel1.setChecked(true);
                    } else if (getString(R.string.addrmanager_label_school).equals(receiverInfo.getAddrAlias())) {
                        //学校
                        viewModel.saving.set(true);
                        binding.rbLabel3.setChecked(true);
                    }
                }
            } else if ("add".equals(addrType)) {
                //新增收货地址页
                SensorsUtils.trackPageView("RISO_新增收货地址页", "RISO_AddAdress");
                binding.titleBar.setTvCenterText(getString(R.string.addrmanager_title_add));
            } else {//完善收货地址
                // Reached for any type other than "update" or "add". Only "perfect" is handled by
                // the save button, though.
                SensorsUtils.trackPageView("RISO_修改收货地址页", "RISO_EditAdress");
                binding.titleBar.setTvCenterText(getString(R.string.addrmanager_title_polishing));
                // The stored default address is used when present, with address and split shown
                // joined in the street field.
                if (RisoContext.getInstance().getDefaultAddress() != null){
                    receiverInfo = RisoContext.getInstance().getDefaultAddress();
                    binding.tvStreet.setText(receiverInfo.getAddress() + receiverInfo.getAddressSplit());
                } else {
                    // With no default address, a new bean is used and the street text comes from
                    // saved location preferences.
                    receiverInfo = new ReceiverInfoBean();
                    binding.tvStreet.setText(SharedPreferenceUtils.getString("location","street"));
                }

                // Region names are always taken from saved location preferences, with city and
                // province defaults, and each code is set equal to its name.
                receiverInfo.setDistrictName(SharedPreferenceUtils.getString("location", "district"));
                receiverInfo.setCityName(SharedPreferenceUtils.getStringWithDefault("location", "city", "上海市"));
                receiverInfo.setProvinceName(SharedPreferenceUtils.getStringWithDefault("location", "province", "上海"));
                receiverInfo.setDistrict(receiverInfo.getDistrictName());
                receiverInfo.setCity(receiverInfo.getCityName());
                receiverInfo.setProvince(receiverInfo.getProvinceName());
                binding.tvStreet.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            }
        }
    }

    /**
     * 控件监听
     */
    @Override
    protected void initListener() {
        // All three radios share one handler, which acts only when a button becomes checked.
        binding.rbLabel2.setOnCheckedChangeListener(this);
        binding.rbLabel1.setOnCheckedChangeListener(this);
        binding.rbLabel3.setOnCheckedChangeListener(this);
        binding.btnSaveUse.setOnClickListener(this);
        binding.tvStreet.setOnClickListener(this);
        // The left title button closes the screen without saving.
        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // rbLabel2 means home, rbLabel1 company and rbLabel3 school; each sets the alias and
        // leaves only its own flag true.
        if (buttonView == binding.rbLabel2){
            if(isChecked) {
                addrAlias = getString(R.string.addrmanager_label_home);
                viewModel.loading.set(true);
                viewModel.submitting.set(false);
                viewModel.saving.set(false);
            }
        } else if (buttonView == binding.rbLabel1) {
            if(isChecked) {
                addrAlias = getString(R.string.addrmanager_label_company);
                viewModel.loading.set(false);
                viewModel.submitting.set(true);
                viewModel.saving.set(false);
            }
        } else if (buttonView == binding.rbLabel3) {
            if(isChecked) {
                addrAlias = getString(R.string.addrmanager_label_school);
                viewModel.loading.set(false);
                viewModel.submitting.set(false);
                viewModel.saving.set(true);
            }
        }
        // Tracking runs for every change, unchecks included.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Update and add validate the input before saving, while "perfect" saves without
        // validation; any other type, null included, does nothing.
        if (v == binding.btnSaveUse) {
            //保存并使用/确定
            if ("update".equals(addrType)) {//修改地址
                if (checkInput()){
                    updateAddress();
                }
            } else if ("add".equals(addrType)) {//新增地址
                if (checkInput()) {
                    addNewAddress();
                }
            } else if ("perfect".equals(addrType)) {//完善地址
                addNewAddress();
            }
        } else if (v == binding.tvStreet) {
            // Opens the route given by the first two entries of the string array, with an empty
            // extra argument.
            String[] route = getResources().getStringArray(R.array.addrmanager_update2common_select_other_addr);
            ProtocolManager.openRoute(this, route[0], route[1], "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 添加新地址
     */
    private void addNewAddress() {
        // The street text and the detail are joined with '#' and the split field is cleared; for
        // example "X Road" and "Room 5" become "X Road#Room 5". The phone is not trimmed and is
        // stored as both mobile and telephone.
        receiverInfo.setAddress(binding.tvStreet.getText().toString().trim() + "#" + binding.etStreetDetail.getText().toString().trim());
        receiverInfo.setAddressSplit("");
        receiverInfo.setReceiverName(binding.etLinkmanName.getText().toString().trim());
        receiverInfo.setReceiverMphone(binding.etLinkmanPhoneno.getText().toString());
        receiverInfo.setAddrAlias(addrAlias);
        receiverInfo.setReceiverTel(binding.etLinkmanPhoneno.getText().toString());
        viewModel.addReceiver(receiverInfo);
    }

    /**
     * 保存修改的信息
     */
    private void updateAddress() {
        // Builds the bean the same way addNewAddress does but submits it as an update.
        receiverInfo.setAddress(binding.tvStreet.getText().toString().trim() + "#" + binding.etStreetDetail.getText().toString().trim());
        receiverInfo.setAddressSplit("");
        receiverInfo.setReceiverName(binding.etLinkmanName.getText().toString().trim());
        receiverInfo.setReceiverMphone(binding.etLinkmanPhoneno.getText().toString());
        receiverInfo.setReceiverTel(binding.etLinkmanPhoneno.getText().toString());
        receiverInfo.setAddrAlias(addrAlias);
        viewModel.updateReceiver(receiverInfo);
    }

    /**
     * 效验输入的信息
     */
    private boolean checkInput() {
        // Checks run in order and only the first failure is toasted. For example, "13800000000"
        // passes the phone rule, while "23800000000" or a 10-digit number fails it.
        String content = "";
        // The street still showing its hint text counts as not chosen.
        if (getString(R.string.addrmanager_address_hint).equals(binding.tvStreet.getText())
                || StringUtils.isEmpty(binding.etStreetDetail.getText())) {
            content = "请填写收货地址";
        } else if (RegularUtils.isIllegal(binding.etStreetDetail.getText().toString())) {
            content = "请输入正确的收货地址";
        } else if (StringUtils.isEmpty(binding.etLinkmanName.getText())) {
            content = "请输入联系人";
        } else if (RegularUtils.isIllegal(binding.etLinkmanName.getText().toString())) {
            content = "请输入正确的联系人";
        } else if (StringUtils.isEmpty(binding.etLinkmanPhoneno.getText())){
            content = "请输入联系方式";
        } else if (!binding.etLinkmanPhoneno.getText().toString().startsWith("1") || binding.etLinkmanPhoneno.getText().toString().length() != 11) {
            content = "手机号填写错误";
        } else {
            return true;
        }
        // Reached only when a check failed.
        showShortToast(content);
        return false;

    }

    /**
     * 选择地址回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressInfoEvent(SelectAddressInfoEvent cityEvent) {
        // Fields are copied across as follows: the bean's district goes to latitude, street to
        // longitude, phone to the district code and name, zip code to city, area code to province,
        // and receiverName to adCode. The street field shows getCity.
        SelectAddressInfoBean addressInfoBean = cityEvent.getAddressInfo();
        binding.tvStreet.setText(addressInfoBean.getCity());
        binding.tvStreet.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        // Outside update mode a fresh bean replaces receiverInfo, which drops any fields set
        // earlier, such as the default-address data from completing mode.
        if (!"update".equals(addrType)) {
            receiverInfo  = new ReceiverInfoBean();
        }
        receiverInfo.setLatitude(addressInfoBean.getDistrict());
        receiverInfo.setLongitude(addressInfoBean.getStreet());
        receiverInfo.setDistrict(addressInfoBean.getPhone());
        receiverInfo.setDistrictName(addressInfoBean.getPhone());
        receiverInfo.setCity(addressInfoBean.getZipCode());
        receiverInfo.setCityName(addressInfoBean.getZipCode());
        receiverInfo.setProvince(addressInfoBean.getAreaCode());
        receiverInfo.setProvinceName(addressInfoBean.getAreaCode());
        receiverInfo.setAdCode(addressInfoBean.getReceiverName());

    }

    /**
     * 地址更新回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAddrEvent(UpdateAddrEvent cityEvent) {
        // Same mapping as onSelectAddressInfoEvent; the event data is cast to
        // SelectAddressInfoBean.
        SelectAddressInfoBean addressInfoBean = (SelectAddressInfoBean) cityEvent.getData();
        binding.tvStreet.setText(addressInfoBean.getCity());
        binding.tvStreet.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        if (!"update".equals(addrType)) {
            receiverInfo  = new ReceiverInfoBean();
        }
        receiverInfo.setLongitude(addressInfoBean.getStreet());
        receiverInfo.setLatitude(addressInfoBean.getDistrict());
        receiverInfo.setDistrict(addressInfoBean.getPhone());
        receiverInfo.setDistrictName(addressInfoBean.getPhone());
        receiverInfo.setCity(addressInfoBean.getZipCode());
        receiverInfo.setCityName(addressInfoBean.getZipCode());
        receiverInfo.setProvince(addressInfoBean.getAreaCode());
        receiverInfo.setProvinceName(addressInfoBean.getAreaCode());
        receiverInfo.setAdCode(addressInfoBean.getReceiverName());

    }

    /**
     * 获取是否可以配送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddrManagerAreaEvent(AddrManagerAreaEvent areaEvent) {
        if (areaEvent.isSuccess()) {
            SelectAreaByStoreAddressBean selectAreaByStoreAddressBean = (SelectAreaByStoreAddressBean) areaEvent.getData();
            // "0" means outside the delivery area. A dialog is shown and nothing is saved;
            // otherwise the address is saved as an add when the type is "add", and as an update
            // for any other type.
            if ("0".equals(selectAreaByStoreAddressBean.getIsDeliveryArea())) {
                RisoDialog.Builder builder = new RisoDialog.Builder(AddrManagerUpdateActivity.this);
                builder.setTitle("超出配送范围");
                builder.setMessage("该地址超出5公里配送范围，如需切换为次日达，请返回首页切换地址后下单。");
                builder.setGravity(Gravity.LEFT);
                builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                Dialog dialog = builder.create();
                // The dialog can only be closed with its button, not by touching outside it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                if ("add".equals(addrType)) {
                    addNewAddress();
                } else {
                    updateAddress();
                }
            }
        } else {
            // Only the failure branch hides the loading indicator.
            hideLoading();
        }
    }

    /**
     * 新增地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddrManagerAddEventEvent(AddrManagerAddEvent addrManagerAddEvent) {
        // On success the home page is told to refresh and the screen closes with RESULT_OK. On
        // failure the server message is toasted and the form stays open.
        if (addrManagerAddEvent.isSuccess()) {
            showShortToast("添加收货地址成功");
            eventBus.post(new HomeRefreshEvent());
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showShortToast(addrManagerAddEvent.getMessage());
        }
    }

    /**
     * 修改地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddrManagerUpdateEvent(AddrManagerUpdateEvent addrManagerUpdateEvent) {
        if (addrManagerUpdateEvent.isSuccess()) {
            // Before the address is stored as the default, the bean's address and split are reset
            // to the raw street and detail text, replacing the '#'-joined value that was
            // submitted.
            receiverInfo.setAddress(binding.tvStreet.getText().toString());
            receiverInfo.setAddressSplit(binding.etStreetDetail.getText().toString());
            RisoContext.getInstance().saveDefaultAddress(receiverInfo);
            showShortToast("修改收货地址成功");
            eventBus.post(new HomeRefreshEvent());
            try {
                // The bean is turned into JSON with Gson and re-parsed as a JSONObject for the
                // caller. A parse failure is only printed, and the screen still closes.
                CC.sendCCResult(ccId, CCResult.success(new JSONObject(GsonUtils.gsonString(receiverInfo))));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showShortToast(addrManagerUpdateEvent.getMessage());
        }
    }

    /**
     * 删除事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddrManagerDeleteEvent(AddrManagerDeleteEvent addrManagerDeleteEvent) {
        // Always hides the indicator shown by the delete confirmation, whatever the result.
        hideLoading();
        if (addrManagerDeleteEvent.isSuccess()) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showShortToast(addrManagerDeleteEvent.getMessage());
        }
    }
}
