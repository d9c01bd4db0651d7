package com.ixrarex.riso.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.ixrarex.riso.R;
import com.ixrarex.riso.business.browse.StaticModePage;
import com.ixrarex.riso.business.search.ui.SearchActivity;
import com.ixrarex.riso.business.search.ui.SearchResultActivity;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.ixrarex.riso.shell.activity.HomeActivity;
import com.ixrarex.riso.shell.activity.SplashActivity;
import com.ixrarex.riso.shell.activity.StopServing;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The start: privacy dialog, service status, welcome config, then home; and MainComponent's routes. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void reset() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
    }

    /** Idles the main looper until the activity starts another one; returns that one's class name. */
    private static String next(Activity a) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null) return i.getComponent().getClassName();
            if (System.currentTimeMillis() > end) fail("nothing started");
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static SplashActivity splash(int button) {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.getSupportFragmentManager().findFragmentByTag("RisoPrivacyDialog").getView().findViewById(button).performClick();
        return a;
    }

    @Test
    public void agreeingLeadsToHome() throws Exception {
        assertEquals(HomeActivity.class.getName(), next(splash(R.id.tv_agree)));
    }

    @Test
    public void disagreeingOpensStaticMode() throws Exception {
        assertEquals(StaticModePage.class.getName(), next(splash(R.id.tv_disagree)));
    }

    @Test
    public void outOfServiceOpensStopServing() throws Exception {
        StubServer.db().add("serviceStatus", new JsonPrimitive("1"));
        assertEquals(StopServing.class.getName(), next(splash(R.id.tv_agree)));
    }

    @Test
    public void mainComponentOpensSearch() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CC.obtainBuilder("MainComponent").setActionName("searchActivity").setContext(host).build().call();
        assertEquals(SearchActivity.class.getName(), next(host));
    }

    @Test
    public void homeFindsTheStoreAndTabsSwitch() throws Exception {
        RisoContext.getInstance().saveRisoPrivacy(true);
        ReceiverInfoBean address = new ReceiverInfoBean();
        address.setProvinceName("上海市");
        address.setCityName("上海市");
        address.setDistrictName("东区");
        RisoContext.getInstance().saveDefaultAddress(address);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        await(() -> shows(root, "城东店"));
        home.findViewById(R.id.lly_supermarket).performClick();
        await(() -> home.currentTab == 1 && shows(root, "水果") && shows(root, "苹果梨"));
        await(() -> shows(root, "红富士苹果 500g"));
        home.findViewById(R.id.lly_mine).performClick();
        await(() -> home.currentTab == 3);
    }

    private static SearchResultActivity search(String key) {
        Intent i = new Intent(Intent.ACTION_VIEW).setClassName("com.ixrarex.riso", SearchResultActivity.class.getName())
                .putExtra("jsonBody", "{\"from\":\"search\",\"searchKey\":\"" + key + "\"}");
        return Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
    }

    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.rvGoodsList);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchByKeywordShowsOnlyMatches() throws Exception {
        SearchResultActivity a = search("牛奶");
        await(() -> shows(a.getWindow().getDecorView(), "鲜牛奶 950ml") && rows(a) == 2);
    }

    @Test
    public void emptyKeywordShowsTheHeaderAndAllGoods() throws Exception {
        SearchResultActivity a = search("");
        await(() -> rows(a) == 7);
    }
}
