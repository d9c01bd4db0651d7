/*
 * Runs the scanner screens with the camera permission granted and aimAt preparing the image the
 * preview shows, kept in the riso.scan.image property. Each scan test then advances the main
 * looper in 40 ms steps until the activity finishes and reads the "Code" extra from its result
 * intent. The last test encodes content with QRCodeAndBarCodeUtils and decodes it with ZXing's
 * MultiFormatReader.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner;

import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.aimAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.ScannerActivity;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.fragment.ScannerFragment;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.ScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The barcode scanner component: a scan hands the code back to the caller; the encode side draws codes that scan back. */
@RunWith(RobolectricTestRunner.class)
public class ScanBarcodeJobsTest {
    @Test
    public void aScannedMemberCardCodeGoesBackToTheCaller() throws Exception {
        // Granted before the activity is built, so the scanner can open the camera during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        aimAt("8800123456789", BarcodeFormat.CODE_128);
        // clearProperty returns the previous value, kept here so it can be set back after the
        // empty frames.
        String card = System.clearProperty("riso.scan.image");   // the card comes into view only later
        BarCodeScannerActivity a = Robolectric.buildActivity(BarCodeScannerActivity.class).setup().get();
        ScannerView scanner = a.findViewById(R.id.act_scanner_view);
        // The scanner's first child is its SurfaceView; calling surfaceCreated by hand starts the
        // preview as a real surface would.
        scanner.surfaceCreated(((SurfaceView) ((ViewGroup) scanner).getChildAt(0)).getHolder());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // frames without a code
        System.setProperty("riso.scan.image", card);
        // At most 200 steps of 40 ms, 8 s of looper time; the loop ends as soon as the activity is
        // finishing.
        for (int n = 0; n < 200 && !a.isFinishing(); n++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));   // preview frames come with time
        assertTrue(a.isFinishing());
        // 100 is the result code the activity finishes with after a scan.
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("8800123456789", shadowOf(a).getResultIntent().getStringExtra("Code"));
    }

    @Test
    public void theScanTabScansForItsHost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        aimAt("8800123456789", BarcodeFormat.CODE_128);
        org.robolectric.android.controller.ActivityController<ScannerActivity> c = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity a = c.get();
        ScannerFragment tab = new ScannerFragment();
        // commitNow attaches the fragment synchronously, so tab.getView() is not null on the next
        // line.
        a.getSupportFragmentManager().beginTransaction().add(R.id.scanner_framelayout, tab).commitNow();
        ScannerView scanner = tab.getView().findViewById(R.id.scanner_view);
        scanner.surfaceCreated(((SurfaceView) ((ViewGroup) scanner).getChildAt(0)).getHolder());
        for (int n = 0; n < 200 && !a.isFinishing(); n++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
        // The result is set on the host activity, not the fragment.
        assertEquals("8800123456789", shadowOf(a).getResultIntent().getStringExtra("Code"));
        c.pause().stop().destroy();   // its ScanBuyComponent goes with it
    }

    @Test
    public void theScannersFlashButtonSwitchesTheLight() {
        org.robolectric.android.controller.ActivityController<ScannerActivity> c = Robolectric.buildActivity(ScannerActivity.class).setup();
        TextView flash = c.get().findViewById(R.id.flash_button);
        flash.performClick();
        // One click turns the light on, so the button then offers to turn it off.
        assertEquals("关闭闪光灯", flash.getText().toString());
        c.pause().stop().destroy();
    }

    @Test
    public void encodedCodesReadBack() throws Exception {
        // The same content is encoded as a 300×300 QR code and as a 600×150 Code 128 barcode.
        for (Bitmap b : new Bitmap[] {QRCodeAndBarCodeUtils.createQRCode("M80001", 300, 300, false), QRCodeAndBarCodeUtils.createCode128("M80001", 600, 150)}) {
            // getPixels copies the ARGB pixels row by row, with the width as stride, into px for
            // RGBLuminanceSource.
            int[] px = new int[b.getWidth() * b.getHeight()];
            b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            assertEquals("M80001", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        }
        // Empty content gives null rather than a bitmap.
        assertNull(QRCodeAndBarCodeUtils.createQRCode("", 300, 300, false));
    }
}
