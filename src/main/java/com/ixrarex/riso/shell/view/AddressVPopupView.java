package com.ixrarex.riso.shell.view;

import android.widget.PopupWindow;

/**
 * listener may be null. The click handlers check it before calling and dismiss the popup either
 * way.
 */
public class AddressVPopupView extends PopupWindow {
    PopupBtnListener listener;
    public interface PopupBtnListener{
        void onCancel();
        void onConfirm();
    }
}
