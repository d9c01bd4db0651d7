/*
 * Shows a comment's pictures read-only: each GoodsCommentPic is loaded from its relative path,
 * with the delete button of the shared photo layout hidden. Unlike CommentAdapter it adds no
 * camera tile and handles no clicks, so callers only fill pictures and notify.
 */
package com.ixrarex.riso.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.comment.R;
import com.ixrarex.riso.comment.bean.GoodsCommentPic;
import com.ixrarex.riso.comment.databinding.ItemPhotoBinding;

import java.util.ArrayList;
import java.util.List;

public class CommentRateAdapter extends RecyclerView.Adapter<CommentRateAdapter.PhotoHolder> {

    @NonNull
    public List<GoodsCommentPic> pictures = new ArrayList<GoodsCommentPic>();

    public CommentRateAdapter(Context mContext) {

    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, final int position) {
        // item_photo also serves the editable picture list, so its delete button is hidden here on
        // every bind.
        holder.binding.deleteButton.setVisibility(View.GONE);
        holder.binding.photoView.setImageURI(pictures.get(position).getCommentPicRelativePath());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all.
        if (pictures != null && pictures.size() > 0) {
            return pictures.size();
        }
        return 0;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new PhotoHolder(view);
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        private ItemPhotoBinding binding;

        public PhotoHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

}
