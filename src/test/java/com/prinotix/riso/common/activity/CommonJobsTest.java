package com.prinotix.riso.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.riso.bljsbridge.BridgeWebView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.utils.DeviceUtils;
import com.prinotix.riso.common.viewmodel.CheckSmsVM;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.CommonPart;
import stubserver.StubServer;

/** Common's jobs on their screens, through the app, against the stand-in server: logins (with the cart sync), password reset, web page, store choice, image preview. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {
    private static final String PHONE = "13900139000";

    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void fresh() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        RisoContext.getInstance().clearUserInfo();
    }

    /** Lets late answers land and be handled, so none is left queued for the next test. */
    @After
    public void drain() throws InterruptedException {
        for (int i = 0; i < 8; i++, Thread.sleep(200)) shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void loginBySmsCodeRefusesEmptyAndWrongCodes() throws Exception {
        LoginActivity main = Robolectric.buildActivity(LoginActivity.class).setup().get();
        main.btnLoginClick(null);
        assertEquals(CheckPhoneNumberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        CheckPhoneNumberActivity phone = Robolectric.buildActivity(CheckPhoneNumberActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone_num)).setText(PHONE);
        phone.btnNextClick(null);
        Intent intent = shadowOf(phone).getNextStartedActivity();
        CheckSmsCodeActivity screen = Robolectric.buildActivity(CheckSmsCodeActivity.class, intent).setup().get();
        // the code request that follows a passed captcha; the member reads the code on the phone
        CheckSmsVM sender = new CheckSmsVM();
        sender.setMobile(PHONE);
        sender.sendLoginValidateCode("rid", 0);
        await(() -> CommonPart.lastSms(PHONE) != null);
        String code = CommonPart.lastSms(PHONE);
        EditText input = screen.findViewById(R.id.et_sms_code);

        input.setText("");
        screen.btnNextClick(null);
        assertEquals(text(R.string.prompt_smscode_invalid), ShadowToast.getTextOfLatestToast());

        input.setText(code.equals("000000") ? "111111" : "000000");
        screen.btnNextClick(null);
        await(() -> ShadowToast.showedToast(text(R.string.login_fail)));
        assertEquals("", RisoContext.getInstance().getMemberToken());

        // what the device put in the cart before signing in
        String device = "device:" + DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
        StubServer.db().add("carts", new Gson().fromJson("{\"" + device + "\":[{\"cartItemId\":\"C9\",\"goodsId\":\"500001\","
                + "\"quantity\":2,\"isSelect\":\"1\",\"remarkAttributeIds\":\"\"}]}", JsonObject.class));
        input.setText(code);
        screen.btnNextClick(null);
        await(() -> !RisoContext.getInstance().getMemberId().isEmpty());   // saved after the token, off the main thread
        JsonObject member = StubServer.db().getAsJsonArray("members").get(1).getAsJsonObject();
        assertEquals(PHONE, member.get("mobile").getAsString());
        assertEquals(member.get("memberId").getAsString(), RisoContext.getInstance().getMemberId());
        // the cart sync that follows the login joins the device's cart to the member's
        JsonObject carts = StubServer.db().getAsJsonObject("carts");
        await(() -> carts.has(RisoContext.getInstance().getMemberId()));
        assertEquals(2, carts.getAsJsonArray(RisoContext.getInstance().getMemberId()).get(0).getAsJsonObject().get("quantity").getAsInt());
        assertFalse(carts.has(device));
    }

    @Test
    public void forgottenPasswordIsResetThenPasswordLoginWorks() throws Exception {
        String mobile = "13800138000";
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
        await(() -> ShadowToast.showedToast("重置成功"));

        LoginByAccountActivity login = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12399");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> ShadowToast.showedToast("账号或密码错误"));
        assertEquals("", RisoContext.getInstance().getMemberToken());
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "80001".equals(RisoContext.getInstance().getMemberId()));
    }

    @Test
    public void webPageLoadsAndItsBridgeCallReachesTheScreen() throws Exception {
        String page = System.getProperty("riso.server") + "/h5/member-day.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RisoWebActvity.class)
                .putExtra("jsonBody", "{\"url\":\"" + page + "\"}");
        RisoWebActvity screen = Robolectric.buildActivity(RisoWebActvity.class, intent).setup().get();
        BridgeWebView web = screen.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page + "?storeId="));
        // the page's bridge call, as its script sends it through the web view
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "blbridge://api?callbackIdentifier=1"
                + "&data={\"title\":\"会员日\"}&apiName=setToolBarTitle&methodName=RisoWebActivity#setToolBarTitle");
        await(() -> "会员日".contentEquals(((TextView) screen.findViewById(R.id.title_text)).getText()));
    }

    @Test
    public void choosingAReceiverAddressSetsTheStore() throws Exception {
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
        await(() -> receivers.getChildCount() > 0);
        assertFalse(screen.isFinishing());
        receivers.getChildAt(0).findViewById(R.id.item_layout).performClick();
        await(screen::isFinishing);
        assertEquals("1001", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        assertTrue(RisoContext.getInstance().getStoreInfo().getStoreName().length() > 0);
    }

    @Test
    public void imagePreviewOpensAtTheChosenImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("jsonBody", "{\"imageList\":[\"file:///sdcard/DCIM/a.jpg\",\"file:///sdcard/DCIM/b.jpg\"],\"position\":1}");
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.tv_position)).getText().toString());
        SimpleDraweeView page = findDrawee(screen.findViewById(R.id.rbv_banner));
        assertTrue(page != null && page.getController() != null);
    }

    private static SimpleDraweeView findDrawee(android.view.View v) {
        if (v instanceof SimpleDraweeView) return (SimpleDraweeView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            SimpleDraweeView d = findDrawee(((android.view.ViewGroup) v).getChildAt(i));
            if (d != null) return d;
        }
        return null;
    }
}
