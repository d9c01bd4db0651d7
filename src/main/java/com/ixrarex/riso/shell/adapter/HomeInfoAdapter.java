/*
 * Places three prebuilt views as the fixed rows of a RecyclerView: the head at position 0, the
 * module at 1 and the bottom at 2. getItemViewType maps each position to a type.
 * onCreateViewHolder wraps the matching view in a holder that sizes it to the screen width.
 * Binding does nothing, because the adapter never changes the content of these views.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.riso.utils.PhoneUtils;

public class HomeInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private View headView;
    private View moduleView;
    private View bottomView;

    /**
     * The three type values are distinct so that onCreateViewHolder can tell the views apart.
     */
    private int headType = 0;
    private int moduleType = 1;
    private int bottomType = 2;

    public HomeInfoAdapter(Context context, View headView, View moduleView, View bottomView) {
        this.context = context;
        this.headView = headView;
        this.moduleView = moduleView;
        this.bottomView = bottomView;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed. The constructor gives the three views.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The chained conditional maps 0 to headType, 1 to moduleType, and any other position to
        // bottomType.
        return position == 0 ? headType : position == 1 ? moduleType : bottomType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == headType) {
            return new ViewHolderHead(headView);
        } else if (viewType == moduleType) {
            return new ViewHolderModdle(moduleView);
        } else {
            return new ViewHolderBottom(bottomView);
        }
    }

    /**
     * There is nothing to bind: each holder wraps a view whose content the adapter leaves alone.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    public class ViewHolderHead extends RecyclerView.ViewHolder {

        public ViewHolderHead(@NonNull View itemView) {
            super(itemView);
            // Full screen width, and WRAP_CONTENT for the height.
            itemView.setLayoutParams(new FrameLayout.LayoutParams(PhoneUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The module row gets the same full-width, wrap-content sizing as the head row.
     */
    public class ViewHolderModdle extends RecyclerView.ViewHolder {

        public ViewHolderModdle(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new FrameLayout.LayoutParams(PhoneUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The bottom row is sized the same way, to screen width and wrap-content height.
     */
    public class ViewHolderBottom extends RecyclerView.ViewHolder {

        public ViewHolderBottom(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new FrameLayout.LayoutParams(PhoneUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

}
