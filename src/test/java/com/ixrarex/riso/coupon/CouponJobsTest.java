/*
 * Opens the member's coupon list from the mine tab and from CouponActivity alone, signed in
 * against StubServer, and reads coupon names from laid-out RecyclerView rows. signIn() resets the
 * server data, clears the stored session and signs in again before each test. list() takes a tab's
 * RecyclerView by its position in the fragment manager's list, and name() lays that list out at
 * 1080×1920 to read a row's name, giving "" while the row or its name view is missing, which the
 * tests wait on.
 */
package com.ixrarex.riso.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.coupon.ui.CouponActivity;
import com.ixrarex.riso.mine.MineJobsTest;
import com.ixrarex.riso.mine.fragment.MineFragment;
import com.prinotix.riso.common.RisoContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The member's coupons, by state, reached from the mine tab through CouponComponent. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MineJobsTest.App.class)
// a sandbox of its own: CC's static main-thread Handler keeps the looper of the first test that used it
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CouponJobsTest {
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        MineJobsTest.wakeEventBus();
        StubServer.reset();
        RisoContext.getInstance().clearUserSession();
        MineJobsTest.signIn();
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    private static RecyclerView list(CouponActivity s, int tab) {
        // The tab index is the position in the fragment manager's list; the tests use 0 for usable
        // coupons and 1 for history.
        Fragment f = s.getSupportFragmentManager().getFragments().get(tab);
        return f.requireView().findViewById(R.id.rvCouponsList);
    }

    private static String name(RecyclerView list, int row) {
        int exactly = View.MeasureSpec.EXACTLY;
        // Measuring and laying out the list makes it create its rows; without this, getChildAt
        // returns null and name() gives "".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        View item = list.getChildAt(row);
        TextView name = item == null ? null : item.findViewById(R.id.tv_coupon_name);
        return name == null ? "" : name.getText().toString();
    }

    @Test
    public void couponEntryOpensTheListWithUsableAndHistoryTabs() throws Exception {
        // a used coupon goes to history
        StubServer.db().getAsJsonArray("coupons").get(1).getAsJsonObject().addProperty("couponStatusId", "3");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment tab = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.coupon_rl).performClick();
        Intent[] next = new Intent[1];
        // A lambda can't assign a local, so the started intent is kept in a one-element array
        // while await polls for it.
        MineJobsTest.await(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(CouponActivity.class.getName(), next[0].getComponent().getClassName());

        // Built from the captured intent, so the screen gets whatever extras the mine tab put in.
        CouponActivity s = Robolectric.buildActivity(CouponActivity.class, next[0]).setup().get();
        MineJobsTest.await(() -> !name(list(s, 0), 0).isEmpty());
        assertEquals(1, list(s, 0).getAdapter().getItemCount());
        assertEquals("满50减10", name(list(s, 0), 0));
        // Moving the pager to page 1 lets the history fragment load its list.
        s.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        MineJobsTest.await(() -> !name(list(s, 1), 0).isEmpty());
        assertEquals("乳品5元券", name(list(s, 1), 0));
    }

    @Test
    public void aCouponsUseButtonListsTheGoodsOfTheCoupon() throws Exception {
        // Built without an intent; the list opens on the usable tab.
        CouponActivity s = Robolectric.buildActivity(CouponActivity.class).setup().get();
        MineJobsTest.await(() -> "满50减10".equals(name(list(s, 0), 0)));
        // Clicks the use button in the first row, the coupon just checked by name.
        list(s, 0).getChildAt(0).findViewById(R.id.tv_go_use).performClick();
        Intent[] next = new Intent[1];
        MineJobsTest.await(() -> (next[0] = shadowOf(s).getNextStartedActivity()) != null);
        // Built from the intent the use button started, so the search screen receives the coupon
        // it shows as its label.
        android.app.Activity goods = Robolectric.buildActivity(com.ixrarex.riso.business.search.ui.SearchResultActivity.class, next[0]).setup().get();
        assertEquals("满50减10", goods.<TextView>findViewById(R.id.couponLabel).getText().toString());
        RecyclerView rows = goods.findViewById(R.id.rvGoodsList);
        MineJobsTest.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8);   // 全场: every goods
    }
}
