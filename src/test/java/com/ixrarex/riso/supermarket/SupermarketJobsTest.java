/*
 * Robolectric tests for the supermarket goods screens. They open a keyword search from a riso
 * link, a category's tab, and a promotion's list reached from the cart. They tap a row's add
 * button and then read the member's cart back from StubServer's JSON data. Before each test the
 * server data is reset, a session for member 80001 with token t80001 is seeded, and the same
 * token, member id and store 1001 are saved in RisoContext, so the screens' requests are made as
 * that signed-in member. Every wait goes through await, which idles the main looper while it
 * polls. Answers posted from background threads therefore get handled in the test's own thread.
 */
package com.ixrarex.riso.supermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrarex.riso.shoppingcart.activity.ShoppingCartActivity;
import com.ixrarex.riso.supermarket.activity.PromotionsProductListActivity;
import com.ixrarex.riso.supermarket.activity.SearchGoodsListActivity;
import com.ixrarex.riso.supermarket.activity.SupermarketGoodV2Activity;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoProtocolManager;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Supermarket goods lists (keyword, category, promotion) with add-to-cart, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SupermarketJobsTest {
    /**
     * Runs once for the class. The address StubServer.start returns is stored in the riso.server
     * system property before any test builds a screen.
     */
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        // The reset has to come before the seeding lines. Otherwise the session, token and store
        // written below would be wiped by it.
        StubServer.reset();
        // Maps token t80001 to member 80001 in the server's sessions, so the token saved in
        // RisoContext on the next line is one the server knows.
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        // Store 1001 becomes the current store, as a JSON string with the store's id and name.
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    @After
    public void drain() throws InterruptedException {
        // The comma expression sleeps 100 ms after each of the five idles, so about half a second
        // of late posts gets handled before the next test.
        for (int i = 0; i < 5; i++, Thread.sleep(100)) shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls done every 20 ms for up to 10 s, idling the main looper between checks so queued
     * callbacks run. The condition is checked before the deadline, so a condition that turns true
     * at the last poll still passes. On timeout the failure message carries the newest toast,
     * which usually tells why a request failed.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so the lambda keeps what it
     * took in a one-element array and that intent is returned rather than asking again. The array
     * is needed because a lambda cannot assign a local variable.
     */
    private static Intent next(Activity from) throws InterruptedException {
        Intent[] got = new Intent[1];
        await(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        return got[0];
    }

    /** Quantity of the goods in the member's cart (0 when absent). */
    private static int inCart(String goodsId) {
        // No carts object, or no entry for member 80001, counts as 0 rather than an error.
        if (!StubServer.db().has("carts") || !StubServer.db().getAsJsonObject("carts").has("80001")) return 0;
        for (JsonElement e : StubServer.db().getAsJsonObject("carts").getAsJsonArray("80001")) {
            // Returns the quantity of the first line whose goodsId matches; a second line for the
            // same goods is not summed.
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) return e.getAsJsonObject().get("quantity").getAsInt();
        }
        return 0;
    }

    /**
     * A ListView with header or footer views wraps its adapter in HeaderViewListAdapter.
     * Unwrapping it makes counts and positions cover the goods rows only, with no header rows
     * mixed in.
     */
    private static Adapter goods(ListView lv) {
        Adapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Presses "add" on the list row of the goods named. */
    private static void add(ListView lv, String name) {
        // Each row is built fresh with a null convertView and never attached to the list. The
        // click relies on the listener the adapter sets in getView. Only the first row with the
        // given name is clicked, and an AssertionError is thrown when none matches.
        for (int i = 0; i < goods(lv).getCount(); i++) {
            View row = goods(lv).getView(i, null, lv);
            if (name.equals(((TextView) row.findViewById(R.id.tv_good_name)).getText().toString())) {
                row.findViewById(R.id.tv_add).performClick();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void keywordSearchListsGoodsAndAddsToCart() throws Exception {
        // A plain Activity serves as the screen the link is opened from, so the started intent can
        // be read off its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RisoProtocolManager.open(home, "riso://searchResult?searchWord=牛奶");
        Intent intent = next(home);
        assertEquals(SearchGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(SearchGoodsListActivity.class, intent).setup().get();
        ListView lv = s.findViewById(R.id.lv_goods_list);
        // The adapter may still be null while the search request is in flight, hence the null
        // check before counting goods.
        await(() -> lv.getAdapter() != null && goods(lv).getCount() > 0);
        add(lv, "鲜牛奶 950ml");
        // In the server's data that goods name has id 500004, so one tap must leave exactly one of
        // it in the cart.
        await(() -> inCart("500004") == 1);
    }

    @Test
    public void aMarketListLinkWithoutAQueryOpensTheList() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RisoProtocolManager.open(home, "riso://marketList");
        // Only the class of the started screen is checked; the screen itself is not built.
        assertEquals(SupermarketGoodV2Activity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void categoryListOpensOnItsTabAndAddsToCart() throws Exception {
        // the body the home floors' "marketList" route builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupermarketGoodV2Activity.class)
                .putExtra("jsonBody", "{\"from\":\"supermarket\",\"categoryId\":\"21\",\"categoryName\":\"牛奶\"}");
        // The jsonBody extra carries the category; goodsList then finds the tab fragment whose
        // categoryId argument is 21.
        SupermarketGoodV2Activity s = Robolectric.buildActivity(SupermarketGoodV2Activity.class, intent).setup().get();
        RecyclerView rv = goodsList(s, "21", 1);
        // Only the laid-out children are searched. Rows without a tv_good_name view, such as other
        // view types, give null and are skipped, and every matching row's add button is clicked.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_good_name);
            if (name != null && "鲜牛奶 950ml".equals(name.getText().toString())) rv.getChildAt(i).findViewById(R.id.tv_add).performClick();
        }
        await(() -> inCart("500004") == 1);
    }

    @Test
    public void anEmptyCategoryShowsItsNoticeAboveAllRecommendedGoods() throws Exception {
        // Category 23 is added under parent 20 with an empty picture. No goods in the server data
        // carry it, which makes it the empty case.
        JsonObject c = new JsonObject();
        c.addProperty("categoryId", "23");
        c.addProperty("categoryName", "奶酪");
        c.addProperty("parentId", "20");
        c.addProperty("pic", "");
        StubServer.db().getAsJsonArray("categories").add(c);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupermarketGoodV2Activity.class)
                .putExtra("jsonBody", "{\"from\":\"supermarket\",\"categoryId\":\"23\",\"categoryName\":\"奶酪\"}");
        SupermarketGoodV2Activity s = Robolectric.buildActivity(SupermarketGoodV2Activity.class, intent).setup().get();
        // Waits for at least two rows, the notice and one recommended goods. With one row the
        // position-1 lookup below would return null.
        RecyclerView rv = goodsList(s, "23", 2);
        // View type 1 at position 0 marks the no-goods row.
        assertEquals(1, rv.getAdapter().getItemViewType(0));   // the no-goods notice
        assertEquals("红富士苹果 500g", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_good_name)).getText().toString());
    }

    /** The goods list of the category's tab, once it holds at least min rows, laid out tall enough for them all. */
    private static RecyclerView goodsList(SupermarketGoodV2Activity s, String categoryId, int min) throws Exception {
        // Each poll rescans every fragment and keeps the last one whose categoryId argument
        // matches and whose view exists. requireArguments throws for a fragment without arguments,
        // so every fragment in the manager must carry some.
        RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            for (Fragment f : s.getSupportFragmentManager().getFragments()) {
                if (categoryId.equals(f.requireArguments().getString("categoryId")) && f.getView() != null) rv[0] = f.getView().findViewById(R.id.rv_goods_list);
            }
            // The adapter can be set before its data arrives, so the item count is checked against
            // min rather than just the adapter's presence.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() >= min;
        });
        // A RecyclerView creates no child views until it is measured and laid out. Exact 1080×8000
        // bounds are tall enough for all rows, so both getChildAt and
        // findViewHolderForAdapterPosition can reach any of them.
        rv[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv[0].layout(0, 0, 1080, 8000);
        return rv[0];
    }

    /** Opens the promotion's goods from its header row in the cart ("凑单"). */
    private static PromotionsProductListActivity promotionFromCart() throws Exception {
        // One selected cart line for goods 500001, quantity 1. Adding it under carts replaces
        // whatever carts object the server had.
        JsonObject it = new JsonObject();
        it.addProperty("cartItemId", "C1");
        it.addProperty("goodsId", "500001");
        it.addProperty("quantity", 1);
        it.addProperty("isSelect", "1");
        it.addProperty("remarkAttributeIds", "");
        it.addProperty("remarkAttributeNames", "");
        JsonArray lines = new JsonArray();
        lines.add(it);
        JsonObject carts = new JsonObject();
        carts.add("80001", lines);
        StubServer.db().add("carts", carts);
        // The cart screen is built after the seeding, so its first request already sees the line.
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView rv = cart.findViewById(R.id.rv_shoppingcart);
        // More than two items are awaited before position 1 is used; the helper relies on position
        // 1 being the promotion's header row with its tv_to_buy button.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        // Clicking the header's button starts the promotion screen; next reads that intent off the
        // cart's shadow.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_to_buy).performClick();
        Intent intent = next(cart);
        assertEquals(PromotionsProductListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PromotionsProductListActivity.class, intent).setup().get();
    }

    @Test
    public void promotionGoodsShowWhatIsMissingAndAddToCart() throws Exception {
        PromotionsProductListActivity s = promotionFromCart();
        ListView lv = s.findViewById(R.id.lv_product);
        TextView hint = s.findViewById(R.id.tv_hint);
        // Waits for both the hint computed from the cart and exactly three goods rows. The hint
        // text is what the server's rule gives for the 500001 line seeded by promotionFromCart.
        await(() -> "再购13.10元,立享满20元减5元".equals(hint.getText().toString()) && lv.getAdapter() != null && goods(lv).getCount() == 3);
        add(lv, "香梨 1kg");
        // Goods 500002 was not in the cart before, so quantity 1 means the tap added it once.
        await(() -> inCart("500002") == 1);
    }

    @Test
    public void anEndedPromotionTakesTheFailurePath() throws Exception {
        // Rule P999 has no promotion on the server, so the load fails, while the description in
        // the intent is still shown as the hint.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionsProductListActivity.class)
                .putExtra("jsonBody", "{\"ruleId\":\"P999\",\"ruleType\":\"1\",\"promotiomDes\":\"满99元减10元\"}");
        PromotionsProductListActivity s = Robolectric.buildActivity(PromotionsProductListActivity.class, intent).setup().get();
        // The failure shows up as a toast. The hint assertion after it checks that the failure
        // path leaves the description from jsonBody in tv_hint.
        await(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("满99元减10元", ((TextView) s.findViewById(R.id.tv_hint)).getText().toString());
    }
}
