// Stand-in for the JiaoZi video player's Jzvd (cn.jzvd:jiaozivideoplayer: see JzvdStd), called
// members only: the player now playing (a JzvdStd) is released by releaseAllVideos(); no player
// here goes full screen, so none takes the back press.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {
    /** The player now playing, if any. */
    public static Jzvd CURRENT_JZVD;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops this player and shows its cover again. */
    protected void reset() {
    }

    /** Releases every player. */
    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = null;
    }

    /** Whether a full-screen player took the back press. */
    public static boolean backPress() {
        return false;
    }
}
