/*
 * Holds the views of one evaluation entry: an avatar, nickname, date, text and image list for the
 * evaluation, plus a reply block with its own date, text and image list. The constructor stores
 * each view it receives, and GoodsDetailEvaluateView fills them directly.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_evaluate_item_v2.xml.
 */
public abstract class ViewEvaluateItemV2Binding extends ViewDataBinding {
    /**
     * Loads its image from a URI, which GoodsDetailEvaluateView sets from the head portrait URL.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgHead;

    @NonNull
    public final android.widget.TextView tvNickName;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCommentImages;

    /**
     * Container for the reply views. GoodsDetailEvaluateView makes it visible when added
     * evaluation text exists.
     */
    @NonNull
    public final android.widget.LinearLayout layoutReply;

    @NonNull
    public final android.widget.TextView tvReplyDate;

    @NonNull
    public final android.widget.TextView tvReplyContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReplyImages;

    protected ViewEvaluateItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView imgHead
        , android.widget.TextView tvNickName
        , android.widget.TextView tvDate
        , android.widget.TextView tvContent
        , androidx.recyclerview.widget.RecyclerView rvCommentImages
        , android.widget.LinearLayout layoutReply
        , android.widget.TextView tvReplyDate
        , android.widget.TextView tvReplyContent
        , androidx.recyclerview.widget.RecyclerView rvReplyImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.tvNickName = tvNickName;
        this.tvDate = tvDate;
        this.tvContent = tvContent;
        this.rvCommentImages = rvCommentImages;
        this.layoutReply = layoutReply;
        this.tvReplyDate = tvReplyDate;
        this.tvReplyContent = tvReplyContent;
        this.rvReplyImages = rvReplyImages;
    }
}
