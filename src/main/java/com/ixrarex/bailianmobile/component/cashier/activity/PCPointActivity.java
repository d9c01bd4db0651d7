/*
 * First screen of point-card payment. The user enters a password, or, after a scan, a card number
 * and secret. submitPointPayment builds the credential, computes a MAC, encrypts it and picks a
 * route. All-digit input goes as an XML balance query; anything else goes as a card query string.
 * A successful reply on either route opens PCPointConfirmPayActivity with request code 5, passing
 * the order extras plus the balance and card number. A result code of 100 fills the card number,
 * while any other result with data is passed back to the caller and this screen finishes.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.HttpRequester;

import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.PayParamsBuilder;
import com.ixrarex.bailianmobile.component.cashier.util.AmountUtil;
import com.ixrarex.bailianmobile.component.cashier.util.AsyncRequest;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtil;
import com.ixrarex.bailianmobile.component.cashier.util.DigestUtil;
import com.ixrarex.bailianmobile.component.cashier.util.Logger;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity;

import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积点卡支付首页
 */

public class PCPointActivity extends Activity implements View.OnClickListener {



	private TextView nextButton; // 下一步按钮

	private ImageView backButton; // 返回按钮

	private TextView titleView; // 头标题的ID

	private EditText secret1Edit; // 密码输入框的ID

	private EditText passwordEdit;// 密码输入框2的ID

	private EditText cardNumberEdit; // 卡号输入框的ID

	private ImageView scanButton; // 扫描按钮

	private RelativeLayout inputLayout; // 输入布局

	private LinearLayout scanLayout; // 扫描布局

	private String needPay; // 支付金额

	private String merId ;// 商户ID

	/**
	 * Set to "thispwd" in onCreate and to "codenum" after a result code of 100. It selects which
	 * fields validateInput checks and how the input is built.
	 */
	private String inputMode; // 输入方式

	/**
	 * Set in submitPointPayment to the final, possibly uppercased, input value and forwarded as
	 * the "password" extra.
	 */
	private String password; // 密码

	private TextView needPayView; // 需支付金额

	private String merOrderNo; // 订单号

	private String tranDate; // 下单日期

	private String tranTime; // 下单时间

	private String orderEndTime; // 终止支付时间


	private String marAfterUrl; // 主管后续URL地址

	private String orderAmt; // 实付总金额

	private String discountAmt; // 优惠总金额

	/**
	 * 读取intent的数据
	 */

	private void readIntentExtras() {
		needPay = getIntent().getStringExtra("needPay");
		merId = getIntent().getStringExtra("merId");
		merOrderNo = getIntent().getStringExtra("merOrderNo");
		tranDate = getIntent().getStringExtra("tranDate");
		tranTime = getIntent().getStringExtra("tranTime");
		orderEndTime = getIntent().getStringExtra("orderEndTime");
		orderAmt = getIntent().getStringExtra("orderAmt");
		discountAmt = getIntent().getStringExtra("discountAmt");
		marAfterUrl = getIntent().getStringExtra("marAfterUrl");
	}

	/*
	 * 处理按卡号查询的结果
	 */

	private void handleCardQueryResult(String result) {

		try {

			if (result != null) {
				JSONObject jsonObject = new JSONObject(result);
				// The reply holds a header with resCode and resMsg, and a body whose cardDetail
				// field is Base64-encoded JSON.
				JSONObject head = jsonObject.getJSONObject("header");
				String resCode = head.getString("resCode");

				if ("0000".equals(resCode)) {

					JSONObject bodyObject = jsonObject.getJSONObject("body");
					String cardDetail = bodyObject.getString("cardDetail");

					String cardDetailInfoString = new String(Base64.decode(cardDetail, Base64.DEFAULT));


					JSONArray cardDetailArray = new JSONArray(cardDetailInfoString);

					// Only the first card in the decoded array is used. An empty array throws and
					// ends in the failure toast.
					JSONObject cardDetailObject = new JSONObject(cardDetailArray.get(0).toString());

					Intent intent = new Intent(PCPointActivity.this, PCPointConfirmPayActivity.class);

					String yue = cardDetailObject.getString("balance");
					String czkh = cardDetailObject.getString("cardNo");

					intent.putExtra("yue", yue);
					intent.putExtra("needPay",needPay);
					intent.putExtra("merId", merId);
					intent.putExtra("merOrderNo",merOrderNo);
					intent.putExtra("tranDate", tranDate);
					intent.putExtra("tranTime", tranTime);
					intent.putExtra("password", password);
					intent.putExtra("orderEndTime", orderEndTime);
					intent.putExtra("czkh", czkh);
					intent.putExtra("orderAmt", orderAmt);
					intent.putExtra("discountAmt", discountAmt);
					intent.putExtra("marAfterUrl", marAfterUrl);
					// Only this route adds the "htc" extra, set to "1".
					intent.putExtra("htc", "1");
					// Request code 5. The confirm screen's result arrives in onActivityResult.
					startActivityForResult(intent, 5);

				} else {
					Toast.makeText(PCPointActivity.this, head.getString("resMsg"), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(PCPointActivity.this, "尝试请求网络失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any parse or missing-field error shows the generic query-failed toast.
			e.printStackTrace();
			Toast.makeText(PCPointActivity.this, "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}

	}

	private void sendCardQuery(final String url, final String requestString) {
		
		final ProgressDialog dialog = new ProgressDialog(this, R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在查询，请稍后...");
		dialog.show();
		AsyncRequest.create(new AsyncRequest.Callback() {

			@Override
			public void onResult(final String result) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						dialog.dismiss();
						handleCardQueryResult(result);
					}
				});
				
			}

			

			@Override
			public String doRequest() {
				// Unlike the balance query, this uses HttpRequester.request with the plain request
				// string rather than post with XML.
				return HttpRequester.request(url, requestString);
			}
		}).execute();
	}

	/**
	 * 初始化视图
	 */

	private void initViews() {
		needPayView = (TextView) findViewById(R.id.point_need_money);
		secret1Edit = (EditText) findViewById(R.id.pointcard_secret1);
		passwordEdit = (EditText) findViewById(R.id.pointcard_secret);
		cardNumberEdit = (EditText) findViewById(R.id.pointcard_num);
		inputLayout = (RelativeLayout) findViewById(R.id.input_layout);
		scanLayout = (LinearLayout) findViewById(R.id.scan_layout);
		scanButton = (ImageView) findViewById(R.id.scan);
		nextButton = (TextView) findViewById(R.id.point_next);
		backButton = (ImageView) findViewById(R.id.cashier_back);
		titleView = (TextView) findViewById(R.id.head_tv);
		titleView.setText("积点卡支付");
		// needPay is in cents. For example, "1250" is displayed as 12.5.
		needPayView.setText(AmountUtil.formatAmount("" + AmountUtil.parseAmount(needPay) / 100d));
		backButton.setOnClickListener(this);
		scanButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

	}

	private void handleBalanceResult(String result) {
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String respCode = jsonObject.getString("Result_code");
				// On "200", resp_info supplies "dye" as the balance and "czkh" as the card number
				// passed on to the confirm screen.
				if ("200".equals(respCode)) {
					JSONObject resp_info = jsonObject.getJSONObject("resp_info");
					String yue = resp_info.getString("dye");
					String czkh = resp_info.getString("czkh");
					Intent intent = new Intent(this, PCPointConfirmPayActivity.class);

					intent.putExtra("yue", yue);
					intent.putExtra("needPay", needPay);
					intent.putExtra("merId", merId);
					intent.putExtra("merOrderNo",merOrderNo);
					intent.putExtra("tranDate", tranDate);
					intent.putExtra("tranTime", tranTime);
					intent.putExtra("password", password);
					intent.putExtra("orderEndTime", orderEndTime);
					intent.putExtra("czkh", czkh);
					intent.putExtra("orderAmt", orderAmt);
					intent.putExtra("discountAmt", discountAmt);
					intent.putExtra("marAfterUrl", marAfterUrl);
					startActivityForResult(intent, 5);

				} else {
					Toast.makeText(PCPointActivity.this, jsonObject.getString("Result_msg"), Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				Logger.error("PointActivity", e.getMessage());
				Toast.makeText(PCPointActivity.this, "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(PCPointActivity.this, "尝试请求网络失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void sendBalanceQuery(final String url, final String xml) {

		final ProgressDialog dialog = new ProgressDialog(this, R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在查询，请稍后...");
		dialog.show();
		AsyncRequest.create(new AsyncRequest.Callback() {

			

		

			@Override
			public String doRequest() {
				return HttpRequester.post(url, xml);
			}

			@Override
			public void onResult(final String result) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						dialog.dismiss();
						handleBalanceResult(result);
					}
				});
				
			}
		}).execute();

	}

	/*
	 * 输入支付密码或者卡号后点击下一步方法
	 */

	private void submitPointPayment() {
		String inputValue = "";
		// In scan mode the card number and secret are concatenated. Otherwise the typed password
		// is uppercased.
		if ("codenum".equals(inputMode)) {// 卡号方式输入的关联条码
			inputValue = cardNumberEdit.getText().toString() + secret1Edit.getText().toString();
		} else {
			inputValue = passwordEdit.getText().toString();
			password = inputValue;
			inputValue = inputValue.toUpperCase();
		}
		// This overwrites the earlier assignment, so the forwarded password is the final value.
		// For example, "ab12" is forwarded as "AB12".
		password = inputValue;

		String reqTime = AmountUtil.getDateTime();
		String branch = reqTime + "bl";
		String payType = "03";

		// The MAC input is the pay type "03", the input, the request time and two config values.
		// The digest is uppercased, and stays empty if digest throws.
		String mac = payType + inputValue + reqTime + AmountUtil.getConfig(41)
				+ AmountUtil.getConfig(42);
		// 计算mac
		String macStr = "";
		try {
			macStr = DigestUtil.digest(mac).toUpperCase();
		} catch (Exception e) {
			// 计算失败时mac为空
		}
		// The key joins a config value with a time key derived from the current request time. If
		// encryption throws, pwd stays empty and is still sent.
		String timerKey = AmountUtil.getConfig(42) + AmountUtil.getTimeKey(reqTime);
		String pwd = "";
		try {
			pwd = CipherUtil.encrypt(timerKey, inputValue, branch);
		} catch (Exception e) {
			// 加密失败时密码为空
		}
			// Digit-only input goes to the balance query. For example, "123456" takes this branch,
			// while "AB12" takes the card query. validateInput keeps the input non-empty.
			if (inputValue.matches("[0-9]*")) {

				Map<String, String> params = PayParamsBuilder.buildBalanceQueryParams(AmountUtil.getConfig(41),AmountUtil.getConfig(43), payType, pwd,
						"json", reqTime, macStr);

				String returnXml = null;
				try {
					// If serialization throws, the null XML is still passed to sendBalanceQuery.
					returnXml = PayParamsBuilder.toXml(params);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				sendBalanceQuery(AmountUtil.getConfig(44), returnXml);




			} else {
				// The card query carries the order time, number and date with the plain input
				// value, not the encrypted pwd.
				String reqStr = PayParamsBuilder.buildCardQuery(tranTime, merOrderNo, tranDate, inputValue);
				sendCardQuery(AmountUtil.getConfig(45), reqStr);
			}

		

	}

	/*
	 * 页面输入验证
	 */

	private boolean validateInput() {
		// Only the fields of the current mode are checked. Any other inputMode value passes.
		if ("codenum".equals(inputMode)) {
			if (TextUtils.isEmpty(cardNumberEdit.getText().toString())) {
				Toast.makeText(PCPointActivity.this, "卡号不能为空", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (TextUtils.isEmpty(secret1Edit.getText().toString())) {

				Toast.makeText(PCPointActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				return false;

			}
		}
		if ("thispwd".equals(inputMode)) {
			if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
				Toast.makeText(PCPointActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				return false;

			}
		}
		return true;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning with no Intent data is ignored, so the screen stays open.
		if (data == null || "".equals(data)) {
			return;
		}

		// Code 100 switches to the scan layout and scan mode, and fills the card number from the
		// "Code" extra.
		if (resultCode == 100) {
			inputLayout.setVisibility(View.GONE);
			scanLayout.setVisibility(View.VISIBLE);
			inputMode = "codenum";
			String code = data.getStringExtra("Code");
			cardNumberEdit.setText(code);
		} else {
			// Any other result code with data is forwarded unchanged to this screen's caller, and
			// the screen closes.
			setResult(resultCode, new Intent(PCPointActivity.this, PCCashierActivity.class));
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * 触发点击事件
	 */

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.cashier_back) {
			finish();
		}

		if (v.getId() == R.id.scan) {
			Intent scanIntent = new Intent();
			scanIntent.setClass(PCPointActivity.this, BarCodeScannerActivity.class);
			// Request code 0. The scanned code comes back through onActivityResult.
			startActivityForResult(scanIntent, 0); // 跳入扫描页面

		}

		if (v.getId() == R.id.point_next) {
			if (validateInput()) {
				submitPointPayment();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.pc_point_layout);
		readIntentExtras();
		// The default mode is set before initViews, so validation without a scan checks the
		// password field.
		inputMode = "thispwd";
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
