/*
 * Exercises the share component through its demo MainActivity and through the goods detail screen,
 * against StubServer. Both paths end in wechatFriend(), which taps the friend entry in the latest
 * popup and waits for the toast saying the app is not installed. server(), reset() and settle()
 * set up and tear down each test the same way as in the other job tests.
 */
package com.ixrarex.blshare;

import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prinotix.riso.common.view.ShareView;
import com.prinotix.riso.goodsdetail.activity.GoodsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The share demo's buttons reach the share component: a share opens the share view, the group config puts the card in once; 微信好友 reaches the WeChat stand-in. */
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
        // A popup can exist before it shows, so the test waits for it to be a ShareView and also
        // showing.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ShareView
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        wechatFriend();
        // share2 and then share3 are clicked one after another; the content still ends with two
        // children, so the card is added only once.
        a.findViewById(R.id.share2).performClick();
        a.findViewById(R.id.share3).performClick();
        ViewGroup content = a.findViewById(android.R.id.content);
        // Index 0 is the buttons' layout, so the card must be the child at index 1.
        assertEquals(2, content.getChildCount());   // the buttons' layout and one group card
        assertEquals(content.getChildAt(1), a.findViewById(R.id.share_group_detail_layout));
    }

    @Test
    public void goodsDetailSharesToWechat() throws Exception {
        // jsonBody carries the productId the screen asks the server about.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("jsonBody", "{\"productId\":\"500001\"}");
        ListView list = Robolectric.buildActivity(GoodsDetailActivity.class, i).setup().get().findViewById(com.prinotix.riso.gooddetail.R.id.list_view);
        // The adapter is set once the answer arrives; getView(0) then builds the first row off
        // screen to reach its share button.
        await(() -> list.getAdapter() != null);
        list.getAdapter().getView(0, null, list).findViewById(com.prinotix.riso.gooddetail.R.id.share_button).performClick();
        wechatFriend();
    }

    /** 微信好友 loads the goods picture and hands the share to WeChat, which isn't installed. */
    private static void wechatFriend() throws Exception {
        // Uses the latest popup, so it must run after a share has shown its ShareView.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.prinotix.riso.common.R.id.share_wechat_nice_friend).performClick();
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }
}
