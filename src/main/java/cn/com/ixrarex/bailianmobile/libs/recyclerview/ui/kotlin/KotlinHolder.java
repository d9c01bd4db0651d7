package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlinx.android.extensions.LayoutContainer;

/**
 * A Holder that exposes its root view as the layout container.
 */

public final class KotlinHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    /**
     * Holds the constructor's view, so getContainerView returns exactly the holder's itemView.
     */
    private final View rootView;

    public KotlinHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }


    @Override public View getContainerView() {
        return rootView;
    }


}
