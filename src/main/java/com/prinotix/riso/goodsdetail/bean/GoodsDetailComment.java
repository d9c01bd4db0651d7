/*
 * Models one comment as a mutable bean that can nest replies: childCommentDetailBo holds further
 * GoodsDetailComment objects, and commentImageList holds GoodsDetailCommentPic entries. Every
 * accessor stores or returns its field as given, except getCommentScore, which substitutes "0"
 * when StringUtils.isEmpty reports the score as empty.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;
import com.bl.riso.utils.StringUtils;

import java.util.List;

public class GoodsDetailComment
        extends RisoBean {
    /**
     * Each child is itself a GoodsDetailComment, so replies form a tree; code walking it must go
     * through each level in turn, and every child's score passes through the same defaulting
     * getter.
     */
    private List<GoodsDetailComment> childCommentDetailBo;
    private String commentContent;
    private String commentId;
    /**
     * The getter returns the stored list itself, so changes made through it reach this comment; a
     * comment whose images were never set holds null rather than an empty list.
     */
    private List<GoodsDetailCommentPic> commentImageList;
    private String commentMemberHeadPortrait;
    private String commentMemberId;
    private String commentMemberNickName;
    private String commentPublishedDate;
    private String commentScore;

    public List<GoodsDetailComment> getChildCommentDetailBo() {
        return this.childCommentDetailBo;
    }

    public String getCommentContent() {
        return this.commentContent;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public List<GoodsDetailCommentPic> getCommentImageList() {
        return this.commentImageList;
    }

    public String getCommentMemberHeadPortrait() {
        return this.commentMemberHeadPortrait;
    }

    public String getCommentMemberId() {
        return this.commentMemberId;
    }

    public String getCommentMemberNickName() {
        return this.commentMemberNickName;
    }

    public String getCommentPublishedDate() {
        return this.commentPublishedDate;
    }

    /**
     * When StringUtils.isEmpty reports true for the stored score, "0" is written back into the field and
     * returned. The first read therefore changes the bean, and callers see "0" instead of the
     * stored value.
     */
    public String getCommentScore() {
        if (StringUtils.isEmpty((Object) this.commentScore)) {
            this.commentScore = "0";
        }
        return this.commentScore;
    }

    public void setChildCommentDetailBo(List<GoodsDetailComment> childCommentDetailBo) {
        this.childCommentDetailBo = childCommentDetailBo;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentImageList(List<GoodsDetailCommentPic> commentImageList) {
        this.commentImageList = commentImageList;
    }

    public void setCommentMemberHeadPortrait(String commentMemberHeadPortrait) {
        this.commentMemberHeadPortrait = commentMemberHeadPortrait;
    }

    public void setCommentMemberId(String commentMemberId) {
        this.commentMemberId = commentMemberId;
    }

    public void setCommentMemberNickName(String commentMemberNickName) {
        this.commentMemberNickName = commentMemberNickName;
    }

    public void setCommentPublishedDate(String commentPublishedDate) {
        this.commentPublishedDate = commentPublishedDate;
    }

    /**
     * No other method here clears the score once getCommentScore has filled in "0"; only this
     * setter can put null or other text back.
     */
    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }
}
