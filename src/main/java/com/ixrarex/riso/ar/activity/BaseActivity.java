package com.ixrarex.riso.ar.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Base of the AR screens: context is the screen itself from onCreate on. */
public class BaseActivity extends Activity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
}
