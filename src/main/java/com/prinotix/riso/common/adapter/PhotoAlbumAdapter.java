/*
 * Lists photo albums in a RecyclerView, each row showing the album title with its first photo as
 * the cover, and passes row taps to an OnCommentListener. Callers fill the public albums list
 * directly and must notify the adapter themselves. The context given to the constructor is not
 * kept.
 */
package com.prinotix.riso.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.Album;
import com.prinotix.riso.common.databinding.ItemPhotoAlbumBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.Holder> {

    /**
     * Public and mutable; it starts empty, so getItemCount returns zero until a caller adds
     * albums.
     */
    public List<Album> albums = new ArrayList<>();
    private OnCommentListener listener;

    public PhotoAlbumAdapter(Context context, OnCommentListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(albums.get(position), position);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album, parent, false);
        return new Holder(view);
    }

    /**
     * Callback for a tapped album, receiving the album and the adapter position it had when its
     * row was bound.
     */
    public interface OnCommentListener {
        void onComment(Album item, int position);
    }


    public class Holder extends RecyclerView.ViewHolder {

        private ItemPhotoAlbumBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(final Album album, final int position) {
            // Formatting with "%s" turns a null title into the text "null" instead of throwing.
            binding.title.setText(String.format("%s", album.getTitle()));

            // The cover is the first photo's path as a file URI when the album has at least one
            // photo; otherwise it is cleared.
            if (album.getPhotos() != null && album.getPhotos().size() > 0) {
                binding.simpleView.setImageURI("file://" + album.getPhotos().get(0).getPath());
            } else {
                binding.simpleView.setImageURI((String) null);
            }

            // The listener passed to the constructor must be non-null. The position reported is
            // the one captured at the last bind, so changes to the list show up only after the row
            // is rebound.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onComment(album, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
