/*
 * Helpers for the network interceptors. One reads a concrete generic type argument by reflection,
 * from the declared superclass or, failing that, from the first parameterized interface. The other
 * checks a response code against a fixed list and, on a match, starts an asynchronous post-logout
 * action.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class TypeUtil {

    // response codes that trigger the post-logout action
    static String[] logoutCodes = new String[]{
            "00100009",
            "05111001",
            "05111002",
            "1080002",
            "00100210"
    };

    /**
     * Example: for class Foo extends Base<String>, the generic superclass is Base<String>, so
     * index 0 resolves to String. The caller must pass an index inside the argument list.
     */
    static Type resolveTypeArgument(Class<?> clazz, int index) {
        Type superclass = clazz.getGenericSuperclass();

        // A plain Class means the superclass carries no type arguments, so the first parameterized
        // interface is used instead.
        if (superclass instanceof Class) {
            //接口
            Type[] genericInterfaces = clazz.getGenericInterfaces();
            for (Type genericInterface : genericInterfaces) {
                if (!(genericInterface instanceof Class)) {
                    superclass = genericInterface;
                    break;
                }
            }
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
        }

        ParameterizedType parameterized = (ParameterizedType) superclass;
        Type[] actualTypeArguments = parameterized.getActualTypeArguments();
        // Canonicalizing gives Gson's own type implementation, so equal types compare equal.
        return $Gson$Types.canonicalize(actualTypeArguments[index]);
    }


    static boolean handleLogoutCode(String code) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code)) {
            return false;
        }

        for (String logoutCode : logoutCodes) {
            if (TextUtils.equals(logoutCode, code)) {
                CC.Builder builder = CC.obtainBuilder("LoginComponent");
                builder.setActionName("actionAfterLogoutSuccess");
                builder.build().callAsync();
                return true;
            }
        }
        return false;
    }
}
