/*
 * Confirms a member-card payment using an SMS verification code sent to the card's bound phone.
 * onCreate creates the Handler, reads the order and card data from the launching Intent, and fills
 * the screen. The get-code button starts a 60-second countdown and posts an encrypted,
 * MAC-protected XML request. The countdown runs as Timer ticks that post messages to the Handler,
 * so the button is updated on the main thread. The pay button converts the amounts to cents,
 * encrypts the card fields, signs the field set and posts it. Both requests run through
 * AsyncRequest behind a non-cancelable progress dialog, and the JSON reply is handled on the UI
 * thread.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.HttpRequester;

import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.PayParamsBuilder;
import com.ixrarex.bailianmobile.component.cashier.util.AmountUtil;
import com.ixrarex.bailianmobile.component.cashier.util.AsyncRequest;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtil;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtils;
import com.ixrarex.bailianmobile.component.cashier.util.DigestUtil;
import com.ixrarex.bailianmobile.component.cashier.util.Logger;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 会员卡绑定手机号码支付--确认支付页面
 */

public class PCMemberConfirmPayActivity extends Activity implements Handler.Callback, View.OnClickListener {

	private ImageView backButton; // 返回按钮的ID

	private TextView titleView; // 头标题ID

	private TextView orderMoneyView; // 订单金额

	private TextView balanceView; // 可用余额

	private TextView mobileNumberView; // 手机号ID

	private EditText codeEditText; // 验证码ID

	private Button payButton; // 确认支付ID

	private Button getCodeButton; // 获取验证码的ID

	private String balance;// 会员余额

	private String needPay;// 支付总金额

	private String mobileNumber;// 获取手机号码

	private String memCardNo;// 会员卡号

	private String memCardPwd;// 会员卡密码

	private String merOrderNo;// 订单号

	private String tranDate; // 下单日期

	private String tranTime;// 下单时间

	private String orderEndTime;// 终止支付时间

	private String marAfterUrl;// 响应URL

	/**
	 * A new Timer is created on every code request. It is cancelled when the countdown reaches
	 * zero and in onDestroy.
	 */
	private Timer timer;// 计时器

	private CountdownTask mTimerTask;

	/*
	 * 倒计时总时间(秒)
	 */

	private final int countdownSeconds = 60;

	/*
	 * 倒计时计数
	 */

	private int countdown;// 倒计时计数

	/**
	 * Becomes true once the countdown has finished. CountdownTask checks it and stops posting
	 * ticks, which covers a run already under way when the timer is cancelled.
	 */
	private boolean flag = false;

	private String merId;

	private String orderAmt;// 实付总金额

	private String discountAmt;// 优惠总金额




	/**
	 * Created in onCreate with this activity as its callback, so ticks posted from the timer
	 * thread are handled by handleMessage on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;// handler

	/*
	 * 取验证码
	 */

	private void requestVerifyCode() {

		/*
		 * 触发页面上的计时器
		 */

		this.timer = new Timer(true);
		// The first tick comes one second after scheduling and then every second. Because
		// countdown restarts at 60, the first tick shows 59.
		this.mTimerTask = new CountdownTask();
		timer.schedule(mTimerTask, 1000, 1000);
		countdown = countdownSeconds;
		flag = false;

		// Keeps the button disabled while counting, so a second request and a second timer cannot
		// be started.
		getCodeButton.setEnabled(false); // 设置发送验证码按钮不可用

		String reqTime = AmountUtil.getDateTime();
		String reqDate = AmountUtil.getReqDate(reqTime);
		String branch = reqTime + "bl";

		// The MAC input concatenates a fixed literal, the card number, a channel tag, the request
		// time and two config values. If digest throws, mac stays empty and is still sent.
		String macString = "M004" + memCardNo + "okcard" + reqTime
				+ AmountUtil.getConfig(41) + AmountUtil.getConfig(46);
		// 计算mac
		String mac = "";
		try {
			mac = DigestUtil.digest(macString);
		} catch (Exception e) {
			// 计算失败时mac为空
		}

		// The key joins a config value with the date derived from reqTime. branch (reqTime plus
		// "bl") is the third argument to every encrypt call. If any encrypt call throws, the
		// fields not yet assigned stay empty.
		String tmpKey = AmountUtil.getConfig(46) + reqDate;
		String cardNo = "";
		String memberPwd = "";
		String mobileNunber1 = "";
		try {
			cardNo = CipherUtil.encrypt(tmpKey, memCardNo, branch);
			memberPwd = CipherUtil.encrypt(tmpKey, "M004", branch);
			mobileNunber1 = CipherUtil.encrypt(tmpKey, mobileNumber, branch);
		} catch (Exception e) {
			// 加密失败时手机号为空
		}
		
		Map<String,String> params=PayParamsBuilder.buildVerifyCodeParams(memberPwd, cardNo, "203.0.113.11", "okcard", mobileNunber1, mac, reqTime, AmountUtil.getConfig(41), "json");

		String returnXml = null;
		try {
			// If serialization throws, returnXml stays null and is still passed to
			// sendCodeRequest.
			returnXml = PayParamsBuilder.toXml(params);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		/**
		 * 网络请求
		 */

		sendCodeRequest(AmountUtil.getConfig(47), returnXml);
	}

	/**
	 * 确认支付
	 */

	private void confirmPay() {

		String codeValue = codeEditText.getText().toString(); // 验证码

		/**
		 * 进行钱数的转换
		 */


		String atf = "" + AmountUtil.parseAmount(orderAmt) * 100.0;
		/*
		 * 实际支付
		 */
		String stf = AmountUtil.trimDecimal(atf);
		
		String rtf = AmountUtil.trimDecimal("" + AmountUtil.parseAmount(discountAmt) * 100.0);
		
		// The value sent as the discount field is the paid cents minus the discount cents. For
		// example, 1250 and 200 give "1050".
		String xtf=""+(AmountUtil.parseCents(stf)-AmountUtil.parseCents(rtf));
		
		Log.e("memberOrderAmt", stf);
		Log.e("discAmt", xtf);

		String branch = AmountUtil.getDateTime() + "bl";
		// Unlike the code request, this key uses a config value plus a time key derived from the
		// order's tranTime, not the current time.
		String tmpKey = AmountUtil.getConfig(42) + AmountUtil.getTimeKey(tranTime);

		String cardNo = "";
		String memberPwd = "";
		String mobileNumber1 = "";
		try {
			cardNo = CipherUtil.encrypt(tmpKey, memCardPwd, branch);
			memberPwd = CipherUtil.encrypt(tmpKey, memCardNo, branch);
			mobileNumber1 = CipherUtil.encrypt(tmpKey, mobileNumber, branch);
		} catch (Exception e) {
			// 加密失败时手机号为空
		}
		/**
		 * 进行加签
		 */

		String signData = PayParamsBuilder.buildPaySignData("20140728", merId, merOrderNo, 
				tranDate, "0016", 
				tranTime, 
				xtf, "1", mobileNumber1, 
				AmountUtil.getConfig(41), 
				marAfterUrl, "700000000000004", stf, needPay, orderEndTime, 
				memberPwd, cardNo, "01", codeValue, "1");
		String signDataStr = null;
		try {
			// If signing throws, signDataStr stays null and the request is still built and sent.
			signDataStr = CipherUtils.sign(signData, buildSignKey());

		} catch (Exception e) {
			Logger.error("MemberConfirmPayActivity", e.getMessage());
		}

		/*
		 * 网络请求
		 */
		
		Map<String,String> params=PayParamsBuilder.buildPayParams("20140728", merId, merOrderNo, 
				tranDate, "0016", 
				tranTime, 
				xtf, "1", mobileNumber1, 
				AmountUtil.getConfig(41), 
				marAfterUrl, "700000000000004", stf, needPay, orderEndTime, 
				memberPwd, cardNo, "01", codeValue, "1", signDataStr);

		String returnXml = null;
		try {
			returnXml = PayParamsBuilder.toXml(params);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
				
		sendPayRequest(AmountUtil.getConfig(40), returnXml);
		
	}
	
	/**
	 * The signing key is looked up by merchant id, so it depends on the merId extra.
	 */
	String buildSignKey() {

		return AmountUtil.getSignKey(merId);
	}


	/**
	 * 读取intent的数据
	 */

	private void loadIntentExtras() {
		// The "yue" extra holds the member balance shown on screen.
		balance = getIntent().getStringExtra("yue");
		mobileNumber = getIntent().getStringExtra("mobileNumber");
		needPay = getIntent().getStringExtra("needPay");
		memCardNo = getIntent().getStringExtra("memCardNo");
		memCardPwd = getIntent().getStringExtra("memCardPwd");
		merId = getIntent().getStringExtra("merId");
		merOrderNo = getIntent().getStringExtra("merOrderNo");
		tranDate = getIntent().getStringExtra("tranDate");
		tranTime = getIntent().getStringExtra("tranTime");
		orderEndTime = getIntent().getStringExtra("orderEndTime");
		orderAmt = getIntent().getStringExtra("orderAmt");
		discountAmt = getIntent().getStringExtra("discountAmt");
		marAfterUrl = getIntent().getStringExtra("marAfterUrl");
	}

	/**
	 * initViews
	 */

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.cashier_back);
		titleView = (TextView) findViewById(R.id.head_tv);
		balanceView = (TextView) findViewById(R.id.member_binded_balance);
		orderMoneyView = (TextView) findViewById(R.id.member_binded_order_money);
		payButton = (Button) findViewById(R.id.member_confirm_binded_pay);
		getCodeButton = (Button) findViewById(R.id.get_identify_binded);
		mobileNumberView = (TextView) findViewById(R.id.mobile_number_binded);
		codeEditText = (EditText) findViewById(R.id.identify_binded);
		// The pay button is enabled and coloured only while the code field is non-empty. Clearing
		// the field disables it again.
		codeEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(codeEditText.getText().toString())) {
					payButton.setBackgroundResource(R.drawable.pc_corner);
					payButton.setTextColor(Color.parseColor("#ffffff"));
					payButton.setEnabled(true);
				} else {
					payButton.setBackgroundResource(R.drawable.pc_corner_gray);
					payButton.setTextColor(Color.parseColor("#b8b8b8"));
					payButton.setEnabled(false);
				}
			}

		});

		titleView.setText("会员卡支付");
		balanceView.setText("¥" + AmountUtil.formatAmount(balance));
		// needPay arrives in cents. For example, "1250" becomes 12.5 for display.
		orderMoneyView.setText("¥" + AmountUtil.formatAmount("" + AmountUtil.parseAmount(needPay) / 100d));
		// Shows the first three and the last four of eleven digits. This needs mobileNumber to
		// have at least eleven characters.
		mobileNumberView.setText(mobileNumber.substring(0, 3) + "****" + mobileNumber.substring(7, 11));
		backButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
	}

	/**
	 * Runs on the Timer's thread. It never touches views and only posts a tagged message to the
	 * Handler.
	 */
	class CountdownTask extends TimerTask {

		@Override
		public void run() {
			if (!flag) {
				Message msg = new Message();
				// This arg1 tag is the only case that handleMessage reacts to.
				msg.arg1 = 0x11112;
				handler.sendMessage(msg);

			}
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		// Drops ticks still queued, so handleMessage does not update views after the activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.arg1) {

		case 0x11112:
			// Starting from 60, ticks 1 to 59 show the remaining seconds. The 60th tick restores
			// the button and stops the timer.
			countdown--;

			if (0 < countdown) {
				flag = false;
				getCodeButton.setEnabled(false);
				getCodeButton.setText(countdown + "秒后重新获取");
				getCodeButton.setTextColor(Color.parseColor("#858585"));
				getCodeButton.setBackgroundColor(Color.parseColor("#e2e2e2"));
			} else {
				flag = true;
				getCodeButton.setEnabled(true);
				getCodeButton.setText("获取验证码");
				getCodeButton.setTextColor(Color.parseColor("#ffffff"));
				getCodeButton.setBackgroundColor(Color.parseColor("#e62233"));
				timer.cancel();

			}
			break;
		}
		// Returning false reports the message as not consumed.
		return false;
	}

	/*
	 * 触发按钮的点击事件
	 */

	@Override
	public void onClick(View v) {

		/*
		 * 后退
		 */

		if (v.getId() == R.id.cashier_back) {
			finish();
		}

		/*
		 * 确认支付
		 */

		if (v.getId() == R.id.member_confirm_binded_pay) {
			confirmPay();
		}

		/*
		 * 获取验证码
		 */

		if (v.getId() == R.id.get_identify_binded) {
			requestVerifyCode();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.pc_member_confirm_layout);
		// The Handler must exist before the first code request schedules ticks.
		this.handler = new Handler(this);
		loadIntentExtras();
		initViews();
	}

	/*
	 * 获取验证码
	 */

	private void handleSendCodeResult(String result) {

		// A null result means the HTTP request produced no response body.
		if (result !=null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String resultCode = jsonObject.getString("Result_code");
				String resultMsg = jsonObject.getString("Result_msg");

				// On "200" the code has been sent, so the result is only logged and the user waits
				// for the SMS. Any other code shows the server message.
				if ("200".equals(resultCode)) {
					Log.e("result", resultMsg);
				} else {
					Toast.makeText(PCMemberConfirmPayActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				Logger.error("MemberConfirmPayActivity", e.getMessage());
			}
		} else {
			Toast.makeText(PCMemberConfirmPayActivity.this, "尝试请求网络失败", Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * 获取验证码
	 */

	private void sendCodeRequest(final String url, final String xml) {
	

		final ProgressDialog dialog = new ProgressDialog(this, R.style.blc_MyDialog);
		// Non-cancelable, so the user cannot act until the reply arrives and the dialog is
		// cancelled.
		dialog.setCancelable(false);
		dialog.setMessage("正在发送...");
		dialog.show();
		/*
		 * 网络请求
		 */
		AsyncRequest.create(new AsyncRequest.Callback() {

			@Override
			public void onResult(final String result) {
				// The reply is handled through runOnUiThread, so the dialog and toasts are touched
				// on the main thread.
				runOnUiThread(new Runnable() {


					@Override
					public void run() {
						dialog.cancel();
						handleSendCodeResult(result);
					}

				});
			}
			@Override
			public String doRequest() {
				return  HttpRequester.post(url, xml);
			}

		}).execute();

	}

	/*
	 * 支付
	 */

	private void handlePayResult(String result) {
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String respCode = jsonObject.getString("respCode");

				// On "0000" the activity finishes with result code 400 for its caller. Any other
				// code shows respMsg. Missing JSON keys are only logged.
				if ("0000".equals(respCode)) {

					Intent intent = new Intent(this, PCMemberActivity.class);
					setResult(400, intent);
					finish();

				} else {

					Toast.makeText(PCMemberConfirmPayActivity.this, jsonObject.getString("respMsg"), Toast.LENGTH_SHORT).show();

				}

			} catch (Exception e) {
				Logger.error("MemberConfirmPayActivity", e.getMessage());
			}
		} else {
			Toast.makeText(PCMemberConfirmPayActivity.this, "尝试请求网络失败", Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * 支付
	 */
	private void sendPayRequest(final String url, final String xml) {
			final ProgressDialog dialog = new ProgressDialog(this, R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在支付，请稍后...");
		dialog.show();
		/*
		 * 网络请求
		 */
	
		
		AsyncRequest.create(new AsyncRequest.Callback() {

			@Override
			public void onResult(final String result) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						dialog.cancel();
						handlePayResult(result);			
					}
					
				});
				
				
			}


			@Override
			public String doRequest() {
				return HttpRequester.post(url, xml);
			}

		}).execute();

	}

}
