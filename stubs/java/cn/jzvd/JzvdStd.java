// Stand-in for the JiaoZi video player's JzvdStd (cn.jzvd:jiaozivideoplayer; the served 7.7.2.3300
// names the cover posterImageView and takes setUp's screen 1 as full screen, where the code means a
// list player), called members only: the video's cover (thumbImageView) with a play button; a tap
// plays the URL given to setUp in a VideoView, as the player now playing, until
// Jzvd.releaseAllVideos() releases it.
package cn.jzvd;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class JzvdStd extends Jzvd {
    public final ImageView thumbImageView;
    private final TextView start;
    private VideoView video;
    private String url;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        start = new TextView(context);
        start.setText("\u25B6");
        start.setTextSize(36);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> play());
    }

    /** url: the video; title: shown nowhere here; screen: the JiaoZi screen kind (normal, list, ...). */
    public void setUp(String url, String title, int screen) {
        reset();
        this.url = url;
    }

    private void play() {
        if (url == null || video != null) {
            return;
        }
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        video = new VideoView(getContext());
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView.setVisibility(GONE);
        start.setVisibility(GONE);
        video.setVideoURI(Uri.parse(url));
        video.start();
    }

    @Override
    protected void reset() {
        if (video != null) {
            video.stopPlayback();
            removeView(video);
            video = null;
        }
        thumbImageView.setVisibility(VISIBLE);
        start.setVisibility(VISIBLE);
        if (CURRENT_JZVD == this) {
            CURRENT_JZVD = null;
        }
    }
}
