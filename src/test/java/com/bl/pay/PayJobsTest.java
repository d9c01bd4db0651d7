/*
 * Runs the cashier, the payment code screen, mobile cash and the code scanner against the
 * StubServer under Robolectric, driving screens through their views and then checking both the UI
 * and what the server recorded. The custom App wires up the shared singletons before any screen
 * opens. Each test gets a fresh server database and a signed-in member 80001 in signIn, and settle
 * runs at the end. The helpers follow one pattern: await pumps the main looper until a condition
 * holds, and started or cashier capture the next launched Intent so the test can build that
 * activity itself.
 */
package com.bl.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.pay.entity.PayParam;
import com.bl.pay.entity.ResponseEntity;
import com.bl.pay.ui.BLPayUi;
import com.bl.pay.utils.HttpClient;
import com.bl.pay.utils.SignUtils;
import com.google.gson.JsonObject;
import com.ixrarex.cashier.ui.CashierActivity;
import com.ixrarex.riso.mobilecash.activity.CashActivity;
import com.ixrarex.riso.mobilecash.activity.ScanQRActivity;
import com.ixrarex.riso.mobilecash.zxing.camera.CameraManager;
import com.ixrarex.riso.payment.activity.PaymentCodeActivity;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.PayUtils;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.PayPart;
import stubserver.StubServer;

/** The cashier, the payment code and mobile cash against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = PayJobsTest.App.class)
public class PayJobsTest {
    /**
     * The Robolectric application for this class, created anew for each test. onCreate sets up, in
     * order, the static contexts, Assignor, the network config, Fresco, the environment constants
     * and data binding, before any activity is built.
     */
    public static class App extends com.bl.riso.base.BaseApplication {
        @Override public void onCreate() {
            super.onCreate();
            com.bl.riso.base.AppApplicationContext.application = this;
            com.bl.riso.base.AppApplicationContext.context = this;
            try {   // Assignor binds the first Application only; each test has its own
                java.lang.reflect.Field a = com.quasato.assignor.Assignor.class.getDeclaredField("application");
                a.setAccessible(true);
                a.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            com.quasato.assignor.Assignor.init(this);
            cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig.init(this, "prd");
            // Points the native library directory at the cache directory, a path that exists in
            // the test sandbox, just before Fresco.initialize runs.
            getApplicationInfo().nativeLibraryDir = getCacheDir().getPath();
            com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
            com.prinotix.riso.common.RisoConstant.applyEnvironment(this, "PRD");
            try {   // without the app's root mapper (start part, not in a side build): the part's own
                // The class is only looked up here, never used. If it cannot be loaded, the catch
                // branch supplies the mappers itself.
                Class.forName("com.ixrarex.riso.DataBinderMapperImpl");
            } catch (ClassNotFoundException absent) {
                // Merges the mappers of the payment and mobilecash modules and writes them into
                // DataBindingUtil's static sMapper. Binding lookups for those modules' layouts
                // then resolve without the app-wide mapper.
                androidx.databinding.MergedDataBinderMapper m = new androidx.databinding.MergedDataBinderMapper();
                m.addMapper(new com.ixrarex.riso.payment.DataBinderMapperImpl());
                m.addMapper(new com.ixrarex.riso.mobilecash.DataBinderMapperImpl());
                try {
                    java.lang.reflect.Field f = androidx.databinding.DataBindingUtil.class.getDeclaredField("sMapper");
                    f.setAccessible(true);
                    f.set(null, m);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static final String ORDER = "{\"merId\":\"M1\",\"merOrderNo\":\"O1\",\"tranDate\":\"20991231\",\"tranTime\":\"080000\","
            + "\"orderExpiryEndTime\":\"30\",\"orderAmt\":\"12.50\",\"marAfterUrl\":\"\"}";

    @BeforeClass
    public static void server() {
        // Runs once for the class. The server's base address goes into riso.server, which
        // aGroupRowShowsItsIcon reads back to build an image URL.
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();   // the payment code's checks post to the bus to the last
        StubServer.reset();
        // The session maps token t80001 to member 80001. Saving the same token and id in
        // RisoContext makes the app's requests resolve to that member, whose codes appear under
        // "80001" in payCodes.
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /**
     * The condition is checked before each idle, so it never idles if the condition already holds.
     * Otherwise it runs the main looper's queued work every 20 ms and fails the test after 10 s of
     * wall time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The cashier as the order screens open it: PayUtils.startCashier, through CC. */
    private static ActivityController<BLPayUi> cashier() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayUtils.startCashier(host, GsonUtils.gsonToBean(ORDER, OrderCreateResultBean.class), 10);
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent from the queue, so it is kept in next.
        // getAndSet returns the old value, which is null on the first capture, so the loop idles
        // once more and ends on the next check through next.get().
        await(() -> next.get() != null || next.getAndSet(shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(BLPayUi.class.getName(), next.get().getComponent().getClassName());
        // setup() takes the cashier through create, start and resume, using the captured intent's
        // extras.
        return Robolectric.buildActivity(BLPayUi.class, next.get()).setup();
    }

    private static View row(RecyclerView list, String name) {
        // The list only creates children once it is measured and laid out. An exact 1080 width and
        // a height of up to 20000 lay out every row at once, so the loop can see them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_method);
            // Rows without a tv_method view are skipped. A missing name throws AssertionError, and
            // theCashierLeavesOutExcludedMethods relies on that.
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static JsonObject payments(String order) {
        // Returns null until the server has recorded a payment for the order, which is why the
        // waits check for null before reading requests.
        return StubServer.db().getAsJsonObject("payments").getAsJsonObject(order);
    }

    @Test
    public void cashierPaysByWechatAndTheOrderStaysUnpaid() throws Exception {
        ActivityController<BLPayUi> c = cashier();
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("12.50", ((TextView) c.get().findViewById(R.id.tv_pay_amount)).getText().toString());
        row(list, "微信支付").performClick();
        await(() -> payments("O1") != null && payments("O1").getAsJsonArray("requests").size() == 1);
        JsonObject req = payments("O1").getAsJsonArray("requests").get(0).getAsJsonObject();
        assertEquals("0006", req.get("tranType").getAsString());
        // The 12.50 order amount reaches the server as 1250, in hundredths.
        assertEquals("1250", req.get("payAmt").getAsString());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());   // the answer has reached the app
        Thread.sleep(510);   // coming back is taken once in 500 ms
        // Pausing and resuming stands for the user coming back from the payment app. That return
        // makes the cashier query the order.
        c.pause().resume();
        await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", payments("O1").get("state").getAsString());
        // An unpaid order leaves the cashier open so the user can choose again.
        assertTrue(!c.get().isFinishing());
    }

    @Test
    public void cashierFinishesOnceTheOrderIsPaid() throws Exception {
        ActivityController<BLPayUi> c = cashier();
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        row(list, "微信支付").performClick();
        await(() -> payments("O1") != null && payments("O1").getAsJsonArray("requests").size() == 1);
        // Marks O1 paid with 1250, the same amount in hundredths that the request carried.
        PayPart.markPaid("O1", "1250");
        c.pause().resume();
        await(() -> c.get().isFinishing());
        // The caller receives PayStatue "1" in the finished cashier's result intent.
        assertEquals("1", shadowOf(c.get()).getResultIntent().getStringExtra("PayStatue"));
    }

    /** The order's excludeTemplate, a comma list of pay types, leaves those methods out of the cashier. */
    @Test
    public void theCashierLeavesOutExcludedMethods() throws Exception {
        // Builds BLPayUi straight from an intent with a "param" extra, without going through
        // PayUtils.startCashier.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BLPayUi.class).putExtra("param", ORDER.replace("{", "{\"excludeTemplate\":\"wechat,alipay\","));
        RecyclerView list = Robolectric.buildActivity(BLPayUi.class, i).setup().get().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Only proves the list has rows that were not excluded. row throws if the row is missing.
        row(list, "银联支付");
        AssertionError none = null;
        try {
            row(list, "微信支付");
        } catch (AssertionError e) {
            none = e;
        }
        // The AssertionError from row is the proof that the excluded method is absent. If the row
        // were found, none would stay null.
        assertNotNull(none);
    }

    private static ResponseEntity send(String body) throws InterruptedException {
        AtomicReference<ResponseEntity> out = new AtomicReference<>();
        // The callback is a Kotlin function type, so the lambda returns Unit. The result is stored
        // for the polling wait that follows.
        HttpClient.requestHttp(HttpClient.payUrl, body, r -> { out.set(r); return kotlin.Unit.INSTANCE; }, true);
        await(() -> out.get() != null);
        return out.get();
    }

    private static PayParam param(String payAmt) {
        // Starts from the shared ORDER fields and replaces only payAmt, so tests can vary the
        // amount alone.
        PayParam p = GsonUtils.gsonToBean(ORDER, PayParam.class);
        p.setPayAmt(payAmt);
        return p;
    }

    @Test
    public void payRequestsAreSignedAndNeedAnAmount() throws Exception {
        com.bl.pay.entity.ParamEntity e = HttpClient.buildAmountParam(param("12.50"));
        e.setTranType("0006");
        // The signed string contains "PayAmt=1250", so the amount is signed in hundredths.
        String signed = SignUtils.signParam(e, true);
        // The same signed body is sent twice, once with its amount changed after signing. The two
        // different codes therefore come only from the body no longer matching its signature.
        assertEquals("9998", send(signed.replace("PayAmt=1250", "PayAmt=1")).getCode());
        assertEquals("1018", send(signed).getCode());
        com.bl.pay.entity.ParamEntity zero = HttpClient.buildAmountParam(param("0"));
        zero.setTranType("0006");
        // Here a zero amount is signed correctly, and the answer still differs from a valid
        // request's.
        assertEquals("3004", send(SignUtils.signParam(zero, true)).getCode());
    }

    @Test
    public void paymentCodeShowsTheMembersCodesOneByOne() throws Exception {
        ActivityController<PaymentCodeActivity> c = Robolectric.buildActivity(PaymentCodeActivity.class).setup();
        PaymentCodeActivity s = c.get();
        ImageView code = s.findViewById(R.id.img_pay_qrcode);
        // The QR drawable only appears once the screen's code request has been answered.
        await(() -> code.getDrawable() != null);
        assertEquals("余额支付", ((TextView) s.findViewById(R.id.tv_account)).getText().toString());
        Object first = ((BitmapDrawable) code.getDrawable()).getBitmap();
        code.performClick();
        // Tapping the image swaps in a new bitmap, that is, the next code.
        assertNotSame(first, ((BitmapDrawable) code.getDrawable()).getBitmap());
        // The count is read from the server's list for member 80001, the id saved in signIn.
        assertEquals(5, StubServer.db().getAsJsonObject("payCodes").getAsJsonArray("80001").size());
        c.pause().stop().destroy();   // its checks stop with the screen
    }

    /** One second on the payment code screen: its check once a second, and the answers (a second lasts longer than they take). */
    private static void second(Activity s, AtomicReference<Intent> started) throws Exception {
        // Advances the main looper's clock by one second, so the screen's once-a-second check and
        // its retries fire.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Waits for the requests those checks sent, so their answers are handled within this step.
        com.ixrarex.riso.mine.MineJobsTest.quiesceRequests();
        // Keeps only the first activity started, so later steps cannot overwrite it.
        if (started.get() == null) started.set(shadowOf(s).getNextStartedActivity());
    }

    /** The member shows a code; once the cashier's payment with it is made (the test's own call), the result page opens with the amount. */
    @Test
    public void aCodePaidAtTheTillOpensThePaymentResult() throws Exception {
        ActivityController<PaymentCodeActivity> c = Robolectric.buildActivity(PaymentCodeActivity.class).setup();
        PaymentCodeActivity s = c.get();
        await(() -> ((ImageView) s.findViewById(R.id.img_pay_qrcode)).getDrawable() != null);
        AtomicReference<Intent> i = new AtomicReference<>();
        for (int n = 0; n < 10; n++) second(s, i);   // unpaid: each check (and its retries) finds nothing
        assertEquals(null, i.get());
        PayPart.markPaid(StubServer.db().getAsJsonObject("payCodes").getAsJsonArray("80001").get(0).getAsString(), "990");
        // Steps one simulated second at a time until the result page starts, or until 10 s of wall
        // time have passed.
        for (long end = System.currentTimeMillis() + 10000; i.get() == null && System.currentTimeMillis() < end; ) second(s, i);
        assertNotNull("no result page", i.get());
        assertEquals(com.ixrarex.riso.payment.activity.PaymentResultActivity.class.getName(), i.get().getComponent().getClassName());
        com.ixrarex.riso.payment.activity.PaymentResultActivity r = Robolectric.buildActivity(com.ixrarex.riso.payment.activity.PaymentResultActivity.class, i.get()).setup().get();
        assertEquals("¥9.90", ((TextView) r.findViewById(R.id.tv_pay_money)).getText().toString());
        c.pause().stop().destroy();   // its checks stop with the screen
    }

    /** A push tells of a payment with the member's code that didn't go through: the screen says it failed. */
    @Test
    public void aFailedPaymentWithTheCodeIsSaid() throws Exception {
        ActivityController<PaymentCodeActivity> c = Robolectric.buildActivity(PaymentCodeActivity.class).setup();
        PaymentCodeActivity s = c.get();
        await(() -> ((ImageView) s.findViewById(R.id.img_pay_qrcode)).getDrawable() != null);
        // The first code recorded for member 80001, which is the code the screen shows.
        String code = StubServer.db().getAsJsonObject("payCodes").getAsJsonArray("80001").get(0).getAsString();
        JsonObject extras = new JsonObject();   // as the push's receiver reads it
        extras.addProperty("", code);
        extras.addProperty("payOrderNo", code);
        extras.addProperty("queryId", code);
        // The broadcast is limited to this app's package, and its extras are a JSON string,
        // matching what the receiver parses.
        s.sendBroadcast(new Intent("com.riso.jpush.MESSAGE_RECEIVED_ACTION").setPackage(s.getPackageName()).putExtra("extras", extras.toString()));
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        c.pause().stop().destroy();   // its checks stop with the screen
    }

    @Test
    public void mobileCashListsTheCashiersGoods() throws Exception {
        // C001 identifies the cash list on the server. The screen fetches that list's goods.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CashActivity.class).putExtra("jsonBody", "C001");
        CashActivity s = Robolectric.buildActivity(CashActivity.class, i).setup().get();
        TextView title = s.findViewById(R.id.product_list_title);
        // The title shows the number of goods in brackets, so the wait ends once both seeded goods
        // are loaded.
        await(() -> "购物清单(2)".contentEquals(title.getText()));
        assertNotNull(((TextView) s.findViewById(R.id.pay_price)).getText());
        assertTrue(((TextView) s.findViewById(R.id.pay_price)).getText().toString().startsWith("¥"));
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the given text, or
     * null when no view in the tree matches.
     */
    private static View withText(View v, CharSequence text) {
        if (v instanceof TextView && text.toString().contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Mobile cash's "go to pay" opens the other cashier (route cash_activity2cashier_main); WeChat pays nothing. */
    @Test
    public void mobileCashGoesToTheCashierAndTheOrderStaysUnpaid() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CashActivity.class).putExtra("jsonBody", "C001");
        CashActivity s = Robolectric.buildActivity(CashActivity.class, i).setup().get();
        await(() -> "购物清单(2)".contentEquals(((TextView) s.findViewById(R.id.product_list_title)).getText()));
        withText(s.getWindow().getDecorView(), s.getString(R.string.mobile_to_pay)).performClick();
        Intent next = started(s);
        assertEquals(CashierActivity.class.getName(), next.getComponent().getClassName());
        // The jsonBody extra is a JSON object whose orderCreateResultBean field is itself a JSON
        // string, so it is parsed twice to get the order.
        OrderCreateResultBean order = GsonUtils.gsonToBean(GsonUtils.gsonToBean(next.getStringExtra("jsonBody"),
                JsonObject.class).get("orderCreateResultBean").getAsString(), OrderCreateResultBean.class);
        ActivityController<CashierActivity> c = Robolectric.buildActivity(CashierActivity.class, next).setup();
        TextView left = c.get().findViewById(R.id.ready_pay);
        await(() -> left.getText().length() > 0);
        // The amount still to pay starts at the full order amount.
        assertEquals(order.getOrderAmt(), left.getText().toString());
        c.get().findViewById(R.id.wechat).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The WeChat tap sent exactly one payment request for this order.
        assertEquals(1, payments(order.getMerOrderNo()).getAsJsonArray("requests").size());
        // Stopping and restarting stands for leaving for the payment app and coming back, which
        // makes the cashier query the order.
        c.pause().stop().restart().start().resume();
        await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", payments(order.getMerOrderNo()).get("state").getAsString());
        assertTrue(!c.get().isFinishing());
    }

    private static Intent started(Activity a) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        // The same capture pattern as in cashier: the dequeued intent is kept, and the wait ends
        // on the following check.
        await(() -> next.get() != null || next.getAndSet(shadowOf(a).getNextStartedActivity()) != null);
        return next.get();
    }

    private static <T extends Activity> T open(BLPayUi pay, String method, Class<T> screen) throws Exception {
        RecyclerView list = pay.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        Thread.sleep(510);   // one tap in 500 ms
        row(list, method).performClick();
        // Each call captures the intent that its own tap started, so open can be called repeatedly
        // on the same cashier.
        Intent i = started(pay);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /**
     * num is the card number field. pwd is the password field, or 0 for pages without one. The
     * password "111" matches the seeded cards.
     */
    private static void card(Activity ui, int num, String no, int pwd) throws InterruptedException {
        Thread.sleep(510);   // the pay buttons take one tap in 500 ms
        ((TextView) ui.findViewById(num)).setText(no);
        if (pwd != 0) ((TextView) ui.findViewById(pwd)).setText("111");
        ui.findViewById(R.id.bt_next).performClick();
    }

    /** Member and integral cards are looked up first: no such card shows so; a member card with a phone goes to confirm, one without to bind. */
    @Test
    public void cardsAreLookedUpBeforeTheirPayPages() throws Exception {
        JsonObject cards = StubServer.db().getAsJsonObject("cards");   // the member's seeded cards and two more
        // Card 8001 has no phone and 8002 has one, so the two cards lead to different next pages.
        cards.add("8001", GsonUtils.gsonToBean("{\"pwd\":\"111\",\"balance\":\"50.00\"}", JsonObject.class));
        cards.add("8002", GsonUtils.gsonToBean("{\"pwd\":\"111\",\"balance\":\"9.00\",\"phone\":\"13800000000\"}", JsonObject.class));
        BLPayUi pay = cashier().get();
        com.bl.pay.ui.MemberCardUi m = open(pay, "会员卡", com.bl.pay.ui.MemberCardUi.class);
        // Card 8003 is not in the cards table, so the lookup fails and the page shows a toast
        // instead of moving on.
        card(m, R.id.et_card_num, "8003", R.id.et_card_pwd);
        await(() -> "卡号不存在".equals(ShadowToast.getTextOfLatestToast()));
        card(m, R.id.et_card_num, "8001", R.id.et_card_pwd);
        assertEquals(com.bl.pay.ui.MemberCardBindUi.class.getName(), started(m).getComponent().getClassName());
        card(m, R.id.et_card_num, "8002", R.id.et_card_pwd);
        assertEquals(com.bl.pay.ui.MemberCardConfirmUi.class.getName(), started(m).getComponent().getClassName());
        // open is called a second time on the same cashier. Its 510 ms sleep keeps this tap from
        // being dropped by the 500 ms guard.
        com.bl.pay.ui.IntegralUi g = open(pay, "积点卡", com.bl.pay.ui.IntegralUi.class);
        card(g, R.id.et_card, "6300100080001", 0);   // the member's 积点卡
        assertEquals(com.bl.pay.ui.IntegralPayUi.class.getName(), started(g).getComponent().getClassName());
    }

    /** The mobile cashier's card page takes one tap until the gateway answers. */
    @Test
    public void aCardPaymentIsSentOnce() throws Exception {
        StubServer.db().getAsJsonObject("cards").add("8001", GsonUtils.gsonToBean("{\"pwd\":\"111\",\"balance\":\"50.00\"}", JsonObject.class));
        // The page gets the amounts through needPay and orderAmt, with no order flow before it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.ixrarex.cashier.ui.MemberActivity.class).putExtra("needPay", "12.50").putExtra("orderAmt", "12.50");
        Activity m = Robolectric.buildActivity(com.ixrarex.cashier.ui.MemberActivity.class, i).setup().get();
        // The page's fields are found by their position in its root layout: child 1 takes the card
        // number and child 3 is the pay button.
        ViewGroup page = (ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) page.getChildAt(1)).setText("8001");
        View pay = page.getChildAt(3);
        pay.performClick();
        // Right after the tap the button is disabled, so a second tap cannot send a second
        // payment.
        assertTrue(!pay.isEnabled());
        await(() -> "卡支付暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // Once the answer arrives, shown as the toast, the button works again.
        assertTrue(pay.isEnabled());
    }

    /** The member card's confirm page names its amounts: the card's balance and the order's. */
    @Test
    public void theCardConfirmPageLabelsItsAmounts() throws Exception {
        StubServer.db().getAsJsonObject("cards").add("8002", GsonUtils.gsonToBean("{\"pwd\":\"111\",\"balance\":\"9.00\",\"phone\":\"13800000000\"}", JsonObject.class));
        com.bl.pay.ui.MemberCardUi m = open(cashier().get(), "会员卡", com.bl.pay.ui.MemberCardUi.class);
        card(m, R.id.et_card_num, "8002", R.id.et_card_pwd);
        Activity c = Robolectric.buildActivity(com.bl.pay.ui.MemberCardConfirmUi.class, started(m)).setup().get();
        assertEquals("卡余额 ¥9.00", beside(c, R.id.tv_balance));
        assertTrue(beside(c, R.id.tv_orderAmt).startsWith("订单金额 ¥"));
    }

    /** The texts of a value's row: its label, then the value. */
    private static String beside(Activity a, int id) {
        // Assumes the value's TextView sits in a row whose first two children are the label and
        // the value. The value's own id only locates the row.
        android.view.ViewGroup row = (android.view.ViewGroup) a.findViewById(id).getParent();
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText();
    }

    /** ABC installments: the plans come from the server into the picker; ABC pay without the bank's app opens its web page; AllinPay sits under "more". */
    @Test
    public void bankChannelsOpenTheirScreens() throws Exception {
        BLPayUi pay = cashier().get();
        RecyclerView list = pay.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        row(list, "农行分期").performClick();
        // Tapping this method shows its plans in a popup window instead of starting an activity.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView plans = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The plans come from the server, and the test expects at least three.
        assertTrue(plans.getAdapter().getItemCount() >= 3);
        open(pay, "农行支付", com.bl.pay.ui.WebViewPayUi.class);
        // Opening the web page has recorded exactly one payment request for O1.
        assertTrue(payments("O1").getAsJsonArray("requests").size() == 1);
        View more = null;
        // Looks for the "more" row by its view holder type. If several matched, the last laid-out
        // match would be kept. The list was laid out by the row call inside open.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof com.bl.pay.holder.MoreMethodHolder) more = list.getChildAt(i);
        }
        Thread.sleep(510);   // one tap in 500 ms
        // Expanding "more" adds the channels that the next two open calls tap.
        more.performClick();
        open(pay, "通联卡", com.bl.pay.ui.AllinPayUi.class);
        open(pay, "OK卡", com.bl.pay.ui.CardPayUI.class);
        // Opening the channel screens does not pay the order.
        assertEquals("unpaid", payments("O1").get("state").getAsString());
    }

    /** PayComponent "ABCCredit" through CC opens the ABC credit screen for the order. */
    @Test
    public void abcCreditOpensThroughCC() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The component's params: the request code and the order as a JSON object.
        org.json.JSONObject c = new org.json.JSONObject().put("requestCode", 10).put("params", new org.json.JSONObject(ORDER));
        cn.com.ixrarex.bailianmobile.libs.component.CC.Builder b = cn.com.ixrarex.bailianmobile.libs.component.CC.obtainBuilder("BLCashierComponent");
        b.setContext(host);
        b.setActionName("ABCCredit");
        b.addParams(c);
        // The callback is empty. The test only checks which activity the call starts.
        b.build().callAsyncCallbackOnMainThread((cc, r) -> { });
        Intent i = started(host);
        assertEquals(com.bl.pay.ui.AbcCreditPayUi.class.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(com.bl.pay.ui.AbcCreditPayUi.class, i).setup();
        // Runs whatever the credit screen queued on the main looper after setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bank app's answer goes on to the cashier as a broadcast within this app. */
    @Test
    public void theBanksAnswerIsSentToThisAppAlone() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.bl.pay.ui.AbcRespUi.class).putExtra("from_bankabc_param", "r1");
        Robolectric.buildActivity(com.bl.pay.ui.AbcRespUi.class, i).setup();
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent carries the bank's extra unchanged.
        assertEquals("r1", sent.get(sent.size() - 1).getStringExtra("from_bankabc_param"));
        // Its package is set to this app, so the broadcast goes only to receivers inside this app.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.get(sent.size() - 1).getPackage());
    }

    /** A popup group's row shows the group's icon as its logo. */
    @Test
    public void aGroupRowShowsItsIcon() {
        String icon = System.getProperty("riso.server") + "/img/group.png";
        com.bl.pay.holder.GroupMethodHolder h = new com.bl.pay.holder.GroupMethodHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
        // The third argument is the icon URL, under the StubServer's base address.
        h.bindVH(new com.bl.pay.entity.GroupMethod("分期支付", "分期", icon, ""));
        com.facebook.drawee.view.SimpleDraweeView logo = h.itemView.findViewById(R.id.groupLogo);
        // Compares the image request of the row's controller with that of a fresh controller for
        // the same URI, which shows the logo was given the icon's address.
        assertTrue(logo.getController().isSameImageRequest(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(icon).build()));
    }

    /** The run names a picture of the cash list's QR code; the scan opens that list. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningTheCashiersCodeOpensTheCashList() throws Exception {
        // Encodes the cash list id C001 as a 200 by 200 QR code.
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode("C001", com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Set bits become black pixels and clear bits white, so the PNG can be decoded back to
        // C001.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        java.io.File f = java.io.File.createTempFile("cash-qr", ".png");
        javax.imageio.ImageIO.write(img, "png", f);
        Intent next = scanned(f.getPath());
        assertEquals(CashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C001", next.getStringExtra("jsonBody"));
    }

    /** A goods' bar code scanned at mobile cash opens the goods that the seed sells. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAGoodsBarCodeOpensTheGoods() throws Exception {
        com.ixrarex.riso.scanbuy.ScanBuyJobsTest.aimAt("6901234567892", com.google.zxing.BarcodeFormat.EAN_13);
        // The property is read while the argument is evaluated, before scanned clears it, so the
        // image path that aimAt set reaches scanned intact.
        assertTrue(scanned(System.getProperty(CameraManager.IMAGE_PROPERTY)).getStringExtra("jsonBody").contains("\"500001\""));
    }

    /** What ScanQRActivity opens once the camera sees the picture f of a code. */
    private static Intent scanned(String f) throws Exception {
        System.clearProperty(CameraManager.IMAGE_PROPERTY);   // the code comes into view only later
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<ScanQRActivity> page = Robolectric.buildActivity(ScanQRActivity.class).setup();
        ScanQRActivity s = page.get();
        // Hands the preview's surface holder to surfaceCreated directly.
        s.surfaceCreated(((android.view.SurfaceView) s.findViewById(R.id.capture_preview)).getHolder());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // frames without a code
        System.setProperty(CameraManager.IMAGE_PROPERTY, f);
        AtomicReference<Intent> next = new AtomicReference<>();
        // Uses the same capture-and-confirm wait as started, through the scanbuy test's await.
        com.ixrarex.riso.scanbuy.ScanBuyJobsTest.await(() -> next.get() != null || next.getAndSet(shadowOf(s).getNextStartedActivity()) != null);
        // Closing the screen closes the camera before the next scan test opens it again.
        page.pause().stop().destroy();   // the user leaves it (it closes the camera)
        return next.get();
    }
}
