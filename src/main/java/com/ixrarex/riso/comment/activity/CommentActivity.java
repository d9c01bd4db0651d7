/*
 * Lets the user rate a purchased item, write text and attach pictures against a limit of five,
 * then posts the comment and opens a success route. onCreate parses the intent's "jsonBody" into
 * goods and builds the adapters and view model, then runs initView, initData and initListener in
 * that order, so the binding and adapters exist before any data is loaded. Results arrive as
 * GoodsCommentEvent on the main thread and onSubscribe dispatches them by tag: the detail load
 * decides which views show, photo uploads collect ids into imagePaths, and the post result either
 * navigates away or re-enables submit. adapter.pictures is shared by the delete, camera, album and
 * submit paths.
 */
package com.ixrarex.riso.comment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrarex.riso.comment.R;
import com.ixrarex.riso.comment.adapter.CommentAdapter;
import com.ixrarex.riso.comment.adapter.CommentRateAdapter;
import com.ixrarex.riso.comment.adapter.CommentRateAgainAdapter;
import com.ixrarex.riso.comment.bean.CommentGoods;
import com.ixrarex.riso.comment.bean.CommentResultBean;
import com.ixrarex.riso.comment.bean.GoodsComment;
import com.ixrarex.riso.comment.databinding.ActivityCommentBinding;
import com.ixrarex.riso.comment.event.GoodsCommentEvent;
import com.ixrarex.riso.comment.pop.CommentPopup;
import com.ixrarex.riso.comment.viewModel.CommentVM;
import com.prinotix.riso.common.activity.CameraActivity;
import com.prinotix.riso.common.activity.PhotosActivity;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.layoutManager.AutoGridLayoutManager;
import com.prinotix.riso.common.layoutManager.AutoLinearLayoutManager;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.RegularUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.ConvertUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own delete and camera callback for CommentAdapter, and as the click handler for
 * the submit button.
 */
public class CommentActivity extends RisoActivity implements CommentAdapter.onDeleteListener, View.OnClickListener {

    private CommentVM viewModel;
    private ActivityCommentBinding binding;

    private CommentAdapter adapter;
    private CommentRateAdapter rateAdapter;
    private CommentRateAgainAdapter rateAgainAdapter;

    private CommentGoods goods;
    /**
     * The two request codes tell camera and album results apart in onActivityResult, so they must
     * stay different.
     */
    private int cameraRequestCode = 1;
    private int albumRequestCode = 2;

    // 字符的判断
    private String lastText = "";
    // 字数的限制
    private int maxLength = 255;

    /**
     * Holds the id from each successful photo upload, in arrival order, until the last upload
     * reports done and the ids are joined.
     */
    private List<String> imagePaths;

    @Override
    public void onPictureDelete(int position) {

        // After a removal the tip recomputes the free slots as 5 minus the new size: with 3
        // pictures, deleting one leaves 2 and the tip shows 3.
        if (adapter.pictures != null && adapter.pictures.size() > 0) {
            adapter.pictures.remove(position);
            adapter.notifyDataSetChanged();

            binding.tipText.setText(Html.fromHtml(String.format("亲，您还可以上传<font color='#dbd20b'> %d </font>张图片", 5 - adapter.pictures.size())));
        }

    }

    @Override
    public void onCameraClick() {
        // At five or more pictures the chooser is not shown. Otherwise the popup shows the free
        // slots; 2 pictures gives 3.
        if (adapter.pictures.size() >= 5) {
            showShortToast(getResources().getString(R.string.comment_enable_camera));
        } else {
            CommentPopup.showCommentPopup(this, "亲，您还可以上传" + (5 - adapter.pictures.size()) + "张图片", new CommentPopup.OnItemClickListener() {
                @Override
                public void onPhotosClick() {
                    JsonObject jsonObject = new JsonObject();
                    // maxCount carries how many pictures are already in adapter.pictures.
                    jsonObject.addProperty("maxCount", adapter.pictures.size());
                    // The string array supplies the two route parts. The picked photos come back
                    // through onActivityResult under albumRequestCode.
                    String[] data = getResources().getStringArray(R.array.comment2photoalbum);
                    ProtocolManager.openRouteWithRequestCode(context, data[0], data[1], jsonObject.toString(), albumRequestCode);
                }

                @Override
                public void onCameraClick() {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("maxCount", adapter.pictures.size());
                    // Same routing as the album branch, but the result comes back under
                    // cameraRequestCode.
                    String[] data = getResources().getStringArray(R.array.comment2camera);

                    ProtocolManager.openRouteWithRequestCode(context, data[0], data[1], jsonObject.toString(), cameraRequestCode);
                }

            });
        }
    }

    @Override
    protected void initData() {
        imagePaths = new ArrayList<>();
        // Without goods nothing loads, not even the comment detail. imagePaths is
        // created before this return so the upload handler never finds it null.
        if (goods == null) {
            return;
        }
        // The spinner stays up until onSubscribe calls hideLoading for the detail event.
        showLoading();
        // An empty image path falls back to the placeholder background instead of loading a URI.
        if (StringUtils.isEmpty(goods.getProductImagePath())) {
            binding.goodsImage.setBackgroundResource(R.drawable.bg_riso_no_default);
        } else {
            binding.goodsImage.setImageURI(goods.getProductImagePath());
        }
        // The answer comes back as a GoodsCommentEvent tagged actionCommentDetail.
        viewModel.loadCommentDetail(goods.getProductSkuId(), goods.getProductSpuId(), goods.getTradeId());
    }

    @Override
    protected void initListener() {
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {

        // Four-column grid for the pictured chosen here. The adapter must already exist, which
        // onCreate ensures by building it before initView.
        binding.pictureRecycler.setLayoutManager(new AutoGridLayoutManager(BaseActivity.context, 4));
        binding.pictureRecycler.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Two horizontal rows hold the images of the existing comment and of its first follow-up
        // comment.
        binding.rateRecycler.setLayoutManager(new AutoLinearLayoutManager(BaseActivity.context, LinearLayoutManager.HORIZONTAL, false));
        binding.rateRecycler.setAdapter(rateAdapter);

        binding.rateAgainRecycler.setLayoutManager(new AutoLinearLayoutManager(BaseActivity.context, LinearLayoutManager.HORIZONTAL, false));
        binding.rateAgainRecycler.setAdapter(rateAgainAdapter);

        //输入框的监听
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot taken before every change so onTextChanged can restore it.
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits that insert two or more chars are scanned, such as a paste or an
                // emoji stored as two UTF-16 chars. Single typed chars skip the check.
                if (count >= 2) {
                    if (RegularUtils.containsEmoji(s.toString())) {
                        showShortToast("不支持输入表情符号");
                        // setText runs this watcher again with the restored text, then the cursor
                        // is moved to the end.
                        binding.contentEdit.setText(lastText);
                        binding.contentEdit.setSelection(binding.contentEdit.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Over the limit the counter keeps its last value instead of going negative. At
                // 200 chars it reads 255 - 200 = 55.
                if (editable.length() > maxLength) {
                    return;
                }
                binding.wordCountText.setText(Html.fromHtml(String.format("还可以写 <font color='#dbd20b'>%d</font> 字", (maxLength - editable.length()))));
            }
        });

        initTitleBar();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The camera returns only a file name, so the full path is rebuilt under external storage
        // in RISO/picture.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                adapter.pictures.add(Environment.getExternalStorageDirectory() + "/RISO/picture/" + data.getStringExtra(CameraActivity.EXTRA_PICTURE_NAME));
                adapter.notifyDataSetChanged();
                binding.tipText.setText(Html.fromHtml(String.format("亲，您还可以上传<font color='#dbd20b'> %d </font>张图片", 5 - adapter.pictures.size())));
            }
        } else if (requestCode == albumRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The album returns a list of paths, which is appended to the pictures already
                // chosen.
                ArrayList<String> pictures = data.getStringArrayListExtra(PhotosActivity.extraPhotosUrls);
                adapter.pictures.addAll(pictures);
                adapter.notifyDataSetChanged();

                binding.tipText.setText(Html.fromHtml(String.format("亲，您还可以上传<font color='#dbd20b'> %d </font>张图片", 5 - adapter.pictures.size())));
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Checks run in order: goods with both sku and spu ids, a non-zero rating, then non-empty
        // text. Each failure shows a toast, tracks the click and returns, so trackViewOnClick runs
        // once per click.
        if (v == binding.submitButton) {
            if (goods == null || TextUtils.isEmpty(goods.getProductSkuId()) || TextUtils.isEmpty(goods.getProductSpuId())) {
                showShortToast(getResources().getString(R.string.comment_unknow));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (binding.ratingBar.getRating() == 0) {
                showShortToast(getResources().getString(R.string.comment_no_rating));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(binding.contentEdit.getText())) {
                showShortToast(getResources().getString(R.string.comment_no_content));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Disabling the button blocks a second submission. Only a failed upload or failed post
            // event enables it again.
            showLoading();
            binding.submitButton.setEnabled(false);
            if (adapter != null && adapter.pictures != null && adapter.pictures.size() > 0) {
                // A retry uploads every picture again, so ids from an earlier try are dropped.
                imagePaths.clear();
                // Uploads run off the main thread. Each picture posts its own event, which is
                // handled on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.uploadPhotos(adapter.pictures);
                    }
                }).start();
            } else {
                // With no pictures the comment is posted at once with null image ids.
                submitComment(null);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads goods fields, so it relies on onClick having rejected a null goods. The rating goes
     * out as a float string; 4 stars becomes "4.0".
     */
    private void submitComment(String imageIds) {
        viewModel.postGoodsComment(binding.contentEdit.getText().toString(), imageIds,
                String.valueOf(binding.ratingBar.getRating()),
                goods.getProductSkuId(), goods.getProductSpuId(), goods.getTradeId());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The soft input mode is set before super.onCreate, so the keyboard starts hidden and pans
        // the window rather than resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);

        // If goods is null, initData stops before loading and onClick refuses to submit.
        goods = ConvertUtils.fromJson(getIntent().getStringExtra("jsonBody"), CommentGoods.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);

        // Adapters are built before initView, which attaches them to the recyclers.
        adapter = new CommentAdapter(BaseActivity.context, this);
        rateAdapter = new CommentRateAdapter(BaseActivity.context);
        rateAgainAdapter = new CommentRateAgainAdapter(BaseActivity.context);
        viewModel = new CommentVM();

        initView();
        initData();
        initListener();

        // Records a page view for this screen in Sensors analytics.
        SensorsUtils.trackPageView("APP_商品评价页", "商品评价页");
    }

    /**
     * Applies a white status bar and title, and makes the left title button finish the screen.
     */
    private void initTitleBar() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.titleBar.setTvCenterText(getString(R.string.comment_title));
        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(GoodsCommentEvent event) {
        // hideLoading runs for every event of any tag, so the first upload event clears the
        // spinner even while other uploads are still pending.
        hideLoading();
        if (event.getTag().equals(viewModel.actionPostPhotos)) {
            if (event.isSuccess()) {
                if (event.getData() instanceof String) {
                    // Only String payloads are collected. Other payloads are ignored without a
                    // toast.
                    imagePaths.add((String) event.getData());
                    Logger.error(new Gson().toJson(imagePaths));
                    // On the last upload the ids are joined with commas, with no trailing comma:
                    // ["a","b","c"] becomes "a,b,c".
                    if (event.isAllUploaded()) {
                        String pictures = "";
                        for (int i = 0; i < imagePaths.size(); i++) {
                            if (i != imagePaths.size() - 1) {
                                pictures = pictures + imagePaths.get(i) + ",";
                            } else {
                                pictures = pictures + imagePaths.get(i);
                            }
                        }
                        submitComment(pictures);
                    }
                }
            } else {
                // One failed upload shows a toast and enables submit again. imagePaths is cleared
                // on the next submit.
                showShortToast("图片上传失败");
                binding.submitButton.setEnabled(true);
            }
        } else if (event.getTag().equals(viewModel.actionPostComment)) {
            if (event.isSuccess()) {
                // The payload is parsed as text. appendStatus is copied into goods so the success
                // screen can decide whether to offer a follow-up comment.
                CommentResultBean commentResultBean = GsonUtils.gsonToBean("" + event.getData(), CommentResultBean.class);
                if (commentResultBean != null && !StringUtils.isEmpty(commentResultBean.getAppendStatus()))
                    goods.setAppendStatus(commentResultBean.getAppendStatus());
                showShortToast("发表成功");
                String[] commentSuccess = getResources().getStringArray(R.array.comment2comment_successs);
                // goods goes to the success route as JSON, then this screen finishes.
                ProtocolManager.openRoute(BaseActivity.context, commentSuccess[0], commentSuccess[1], new Gson().toJson(goods));

                finish();
            } else {
                showShortToast(event.getMessage());
                binding.submitButton.setEnabled(true);
            }
        } else if (event.getTag().equals(viewModel.actionCommentDetail)) {
            if (event.isSuccess()) {
                Logger.error(String.valueOf(event.getData()));
                // A null comment or an empty isComment leaves the layout as the XML defines it.
                GoodsComment comment = ConvertUtils.fromJson(String.valueOf(event.getData()), GoodsComment.class);
                if (comment == null) {
                    return;
                }
                if (TextUtils.isEmpty(goods.getIsComment())) {
                    return;
                }
                // For "10", comment info and date are hidden and only the append layout shows.
                if (goods.getIsComment().equals("10")) {
                    binding.commentInfoLayout.setVisibility(View.GONE);
                    binding.dateText.setVisibility(View.GONE);
                    binding.appendLayout.setVisibility(View.VISIBLE);
                } else if (goods.getIsComment().equals("15")) {

                    binding.commentInfoLayout.setVisibility(View.VISIBLE);
                    binding.dateText.setVisibility(View.VISIBLE);
                    binding.dateText.setText(comment.getCommentPublishedDate());
                    // The stored score is parsed as a float. setIsIndicator locks the bar, so the
                    // earlier rating cannot be changed.
                    binding.ratingBar.setRating(Float.parseFloat(comment.getCommentScore()));
                    binding.ratingBar.setIsIndicator(true);
                    binding.commentText.setText(comment.getCommentContent());

                    binding.appendLayout.setVisibility(View.VISIBLE);

                    if (comment.getCommentImageList() != null && comment.getCommentImageList().size() > 0) {
                        binding.pictureLayout.setVisibility(View.VISIBLE);
                        rateAdapter.pictures = comment.getCommentImageList();
                        rateAdapter.notifyDataSetChanged();
                    } else {
                        binding.pictureLayout.setVisibility(View.GONE);
                    }

                } else if (goods.getIsComment().equals("20")) {
                    // For "20", the earlier comment shows read-only, the append layout is hidden,
                    // and the first child comment is shown below.
                    binding.commentInfoLayout.setVisibility(View.VISIBLE);
                    binding.dateText.setVisibility(View.VISIBLE);
                    binding.dateText.setText(comment.getCommentPublishedDate());
                    binding.ratingBar.setRating(Float.parseFloat(comment.getCommentScore()));
                    binding.ratingBar.setIsIndicator(true);
                    binding.commentText.setText(comment.getCommentContent());

                    binding.appendLayout.setVisibility(View.GONE);

                    if (comment.getCommentImageList() != null && comment.getCommentImageList().size() > 0) {
                        binding.pictureLayout.setVisibility(View.VISIBLE);
                        rateAdapter.pictures = comment.getCommentImageList();
                        rateAdapter.notifyDataSetChanged();
                    } else {
                        binding.pictureLayout.setVisibility(View.GONE);
                    }

                    // Only the first child comment and its images are shown, even when more are
                    // present.
                    if (comment.getChildCommentDetailBo() != null && comment.getChildCommentDetailBo().size() > 0) {
                        binding.childLayout.setVisibility(View.VISIBLE);
                        binding.childCommentText.setText(comment.getChildCommentDetailBo().get(0).getCommentContent());

                        if (comment.getChildCommentDetailBo().get(0).getCommentImageList() != null && comment.getChildCommentDetailBo().get(0).getCommentImageList().size() > 0) {
                            binding.childPictureLayout.setVisibility(View.VISIBLE);
                            rateAgainAdapter.pictures = comment.getChildCommentDetailBo().get(0).getCommentImageList();
                            rateAgainAdapter.notifyDataSetChanged();
                        } else {
                            binding.childPictureLayout.setVisibility(View.GONE);
                        }
                    } else {
                        binding.childLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


}
