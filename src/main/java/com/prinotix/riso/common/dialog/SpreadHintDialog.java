/*
 * Builds a plain alert with a fixed title, a fixed message about promoted goods and a single OK
 * button; the OK button's null listener still closes the dialog, as AlertDialog does by default.
 * It extends the framework android.app.DialogFragment, so it is shown through the activity's
 * framework fragment manager.
 */
package com.prinotix.riso.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import com.prinotix.riso.common.R;

/**
 * 商品详情"推广"标识的说明弹窗
 */
public class SpreadHintDialog extends DialogFragment {

    public static SpreadHintDialog newInstance(Context context) {
        return new SpreadHintDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("推广")
                .setMessage("该商品为推广商品，价格与库存以门店实际为准")
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }
}
