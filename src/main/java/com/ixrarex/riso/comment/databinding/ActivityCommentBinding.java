/*
 * Abstract binding for the comment page layout. It holds a final reference to each view of the
 * layout that has an id, handed in once through the constructor by the concrete binding, so code
 * using the page reaches its views through these fields instead of looking them up.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Comment page: the goods, the comment already given with its pictures, the appended comment,
 * and the rating, text and pictures of a new comment.
 */
public abstract class ActivityCommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView tipText;
    /**
     * The text of a new comment; wordCountText is a separate TextView, and nothing here links the
     * two.
     */
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView wordCountText;
    @NonNull
    public final LinearLayout pictureLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView childCommentText;
    @NonNull
    public final LinearLayout childLayout;
    @NonNull
    public final LinearLayout commentInfoLayout;
    @NonNull
    public final LinearLayout childPictureLayout;
    /**
     * Three RecyclerViews share a type, like the several TextViews and LinearLayouts, so only the
     * field name tells them apart.
     */
    @NonNull
    public final RecyclerView rateAgainRecycler;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final LinearLayout appendLayout;
    @NonNull
    public final RecyclerView pictureRecycler;
    @NonNull
    public final RisoTitleBarView titleBar;
    @NonNull
    public final RecyclerView rateRecycler;
    /**
     * A Fresco SimpleDraweeView, so the goods picture is loaded from a URI through Fresco rather
     * than set as a bitmap.
     */
    @NonNull
    public final SimpleDraweeView goodsImage;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding. The views must come in exactly this
     * order: several share a type, so a swapped pair would still compile and bind the wrong view.
     * Each is declared NonNull, so the concrete binding must pass every one.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , TextView tipText
        , EditText contentEdit
        , TextView commentText
        , TextView wordCountText
        , LinearLayout pictureLayout
        , TextView dateText
        , TextView childCommentText
        , LinearLayout childLayout
        , LinearLayout commentInfoLayout
        , LinearLayout childPictureLayout
        , RecyclerView rateAgainRecycler
        , RatingBar ratingBar
        , LinearLayout appendLayout
        , RecyclerView pictureRecycler
        , RisoTitleBarView titleBar
        , RecyclerView rateRecycler
        , SimpleDraweeView goodsImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.tipText = tipText;
        this.contentEdit = contentEdit;
        this.commentText = commentText;
        this.wordCountText = wordCountText;
        this.pictureLayout = pictureLayout;
        this.dateText = dateText;
        this.childCommentText = childCommentText;
        this.childLayout = childLayout;
        this.commentInfoLayout = commentInfoLayout;
        this.childPictureLayout = childPictureLayout;
        this.rateAgainRecycler = rateAgainRecycler;
        this.ratingBar = ratingBar;
        this.appendLayout = appendLayout;
        this.pictureRecycler = pictureRecycler;
        this.titleBar = titleBar;
        this.rateRecycler = rateRecycler;
        this.goodsImage = goodsImage;
    }
}
