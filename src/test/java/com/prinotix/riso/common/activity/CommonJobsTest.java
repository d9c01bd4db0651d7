/*
 * Robolectric tests for the common module's screens, driven through their real views and intents
 * against StubServer. They cover SMS-code login with the cart sync that follows, the login
 * component called through CC, registration and password reset, the web page and its bridge, store
 * and street pickers fed with set locations, photo picking from the media store, and image
 * preview. Further short checks exercise widgets, dialogs, the memory cache and the spec popup
 * directly. Before each test the server data is reset and RisoContext's member info is cleared, so
 * every test starts signed out. Waits go through await, which idles the main looper while polling.
 * Tests that set the riso.location property clear it in a finally block so later tests start
 * without it.
 */
package com.prinotix.riso.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import com.bl.riso.bljsbridge.BridgeWebView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrarex.bailianmobile.component.sm_captcha.SmCaptchaDialog;
import com.ixrarex.riso.comment.activity.CommentActivity;
import com.prinotix.riso.addrmanager.activity.AddrManagerUpdateActivity;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.utils.DeviceUtils;

import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CommonPart;
import stubserver.StubServer;

/** Common's jobs on their screens, through the app, against the stand-in server: logins (with the cart sync), registration and password reset, web page, store choice (saved receivers, history), photos from the album, image preview. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {
    /**
     * The mobile number the SMS login signs in with. The login test reads the member it creates as
     * the second entry of the server's members list.
     */
    private static final String PHONE = "13900139000";

    @BeforeClass
    public static void server() {
        // Once per class, the address StubServer.start returns is stored in the riso.server system
        // property; the web page tests build their URLs from it.
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void fresh() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        // Reset first, then clearUserInfo, so no token or member id from an earlier test reaches
        // this one's requests.
        StubServer.reset();
        RisoContext.getInstance().clearUserInfo();
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /** Lets late answers land and be handled, so none is left queued for the next test. */
    @After
    public void drain() throws InterruptedException {
        // Eight idles with 200 ms sleeps give background answers about 1.6 s to land before the
        // next test starts.
        for (int i = 0; i < 8; i++, Thread.sleep(200)) shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms for up to 10 s and idles the main looper between checks. The failure
     * message quotes the newest toast, which usually names the server's refusal.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Resolves a string resource through the application, so assertions compare against the same
     * text the screens show.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void loginBySmsCodeRefusesEmptyAndWrongCodes() throws Exception {
        LoginActivity main = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click handlers are called with a null view, so they must not use their argument.
        main.btnLoginClick(null);
        assertEquals(CheckPhoneNumberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The phone screen is built fresh without the started intent, since it needs no extras.
        CheckPhoneNumberActivity phone = Robolectric.buildActivity(CheckPhoneNumberActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone_num)).setText(PHONE);
        phone.btnNextClick(null);
        Intent intent = shadowOf(phone).getNextStartedActivity();
        CheckSmsCodeActivity screen = Robolectric.buildActivity(CheckSmsCodeActivity.class, intent).setup().get();
        // a passed captcha sends the code, which the member reads on the phone
        Dialog captcha = passCaptcha();
        // CommonPart records the last code sent per mobile. Waiting for the dialog to close as
        // well keeps the later taps off a screen still under it.
        await(() -> CommonPart.lastSms(PHONE) != null && !captcha.isShowing());
        String code = CommonPart.lastSms(PHONE);
        EditText input = screen.findViewById(R.id.et_sms_code);

        input.setText("");
        screen.btnNextClick(null);
        // The empty-code check needs no network answer, so the toast is read at once rather than
        // awaited.
        assertEquals(text(R.string.prompt_smscode_invalid), ShadowToast.getTextOfLatestToast());

        // A code guaranteed to differ from the one sent: 000000, or 111111 when the sent code is
        // itself 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        screen.btnNextClick(null);
        await(() -> ShadowToast.showedToast(text(R.string.login_fail)));
        // A failed login must save no token; RisoContext reports the empty string when none is
        // stored.
        assertEquals("", RisoContext.getInstance().getMemberToken());

        // what the device put in the cart before signing in
        String device = "device:" + DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
        // Two of goods 500001 under the device's key, seeded only after the failed attempt so that
        // the successful login below is what finds them.
        StubServer.db().add("carts", new Gson().fromJson("{\"" + device + "\":[{\"cartItemId\":\"C9\",\"goodsId\":\"500001\","
                + "\"quantity\":2,\"isSelect\":\"1\",\"remarkAttributeIds\":\"\"}]}", JsonObject.class));
        input.setText(code);
        screen.btnNextClick(null);
        // The member id is saved after the token and off the main thread, so polling the id
        // ensures both are stored.
        await(() -> !RisoContext.getInstance().getMemberId().isEmpty());   // saved after the token, off the main thread
        // Index 0 is a member the server starts with; index 1 is the one this login created for
        // PHONE.
        JsonObject member = StubServer.db().getAsJsonArray("members").get(1).getAsJsonObject();
        assertEquals(PHONE, member.get("mobile").getAsString());
        assertEquals(member.get("memberId").getAsString(), RisoContext.getInstance().getMemberId());
        // the cart sync that follows the login joins the device's cart to the member's
        JsonObject carts = StubServer.db().getAsJsonObject("carts");
        // The sync may land after the login's own answer, so the member's cart key is awaited.
        // After the sync the device's quantity 2 must sit under the member and the device key must
        // be gone.
        await(() -> carts.has(RisoContext.getInstance().getMemberId()));
        assertEquals(2, carts.getAsJsonArray(RisoContext.getInstance().getMemberId()).get(0).getAsJsonObject().get("quantity").getAsInt());
        assertFalse(carts.has(device));
    }

    /** Waits for the Shumei captcha and taps its one control; the dialog. */
    public static Dialog passCaptcha() throws InterruptedException {
        // A one-element array lets the lambda hand out the dialog it found. reduce((a, b) -> b)
        // keeps the last showing captcha in the shown list, which is the newest one.
        Dialog[] shown = new Dialog[1];   // the newest captcha (a home's popup may come after it)
        await(() -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof SmCaptchaDialog && x.isShowing())
                .reduce((a, b) -> b).orElse(null)) != null);
        Dialog d = shown[0];
        ((ViewGroup) d.findViewById(com.bl.captcha.R.id.mCaptchaView)).getChildAt(0).performClick();
        return d;
    }

    @Test
    public void theLoginComponentOpensLoginAndAnswersFromTheSession() throws Exception {
        // Checks the session is empty before the call, so the later isLoggedIn reflects the token
        // saved in this test.
        assertFalse(UserInfoUtil.isLoggedIn());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult[] result = new CCResult[1];
        // as the scanner's pay code asks for a login
        CC.obtainBuilder("LoginComponent").setContext(host).setActionName("actionLoginForResult").build().callAsyncOnMainThread((cc, r) -> result[0] = r);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can take it
        // once it exists.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The token and member id are saved before the login screen is destroyed. The component
        // answers when that screen goes, so it reads a signed-in session.
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        Robolectric.buildActivity(LoginActivity.class, toLogin).setup().destroy();
        await(() -> result[0] != null);
        assertTrue(result[0].isSuccess());
        assertTrue(UserInfoUtil.isLoggedIn());
        assertEquals("t80001", UserInfoUtil.getMemberToken());
    }

    @Test
    public void theLoginComponentWaitsWhileTheLoginPageIsRotated() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult[] result = new CCResult[1];
        CC.obtainBuilder("LoginComponent").setContext(host).setActionName("actionLoginForResult").build().callAsyncOnMainThread((cc, r) -> result[0] = r);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the login screen as a rotation would. The assertNull
        // after idling shows that this destroy does not end the component's call.
        login.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result[0]);
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        // Only this final destroy, with the session saved just above, yields the successful
        // result.
        login.destroy();
        await(() -> result[0] != null);
        assertTrue(result[0].isSuccess());
    }

    @Test
    public void theDoneKeyGoesOnOnlyWithTheAgreementChecked() throws Exception {
        CheckPhoneNumberActivity phone = Robolectric.buildActivity(CheckPhoneNumberActivity.class).setup().get();
        EditText input = phone.findViewById(R.id.et_phone_num);
        input.setText(PHONE);
        // The done action is ignored while cb_protocol is unchecked, so no screen is started.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(shadowOf(phone).getNextStartedActivity());
        ((CheckBox) phone.findViewById(R.id.cb_protocol)).setChecked(true);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The same action after checking the agreement starts the SMS-code screen.
        assertEquals(CheckSmsCodeActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetThenPasswordLoginWorks() throws Exception {
        String mobile = "13800138000";
        // From forget, the code is sent when the screen opens, with no captcha, so the test only
        // waits for the SMS.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckSmsCodeActivity.class)
                .putExtra("jsonBody", "{\"phoneNo\":\"" + mobile + "\",\"from\":\"forget\"}");
        CheckSmsCodeActivity check = Robolectric.buildActivity(CheckSmsCodeActivity.class, intent).setup().get();
        await(() -> CommonPart.lastSms(mobile) != null);
        ((EditText) check.findViewById(R.id.et_sms_code)).setText(CommonPart.lastSms(mobile));
        check.btnNextClick(null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(SetLoginPwdActivity.class.getName(), next.getComponent().getClassName());
        SetLoginPwdActivity set = Robolectric.buildActivity(SetLoginPwdActivity.class, next).setup().get();
        ((EditText) set.findViewById(R.id.et_pwd)).setText("abc12345");
        set.btnNextClick(null);
        // Success shows up only as a toast, so its text is what is awaited.
        await(() -> ShadowToast.showedToast("重置成功"));

        LoginByAccountActivity login = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12399");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> ShadowToast.showedToast("账号或密码错误"));
        assertEquals("", RisoContext.getInstance().getMemberToken());
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // This mobile belongs to seeded member 80001, so the right new password signs in as that
        // member.
        await(() -> "80001".equals(RisoContext.getInstance().getMemberId()));
    }

    @Test
    public void theCodeScreenIsFreeOnceTheCodeIsTakenOnToSetAPassword() throws Exception {
        // A code typed on the forget path is carried on to SetLoginPwdActivity; the test does not
        // wait for any server answer before moving on.
        ActivityController<CheckSmsCodeActivity> screen = Robolectric.buildActivity(CheckSmsCodeActivity.class,
                new Intent().putExtra("jsonBody", "{\"phoneNo\":\"13800138000\",\"from\":\"forget\"}")).setup();
        ((EditText) screen.get().findViewById(R.id.et_sms_code)).setText("123456");
        screen.get().btnNextClick(null);
        assertEquals(SetLoginPwdActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        // Replays the lifecycle of coming back from the password page. The loading dialog must be
        // absent or hidden afterwards, or the screen would stay blocked.
        screen.pause().stop().restart().start().resume();   // the user comes back from the password page
        assertTrue(screen.get().getLoading() == null || !screen.get().getLoading().isShowing());
    }

    @Test
    public void newMemberSetsAPasswordThenLogsInByAccount() throws Exception {
        String mobile = "13700137000";
        LoginActivity main = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each step builds the next screen from the intent its predecessor started, as a user
        // moving through them would.
        main.btnLoginByAccountClick(null);
        LoginByAccountActivity login = Robolectric.buildActivity(LoginByAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.register).performClick();
        CheckPhoneNumberActivity phone = Robolectric.buildActivity(CheckPhoneNumberActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone_num)).setText(mobile);
        phone.btnNextClick(null);
        CheckSmsCodeActivity check = Robolectric.buildActivity(CheckSmsCodeActivity.class, shadowOf(phone).getNextStartedActivity()).setup().get();
        await(() -> CommonPart.lastSms(mobile) != null);
        ((EditText) check.findViewById(R.id.et_sms_code)).setText(CommonPart.lastSms(mobile));
        check.btnNextClick(null);
        SetLoginPwdActivity set = Robolectric.buildActivity(SetLoginPwdActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
        ((EditText) set.findViewById(R.id.et_pwd)).setText("abc12345");
        set.btnNextClick(null);
        await(() -> ShadowToast.showedToast("注册成功"));
        // The registration created the second members entry, whose id the account login below must
        // end with.
        String id = StubServer.db().getAsJsonArray("members").get(1).getAsJsonObject().get("memberId").getAsString();
        // Clears the session the registration left, so the account login must sign in by itself.
        RisoContext.getInstance().clearUserInfo();

        ((EditText) login.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> id.equals(RisoContext.getInstance().getMemberId()));
        // the cart sync that follows the login leads back to the main page
        await(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Two photos that the camera put in the device's media store; their files' paths. */
    private static Set<String> photos() throws Exception {
        // Each photo is a 4×4 PNG inserted under DCIM/Camera. Its DATA column is read back as the
        // path the picker later returns.
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            ContentValues v = new ContentValues();
            v.put(Images.Media.DISPLAY_NAME, "IMG_" + i + ".png");
            v.put(Images.Media.MIME_TYPE, "image/png");
            v.put(Images.Media.RELATIVE_PATH, "DCIM/Camera");
            Uri uri = media.insert(Images.Media.EXTERNAL_CONTENT_URI, v);
            try (OutputStream out = media.openOutputStream(uri)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Querying the inserted uri yields one row; moveToFirst positions the cursor on it
            // before reading.
            try (Cursor c = media.query(uri, new String[]{Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                paths.add(c.getString(0));
            }
        }
        return paths;
    }

    /** Row i of a list, laid out as on a phone screen. */
    private static View row(Activity screen, int list, int i) {
        // Measuring and laying out at a phone size of 1080×1920 creates the child views. Child i
        // is adapter position i only while the list is unscrolled, which a fresh screen is.
        RecyclerView rv = screen.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    @Test
    public void commentTakesPhotosPickedFromTheAlbum() throws Exception {
        Set<String> paths = photos();
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("jsonBody", "{\"productSkuId\":\"500002\",\"productSpuId\":\"500002\"}")).setup().get();
        // The camera cell of the comment's picture row opens a popup window; its photos entry
        // starts the album for a result.
        row(comment, R.id.recyclerView, 0).findViewById(R.id.camera).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photos).performClick();
        Intent toAlbum = shadowOf(comment).getNextStartedActivityForResult().intent;
        PhotosAlbumActivity album = Robolectric.buildActivity(PhotosAlbumActivity.class, toAlbum).setup().get();
        // The first album row opens that album's photo grid, again for a result.
        row(album, R.id.recycler, 0).findViewById(R.id.root_layout).performClick();
        Intent toPhotos = shadowOf(album).getNextStartedActivityForResult().intent;
        PhotosActivity grid = Robolectric.buildActivity(PhotosActivity.class, toPhotos).setup().get();
        // one photo is taken from its full-size preview, the other ticked in the grid
        row(grid, R.id.recycler, 1).findViewById(R.id.simple_view).performClick();
        Intent toPreview = shadowOf(grid).getNextStartedActivityForResult().intent;
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.btn_positive).performClick();
        // Results between these separately built screens are passed on by hand with receiveResult,
        // the preview's result into the grid, then the grid's into the album, then the album's
        // into the comment screen.
        shadowOf(grid).receiveResult(toPreview, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        row(grid, R.id.recycler, 0).findViewById(R.id.select).performClick();
        // tv_right confirms the two choices and must finish the grid.
        grid.findViewById(R.id.tv_right).performClick();
        assertTrue(grid.isFinishing());
        shadowOf(album).receiveResult(toPhotos, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        // The album must hand on exactly the two media-store paths. Comparing as sets ignores
        // their order.
        assertEquals(paths, new HashSet<>(shadowOf(album).getResultIntent().getStringArrayListExtra(PhotosActivity.extraPhotosUrls)));
        shadowOf(comment).receiveResult(toAlbum, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // After the two photos come back, the comment's tip text must contain 3.
        assertTrue(((TextView) comment.findViewById(R.id.camera_tips)).getText().toString().contains("3"));
    }

    @Test
    public void albumTakesNoMoreThanFivePhotosWithThoseChosenBefore() throws Exception {
        photos();
        // Its existence is what matters here: the album opens with this screen as its context.
        Robolectric.buildActivity(LoginActivity.class).setup();   // the album opens from a screen the user is on (its context)
        PhotosAlbumActivity album = Robolectric.buildActivity(PhotosAlbumActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhotosAlbumActivity.class)
                .putExtra("jsonBody", "{\"maxCount\":4}")).setup().get();
        row(album, R.id.recycler, 0).findViewById(R.id.root_layout).performClick();
        PhotosActivity grid = Robolectric.buildActivity(PhotosActivity.class, shadowOf(album).getNextStartedActivityForResult().intent).setup().get();
        // Confirming with nothing selected shows a toast and keeps the grid open.
        grid.findViewById(R.id.tv_right).performClick();
        assertEquals("请至少选择一张照片！", ShadowToast.getTextOfLatestToast());
        row(grid, R.id.recycler, 0).findViewById(R.id.select).performClick();
        row(grid, R.id.recycler, 1).findViewById(R.id.select).performClick();
        // With two selected under this limit, confirming is refused by a toast and the grid stays
        // open, as the assertFalse checks.
        grid.findViewById(R.id.tv_right).performClick();
        assertEquals("最多还能选择1张照片", ShadowToast.getTextOfLatestToast());
        assertFalse(grid.isFinishing());
    }

    @Test
    public void webPageLoadsAndItsBridgeCallReachesTheScreen() throws Exception {
        String page = System.getProperty("riso.server") + "/h5/member-day.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RisoWebActvity.class)
                .putExtra("jsonBody", "{\"url\":\"" + page + "\"}");
        RisoWebActvity screen = Robolectric.buildActivity(RisoWebActvity.class, intent).setup().get();
        BridgeWebView web = screen.findViewById(R.id.web_view);
        // The screen appends a storeId query to the page it loads, so only the prefix is compared.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page + "?storeId="));
        // the page's bridge call, as its script sends it through the web view
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "blbridge://api?callbackIdentifier=1"
                + "&data={\"title\":\"会员日\"}&apiName=setToolBarTitle&methodName=RisoWebActivity#setToolBarTitle");
        // The title is set asynchronously, so the title_text view is polled.
        await(() -> "会员日".contentEquals(((TextView) screen.findViewById(R.id.title_text)).getText()));
    }

    @Test
    public void aBridgeCallWithoutDataIsAnswered() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RisoWebActvity.class)
                .putExtra("jsonBody", "{\"url\":\"" + System.getProperty("riso.server") + "/h5/member-day.html\"}");
        BridgeWebView web = Robolectric.buildActivity(RisoWebActvity.class, intent).setup().get().findViewById(R.id.web_view);
        // The URL has no data parameter. The call must still be answered, with a javascript
        // callback loaded back into the web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "blbridge://api?callbackIdentifier=2&apiName=fetchLoginInfo&methodName=NativeEnv#fetchLoginInfo");
        // idleFor also runs callbacks posted up to 200 ms ahead, which a plain idle would leave
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:CTJSBridge.CallBack("));
    }

    @Test
    public void choosingAReceiverAddressSetsTheStore() throws Exception {
        // Seeds the session for token t80001 and one saved receiver address for member 80001 with
        // coordinates, so the screen's address request returns that row.
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        JsonObject address = new JsonObject();
        for (String[] f : new String[][]{{"receiverName", "张三"}, {"receiverMphone", PHONE}, {"addrAlias", "家"},
                {"address", "东大街 2 号"}, {"addressSplit", ""}, {"provinceName", "上海"}, {"cityName", "上海市"},
                {"districtName", "黄浦区"}, {"latitude", "31.2310"}, {"longitude", "121.4740"}}) {
            address.addProperty(f[0], f[1]);
        }
        JsonObject addresses = new JsonObject();
        addresses.add("80001", new JsonArray());
        addresses.getAsJsonArray("80001").add(address);
        StubServer.db().add("addresses", addresses);
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");

        SelectAddrActivity screen = Robolectric.buildActivity(SelectAddrActivity.class).setup().get();
        LinearLayout receivers = screen.findViewById(R.id.layout_receiver_list);
        // The receiver rows are added once the address request answers.
        await(() -> receivers.getChildCount() > 0);
        assertFalse(screen.isFinishing());
        receivers.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // Choosing the receiver sets the store and finishes the picker, so isFinishing is awaited
        // before the store is read.
        await(screen::isFinishing);
        // The store found for the receiver's coordinates is 1001, and a non-empty name must come
        // with it.
        assertEquals("1001", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        assertTrue(RisoContext.getInstance().getStoreInfo().getStoreName().length() > 0);
    }

    @Test
    public void anAddressFromTheHistoryChoosesItsStore() throws Exception {
        SelectAddrActivity screen = pickerWithTheCurrentLocationInItsHistory();
        View search = screen.findViewById(R.id.et_search);
        // Taking focus away and giving it back makes the search field show its history list.
        search.clearFocus();
        search.requestFocus();
        ListView history = screen.findViewById(R.id.lv_search_result);
        // Two rows: the current location stored by the setup, plus the clear-history row.
        assertEquals(2, history.getAdapter().getCount());   // the entry and the clear-history row
        // performItemClick gets a freshly built row for position 0, which is enough for the item
        // listener.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        await(screen::isFinishing);
        assertEquals("1001", RisoContext.getInstance().getStoreInfo().getPkStoreId());
    }

    @Test
    public void theSearchFocusedAgainKeepsOneClearHistoryRow() throws Exception {
        SelectAddrActivity screen = pickerWithTheCurrentLocationInItsHistory();
        View search = screen.findViewById(R.id.et_search);
        // Refocusing twice must not add a second clear-history row; the count stays at two.
        for (int i = 0; i < 2; i++) {
            search.clearFocus();
            search.requestFocus();
        }
        ListView history = screen.findViewById(R.id.lv_search_result);
        assertEquals(2, history.getAdapter().getCount());   // the entry and one clear-history row
    }

    /** The address editor's picker takes the current location, which goes into the store picker's history. */
    private static SelectAddrActivity pickerWithTheCurrentLocationInItsHistory() throws Exception {
        // Clears saved stores and address first, so the history holds only the entry added here.
        RisoContext.getInstance().clearStoresAndAddress();
        // Location permission and a last known GPS fix at 31.2310, 121.4740 let the street picker
        // locate the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2310);
        here.setLongitude(121.4740);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        SelectAddrOtherActivity other = Robolectric.buildActivity(SelectAddrOtherActivity.class).setup().get();
        TextView current = other.findViewById(R.id.tv_current_address);
        // Waits until the current-address text is no longer the failure text, meaning a location
        // was resolved.
        await(() -> !"定位失败，请刷新重试".contentEquals(current.getText()));
        other.findViewById(R.id.layout_current_location).performClick();
        // Picking the current location must finish the picker; the store picker built next reads
        // its history.
        assertTrue(other.isFinishing());
        return Robolectric.buildActivity(SelectAddrActivity.class).setup().get();
    }

    @Test
    public void theCurrentLocationPickedForANewAddressIsItsStreet() throws Exception {
        // Six comma-separated parts: latitude, longitude, then four place names. The expected
        // street text is the fifth and sixth parts joined.
        System.setProperty("riso.location", "31.2304,121.4737,上海市,上海市,东区,东大街");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            AddrManagerUpdateActivity edit = Robolectric.buildActivity(AddrManagerUpdateActivity.class, new Intent()
                    .putExtra("jsonBody", "{\"type\":\"add\",\"tag\":\"mine\"}")).setup().get();
            edit.findViewById(R.id.tv_street).performClick();
            SelectAddrOtherActivity other = Robolectric.buildActivity(SelectAddrOtherActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
            // tv_relocate asks for the location again, now from the riso.location value set above.
            other.findViewById(R.id.tv_relocate).performClick();
            await(() -> "东区东大街".contentEquals(((TextView) other.findViewById(R.id.tv_current_address)).getText()));
            other.findViewById(R.id.layout_current_location).performClick();
            // The address editor receives the joined district and street as its street text.
            assertEquals("东区东大街", ((TextView) edit.findViewById(R.id.tv_street)).getText().toString());
        } finally {
            // Cleared in finally, so a failing assertion cannot leave the location set for later
            // tests.
            System.clearProperty("riso.location");
        }
    }

    /** The address editor's street picker, opened as a user adds an address, at the seed's east street. */
    private static SelectAddrOtherActivity streetPicker(AddrManagerUpdateActivity edit) {
        // Permissions are granted before the click, so the picker can locate the device once it
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        edit.findViewById(R.id.tv_street).performClick();
        return Robolectric.buildActivity(SelectAddrOtherActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
    }

    private static AddrManagerUpdateActivity newAddress() {
        // Opens the editor for adding a member's address, as the jsonBody type and tag say.
        return Robolectric.buildActivity(AddrManagerUpdateActivity.class, new Intent().putExtra("jsonBody", "{\"type\":\"add\",\"tag\":\"mine\"}")).setup().get();
    }

    @Test
    public void aTypedStreetIsFoundAndChosenAndAnUnknownWordFindsNothing() throws Exception {
        AddrManagerUpdateActivity edit = newAddress();
        SelectAddrOtherActivity other = streetPicker(edit);
        EditText search = other.findViewById(R.id.et_search);
        ListView found = other.findViewById(R.id.lv_search_result);
        search.setText("西大街");
        // A search answers asynchronously, so each count is awaited.
        await(() -> found.getAdapter().getCount() == 2);   // the street and the store on it
        search.setText("北大街");
        // A word with no match must empty the list and show empty_view.
        await(() -> found.getAdapter().getCount() == 0 && other.findViewById(R.id.empty_view).isShown());
        // Searching the known word again checks the list refills after an empty answer.
        search.setText("西大街");
        await(() -> found.getAdapter().getCount() == 2);
        // Choosing the first result, the street itself, finishes the picker and sets the editor's
        // street.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertTrue(other.isFinishing());
        assertEquals("西大街", ((TextView) edit.findViewById(R.id.tv_street)).getText().toString());
    }

    @Test
    public void nearbyPlacesAreListedNearestFirst() throws Exception {
        System.setProperty("riso.location", "31.2304,121.4737,上海市,上海市,东区,东大街");
        try {
            AddrManagerUpdateActivity edit = newAddress();
            SelectAddrOtherActivity other = streetPicker(edit);
            other.findViewById(R.id.tv_relocate).performClick();
            LinearLayout nearby = other.findViewById(R.id.ll_nearby_address_list);
            // Four nearby places once the relocate answer arrives; the first child is the nearest.
            await(() -> nearby.getChildCount() == 4);
            assertEquals("城东店", ((TextView) nearby.getChildAt(0)).getText().toString());
            // The third child is tapped; its text becomes the editor's street.
            nearby.getChildAt(2).performClick();
            assertEquals("城西店", ((TextView) edit.findViewById(R.id.tv_street)).getText().toString());
        } finally {
            System.clearProperty("riso.location");
        }
    }

    @Test
    public void theStorePickerLocatesTheDeviceWithOnlyTheLocationAllowed() throws Exception {
        // A second location, used to check the store picker shows the street from riso.location
        // after permission is granted.
        System.setProperty("riso.location", "31.1700,121.4500,上海市,上海市,南区,南大街");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            SelectAddrActivity screen = Robolectric.buildActivity(SelectAddrActivity.class).setup().get();
            await(() -> "南大街".contentEquals(((TextView) screen.findViewById(R.id.tv_current_address)).getText()));
        } finally {
            System.clearProperty("riso.location");
        }
    }

    @Test
    public void aGatewayRefusalWithoutAResultCodeReachesTheFailureHandler() {
        // A refusal body with errorCode and errorMsg but no result code, as the request task
        // rejects it.
        String refusal = "{\"errorCode\":\"BL10001\",\"errorMsg\":\"系统繁忙\"}";   // as the request task rejects it
        Object[] handled = new Object[1];
        new com.prinotix.riso.common.RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                return handled[0] = result;
            }
        }.onResult(new Exception(refusal));
        assertEquals(refusal, handled[0]);
    }

    @Test
    public void imagePreviewOpensAtTheChosenImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("jsonBody", "{\"imageList\":[\"file:///sdcard/DCIM/a.jpg\",\"file:///sdcard/DCIM/b.jpg\"],\"position\":1}");
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // The counter is one-based over the list size, so position 1 of 2 shows 2/2.
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.tv_position)).getText().toString());
        // The banner's page view may be nested, so findDrawee searches its tree. A set controller
        // shows the page was given an image.
        SimpleDraweeView page = findDrawee(screen.findViewById(R.id.rbv_banner));
        assertTrue(page != null && page.getController() != null);
    }

    @Test
    public void aProportionViewIsItsWidthTimesTheProportionHigh() {
        // One attribute set with proportion 0.5 is shared by both view kinds.
        android.util.AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R.attr.proportion, "0.5").build();
        for (View v : new View[]{new cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.view.ProportionSimpleDrawView(RuntimeEnvironment.getApplication(), attrs),
                new cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.view.ProportionRelative(RuntimeEnvironment.getApplication(), attrs)}) {
            // An exact width of 200 with an unspecified height must measure 200 × 0.5 = 100 high.
            v.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            assertEquals(100, v.getMeasuredHeight());
        }
    }

    @Test
    public void aFloorHolderIsBuiltOnItsItemView() {
        View item = new View(RuntimeEnvironment.getApplication());
        assertTrue(new cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner.BannerHolder(item).itemView == item);
    }

    @Test
    public void aBannerHolderIsBuiltOnItsItemView() {
        View item = new View(RuntimeEnvironment.getApplication());
        assertTrue(new com.bl.lib.banner.SimpleBannerViewHolder<Object>(item).itemView == item);
    }

    @Test
    public void floorIconsShowTheirItemsAndPassOnAClick() {
        cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean icon = new cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean();
        Object[] clicked = new Object[1];
        cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons.FloorIconsAdapter adapter = new cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons.FloorIconsAdapter();
        adapter.setItems(java.util.Collections.singletonList(icon));
        adapter.setListener(bean -> clicked[0] = bean);
        assertEquals(1, adapter.getItemCount());
        // createIconHolder and bindIconHolder are called directly with a FrameLayout parent, so no
        // RecyclerView is needed.
        cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons.FloorIconsAdapter.IconHolder holder = adapter.createIconHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindIconHolder(holder, 0);
        holder.itemView.performClick();
        // The listener must receive the same bean instance set on the adapter, so identity is
        // compared.
        assertTrue(clicked[0] == icon);
    }

    @Test
    public void thePasswordDialogOpens() {
        // The dialog is built as an anonymous subclass on the application context; the test checks
        // its tv_pwd view exists once shown.
        Dialog dialog = new cn.com.ixrarex.bailianmobile.libs.widget.dialog.InputPwdDialog(RuntimeEnvironment.getApplication()) { };
        dialog.show();
        assertTrue(dialog.isShowing() && dialog.findViewById(cn.com.ixrarex.bailianmobile.libs.widget.R.id.tv_pwd) != null);
        // Dismissed here so no shown dialog stays behind after the test.
        dialog.dismiss();
    }

    @Test
    public void aMemoryCacheBlockIsReadBack() {
        cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache.CacheManager cache = cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache.CacheManager.getInstance();
        // The block is keyed by URL and parameters and stored under the memory kind with 0 as the
        // last argument. The put must report success, and the same key and kind must read back the
        // value.
        assertTrue(cache.putCacheBlock("http://127.0.0.1/a", "p=1", "v", "memory", 0));
        assertEquals("v", cache.getCacheBlock("http://127.0.0.1/a", "p=1", "memory").getValue());
    }

    @Test
    public void theSpecPopupReboundWithAProductInStockAfterASoldOutOneAdds() {
        String[] added = new String[1];
        com.prinotix.riso.common.view.SkuPopView pop = new com.prinotix.riso.common.view.SkuPopView(RuntimeEnvironment.getApplication(),
                (count, productId, remarkIds, remarkText, price) -> added[0] = count + " " + productId);
        // Binding a sold-out product first, then one with stock 5, checks the buttons do not stay
        // disabled from the first binding.
        pop.bindSkuData(new Gson().fromJson("{\"productId\":\"1\",\"stock\":\"0\"}", com.prinotix.riso.common.bean.SkuNormalBean.class));
        pop.bindSkuData(new Gson().fromJson("{\"productId\":\"2\",\"stock\":\"5\"}", com.prinotix.riso.common.bean.SkuNormalBean.class));
        TextView addCart = pop.getContentView().findViewById(R.id.btn_add_cart);
        assertTrue(addCart.isEnabled() && pop.getContentView().findViewById(R.id.btn_add).isEnabled());
        addCart.performClick();
        // The callback receives count 1 and product id 2, which the lambda joins as 1 2.
        assertEquals("1 2", added[0]);
    }

    @Test
    public void aTappedSpecValueStaysSelectedThroughALaterLayout() {
        Context app = RuntimeEnvironment.getApplication();
        com.prinotix.riso.common.view.SkuWordWrapView group = new com.prinotix.riso.common.view.SkuWordWrapView(app);
        // Three values tagged 0 to 2, which the group lays out like spec choices.
        for (int i = 0; i < 3; i++) {
            TextView value = new TextView(app);
            value.setTag(i);
            value.setText("v" + i);
            group.addView(value);
        }
        // Two measure and layout passes with the tap between them. The selection set by the tap
        // must survive the second layout.
        for (int pass = 0; pass < 2; pass++) {
            group.requestLayout();
            group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            group.layout(0, 0, group.getMeasuredWidth(), group.getMeasuredHeight());
            if (pass == 0) group.getChildAt(2).performClick();
        }
        // The tapped value shows white text, and an untapped one keeps the 666666 color.
        assertEquals(app.getColor(R.color.white), ((TextView) group.getChildAt(2)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.color_666666), ((TextView) group.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void aScreenRestoredInANewProcessReopensTheSplash() {
        // Mode 0 is what a new process starts with; mode 1 is restored in finally so later tests
        // are unaffected.
        RisoContext.getInstance().setMode(0);   // what a new process starts with
        try {
            // Passing a Bundle to setup makes the screen restore saved state, as after a process
            // restart, and it must send the user to the splash screen.
            CheckPhoneNumberActivity screen = Robolectric.buildActivity(CheckPhoneNumberActivity.class).setup(new android.os.Bundle()).get();
            assertEquals(com.ixrarex.riso.shell.activity.SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            RisoContext.getInstance().setMode(1);
        }
    }

    @Test
    public void theHomesPicturePopupsKeepTheirPictureWhenRecreated() {
        String pic = "http://127.0.0.1/img/p1.png";
        // A FragmentActivity host is used because the three dialogs are fragments shown through
        // its support fragment manager.
        ActivityController<androidx.fragment.app.FragmentActivity> host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        com.prinotix.riso.common.dialog.NewUserHintDialog.newInstance(host.get(), pic).show(host.get().getSupportFragmentManager(), "NewUser");
        com.prinotix.riso.common.dialog.StoreActivityDialog.Companion.newInstance(pic, "").show(host.get().getSupportFragmentManager(), "StoreActivityDialog");
        com.prinotix.riso.common.dialog.CouponCodeDialog.Companion.newInstance(pic, "C1", new com.prinotix.riso.common.dialog.CouponCodeDialog.CouponCodeAction() {
            public void onExchanged() { }
            public void cancel() { }
        }).show(host.get().getSupportFragmentManager(), "CouponCodeDialog");
        // Idling lets the three show transactions commit before the recreate.
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (String tag : new String[]{"NewUser", "StoreActivityDialog", "CouponCodeDialog"}) {
            SimpleDraweeView sdv = host.get().getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.sdvPic);
            // After recreate each dialog is found again by its tag. Its picture controller must
            // request the same URI as a controller built fresh for it.
            assertTrue(tag, sdv.getController().isSameImageRequest(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(pic).build()));
        }
    }

    /**
     * Depth-first search that returns the first SimpleDraweeView met, or null when none exists.
     * The instanceof check in the loop condition makes a leaf view end the loop at once.
     */
    private static SimpleDraweeView findDrawee(android.view.View v) {
        if (v instanceof SimpleDraweeView) return (SimpleDraweeView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            SimpleDraweeView d = findDrawee(((android.view.ViewGroup) v).getChildAt(i));
            if (d != null) return d;
        }
        return null;
    }
}
