/*
 * Exercises the mine tab and the screens reached from it under Robolectric, with a custom App that
 * sets up the libraries those screens use. The class also supplies wakeEventBus, quiesce and
 * signIn, which other test classes reuse. Before each test the EventBus poster is nudged,
 * StubServer's data is reset and the local session is cleared; a test that needs a member calls
 * signIn, which registers token t80001 on the server and saves it locally. Tests seed
 * StubServer.db() directly, open a screen and await what its requests bring back. After each test
 * quiesce waits out answers and unregisters every EventBus subscriber.
 */
package com.ixrarex.riso.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ixrarex.riso.mine.activity.MineConvertCouponActivity;
import com.ixrarex.riso.mine.fragment.MineFragment;
import com.prinotix.riso.common.RisoContext;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The mine tab and its screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MineJobsTest.App.class)
public class MineJobsTest {
    /**
     * Robolectric uses this Application for the class; onCreate fills the static context holders,
     * then sets up component routing, networking, Fresco and the environment, in that order,
     * before any activity is built.
     */
    public static class App extends com.bl.riso.base.BaseApplication {
        @Override public void onCreate() {
            super.onCreate();
            com.bl.riso.base.AppApplicationContext.application = this;
            com.bl.riso.base.AppApplicationContext.context = this;
            com.quasato.assignor.Assignor.init(this);
            cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig.init(this, "prd");
            getApplicationInfo().nativeLibraryDir = getCacheDir().getPath();   // SoLoader reads it
            com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
            com.prinotix.riso.common.RisoConstant.applyEnvironment(this, "PRD");
            try {   // without the app's root mapper (start part, not in a side build): the part's own
                Class.forName("com.ixrarex.riso.DataBinderMapperImpl");
            } catch (ClassNotFoundException absent) {
                // When the app-wide mapper class is absent, the mine and coupon modules' mappers
                // are merged so DataBindingUtil can inflate the binding layouts of both.
                androidx.databinding.MergedDataBinderMapper m = new androidx.databinding.MergedDataBinderMapper();
                m.addMapper(new com.ixrarex.riso.mine.DataBinderMapperImpl());
                m.addMapper(new com.ixrarex.riso.coupon.DataBinderMapperImpl());
                try {
                    // DataBindingUtil keeps its mapper in the private static field sMapper, which
                    // is replaced by reflection; a missing field fails application start with
                    // IllegalStateException instead of failing later inside a layout.
                    java.lang.reflect.Field f = androidx.databinding.DataBindingUtil.class.getDeclaredField("sMapper");
                    f.setAccessible(true);
                    f.set(null, m);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    /** EventBus's main-thread poster sends itself one message at a time: if the host drops it between tests, the bus stalls for good. */
    public static void wakeEventBus() throws ReflectiveOperationException {
        // The field is read by reflection and cast to Handler, so a renamed field throws
        // NoSuchFieldException out of every @Before that calls this; the idle that follows handles
        // the message and anything queued behind it.
        java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
        f.setAccessible(true);
        ((android.os.Handler) f.get(org.greenrobot.eventbus.EventBus.getDefault())).sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A test's screens outlive it: answers to their requests would land in the next test (an answer
     * to a session that the next test's reset dropped signs that test out), and its events would reach
     * them. Each test waits out its answers and lets its screens go.
     */
    public static void quiesce() throws Exception {
        // Requests are waited out first: their answers arrive on the main looper, so the idle that
        // follows runs their callbacks while the screens are still registered, and only then are
        // subscribers dropped.
        quiesceRequests();
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The subscriber keys are copied into a new list because unregister removes entries from
        // the same map; iterating the live key set would throw ConcurrentModificationException.
        for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(s);
        }
    }

    /** Runs the main looper until the stand-in server has answered every request and heard none for 200 ms. */
    public static void quiesceRequests() throws Exception {
        // Sleeps 20 ms between idles and stops once StubServer.quiet(200) holds or after 5 s,
        // returning without failing in the second case.
        for (long end = System.currentTimeMillis() + 5000; !StubServer.quiet(200) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void reset() throws Exception {
        // Each test starts signed out: the server's data is reset and the saved session cleared,
        // and a test that needs a member calls signIn itself.
        wakeEventBus();
        StubServer.reset();
        RisoContext.getInstance().clearUserSession();
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /**
     * The server's sessions table and the locally saved token must agree for requests to belong to
     * member 80001; store 1001 is saved as the current store.
     */
    public static void signIn() {
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
    }

    /**
     * Checks the condition before the first idle, so a condition already true returns at once;
     * otherwise it idles the main looper with 20 ms sleeps between checks and fails with "timed
     * out" after 10 s.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A fresh MineFragment is hosted in a plain FragmentActivity, and refreshLoginState runs after
     * commitNow so the returned view reflects the current session.
     */
    private static MineFragment mineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment f = new MineFragment();   // the app holds one per process; a test has one per test
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.refreshLoginState();
        return f;
    }

    private static String text(View root, int id) {
        // The cast to TextView means an id that is missing or not a text view throws here instead
        // of comparing wrongly.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabLoggedOutOffersLogin() {
        MineFragment f = mineTab();
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.tv_login_register).getVisibility());
        assertEquals(View.GONE, f.requireView().findViewById(R.id.lly_login_success).getVisibility());
    }

    @Test
    public void theInvitationRowShowsItsAdvert() throws Exception {
        View v = mineTab().requireView();
        await(() -> "邀请好友，一起领券".equals(text(v, R.id.tv_invitation_name)));
    }

    @Test
    public void mineTabLoggedInShowsMemberAndCounts() throws Exception {
        signIn();
        JsonObject order = new JsonObject();
        order.addProperty("memberId", "80001");
        order.addProperty("state", "waitSend");
        // Replaces the seeded orders with an empty array, so the wait-to-send count is exactly
        // this one order.
        StubServer.db().add("orders", new com.google.gson.JsonArray());
        StubServer.db().getAsJsonArray("orders").add(order);
        View v = mineTab().requireView();
        // Each value is awaited on its own, so the test does not depend on which answer arrives
        // first.
        await(() -> "13800138000".equals(text(v, R.id.tv_name)));
        await(() -> "1".equals(text(v, R.id.tv_wait_send_num)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.lly_login_success).getVisibility());
    }

    @Test
    public void theUnpaidOrderBannerCountsDown() throws Exception {
        signIn();
        JsonObject order = com.prinotix.riso.common.utils.GsonUtils.gsonToBean("{\"memberId\":\"80001\",\"tradeCode\":\"T1\",\"tradeParentNo\":\"PT1\","
                + "\"state\":\"waitPay\",\"tradeType\":\"0\",\"tradeAmount\":\"9.90\",\"orderSkuList\":[{\"skuId\":\"500001\",\"skuImg\":\"\"}]}", JsonObject.class);
        // The deadline is ten minutes from now, so the countdown starts at 10:00 and, after a
        // moment, reads like 09:59:8.
        order.addProperty("payDeadline", System.currentTimeMillis() + 600000);
        StubServer.db().getAsJsonArray("orders").add(order);
        View v = mineTab().requireView();
        await(() -> text(v, R.id.tv_countdown).matches("(10|09):\\d\\d:\\d"));   // ten minutes left, as mm:ss and a tenth
    }

    private MineConvertCouponActivity convert(String code) {
        // Opens a fresh conversion screen for each call, types the code and taps convert; callers
        // await the outcome in the server's coupon list or the latest toast.
        MineConvertCouponActivity s = Robolectric.buildActivity(MineConvertCouponActivity.class).setup().get();
        ((TextView) s.findViewById(R.id.et_convert)).setText(code);
        s.findViewById(R.id.btn_convert).performClick();
        return s;
    }

    @Test
    public void convertingACodeAddsACouponOnce() throws Exception {
        signIn();
        // The coupon count is taken before converting, so the test holds for any number of seeded
        // coupons.
        int before = StubServer.db().getAsJsonArray("coupons").size();
        convert("RISO2024");
        await(() -> StubServer.db().getAsJsonArray("coupons").size() == before + 1);
        // Converting the same code again must be refused with the toast awaited below and leave
        // the count at before + 1.
        convert("RISO2024");
        await(() -> "该兑换码已兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, StubServer.db().getAsJsonArray("coupons").size());
    }

    @Test
    public void aWrongCodeTakesTheErrorPath() throws Exception {
        signIn();
        MineConvertCouponActivity s = convert("NOPE");
        await(() -> "兑换码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On the error path the screen stays open.
        assertTrue(!s.isFinishing());
    }

    @Test
    public void logoutInSettingsForgetsTheMember() {
        signIn();
        com.ixrarex.riso.mine.activity.MineSettingActivity s =
                Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineSettingActivity.class).setup().get();
        // Logout takes effect synchronously: right after the click the token is empty and the
        // screen is finishing, with no await.
        s.findViewById(R.id.action_button).performClick();
        assertEquals("", RisoContext.getInstance().getMemberToken());
        assertTrue(s.isFinishing());
        // A new mine tab built after logout shows the login entry, so the tab reads the cleared
        // session.
        View tab = mineTab().requireView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login_register).getVisibility());
    }

    private static String qr(int w, int h, int[] px) throws Exception {
        // An alpha below 128 marks a mostly transparent pixel; such pixels become -1, opaque
        // white, so 0x00000000 turns into 0xFFFFFFFF and a transparent background does not read as
        // dark.
        for (int i = 0; i < px.length; i++) if (px[i] >>> 24 < 128) px[i] = -1;   // a clear pixel reads as light
        // HybridBinarizer turns the luminance into black and white and QRCodeReader decodes it; a
        // picture without a readable code throws NotFoundException and fails the test.
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, px)))).getText();
    }

    @Test
    public void settingsOpenTheInfoListCancelAccountAndARememberedRecommendSwitch() {
        signIn();
        com.ixrarex.riso.mine.activity.MineSettingActivity s =
                Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineSettingActivity.class).setup().get();
        // Each row click records one start and getNextStartedActivity takes them in order, so each
        // assertion reads the start from the click just before it.
        s.findViewById(R.id.account_row).performClick();
        assertEquals(com.ixrarex.riso.mine.activity.MineInfoCollectListActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.findViewById(R.id.notify_row).performClick();
        assertTrue(shadowOf(s).getNextStartedActivity().getStringExtra("jsonBody").contains("https://mh5.retail.example/h5/cancelAccount"));
        s.findViewById(R.id.logout_row).performClick();
        // The same intent starts two separate recommend screens; the second finding the switch off
        // shows the choice made on the first is stored and read back, not kept in the activity.
        android.content.Intent rec = shadowOf(s).getNextStartedActivity();
        androidx.appcompat.widget.SwitchCompat on = Robolectric.buildActivity(
                com.ixrarex.riso.mine.activity.MineRecommendActivity.class, rec).setup().get().findViewById(R.id.control);
        assertTrue(on.isChecked());
        on.performClick();
        androidx.appcompat.widget.SwitchCompat again = Robolectric.buildActivity(
                com.ixrarex.riso.mine.activity.MineRecommendActivity.class, rec).setup().get().findViewById(R.id.control);
        assertTrue(!again.isChecked());
    }

    @Test
    public void modifyPasswordScreenShowsItsTitleAndGoesBack() {
        android.app.Activity s = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineModifyPwdActivity.class).setup().get();
        assertEquals("修改登录密码", text(s.getWindow().getDecorView(), R.id.tv_title));
        s.findViewById(R.id.lly_back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void memberQrCodeHoldsTheMemberAndToken() throws Exception {
        signIn();
        // memberName comes in the jsonBody extra and is shown as given, while the QR content is
        // built from the signed-in id and token as uid:80001;t80001.
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.ixrarex.riso.mine.activity.MineMemberQrCodeActivity.class).putExtra("jsonBody", "{\"memberName\":\"13800138000\"}");
        android.app.Activity s = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineMemberQrCodeActivity.class, i).setup().get();
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) s.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap();
        // getPixels fills px row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertEquals("uid:80001;t80001", qr(b.getWidth(), b.getHeight(), px));
        assertEquals("13800138000", text(s.getWindow().getDecorView(), R.id.name_text));
    }

    @Test
    public void deviceAndLocationListsCountTheMembersSignIns() throws Exception {
        signIn();
        com.google.gson.JsonArray logins = new com.google.gson.JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("memberId", "80001");
            l.addProperty("model", "P40");
            l.addProperty("manufacturer", "ACME");
            l.addProperty("township", "东区街道");
            // Two sign-ins one day apart, from the same device and township, so each list groups
            // them into one row with a count of 2.
            l.addProperty("time", System.currentTimeMillis() - i * 86400000L);
            logins.add(l);
        }
        // Replaces any seeded logins with these two.
        StubServer.db().add("logins", logins);
        com.ixrarex.riso.mine.activity.MineInfoCollectListActivity list =
                Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineInfoCollectListActivity.class).setup().get();
        list.findViewById(R.id.mine_list_mine_collect_device).performClick();
        android.content.Intent next = shadowOf(list).getNextStartedActivity();
        android.app.Activity s = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineDeviceLocationActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = s.findViewById(R.id.list);
        await(() -> rv.getAdapter().getItemCount() == 3);   // title, header, one device
        // The RecyclerView is measured and laid out by hand at 1080 x 1920 so its rows exist as
        // children; child 2 is then the device row, after the title and the header.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals("2", text(rv.getChildAt(2), R.id.num));
        // The location row opens the same activity with different extras; its row shows the
        // township and the count of 2.
        list.findViewById(R.id.mine_list_mine_collect_location).performClick();
        android.app.Activity loc = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineDeviceLocationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView lv = loc.findViewById(R.id.list);
        await(() -> lv.getAdapter().getItemCount() == 3);
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 1920);
        assertEquals("东区街道", text(lv.getChildAt(2), R.id.device_or_location_title));
        assertEquals("获取2次", text(lv.getChildAt(2), R.id.num));
    }

    @Test
    public void invitationEntryOpensTheInvitationPageThroughMineComponent() throws Exception {
        signIn();
        MineFragment f = mineTab();
        f.requireView().findViewById(R.id.rl_invitation).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        // Polled, since the start is not necessarily recorded by the time the click returns.
        await(() -> (next[0] = shadowOf(f.requireActivity()).getNextStartedActivity()) != null);
        assertEquals(com.ixrarex.riso.mine.activity.MineInvitationActivity.class.getName(), next[0].getComponent().getClassName());
        FragmentActivity s = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineInvitationActivity.class, next[0]).setup().get();
        await(() -> text(s.getWindow().getDecorView(), R.id.mTxtActivityRule).startsWith("1. 好友通过你的邀请码注册"));   // the advert's rules
        s.findViewById(R.id.rlInvitation).performClick();
        androidx.fragment.app.Fragment[] d = new androidx.fragment.app.Fragment[1];
        // The dialog is found by its tag and counts as ready once its code image has a drawable.
        await(() -> (d[0] = s.getSupportFragmentManager().findFragmentByTag("dialog")) != null && d[0].getView() != null
                && ((android.widget.ImageView) d[0].getView().findViewById(R.id.mImgCode)).getDrawable() != null);
        // The imgUrl argument holds a Base64-encoded image, decoded with ImageIO on the JVM rather
        // than through Android's bitmap classes and then read by qr.
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                java.util.Base64.getDecoder().decode(d[0].requireArguments().getString("imgUrl"))));
        String code = qr(img.getWidth(), img.getHeight(), img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth()));
        // The decoded text must be a page path with a scene parameter carrying member 80001 and a
        // store code; on failure the message shows the decoded text.
        assertTrue(code, code.startsWith("pages/inviteFriends/index?scene=") && code.contains("\"memberId\":\"80001\"") && code.contains("RISOS1001"));
        s.findViewById(R.id.rlCheckMyRawards).performClick();
        assertEquals(com.ixrarex.riso.mine.activity.MineCheckMyRawardsActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutChecksForAnUpdate() throws Exception {
        View about = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineAboutActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("当前版本 1.0.0", text(about, R.id.version_text));
        about.findViewById(R.id.update_row).performClick();
        // showedToast checks every toast shown so far, not only the latest.
        await(() -> ShadowToast.showedToast("您的App已是最新版本!"));
    }

    @Test
    public void aboutOpensTheAgreementAndSevenQuickTapsTheEnvironmentChooser() throws Exception {
        com.ixrarex.riso.mine.activity.MineAboutActivity s =
                Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineAboutActivity.class).setup().get();
        s.findViewById(R.id.agreement_row).performClick();
        android.app.Activity a = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineAgreementActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", text(a.getWindow().getDecorView(), R.id.tv_title));
        a.findViewById(R.id.lly_back).performClick();
        assertTrue(a.isFinishing());
        // The clock is moved ahead 10 s before tapping; six taps must show no toast and the
        // seventh the toast checked below, so the threshold is seven taps.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(10));
        for (int i = 0; i < 6; i++) s.findViewById(R.id.environment_row).performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.environment_row).performClick();
        assertEquals("恭喜你，开启隐藏属性^-^", ShadowToast.getTextOfLatestToast());
        // the switch (to the environment in use) loads the boot configuration again
        StubServer.db().getAsJsonObject("bootConfig").addProperty("service_phone", "55509999");
        // The environment chooser is a PopupWindow, found through the application shadow.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_prd).performClick();
        await(() -> "55509999".equals(RisoContext.getInstance().getBootConfig().getService_phone()));
    }

    @Test
    public void storeListAndDeliveryRangeShowTheStores() throws Exception {
        signIn();
        com.bl.riso.utils.SharedPreferenceUtils.put("location", "latitude", "31.2300");
        com.bl.riso.utils.SharedPreferenceUtils.put("location", "longitude", "121.4730");
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.ixrarex.riso.mine.activity.MineDeliveryRangeActivity.class).putExtra("jsonBody", "{\"from\":\"mine\"}");
        android.app.Activity range = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineDeliveryRangeActivity.class, i).setup().get();
        android.widget.ListView shops = range.findViewById(R.id.shop_list);
        // only 城东店 (about 100 m off) delivers there; 城西店 is some 4 km away
        await(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 1 + shops.getFooterViewsCount());
        android.app.Activity all = Robolectric.buildActivity(com.ixrarex.riso.mine.activity.MineStoreList.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = all.findViewById(R.id.rvStoreList);
        // The full store list shows both seeded stores, whatever their distance.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
    }
}
