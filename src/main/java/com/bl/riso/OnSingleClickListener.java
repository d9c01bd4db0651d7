package com.bl.riso;

import android.view.View;

/**
 * A click listener that ignores a second click within a second (see NoDoubleClickListener).
 */
public abstract class OnSingleClickListener extends NoDoubleClickListener {
    protected abstract void onSingleClick(View v);

    @Override
    protected void onDebouncedClick(View v) {
        onSingleClick(v);
    }
}
