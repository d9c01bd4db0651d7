/*
 * Lists installment options in a RecyclerView; tapping a row marks its item selected and clears
 * the flag on all the others. The adapter keeps the caller's list rather than a copy of it.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder. Each holder's
 * click listener calls back into selectItem, which changes the isSelected flags in that shared
 * list and redraws every row.
 */
package com.ixrarex.bailianmobile.component.cashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.bean.InstallmentItem;

import java.util.List;

public class AntInstallmentAdapter extends RecyclerView.Adapter {

    private List<InstallmentItem> items;

    public AntInstallmentAdapter(List<InstallmentItem> items) {
        this.items = items;
    }

    /**
     * Items are compared by identity (==), so an equal but distinct object does not count as the
     * tapped one. The whole list is redrawn because the row that was selected before can be
     * anywhere.
     */
    private void selectItem(InstallmentItem item) {
        for (InstallmentItem it : items) {
            if (it == item) {
                it.isSelected = true;
            } else {
                it.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    public InstallmentHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blc_item_installment, parent, false);
        return new InstallmentHolder(view);
    }

    public void bindHolder(InstallmentHolder holder, int pos) {
        // A null entry is skipped, so the recycled row keeps whatever it showed last.
        if (items.get(pos) != null) {
            holder.bind(items.get(pos));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((InstallmentHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    class InstallmentHolder extends RecyclerView.ViewHolder {

        private LinearLayout installmentLayout;
        private TextView descView;
        private TextView feeView;
        private ImageView selectedIcon;

        InstallmentHolder(View v) {
            super(v);
            installmentLayout = v.findViewById(R.id.llt_installment);
            descView = v.findViewById(R.id.tv_installment_desc);
            feeView = v.findViewById(R.id.tv_installment_fee);
            selectedIcon = v.findViewById(R.id.iv_selected);
        }

        void bind(InstallmentItem item) {
            descView.setText(item.installmentDesc);
            feeView.setText(item.feeDesc);
            if (item.isSelected) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the icon's space, so selected and unselected rows
                // keep the same layout.
                selectedIcon.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on every bind, so a recycled holder always selects the item it
            // currently shows.
            installmentLayout.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    selectItem(item);
                }
            });
        }

    }
}
