/*
 * Shows a bottom popup with camera and album choices over an activity and reports the choice to a
 * listener. Each choice calls its listener method and then dismisses the popup, while tapping the
 * background or outside only dismisses it. The popup is focusable and outside-touchable, and
 * PopupHelper is told about it before it is shown.
 */
package com.ixrarex.riso.comment.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrarex.riso.comment.R;
import com.prinotix.riso.common.utils.PopupHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *评论页面弹窗
 */
public class CommentPopup {
    /**
     * The listener is called without a null check, so it must be non-null when either choice is
     * tapped.
     */
    public static void showCommentPopup(final Activity activity, final String title, final OnItemClickListener listener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_comment, null);
        // The final true makes the window focusable, so it receives key events such as back, which
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        /**
         * 拍照按钮点击事件处理
         */
        View camera = contentView.findViewById(R.id.camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the popup still showing; the
                // analytics call comes last.
                listener.onCameraClick();
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        /**
         * 从相册选择点击事件处理
         */
        View photos = contentView.findViewById(R.id.photos);
        photos.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                listener.onPhotosClick();
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        /**
         * 弹框标题
         */
        if (!TextUtils.isEmpty(title)) {
            TextView pop_title = contentView.findViewById(R.id.title);
            pop_title.setText(title);
        }
        /**
         * 背景点击事件处理
         */
        View backgroundView = contentView.findViewById(R.id.layout);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //弹框UI设置
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // A background drawable is set so that outside touches and back presses can dismiss the
        // window on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, including the click and outside-touch paths, pairing with
                // the onPopupShown call made before showing.
                PopupHelper.onPopupDismissed(activity);
            }
        });
        popupWindow.setAnimationStyle(R.style.pop_input_anim_style);

        // This is called before showAtLocation, so the helper's state is updated even before the
        // window is visible.
        PopupHelper.onPopupShown(activity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnItemClickListener {
        void onPhotosClick();

        void onCameraClick();
    }
}
