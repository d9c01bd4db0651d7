// Stand-in for PhotoDraweeView's OnPhotoTapListener (me.relex:photodraweeview, not served): a tap on
// the photo, at x and y as fractions of the view's width and height.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
