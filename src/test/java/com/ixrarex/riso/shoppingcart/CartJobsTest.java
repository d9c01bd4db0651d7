/*
 * Runs the cart and promotion-list screens under Robolectric against a server started once by
 * StubServer, whose JSON db each test seeds with a signed-in member and their cart lines. Each
 * test writes cart lines with cart(), opens a screen through RisoRouter, and pulls the started
 * Intent out with next(). It then drives clicks and checks both the screen and the db, polling
 * with await() because answers come back asynchronously onto the main looper. Row helpers read the
 * adapter's bean list for view types and force a full layout to reach real row views.
 */
package com.ixrarex.riso.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrarex.riso.business.promotion.ui.PromotionProductList;
import com.ixrarex.riso.shoppingcart.activity.ShopCartRedemptionActivity;
import com.ixrarex.riso.shoppingcart.activity.ShoppCartPutTogetherOrderActivity;
import com.ixrarex.riso.shoppingcart.activity.ShoppingCartActivity;
import com.ixrarex.riso.shoppingcart.adapter.ShoppingcartAdapter;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.ordercenter.activity.ConfirmOrderActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The cart as CartComponent "cartActivity" opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    /**
     * Set by openCart(); the cart-only helpers text(), at() and row() depend on it and on list.
     */
    private Activity screen;
    private RecyclerView list;

    /**
     * Runs once per class, so every test shares one server; the URL it returns is published as the
     * riso.server system property.
     */
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    /**
     * reset() runs first so the session, carts and store written below start from a clean db for
     * each test.
     */
    @Before
    public void signIn() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        // Maps token t80001 to member 80001, matching the token and id saved into RisoContext
        // next, so requests carrying the token resolve to the "80001" cart array.
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\",\"latitude\":\"31.2\",\"longitude\":\"121.4\"}");
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    @After
    public void drain() throws InterruptedException {
        // Idles the main looper five times with a 100 ms sleep after each, about half a second, so
        // late callbacks land before the next test's reset.
        for (int i = 0; i < 5; i++, Thread.sleep(100)) shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition first, then idles the main looper and sleeps 20 ms until it holds. It
     * fails after 10 seconds and reports the latest toast, since error toasts are the likeliest
     * clue.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The member's cart lines: goods id, quantity, selected. */
    private static void cart(Object... lines) {
        JsonArray a = new JsonArray();
        // Reads the arguments in triples of String, Integer and Boolean. A wrong type throws
        // ClassCastException, and a count that is not a multiple of three throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < lines.length; i += 3) {
            JsonObject it = new JsonObject();
            // cartItemId is "C" plus the goods id, so a goods id given twice yields two lines with
            // the same cartItemId.
            it.addProperty("cartItemId", "C" + lines[i]);
            it.addProperty("goodsId", (String) lines[i]);
            it.addProperty("quantity", (Integer) lines[i + 1]);
            it.addProperty("isSelect", (Boolean) lines[i + 2] ? "1" : "0");
            it.addProperty("remarkAttributeIds", "");
            it.addProperty("remarkAttributeNames", "");
            a.add(it);
        }
        // Replaces the whole carts object, so only member 80001 has a cart after this call.
        JsonObject carts = new JsonObject();
        carts.add("80001", a);
        StubServer.db().add("carts", carts);
    }

    /**
     * Returns null once the line is gone from the db, which is how tests detect a deletion.
     */
    private static JsonObject line(String goodsId) {
        for (com.google.gson.JsonElement e : StubServer.db().getAsJsonObject("carts").getAsJsonArray("80001")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Intent next(Activity from) throws InterruptedException {
        // A one-slot array lets the lambda store the Intent. getNextStartedActivity() removes what
        // it returns, so the value must be kept on the first non-null poll.
        Intent[] got = new Intent[1];
        await(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        return got[0];
    }

    /**
     * A bare, fully set-up Activity that only serves to launch screens, so tests can see which
     * Intent the router starts.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the cart the way the app's other screens do, and waits for its rows. */
    private void openCart() throws InterruptedException {
        Activity host = host();
        RisoRouter.instance.openCart(host);
        Intent intent = next(host);
        // The router must resolve to ShoppingCartActivity; the screen is then built from that very
        // Intent so its extras reach it.
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.rv_shoppingcart);
        // Waits for more than one row, because the first row appears before the cart answer
        // arrives.
        await(() -> rows().size() > 1);
    }

    private List<ShoppingcartPromotionItemBean> rows() {
        // Yields an empty list until the adapter is attached, so await() can poll it safely right
        // after setup.
        return list == null || list.getAdapter() == null ? java.util.Collections.emptyList() : ((ShoppingcartAdapter) list.getAdapter()).getPromotionItems();
    }

    /**
     * Concatenates each row's view type, e.g. "7234" for store row, header, one goods row and the
     * foot.
     */
    private String types() {
        StringBuilder s = new StringBuilder();
        for (ShoppingcartPromotionItemBean r : rows()) s.append(r.getViewType());
        return s.toString();
    }

    /** The laid-out row at a position. */
    private View at(int i) {
        // Forces an exact 1080 by 20000 pixel layout so every row is bound.
        // findViewHolderForAdapterPosition() returns null for an unbound position, which would
        // throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The row of the goods. */
    private View row(String goodsId) {
        for (int i = 0; i < rows().size(); i++) {
            // Only view type "3" rows are goods; headers and other rows are skipped even if their
            // sku id matches.
            if ("3".equals(rows().get(i).getViewType()) && goodsId.equals(rows().get(i).getProductSkuId())) return at(i);
        }
        // Fails the test instead of returning null when no goods row carries that id.
        throw new AssertionError("no row " + goodsId);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void confirmDelete() {
        // The delete action sits on the dialog's negative button, not the positive one.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();   // the dialog's "删除"
    }

    @Test
    public void cartIsGroupedByPromotionWithTotals() throws Exception {
        cart("500001", 2, true, "500002", 1, true, "500004", 1, true, "500003", 1, true);
        openCart();
        // store row, P101 header and its two goods, P102 (gift) header and its goods, the sold-out block, the foot
        assertEquals("72332313" + "4", types());
        assertEquals("满20元减5元", rows().get(1).getPromotiomDes());
        assertEquals("已满足", ((TextView) at(1).findViewById(R.id.tv_match)).getText().toString());
        assertEquals("商品已售罄", rows().get(7).getFailureCause());
        // The count sums the quantities of the selected goods that can be bought: 2 + 1 + 1 = 4,
        // leaving out the sold-out 500003.
        assertEquals("去结算(4)", text(R.id.btn_to_pay));
        assertEquals(true, text(R.id.tv_total_price).contains("34.40"));   // 13.80 + 9.80 + 15.80 - 5
    }

    @Test
    public void selectingOneAndAllChangesTheTotal() throws Exception {
        cart("500001", 2, true, "500004", 1, true);
        openCart();
        row("500004").findViewById(R.id.select_check_box).performClick();
        // Unselecting 500004 leaves only 500001 at 2 × 6.90 = 13.80, and the db must agree before
        // the total is read.
        await(() -> "0".equals(line("500004").get("isSelect").getAsString()) && text(R.id.tv_total_price).contains("13.80"));
        assertFalse(((android.widget.CheckBox) screen.findViewById(R.id.cb_select_all)).isChecked());
        screen.findViewById(R.id.cb_select_all).performClick();   // checks it: all selected
        // Select-all adds 500004 back: 13.80 + 15.80 = 29.60.
        await(() -> "1".equals(line("500004").get("isSelect").getAsString()) && text(R.id.tv_total_price).contains("29.60"));
        screen.findViewById(R.id.cb_select_all).performClick();
        // Clicking select-all again clears every line, and the button text then shows no count.
        await(() -> "0".equals(line("500001").get("isSelect").getAsString()) && "去结算".equals(text(R.id.btn_to_pay)));
    }

    @Test
    public void onlySoldOutGoodsLeaveSelectAllUnchecked() throws Exception {
        // A cart holding only a sold-out line, though marked selected, must not count as all
        // selected.
        cart("500003", 1, true);
        openCart();
        assertFalse(((android.widget.CheckBox) screen.findViewById(R.id.cb_select_all)).isChecked());
    }

    @Test
    public void quantityChangesStopAtStockAndAtOne() throws Exception {
        cart("500002", 39, true, "500006", 1, true);
        openCart();
        row("500002").findViewById(R.id.add_button).performClick();
        // 39 + 1 = 40 for 500002 plus 1 for 500006 gives 41 on the button.
        await(() -> line("500002").get("quantity").getAsInt() == 40 && "去结算(41)".equals(text(R.id.btn_to_pay)));
        row("500002").findViewById(R.id.add_button).performClick();
        // 40 is this goods' stock, so the next add is refused with a toast and the db quantity
        // stays at 40.
        await(() -> "库存不足,最多可购买40袋".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(40, line("500002").get("quantity").getAsInt());
        row("500002").findViewById(R.id.reduce_button).performClick();
        await(() -> line("500002").get("quantity").getAsInt() == 39);
        // Reducing below one opens a delete dialog instead of sending quantity 0; confirming
        // removes the line and its row.
        row("500006").findViewById(R.id.reduce_button).performClick();   // at one: asks to delete instead
        confirmDelete();
        // The remaining rows are store, header, the 500002 goods row and the foot.
        await(() -> line("500006") == null && "7234".equals(types()));
    }

    @Test
    public void deletingSelectedGoodsEmptiesTheCart() throws Exception {
        cart("500001", 1, false);
        openCart();
        screen.findViewById(R.id.tv_delete).performClick();
        // With nothing selected, delete only toasts; no dialog is opened, so confirmDelete() is
        // not called yet.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        row("500001").findViewById(R.id.select_check_box).performClick();
        await(() -> "1".equals(line("500001").get("isSelect").getAsString()));
        // Awaited separately, after the db change, because the bar refreshes from a later answer.
        await(() -> "去结算(1)".equals(text(R.id.btn_to_pay)));
        screen.findViewById(R.id.tv_delete).performClick();
        confirmDelete();
        // Once the cart empties, settlement is disabled and the member's db array is empty but
        // still present.
        await(() -> "54".equals(types()));   // the empty cart, then the foot
        assertFalse(screen.findViewById(R.id.btn_to_pay).isEnabled());
        assertEquals(0, StubServer.db().getAsJsonObject("carts").getAsJsonArray("80001").size());
    }

    @Test
    public void settlementLeadsToOrderConfirmation() throws Exception {
        cart("500001", 3, true);
        openCart();
        screen.findViewById(R.id.btn_to_pay).performClick();
        assertEquals(ConfirmOrderActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void promotionListSettlementLeadsToOrderConfirmation() throws Exception {
        cart("500001", 3, true);
        Activity host = host();
        RisoRouter.instance.openPromotionProductList(host, "P101", "1", "满20元减5元");
        PromotionProductList p = Robolectric.buildActivity(PromotionProductList.class, next(host)).setup().get();
        // Idles for about a second instead of awaiting a condition, giving the list's cart bar
        // time to load before settlement.
        for (int i = 0; i < 20; i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();   // its cart bar loads
        p.onGoSettlement();
        assertEquals(ConfirmOrderActivity.class.getName(), next(p).getComponent().getClassName());
    }

    @Test
    public void promotionListsChosenGoodsOutliveARotation() throws Exception {
        cart("500001", 1, true);
        Activity host = host();
        RisoRouter.instance.openPromotionProductList(host, "P101", "1", "满20元减5元");
        ActivityController<PromotionProductList> c = Robolectric.buildActivity(PromotionProductList.class, next(host)).setup();
        // Waits until the bar counts the one cart line; opening the chosen-goods panel needs that
        // data.
        await(() -> "1".equals(((TextView) c.get().findViewById(R.id.mTvShopCartNum)).getText().toString()));
        c.get().findViewById(R.id.mTvShopCartNum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() runs a full destroy and create; the fragment tagged "promotionGoodsList" must
        // be restored by the fragment manager.
        c.recreate();
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("promotionGoodsList"));
    }

    @Test
    public void promotionListsChosenGoodsOpenWhenTheCartDidntLoad() throws Exception {
        Activity host = host();
        RisoRouter.instance.openPromotionProductList(host, "P101", "1", "满20元减5元");
        Intent intent = next(host);
        // The URL is swapped only after the Intent was captured, and restored in finally so later
        // tests still reach the server.
        String server = System.getProperty("riso.server");
        // Port 1 on localhost refuses connections, so the cart-bar request fails; the panel must
        // still open.
        System.setProperty("riso.server", "http://127.0.0.1:1");   // offline
        try {
            PromotionProductList p = Robolectric.buildActivity(PromotionProductList.class, intent).setup().get();
            p.findViewById(R.id.mTvShopCartNum).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(p.getSupportFragmentManager().findFragmentByTag("promotionGoodsList"));
        } finally {
            System.setProperty("riso.server", server);
        }
    }

    @Test
    public void promotionListSettlementPastTheStockShowsWhyAndStays() throws Exception {
        // 41 exceeds the stock of 40, so settlement is refused with a dialog naming the goods.
        cart("500002", 41, true);
        Activity host = host();
        RisoRouter.instance.openPromotionProductList(host, "P101", "1", "满20元减5元");
        PromotionProductList p = Robolectric.buildActivity(PromotionProductList.class, next(host)).setup().get();
        // The count must be a positive integer, so an empty or zero bar keeps waiting.
        await(() -> ((TextView) p.findViewById(R.id.mTvShopCartNum)).getText().toString().matches("[1-9]\\d*"));   // its cart bar loads
        p.onGoSettlement();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString().startsWith("香梨 1kg: 库存不足"));
        assertFalse(p.isFinishing());
    }

    @Test
    public void promotionListBarCountsOnlyThePromotionsGoods() throws Exception {
        cart("500001", 1, true, "500008", 2, true);   // 红富士苹果 in 满20元减5元, 红心柚 in no promotion
        Activity host = host();
        RisoRouter.instance.openPromotionProductList(host, "P101", "1", "满20元减5元");
        PromotionProductList p = Robolectric.buildActivity(PromotionProductList.class, next(host)).setup().get();
        await(() -> ((TextView) p.findViewById(R.id.tvPrice)).getText().toString().startsWith("小计"));
        // Only the P101 line counts: 1 × 6.90, with the two 500008 lines left out of both total
        // and count.
        assertEquals("小计：¥6.90", ((TextView) p.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("1", ((TextView) p.findViewById(R.id.mTvShopCartNum)).getText().toString());
    }

    @Test
    public void settlementPastTheStockShowsWhyAndStays() throws Exception {
        cart("500002", 41, true);
        openCart();
        screen.findViewById(R.id.btn_to_pay).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString().startsWith("香梨 1kg: 库存不足"));
        // No next activity means settlement stayed on the cart.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theFootShowsItsRecommendedGoodsWhenThereIsNoBanner() throws Exception {
        View foot = android.view.LayoutInflater.from(host()).inflate(R.layout.shoppingcart_view_recommend, null);
        java.util.ArrayList<com.prinotix.riso.common.bean.RecommendBean> goods = new java.util.ArrayList<>();
        goods.add(new com.prinotix.riso.common.bean.RecommendBean());
        // A null first argument is the no-banner case; one recommended goods item must still reach
        // the inner list's adapter.
        new com.ixrarex.riso.shoppingcart.adapter.vh.FootViewHolder(foot.getContext(), foot).bind(null, goods);
        assertEquals(1, ((RecyclerView) foot.findViewById(R.id.product_list)).getAdapter().getItemCount());
    }

    @Test
    public void redemptionGoodsLeadToPuttingAnOrderTogether() throws Exception {
        ShopCartRedemptionActivity s = Robolectric.buildActivity(ShopCartRedemptionActivity.class).setup().get();
        // No cart is seeded here, yet the redemption list is expected to show ten items.
        assertEquals(10, ((RecyclerView) s.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        s.findViewById(R.id.tv_put_togeter_order).performClick();
        assertEquals(ShoppCartPutTogetherOrderActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPromotionListKeywordSearchDropsTheSortForItsRefresh() throws Exception {
        Activity host = host();
        RisoRouter.instance.openPromotionProductList(host, "P101", "1", "满20元减5元");
        PromotionProductList p = Robolectric.buildActivity(PromotionProductList.class, next(host)).setup().get();
        RecyclerView goods = p.findViewById(R.id.rvGoodsList);
        BooleanSupplier pearFirst = () -> goods.findViewHolderForAdapterPosition(0) != null
                && com.ixrarex.riso.shell.StartJobsTest.named(goods.findViewHolderForAdapterPosition(0).itemView, "香梨 1kg") != null;
        // The shared OkHttp dispatcher lets the test wait until no call is running or queued.
        okhttp3.Dispatcher calls = com.bl.riso.network.okhttp.OkHttpUtils.getDefaultInstance().getOkHttpClient().dispatcher();
        await(() -> goods.getAdapter().getItemCount() == 3);
        p.findViewById(R.id.mLayoutPrice).performClick();
        // The first price click must finish its request before the second one toggles the order.
        await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        p.findViewById(R.id.mLayoutPrice).performClick();   // price, high to low
        // After the second click the price is sorted from high to low, which puts 砂糖橘 1kg first.
        await(() -> goods.findViewHolderForAdapterPosition(0) != null
                && com.ixrarex.riso.shell.StartJobsTest.named(goods.findViewHolderForAdapterPosition(0).itemView, "砂糖橘 1kg") != null);
        TextView key = p.findViewById(R.id.et_search);
        key.setText("1kg");   // 香梨 1kg and 砂糖橘 1kg, in the default order
        // The search must drop the price sort, so the two "1kg" goods come back in default order
        // with 香梨 first.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(() -> goods.getAdapter().getItemCount() == 2 && pearFirst.getAsBoolean());
        com.scwang.smartrefresh.layout.SmartRefreshLayout swipe = p.findViewById(R.id.swipe_layout);
        // A downward nested scroll of 50 pixels at the top triggers a pull-to-refresh.
        swipe.onNestedScroll(goods, 0, 0, 0, -50);
        await(() -> !swipe.isRefreshing());
        // The refreshed page must keep the unsorted keyword order, not restore the earlier price
        // sort.
        assertTrue(pearFirst.getAsBoolean());
    }
}
