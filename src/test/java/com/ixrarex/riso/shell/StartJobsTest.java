/*
 * Robolectric tests that walk the app from its splash screen onward: the privacy dialog, service
 * status and welcome pictures, then the home screen's tabs, floors and popups, search and its
 * filters, promotion lists, login and registration, and routes opened through MainComponent. One
 * StubServer runs for the whole class and answers the app's network calls from a JSON db that each
 * test may edit before it opens a screen. Before each test the process-wide home and mine
 * fragments and the MMKV store are replaced and the db is reset. After each test, requests are
 * quiesced and the location property is cleared. Robolectric only records the intents an activity
 * starts, so a test builds the next screen from what started() returns. The await, started and
 * next helpers poll the main looper against a ten-second real-time deadline, and find, view, text,
 * named and shows search the view tree depth-first for shown views.
 */
package com.ixrarex.riso.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.bl.permission.ui.PermissionPage;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrarex.riso.R;
import com.ixrarex.riso.scanbuy.activity.ScanBuyMainActivity;
import com.ixrarex.riso.shell.view.FineTeaView;
import com.ixrarex.riso.shell.view.StoreActivityView;
import com.ixrarex.riso.business.browse.StaticModePage;
import com.ixrarex.riso.business.home.ui.HomeFragment;
import com.ixrarex.riso.business.home.ui.QualificationPage;
import com.ixrarex.riso.mine.fragment.MineFragment;
import com.ixrarex.riso.business.promotion.ui.PromotionProductList;
import com.ixrarex.riso.business.web.WebPage;
import com.ixrarex.riso.business.search.ui.SearchActivity;
import com.ixrarex.riso.business.search.ui.SearchResultActivity;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.CheckPhoneNumberActivity;
import com.prinotix.riso.common.activity.CheckSmsCodeActivity;
import com.prinotix.riso.common.activity.CommonJobsTest;
import com.prinotix.riso.common.activity.LoginActivity;
import com.prinotix.riso.common.activity.LoginByAccountActivity;
import com.prinotix.riso.common.activity.SetLoginPwdActivity;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.utils.MmkvUtil;
import com.prinotix.riso.common.utils.RisoRouter;
import com.bl.riso.network.okhttp.OkHttpUtils;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.ixrarex.riso.shell.activity.HomeLimitedTimeActivity;
import com.ixrarex.riso.shell.activity.SelectedTopicsListActivity;
import com.ixrarex.riso.shell.view.LimitedBuyView;
import com.ixrarex.riso.shell.view.SelectedTopicsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrarex.riso.shell.activity.HomeActivity;
import com.ixrarex.riso.shell.activity.SplashActivity;
import com.ixrarex.riso.shell.activity.StopServing;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Dispatcher;

import stubserver.CommonPart;
import stubserver.StubServer;

/** The start: privacy dialog, service status, welcome config, then home; and MainComponent's routes. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Only ever compared with getComponent().getClassName() of a started intent, so it must be the
     * exact fully qualified name of the activity the limited-time page opens for a goods.
     */
    private static final String GOODS_DETAIL = "com.prinotix.riso.goodsdetail.activity.GoodsDetailActivity";

    /**
     * Runs once before any test in the class, so every test shares one StubServer. The string
     * StubServer.start() returns is published as the riso.server system property before any
     * activity is built.
     */
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    /**
     * The steps run in a fixed order: event bus first, then the server's data, then the static
     * singletons. Each test therefore starts from the same db and builds its own fragments and
     * popup store.
     */
    @Before
    public void reset() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        // the app keeps one home and one mine fragment per process: each test's HomeActivity gets new ones
        for (Class<?> c : new Class<?>[] {HomeFragment.class, MineFragment.class}) {
            // getDeclaredField throws NoSuchFieldException if either class loses its static
            // instance field, which fails every test here during setup rather than inside a test
            // body.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // The receiver is null because the field is static. Clearing it means the next
            // HomeActivity has to create a fresh fragment instead of reusing one bound to an
            // earlier test's activity.
            f.set(null, null);
        }
        // and one MMKV store (the home's once-a-day popups): each test's app gets its own
        Field store = MmkvUtil.class.getDeclaredField("store");
        store.setAccessible(true);
        // The field is private, so it is opened with setAccessible like the fragment fields.
        // Whatever MMKV.defaultMMKV() returns for the current application becomes the store the
        // once-a-day popup checks read.
        store.set(null, com.tencent.mmkv.MMKV.defaultMMKV());
    }

    /** A home screen; its tabs stop hearing events after the test (settle). */
    private static HomeActivity open() {
        // setup() drives the activity through create, start, postCreate, resume and visible.
        // Network answers arrive later, so callers follow this with await on some text the answer
        // should show.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /** Idles the main looper until the activity starts another one; returns that one's class name. */
    private static String next(Activity a) throws InterruptedException {
        // getComponent() is null for an implicit intent, so this throws NullPointerException if
        // the activity starts one. Use started() when only the extras matter.
        return started(a).getComponent().getClassName();
    }

    /**
     * Each round advances the main looper by 100 ms of looper time and then takes the next
     * recorded intent. getNextStartedActivity removes what it returns, so two calls in a row yield
     * two different starts, and an intent already taken is never seen again. The 20 ms real sleep
     * between rounds gives background network threads time to post their answers back to the main
     * looper.
     */
    private static Intent started(Activity a) throws InterruptedException {
        // The loop has no condition: it ends only by returning an intent or by fail() throwing an
        // AssertionError about ten seconds of real time after the call.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null) return i;
            if (System.currentTimeMillis() > end) fail("nothing started");
        }
    }

    /** The first shown view of the class under v. */
    private static <T extends View> T find(View v, Class<T> c) {
        // This is a pre-order depth-first search, so a matching parent wins over its children, and
        // earlier children win over later ones. isShown() is false when the view or any ancestor
        // is not visible, so hidden tabs and pages are skipped. The result is null when nothing
        // matches.
        if (c.isInstance(v) && v.isShown()) return c.cast(v);
        // The instanceof test sits in the loop condition, and && short-circuits, so the cast to
        // ViewGroup is only evaluated for groups. Leaf views skip the loop and fall through to
        // null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    /** Scrolls the home list floor by floor until a floor of the class shows. */
    private static <T extends View> T floor(RecyclerView list, Class<T> c) {
        // Walks positions 0 to the item count in order, scrolling each into view and idling so the
        // RecyclerView binds and lays it out before find() looks at the children it currently
        // holds. It throws if the list has no adapter yet. It returns null when no floor of the
        // class is bound, which await callers treat as "try again later" because later answers can
        // add floors.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            T t = find(list, c);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * The condition is checked before any idling, so an already-true supplier returns at once.
     * Otherwise each round advances the looper by 100 ms and sleeps 20 ms of real time until the
     * supplier holds or ten real seconds pass, when fail() throws.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The first shown view with the id under v. */
    private static View view(View v, int id) {
        // Same traversal as find(): the first shown view with the id in pre-order wins. A match
        // hidden inside a gone parent is skipped even if its own visibility is VISIBLE.
        if (v.getId() == id && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = view(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    /** The first shown text view under v whose text holds the text. */
    private static TextView text(View v, String text) {
        // The match is a substring match, so text(v, "950ml") also returns a view showing "鲜牛奶
        // 950ml". Use named() where only an exact text will do.
        if (v instanceof TextView && v.isShown() && String.valueOf(((TextView) v).getText()).contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView f = text(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * This is the boolean form of text(): it holds exactly when text(v, text) would return
     * non-null, with the same shown-view and substring rules.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The idle lets the privacy dialog fragment, tagged "RisoPrivacyDialog", commit and inflate
     * before its button is looked up. Without it, findFragmentByTag or getView returns null and
     * the chain throws. The splash is returned so callers can read what the click made it start.
     */
    private static SplashActivity splash(int button) {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.getSupportFragmentManager().findFragmentByTag("RisoPrivacyDialog").getView().findViewById(button).performClick();
        return a;
    }

    @Test
    public void agreeingLeadsToHome() throws Exception {
        assertEquals(HomeActivity.class.getName(), next(splash(R.id.tv_agree)));
    }

    @Test
    public void disagreeingOpensStaticModeWithItsPicture() throws Exception {
        // The StaticModePage built next comes from a fresh intent, not from the one the splash
        // started; the assertion above already consumed that one.
        assertEquals(StaticModePage.class.getName(), next(splash(R.id.tv_disagree)));
        ImageView pic = Robolectric.buildActivity(StaticModePage.class).setup().get().findViewById(R.id.imgPic);
        // Passes only once the image view holds a BitmapDrawable whose bitmap exists, that is,
        // after the page's picture has been loaded and set.
        await(() -> pic.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) pic.getDrawable()).getBitmap() != null);
    }

    /** A tap where the user touches the view: the clickable view under its centre takes it. */
    private static void touch(View v) {
        // Dispatches a down and an up at the view's centre in window coordinates. For example, a
        // 200×60 view at (100, 40) is tapped at (200, 70). Because the events go to the root view,
        // hit-testing decides which view takes the tap, unlike performClick, so a view covered by
        // something else will not receive it.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // MotionEvent.obtain takes downTime 0, eventTime 0, the action, x, y and metaState 0.
            // Both events reuse the same coordinates so the up lands where the down did.
            v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
        // Idling runs whatever the click handler posted, such as a started activity or a popup,
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void staticModeExitsByItsButton() throws Exception {
        // The page is built from the intent the splash really started, so it gets whatever extras
        // the disagree path puts on it. It must be finishing after its "退出" text is tapped.
        StaticModePage page = Robolectric.buildActivity(StaticModePage.class, started(splash(R.id.tv_disagree))).setup().get();
        touch(text(page.getWindow().getDecorView(), "退出"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void privacyLinkOpensWebPage() throws Exception {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = a.getSupportFragmentManager().findFragmentByTag("RisoPrivacyDialog").getView().findViewById(R.id.tv_content);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[1].onClick(text);
        Intent i = started(a);
        WebPage web = Robolectric.buildActivity(WebPage.class, i).setup().get();
        // The web page must load exactly the url extra it was started with, as the WebView shadow
        // records it.
        assertEquals(i.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        touch(text(web.getWindow().getDecorView(), "返回"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void outOfServiceOpensStopServing() throws Exception {
        // The db's serviceStatus is set to the string "1" before the splash asks for it. With that
        // value, agreeing is expected to lead to StopServing instead of home.
        StubServer.db().add("serviceStatus", new JsonPrimitive("1"));
        assertEquals(StopServing.class.getName(), next(splash(R.id.tv_agree)));
    }

    @Test
    public void mainComponentOpensSearch() throws Exception {
        // A bare AppCompatActivity is enough as host. The call is given it as context, so the
        // search page's start is recorded on host's shadow, where next() reads it.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CC.obtainBuilder("MainComponent").setActionName("searchActivity").setContext(host).build().call();
        assertEquals(SearchActivity.class.getName(), next(host));
    }

    /**
     * Marks privacy as agreed and saves a default address in 上海市 东区 before the home opens. The
     * shown store name 城东店 is what every caller waits on as the sign that the store lookup has
     * answered.
     */
    private static HomeActivity home() throws InterruptedException {
        RisoContext.getInstance().saveRisoPrivacy(true);
        ReceiverInfoBean address = new ReceiverInfoBean();
        address.setProvinceName("上海市");
        address.setCityName("上海市");
        address.setDistrictName("东区");
        RisoContext.getInstance().saveDefaultAddress(address);
        HomeActivity home = open();
        await(() -> shows(home.getWindow().getDecorView(), "城东店"));
        return home;
    }

    @Test
    public void homeFindsTheStoreAndTabsSwitch() throws Exception {
        HomeActivity home = home();
        View root = home.getWindow().getDecorView();
        home.findViewById(R.id.lly_supermarket).performClick();
        // Tab index 1 is the categories tab opened by lly_supermarket. Its category names and then
        // its first category's goods load in separate answers, hence the two awaits.
        await(() -> home.currentTab == 1 && shows(root, "水果") && shows(root, "苹果梨"));
        await(() -> shows(root, "红富士苹果 500g"));
        home.findViewById(R.id.lly_mine).performClick();
        // lly_mine switches currentTab to 3.
        await(() -> home.currentTab == 3);
    }

    @Test
    public void aLoginFromTheCartTabShowsOnTheCartAndMineTabs() throws Exception {
        // The user info is cleared first so the cart tab starts logged out and its layout_login
        // block is visible.
        RisoContext.getInstance().clearUserInfo();
        HomeActivity home = home();
        View root = home.getWindow().getDecorView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_login).getVisibility());
        home.findViewById(R.id.btn_login).performClick();
        CheckPhoneNumberActivity phone = Robolectric.buildActivity(CheckPhoneNumberActivity.class, started(home)).setup().get();
        ((TextView) phone.findViewById(R.id.et_phone_num)).setText("13800138000");
        phone.btnNextClick(null);
        CheckSmsCodeActivity check = Robolectric.buildActivity(CheckSmsCodeActivity.class, started(phone)).setup().get();
        // Called before the code is requested, since the phone step and the code page follow each
        // other here. The sms code is then read back from what CommonPart recorded for this
        // number.
        CommonJobsTest.passCaptcha();
        await(() -> CommonPart.lastSms("13800138000") != null);
        ((TextView) check.findViewById(R.id.et_sms_code)).setText(CommonPart.lastSms("13800138000"));
        check.btnNextClick(null);
        // Login is complete once the home's login block is gone and the number shows on a tab.
        await(() -> home.findViewById(R.id.layout_login).getVisibility() == View.GONE && shows(root, "13800138000"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_login_register).getVisibility());
        // the login's push id report reaches the member
        await(() -> StubServer.db().getAsJsonArray("members").get(0).getAsJsonObject().has("machineCode"));
    }

    @Test
    public void aRegistrationFromTheMineTabShowsOnTheCartAndMineTabs() throws Exception {
        RisoContext.getInstance().clearUserInfo();
        HomeActivity home = home();
        home.findViewById(R.id.tv_login_register).performClick();
        LoginActivity main = Robolectric.buildActivity(LoginActivity.class, started(home)).setup().get();
        main.btnLoginByAccountClick(null);
        LoginByAccountActivity account = Robolectric.buildActivity(LoginByAccountActivity.class, started(main)).setup().get();
        account.findViewById(R.id.register).performClick();
        CheckPhoneNumberActivity phone = Robolectric.buildActivity(CheckPhoneNumberActivity.class, started(account)).setup().get();
        ((TextView) phone.findViewById(R.id.et_phone_num)).setText("13700137000");
        phone.btnNextClick(null);
        CheckSmsCodeActivity check = Robolectric.buildActivity(CheckSmsCodeActivity.class, started(phone)).setup().get();
        await(() -> CommonPart.lastSms("13700137000") != null);
        ((TextView) check.findViewById(R.id.et_sms_code)).setText(CommonPart.lastSms("13700137000"));
        check.btnNextClick(null);
        SetLoginPwdActivity set = Robolectric.buildActivity(SetLoginPwdActivity.class, started(check)).setup().get();
        ((TextView) set.findViewById(R.id.et_pwd)).setText("abc12345");
        set.btnNextClick(null);
        await(() -> home.findViewById(R.id.layout_login).getVisibility() == View.GONE && shows(home.getWindow().getDecorView(), "13700137000"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_login_register).getVisibility());
    }

    /**
     * The key is concatenated into the jsonBody string without escaping, so keys passed here must
     * not contain quotes or backslashes. For example, search("牛奶") sends
     * {"from":"search","searchKey":"牛奶"}, and search("") sends an empty searchKey.
     */
    private static SearchResultActivity search(String key) {
        Intent i = new Intent(Intent.ACTION_VIEW).setClassName("com.ixrarex.riso", SearchResultActivity.class.getName())
                .putExtra("jsonBody", "{\"from\":\"search\",\"searchKey\":\"" + key + "\"}");
        return Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
    }

    private static int rows(Activity a) {
        // Counts the goods list of a search or promotion page.
        return rows(a, R.id.rvGoodsList);
    }

    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Returns 0 while the list has no adapter, so await can poll a page whose first answer has
        // not arrived. It throws if the activity has no view with that id.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchByKeywordShowsOnlyMatches() throws Exception {
        SearchResultActivity a = search("牛奶");
        // Both conditions must hold together, so a first page that shows the milk but still holds
        // other rows keeps waiting.
        await(() -> shows(a.getWindow().getDecorView(), "鲜牛奶 950ml") && rows(a) == 2);
        assertTrue(find(a.findViewById(R.id.rvGoodsList), SimpleDraweeView.class).getWidth() > 1);   // the goods' pictures get their room
    }

    @Test
    public void aSearchResultOpensTheGoodsDetail() throws Exception {
        SearchResultActivity a = search("牛奶");
        await(() -> shows(a.getWindow().getDecorView(), "鲜牛奶 950ml"));
        touch(text(a.getWindow().getDecorView(), "鲜牛奶 950ml"));
        // Tapped through touch() so the row's own click handling, not the text view's, opens the
        // detail.
        assertEquals("com.prinotix.riso.goodsdetail.activity.StandardProductDetailActivity", next(a));
    }

    @Test
    public void aRemarkGoodsFromSearchIsAddedWithTheChosenOption() throws Exception {
        SearchResultActivity a = search("柚");
        // pop is a one-slot array because the lambda below can only capture effectively final
        // locals but must hand the popup content back.
        RecyclerView list = a.findViewById(R.id.rvGoodsList);
        await(() -> text(list, "红心柚 1个") != null);
        // findContainingItemView gives the whole row holding the goods name, so tv_add is the add
        // button of that same row and not of another goods.
        view(list.findContainingItemView(text(list, "红心柚 1个")), R.id.tv_add).performClick();
        View[] pop = new View[1];
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && named(pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "剥好") != null);
        named(pop[0], "剥好").performClick();
        pop[0].findViewById(R.id.btn_add_cart).performClick();
        // The cart the db records must carry 剥好 as the goods' remark attribute, which proves the
        // chosen option travelled with the add.
        await(() -> StubServer.db().has("carts") && StubServer.db().get("carts").toString().contains("\"remarkAttributeNames\":\"剥好\""));
    }

    @Test
    public void emptyKeywordShowsTheHeaderAndAllGoods() throws Exception {
        SearchResultActivity a = search("");
        // An empty key is expected to list nine rows.
        await(() -> rows(a) == 9);
    }

    /** The home of a new user who agreed and allowed the location, with the device at the given place. */
    private static HomeActivity homeAt(String location) {
        // The location string holds comma-separated values in the order the callers pass them:
        // latitude, longitude, province, city, district, street. forgetTheLocation clears it after
        // each test.
        System.setProperty("riso.location", location);
        // Both fine and coarse location are granted to the application's shadow, so the home's
        // permission check passes without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RisoContext.getInstance().saveRisoPrivacy(true);
        return open();
    }

    @After
    public void forgetTheLocation() {
        // Cleared after every test so a later test's app reads no location unless it calls homeAt
        // itself.
        System.clearProperty("riso.location");
    }

    @Test
    public void homeShowsTheLocatedStreet() throws Exception {
        // A located street of 东大街 is expected to show together with the store 城东店 found for it.
        View root = homeAt("31.2304,121.4737,上海市,上海市,东区,东大街").getWindow().getDecorView();
        await(() -> shows(root, "东大街") && shows(root, "城东店"));
    }

    @Test
    public void homeFloorsOpenLimitedTimeTopicsAndQualification() throws Exception {
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        LimitedBuyView[] buy = new LimitedBuyView[1];
        await(() -> (buy[0] = floor(list, LimitedBuyView.class)) != null);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        buy[0].findViewById(R.id.tv_more).performClick();
        assertEquals(HomeLimitedTimeActivity.class.getName(), next(home));
        // Built from a fresh intent: only the page's own loading is under test here, and the
        // intent itself was checked just above.
        HomeLimitedTimeActivity limited = Robolectric.buildActivity(HomeLimitedTimeActivity.class).setup().get();
        // The limited-time list is expected to hold eight rows once loaded.
        await(() -> rows(limited, R.id.mListView) == 8 && shows(limited.getWindow().getDecorView(), "红富士苹果 500g"));
        touch(text(limited.getWindow().getDecorView(), "红富士苹果 500g"));   // a goods opens its detail
        assertEquals(GOODS_DETAIL, next(limited));

        SelectedTopicsView[] topics = new SelectedTopicsView[1];
        await(() -> (topics[0] = floor(list, SelectedTopicsView.class)) != null);
        topics[0].findViewById(R.id.topics_more).performClick();
        assertEquals(SelectedTopicsListActivity.class.getName(), next(home));
        // The home is still open, and its list is reused for the topics floor, so the later clicks
        // start activities from home.
        View topicList = Robolectric.buildActivity(SelectedTopicsListActivity.class).setup().get().getWindow().getDecorView();
        await(() -> shows(topicList, "满20元减5元") && shows(topicList, "满30元赠原味酸奶"));
        // The picture sits in the same parent as the topic's title, so the title's parent is
        // searched for topic_picture.
        view((View) text(topicList, "满20元减5元").getParent(), R.id.topic_picture).performClick();   // a topic opens its page
        // The extras' string form must name the topic page for P101, the promotion titled 满20元减5元.
        assertTrue(String.valueOf(started(home).getExtras()).contains("https://m.shop.example/h5/topic/P101.html"));

        home.findViewById(R.id.tvQualification).performClick();
        assertEquals(QualificationPage.class.getName(), next(home));
        QualificationPage q = Robolectric.buildActivity(QualificationPage.class).setup().get();
        // Eight qualification pictures are expected.
        await(() -> rows(q, R.id.picList) == 8);
        SimpleDraweeView[] pic = new SimpleDraweeView[1];
        // The width comparison waits for layout, because a freshly bound item can still measure 0.
        await(() -> (pic[0] = find(q.findViewById(R.id.picList), SimpleDraweeView.class)) != null && pic[0].getWidth() == q.getWindow().getDecorView().getWidth());   // a picture takes the page's width
    }

    @Test
    public void aTopicsFloorPictureOpensItsTopicPage() throws Exception {
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        SelectedTopicsView[] topics = new SelectedTopicsView[1];
        // The floor must also show the 满30元赠原味酸奶 topic, because its items may bind after the floor
        // itself.
        await(() -> (topics[0] = floor(list, SelectedTopicsView.class)) != null && text(topics[0], "满30元赠原味酸奶") != null);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        view((View) text(topics[0], "满30元赠原味酸奶").getParent(), R.id.topic_picture).performClick();
        Intent i = started(home);
        // This picture opens RisoWebActvity, with the P102 topic page in its extras.
        assertEquals(com.prinotix.riso.common.activity.RisoWebActvity.class.getName(), i.getComponent().getClassName());
        assertTrue(String.valueOf(i.getExtras()).contains("https://m.shop.example/h5/topic/P102.html"));
    }

    @Test
    public void aPlaceBeyondEveryDeliveryRadiusShowsTheTodayFloor() throws Exception {
        HomeActivity home = homeAt("31.1700,121.4500,上海市,上海市,南区,南大街");
        await(() -> shows(home.getWindow().getDecorView(), "城西店"));   // the city's nearest store
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // A place beyond every delivery radius must still show the today floor, with its rtvBl2217
        // block holding 红心柚 1个.
        await(() -> floor(list, com.ixrarex.riso.shell.view.RecommendedTodayView.class) != null && view(list, R.id.rtvBl2217) != null
                && text(view(list, R.id.rtvBl2217), "红心柚 1个") != null);
    }

    @Test
    public void aGuessYouLikeGoodsOpensItsDetail() throws Exception {
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        View[] card = new View[1];
        await(() -> {
            // Scans from position 0 on every await round and stops at the first bound lly_goods
            // card, so a card that appears only after later answers is still found.
            for (int i = 0; card[0] == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                card[0] = view(list, R.id.lly_goods);
            }
            return card[0] != null;
        });
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The goods name is touched rather than clicked, so the card's own handler gets the tap.
        touch(card[0].findViewById(R.id.tv_good_name));
        assertEquals("com.prinotix.riso.goodsdetail.activity.StandardProductDetailActivity", next(home));
    }

    @Test
    public void theStorePopupShowsItsPictureAndCloses() throws Exception {
        HomeActivity home = home();
        DialogFragment[] popup = new DialogFragment[1];
        // Waits for the fragment, its dialog and the dialog's showing state in turn. Each is null
        // or false until the popup has been added and shown.
        await(() -> (popup[0] = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("StoreActivityDialog")) != null
                && popup[0].getDialog() != null && popup[0].getDialog().isShowing());
        Dialog d = popup[0].getDialog();
        // The picture must come out wider than the close button once the dialog's window lays it
        // out.
        await(() -> d.findViewById(R.id.sdvPic).getWidth() > d.findViewById(R.id.imgClose).getWidth());   // as its window lays it out
        d.findViewById(R.id.imgClose).performClick();
        // Closing is checked on the same Dialog object, since the fragment may drop its reference
        // when dismissed.
        await(() -> !d.isShowing());
    }

    @Test
    public void aCouponAdvertWithoutALinkLeavesTheStorePopup() throws Exception {
        // Replaces the BL2248 adverts with one entry, CP1, that has only a picture path and no
        // link. The home must still add the store popup.
        StubServer.db().getAsJsonObject("homeAdverts").add("BL2248", com.google.gson.JsonParser.parseString("[{\"advId\":\"CP1\",\"relativePath\":\"https://img.shop.example/img/store_popup.png\"}]"));
        HomeActivity home = home();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("StoreActivityDialog") != null);
    }

    @Test
    public void theFineTeaFloorAndTheStorePopupsPictureOpenTheirGoods() throws Exception {
        HomeActivity home = home();
        DialogFragment[] popup = new DialogFragment[1];
        await(() -> (popup[0] = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("StoreActivityDialog")) != null
                && popup[0].getDialog() != null && popup[0].getDialog().isShowing());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        popup[0].getDialog().findViewById(R.id.sdvPic).performClick();
        // The popup's picture opens goods 500001. started() consumes that intent, so the next
        // started() sees only the grid entry's.
        assertTrue(String.valueOf(started(home).getExtras()).contains("500001"));
        RecyclerView list = home.findViewById(R.id.recyclerview);
        TextView[] top = new TextView[1];   // the top function grid's entry
        await(() -> {
            // Scrolls back to the top on every round, because the earlier waits may have left the
            // list elsewhere.
            list.scrollToPosition(0);
            return view(list, R.id.rlyBl2219) != null && (top[0] = named(view(list, R.id.rlyBl2219), "香梨 1kg")) != null;
        });
        ((View) top[0].getParent()).performClick();
        assertTrue(String.valueOf(started(home).getExtras()).contains("500002"));
        FineTeaView[] tea = new FineTeaView[1];
        // Waits until the fine tea floor's inner list has at least one item, since the title image
        // is only tested once the floor has data.
        await(() -> (tea[0] = floor(list, FineTeaView.class)) != null && ((RecyclerView) view(tea[0], R.id.finetea_recycler_view)).getAdapter().getItemCount() > 0);
        tea[0].findViewById(R.id.finetea_title_image).performClick();
        assertTrue(String.valueOf(started(home).getExtras()).contains("productId"));
    }

    @Test
    public void theTodayFloorOffersItsRemarkGoodsOptions() throws Exception {
        RecyclerView list = home().findViewById(R.id.recyclerview);
        com.ixrarex.riso.shell.view.RecommendedTodayView[] today = new com.ixrarex.riso.shell.view.RecommendedTodayView[1];
        await(() -> (today[0] = floor(list, com.ixrarex.riso.shell.view.RecommendedTodayView.class)) != null && text(today[0], "红心柚 1个") != null);
        RecyclerView goods = (RecyclerView) view(today[0], R.id.today_recycler_view);
        // The add button of the today floor's pomelo row must open a popup offering 剥好.
        view(goods.findContainingItemView(text(goods, "红心柚 1个")), R.id.today_item_add).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && named(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "剥好") != null);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndTheMineBadge() throws Exception {
        // Raises the db's latestVersion to 1.1.0, which the test expects the app to treat as newer
        // than itself.
        StubServer.db().getAsJsonObject("latestVersion").addProperty("versionsId", "1.1.0");
        HomeActivity home = home();
        Dialog[] update = new Dialog[1];
        await(() -> {
            // Looks through every dialog Robolectric has seen shown and keeps the last one that is
            // still showing the update notes 修复已知问题.
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing() && shows(d.getWindow().getDecorView(), "修复已知问题")) update[0] = d;
            return update[0] != null;
        });
        update[0].dismiss();
        home.findViewById(R.id.lly_mine).performClick();
        // After the update dialog is dismissed, the mine tab must show its tv_version badge.
        await(() -> view(home.getWindow().getDecorView(), R.id.tv_version) != null);
    }

    @Test
    public void aHomeEntryOpensSelfServiceOrdering() throws Exception {
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        TextView[] entry = new TextView[1];
        await(() -> {
            // Same scan as the guess-you-like test, but matching the exact entry name with
            // named().
            for (int i = 0; entry[0] == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                entry[0] = named(list, "自助点餐");
            }
            return entry[0] != null;
        });
        while (shadowOf(home).getNextStartedActivity() != null) ;
        ((View) entry[0].getParent()).performClick();   // the entry of the home's function grid
        // The entry's grid cell must start SelfServiceOrderMainActivity.
        assertEquals(com.ixrarex.riso.selfserviceorderfood.activity.SelfServiceOrderMainActivity.class.getName(), next(home));
    }

    /** The shown text view under v whose text is the text. */
    public static TextView named(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = named(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    private static PromotionProductList promotionList() throws InterruptedException {
        // A store is saved first because the promotion page needs one. The page is then opened
        // through RisoRouter from a bare host so its real intent is used.
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\",\"latitude\":\"31.2\",\"longitude\":\"121.4\"}");
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RisoRouter.instance.openPromotionProductList(host, "P102", "6", "满30元赠原味酸奶");
        PromotionProductList p = Robolectric.buildActivity(PromotionProductList.class, started(host)).setup().get();
        // Two rows including 鲜牛奶 950ml mark the promotion's goods as loaded.
        // promotionListShowsOnlyTheRulesGoods relies on this wait alone.
        await(() -> rows(p, R.id.rvGoodsList) == 2 && shows(p.getWindow().getDecorView(), "鲜牛奶 950ml"));
        return p;
    }

    @Test
    public void promotionListShowsOnlyTheRulesGoods() throws Exception {
        promotionList();
    }

    @Test
    public void aRemarkGoodsFromAPromotionListOffersItsOptions() throws Exception {
        JsonArray only = new JsonArray();
        only.add("500008");
        // Index 1 is the promotion opened below as P102. Its goods list is replaced with 500008
        // alone.
        StubServer.db().getAsJsonArray("promotions").get(1).getAsJsonObject().add("goodsIds", only);   // 满30元赠原味酸奶 holds 红心柚 alone
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\",\"latitude\":\"31.2\",\"longitude\":\"121.4\"}");
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RisoRouter.instance.openPromotionProductList(host, "P102", "6", "满30元赠原味酸奶");
        RecyclerView list = Robolectric.buildActivity(PromotionProductList.class, started(host)).setup().get().findViewById(R.id.rvGoodsList);
        await(() -> text(list, "红心柚 1个") != null);
        JsonArray goods = StubServer.db().getAsJsonArray("goods");
        JsonObject pomelo = null;
        for (int i = 0; i < goods.size(); i++) {
            // The pomelo is taken out of the db only after the list already shows it, so the row
            // exists but the next detail request cannot find it.
            if ("500008".equals(goods.get(i).getAsJsonObject().get("goodsId").getAsString())) pomelo = goods.remove(i).getAsJsonObject();
        }
        view(list.findContainingItemView(text(list, "红心柚 1个")), R.id.tv_add).performClick();   // its first detail load fails: the reason shows
        // The toast must carry the server's reason 商品不存在.
        await(() -> "商品不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Putting the goods back makes the second tap's detail load succeed, and that one must
        // open the options popup.
        goods.add(pomelo);
        view(list.findContainingItemView(text(list, "红心柚 1个")), R.id.tv_add).performClick();
        popup("剥好");
    }

    /** The shown popup's content, once it holds the text. */
    private static View popup(String text) throws InterruptedException {
        // One-slot array for the same reason as in the remark test: the lambda fills it and the
        // method returns it.
        View[] pop = new View[1];
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && named(pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text) != null);
        return pop[0];
    }

    @Test
    public void promotionListsSortPopupFillsThePageBelowTheSortBar() throws Exception {
        PromotionProductList p = promotionList();
        // Touched so the sort bar's real hit-testing opens the sort popup.
        touch(p.findViewById(R.id.mLayoutComprehensive));
        View pop = popup("销量");
        int[] bar = new int[2];
        p.findViewById(R.id.searchView).getLocationInWindow(bar);
        // The popup's root height must equal the window height below the sort bar. For example, a
        // decor height of 800 with the bar at y 100 and 50 high gives 650.
        assertEquals(p.getWindow().getDecorView().getHeight() - bar[1] - p.findViewById(R.id.searchView).getHeight(), pop.getRootView().getHeight());
        touch(named(pop, "销量"));   // a touch where 销量 shows chooses it
        // After 销量 is chosen, the sort bar itself shows 销量.
        assertNotNull(named(p.findViewById(R.id.searchView), "销量"));
    }

    @Test
    public void searchSortsBySales() throws Exception {
        SearchResultActivity a = search("奶");
        // 奶 is expected to match three goods.
        await(() -> rows(a) == 3);
        touch(a.findViewById(R.id.mLayoutComprehensive));
        touch(named(popup("销量"), "销量"));
        // Index 1 is the second row, checked with at(), which scrolls and idles before looking.
        await(() -> at(a, 1, "原味酸奶 200g"));   // sold 2, after 鲜牛奶's 4 and before 纯牛奶's none
    }

    @Test
    public void aNewSearchShowsTheSortBarOnComprehensiveAgain() throws Exception {
        SearchResultActivity a = search("奶");
        await(() -> rows(a) == 3);
        touch(a.findViewById(R.id.mLayoutComprehensive));
        touch(named(popup("销量"), "销量"));
        await(() -> at(a, 1, "原味酸奶 200g"));
        android.widget.EditText key = a.findViewById(R.id.et_search);
        // The new key is submitted through the editor's search action, the same path as the
        // keyboard's search key.
        key.setText("园");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // 园 is expected to match five goods.
        await(() -> rows(a) == 5);
        // The sort label must be back at 综合 after a new search, even though 销量 was chosen for the
        // previous one.
        assertEquals("综合", String.valueOf(((TextView) a.findViewById(R.id.mTvComprehensive)).getText()));
    }

    @Test
    public void aBrandFiltersTheSearchAndResetUndoesIt() throws Exception {
        SearchResultActivity a = search("园");   // the brands 果园 and 南园
        await(() -> rows(a) == 5);
        touch(a.findViewById(R.id.mLayoutBrand));
        // The brand popup is looked up again for each touch, because the popup content may be
        // rebuilt between touches.
        touch(named(popup("南园"), "南园"));
        touch(named(popup("南园"), "确定"));
        // Choosing 南园 and 确定 narrows the five results to three. 重置 then brings back all five.
        await(() -> rows(a) == 3);
        touch(a.findViewById(R.id.mLayoutBrand));
        touch(named(popup("南园"), "重置"));
        await(() -> rows(a) == 5);
    }

    @Test
    public void promotionGoodsFilterTheSearch() throws Exception {
        SearchResultActivity a = search("奶");
        await(() -> rows(a) == 3);
        touch(a.findViewById(R.id.layoutScreening));
        touch(named(popup("促销商品"), "促销商品"));
        touch(named(popup("促销商品"), "确定"));
        // With 促销商品 chosen, two of the three 奶 goods remain, and 原味酸奶 is not among them.
        await(() -> rows(a) == 2 && !shows(a.findViewById(R.id.rvGoodsList), "原味酸奶"));
    }

    private static boolean first(Activity a, String name) {
        // Checks that the top row of the goods list shows name.
        return at(a, 0, name);
    }

    private static boolean at(Activity a, int i, String name) {
        RecyclerView list = a.findViewById(R.id.rvGoodsList);
        // Scrolls position i into view and idles so it is bound. The holder is null if the
        // position is still not laid out, and returning false then lets await retry.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h != null && shows(h.itemView, name);
    }

    @Test
    public void searchPagesAndSortsByPrice() throws Exception {
        JsonArray goods = StubServer.db().getAsJsonArray("goods");
        // Adds ten copies of the first goods with ids "600000" to "600009", names 苹果 0 to 苹果 9 and
        // prices "20" to "29". With the existing matches, 苹果 gives eleven results.
        for (int n = 0; n < 10; n++) {
            JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
            g.addProperty("goodsId", "60000" + n);
            g.addProperty("goodsName", "苹果 " + n);
            g.addProperty("price", String.valueOf(20 + n));
            goods.add(g);
        }
        SearchResultActivity a = search("苹果");
        // The first page holds ten of the eleven.
        await(() -> rows(a) == 10);
        RecyclerView list = a.findViewById(R.id.rvGoodsList);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        ((SmartRefreshLayout) a.findViewById(R.id.swipe_layout)).onNestedScroll(list, 0, 0, 0, 50);
        // The next page adds the eleventh row.
        await(() -> rows(a) == 11);
        a.findViewById(R.id.mLayoutPrice).performClick();
        // The first price tap is expected to put 红富士苹果 500g on top, and the second to put 苹果 9
        // first, the dearest of the copies at 29.
        await(() -> first(a, "红富士苹果 500g"));
        a.findViewById(R.id.mLayoutPrice).performClick();
        await(() -> first(a, "苹果 9"));
    }

    @Test
    public void searchSuggestsWordsAndKeepsHistory() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) s.findViewById(R.id.etSearch)).setText("牛奶");
        LinearLayout words = s.findViewById(R.id.llyEveryoneSearch);
        await(() -> words.getChildCount() == 2);
        // Tapping the first suggestion opens the result page. Recently searched words are then
        // expected to include 鲜牛奶 950ml on a new search page, which shows the word was kept.
        words.getChildAt(0).performClick();
        assertEquals(SearchResultActivity.class.getName(), next(s));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(true, shows(again.findViewById(R.id.swwvRecentlySearch), "鲜牛奶 950ml"));
    }

    @Test
    public void skipOpensHomeOnce() throws Exception {
        SplashActivity a = splash(R.id.tv_agree);
        View root = a.getWindow().getDecorView();
        await(() -> shows(root, "跳过"));
        text(root, "跳过").performClick();
        assertEquals(HomeActivity.class.getName(), next(a));
        // Five seconds of looper time pass with no further start, so skipping leaves only one home
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A splash whose privacy dialog the user agreed to; the user leaves it (back) through its controller. */
    private static ActivityController<SplashActivity> agreed() {
        // Same steps as splash(R.id.tv_agree), but the controller is returned so callers can drive
        // the splash's lifecycle afterwards.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        c.get().getSupportFragmentManager().findFragmentByTag("RisoPrivacyDialog").getView().findViewById(R.id.tv_agree).performClick();
        return c;
    }

    /** The splash left once it has sent for its welcome pictures, before their answer comes; then the answer comes. */
    private static SplashActivity leftBeforeTheWelcomeAnswer() throws Exception {
        ActivityController<SplashActivity> c = agreed();
        // Waits until the riso_sp preference isOpen reads true.
        await(() -> SharedPreferenceUtils.getBoolean("riso_sp", "isOpen", false));
        // Leaves the splash by pausing, stopping and destroying it through its controller.
        c.pause().stop().destroy();
        Dispatcher calls = OkHttpUtils.getDefaultInstance().getOkHttpClient().dispatcher();
        // Waits until OkHttp's dispatcher has no running calls and the main looper is idle, so the
        // welcome answer has come back to a splash that is already gone.
        await(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        // Any delayed jump the answer might schedule gets five seconds of looper time to fire
        // before the caller checks for starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return c.get();
    }

    @Test
    public void leavingBeforeAnAnswerWithoutPicturesOpensNothing() throws Exception {
        // The welcome picture list is set to an empty array, so the answer carries no pictures.
        StubServer.db().getAsJsonObject("appConfig").getAsJsonObject("app_welcome_images").add("app_welcome_images", new JsonArray());
        assertNull(shadowOf(leftBeforeTheWelcomeAnswer()).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheWelcomePictureOpensNothing() throws Exception {
        assertNull(shadowOf(leftBeforeTheWelcomeAnswer()).getNextStartedActivity());
    }

    @Test
    public void leavingWhileTheWelcomePictureShowsOpensNothing() throws Exception {
        ActivityController<SplashActivity> c = agreed();
        // Here the splash is left only after the welcome picture shows, as the 跳过 text proves.
        await(() -> shows(c.get().getWindow().getDecorView(), "跳过"));
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A destroyed splash must start nothing, even after five seconds of looper time.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void homeScanAsksForTheCameraOnTheDeclaredPermissionPage() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.homeScan).performClick();
        Intent ask = started(home);
        PackageManager pm = home.getPackageManager();
        // resolveActivity returns null when no activity in the manifest matches the intent, so
        // this proves the permission page is declared.
        assertNotNull(pm.resolveActivity(ask, 0));
        PermissionPage page = Robolectric.buildActivity(PermissionPage.class, ask).setup().get();
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        // Every permission the page asks for must also be requested in the app's own package info.
        assertTrue(Arrays.asList(pm.getPackageInfo(home.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(Arrays.asList(asked)));
        // Discards whatever the page started when it asked, so the only start checked afterwards
        // is the scan page opened from home.
        shadowOf(page).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so each asked
        // permission reads as granted. The request code 800 is passed as it stands.
        page.onRequestPermissionsResult(800, asked, new int[asked.length]);
        assertEquals(ScanBuyMainActivity.class.getName(), next(home));
    }

    @Test
    public void homeScanStaysHomeWhenTheCameraAskIsCancelled() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.homeScan).performClick();
        PermissionPage page = Robolectric.buildActivity(PermissionPage.class, started(home)).setup().get();
        shadowOf(page).getNextStartedActivity();
        // Empty arrays are what Android delivers when a permission request is cancelled. The page
        // must show the camera failure toast and start nothing from home.
        page.onRequestPermissionsResult(800, new String[0], new int[0]);
        await(() -> "获取相机权限失败，请前往设置中心设置。".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeScrollsThroughItsFloorsWithTheStoreActivities() throws Exception {
        RecyclerView list = home().findViewById(R.id.recyclerview);
        // The fine tea floor is waited for first, so the later floors have had their answers
        // before the store activities floor is looked for.
        await(() -> floor(list, FineTeaView.class) != null);
        StoreActivityView[] activities = new StoreActivityView[1];
        await(() -> (activities[0] = floor(list, StoreActivityView.class)) != null);
        // The floor must show the activity's time span and the store name as its place.
        await(() -> shows(activities[0], "活动时间：2024.06.01-2099.12.31") && shows(activities[0], "活动地址：城东店"));
    }

    @Test
    public void emptyHomeRetriesWithItsButton() throws Exception {
        RisoContext.getInstance().saveRisoPrivacy(true);
        // No default address is saved before this home opens, and the page is expected to show
        // 服务器繁忙.
        View root = open().getWindow().getDecorView();
        await(() -> shows(root, "服务器繁忙"));
        ReceiverInfoBean address = new ReceiverInfoBean();
        address.setProvinceName("上海市");
        address.setCityName("上海市");
        address.setDistrictName("东区");
        // This address also carries a street address, unlike the one home() saves.
        address.setAddress("东大街 1 号");
        RisoContext.getInstance().saveDefaultAddress(address);
        text(root, "重新加载").performClick();
        // Tapping 重新加载 after saving the address must load the home with 城东店.
        await(() -> shows(root, "城东店"));
    }

    private static boolean top(RecyclerView list) {
        // Always returns true, so it can sit inside an && chain purely for its side effect of
        // scrolling to the top and idling.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The list scrolled to its last row; that row's holder once laid out. */
    private static RecyclerView.ViewHolder end(RecyclerView list) {
        // Scrolls to the last adapter position and idles so it is bound. The returned holder is
        // null while that row is not laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
    }

    /** The categories tab's goods list, once it shows the first category's goods. */
    private static RecyclerView categoryGoods() throws InterruptedException {
        HomeActivity home = home();
        home.findViewById(R.id.lly_supermarket).performClick();
        RecyclerView[] goods = new RecyclerView[1];
        // Waits for the goods list to exist, get an adapter and show the first category's first
        // goods. Each round scrolls it back to the top, because the check looks only at bound
        // rows.
        await(() -> (goods[0] = (RecyclerView) view(home.getWindow().getDecorView(), R.id.type_goods_list)) != null
                && goods[0].getAdapter() != null && top(goods[0]) && shows(goods[0], "红富士苹果 500g"));
        return goods[0];
    }

    @Test
    public void categoryListShowsUnitsAndItsEnd() throws Exception {
        RecyclerView goods = categoryGoods();
        // Unit text such as /袋 must show, and the last row must be the list's footer containing
        // 加载.
        await(() -> shows(goods, "/袋") && end(goods) != null && shows(end(goods).itemView, "加载"));
    }

    @Test
    public void categoryPlusAddsTheGoodsToTheCart() throws Exception {
        RecyclerView goods = categoryGoods();
        // Clicks img_add in the row of 红富士苹果 500g.
        view(goods.findContainingItemView(text(goods, "红富士苹果 500g")), R.id.img_add).performClick();
        // The db's carts must then mention goods 500001.
        await(() -> StubServer.db().has("carts") && StubServer.db().get("carts").toString().contains("\"500001\""));
    }

    @Test
    public void aCategoryPageEndingWhereASecondLevelEndsLoadsTheNextOne() throws Exception {
        JsonArray all = StubServer.db().getAsJsonArray("goods");
        for (int i = 0; i < 8; i++) {   // the first second level fills the first page of ten
            // deepCopy keeps every field of the first goods except the new id, so the eight copies
            // share its category.
            JsonObject g = all.get(0).getAsJsonObject().deepCopy();
            g.addProperty("goodsId", "59000" + i);
            all.add(g);
        }
        RecyclerView goods = categoryGoods();
        RecyclerView.ViewHolder[] last = new RecyclerView.ViewHolder[1];
        // Waits until the footer reads 全部加载完, meaning no page remains.
        await(() -> (last[0] = end(goods)) != null && shows(last[0].itemView, "全部加载完"));
        assertEquals(14, goods.getAdapter().getItemCount());   // 13 goods and the end
    }

    @Test
    public void theCategoryPresenterLoadsTheGoodsDetail() throws Exception {
        com.prinotix.riso.common.bean.GoodsSkuDetailBean[] got = new com.prinotix.riso.common.bean.GoodsSkuDetailBean[1];
        // Drives TypePresenter directly through an anonymous view. Only showSkuDetail records a
        // result, and showError fails the test with the presenter's message.
        new com.ixrarex.riso.business.type.presenter.TypePresenter(new com.ixrarex.riso.business.type.presenter.ITypeView() {
            public void showCategories(ArrayList<com.ixrarex.riso.business.type.entity.CategoryEntity> e) { }
            public void showSearchProducts(com.ixrarex.riso.business.type.entity.SearchProductEntity e) { }
            public void showSkuDetail(com.prinotix.riso.common.bean.GoodsSkuDetailBean e) { got[0] = e; }
            public void showError(String msg) { fail(msg); }
        }).loadProductDetail("500008");
        // The detail arrives asynchronously, so the result slot is polled.
        await(() -> got[0] != null);
        // For goods 500008 the short name must be 红心柚 1个.
        assertEquals("红心柚 1个", got[0].getProductShortName());
    }

    @Test
    public void aCategoryLinkWhereTheStoreHasNoCategoriesEndsItsLoading() throws Exception {
        HomeActivity home = home();
        // Set after the home has loaded, so only the category link's lookup sees the empty list.
        StubServer.db().add("categories", new JsonArray());   // the store sells no category
        // onNewIntent is reached by reflection because it is not public on HomeActivity. Invoking
        // it directly stands in for the link arriving while the home is already open.
        Method link = HomeActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        link.setAccessible(true);
        link.invoke(home, new Intent().putExtra("jsonBody", "{\"jumpTo\":\"type\",\"categoryId\":\"10\"}"));
        // The loading indicator must be up right after the link, and it must go away once the
        // empty answer arrives rather than staying forever.
        assertNotNull(home.getLoading());
        await(() -> home.getLoading() == null);
    }

    /** The shown views of the class under v. */
    private static <T extends View> List<T> all(View v, Class<T> c, List<T> out) {
        // Collects every shown match in pre-order into out and returns that same list, so callers
        // pass a new empty list for each search.
        if (c.isInstance(v) && v.isShown()) out.add(c.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    @Test
    public void homeFloorsGiveTheirPicturesRoom() throws Exception {
        RecyclerView list = home().findViewById(R.id.recyclerview);
        // Waits for the fine tea floor, so most floors have answered before quiescing.
        await(() -> floor(list, FineTeaView.class) != null);
        com.ixrarex.riso.mine.MineJobsTest.quiesceRequests();   // the home's later answers bind its floors again
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // The holder at i is assumed laid out after the scroll and idle. Every picture in it
            // must be larger than 1 px in both dimensions; the assertion message names the failing
            // floor index.
            for (SimpleDraweeView pic : all(list.findViewHolderForAdapterPosition(i).itemView, SimpleDraweeView.class, new ArrayList<>())) {
                assertTrue("floor " + i, pic.getWidth() > 1 && pic.getHeight() > 1);
            }
        }
    }

    @Test
    public void homePicturesComeFromTheServer() throws Exception {
        RecyclerView list = home().findViewById(R.id.recyclerview);
        // The first goods' pic field gives the address the home is expected to show.
        Uri pic = Uri.parse(StubServer.db().getAsJsonArray("goods").get(0).getAsJsonObject().get("pic").getAsString());
        await(() -> {
            // the window shows the first picture (Robolectric's legacy graphics leaves it hidden); a floor
            // that the home's later answers bind again gets a new one
            SimpleDraweeView first = find(list, SimpleDraweeView.class);
            if (first == null) return false;   // the floors aren't bound yet
            first.onVisibilityAggregated(true);
            // Passes only once Fresco's pipeline holds that picture decoded in its bitmap memory
            // cache.
            return Fresco.getImagePipeline().isInBitmapMemoryCache(pic);
        });
    }

    @Test
    public void homeInfoListShowsItsThreeRows() throws Exception {
        // A plain Activity is enough to host the adapter; no app screen is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextView[] rows = new TextView[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = new TextView(host);
            rows[i].setText("row " + i);
        }
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        // The three text views are handed to HomeInfoAdapter in order, and each must come out as a
        // shown row.
        list.setAdapter(new com.ixrarex.riso.shell.adapter.HomeInfoAdapter(host, rows[0], rows[1], rows[2]));
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list, "row 0") && shows(list, "row 1") && shows(list, "row 2"));
    }

    @Test
    public void agreeingInAPrivacyDialogTheSystemRecreatedLeadsToHome() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the splash and builds a new one while the privacy dialog is up.
        c.recreate();   // a rotation while the dialog shows
        shadowOf(Looper.getMainLooper()).idle();
        // The restored dialog is taken as the first fragment of the new splash's manager, and its
        // agree button must still lead to home.
        c.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_agree).performClick();
        assertEquals(HomeActivity.class.getName(), next(c.get()));
    }

    @Test
    public void theStartupStepsOfASplashAlreadyCollectedDoNothing() throws Exception {
        // The nested step classes are loaded by name. Their constructors take the outer
        // SplashActivity as the first parameter, and InitFunction also takes a boolean.
        Constructor<?> init = Class.forName(SplashActivity.class.getName() + "$InitFunction").getDeclaredConstructor(SplashActivity.class, boolean.class);
        Constructor<?> main = Class.forName(SplashActivity.class.getName() + "$MainFunction").getDeclaredConstructor(SplashActivity.class);
        init.setAccessible(true);
        main.setAccessible(true);
        // a collected splash: the steps' weak reference gives null
        ((kotlin.jvm.functions.Function0<?>) init.newInstance(null, true)).invoke();
        ((kotlin.jvm.functions.Function0<?>) main.newInstance((Object) null)).invoke();
    }

    @Test
    public void aTappedTextLinkReachesItsListener() throws Exception {
        com.ixrarex.riso.shell.view.CustomClickUrlSpan span = new com.ixrarex.riso.shell.view.CustomClickUrlSpan();
        View[] tapped = new View[1];
        // The listener stores the view it receives, so the check below can compare it.
        span.setListener(v -> tapped[0] = v);
        TextView link = new TextView(RuntimeEnvironment.getApplication());
        span.onClick(link);
        // The listener must receive the very same view the span was clicked on, so this compares
        // identity with ==, not equality.
        assertTrue(tapped[0] == link);
    }
}
