/*
 * Lets the user take photos with a CameraView, switch lens, toggle flash and finish. Each shot's
 * JPEG is written to a file named by the current time in milliseconds, and pictureName keeps the
 * latest saved name. The finish button returns that name with RESULT_OK. Finishing before any save
 * succeeds, or by the back area, leaves the default cancelled result.
 */
package com.prinotix.riso.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.ActivityCameraBinding;
import com.prinotix.riso.common.view.camera.CameraView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照页：拍下的照片存到外部存储 RISO/picture 下，完成时把文件名以 EXTRA_PICTURE_NAME 返回
 */
public class CameraActivity extends Activity implements View.OnClickListener {

    public static final String EXTRA_PICTURE_NAME = "pictureName";

    private ActivityCameraBinding binding;
    /**
     * Null until a save succeeds; each later shot overwrites it, so only the last picture is
     * reported.
     */
    private String pictureName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);
        binding.cameraButton.setOnClickListener(this);
        binding.changeCameraButton.setOnClickListener(this);
        binding.flickerButton.setOnClickListener(this);
        binding.finishButton.setOnClickListener(this);
        findViewById(R.id.lly_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cameraButton) {
            binding.cameraView.takePicture(new CameraView.PictureCallback() {
                @Override
                public void onPicture(byte[] jpeg) {
                    savePicture(jpeg);
                }
            });
        } else if (v == binding.changeCameraButton) {
            binding.cameraView.switchCamera();
        } else if (v == binding.flickerButton) {
            binding.cameraView.toggleFlash();
        } else if (v == binding.finishButton) {
            if (pictureName != null) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PICTURE_NAME, pictureName));
            }
            finish();
        } else {
            // Any other clicked view, here the lly_back area, closes without setting a result.
            finish();
        }
    }

    private void savePicture(byte[] jpeg) {
        // A null JPEG from the camera callback is reported and nothing is written, so pictureName
        // keeps its previous value.
        if (jpeg == null) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "RISO/picture");
        // If the folder cannot be created, opening the FileOutputStream below fails and the catch
        // reports it.
        dir.mkdirs();
        String name = System.currentTimeMillis() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(jpeg);
            // Set only after the write succeeds, so a failed write never makes that file name the
            // returned result.
            pictureName = name;
        } catch (Exception e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the camera before the superclass teardown.
        binding.cameraView.release();
        super.onDestroy();
    }
}
