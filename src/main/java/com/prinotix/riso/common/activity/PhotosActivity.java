/*
 * Grid of one album's photos in which the user picks images to attach. The Album arrives as JSON
 * in "jsonBody", and its photos go into a three-column PhotosAdapter in selectable mode. Tapping a
 * photo stores its index in the album and opens the preview for a result; confirming the preview
 * selects that photo unless five are already selected. The right-hand button collects the selected
 * paths, checks them against a quota of 5 minus maxCount, and returns them under extraPhotosUrls
 * while posting SelectPhotosEvent.
 */
package com.prinotix.riso.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.adapter.PhotosAdapter;
import com.prinotix.riso.common.bean.Album;
import com.prinotix.riso.common.bean.PhotoItem;
import com.prinotix.riso.common.databinding.ActivityPhotosBinding;
import com.prinotix.riso.common.event.SelectPhotosEvent;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.ConvertUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotosActivity extends RisoActivity implements View.OnClickListener, PhotosAdapter.OnCommentListener {
    private ActivityPhotosBinding binding;
    private Album album;
    private PhotosAdapter adapter;
    /**
     * Result key that PhotosAlbumActivity also reads and forwards under the same name.
     */
    public static String extraPhotosUrls = "extra_photos_urls";
    /**
     * Request code for the preview screen, matched against the incoming code in onActivityResult.
     */
    private int requestCode = 1;
    private EventBus eventBus;
    private SelectPhotosEvent selectPhotosEvent;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        if (album != null) {
            // Relies on onCreate creating the adapter before calling initData.
            adapter.photos = album.getPhotos();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        binding.tvRight.setOnClickListener(this);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        if (album != null) {
            binding.tvTitle.setText(String.format("%s", album.getTitle()));
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BaseActivity.context, 3);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.setAdapter(adapter);

        // One SelectPhotosEvent instance is created here and posted again on every successful
        // confirm.
        eventBus = BaseActivity.eventBus;
        selectPhotosEvent = new SelectPhotosEvent();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == binding.tvRight) {
            if (adapter != null) {
                List<PhotoItem> selectedPhotos = adapter.photos;
                // With a null or empty photo list the button does nothing and shows no toast.
                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    ArrayList<String> selectedPhotoUrls = new ArrayList<>();
                    for (PhotoItem photoItem : adapter.photos) {
                        if (photoItem.isSelected()) {
                            album.getMaxCount();
                            selectedPhotoUrls.add(photoItem.getPath());
                        }
                    }
                    if (selectedPhotoUrls.size() == 0) {
                        showShortToast("请至少选择一张照片！");
                    } else if (selectedPhotoUrls.size() > 5 - album.getMaxCount()) {
                        showShortToast("最多还能选择" + (5 - album.getMaxCount()) + "张照片");
                    } else {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra(extraPhotosUrls, selectedPhotoUrls);
                        setResult(Activity.RESULT_OK, intent);
                        // The result is set before the event is posted and the screen finishes.
                        eventBus.post(selectPhotosEvent);
                        finish();
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        album = ConvertUtils.fromJson(intent.getStringExtra("jsonBody"), Album.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photos);
        adapter = new PhotosAdapter(BaseActivity.context, this);
        adapter.setSelectable(true);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onComment(PhotoItem article, int position) {
        // Storing the tapped index in the album lets the preview open on that photo, since the
        // whole album is serialized as the route body.
        album.setPosition(position);
        String[] photo2photoPreview = getResources().getStringArray
                (R.array.photos2photo_preview);
        ProtocolManager.openRouteWithRequestCode(BaseActivity.context, photo2photoPreview[0], photo2photoPreview[1], new Gson().toJson(album),
                requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String position = data.getStringExtra("position");
            // The "position" string from the preview is parsed back into an index into the same
            // adapter list.
            PhotoItem photoItem = adapter.photos.get(Integer.parseInt(position));
            if (!photoItem.isSelected()) {
                // This cap is a fixed total of 5 and ignores maxCount. With 5 already selected the
                // photo stays unselected and a toast is shown; a photo that is already selected is
                // left as it is.
                if (adapter.getSelectedCount() + 1 > 5) {
                    Toast.makeText(this, "最多只能选择5张图片", Toast.LENGTH_SHORT).show();
                    photoItem.setSelected(false);
                } else {
                    photoItem.setSelected(true);
                }
                adapter.photos.set(Integer.parseInt(position), photoItem);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void btnBackClick(View v) {
        finish();
    }
}
