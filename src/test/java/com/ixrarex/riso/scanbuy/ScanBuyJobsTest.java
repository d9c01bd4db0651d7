/*
 * Drives scan-and-buy under Robolectric against StubServer. A barcode reaches ScanBuyMainActivity
 * as a generated picture whose path goes in the riso.scan.image property, as text typed into a
 * popup, or through jsonBody, and joins member 80001's cart in StubServer's scanCarts. Tests then
 * go on through the confirm page, the order StubServer records, cashier result codes and the order
 * list to the result and detail pages. The public helpers await, shows, next and fromOrderList are
 * reused by other test classes. Each test starts signed in with orders removed and camera
 * permission granted, and ends by destroying the scan page and running MineJobsTest.quiesce.
 */
package com.ixrarex.riso.scanbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.ixrarex.riso.scanbuy.activity.ScanBuyAffirmActivity;
import com.ixrarex.riso.scanbuy.activity.ScanBuyMainActivity;
import com.ixrarex.riso.scanbuy.activity.ScanBuyResultActivity;
import com.prinotix.riso.common.RisoContext;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Scan-and-buy: a scanned barcode joins the scan cart, the order is confirmed, the result page shows it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class ScanBuyJobsTest {
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        StubServer.db().remove("orders");   // the member's past orders aside: the tests count the orders they place
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
        // Granted up front so the scan page can open its camera without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Like MineJobsTest.await, but each pass moves the main looper's clock 20 ms ahead with
        // idleFor, so delayed work runs; the timeout message includes the latest toast.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // frames come with time
        }
    }

    /**
     * Depth-first search for a shown TextView whose text contains the given text; isShown needs
     * the view and its ancestors to be visible and attached, so hidden rows don't count, and a
     * null view returns false.
     */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Points the camera stand-in at a picture of the code (and gives the host's media player the scan beep). */
    public static void aimAt(String code, BarcodeFormat format) throws Exception {
        // Gives every MediaPlayer data source an empty MediaInfo, so setting a data source on
        // Robolectric's player succeeds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        // The code is drawn at 400 x 200 pixels; set bits become black (0) and the rest white
        // (0xFFFFFF).
        BitMatrix m = new MultiFormatWriter().encode(code, format, 400, 200);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        // The PNG goes to a temp file and its path into riso.scan.image; clearing the property
        // later leaves nothing in view again, which the tests rely on.
        File f = File.createTempFile("scan", ".png");
        ImageIO.write(img, "png", f);
        System.setProperty("riso.scan.image", f.getPath());
    }

    /** Opens the scan page as RisoRouter.openScanBuyMain does and lets its camera surface come up. */
    private static ScanBuyMainActivity scan() throws InterruptedException {
        // A plain host activity makes the component call; the start it records is built as the
        // real scan page and kept in page so leave can close it.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CC.obtainBuilder("ScanBuyComponent").setActionName("scanBuyMain").setContext(host).build().call();
        Intent i = shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(ScanBuyMainActivity.class, i).setup();
        ScanBuyMainActivity a = page.get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out before its surface comes
        SurfaceView preview = a.findViewById(R.id.capture_preview);
        // The activity's surface callback is invoked directly with the preview's holder, and
        // afterwards the scan rectangle must exist.
        a.surfaceCreated(preview.getHolder());
        org.junit.Assert.assertNotNull(a.getScanRect());   // the scan window within the camera's picture
        return a;
    }

    /**
     * Controller of the scan page currently open; static because scan is static, and null when no
     * scan page is open.
     */
    private static org.robolectric.android.controller.ActivityController<ScanBuyMainActivity> page;

    /** The user leaves the scan page (it closes the camera). */
    @org.junit.After
    public void leave() {
        // Pause, stop and destroy run the page's lifecycle down before the next test; resetting to
        // null lets tests that never open a scan page skip this.
        if (page != null) page.pause().stop().destroy();
        page = null;
    }

    private static JsonArray scanCart() {
        JsonObject all = StubServer.db().getAsJsonObject("scanCarts");
        // A missing scanCarts table or a missing member entry counts as an empty cart, so size
        // checks hold before the first scan.
        return all == null || !all.has("80001") ? new JsonArray() : all.getAsJsonArray("80001");
    }

    @Test
    public void aScannedBarcodeIsBoughtAndItsOrderShown() throws Exception {
        aimAt("6901234567892", BarcodeFormat.EAN_13);
        ScanBuyMainActivity a = scan();
        // Exactly one item is awaited while the picture is still in view; it is cleared on the
        // next line.
        await(() -> scanCart().size() == 1);
        System.clearProperty("riso.scan.image");   // the goods leave the camera's view
        await(() -> shows(a.getWindow().getDecorView(), "6.90"));
        assertEquals("500001", scanCart().get(0).getAsJsonObject().get("productSkuId").getAsString());
        a.findViewById(R.id.btn_affirm).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanBuyAffirmActivity.class.getName(), next.getComponent().getClassName());
        ScanBuyAffirmActivity affirm = Robolectric.buildActivity(ScanBuyAffirmActivity.class, next).setup().get();
        // The buy button is awaited until enabled, since the click before then would not place an
        // order.
        await(() -> affirm.findViewById(R.id.btnToBuy).isEnabled());
        affirm.findViewById(R.id.btnToBuy).performClick();
        // orders was removed in signIn, so its presence with one entry means this purchase created
        // it; the scan cart is then empty.
        await(() -> StubServer.db().has("orders") && StubServer.db().getAsJsonArray("orders").size() == 1);
        JsonObject order = StubServer.db().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("6.90", order.get("tradeAmount").getAsString());
        assertEquals(0, scanCart().size());

        Intent cashier = next(affirm);   // PayUtils.startCashier, for request 10004
        shadowOf(affirm).receiveResult(cashier, android.app.Activity.RESULT_CANCELED, null);   // the cashier closes without a result
        shadowOf(affirm).receiveResult(cashier, 20, new Intent().putExtra("PayStatue", "2"));   // the user leaves it unpaid: the order list
        // Result code 20 with PayStatue 2 leads to the order list, and fromOrderList opens its
        // first order's goods, which must be the result page.
        Intent shown = fromOrderList(next(affirm));
        assertEquals(ScanBuyResultActivity.class.getName(), shown.getComponent().getClassName());
        ScanBuyResultActivity result = Robolectric.buildActivity(ScanBuyResultActivity.class, shown).setup().get();
        await(() -> shows(result.getWindow().getDecorView(), "单价: ¥6.90/袋") && shows(result.getWindow().getDecorView(), "支付方式：在线支付"));
    }

    /** The confirm page takes the member's best coupon that the goods reach (request 46); the paid order's result page offers the red packet (124); the paid order is finished and waits in 待评价. */
    @Test
    public void theConfirmPagesCouponIsTakenAndThePaidOrderGivesARedPacket() throws Exception {
        RisoContext.getInstance().saveBootConfig(StubServer.db().get("bootConfig").toString());   // as the start page keeps it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanBuyAffirmActivity.class).putExtra("jsonBody", "{\"itemMap\":[{\"productSkuId\":\"500001\",\"num\":\"8\"}]}");
        ScanBuyAffirmActivity affirm = Robolectric.buildActivity(ScanBuyAffirmActivity.class, i).setup().get();
        await(() -> shows(affirm.getWindow().getDecorView(), "已选1张") && shows(affirm.getWindow().getDecorView(), "45.20") && affirm.findViewById(R.id.btnToBuy).isEnabled());   // 8 x 6.90 less 满50减10
        affirm.findViewById(R.id.btnToBuy).performClick();
        await(() -> StubServer.db().has("orders") && StubServer.db().getAsJsonArray("orders").size() == 1);
        JsonObject order = StubServer.db().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("45.20", order.get("tradeAmount").getAsString());
        next(affirm);   // the cashier, where the member pays
        // Marks the parent trade paid with 4520, i.e. 45.20 in cents, before the result page is
        // opened with that trade code.
        stubserver.PayPart.markPaid(order.get("tradeParentNo").getAsString(), "4520");
        Intent shown = new Intent(affirm, ScanBuyResultActivity.class).putExtra("jsonBody", "{\"tradeCode\":\"" + order.get("tradeParentNo").getAsString() + "\",\"tag\":\"result\"}");
        ScanBuyResultActivity result = Robolectric.buildActivity(ScanBuyResultActivity.class, shown).setup().get();
        // The red packet is a framework fragment, so it is looked up through getFragmentManager
        // rather than the support manager.
        await(() -> result.getFragmentManager().findFragmentByTag("redPacket") != null);
        // Tab 30 is waitEvaluat; the paid order has to appear there, and its goods open its
        // detail.
        Intent waiting = fromOrderList(new Intent(result, com.prinotix.riso.ordercenter.activity.OrderList.class).putExtra("jsonBody", "{\"to\":\"waitEvaluat\"}"), "30");
        View detail = Robolectric.buildActivity(ScanBuyResultActivity.class, waiting).setup().get().getWindow().getDecorView();
        await(() -> shows(detail, "订单完成") && shows(detail, "去评价"));
    }

    /** The order's detail takes its one coupon off once: 实付 is the goods amount less the coupon. */
    @Test
    public void theOrderDetailTakesItsCouponOffOnce() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanBuyAffirmActivity.class).putExtra("jsonBody", "{\"itemMap\":[{\"productSkuId\":\"500001\",\"num\":\"8\"}]}");
        ScanBuyAffirmActivity affirm = Robolectric.buildActivity(ScanBuyAffirmActivity.class, i).setup().get();
        await(() -> shows(affirm.getWindow().getDecorView(), "45.20") && affirm.findViewById(R.id.btnToBuy).isEnabled());   // 8 x 6.90 less 满50减10
        affirm.findViewById(R.id.btnToBuy).performClick();
        await(() -> StubServer.db().has("orders") && StubServer.db().getAsJsonArray("orders").size() == 1);
        next(affirm);   // the cashier, left unpaid
        ScanBuyResultActivity detail = Robolectric.buildActivity(ScanBuyResultActivity.class, theFirstOrdersDetail()).setup().get();
        View page = detail.getWindow().getDecorView();
        // The detail shows 55.20 of goods (8 x 6.90) and 10.00 of coupon.
        await(() -> shows(page, "¥55.20") && shows(page, "-¥10.00"));
        assertEquals(View.GONE, page.findViewById(R.id.llyDiscountCoupon).getVisibility());   // no second row for the same coupon
        // The leading ¥ and -¥ are cut off before parsing; with 55.20 and 10.00 the paid amount
        // must read exactly 45.20, the plain string of the difference.
        java.math.BigDecimal goods = new java.math.BigDecimal(((TextView) page.findViewById(R.id.tvCommodityAmount)).getText().toString().substring(1));
        java.math.BigDecimal coupon = new java.math.BigDecimal(((TextView) page.findViewById(R.id.tvCouponAmount)).getText().toString().substring(2));
        assertEquals(goods.subtract(coupon).toPlainString(), ((TextView) page.findViewById(R.id.tvTradeAmount)).getText().toString());
    }

    /** The order's detail names the store of the order, not the store the user now has chosen. */
    @Test
    public void theOrderDetailNamesTheOrdersStore() throws Exception {
        placeAnOrderLeftUnpaid();
        // The store changes after the order is placed; the detail has to keep showing the order's
        // own store.
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1002\",\"storeName\":\"城西店\"}");
        View page = Robolectric.buildActivity(ScanBuyResultActivity.class, theFirstOrdersDetail()).setup().get().getWindow().getDecorView();
        await(() -> shows(page, "门店名称：城东店"));
    }

    /** Leaving the cashier that the detail's pay button opened pays nothing: the page stays the order's detail. */
    @Test
    public void theCashierLeftUnpaidKeepsTheOrderDetail() throws Exception {
        placeAnOrderLeftUnpaid();
        ScanBuyResultActivity detail = Robolectric.buildActivity(ScanBuyResultActivity.class, theFirstOrdersDetail()).setup().get();
        View page = detail.getWindow().getDecorView();
        await(() -> shows(page, "立即支付"));
        detail.findViewById(R.id.btnAffirm).performClick();
        // next takes the cashier start recorded by the pay button, and the cancelled result is
        // delivered to the detail; the checks follow without awaiting.
        shadowOf(detail).receiveResult(next(detail), android.app.Activity.RESULT_CANCELED, null);   // the cashier closes without a payment
        assertTrue(shows(page, "订单详情"));
        assertFalse(shows(page, "支付成功"));
    }

    /** Places an order of one 500001 and leaves the cashier unpaid. */
    private static void placeAnOrderLeftUnpaid() throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanBuyAffirmActivity.class).putExtra("jsonBody", "{\"itemMap\":[{\"productSkuId\":\"500001\",\"num\":\"1\"}]}");
        ScanBuyAffirmActivity affirm = Robolectric.buildActivity(ScanBuyAffirmActivity.class, i).setup().get();
        await(() -> affirm.findViewById(R.id.btnToBuy).isEnabled());
        affirm.findViewById(R.id.btnToBuy).performClick();
        await(() -> StubServer.db().has("orders") && StubServer.db().getAsJsonArray("orders").size() == 1);
        next(affirm);   // the cashier, left unpaid
    }

    /** What the route to the first order's detail opens. */
    private static Intent theFirstOrdersDetail() throws InterruptedException {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The route gets the first order's tradeCode and the tag orderDetail; the start it records
        // is returned.
        com.prinotix.riso.common.utils.RisoRouter.INSTANCE.openScanBuyOrderDetail(host, StubServer.db().getAsJsonArray("orders").get(0).getAsJsonObject().get("tradeCode").getAsString(), "orderDetail");
        return next(host);
    }

    public static Intent next(android.app.Activity from) throws InterruptedException {
        // A one-element array lets the lambda store the intent it found while returning whether
        // one was found.
        Intent[] i = new Intent[1];
        await(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        return i[0];
    }

    /** Opens the order list (waitPay tab) and taps the goods of its first order; returns what that opens. */
    public static Intent fromOrderList(Intent list) throws InterruptedException { return fromOrderList(list, "10"); }

    /** Opens the order list and taps the goods of the first order of its tab ("10" waitPay, "30" waitEvaluat); returns what that opens. */
    public static Intent fromOrderList(Intent list, String tab) throws InterruptedException {
        // The list holds one fragment per tab, told apart by their orderType argument; the wanted
        // tab's RecyclerView is searched on every poll until it has more than one item, so child 1
        // exists after layout.
        com.prinotix.riso.ordercenter.activity.OrderList l = Robolectric.buildActivity(com.prinotix.riso.ordercenter.activity.OrderList.class, list).setup().get();
        androidx.recyclerview.widget.RecyclerView[] rows = new androidx.recyclerview.widget.RecyclerView[1];
        await(() -> {
            for (androidx.fragment.app.Fragment f : l.getSupportFragmentManager().getFragments())
                if (tab.equals(f.getArguments().getString("orderType")) && f.getView() != null) rows[0] = f.getView().findViewById(com.prinotix.riso.ordercenter.R.id.prvOrderList);
            return rows[0] != null && rows[0].getAdapter().getItemCount() > 1;
        });
        // Measured 1080 wide and at most 20000 high so all rows are laid out as children.
        rows[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows[0].layout(0, 0, 1080, rows[0].getMeasuredHeight());
        rows[0].getChildAt(1).performClick();   // the goods of the order
        return next(l);
    }

    @Test
    public void theScanCartIsClearedFromItsSheet() throws Exception {
        aimAt("6901234567892", BarcodeFormat.EAN_13);
        ScanBuyMainActivity a = scan();
        await(() -> scanCart().size() == 1);
        System.clearProperty("riso.scan.image");
        await(() -> shows(a.getWindow().getDecorView(), "6.90"));
        a.findViewById(R.id.img_shoppingbag).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        await(() -> shows(sheet, "红富士苹果 500g") && shows(sheet, "6.90"));   // the row's name and price
        sheet.findViewById(R.id.tv_cart_clear).performClick();
        // The clear asks for confirmation in a Dialog, and here the negative_button is the
        // confirming one.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();   // 清空
        // Clearing empties the server cart and disables the confirm button.
        await(() -> scanCart().size() == 0 && !a.findViewById(R.id.btn_affirm).isEnabled());
    }

    @Test
    public void theConfirmPageShowsItsAmountsAndItsCoupons() throws Exception {
        aimAt("6901234567892", BarcodeFormat.EAN_13);
        ScanBuyMainActivity a = scan();
        await(() -> scanCart().size() == 1 && a.findViewById(R.id.btn_affirm).isEnabled());
        System.clearProperty("riso.scan.image");
        a.findViewById(R.id.btn_affirm).performClick();
        ScanBuyAffirmActivity affirm = Robolectric.buildActivity(ScanBuyAffirmActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // foot is the parent of the coupon discount row, so the amount checks look only inside
        // that footer.
        View coupon = affirm.findViewById(R.id.llCoupon), foot = (View) affirm.findViewById(R.id.llCouponDiscount).getParent();
        await(() -> shows(affirm.getWindow().getDecorView(), "共1件") && shows(foot, "¥6.90") && shows(foot, "需支付：¥6.90"));
        // Also waits until the coupon row has been laid out with a height.
        await(() -> shows(coupon, "暂无可用") && coupon.getHeight() > 0);
        coupon.performClick();   // the user taps the coupon row
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof com.ixrarex.riso.coupon.view.CouponPopupView);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aBarcodeTypedByHandJoinsTheCart() throws Exception {
        System.clearProperty("riso.scan.image");   // nothing before the camera
        ScanBuyMainActivity a = scan();
        a.findViewById(R.id.tv_code).performClick();   // 输入条码
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) input.findViewById(R.id.codeEdit)).setText("6901234567892");
        TextView ok = input.findViewById(R.id.affirmButton);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        await(() -> scanCart().size() == 1 && shows(a.getWindow().getDecorView(), "6.90"));
    }

    /** A 13-digit barcode handed in with the page (as a scanned link does) joins the cart. */
    @Test
    public void aBarcodeHandedInJoinsTheCart() throws Exception {
        System.clearProperty("riso.scan.image");
        // The barcode arrives in jsonBody under skuBarCode; the page is kept in page so leave
        // destroys it, and no surface is created since nothing is scanned.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanBuyMainActivity.class).putExtra("jsonBody", "{\"skuBarCode\":\"6901234567892\"}");
        page = Robolectric.buildActivity(ScanBuyMainActivity.class, i).setup();
        await(() -> scanCart().size() == 1);
    }

    @Test
    public void anUnknownBarcodeAddsNothing() throws Exception {
        aimAt("6900000000007", BarcodeFormat.EAN_13);
        // clearProperty returns the previous value, the picture's path, which is put back after
        // some empty frames.
        String code = System.clearProperty("riso.scan.image");   // the goods come into view only later
        ScanBuyMainActivity a = scan();
        // Frames run for 100 ms with nothing in view before the unknown code appears.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // frames without a code
        System.setProperty("riso.scan.image", code);
        await(() -> "未找到该商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, scanCart().size());
        // With an empty cart the confirm button stays disabled.
        assertTrue(!a.findViewById(R.id.btn_affirm).isEnabled());
    }

    @Test
    public void aForeignQrCodeIsRefused() throws Exception {
        // A QR code holding a link from outside the app has to be refused with a toast and leave
        // the cart empty.
        aimAt("http://example.org/pay?code=500001", BarcodeFormat.QR_CODE);
        scan();
        await(() -> "为了您的安全 不支持识别非认证二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, scanCart().size());
    }
}
