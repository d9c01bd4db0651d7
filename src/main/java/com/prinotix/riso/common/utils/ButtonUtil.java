/*
 * Toggles a button or image view between enabled and disabled, dimming its background drawable
 * while it is disabled.
 */
package com.prinotix.riso.common.utils;

import android.widget.Button;
import android.widget.ImageView;

public class ButtonUtil {

	public static final void enableButton(Button button) {
		button.setEnabled(true);
		button.getBackground().setAlpha(255);
	}

	public static final void enableImageView(ImageView imageView) {
		imageView.setEnabled(true);
		imageView.getBackground().setAlpha(255);
	}

	public static final void disableButton(Button button) {
		button.setEnabled(false);
		// Alpha 100 of 255 leaves the background about 39% opaque; the enable methods restore 255.
		button.getBackground().setAlpha(100);
	}

	public static final void disableImageView(ImageView imageView) {
		imageView.setEnabled(false);
		imageView.getBackground().setAlpha(100);
	}
}
