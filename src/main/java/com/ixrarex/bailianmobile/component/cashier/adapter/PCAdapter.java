/*
 * Drives a RecyclerView from a list of KotlinItem entries, each of which supplies its own layout
 * and binding. getItemViewType returns the item's layout id, onCreateViewHolder inflates that id
 * into a KotlinHolder, and onBindViewHolder lets the item at that position bind itself.
 * replaceWithChildren edits the same list in place, swapping an ExpandableItem for its expansion's
 * children with matching remove and insert notifications.
 */
package com.ixrarex.bailianmobile.component.cashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinItem;

import com.ixrarex.bailianmobile.component.cashier.ui.item.ExpandableItem;
import com.ixrarex.bailianmobile.component.cashier.ui.item.ItemExpansion;

import java.lang.ref.WeakReference;
import java.util.List;

public class PCAdapter extends RecyclerView.Adapter {

    private List<KotlinItem<?>> items;
    private WeakReference<Context> contextRef;

    public PCAdapter(List<KotlinItem<?>> items, Context context) {
        this.items = items;
        contextRef = new WeakReference<>(context);
    }

    // the view type is the item's layout id
    public KotlinHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id produced by getItemViewType, so it can be inflated
        // directly.
        return new KotlinHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    public void bindHolder(KotlinHolder holder, int pos) {
        // Null lists and out-of-range positions are ignored instead of throwing.
        if (items == null || pos >= items.size()) {
            return;
        }
        items.get(pos).bind(holder);
    }

    /**
     * The item is removed before its children are checked. With no expansion, null children or no
     * children, it is simply dropped, and only its removal is notified.
     */
    public void replaceWithChildren(ExpandableItem item) {
        // indexOf matches with equals; an item not in the list leaves the adapter unchanged.
        int index = items.indexOf(item);
        if (index == -1) {
            return;
        }
        // The expansion is read before removal because the children are inserted at the index the
        // parent held.
        ItemExpansion expansion = item.getExpansion();
        items.remove(item);
        notifyItemRemoved(index);
        if (expansion != null) {
            if (expansion.getChildren() != null) {
                if (expansion.getChildren().size() == 0) {
                    return;
                }
                items.addAll(index, expansion.getChildren());
                // Example: a parent at index 2 with 3 children is removed at 2, then the children
                // fill indices 2 to 4; the rows after them move down by 2 overall.
                notifyItemRangeInserted(index, expansion.getChildren().size());
            }
        }
    }



    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || position >= items.size()) {
            // Null lists and out-of-range positions fall back to RecyclerView's default view type.
            return super.getItemViewType(position);
        }
        return items.get(position).getLayoutId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((KotlinHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
