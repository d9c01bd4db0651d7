/*
 * Describes one picture attached to a comment, with its file names, type, relative path and owning
 * ids held as Strings in a mutable bean. All accessors pass values straight through except
 * getCommentScore, which fills in "0" in the same way as the getter of the same name on
 * GoodsDetailComment.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;
import com.bl.riso.utils.StringUtils;

public class GoodsDetailCommentPic extends RisoBean {
    private String commentPicFileName;
    private String commentPicFileType;
    /**
     * commentPicId, commentPicMemberId and commentPicProductId are plain Strings; the bean does
     * not check them against the member or product ids of the comment that holds the picture.
     */
    private String commentPicId;
    private String commentPicMemberId;
    private String commentPicProductId;
    /**
     * commentPicFileName and commentPicRealFileName are held side by side, and neither is derived
     * from the other or from commentPicRelativePath, so building a full location is left to the
     * caller.
     */
    private String commentPicRealFileName;
    private String commentPicRelativePath;
    /**
     * Each picture keeps its own score, separate from the score on the enclosing
     * GoodsDetailComment; no code here copies one to the other.
     */
    private String commentScore;

    public String getCommentPicFileName() {
        return this.commentPicFileName;
    }

    public String getCommentPicFileType() {
        return this.commentPicFileType;
    }

    public String getCommentPicId() {
        return this.commentPicId;
    }

    public String getCommentPicMemberId() {
        return this.commentPicMemberId;
    }

    public String getCommentPicProductId() {
        return this.commentPicProductId;
    }

    public String getCommentPicRealFileName() {
        return this.commentPicRealFileName;
    }

    public String getCommentPicRelativePath() {
        return this.commentPicRelativePath;
    }

    /**
     * When StringUtils.isEmpty reports true for commentScore, "0" is stored in its place and returned,
     * so reading the score can modify the bean. setCommentScore can put another value back.
     */
    public String getCommentScore() {
        if (StringUtils.isEmpty((Object) this.commentScore)) {
            this.commentScore = "0";
        }
        return this.commentScore;
    }

    public void setCommentPicFileName(String commentPicFileName) {
        this.commentPicFileName = commentPicFileName;
    }

    public void setCommentPicFileType(String commentPicFileType) {
        this.commentPicFileType = commentPicFileType;
    }

    public void setCommentPicId(String commentPicId) {
        this.commentPicId = commentPicId;
    }

    public void setCommentPicMemberId(String commentPicMemberId) {
        this.commentPicMemberId = commentPicMemberId;
    }

    public void setCommentPicProductId(String commentPicProductId) {
        this.commentPicProductId = commentPicProductId;
    }

    public void setCommentPicRealFileName(String commentPicRealFileName) {
        this.commentPicRealFileName = commentPicRealFileName;
    }

    public void setCommentPicRelativePath(String commentPicRelativePath) {
        this.commentPicRelativePath = commentPicRelativePath;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }
}
