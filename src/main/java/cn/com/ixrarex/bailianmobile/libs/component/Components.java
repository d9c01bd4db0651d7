package cn.com.ixrarex.bailianmobile.libs.component;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * THE ONE PLACE WHERE PARTS REGISTER their components: add the class name of each IComponent to
 * {@link #CLASSES}. They are loaded by reflection at the first call; a class that is not in the
 * build is skipped.
 */
final class Components {
    static final String[] CLASSES = {
            "cn.com.ixrarex.bailianmobile.libs.network.NetworkManager",
            "cn.com.ixrarex.bailianmobile.libs.analysis.SensorsComponent",
            "com.bl.pay.PayComponent",
            "com.bl.permission.PermissionComponent",
            "com.ixrarex.bailianmobile.component.CaptchaComponent",
            "com.ixrarex.riso.MainComponent",
            "com.ixrarex.riso.shoppingcart.ShoppingCartComponent",
            "com.ixrarex.riso.selfserviceorderfood.SsofComponent",
            "com.ixrarex.riso.mine.MineComponent",
            "com.ixrarex.riso.coupon.CouponComponent",
            "com.ixrarex.riso.scanbuy.ScanComponent",
            "com.prinotix.riso.addrmanager.AddressComponent",
            "com.prinotix.riso.ordercenter.OrderComponent",
            "com.prinotix.riso.goodsdetail.GoodsDetailComponent",
            "com.ixrarex.blshare.ShareComponent",
            "com.prinotix.riso.common.LoginComponent",
    };

    private static Map<String, IComponent> byName;

    static synchronized IComponent find(String name) {
        if (byName == null) {
            byName = new HashMap<>();
            for (String cls : CLASSES) {
                try {
                    IComponent c = (IComponent) Class.forName(cls).getDeclaredConstructor().newInstance();
                    byName.put(c.getName(), c);
                } catch (Throwable e) {
                    Log.i("CC", "component not in the build: " + cls);
                }
            }
        }
        return byName.get(name);
    }
}
