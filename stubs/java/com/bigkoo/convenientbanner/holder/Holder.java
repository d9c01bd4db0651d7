// Stand-in for ConvenientBanner's Holder (com.bigkoo:convenientbanner, not served): makes and fills
// one page. Callers implement it under either name of its members, createView / UpdateUI or the
// shortened a / a, so each pair defaults to the other.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    default View createView(Context context) {
        return a(context);
    }

    default View a(Context context) {
        return createView(context);
    }

    default void UpdateUI(Context context, int position, T data) {
        a(context, position, data);
    }

    default void a(Context context, int position, T data) {
        UpdateUI(context, position, data);
    }
}
