/*
 * ZXing ResultPointCallback that passes each reported candidate point straight to
 * addPossibleResultPoint on the ViewfinderView given at construction.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

final class ViewfinderResultPointCallback implements ResultPointCallback {

    private final ViewfinderView viewfinderView;

    ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }

}
