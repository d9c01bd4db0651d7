/*
 * List of the device's photo albums; opening one lets the user pick photos from it. initData loads
 * the albums with ImageUtils.getAlbums and gives them to a PhotoAlbumAdapter. Tapping an album
 * reads "maxCount" from the launching "jsonBody", sets it on the Album and routes to that album's
 * photo grid for a result. A RESULT_OK reply with data has its selected paths copied into this
 * activity's own result under the same key, and the screen finishes, so the paths go straight back
 * to whoever opened this list.
 */
package com.prinotix.riso.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.adapter.PhotoAlbumAdapter;
import com.prinotix.riso.common.bean.Album;
import com.prinotix.riso.common.databinding.ActivityPhotosAlbumBinding;
import com.prinotix.riso.common.utils.ImageUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PhotosAlbumActivity extends RisoActivity implements View.OnClickListener, PhotoAlbumAdapter.OnCommentListener {

    private ActivityPhotosAlbumBinding binding;
    private PhotoAlbumAdapter adapter;
    private int requestCode = 1;
    /**
     * Passed empty to getAlbums; nothing in this activity adds to it.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Filled on the first tap that finds a usable "maxCount" and kept for later taps.
     */
    private String maxCount;
    String jsonBody;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Called with the empty path list and 0L; the adapter list is replaced as a whole, then
        // redrawn.
        List<Album> albums = ImageUtils.getAlbums(BaseActivity.context, selectedPaths, 0L);
        adapter.albums = albums;
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {

    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(BaseActivity.context));
        binding.recycler.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsonBody = getIntent().getStringExtra("jsonBody");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photos_album);
        adapter = new PhotoAlbumAdapter(BaseActivity.context, this);
        initView();
        initData();
    }

    @Override
    public void onComment(Album article, int position) {
        // Without a jsonBody, or without a non-null "maxCount" in it, maxCount stays unset and the
        // tap does nothing.
        if (!StringUtils.isEmptyObject(jsonBody)) {
            JsonObject object = new Gson().fromJson(jsonBody, JsonObject.class);
            JsonElement value = object == null ? null : object.get("maxCount");
            if (value != null && !value.isJsonNull()) {
                // getAsString accepts both {"maxCount":"2"} and {"maxCount":2}, giving "2" in each
                // case.
                maxCount = value.getAsString();
            }
        }
        if (!StringUtils.isEmptyObject(maxCount)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric value such as "two".
            article.setMaxCount(Integer.valueOf(maxCount));
            String[] album2photo = getResources().getStringArray
                    (R.array.album2photo);
            ProtocolManager.openRouteWithRequestCode(BaseActivity.context, album2photo[0], album2photo[1], new Gson().toJson(article),
                    requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // A null data intent is ignored, so the screen stays open; otherwise the list is
            // forwarded unchanged and this screen closes.
            if (data != null) {
                ArrayList<String> selectedPhotoUrls = data.getStringArrayListExtra(PhotosActivity.extraPhotosUrls);
                Intent intent = new Intent();
                intent.putStringArrayListExtra(PhotosActivity.extraPhotosUrls, selectedPhotoUrls);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    public void btnBackClick(View v) {
        finish();
    }
}
