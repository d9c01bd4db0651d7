/*
 * Renders a list of product reviews for an Android list view, one row per GoodsDetailComment. Each
 * row shows the reviewer's avatar, nickname, date and text, a horizontal strip of review images,
 * and the first reply with its own image strip. Callers fill the list through addComments or
 * replaceComments. getView reuses row views through a ViewHolder kept in the view tag.
 * ViewHolder.bind wraps the row's data binding and hands image lists to
 * GoodsDetailEvaluateImageAdapter instances.
 */
package com.prinotix.riso.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ViewEvaluateItemV2Binding;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailComment;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailEvaluateAdapter extends BaseAdapter {


    /**
     * Starts as an empty list owned by this adapter. After replaceComments it is the caller's
     * list, and addComments then appends into that caller's list.
     */
    private List<GoodsDetailComment> comments;
    private Context context;

    public GoodsDetailEvaluateAdapter(Context context) {
        this.context = context;
        comments = new ArrayList<>();
    }

    /**
     * A null argument is ignored. The adapter is not notified here, so the caller has to call
     * notifyDataSetChanged for the list to redraw.
     */
    public void addComments(List<GoodsDetailComment> list) {
        if (list != null) {
            comments.addAll(list);
        }
    }

    /**
     * The passed list itself becomes the backing list, so later changes to it show up here. The
     * previously held list, if it is a different list, is emptied first, which any other holder of
     * that list will also see.
     * The argument must not be null, because getCount() reads its size.
     */
    public void replaceComments(List<GoodsDetailComment> comments) {
        if (this.comments != comments && this.comments.size() > 0) {
            this.comments.clear();
        }
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list is reordered or
        // cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has no view to recycle. attachToRoot is false
        // because the list view attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_evaluate_item_v2, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag, so a recycled row skips the binding lookup and goes
            // straight to bind.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.bind(comments.get(position));

        return convertView;
    }

    private class ViewHolder {
        private ViewEvaluateItemV2Binding binding;

        public ViewHolder(View view) {
            // The cast needs the layout to be a data-binding layout that generates
            // ViewEvaluateItemV2Binding.
            binding = (ViewEvaluateItemV2Binding) DataBindingUtil.bind(view);
        }

        public void bind(@NonNull GoodsDetailComment comment) {
            // Each bind creates two new image adapters and layout managers. Because of this, a
            // recycled row never keeps the previous comment's images in its strips.
            GoodsDetailEvaluateImageAdapter adapter = new GoodsDetailEvaluateImageAdapter(context);
            binding.rvCommentImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rvCommentImages.setAdapter(adapter);
            GoodsDetailEvaluateImageAdapter childImageAdapter = new GoodsDetailEvaluateImageAdapter(context);
            binding.rvReplyImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rvReplyImages.setAdapter(childImageAdapter);
            binding.imgHead.setImageURI(comment.getCommentMemberHeadPortrait());
            binding.tvNickName.setText(comment.getCommentMemberNickName());
            binding.tvDate.setText(comment.getCommentPublishedDate());
            binding.tvContent.setText(comment.getCommentContent());

            //用户评论图集
            if (comment.getCommentImageList() != null && comment.getCommentImageList().size() > 0) {
                // The strip is shown only for a non-empty image list. The review text and score go
                // to the image adapter so that tapping an image can pass them on.
                binding.rvCommentImages.setVisibility(View.VISIBLE);
                adapter.setPics(comment.getCommentImageList());
                adapter.setComment(comment.getCommentContent());
                adapter.setScore(comment.getCommentScore());
                adapter.notifyDataSetChanged();
            } else {
                adapter.clear();
                binding.rvCommentImages.setVisibility(View.GONE);
            }

            //回复
            if (comment.getChildCommentDetailBo() != null && comment.getChildCommentDetailBo().size() > 0) {
                // Only the first reply, index 0, is displayed. Any further replies in the list are
                // not shown.
                binding.layoutReply.setVisibility(View.VISIBLE);
                binding.tvReplyContent.setText(comment.getChildCommentDetailBo().get(0).getCommentContent());
                binding.tvReplyDate.setText(comment.getChildCommentDetailBo().get(0).getCommentPublishedDate());

                //回复图集
                if (comment.getChildCommentDetailBo().get(0).getCommentImageList() != null &&
                        comment.getChildCommentDetailBo().get(0).getCommentImageList().size() > 0) {
                    // The reply's image strip follows the same rule, carrying the reply's own text
                    // and score.
                    binding.rvReplyImages.setVisibility(View.VISIBLE);
                    childImageAdapter.setPics(comment.getChildCommentDetailBo().get(0).getCommentImageList());
                    childImageAdapter.setComment(comment.getChildCommentDetailBo().get(0).getCommentContent());
                    childImageAdapter.setScore(comment.getChildCommentDetailBo().get(0).getCommentScore());
                    childImageAdapter.notifyDataSetChanged();
                } else {
                    binding.rvReplyImages.setVisibility(View.GONE);
                    childImageAdapter.clear();
                }
            } else {
                // Hiding the reply layout also hides the reply image strip inside it, whatever
                // state that strip is in.
                binding.layoutReply.setVisibility(View.GONE);
            }
        }
    }
}
