/*
 * Holds one evaluation together with an optional follow-up: the base score, content, time and
 * pictures, add-prefixed counterparts for the follow-up, and evaluateName and headPortraitUrl.
 * Every accessor stores or returns its field unchanged.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class GoodsDetailEvaluateBean extends RisoBean {
    /**
     * The add-prefixed fields are separate from their base counterparts, and nothing fills one
     * from the other, so an evaluation without a follow-up simply leaves them null.
     */
    private String addCommentScore;
    private String addEvaluateContent;
    /**
     * Both picture lists use GoodsDetailCommentPic, so each picture's getCommentScore still
     * defaults to "0" even though this bean's own score getter does not.
     */
    private List<GoodsDetailCommentPic> addEvaluatePicture;
    private String addEvaluateTime;
    /**
     * Unlike GoodsDetailComment and GoodsDetailCommentPic, getCommentScore here returns the field
     * as stored, so an unset score reads back as null, not "0".
     */
    private String commentScore;
    private String evaluateContent;
    private String evaluateName;
    private List<GoodsDetailCommentPic> evaluatePicture;
    private String evaluateTime;
    private String headPortraitUrl;

    public String getAddCommentScore() {
        return this.addCommentScore;
    }

    public String getAddEvaluateContent() {
        return this.addEvaluateContent;
    }

    public List<GoodsDetailCommentPic> getAddEvaluatePicture() {
        return this.addEvaluatePicture;
    }

    public String getAddEvaluateTime() {
        return this.addEvaluateTime;
    }

    public String getCommentScore() {
        return this.commentScore;
    }

    public String getEvaluateContent() {
        return this.evaluateContent;
    }

    public String getEvaluateName() {
        return this.evaluateName;
    }

    public List<GoodsDetailCommentPic> getEvaluatePicture() {
        return this.evaluatePicture;
    }

    public String getEvaluateTime() {
        return this.evaluateTime;
    }

    public String getHeadPortraitUrl() {
        return this.headPortraitUrl;
    }

    public void setAddCommentScore(String addCommentScore) {
        this.addCommentScore = addCommentScore;
    }

    public void setAddEvaluateContent(String addEvaluateContent) {
        this.addEvaluateContent = addEvaluateContent;
    }

    public void setAddEvaluatePicture(List<GoodsDetailCommentPic> addEvaluatePicture) {
        this.addEvaluatePicture = addEvaluatePicture;
    }

    public void setAddEvaluateTime(String addEvaluateTime) {
        this.addEvaluateTime = addEvaluateTime;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public void setEvaluatePicture(List<GoodsDetailCommentPic> evaluatePicture) {
        this.evaluatePicture = evaluatePicture;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }
}
