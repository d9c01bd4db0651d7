package com.ixrarex.blshare;

import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.prinotix.riso.common.view.ShareView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The share demo's buttons reach the share component: a share opens the share view, the group config puts the card in once. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void reset() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    @Test
    public void theButtonsShareAndSetUpTheGroupCard() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.share1).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ShareView
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        a.findViewById(R.id.share2).performClick();
        a.findViewById(R.id.share3).performClick();
        ViewGroup content = a.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());   // the buttons' layout and one group card
        assertEquals(content.getChildAt(1), a.findViewById(R.id.share_group_detail_layout));
    }
}
