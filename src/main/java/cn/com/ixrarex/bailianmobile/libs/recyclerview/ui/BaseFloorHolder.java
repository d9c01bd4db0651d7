/*
 * Abstract RecyclerView view holder base whose protected constructor passes the item view straight
 * to ViewHolder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseFloorHolder<T> extends RecyclerView.ViewHolder {

    protected BaseFloorHolder(View itemView) {
        super(itemView);
    }
}
