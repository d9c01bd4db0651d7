package com.bl.pay.views;

import android.app.Activity;

/**
 * A pay screen as its view model sees it: the activity that starts the next page and takes the
 * result. Java, so Kotlin callers read it as {@code activity} or {@code getActivity()}.
 */
public interface IPayView {
    Activity getActivity();
}
