/*
 * Describes one picture attached to a comment as seven string fields: identifiers for the picture,
 * the member and the product, two file names, a file type and a relative path. All are plain
 * mutable properties with no checks, so an unset field reads back as null.
 */
package com.ixrarex.riso.comment.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class GoodsCommentPic extends RisoBean {

    /**
     * Two names are kept, commentPicFileName and commentPicRealFileName; they are stored
     * independently, and no setter derives one from the other.
     */
    private String commentPicFileName;
    private String commentPicFileType;
    private String commentPicId;
    private String commentPicMemberId;
    private String commentPicProductId;
    private String commentPicRealFileName;
    /**
     * Only a relative path is stored; whoever reads it must build the full location for loading
     * the picture.
     */
    private String commentPicRelativePath;

    public String getCommentPicFileName() {
        return commentPicFileName;
    }

    public String getCommentPicFileType() {
        return commentPicFileType;
    }

    public String getCommentPicId() {
        return commentPicId;
    }

    public String getCommentPicMemberId() {
        return commentPicMemberId;
    }

    public String getCommentPicProductId() {
        return commentPicProductId;
    }

    public String getCommentPicRealFileName() {
        return commentPicRealFileName;
    }

    public String getCommentPicRelativePath() {
        return commentPicRelativePath;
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
}
