/*
 * Shows the picked picture file paths followed by one trailing camera tile. Taps on the camera
 * tile or on a photo's delete button are passed to onDeleteListener, and the adapter never changes
 * pictures itself, so the listener must update the list and notify the adapter. The view type
 * returned for each position decides which holder is created and bound.
 */
package com.ixrarex.riso.comment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.comment.R;
import com.ixrarex.riso.comment.databinding.ItemCameraBinding;
import com.ixrarex.riso.comment.databinding.ItemPhotoBinding;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the trailing camera tile; photo rows use 0.
     */
    private int cameraViewType = 0X001;

    @NonNull
    public List<String> pictures = new ArrayList<String>();
    private onDeleteListener listener;

    public CommentAdapter(Context mContext, onDeleteListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the camera tile: 3 pictures give 4 items, and an empty list gives
        // 1, the camera alone.
        if (pictures != null && pictures.size() > 0) {
            return pictures.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the camera tile: with 3 pictures, positions 0 to 2 are
        // photos and 3 is the camera.
        if (position == getItemCount() - 1) {
            return cameraViewType;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == cameraViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera, parent, false);
            return new CameraHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
            return new PhotoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CameraHolder) {
            ((CameraHolder) holder).binding.camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCameraClick();
                }
            });
        } else if (holder instanceof PhotoHolder) {
            ((PhotoHolder) holder).binding.photoView.setImageURI(Uri.parse("file://" + pictures.get(position)));
            ((PhotoHolder) holder).binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index passed is the position at bind time, which is the same index in
                    // pictures because photos come before the camera tile.
                    listener.onPictureDelete(position);
                }
            });
        }
    }

    public class CameraHolder extends RecyclerView.ViewHolder {
        private ItemCameraBinding binding;

        public CameraHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {

        private ItemPhotoBinding binding;

        public PhotoHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

    public interface onDeleteListener {
        void onPictureDelete(int pos);

        void onCameraClick();
    }
}
