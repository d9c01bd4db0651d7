/*
 * Shows the user's receiving addresses and lets them pick, add or delete one. The list model loads
 * addresses, and the results come back as events handled on the main thread, which refill the
 * shared list and refresh the adapter. The optional "tag" from the launching intent's jsonBody
 * picks the load filter and decides whether tapping an address selects it. Selecting a valid
 * address copies it into the session's receiver info and closes with RESULT_OK. Adding or deleting
 * an address, or a RESULT_OK return from request 8001 or 8002, clears the list and reloads it.
 */
package com.prinotix.riso.addrmanager.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.prinotix.riso.addrmanager.R;
import com.prinotix.riso.addrmanager.adapter.AddrManagerListAdapter;
import com.prinotix.riso.addrmanager.bean.AddrManagerAddressBean;
import com.prinotix.riso.addrmanager.databinding.ActivityAddrManagerListBinding;
import com.prinotix.riso.addrmanager.event.AddrManagerDeleteEvent;
import com.prinotix.riso.addrmanager.event.AddrManagerListEvent;
import com.prinotix.riso.addrmanager.model.AddrManagerDeleteModel;
import com.prinotix.riso.addrmanager.model.AddrManagerListModel;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.UserSession;
import com.prinotix.riso.common.utils.WindowUtils;
import com.prinotix.riso.common.utils.StatisticsUtils;
import com.bl.riso.router.ActivityRouter;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址列表页
 */
public class AddrManagerListActivity extends RisoActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private ActivityAddrManagerListBinding binding;
	private AddrManagerListModel model;
	private AddrManagerListAdapter adapter;
	/**
	 * The adapter gets this list in initView. Every later update clears or refills this same
	 * instance and then notifies the adapter; the field is never reassigned.
	 */
	private List<AddrManagerAddressBean> addressList = new ArrayList<>();

	/**
	 * Stays empty unless jsonBody carries a "tag". The value "mine" makes loading use filter "1"
	 * and makes item taps do nothing. The tag is also forwarded to the add page.
	 */
	private String tag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_addr_manager_list);
		model = new AddrManagerListModel();
		// 初始化view
		initView();
		// 初始化数据
		initData();
		// 初始化监听器
		initListener();
		// 页面统计
		StatisticsUtils.trackPage("APP_收货地址列表页", "收货地址列表页");
	}

	@Override
	protected void initView() {
		// The three calls run left to right and stop at the first one that returns true. The white
		// status bar color is applied only if one of them succeeded.
		if (WindowUtils.setStatusBarDarkText(getWindow(), true) || WindowUtils.setStatusBarDarkIcons(getWindow(), true) || WindowUtils.setStatusBarLightMode(getWindow(), true)) {
			WindowUtils.setStatusBarColor(getWindow(), this, R.color.white);
		}
		adapter = new AddrManagerListAdapter(this, addressList);
		binding.addressListView.setAdapter(adapter);
		binding.titleBar.setBackVisible(true);
		binding.titleBar.setTvCenterText(getString(R.string.addrmanager_title));
		binding.titleBar.setBackVisible(true);
	}

	@Override
	protected void initData() {
		showLoading();
		// If jsonBody is absent or empty, the tag stays "". For example, {"tag":"mine"} sets tag
		// to "mine", while {"type":"x"} leaves it "".
		String jsonBody = getIntent().getStringExtra("jsonBody");
		if (!StringUtils.isEmpty((Object) jsonBody)) {
			JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
			tag = jsonObject.has("tag") ? jsonObject.get("tag").getAsString() : "";
			adapter.setTag(tag);
		}
		// This must run after the tag is parsed, because loadAddresses chooses its filter from the
		// tag.
		loadAddresses();
	}

	@Override
	protected void initListener() {
		binding.titleBar.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets RESULT_OK before finishing, so the caller always sees success on this back
				// path.
				setResult(RESULT_OK);
				finish();
			}
		});
		binding.addButton.setOnClickListener(this);
		binding.addressListView.setOnItemClickListener(this);
		binding.addressListView.setOnItemLongClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == binding.addButton) {
			JsonObject object = new JsonObject();
			object.addProperty("type", "add");
			object.addProperty("tag", tag);
			// Elements 0 and 1 of the resource array are the two routing arguments. Request code
			// 8002 is one of the codes that onActivityResult treats as a signal to reload.
			String[] strArray = context.getResources().getStringArray(R.array.addrmanager_list2addrmanager_update);
			ActivityRouter.startForResult(this, strArray[0], strArray[1], object.toString(), 8002);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In "mine" mode taps are ignored. Otherwise only addresses whose isEffect is "1" can be
		// chosen, so expired rows do nothing when tapped.
		if (!"mine".equals(tag)) {
			AddrManagerAddressBean addrManagerAddressBean = addressList.get(position);
			if ("1".equals(addrManagerAddressBean.getIsEffect())) {
				ReceiverInfoBean receiverInfoBean = new ReceiverInfoBean();
				receiverInfoBean.setCity(addrManagerAddressBean.getCity());
				receiverInfoBean.setCityName(addrManagerAddressBean.getCityName());
				receiverInfoBean.setDistrict(addrManagerAddressBean.getDistrict());
				receiverInfoBean.setDistrictName(addrManagerAddressBean.getDistrictName());
				receiverInfoBean.setDistrictType(addrManagerAddressBean.getDistrictType());
				receiverInfoBean.setProvince(addrManagerAddressBean.getProvince());
				receiverInfoBean.setProvinceName(addrManagerAddressBean.getProvinceName());
				receiverInfoBean.setReceiverTel(addrManagerAddressBean.getReceiverTel());
				receiverInfoBean.setAddress(addrManagerAddressBean.getAddress());
				receiverInfoBean.setAddressSplit(addrManagerAddressBean.getAddressSplit());
				receiverInfoBean.setAddressId(addrManagerAddressBean.getAddressId());
				receiverInfoBean.setAddrAlias(addrManagerAddressBean.getAddrAlias());
				receiverInfoBean.setZipcode(addrManagerAddressBean.getZipcode());
				receiverInfoBean.setDefaultFlag(addrManagerAddressBean.getDefaultFlag());
				receiverInfoBean.setReceiverName(addrManagerAddressBean.getReceiverName());
				receiverInfoBean.setReceiverMphone(addrManagerAddressBean.getReceiverMphone());
				// The chosen address reaches the caller through the session, not through the
				// result Intent, which carries no data.
				UserSession.getInstance().setReceiverInfo(receiverInfoBean);
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Long press offers deletion in every mode. Returning true marks the long press as
		// handled.
		String addressId = addressList.get(position).getAddressId();
		confirmDelete(addressId);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, or a request code other than 8001 or 8002, leaves the list as it
		// is. The list is cleared first so old rows are not shown while the reload runs.
		if (resultCode == RESULT_OK && (8001 == requestCode || 8002 == requestCode)) {
			addressList.clear();
			adapter.notifyDataSetChanged();
			showLoading();
			loadAddresses();
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAddrManagerListEvent(AddrManagerListEvent event) {
		// Ends the loading indicator started before the request. The list is cleared before the
		// outcome is checked. A failure shows the event's message as a toast.
		hideLoading();
		addressList.clear();
		if (event.isSuccess()) {
			if (event.getAddressList() != null && event.getAddressList().size() > 0) {
				addressList.addAll(sortAddresses(event.getAddressList()));
				adapter.notifyDataSetChanged();
			}
		} else {
			Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAddrManagerDeleteEvent(AddrManagerDeleteEvent event) {
		hideLoading();
		// A successful delete reloads the whole list from the model instead of removing the row
		// locally.
		if (event.isSuccess()) {
			addressList.clear();
			adapter.notifyDataSetChanged();
			loadAddresses();
		} else {
			Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	// 有效地址在前，失效地址在后，并标记第一个失效地址
	private List<AddrManagerAddressBean> sortAddresses(List<AddrManagerAddressBean> addrs) {
		// Each group keeps the order the server sent. An address whose isEffect is neither "1" nor
		// "0", including null, is dropped. For example, [A:"0", B:"1", C:"0"] becomes [B, A, C],
		// with A flagged first expired and C not flagged. Every expired flag is reset before the
		// first one is set, so a reused bean never keeps a stale mark.
		List<AddrManagerAddressBean> tempList = new ArrayList<>();
		List<AddrManagerAddressBean> usableList = new ArrayList<>();
		List<AddrManagerAddressBean> uselessList = new ArrayList<>();
		for (AddrManagerAddressBean address : addrs) {
			if ("1".equals(address.getIsEffect())) {
				usableList.add(address);
			}
			if ("0".equals(address.getIsEffect())) {
				address.setFirstExpired(false);
				uselessList.add(address);
			}
		}
		if (uselessList.size() > 0) {
			uselessList.get(0).setFirstExpired(true);
		}
		tempList.addAll(usableList);
		tempList.addAll(uselessList);
		return tempList;
	}

	/**
	 * Shows a dialog with a title, a message, a confirm button and a cancel button. Confirm shows
	 * loading and asks the delete model to remove addressId; onAddrManagerDeleteEvent later hides
	 * the loading and reloads on success. Cancel only closes the dialog.
	 */
	private void confirmDelete(final String addressId) {
		((RisoActivity) context).showDialog(
				getString(R.string.addrmanager_delete_address),
				getString(R.string.addrmanager_is_delete_address),
				getString(R.string.common_confirm),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showLoading();
						new AddrManagerDeleteModel().deleteAddress(addressId);
						dialog.dismiss();
					}
				},
				context.getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}

	private void loadAddresses() {
		// "mine" mode always loads with the fixed filter "1". Other modes use the filter stored in
		// the user session.
		if ("mine".equals(tag)) {
			model.loadAddressList("1");
		} else {
			model.loadAddressList(UserSession.getInstance().getListFilter());
		}
	}

}
