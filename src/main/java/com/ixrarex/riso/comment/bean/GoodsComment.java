/*
 * Models one comment on a product as a mutable set of string fields, a list of attached pictures
 * and a list of nested comments of the same type, so a reply thread forms a tree. Nothing is
 * validated or defaulted: any field left unset stays null. The getters return the stored list
 * objects themselves, so changes made through them show up in this comment.
 */
package com.ixrarex.riso.comment.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class GoodsComment extends RisoBean {

    /**
     * Holds further GoodsComment objects, and each child may hold its own children, so code
     * walking the tree must recurse and treat a null list as having no replies.
     */
    private List<GoodsComment> childCommentDetailBo;
    private String commentContent;
    private String commentId;
    private List<GoodsCommentPic> commentImageList;
    private String commentMemberHeadPortrait;
    private String commentMemberId;
    private String commentMemberNickName;
    /**
     * Date and score are kept as text exactly as set, so comparing or averaging them needs parsing
     * first, and the caller must handle a null or non-numeric score.
     */
    private String commentPublishedDate;
    private String commentScore;

    public List<GoodsComment> getChildCommentDetailBo() {
        return childCommentDetailBo;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public List<GoodsCommentPic> getCommentImageList() {
        return commentImageList;
    }

    public String getCommentMemberHeadPortrait() {
        return commentMemberHeadPortrait;
    }

    public String getCommentMemberId() {
        return commentMemberId;
    }

    public String getCommentMemberNickName() {
        return commentMemberNickName;
    }

    public String getCommentPublishedDate() {
        return commentPublishedDate;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setChildCommentDetailBo(List<GoodsComment> childCommentDetailBo) {
        this.childCommentDetailBo = childCommentDetailBo;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentImageList(List<GoodsCommentPic> commentImageList) {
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

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }
}
