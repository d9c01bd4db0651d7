/*
 * Adapts promise results for handleResult, which subclasses implement. Normal results pass through
 * unchanged. For an Exception, the message is parsed as a JSON map of strings. When that map holds
 * the session-expiry resCode, the saved user and address data are cleared and the phone-check
 * screen opens before the message is handed on. A message that cannot be parsed is replaced by
 * ErrorBean JSON carrying a generic network error. onResult returns null in every path.
 */
package com.prinotix.riso.common;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import com.prinotix.riso.common.activity.CheckPhoneNumberActivity;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 默认结果转换。同时处理错误异常。
 */
public abstract class RisoPromiseResultHandler implements IBLPromiseResultHandler {
    public abstract Object handleResult(final Object result);

    @Override
    public Object onResult(Object result) {
        if (result instanceof Exception) {

            try {
                Map<String,String> map;
                String msg;
                // The anonymous TypeToken subclass keeps the generic Map<String,String> type so
                // Gson can build the map.
                Type type = new TypeToken<Map<String,String>>() {}.getType();
                msg=((Exception) result).getMessage();
                map= new Gson().fromJson(msg,type);
                // A null message makes fromJson return null, so this call throws and the catch
                // block substitutes the ErrorBean.
                if(map.containsKey("resCode"))
                {
                    // 登录失效：清除用户信息并跳转到手机号验证页
                    if ("1080002".equals(map.get("resCode"))) {
                        SharedPreferenceUtils.clear("userInfoSp");

                        SharedPreferenceUtils.clear("defaultAddress");
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(BaseActivity.context, R.anim.bottom_in, R.anim.bottom_out);
                        Intent intent = new Intent(BaseActivity.context, CheckPhoneNumberActivity.class);
                        BaseActivity.context.startActivity(intent, options.toBundle());
                    }
                }
                // Subscribers get the raw message string, not the Exception. An exception thrown
                // from handleResult here is also caught below, which leads to a second call with
                // the ErrorBean JSON.
                handleResult(((Exception) result).getMessage());
                return null;

            } catch (Exception e) {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setMsg("网络异常，请稍后再试...");
                result = GsonUtils.gsonString(errorBean);
            }

        }
        handleResult(result);
        return null;
    }
}
