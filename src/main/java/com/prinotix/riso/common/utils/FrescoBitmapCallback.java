/*
 * Reports the outcome of one image load for its URI: success, failure or cancellation.
 */
package com.prinotix.riso.common.utils;

import android.net.Uri;

public interface FrescoBitmapCallback<T> {

    void onSuccess(Uri uri, T bitmap);

    void onFailure(Uri uri, Throwable throwable);
    void onCancel(Uri uri);

}
