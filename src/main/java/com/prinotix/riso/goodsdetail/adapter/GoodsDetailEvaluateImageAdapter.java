/*
 * Shows one review's images as thumbnails in a RecyclerView. The caller sets the pictures, the
 * review text and the score, then calls notifyDataSetChanged. Tapping a thumbnail builds a
 * GoodsDetailPicsBean with the whole picture list, the tapped position, the text and the score as
 * a float. That bean is serialised with Gson and passed to ProtocolManager.navigate, using a
 * target read from a string-array resource. clear empties the list and resets the text and score.
 */
package com.prinotix.riso.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailCommentPic;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailPicsBean;
import com.bl.riso.protocol.ProtocolManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 *@description  商品详情的评价图片的adapter
**/
public class GoodsDetailEvaluateImageAdapter extends RecyclerView.Adapter<GoodsDetailEvaluateImageAdapter.ImageViewHolder> {

    /**
     * Copied into the click payload unchanged. An empty string is set by clear().
     */
    private String comment;
    /**
     * Kept as text and parsed only when an image is tapped. For example, "4.5" becomes 4.5f.
     */
    private String score;
    /**
     * Starts empty so getItemCount works before setPics is called. setPics stores the caller's
     * list itself, so clear() empties that caller's list in place.
     */
    private List<GoodsDetailCommentPic> pics = new ArrayList<>();
    private Context context;

    public GoodsDetailEvaluateImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder viewHolder, final int position) {
        // The image is loaded straight from the relative path string on the picture bean.
        viewHolder.image.setImageURI(pics.get(position).getCommentPicRelativePath());
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                GoodsDetailPicsBean bean = new GoodsDetailPicsBean();
                bean.setPicList(pics);
                bean.setPosition(position);
                bean.setComment(comment);
                // Float.parseFloat throws NumberFormatException when the score is null or not
                // numeric, so a score must be set before the user can tap.
                bean.setRate(Float.parseFloat(score));
                // Entries 0 and 1 of this resource array become the first two arguments to
                // navigate, so the array needs at least two entries.
                String[] goods_detail = context.getResources().getStringArray(R.array.goods_comment2goods_detail_evaluate_more);
                ProtocolManager.navigate(context, goods_detail[0], goods_detail[1], new Gson().toJson(bean));
                // The click is reported to the Sensors Data tracker after navigation has been
                // requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPics(List<GoodsDetailCommentPic> pics) {
        this.pics = pics;
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_evaluate_image,viewGroup,false);
        return new ImageViewHolder(view);
    }

    public void setScore(String score) {
        this.score = score;
    }


    class ImageViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image;
        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.img_evaluate);
        }
    }

    public void clear() {
        // Does nothing on a null or empty list. Otherwise it empties the list, blanks the text and
        // score, and redraws.
        if(pics!=null && pics.size()>0){
            pics.clear();
            comment = "";
            score = "";
            notifyDataSetChanged();
        }
    }
}
