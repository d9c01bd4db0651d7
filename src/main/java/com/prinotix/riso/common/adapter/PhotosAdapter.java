/*
 * Shows local photos as a grid of square cells, each a third of the screen wide, decoding every
 * file through Fresco at an eighth of the screen width to keep bitmaps small. Tapping an image
 * reports it to an OnCommentListener. The select mark, visible only after setSelectable(true),
 * toggles the item's selected flag, with no more than five selected at once. Selection lives on
 * the PhotoItem objects in the public photos list, so getSelectedCount, the cap and the caller all
 * read the same state.
 */
package com.prinotix.riso.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.PhotoItem;
import com.prinotix.riso.common.databinding.ItemPhotosBinding;
import com.bl.riso.utils.PhoneUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.Holder> {

    private Context context;
    public List<PhotoItem> photos = new ArrayList<>();
    private OnCommentListener listener;
    private boolean selectable;

    public PhotosAdapter(Context context, OnCommentListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * 下载或加载图片
     */
    public void loadImage(Uri uri, SimpleDraweeView simpleDraweeView) {
        // The request enables progressive rendering and local thumbnail previews, resizes to a
        // square of screen width / 8 (1080 px gives 135 x 135), and turns off auto-rotation.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        builder.setProgressiveRenderingEnabled(true);
        builder.setLocalThumbnailPreviewsEnabled(true);
        //限定大小
        builder.setResizeOptions(new ResizeOptions(PhoneUtils.getScreenWidth(context) / 8, PhoneUtils.getScreenWidth(context) / 8));
        builder.setAutoRotateEnabled(false);
        ImageRequest imageRequest = builder.build();
        PipelineDraweeControllerBuilder pipelineBuilder = Fresco.newDraweeControllerBuilder();
        pipelineBuilder.setImageRequest(imageRequest);
        // Passing the view's current controller lets Fresco reuse it when a recycled cell is
        // rebound, instead of starting from nothing.
        pipelineBuilder.setOldController(simpleDraweeView.getController());
        pipelineBuilder.setControllerListener(new BaseControllerListener());
        simpleDraweeView.setController(pipelineBuilder.build());
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(photos.get(position), position);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A null list and an empty list both give zero cells.
        if (photos != null && photos.size() > 0) {
            size = photos.size();
        }
        return size;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photos, parent, false);
        return new Holder(view);
    }


    /**
     * Whether each cell shows its select mark; without it the grid only previews.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    /**
     * Scans the whole list on every call, so each selection tap costs one pass over all photos.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).isSelected()) {
                count++;
            }
        }
        return count;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ItemPhotosBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The image size is fixed once per holder at a third of the screen width, and recycled
            // holders keep it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(PhoneUtils.getScreenWidth(context) / 3, PhoneUtils.getScreenWidth(context) / 3);
            binding.simpleView.setLayoutParams(layoutParams);
        }

        public void bind(final PhotoItem item, final int position) {

            loadImage(Uri.parse("file://" + item.getPath()), binding.simpleView);

            binding.simpleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    listener.onComment(item, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // Visibility is reapplied on every bind because holders are reused across items and
            // mode changes.
            binding.select.setVisibility(selectable ? View.VISIBLE : View.GONE);
            if (item.isSelected()) {
                binding.select.setBackgroundResource(R.drawable.common_circle_yellow_selected);
            } else {
                binding.select.setBackgroundResource(R.drawable.common_circle_yellow_normal);
            }

            binding.select.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Selecting checks the cap first: with five already selected, 5 + 1 = 6
                    // exceeds 5, so a toast appears and the item stays unselected. Deselecting
                    // always goes through.
                    if (!item.isSelected()) {

                        if (getSelectedCount() + 1 <= 5) {

                            item.setSelected(true);

                        } else {
                            Toast.makeText(context, "最多只能选择5张图片", Toast.LENGTH_SHORT).show();
                            item.setSelected(false);

                        }

                    } else {
                        item.setSelected(false);
                    }
                    // Writes the item back at its bound position and redraws every cell, so all
                    // marks reflect the new selection state.
                    photos.set(position, item);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public interface OnCommentListener {
        void onComment(PhotoItem item, int position);
    }
}
