/*
 * Formats a millisecond countdown as a minutes:seconds:digit label and launches the cashier
 * component for a created order. startCashierWithLoading packs order fields from
 * OrderCreateResultBean and member credentials from RisoContext into one JSON payload. It hands
 * that payload to the CC component BLCashierComponent asynchronously and closes an optional
 * loading dialog half a second after the component reports back. startCashier is the same call
 * without a dialog.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;
import android.os.Handler;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.dialog.CommonLoading;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {
    /**
     * Takes milliseconds. Above 3600 the whole seconds are first reduced modulo 3600, so hours are
     * dropped: 3723000 gives 3723 s, remainder 123, and the label 02:03:0. At or below 3600 the
     * whole seconds go straight to minute and second, so 2500 gives 00:02:5.
     */
    public static String formatCountdown(int countdown) {
        int minute = 0;
        int second = 0;
        int millisecond = 0;

        int time = countdown / 1000;
        int time2 = time % 3600;

        if (countdown > 3600) {
            if (time2 != 0) {
                if (time2 >= 60) {
                    minute = time2 / 60;
                    second = time2 % 60;
                    if (second == 0) {
                        second = 0;
                    }

                } else {
                    second = time2;
                }
            }
        } else {
            minute = time / 60;
            second = time % 60;
            if (second == 0) {
                second = 0;
            }
        }

        // The last field is the first decimal character of the leftover milliseconds, so 430 and
        // 45 both give 4, and 7 gives 7.
        millisecond = countdown % 1000;
        String millisecondStr = millisecond + "";
        if (millisecondStr.length() > 1) {
            millisecondStr = millisecondStr.substring(0, 1);
        }

        String minuteStr = String.valueOf(minute);
        String secondStr = String.valueOf(second);

        // Both branches keep minute and second below 60, so after padding the label is always two
        // digits, colon, two digits, colon, one digit.
        if (minuteStr.length() < 2) {
            minuteStr = "0" + minuteStr;
        }

        if (secondStr.length() < 2) {
            secondStr = "0" + secondStr;
        }

        return minuteStr + ":" + secondStr + ":" + millisecondStr;
    }


    /**
     * 启动收银台
     *
     * @param context 当前上下文
     * @param result  订单返回结果
     */
    public static void startCashier(Context context, OrderCreateResultBean result, int requestCode) {
        // With a null dialog the delayed dismissal in the callback does nothing.
        startCashierWithLoading(null, context, result, requestCode);
    }


    /**
     * 启动收银台
     *
     * @param loading 加载框
     * @param context 当前上下文
     * @param result  订单返回结果
     */
    public static void startCashierWithLoading(final CommonLoading loading, Context context, OrderCreateResultBean result, int requestCode) {

        // result must be non-null, because its getters run before any check and only JSONException
        // is caught. If a put fails, the exception is printed and the component is still called
        // with whatever was already added to component.
        JSONObject component = new JSONObject();

        try {
            JSONObject params = new JSONObject();
            params.put("wechatAppId", "YOUR_WECHAT_APP_ID");
            params.put("merId", result.getMerId());//商户号
            params.put("memberToken", RisoContext.getInstance().getMemberToken());//会员凭证
            params.put("memberId", RisoContext.getInstance().getMemberId());//会员id
            params.put("merOrderNo", result.getMerOrderNo());//商户订单号
            params.put("tranDate", result.getTranDate());//交易日期
            params.put("tranTime", result.getTranTime());//交易时间
            params.put("orderExpiryEndTime", result.getOrderExpiryEndTime());//订单过期时间
            params.put("orderAmt", result.getOrderAmt());//订单金额
            params.put("discountAmt", result.getOrderAmt());//折扣金额
            params.put("marAfterUrl", result.getMarAfterUrl());//商户交易后调用的结果页面URL
            params.put("SubId", "");//商品子SKU号
            params.put("CommodityMsg", "ACME商品");//商品信息
            // requestCode sits beside params at the top level of the payload, not inside it.
            component.put("requestCode", requestCode);
            component.put("params", params);

        } catch (
                JSONException e)

        {
            e.printStackTrace();
        }
        CC.Builder builder = CC.obtainBuilder("BLCashierComponent");
        builder.setContext(context);
        builder.setActionName("actionCashier");
        builder.addParams(component);
        builder.build()

                .callAsyncCallbackOnMainThread(new IComponentCallback() {

                    @Override
                    public void onResult(CC cc, final CCResult result) {

                        // A Handler built without a Looper binds to the looper of the thread
                        // running onResult. The 500 ms delay keeps the dialog up briefly after the
                        // component returns, and the isShowing check skips a dialog that was
                        // already closed elsewhere.
                        new Handler()
                                .postDelayed(new Runnable() {

                                    @Override

                                    public void run() {
                                        if (loading != null && loading.isShowing()) {
                                            loading.dismiss();
                                        }
                                    }
                                }, 500);

                    }

                });

    }


}
