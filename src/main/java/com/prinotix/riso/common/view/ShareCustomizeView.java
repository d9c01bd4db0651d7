/*
 * Collects share content into one reused ShareBean, whose fields each setShareContent call
 * overwrites, and passes it to the inherited showShare; the video fields are only stored by their
 * setters.
 */
package com.prinotix.riso.common.view;

import android.content.Context;

import com.prinotix.riso.common.bean.ShareBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** The share panel with its content set piece by piece; in video mode it also keeps the video. */
public class ShareCustomizeView extends ShareView {
    private final ShareBean bean = new ShareBean();
    private boolean videoMode;
    private String videoPath;
    private String shareKey;

    public ShareCustomizeView(Context context) {
        super(context);
    }

    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public void setShareContent(String title, String message, String infoUrl, String imageUrl) {
        bean.setTitle(title);
        bean.setMessage(message);
        bean.setInfoUrl(infoUrl);
        bean.setImageUrl(imageUrl);
        try {
            // infoUrl is URL-encoded into the page query, so "a b/c" becomes xcxcms=a+b%2Fc. UTF-8
            // is a charset every Java platform must support, so the catch exists only for the
            // checked exception.
            bean.setMinoPage("/pages/share/share?xcxcms=" + URLEncoder.encode(infoUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void showShareView() {
        showShare(bean);
    }
}
