// Stand-in for the JiaoZi video player's Jzvd (cn.jzvd:jiaozivideoplayer, not served), called
// members only: this host plays no video, so there is never a current player to release or to
// leave full screen.
package cn.jzvd;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {
    /** The player now playing, if any. */
    public static Jzvd CURRENT_JZVD;

    public Jzvd(Context context) {
        super(context);
    }

    /** Releases every player (releaseAllVideos, under the shortened name the code uses). */
    public static void G() {
        CURRENT_JZVD = null;
    }

    /** Whether a full-screen player took the back press. */
    public static boolean backPress() {
        return false;
    }
}
