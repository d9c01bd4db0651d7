/*
 * Drives a RecyclerView in which each item is a KItem that names its own layout and binds itself.
 * getItemViewType returns the item's layout id, onCreateViewHolder inflates that id as the view
 * type into a KotlinHolder, and onBindViewHolder casts the item back to KItem and calls its bind
 * with the holder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the list shows no rows until items are put into it.
     */
    private List<Object> items = new ArrayList<>();


    // 视图类型即条目的布局资源 id
    public KotlinHolder createKotlinHolder(ViewGroup parent, int resourceId) {
        return new KotlinHolder(LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false));
    }

    public void bindKotlinHolder(KotlinHolder holder, int position) {
        ((KItem) items.get(position)).bind(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createKotlinHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createKotlinHolder.
        bindKotlinHolder((KotlinHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every element must be a KItem, otherwise this cast throws ClassCastException. Items that
        // share a layout id share recycled views.
        return ((KItem) items.get(position)).getLayoutId();
    }
}
