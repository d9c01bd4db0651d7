package com.prinotix.riso.ordercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinotix.riso.addrmanager.activity.AddrManagerUpdateActivity;
import com.prinotix.riso.addrmanager.activity.AddressListPage;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.ordercenter.activity.ConfirmOrderActivity;
import com.prinotix.riso.ordercenter.activity.OrderList;
import com.prinotix.riso.ordercenter.activity.WaitPayOrder;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Addresses and orders on their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent open(Class<?> screen, String body) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("jsonBody", body);
    }

    private static JsonArray addresses() {
        JsonObject all = StubServer.db().getAsJsonObject("addresses");
        return all == null || !all.has("80001") ? new JsonArray() : all.getAsJsonArray("80001");
    }

    private static JsonObject address(String name, String lat, String lng) {
        JsonObject a = new JsonObject();
        for (String[] f : new String[][]{{"addressId", "A" + name}, {"receiverName", name}, {"receiverMphone", "13900139000"},
                {"address", "东大街 2 号"}, {"cityName", "上海市"}, {"districtName", "黄浦区"}, {"latitude", lat}, {"longitude", lng}}) a.addProperty(f[0], f[1]);
        return a;
    }

    @Test
    public void addingAnAddressChecksNameAndPhone() throws Exception {
        AddrManagerUpdateActivity s = Robolectric.buildActivity(AddrManagerUpdateActivity.class,
                open(AddrManagerUpdateActivity.class, "{\"type\":\"add\",\"tag\":\"mine\"}")).setup().get();
        com.prinotix.riso.common.bean.SelectAddressInfoBean picked = new com.prinotix.riso.common.bean.SelectAddressInfoBean();
        picked.setCity("东大街 2 号");   // the picked place: its name, then latitude and longitude
        picked.setDistrict("31.2310");
        picked.setStreet("121.4740");
        com.prinotix.riso.common.event.SelectAddressInfoEvent event = new com.prinotix.riso.common.event.SelectAddressInfoEvent();
        event.setAddressInfo(picked);
        com.bl.riso.base.BaseActivity.eventBus.post(event);
        ((TextView) s.findViewById(R.id.et_street_detail)).setText("5 号楼");
        s.findViewById(R.id.btn_save_use).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((TextView) s.findViewById(R.id.et_linkman_name)).setText("张三");
        ((TextView) s.findViewById(R.id.et_linkman_phoneno)).setText("1390013900");
        s.findViewById(R.id.btn_save_use).performClick();
        assertEquals("手机号填写错误", ShadowToast.getTextOfLatestToast());
        ((TextView) s.findViewById(R.id.et_linkman_phoneno)).setText("13900139000");
        s.findViewById(R.id.btn_save_use).performClick();
        await(() -> addresses().size() == 1);
        assertEquals("张三", addresses().get(0).getAsJsonObject().get("receiverName").getAsString());
        assertEquals("1", addresses().get(0).getAsJsonObject().get("defaultFlag").getAsString());
        assertEquals("31.2310", addresses().get(0).getAsJsonObject().get("latitude").getAsString());
    }

    @Test
    public void chooseListGroupsAddressesByDelivery() throws Exception {
        JsonObject all = new JsonObject();
        all.add("80001", new JsonArray());
        StubServer.db().add("addresses", all);
        addresses().add(address("近", "31.2310", "121.4740"));
        addresses().add(address("远", "40.0", "116.0"));
        AddressListPage s = Robolectric.buildActivity(AddressListPage.class, open(AddressListPage.class, "{\"tag\":\"\"}")).setup().get();
        RecyclerView list = s.findViewById(R.id.rvAddressList);
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    private static JsonArray cart(String quantity) {
        JsonObject line = new JsonObject();
        for (String[] f : new String[][]{{"cartItemId", "c1"}, {"goodsId", "500001"}, {"quantity", quantity}, {"isSelect", "1"},
                {"remarkAttributeIds", ""}, {"remarkAttributeNames", ""}}) line.addProperty(f[0], f[1]);
        JsonObject carts = new JsonObject();
        carts.add("80001", new JsonArray());
        carts.getAsJsonArray("80001").add(line);
        StubServer.db().add("carts", carts);
        return carts.getAsJsonArray("80001");
    }

    @Test
    public void theMembersBestCouponIsTakenAndAnOrderNeedsAnAddress() throws Exception {
        cart("8");
        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        TextView pay = s.findViewById(R.id.tvPayMoney);
        await(() -> pay.getText().toString().contains("45.20"));   // 8 x 6.90 less the 10 coupon, no freight from 49
        s.findViewById(R.id.btnToBuy).performClick();
        assertEquals(s.getString(R.string.ordercenter_add_get_info), ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.db().has("orders"));
    }

    @Test
    public void confirmingAnOrderComputesTotalsAndCreatesAnUnpaidOrderThatCanBeCancelled() throws Exception {
        JsonArray cart = cart("2");
        ReceiverInfoBean home = GsonUtils.gsonToBean(address("张三", "31.2310", "121.4740").toString(), ReceiverInfoBean.class);
        RisoContext.getInstance().saveDefaultAddress(home);

        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        TextView pay = s.findViewById(R.id.tvPayMoney);
        await(() -> pay.getText().toString().contains("18.80"));   // 2 x 6.90 + 5.00 freight under 49
        s.findViewById(R.id.btnToBuy).performClick();
        await(() -> StubServer.db().has("orders") && StubServer.db().getAsJsonArray("orders").size() == 1);
        JsonObject order = StubServer.db().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("waitPay", order.get("state").getAsString());
        assertEquals("18.80", order.get("tradeAmount").getAsString());
        assertEquals(0, cart.size());

        Intent wait = new Intent(RuntimeEnvironment.getApplication(), WaitPayOrder.class)
                .putExtra("tradeParentNo", order.get("tradeParentNo").getAsString());
        WaitPayOrder w = Robolectric.buildActivity(WaitPayOrder.class, wait).setup().get();
        await(() -> w.findViewById(R.id.rvInfo) != null
                && ((RecyclerView) w.findViewById(R.id.rvInfo)).getAdapter().getItemCount() > 0);
        w.onReasonSelected("不想要了");   // the reason chosen in the cancel view
        await(() -> "cancel".equals(order.get("state").getAsString()));
        await(w::isFinishing);   // the screen closes once the server confirms
    }

    private static JsonObject order(String code, String state, String tradeStatus, long deadline) {
        JsonObject o = new JsonObject(), sku = new JsonObject();
        for (String[] f : new String[][]{{"memberId", "80001"}, {"tradeCode", code}, {"tradeParentNo", "P" + code}, {"state", state},
                {"tradeStatus", tradeStatus}, {"tradeType", "0"}, {"tradeAmount", "9.90"}, {"storeName", "城东店"}}) o.addProperty(f[0], f[1]);
        for (String[] f : new String[][]{{"skuId", "500001"}, {"skuName", "苹果"}, {"quantity", "1"}, {"salesPrice", "9.90"}}) sku.addProperty(f[0], f[1]);
        o.addProperty("payDeadline", deadline);
        o.add("orderSkuList", new JsonArray());
        o.getAsJsonArray("orderSkuList").add(sku);
        return o;
    }

    private static int rows(OrderList s, String tab) {
        for (androidx.fragment.app.Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (tab.equals(f.getArguments().getString("orderType")) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.prvOrderList);
                return list.getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void orderListsShowOrdersByStateAndAnUnpaidOrderPastItsTimeIsClosed() throws Exception {
        JsonArray orders = new JsonArray();
        orders.add(order("T1", "waitPay", "1010", System.currentTimeMillis() + 600000));
        orders.add(order("T2", "waitSend", "1020", 0));
        orders.add(order("T3", "waitPay", "1010", System.currentTimeMillis() - 1000));
        StubServer.db().add("orders", orders);
        OrderList s = Robolectric.buildActivity(OrderList.class, open(OrderList.class, "{\"to\":\"waitPay\"}")).setup().get();
        await(() -> rows(s, "10") == 5);   // title, goods, amount, pay row, split line
        await(() -> rows(s, "") == 14);    // the closed order has no pay row
        assertEquals("cancel", orders.get(2).getAsJsonObject().get("state").getAsString());
    }

    @Test
    public void orderDetailShowsTheStateThroughItsBindings() throws Exception {
        JsonArray orders = new JsonArray();
        orders.add(order("T1", "waitPay", "1010", System.currentTimeMillis() + 600000));
        StubServer.db().add("orders", orders);
        com.prinotix.riso.ordercenter.activity.OrderDetailActivity s = Robolectric.buildActivity(
                com.prinotix.riso.ordercenter.activity.OrderDetailActivity.class, open(OrderList.class, "{\"tradeCode\":\"T1\"}")).setup().get();
        String waitPay = s.getString(R.string.ordercenter_wait_pay2);
        await(() -> hasText(s.getWindow().getDecorView(), waitPay));
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
