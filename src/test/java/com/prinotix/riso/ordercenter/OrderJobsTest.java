/*
 * Drives the address, order-confirmation, order-list, order-detail, payment and comment screens
 * with Robolectric against StubServer, whose JSON database each test seeds and later reads back.
 * Before every test the server data is reset and member 80001 is signed in by a session token.
 * Screens are built by hand. A screen that one screen starts is fetched through next and then
 * built from that intent, so a flow crosses screens one step at a time. Requests complete while
 * await polls a condition and idles the main looper. laid lays views out so that rows exist, and
 * withText, hasText and tap find and press views by their text.
 */
package com.prinotix.riso.ordercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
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
        // Runs once for the class, before any screen is built: the value that StubServer.start
        // returns is published under the system property riso.server.
        System.setProperty("riso.server", StubServer.start());
    }

    /**
     * Runs before each test and in this order: the server data is reset first, then the session is
     * registered, because a reset after it would drop the token that the client saves below.
     */
    @Before
    public void signIn() throws Exception {
        // Calls the event-bus preparation that MineJobsTest provides, before any screen of this
        // test is built; addingAnAddress posts on that bus.
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        // The server's sessions table maps token t80001 to member 80001, the same token and id the
        // client stores next, so the member's requests resolve to the seeded carts, addresses and
        // orders under key 80001.
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        // Store 1001 is the current store for most tests; choosingAnAddressOnTheConfirmPage saves
        // it again with an extra isNextDay field.
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
        java.lang.reflect.Field a = com.quasato.assignor.Assignor.class.getDeclaredField("application");   // it binds the first Application only; each test has its own
        a.setAccessible(true);
        a.set(null, null);
        com.quasato.assignor.Assignor.init(RuntimeEnvironment.getApplication());
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /**
     * Blocks until done holds, for at most 10000 ms, and fails with the latest toast text in the
     * message, which usually shows why a screen stopped short.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition first, so a condition already true returns without
        // idling; otherwise it checks the deadline, runs pending main-looper work, and sleeps 20
        // ms before checking again.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            // Example: a condition still false after 10 s fails with "timed out; last toast: "
            // followed by the latest toast text, or null if no toast was shown.
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the launch intent that the screens here read: a JSON string or plain code under the
     * extra "jsonBody".
     */
    private static Intent open(Class<?> screen, String body) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("jsonBody", body);
    }

    /**
     * Returns member 80001's address array from the server data.
     */
    private static JsonArray addresses() {
        JsonObject all = StubServer.db().getAsJsonObject("addresses");
        // When the table or the member's entry is missing, the result is a new array that is not
        // stored, so adding to it changes nothing on the server; tests that add addresses
        // therefore store an "addresses" object with an empty 80001 array first.
        return all == null || !all.has("80001") ? new JsonArray() : all.getAsJsonArray("80001");
    }

    /**
     * Builds an address record with fixed phone, street and region; addressId is "A" plus the
     * name, so address("近", ...) gets id "A近".
     */
    private static JsonObject address(String name, String lat, String lng) {
        JsonObject a = new JsonObject();
        for (String[] f : new String[][]{{"addressId", "A" + name}, {"receiverName", name}, {"receiverMphone", "13900139000"},
                {"address", "东大街 2 号"}, {"provinceName", "上海市"}, {"cityName", "上海市"}, {"districtName", "黄浦区"}, {"latitude", lat}, {"longitude", lng}}) a.addProperty(f[0], f[1]);
        return a;
    }

    /**
     * Saving checks the contact name before the phone, so the toasts come in that order: no name
     * first, then a 10-digit phone, then an 11-digit phone that is accepted.
     */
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
        // The picked place reaches the screen only as an event on the shared bus, as if it came
        // from the map picker.
        com.bl.riso.base.BaseActivity.eventBus.post(event);
        ((TextView) s.findViewById(R.id.et_street_detail)).setText("5 号楼");
        // First save with street detail but no contact name, which must be refused with the
        // contact toast.
        s.findViewById(R.id.btn_save_use).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((TextView) s.findViewById(R.id.et_linkman_name)).setText("张三");
        ((TextView) s.findViewById(R.id.et_linkman_phoneno)).setText("1390013900");
        // "1390013900" has 10 digits and must be refused; the 11-digit "13900139000" set next
        // passes.
        s.findViewById(R.id.btn_save_use).performClick();
        assertEquals("手机号填写错误", ShadowToast.getTextOfLatestToast());
        ((TextView) s.findViewById(R.id.et_linkman_phoneno)).setText("13900139000");
        // The home label is found by its text in the laid-out window, since it has no id used
        // here; the record's addrAlias is expected to be "家".
        withText(laid(s.getWindow().getDecorView()), s.getString(R.string.addrmanager_label_home)).performClick();
        s.findViewById(R.id.btn_save_use).performClick();
        // The save is a request, so the test waits until the server's array holds one address.
        await(() -> addresses().size() == 1);
        assertEquals("家", addresses().get(0).getAsJsonObject().get("addrAlias").getAsString());
        assertEquals("张三", addresses().get(0).getAsJsonObject().get("receiverName").getAsString());
        // The only address of the member is expected to be stored as the default, flag "1".
        assertEquals("1", addresses().get(0).getAsJsonObject().get("defaultFlag").getAsString());
        assertEquals("31.2310", addresses().get(0).getAsJsonObject().get("latitude").getAsString());
    }

    /**
     * Two addresses at different coordinates are both listed; then the add button opens the edit
     * screen.
     */
    @Test
    public void chooseListGroupsAddressesByDelivery() throws Exception {
        JsonObject all = new JsonObject();
        all.add("80001", new JsonArray());
        // Storing the table first makes addresses() return the stored array, so the two adds below
        // reach the server.
        StubServer.db().add("addresses", all);
        addresses().add(address("近", "31.2310", "121.4740"));
        addresses().add(address("远", "40.0", "116.0"));
        AddressListPage s = Robolectric.buildActivity(AddressListPage.class, open(AddressListPage.class, "{\"tag\":\"\"}")).setup().get();
        RecyclerView list = s.findViewById(R.id.rvAddressList);
        // Rows come from a request, so the test waits for both addresses instead of asserting at
        // once.
        await(() -> list.getAdapter().getItemCount() == 2);
        withText(laid(s.getWindow().getDecorView()), "新增收货地址").performClick();
        // next consumes the intent that the list started; only its target class is checked, not
        // the screen itself.
        assertEquals(AddrManagerUpdateActivity.class.getName(), next(s).getComponent().getClassName());
    }

    /**
     * Replaces the member's cart with one selected line of goods 500001 in the given quantity and
     * returns the stored array, so a caller can add lines or see it emptied after an order.
     */
    private static JsonArray cart(String quantity) {
        JsonObject line = new JsonObject();
        for (String[] f : new String[][]{{"cartItemId", "c1"}, {"goodsId", "500001"}, {"quantity", quantity}, {"isSelect", "1"},
                {"remarkAttributeIds", ""}, {"remarkAttributeNames", ""}}) line.addProperty(f[0], f[1]);
        JsonObject carts = new JsonObject();
        carts.add("80001", new JsonArray());
        carts.getAsJsonArray("80001").add(line);
        // JsonObject.add replaces any "carts" member already stored, so each call starts the cart
        // anew.
        StubServer.db().add("carts", carts);
        return carts.getAsJsonArray("80001");
    }

    /**
     * With 8 items and no saved address the page prices the order, then refuses to submit.
     */
    @Test
    public void theMembersBestCouponIsTakenAndAnOrderNeedsAnAddress() throws Exception {
        cart("8");
        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        TextView pay = s.findViewById(R.id.tvPayMoney);
        // Worked: 8 x 6.90 = 55.20; less 5 is 50.20; less the 10 coupon is 40.20.
        await(() -> pay.getText().toString().contains("40.20"));   // 8 x 6.90 less 满20减5 and the 10 coupon, no freight from 49
        withText(laid(s.getWindow().getDecorView()), "提交订单").performClick();
        // With no default address, submitting only shows the toast and sends no order.
        assertEquals(s.getString(R.string.ordercenter_add_get_info), ShadowToast.getTextOfLatestToast());
        // Still the 3 orders that the reset data holds.
        assertEquals(3, StubServer.db().getAsJsonArray("orders").size());   // the member's past orders only
    }

    /**
     * Same priced cart as above; the coupon row is opened only after the 40.20 total shows that a
     * coupon was applied.
     */
    @Test
    public void theCouponRowOpensTheMembersCouponsWithTheChosenOneMarked() throws Exception {
        cart("8");
        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        await(() -> ((TextView) s.findViewById(R.id.tvPayMoney)).getText().toString().contains("40.20"));
        // tap climbs from the text view to the row that has the click listener.
        tap(view(s, R.id.tvCoupon));
        shadowOf(Looper.getMainLooper()).idle();   // the rows bind
        // The coupon list is the latest popup that the application shadow recorded.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The content view is laid out before the search so that its rows exist; each coupon row
        // carries its coupon id as its tag.
        android.view.View chosen = laid(pop.getContentView()).findViewWithTag("CP80001A"), other = pop.getContentView().findViewWithTag("CP80001B");
        assertTrue(chosen.isSelected() && !other.isSelected());   // the 10 coupon that the order took, the 5 one not
        // The chosen and unchosen rows must also differ in their drawn background, not only in the
        // selected flag.
        assertNotSame(other.getBackground().getCurrent().getConstantState(), chosen.getBackground().getCurrent().getConstantState());   // it shows another mark
    }

    /**
     * Carries one order from confirmation through the server to cancellation on the unpaid-order
     * screen.
     */
    @Test
    public void confirmingAnOrderComputesTotalsAndCreatesAnUnpaidOrderThatCanBeCancelled() throws Exception {
        JsonArray cart = cart("2");
        // The default address is the address record turned into a ReceiverInfoBean through Gson,
        // so the page starts with an address and can submit.
        ReceiverInfoBean home = GsonUtils.gsonToBean(address("张三", "31.2310", "121.4740").toString(), ReceiverInfoBean.class);
        RisoContext.getInstance().saveDefaultAddress(home);

        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        TextView pay = s.findViewById(R.id.tvPayMoney);
        // Worked: 2 x 6.90 = 13.80, plus 5.00 freight, gives 18.80.
        await(() -> pay.getText().toString().contains("18.80"));   // 2 x 6.90 + 5.00 freight under 49
        s.findViewById(R.id.btnToBuy).performClick();
        // The new order is appended after the 3 reset orders, so it sits at index 3.
        await(() -> StubServer.db().getAsJsonArray("orders").size() == 4);
        JsonObject order = StubServer.db().getAsJsonArray("orders").get(3).getAsJsonObject();
        assertEquals("waitPay", order.get("state").getAsString());
        assertEquals("18.80", order.get("tradeAmount").getAsString());
        // The cart array returned by cart() is the stored one, so the server having emptied it
        // shows here.
        assertEquals(0, cart.size());

        // The unpaid-order screen is opened by the order's tradeParentNo, read from the stored
        // order.
        Intent wait = new Intent(RuntimeEnvironment.getApplication(), WaitPayOrder.class)
                .putExtra("tradeParentNo", order.get("tradeParentNo").getAsString());
        WaitPayOrder w = Robolectric.buildActivity(WaitPayOrder.class, wait).setup().get();
        // rvInfo may not exist until the screen has loaded, so the null check guards the cast
        // before the adapter count is read.
        await(() -> w.findViewById(R.id.rvInfo) != null
                && ((RecyclerView) w.findViewById(R.id.rvInfo)).getAdapter().getItemCount() > 0);
        withText(laid(w.getWindow().getDecorView()), s(R.string.ordercenter_cancel_order)).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();   // no reason chosen
        // order is the stored record, so its state changes here once the server handles the
        // cancel.
        await(() -> "cancel".equals(order.get("state").getAsString()));
        await(w::isFinishing);   // the screen closes once the server confirms
    }

    /**
     * Builds an order record for member 80001 with one goods line of 9.90; tradeParentNo is "P"
     * plus the code, so order("T1", ...) gets "PT1", the number the router and cashier use below.
     */
    private static JsonObject order(String code, String state, String tradeStatus, long deadline) {
        JsonObject o = new JsonObject(), sku = new JsonObject();
        for (String[] f : new String[][]{{"memberId", "80001"}, {"tradeCode", code}, {"tradeParentNo", "P" + code}, {"state", state},
                {"tradeStatus", tradeStatus}, {"tradeType", "0"}, {"tradeAmount", "9.90"}, {"payAmount", "9.90"}, {"storeName", "城东店"}}) o.addProperty(f[0], f[1]);
        for (String[] f : new String[][]{{"skuId", "500001"}, {"skuName", "苹果"}, {"quantity", "1"}, {"salesPrice", "9.90"}}) sku.addProperty(f[0], f[1]);
        // payDeadline is epoch milliseconds: a future time keeps an unpaid order open, a past one
        // lets it be closed, and 0 is used for an order not awaiting payment.
        o.addProperty("payDeadline", deadline);
        o.add("orderSkuList", new JsonArray());
        o.getAsJsonArray("orderSkuList").add(sku);
        return o;
    }

    /**
     * Finds the RecyclerView of the order-list page whose "orderType" argument equals tab; it is
     * null when no such page exists or its view has been released.
     */
    private static RecyclerView list(OrderList s, String tab) {
        for (androidx.fragment.app.Fragment f : s.getSupportFragmentManager().getFragments()) {
            // Assumes every fragment of the screen has arguments; a fragment without them would
            // make getArguments() null here.
            if (tab.equals(f.getArguments().getString("orderType")) && f.getView() != null) return f.getView().findViewById(R.id.prvOrderList);
        }
        return null;
    }

    /**
     * Row count of a page's list, or -1 when the page has no view, so a waiting condition can tell
     * "not built" from "empty".
     */
    private static int rows(OrderList s, String tab) {
        return list(s, tab) == null ? -1 : list(s, tab).getAdapter().getItemCount();
    }

    /**
     * Three seeded orders: T1 unpaid and in time, T2 waiting to be sent, T3 unpaid past its
     * deadline.
     */
    @Test
    public void orderListsShowOrdersByStateAndAnUnpaidOrderPastItsTimeIsClosed() throws Exception {
        JsonArray orders = new JsonArray();
        orders.add(order("T1", "waitPay", "1010", System.currentTimeMillis() + 600000));
        orders.add(order("T2", "waitSend", "1020", 0));
        orders.add(order("T3", "waitPay", "1010", System.currentTimeMillis() - 1000));
        StubServer.db().add("orders", orders);
        OrderList s = Robolectric.buildActivity(OrderList.class, open(OrderList.class, "{\"to\":\"waitPay\"}")).setup().get();
        // Only T1 is unpaid and still open, so the tab expected for waitPay holds its 5 rows.
        await(() -> rows(s, "10") == 5);   // title, goods, amount, pay row, split line
        // Worked: T1 has 5 rows, T2 has 5, and T3, closed, has 4, so 5 + 5 + 4 = 14.
        await(() -> rows(s, "") == 14);    // the closed order has no pay row
        // Loading the list is expected to move the late order's stored state to cancel.
        assertEquals("cancel", orders.get(2).getAsJsonObject().get("state").getAsString());
    }

    /**
     * The detail of unpaid order T1 must show the waitPay state string somewhere in its visible
     * views.
     */
    @Test
    public void orderDetailShowsTheStateThroughItsBindings() throws Exception {
        JsonArray orders = new JsonArray();
        orders.add(order("T1", "waitPay", "1010", System.currentTimeMillis() + 600000));
        StubServer.db().add("orders", orders);
        com.prinotix.riso.ordercenter.activity.OrderDetailActivity s = Robolectric.buildActivity(
                com.prinotix.riso.ordercenter.activity.OrderDetailActivity.class, open(OrderList.class, "{\"tradeCode\":\"T1\"}")).setup().get();
        String waitPay = s.getString(R.string.ordercenter_wait_pay2);
        // The string is read from the screen's resources so the check does not depend on its
        // wording.
        await(() -> hasText(s.getWindow().getDecorView(), waitPay));
    }

    /**
     * T2501050001 is not seeded by this test; it comes from the reset server data as a finished
     * order of the member.
     */
    @Test
    public void buyingAFinishedOrderAgainPutsItsGoodsInTheCart() throws Exception {
        com.prinotix.riso.ordercenter.activity.OrderDetailActivity s = Robolectric.buildActivity(
                com.prinotix.riso.ordercenter.activity.OrderDetailActivity.class, open(OrderList.class, "{\"tradeCode\":\"T2501050001\"}")).setup().get();
        await(() -> hasText(laid(s.getWindow().getDecorView()), "再次购买"));
        withText(s.getWindow().getDecorView(), "再次购买").performClick();
        // The next screen is reached through a jsonBody that names the cart.
        assertTrue(next(s).getStringExtra("jsonBody").contains("shoppingcart"));
        JsonObject line = StubServer.db().getAsJsonObject("carts").getAsJsonArray("80001").get(0).getAsJsonObject();
        // After the action the member's cart holds the order's goods, first line goods 500004.
        assertEquals("500004", line.get("goodsId").getAsString());
    }

    /**
     * T2501100001, also from the reset data, has no coupon.
     */
    @Test
    public void anOrderWithoutACouponShowsNoCouponRow() throws Exception {
        com.prinotix.riso.ordercenter.activity.OrderDetailActivity s = Robolectric.buildActivity(
                com.prinotix.riso.ordercenter.activity.OrderDetailActivity.class, open(OrderList.class, "{\"tradeCode\":\"T2501100001\"}")).setup().get();
        // Worked: 23.60 + 5.00 = 28.60 paid.
        await(() -> hasText(laid(s.getWindow().getDecorView()), "¥28.60"));   // 实付款: 23.60 of goods and 5.00 freight
        // The coupon row must be hidden outright; hasText below would also skip an invisible one.
        assertEquals(android.view.View.GONE, view(s, R.id.rly_coupon).getVisibility());
        assertFalse(hasText(s.getWindow().getDecorView(), "-¥0.00"));
    }

    /** The next screen that a screen starts (CC starts them through the main looper). */
    private static Intent next(android.app.Activity from) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it read, since a lambda cannot assign a
        // local variable.
        Intent[] i = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to next consumes one
        // started screen and waits for it for up to the await limit.
        await(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        return i[0];
    }

    /** The cashier as an order screen opens it: it stays open with the order's pay methods. */
    private static com.bl.pay.ui.BLPayUi cashier(Intent i) throws InterruptedException {
        // The intent must target the cashier class before the cashier is built from it.
        assertEquals(com.bl.pay.ui.BLPayUi.class.getName(), i.getComponent().getClassName());
        com.bl.pay.ui.BLPayUi pay = Robolectric.buildActivity(com.bl.pay.ui.BLPayUi.class, i).setup().get();
        // The cashier must not close itself at once after setup.
        assertFalse(pay.isFinishing());
        await(() -> {
            // Each poll advances the main looper's clock by 100 ms so that delayed posts run, not
            // only posts already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // the pay methods come through the cashier's own posts
            return ((RecyclerView) pay.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0;
        });
        return pay;
    }

    /**
     * Places a 2-item order and checks the cashier's notice text and its countdown.
     */
    @Test
    public void placingAnOrderOpensTheCashierWithTheOrdersTimeAndNotice() throws Exception {
        ConfirmOrderActivity s = confirm("18.80");
        // The confirm page summarises count and weight before the order is placed.
        assertTrue(hasText(laid(s.getWindow().getDecorView()), "共1件，总重量：1kg"));
        placed(s);
        com.bl.pay.ui.BLPayUi pay = cashier(next(s));
        await(() -> hasText(laid(pay.getWindow().getDecorView()), "支付遇到问题请拨打客服电话 55501234"));
        // The regex accepts 29 or 30 minutes because some seconds may pass between placing the
        // order and reading the countdown.
        assertTrue(((TextView) pay.findViewById(R.id.remain_time)).getText().toString().matches("支付剩余时间 00:(29|30):\\d\\d"));   // 30 minutes from when it was placed
    }

    /** A goods row's picture is a Fresco view: it shows only with a size of its own. */
    @Test
    public void theConfirmPagesGoodsRowHasRoomForItsPicture() throws Exception {
        // confirm waits for the 18.80 total, then view lays the window out so the picture has a
        // measured size.
        android.view.View pic = view(confirm("18.80"), R.id.img_goods_pic);
        assertTrue(pic.getWidth() > 1 && pic.getHeight() > 1);
    }

    /**
     * Chooses an address from the list that the confirm page opens and checks that it replaces the
     * hint.
     */
    @Test
    public void choosingAnAddressOnTheConfirmPageShowsItInPlaceOfTheHint() throws Exception {
        cart("2");
        JsonObject all = new JsonObject();
        all.add("80001", new JsonArray());
        StubServer.db().add("addresses", all);
        addresses().add(address("张三", "31.2310", "121.4740"));
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\",\"isNextDay\":\"0\"}");   // the address's own store: no switch
        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        // The hint shows while the page has no address.
        await(() -> hasText(laid(s.getWindow().getDecorView()), s.getString(R.string.ordercenter_choose_address)));
        view(s, R.id.llyAddress).performClick();
        // The list screen is built from the intent that the confirm page started.
        AddressListPage list = Robolectric.buildActivity(AddressListPage.class, next(s)).setup().get();
        await(() -> ((RecyclerView) list.findViewById(R.id.rvAddressList)).getAdapter().getItemCount() > 0);
        android.view.View row = withText(laid(list.getWindow().getDecorView()), "张三");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        // The walk above stops at the first ancestor with a click listener, which is the row
        // holding the name.
        row.performClick();
        await(() -> hasText(laid(s.getWindow().getDecorView()), "张三"));
        // The hint must be gone once the chosen address shows.
        assertFalse(hasText(laid(s.getWindow().getDecorView()), s.getString(R.string.ordercenter_choose_address)));
    }

    /**
     * Lays the order list out at 1080 x 1920 and presses back with real touch events rather than
     * performClick.
     */
    @Test
    public void orderListsAreLaidOutOnScreenWithTheMembersPastOrdersAndTheirBackCloses() throws Exception {
        OrderList s = Robolectric.buildActivity(OrderList.class, open(OrderList.class, "{\"to\":\"waitSend\"}")).setup().get();
        // Opened on waitSend, the page with orderType "20" shows one order of the reset data, 5
        // rows.
        await(() -> rows(s, "20") == 5);   // the order on its way: title, goods, amount, its button row, split line
        android.view.View screen = s.getWindow().getDecorView();
        // Exact width and height give the screen a fixed phone size, so the list gets a real
        // height and lays out its rows.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // All 5 rows fit on the screen and are attached as children.
        assertTrue(list(s, "20").getHeight() > 0 && list(s, "20").getChildCount() == 5);
        android.view.View back = s.findViewById(R.id.iv_left);   // the title bar's back, where the user touches it
        int[] at = new int[2];
        // Window coordinates of the back button; the events aim at its centre.
        back.getLocationInWindow(at);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state; a down
            // and an up at the same point make a tap.
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The tap on the title bar's back closes the screen.
        assertTrue(s.isFinishing());
    }

    /**
     * Goes from the waitEvaluat order list through the order's comment page to a goods comment and
     * its success screen.
     */
    @Test
    public void aDeliveredOrderIsCommentedFromTheWaitEvaluateList() throws Exception {
        // The boot config turns evaluation on; the list is expected to show the comment button
        // only with it.
        RisoContext.getInstance().saveBootConfig("{\"enable_evaluation\":\"Y\"}");
        // A plain Activity serves as the context that the router starts from, so the started
        // intent can be read from it.
        android.app.Activity host = host();
        com.prinotix.riso.common.utils.RisoRouter.INSTANCE.openOrderList(host, "waitEvaluat");   // as the mine tab's entry opens it
        OrderList l = Robolectric.buildActivity(OrderList.class, next(host)).setup().get();
        // The page with orderType "30" holds the order awaiting comment.
        await(() -> rows(l, "30") == 5);   // title, goods, amount, the comment button, split line
        // Only the laid-out list of that page is searched, so a button on another page is not
        // pressed.
        withText(laid(list(l, "30")), s(R.string.ordercenter_go_evaluate)).performClick();
        com.ixrarex.riso.comment.activity.OrderCommentActivity c = Robolectric.buildActivity(
                com.ixrarex.riso.comment.activity.OrderCommentActivity.class, next(l)).setup().get();
        RecyclerView goods = c.findViewById(R.id.recyclerView);
        // The comment page is expected to show 2 items.
        await(() -> goods.getAdapter().getItemCount() == 2);
        withText(laid(goods), s(R.string.comment_title)).performClick();   // the first goods
        com.ixrarex.riso.comment.activity.CommentActivity comment = Robolectric.buildActivity(
                com.ixrarex.riso.comment.activity.CommentActivity.class, next(c)).setup().get();
        ((android.widget.RatingBar) comment.findViewById(R.id.rating)).setRating(5);
        ((TextView) comment.findViewById(R.id.edit)).setText("很新鲜");
        comment.findViewById(R.id.btn_positive).performClick();
        await(comment::isFinishing);
        // The success screen is read from the application's shadow rather than from the comment
        // screen's own.
        Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.ixrarex.riso.comment.activity.CommentSuccessActivity.class.getName(), done.getComponent().getClassName());
        android.app.Activity success = Robolectric.buildActivity(com.ixrarex.riso.comment.activity.CommentSuccessActivity.class, done).setup().get();
        // The success screen also shows recommended goods of the store; one of them is expected by
        // name.
        await(() -> hasText(laid(success.getWindow().getDecorView()), "鲜牛奶 950ml"));   // 为你推荐: the store's goods
    }

    /** An order leaves 待评价 once every goods is commented and the order is rated, not before. */
    @Test
    public void anOrderCommentedAndRatedLeavesTheWaitEvaluateList() throws Exception {
        // Comments both goods of order T2501100001, one screen each, and waits for each to close
        // before the next.
        for (String sku : new String[]{"500001", "500002"}) {
            com.ixrarex.riso.comment.activity.CommentActivity c = Robolectric.buildActivity(com.ixrarex.riso.comment.activity.CommentActivity.class,
                    open(OrderList.class, "{\"tradeId\":\"T2501100001\",\"productSkuId\":\"" + sku + "\",\"productSpuId\":\"" + sku + "\",\"isComment\":\"10\"}")).setup().get();
            ((android.widget.RatingBar) c.findViewById(R.id.rating)).setRating(5);
            ((TextView) c.findViewById(R.id.edit)).setText("很新鲜");
            c.findViewById(R.id.btn_positive).performClick();
            await(c::isFinishing);
        }
        // Both goods are commented but the order is not yet rated, so it stays waitEvaluat.
        assertEquals("waitEvaluat", StubServer.db().getAsJsonArray("orders").get(0).getAsJsonObject().get("state").getAsString());   // not rated yet
        com.ixrarex.riso.comment.activity.OrderCommentActivity r = Robolectric.buildActivity(
                com.ixrarex.riso.comment.activity.OrderCommentActivity.class, open(OrderList.class, "T2501100001")).setup().get();
        // All three ratings get 5 stars before submitting.
        for (int id : new int[]{R.id.goods_rating, R.id.delivery_rating, R.id.service_rating}) ((android.widget.RatingBar) r.findViewById(id)).setRating(5);
        r.findViewById(R.id.btn_positive).performClick();
        // The rating is sent as a request; its success toast marks the end.
        await(() -> "打分成功".equals(ShadowToast.getTextOfLatestToast()));
        android.app.Activity host = host();
        com.prinotix.riso.common.utils.RisoRouter.INSTANCE.openOrderList(host, "waitEvaluat");
        OrderList l = Robolectric.buildActivity(OrderList.class, next(host)).setup().get();
        // Lets the list's own requests finish before its rows are counted.
        com.ixrarex.riso.mine.MineJobsTest.quiesceRequests();
        // A result of -1 (no page view) or 0 (empty page) both count as no order left.
        assertTrue(rows(l, "30") <= 0);   // no order left with 去评价
    }

    /** The cart's 满20元减5元 prices the order as in the cart: 2 x 6.90 + 9.80 less 5, with 5.00 freight under 49. */
    @Test
    public void theCartsPromotionIsTakenOffTheOrder() throws Exception {
        // deepCopy makes the second line independent of the first, so changing it leaves line c1
        // as it is.
        JsonObject pear = cart("2").get(0).getAsJsonObject().deepCopy();
        pear.addProperty("cartItemId", "c2");
        pear.addProperty("goodsId", "500002");
        pear.addProperty("quantity", "1");
        // Added to the stored cart, which now holds 2 x 500001 and 1 x 500002.
        StubServer.db().getAsJsonObject("carts").getAsJsonArray("80001").add(pear);
        RisoContext.getInstance().saveDefaultAddress(GsonUtils.gsonToBean(address("张三", "31.2310", "121.4740").toString(), ReceiverInfoBean.class));
        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        await(() -> ((TextView) s.findViewById(R.id.tvPayMoney)).getText().toString().contains("23.60"));
        // The stored order's amount must match the total shown on the page.
        assertEquals("23.60", placed(s).get("tradeAmount").getAsString());
    }

    @Test
    public void cancellingFromTheListReloadsThePagesOnShowWithoutAnError() throws Exception {
        // Order T1 is unpaid and open, with parent number PT1.
        JsonObject o = unpaid("T1");
        // Opens on the customerService page, so the unpaid page is not the first one shown.
        OrderList l = Robolectric.buildActivity(OrderList.class, open(OrderList.class, "{\"to\":\"customerService\"}")).setup().get();
        // The page with orderType "300" shows one row for the member.
        await(() -> rows(l, "300") == 1);
        laid(l.getWindow().getDecorView());
        ((androidx.viewpager.widget.ViewPager) l.findViewById(R.id.vpOrderList)).setCurrentItem(1, false);   // the user goes to the unpaid page
        // Waits until the unpaid page has its 5 rows and the customerService page has released its
        // view.
        await(() -> rows(l, "10") == 5 && laid(l.getWindow().getDecorView()) != null && list(l, "300") == null);   // the far pages let go of their views
        laid(list(l, "10")).getChildAt(1).performClick();   // the goods of the order
        WaitPayOrder w = Robolectric.buildActivity(WaitPayOrder.class, next(l)).setup().get();
        w.onReasonSelected("不想要了");   // the reason chosen in the cancel view
        // After the cancel the unpaid page keeps 1 row and the all page drops to 4 rows, the same
        // count as a closed order above.
        await(() -> "cancel".equals(o.get("state").getAsString()) && rows(l, "10") == 1 && rows(l, "") == 4);   // the pages on show reload
        // About 200 ms more of idling and sleeping lets late replies arrive, so an error toast
        // from them would show.
        for (int i = 0; i < 10; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        assertFalse("服务器开小差了，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Resource string from the test's Application, for screens that are not at hand.
     */
    private static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lays a window out as a phone screen would, so that list rows exist. */
    private static <T extends android.view.View> T laid(T root) {
        // Width exactly 1080 and height at most 20000, so a long list lays out all its rows
        // instead of just a screenful.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        // The layout uses the measured height; the same root is returned so calls can be chained.
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    /**
     * Lays the whole window out before the lookup, so rows inside lists can be found by id.
     */
    private static <T extends android.view.View> T view(android.app.Activity a, int id) {
        return laid(a.getWindow().getDecorView()).findViewById(id);
    }

    /**
     * Replaces the server's orders with one unpaid order of the given code, due 10 minutes later,
     * and returns the stored record to watch.
     */
    private static JsonObject unpaid(String code) {
        JsonArray orders = new JsonArray();
        orders.add(order(code, "waitPay", "1010", System.currentTimeMillis() + 600000));
        StubServer.db().add("orders", orders);
        return orders.get(0).getAsJsonObject();
    }

    /**
     * A blank, started Activity used only as the context that the router starts screens from.
     */
    private static android.app.Activity host() {
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /**
     * Opens the unpaid order as the router does, pays through the cashier, and feeds back a failed
     * result.
     */
    @Test
    public void payingAnUnpaidOrderOpensTheCashierAndAFailedPaymentLeavesItUnpaid() throws Exception {
        JsonObject o = unpaid("T1");
        android.app.Activity host = host();
        // "PT1" is the parent number that order() gives to code T1.
        com.prinotix.riso.common.utils.RisoRouter.INSTANCE.openWaitPayOrder(host, "PT1");   // as the mine tab's pay banner opens it
        WaitPayOrder w = Robolectric.buildActivity(WaitPayOrder.class, next(host)).setup().get();
        await(() -> ((RecyclerView) w.findViewById(R.id.rvInfo)).getAdapter().getItemCount() > 0);
        // The delivery line is found by its full text in the laid-out window.
        await(() -> hasText(laid(w.getWindow().getDecorView()), "物流配送：门店配送"));
        w.findViewById(R.id.btnAffirm).performClick();
        Intent cashier = next(w);
        // The cashier's "param" extra is a JSON string whose merOrderNo is the order's parent
        // number.
        assertEquals("PT1", new org.json.JSONObject(cashier.getStringExtra("param")).getString("merOrderNo"));
        // Builds the cashier and waits for its pay methods before the result is sent.
        cashier(cashier);
        shadowOf(w).receiveResult(cashier, 20, new Intent().putExtra("PayStatue", "2"));   // the cashier's answer for a failed payment
        shadowOf(Looper.getMainLooper()).idle();
        // A failed payment starts no further screen.
        assertEquals(null, shadowOf(w).getNextStartedActivity());   // it stays on the unpaid order
        // The order is not changed on the server.
        assertEquals("waitPay", o.get("state").getAsString());
    }

    /**
     * Checks reason 1, then "other", then closes the other-text popup empty, and confirms.
     */
    @Test
    public void cancellingWithOtherCheckedButNoTextDoesNotSendTheReasonCheckedBefore() throws Exception {
        JsonObject o = unpaid("T1");
        android.app.Activity host = host();
        com.prinotix.riso.common.utils.RisoRouter.INSTANCE.openWaitPayOrder(host, "PT1");
        WaitPayOrder w = Robolectric.buildActivity(WaitPayOrder.class, next(host)).setup().get();
        await(() -> ((RecyclerView) w.findViewById(R.id.rvInfo)).getAdapter().getItemCount() > 0);
        w.findViewById(R.id.btnCancel).performClick();
        // The reasons view is kept, since the "other" popup then becomes the latest popup.
        android.view.View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        reasons.findViewById(R.id.rb_reason1).performClick();   // 不想要了
        reasons.findViewById(R.id.rb_other).performClick();     // then other, whose text popup opens
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ibtn_back).performClick();   // closed with no text
        // Confirms in the first popup after the second one was closed.
        reasons.findViewById(R.id.btn_confirm).performClick();
        await(() -> "cancel".equals(o.get("state").getAsString()));
        // The stored reason must be empty, not the reason checked before "other".
        assertEquals("", o.get("cancelBecause").getAsString());
    }

    /**
     * The pay result screen is opened for a payment the gateway already holds as made.
     */
    @Test
    public void thePayResultShowsAPaymentMadeAndLeadsToTheOrderListAndDetail() throws Exception {
        JsonObject o = unpaid("T1");
        stubserver.PayPart.markPaid("PT1", "990");   // the test's own call: the gateway holds the payment as made
        android.app.Activity host = host();
        com.prinotix.riso.common.utils.RisoRouter.INSTANCE.openOrderAffirm(host, "PT1");   // as the cashier's return opens it
        com.prinotix.riso.ordercenter.activity.OrderPayResultActivity r = Robolectric.buildActivity(
                com.prinotix.riso.ordercenter.activity.OrderPayResultActivity.class, next(host)).setup().get();
        // The text is compared with contentEquals because getText returns a CharSequence.
        await(() -> "支付成功".contentEquals(((TextView) r.findViewById(R.id.tvUser)).getText()));
        // Loading the result moves the stored order to waitSend.
        assertEquals("waitSend", o.get("state").getAsString());
        r.findViewById(R.id.btnCheckOrder).performClick();
        OrderList l = Robolectric.buildActivity(OrderList.class, next(r)).setup().get();
        // More than one row on the all page means the paid order's rows are there.
        await(() -> rows(l, "") > 1);
        RecyclerView list = list(l, "");
        // Row 0 is the order's title, so row 1 is its goods.
        laid(list).getChildAt(1).performClick();   // the goods of the order
        assertEquals(com.prinotix.riso.ordercenter.activity.OrderDetailActivity.class.getName(), next(l).getComponent().getClassName());
    }

    /**
     * Checks the detail's countdown over a minute of looper time, then cancels with a reason.
     */
    @Test
    public void anUnpaidOrdersDetailCountsDownAndCancelsTheOrder() throws Exception {
        JsonObject o = unpaid("T1");
        com.prinotix.riso.ordercenter.activity.OrderDetailActivity s = Robolectric.buildActivity(
                com.prinotix.riso.ordercenter.activity.OrderDetailActivity.class, open(OrderList.class, "{\"tradeCode\":\"T1\"}")).setup().get();
        // The countdown view may not exist yet, hence the null check; its text starts "00:" while
        // under an hour is left.
        await(() -> view(s, R.id.tv_hint2) != null && ((TextView) view(s, R.id.tv_hint2)).getText().toString().startsWith("00:"));
        String before = ((TextView) view(s, R.id.tv_hint2)).getText().toString();
        // Advances the looper clock 60 seconds, which runs the countdown's delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        // Uses the delta form of assertEquals, so 59 to 61 seconds less is accepted.
        assertEquals(seconds(before) - 60, seconds(((TextView) view(s, R.id.tv_hint2)).getText().toString()), 1);
        s.onReasonSelected("不想要了");   // the reason chosen in the cancel view
        await(() -> "cancel".equals(o.get("state").getAsString()));
        assertEquals("不想要了", o.get("cancelBecause").getAsString());
        String closed = s.getString(R.string.ordercenter_trade_close);
        // The detail is expected to reload and show the closed state.
        await(() -> hasText(laid(s.getWindow().getDecorView()), closed));   // the detail again, closed
    }

    /**
     * Turns "HH:MM:SS" into seconds; for example "00:09:58" gives 0 + 540 + 58 = 598. It expects
     * exactly three numeric parts.
     */
    private static int seconds(String hms) {
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    /**
     * Shared setup: a 2-item cart, a saved default address, and a built confirm page whose total
     * shows the given text.
     */
    private static ConfirmOrderActivity confirm(String total) throws Exception {
        cart("2");
        RisoContext.getInstance().saveDefaultAddress(GsonUtils.gsonToBean(address("张三", "31.2310", "121.4740").toString(), ReceiverInfoBean.class));
        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        await(() -> ((TextView) s.findViewById(R.id.tvPayMoney)).getText().toString().contains(total));
        return s;
    }

    /**
     * Submits the order and returns the new stored record.
     */
    private static JsonObject placed(ConfirmOrderActivity s) throws Exception {
        s.findViewById(R.id.btnToBuy).performClick();
        // Relies on the reset data holding 3 orders, so the new one is at index 3.
        await(() -> StubServer.db().getAsJsonArray("orders").size() == 4);   // after the member's 3 past orders
        return StubServer.db().getAsJsonArray("orders").get(3).getAsJsonObject();
    }

    /**
     * Sets delivery time, remark and company invoice on the confirm page, then checks all three on
     * the stored order.
     */
    @Test
    public void theChosenDeliveryTimeRemarkAndCompanyInvoiceGoWithTheOrder() throws Exception {
        ConfirmOrderActivity s = confirm("18.80");
        view(s, R.id.tvSelectTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delivery dialog is a DialogFragment looked up by its tag after the looper has shown
        // it.
        androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) s.getSupportFragmentManager().findFragmentByTag("DeliveryTimeDialog");
        RecyclerView days = laid(d.getDialog().getWindow().getDecorView()).findViewById(R.id.rvDay);
        days.getChildAt(days.getChildCount() - 1).findViewById(R.id.tvDay).performClick();   // tomorrow
        tap(withText(laid(d.getDialog().getWindow().getDecorView()), "11:00-13:00"));
        // The dialog's own confirm button has the same id as the page's submit button.
        d.getDialog().findViewById(R.id.btnToBuy).performClick();

        tap(withText(laid(s.getWindow().getDecorView()), "添加备注"));
        shadowOf(Looper.getMainLooper()).idle();
        // The remark dialog is found through its fragment tag, like the delivery dialog.
        android.app.Dialog remark = ((androidx.fragment.app.DialogFragment) s.getSupportFragmentManager().findFragmentByTag("RemarkDialog")).getDialog();
        ((TextView) remark.findViewById(R.id.etRemark)).setText("放门口");
        tap(withText(laid(remark.getWindow().getDecorView()), s.getString(R.string.common_confirm)));

        // The invoice row shows no text, so withText matches it by the hint instead.
        withText(laid(s.getWindow().getDecorView()), s.getString(R.string.ordercenter_invoice_no_need_choose)).performClick();
        com.prinotix.riso.ordercenter.activity.OrderInvoiceActivity i = Robolectric.buildActivity(
                com.prinotix.riso.ordercenter.activity.OrderInvoiceActivity.class, next(s)).setup().get();
        ((android.widget.RadioButton) i.findViewById(R.id.radioOptionC)).setChecked(true);
        ((TextView) i.findViewById(R.id.etCompanyNumber)).setText("91310000TAX");
        ((TextView) i.findViewById(R.id.etCompanyHead)).setText("某某公司");
        ((TextView) i.findViewById(R.id.etCompanyPhone)).setText("13900139000");
        i.findViewById(R.id.btnAffirm).performClick();
        String company = s.getString(R.string.ordercenter_invoice_company);
        // The page shows the company invoice label once the invoice screen returns.
        await(() -> company.contentEquals(((TextView) view(s, R.id.tvBillContent)).getText()));

        JsonObject order = placed(s);
        assertEquals("某某公司", order.get("billContent").getAsString());
        // A company invoice is stored with bill type "2".
        assertEquals("2", order.get("billType").getAsString());
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        // Example with tomorrow as D: "D 11:00:00,D 13:00:00", start and end joined by a comma.
        assertEquals(tomorrow + " 11:00:00," + tomorrow + " 13:00:00", order.get("receiveTimeSlot").getAsString());
        assertEquals("放门口", order.get("memberComment").getAsString());
    }

    /**
     * Saves the page's state with the delivery dialog open and builds a fresh page from it.
     */
    @Test
    public void theDeliveryTimeDialogLeftOpenWhenThePageIsRestoredClosesAndOpensAgain() throws Exception {
        ConfirmOrderActivity s = confirm("18.80");
        view(s, R.id.tvSelectTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(s, state);
        ConfirmOrderActivity r = Robolectric.buildActivity(ConfirmOrderActivity.class).setup(state).get();   // as after a rotation
        await(() -> ((TextView) r.findViewById(R.id.tvPayMoney)).getText().toString().contains("18.80"));
        // The restored page must not bring the dialog back.
        assertEquals(null, r.getSupportFragmentManager().findFragmentByTag("DeliveryTimeDialog"));
        view(r, R.id.tvSelectTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new tap opens the dialog again.
        assertTrue(r.getSupportFragmentManager().findFragmentByTag("DeliveryTimeDialog") != null);
    }

    /**
     * Switches the invoice type twice and checks the one checked option and the fields shown each
     * time.
     */
    @Test
    public void theInvoicePageHoldsOneChoiceAndShowsTheFieldsOfItsType() throws Exception {
        ConfirmOrderActivity s = confirm("18.80");
        withText(laid(s.getWindow().getDecorView()), s.getString(R.string.ordercenter_invoice_no_need_choose)).performClick();
        com.prinotix.riso.ordercenter.activity.OrderInvoiceActivity i = Robolectric.buildActivity(
                com.prinotix.riso.ordercenter.activity.OrderInvoiceActivity.class, next(s)).setup().get();
        assertEquals("100 00000", invoice(i));   // checked: 不开发票, 个人, 单位; shown: name, title, tax number, company phone, phone
        withText(laid(i.getWindow().getDecorView()), s.getString(R.string.ordercenter_invoice_personal)).performClick();
        assertEquals("010 10001", invoice(i));
        withText(laid(i.getWindow().getDecorView()), s.getString(R.string.ordercenter_invoice_company)).performClick();
        assertEquals("001 01110", invoice(i));
    }

    /**
     * Encodes the invoice screen's state as three checked flags, a space, then five shown flags;
     * for example "001 01110" is the company option with title, tax number and company phone
     * shown.
     */
    private static String invoice(android.app.Activity i) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.radioOptionA, R.id.radioOptionB, R.id.radioOptionC}) b.append(((android.widget.RadioButton) i.findViewById(id)).isChecked() ? 1 : 0);
        b.append(' ');
        // isShown is false when the view or any ancestor is not visible, so hidden parent groups
        // count too.
        for (int id : new int[]{R.id.etIsPersonalName, R.id.etCompanyHead, R.id.etCompanyNumber, R.id.etCompanyPhone, R.id.etInvoicePhoneno}) b.append(i.findViewById(id).isShown() ? 1 : 0);
        return b.toString();
    }

    /** A touch on a view goes to the clickable view that holds it. */
    private static void tap(android.view.View v) {
        while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        // Assumes some ancestor has a click listener; if none does, the walk reaches a parent that
        // is not a View and fails there.
        v.performClick();
    }

    /**
     * Turns on points deduction, uses the member's points, and checks both the order amount and
     * the member's balance.
     */
    @Test
    public void pointsPayPartOfAnOrderAndAreTakenFromTheMember() throws Exception {
        // The boot config enables deduction; lack_goods_show is set to N along with it.
        RisoContext.getInstance().saveBootConfig("{\"points_deduction_opt\":\"Y\",\"lack_goods_show\":\"N\"}");
        ConfirmOrderActivity s = confirm("18.80");
        view(s, R.id.cbPoints).performClick();   // all 320 points of the member: 3.20
        // Worked: 18.80 - 3.20 = 15.60.
        await(() -> ((TextView) s.findViewById(R.id.tvPayMoney)).getText().toString().contains("15.60"));
        JsonObject order = placed(s);
        assertEquals("15.60", order.get("tradeAmount").getAsString());
        // The first member record of the server data holds no points after the order.
        assertEquals(0, StubServer.db().getAsJsonArray("members").get(0).getAsJsonObject().get("points").getAsInt());
    }

    /**
     * Edits the only address from the list, checks that unedited fields stay, then deletes it.
     */
    @Test
    public void anAddressIsEditedFromTheListAndDeleted() throws Exception {
        JsonObject all = new JsonObject();
        all.add("80001", new JsonArray());
        StubServer.db().add("addresses", all);
        addresses().add(address("近", "31.2310", "121.4740"));
        // addressSplit is seeded so that the edit can be checked for keeping it.
        addresses().get(0).getAsJsonObject().addProperty("addressSplit", "5 号楼");
        AddressListPage s = Robolectric.buildActivity(AddressListPage.class, open(AddressListPage.class, "{\"tag\":\"mine\"}")).setup().get();
        await(() -> ((RecyclerView) s.findViewById(R.id.rvAddressList)).getAdapter().getItemCount() == 1);
        // The list's single row is laid out, so its edit icon can be found by id.
        view(s, R.id.imgEdit).performClick();
        AddrManagerUpdateActivity u = Robolectric.buildActivity(AddrManagerUpdateActivity.class, next(s)).setup().get();
        ((TextView) u.findViewById(R.id.et_linkman_name)).setText("李四");
        u.findViewById(R.id.btn_save_use).performClick();
        await(() -> "李四".equals(addresses().get(0).getAsJsonObject().get("receiverName").getAsString()));
        // Saving a changed name keeps the stored address detail.
        assertEquals("5 号楼", addresses().get(0).getAsJsonObject().get("addressSplit").getAsString());

        // The title bar's right action asks to delete; its confirm dialog is the latest dialog.
        u.findViewById(R.id.tv_right_one).performClick();
        android.view.View dialog = laid(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        withText(dialog, u.getString(R.string.common_confirm)).performClick();
        // The stored array empties once the delete request is handled.
        await(() -> addresses().size() == 0);
    }

    /**
     * Deletes the only address and checks that the list empties on return.
     */
    @Test
    public void deletingTheLastAddressEmptiesTheList() throws Exception {
        JsonObject all = new JsonObject();
        all.add("80001", new JsonArray());
        StubServer.db().add("addresses", all);
        addresses().add(address("近", "31.2310", "121.4740"));
        AddressListPage s = Robolectric.buildActivity(AddressListPage.class, open(AddressListPage.class, "{\"tag\":\"mine\"}")).setup().get();
        RecyclerView list = s.findViewById(R.id.rvAddressList);
        await(() -> list.getAdapter().getItemCount() == 1);
        view(s, R.id.imgEdit).performClick();
        Intent edit = next(s);
        AddrManagerUpdateActivity u = Robolectric.buildActivity(AddrManagerUpdateActivity.class, edit).setup().get();
        u.findViewById(R.id.tv_right_one).performClick();
        withText(laid(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()), u.getString(R.string.common_confirm)).performClick();
        await(u::isFinishing);
        // The list and edit screens are built separately, so the edit screen's result code is
        // handed to the list by hand.
        shadowOf(s).receiveResult(edit, shadowOf(u).getResultCode(), null);
        // The list reloads on that result and shows no rows.
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Opens a scan order, pays and cancels it through the order services noted on each step.
     */
    @Test
    public void aScanOrderIsPaidAndCancelledThroughTheSharedOrderServices() throws Exception {
        // Code S1 gives parent number PS1, checked below as the merchant order number.
        JsonObject o = unpaid("S1");
        android.app.Activity host = host();
        com.prinotix.riso.common.utils.RisoRouter.INSTANCE.openScanBuyOrderDetail(host, "S1", "orderDetail");
        com.ixrarex.riso.scanbuy.activity.ScanBuyResultActivity s = Robolectric.buildActivity(
                com.ixrarex.riso.scanbuy.activity.ScanBuyResultActivity.class, next(host)).setup().get();
        // The pay button's text shows that the unpaid order has loaded.
        await(() -> ((TextView) s.findViewById(R.id.btnAffirm)).getText().toString().contains("立即支付"));
        s.findViewById(R.id.btnAffirm).performClick();   // service 29
        assertEquals("PS1", new org.json.JSONObject(next(s).getStringExtra("param")).getString("merOrderNo"));
        s.onReasonSelected("不想要了");   // service 28
        await(() -> "cancel".equals(o.get("state").getAsString()));
        // The detail reloads and shows the closed state.
        await(() -> hasText(laid(s.getWindow().getDecorView()), "交易关闭"));   // the detail again, closed
    }

    /**
     * The result view counts as loaded once its list has a header.
     */
    @Test
    public void aScanOrdersPayResultComesFromTheOrderResultService() throws Exception {
        unpaid("S1");
        android.app.Activity host = host();
        com.prinotix.riso.common.utils.RisoRouter.INSTANCE.openScanBuyOrderDetail(host, "S1", "result");
        com.ixrarex.riso.scanbuy.activity.ScanBuyResultActivity s = Robolectric.buildActivity(
                com.ixrarex.riso.scanbuy.activity.ScanBuyResultActivity.class, next(host)).setup().get();
        await(() -> ((android.widget.ListView) s.findViewById(R.id.detailList)).getHeaderViewsCount() > 0);   // service 31 answered
    }

    /**
     * A default address without districtName must still show on the confirm page.
     */
    @Test
    public void aDefaultAddressWithoutADistrictShowsOnTheConfirmPage() throws Exception {
        cart("2");
        JsonObject home = address("张三", "31.2310", "121.4740");
        home.remove("districtName");   // a city with no district
        RisoContext.getInstance().saveDefaultAddress(GsonUtils.gsonToBean(home.toString(), ReceiverInfoBean.class));
        ConfirmOrderActivity s = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        await(() -> ((TextView) s.findViewById(R.id.tvPayMoney)).getText().toString().contains("18.80"));
        // The expected text is the city and the street, with nothing for the missing district.
        assertEquals("上海市东大街 2 号", ((TextView) view(s, R.id.tvAddr)).getText().toString());
    }

    /**
     * Sends a second intent to a running order list and checks which page it shows.
     */
    @Test
    public void anOpenOrderListTurnsToTheTabThatANewRequestAsksFor() throws Exception {
        org.robolectric.android.controller.ActivityController<OrderList> c = Robolectric.buildActivity(OrderList.class,
                open(OrderList.class, "{\"to\":\"waitPay\"}")).setup();
        // newIntent delivers the intent to the existing screen instead of building a new one.
        c.newIntent(open(OrderList.class, "{\"to\":\"waitSend\"}"));
        // The waitSend request is expected to show page index 2.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) c.get().findViewById(R.id.vpOrderList)).getCurrentItem());
    }

    /**
     * Builds the adapter with two type names and marks index 1.
     */
    @Test
    public void anOrderTypesListShowsItsTypesWithTheChosenOneMarked() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        com.prinotix.riso.ordercenter.adapter.OrderTypesAdapter types = new com.prinotix.riso.ordercenter.adapter.OrderTypesAdapter(c, new String[]{"全部", "自提"});
        types.setSelectedIndex(1);
        // getView with no recycled view inflates a fresh row under a bare FrameLayout.
        TextView row = types.getView(1, null, new android.widget.FrameLayout(c)).findViewById(R.id.tv_name);
        assertEquals(2, types.getCount());
        assertEquals("自提", row.getText().toString());
        // The chosen row's text uses color_FFFFFF.
        assertEquals(c.getColor(R.color.color_FFFFFF), row.getCurrentTextColor());
    }

    /**
     * Two goods give two picture items plus one count footer.
     */
    @Test
    public void anOrdersGoodsPicturesEndWithTheirCount() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        com.prinotix.riso.ordercenter.adapter.OrderGoodsImageAdapter pictures = new com.prinotix.riso.ordercenter.adapter.OrderGoodsImageAdapter(c,
                java.util.Arrays.asList(new com.prinotix.riso.ordercenter.bean.OrderSkuListItemBean(), new com.prinotix.riso.ordercenter.bean.OrderSkuListItemBean()), "1220");
        // Worked: 2 items + 1 footer = 3.
        assertEquals(3, pictures.getItemCount());
        // The footer's view type is read from position 2 and its holder bound there.
        RecyclerView.ViewHolder foot = pictures.onCreateViewHolder(new android.widget.FrameLayout(c), pictures.getItemViewType(2));
        pictures.onBindViewHolder(foot, 2);
        assertEquals("共2件商品>", ((TextView) foot.itemView.findViewById(R.id.tv_total)).getText().toString());
    }

    /**
     * The delivery row is bound to a presale order with a given presale time.
     */
    @Test
    public void theDeliveryTimeRowShowsAPreSalesTime() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        com.prinotix.riso.ordercenter.adapter.vh.DeliveryTimeVH row = new com.prinotix.riso.ordercenter.adapter.vh.DeliveryTimeVH(new android.widget.FrameLayout(c));
        com.prinotix.riso.ordercenter.bean.OrderDetailBean order = new com.prinotix.riso.ordercenter.bean.OrderDetailBean();
        order.setTradePresale("D00002");
        order.setPresaleTime("12月20日");
        row.bindVH(order);
        // The shown text is the order_pre_time string followed by the presale time.
        assertEquals(c.getString(R.string.order_pre_time) + "12月20日", ((TextView) row.itemView.findViewById(R.id.tvTime)).getText().toString());
    }

    /**
     * Restores the page with the remark dialog open and expects the dialog not to come back.
     */
    @Test
    public void theRemarkDialogLeftOpenWhenThePageIsRestoredClosesInsteadOfDroppingTheRemark() throws Exception {
        ConfirmOrderActivity s = confirm("18.80");
        tap(withText(laid(s.getWindow().getDecorView()), "添加备注"));
        shadowOf(Looper.getMainLooper()).idle();
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(s, state);
        ConfirmOrderActivity r = Robolectric.buildActivity(ConfirmOrderActivity.class).setup(state).get();   // as after a rotation
        await(() -> ((TextView) r.findViewById(R.id.tvPayMoney)).getText().toString().contains("18.80"));
        assertEquals(null, r.getSupportFragmentManager().findFragmentByTag("RemarkDialog"));
    }

    /**
     * Depth-first search for the first TextView whose text equals text, or whose text is empty and
     * whose hint equals it; returns null when none matches. Views are matched whatever their
     * visibility.
     */
    private static android.view.View withText(android.view.View v, String text) {
        // Example: an empty field with hint "添加备注" matches "添加备注".
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText()) || ((TextView) v).length() == 0 && text.equals(String.valueOf(((TextView) v).getHint())))) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // A matching child is searched twice, once to test it and once to return the view.
            for (int i = 0; i < g.getChildCount(); i++) if (withText(g.getChildAt(i), text) != null) return withText(g.getChildAt(i), text);
        }
        // A caller that clicks the result fails on null when no view matches.
        return null;
    }

    /**
     * Like withText but only for visible views: a subtree is skipped as soon as its root is not
     * VISIBLE, and hints are not matched.
     */
    private static boolean hasText(android.view.View v, String text) {
        // GONE and INVISIBLE both stop the search, since only VISIBLE passes.
        if (v.getVisibility() != android.view.View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
