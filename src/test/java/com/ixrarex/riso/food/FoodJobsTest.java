/*
 * Drives the food screens under Robolectric against StubServer: the category list activity opened
 * with a jsonBody extra, the self-service dish search, and FoodFragment's category page with its
 * refresh, fling and search dialog. Each test starts from a reset StubServer with member 80001
 * signed in at store 1001 and the boot configuration saved. The await and shows helpers from
 * ScanBuyJobsTest poll the main looper until the expected text is on screen. After each test
 * MineJobsTest.quiesce waits out outstanding answers and unregisters EventBus subscribers, so
 * nothing reaches the next test.
 */
package com.ixrarex.riso.food;

import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.await;
import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.ixrarex.riso.business.search.ui.SearchResultActivity;
import com.ixrarex.riso.food.activity.FoodsListActivity;
import com.ixrarex.riso.food.fragment.FoodFragment;
import com.ixrarex.riso.selfserviceorderfood.activity.SelfHelpSearchActivity;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.goodsdetail.activity.GoodsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The food categories page, the food list (opened as a route opens it: a jsonBody extra) and the dish search's promotion labels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FoodJobsTest {
    @BeforeClass
    public static void server() {
        // Starts StubServer once for the class and puts what start returns into the riso.server
        // property; it has to be set before any screen is built.
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        // Nudges EventBus's main-thread poster first, so events posted in this test are delivered
        // even if a queued message was dropped earlier.
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        // The token is registered after the reset, which would otherwise drop it, and it has to
        // match the token saved locally on the next line.
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
        RisoContext.getInstance().saveBootConfig(StubServer.db().get("bootConfig").toString());   // as the start page keeps it
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    @Test
    public void theCategoryFoodsAreListedAndAddedToTheCart() throws Exception {
        // A route hands the list its arguments as one JSON string in the jsonBody extra; category
        // 10 is the one whose foods and name the assertions below expect.
        Intent i = new Intent().putExtra("jsonBody", "{\"categoryId\":\"10\",\"categoryName\":\"水果\"}");
        FoodsListActivity a = Robolectric.buildActivity(FoodsListActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 6);   // the banner, then 5 foods
        await(() -> shows(root, "红富士苹果 500g"));
        assertEquals(true, shows(root, "水果"));
        // Position 1 is the first food, because position 0 is the banner.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(R.id.food_add_cart_button).performClick();
        // Both the toast and a visible cart badge are awaited before the count of 1 is looked for
        // anywhere in the window.
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()) && a.findViewById(R.id.cartNumText).isShown());
        assertEquals(true, shows(root, "1"));
        row.itemView.performClick();
        // getNextStartedActivity takes the earliest recorded start that has not been taken yet, so
        // this is the detail page opened by the row click, and its jsonBody carries sku 500001.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getStringExtra("jsonBody").contains("500001"));
    }

    @Test
    public void searchedDishesShowTheirPromotionLabels() throws Exception {
        // The search runs from the text set on etSearch alone, without a button press; the test
        // waits until a promotion label appears among the results.
        SelfHelpSearchActivity s = Robolectric.buildActivity(SelfHelpSearchActivity.class).setup().get();
        ((android.widget.EditText) s.findViewById(com.ixrarex.riso.selfserviceorderfood.R.id.etSearch)).setText("苹果");
        await(() -> shows(s.getWindow().getDecorView(), "满减"));
    }

    @Test
    public void anEmptyRefreshEmptiesTheFoodCategories() throws Exception {
        FoodsListActivity host = Robolectric.buildActivity(FoodsListActivity.class).setup().get();
        FoodFragment page = new FoodFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the first
        // await.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> shows(page.getView(), "乳品"));
        // JsonObject.add overwrites the existing categories member with an empty array, so the
        // refresh answer lists nothing.
        StubServer.db().add("categories", new com.google.gson.JsonArray());   // the next answer lists none
        // onRefresh is called directly instead of through a pull gesture; the old category then
        // has to disappear, so an empty answer clears the list rather than keeping the previous
        // one.
        page.onRefresh();
        await(() -> !shows(page.getView(), "乳品"));
    }

    @Test
    public void aFlingPausesThePicturesAndTheTopOfTheListAllowsARefresh() throws Exception {
        FoodsListActivity host = Robolectric.buildActivity(FoodsListActivity.class).setup().get();
        FoodFragment page = new FoodFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> shows(page.getView(), "乳品"));
        android.widget.ListView list = page.getView().findViewById(R.id.foodsTypeListView);
        // Right after the fling, Fresco's image pipeline is expected to be paused. Idling the main
        // looper lets the fling end; the pipeline must then be running again and, with the list at
        // its top, the refresh layout enabled.
        list.fling(5000);
        assertEquals(true, com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isPaused());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(false, com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isPaused());
        assertEquals(true, page.getView().findViewById(R.id.refreshLayout).isEnabled());
    }

    @Test
    public void theFoodCategoriesOpenTheirListAndTheSearchSuggests() throws Exception {
        FoodsListActivity host = Robolectric.buildActivity(FoodsListActivity.class).setup().get();   // a RisoActivity to hold the page
        // Every lookup in this test goes through FoodFragment.getInstance, so it must keep
        // returning the fragment added here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FoodFragment.getInstance()).commitNow();
        View root = host.getWindow().getDecorView();
        await(() -> shows(root, "乳品") && shows(root, "鲜牛奶 950ml"));
        // findViewById returns the first food_type_name in the page, expected to be category 10's,
        // whose list activity gets that id in its jsonBody.
        FoodFragment.getInstance().getView().findViewById(R.id.food_type_name).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getStringExtra("jsonBody").contains("\"categoryId\":\"10\""));
        FoodFragment.getInstance().getView().findViewById(R.id.searchLayout).performClick();
        // The search layout's click shows a Dialog; typing into its input alone brings
        // suggestions, and the test waits for a suggested product name.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(R.id.search_dialog_input)).setText("橘");
        await(() -> shows(d.getWindow().getDecorView(), "砂糖橘 1kg"));
        android.widget.ListView suggest = d.findViewById(R.id.search_dialog_list);
        // performItemClick on the first row at position 0 runs the list's item-click listener as a
        // tap would, and that has to open SearchResultActivity.
        suggest.performItemClick(suggest.getChildAt(0), 0, 0);
        assertEquals(SearchResultActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
