/*
 * Drives CaptchaComponent through CC calls against StubServer, with a bare Activity as host.
 * call() starts an action asynchronously and stores its CCResult in result; each test waits for
 * the dialog that appears, operates it, then waits for that result. server() starts the server
 * once per class and publishes its address in riso.server, fresh() clears its data and builds a
 * new host before each test, and settle() waits out leftover work after it. The slider test reads
 * the right position from the server's stored captchas.
 */
package com.ixrarex.bailianmobile.component;

import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import com.ixrarex.bailianmobile.component.captcha.entity.CaptchaInfo;
import com.ixrarex.bailianmobile.component.captcha.view.CaptchaDialog;
import com.ixrarex.bailianmobile.component.captcha.view.R;
import com.ixrarex.bailianmobile.component.captcha.widget.DynamicImageDialog;
import com.ixrarex.bailianmobile.component.sm_captcha.SmCaptchaDialog;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** CaptchaComponent: the slider captcha checked by the server, the picture code, the Shumei risk check. */
@RunWith(RobolectricTestRunner.class)
public class ScanCaptchaJobsTest {
    /**
     * The number the slider check is for; the tests look it up in the server's smsSent record.
     */
    private static final String PHONE = "13900139000";
    /**
     * Set by the async callback when the component answers; null means no answer yet, which the
     * tests wait on and one asserts.
     */
    private final AtomicReference<CCResult> result = new AtomicReference<>();
    private Activity host;

    @BeforeClass
    public static void server() {
        // Set before any component is built, so every request goes to the started server.
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void fresh() {
        StubServer.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /**
     * callAsync returns at once; the result arrives later through the callback into result.
     */
    private void call(String action, String key, Object value) {
        CC.obtainBuilder("CaptchaComponent").setActionName(action).setContext(host).addParam(key, value).build()
                .callAsync((cc, r) -> result.set(r));
    }

    /** Drags the slider to a share of its width and lets go. */
    private static void slide(CaptchaDialog d, double share) {
        SeekBar bar = d.findViewById(R.id.seekBar);
        // With max fixed at 100, the share maps straight to progress: share 0.37 gives progress
        // 37.
        bar.setMax(100);
        bar.setProgress((int) Math.round(share * 100));
        // Invokes the listener's stop-tracking callback directly, standing for the thumb being
        // released, which is when the dialog checks the position.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** The server's answer to the captcha the dialog shows. */
    private static double answer(CaptchaDialog d) throws Exception {
        // Reflection reads the dialog's private captchaInfo; its unique flag keys the answer in
        // the server's captchas object, stored as a share of the slider width.
        java.lang.reflect.Field f = CaptchaDialog.class.getDeclaredField("captchaInfo");
        f.setAccessible(true);
        return StubServer.db().getAsJsonObject("captchas").get(((CaptchaInfo) f.get(d)).getUniqueFlag()).getAsDouble();
    }

    @Test
    public void theSliderSendsTheSmsCodeOnlyWhenPlacedRight() throws Exception {
        call("sliderCheck", "mobile", PHONE);
        // Waits for both the dialog and the server's captcha record, since answer() reads that
        // record.
        await(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog && StubServer.db().has("captchas"));
        CaptchaDialog d = (CaptchaDialog) ShadowDialog.getLatestDialog();
        // Moves 0.2 away from the answer in whichever direction stays within 0 to 1: answer 0.7
        // gives 0.5, answer 0.3 gives 0.5.
        slide(d, answer(d) > 0.5 ? answer(d) - 0.2 : answer(d) + 0.2);
        await(() -> d.findViewById(R.id.tips_error).isShown());
        assertEquals("验证失败:拼图位置不正确", ((TextView) d.findViewById(R.id.tips_error_msg)).getText().toString());
        // After the wrong position no code may have been sent to the number.
        assertFalse(StubServer.db().getAsJsonObject("smsSent").has(PHONE));
        // answer() is read again here, so the slide matches the captcha the dialog shows now.
        slide(d, answer(d));
        await(() -> result.get() != null);
        assertTrue(result.get().isSuccess());
        assertTrue(StubServer.db().getAsJsonObject("smsSent").has(PHONE));
    }

    @Test
    public void closingTheReloadedSliderCancelsTheCheck() throws Exception {
        call("sliderCheck", "mobile", PHONE);
        await(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog && StubServer.db().has("captchas"));
        CaptchaDialog d = (CaptchaDialog) ShadowDialog.getLatestDialog();
        d.onCaptchaFailed();   // the captcha's pictures fail to come: the slider is loaded again
        // The reloaded slider must be showing before its close button is clicked.
        await(d::isShowing);
        d.findViewById(R.id.iv_close).performClick();
        await(() -> result.get() != null);
        assertFalse(result.get().isSuccess());
    }

    @Test
    public void thePictureCodeIsHandedBack() throws Exception {
        // verifyType 1 brings up DynamicImageDialog; the last test passes 0 and gets
        // SmCaptchaDialog.
        call("showChecker", "verifyType", 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof DynamicImageDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText("4821");
        d.findViewById(R.id.tv_ok).performClick();
        await(() -> result.get() != null);
        assertEquals("4821", result.get().getDataItem("verifyCode"));
        assertEquals(1, (int) result.get().<Integer>getDataItem("verifyType"));
        // dismissChecker is called synchronously and without a context; the still-open picture
        // dialog must close through it.
        CC.obtainBuilder("CaptchaComponent").setActionName("dismissChecker").build().call();
        await(() -> !d.isShowing());
    }

    @Test
    public void closingTheShumeiCheckHandsBackNoCode() throws Exception {
        call("showChecker", "verifyType", 0);
        await(() -> ShadowDialog.getLatestDialog() instanceof SmCaptchaDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        // Runs the tasks posted to the main looper, so the dialog's setup finishes before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();   // the captcha view gets ready
        assertTrue(d.isShowing());
        // Showing the dialog alone does not answer the call.
        assertEquals(null, result.get());
        d.findViewById(com.bl.captcha.R.id.iv_close).performClick();
        await(() -> result.get() != null);
        assertFalse(result.get().isSuccess());
    }
}
