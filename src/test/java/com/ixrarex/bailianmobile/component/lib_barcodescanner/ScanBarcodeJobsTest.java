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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        aimAt("8800123456789", BarcodeFormat.CODE_128);
        BarCodeScannerActivity a = Robolectric.buildActivity(BarCodeScannerActivity.class).setup().get();
        ScannerView scanner = a.findViewById(R.id.act_scanner_view);
        scanner.surfaceCreated(((SurfaceView) ((ViewGroup) scanner).getChildAt(0)).getHolder());
        for (int n = 0; n < 200 && !a.isFinishing(); n++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));   // preview frames come with time
        assertTrue(a.isFinishing());
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("8800123456789", shadowOf(a).getResultIntent().getStringExtra("Code"));
    }

    @Test
    public void encodedCodesReadBack() throws Exception {
        for (Bitmap b : new Bitmap[] {QRCodeAndBarCodeUtils.createQRCode("M80001", 300, 300, false), QRCodeAndBarCodeUtils.createCode128("M80001", 600, 150)}) {
            int[] px = new int[b.getWidth() * b.getHeight()];
            b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            assertEquals("M80001", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        }
        assertNull(QRCodeAndBarCodeUtils.createQRCode("", 300, 300, false));
    }
}
