/*
 * Drives the self-service food screens under Robolectric against a stub server. Before each test
 * the stub's data is reset and member 80001 is signed in to store 1001; the test then opens a
 * screen through a component action, taps its views, and polls with the shared await helper until
 * the page or the stub shows the expected state. The buffet cart is read straight from the stub's
 * "buffetCarts" data and placed orders from its "orders" array, so each test checks server state
 * as well as screen text. An intent that one screen starts is captured and built into the next
 * screen by hand, so one test can go from the menu to confirmation, order detail and pay success.
 */
package com.ixrarex.riso.selfserviceorderfood;

import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.await;
import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.fromOrderList;
import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.next;
import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrarex.riso.selfserviceorderfood.activity.SelfHelpSearchActivity;
import com.ixrarex.riso.selfserviceorderfood.activity.SelfServiceOrderAffirmActivity;
import com.ixrarex.riso.selfserviceorderfood.activity.SelfServiceOrderDetailActivity;
import com.ixrarex.riso.selfserviceorderfood.activity.SelfServiceOrderMainActivity;
import com.ixrarex.riso.selfserviceorderfood.activity.SsofServiceOrderFoodPaySuccesActivity;
import com.prinotix.riso.common.RisoContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Self-service food ordering: the menu, the buffet cart, the order and its detail page; dish search. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class ScanSelfServiceJobsTest {
    /**
     * Runs once for the class. The address StubServer.start() returns is set as the "riso.server"
     * property before any activity is built, so every screen in every test reaches the same stub.
     */
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        // The "orders" removal comes after the reset, so each test's wait for exactly one order
        // counts only the order that test places.
        StubServer.reset();
        StubServer.db().remove("orders");   // the member's past orders aside: the tests count the orders they place
        // The stub's session and the app's saved token and member id name the same pair, t80001
        // and 80001. 80001 is also the key buffetCart() reads, so changing one of these means
        // changing all of them.
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /**
     * Reads the member's cart from the stub instead of the screen. It returns an empty array when
     * there is no "buffetCarts" object or no 80001 entry, so callers can compare size() with 0
     * before any dish is added without checking for null.
     */
    private static JsonArray buffetCart() {
        JsonObject all = StubServer.db().getAsJsonObject("buffetCarts");
        return all == null || !all.has("80001") ? new JsonArray() : all.getAsJsonArray("80001");
    }

    /** Calls a SelfHelpFoodComponent action as the app's routes do; returns the activity it opens. */
    private static <T extends Activity> T open(String action, JSONObject params, Class<T> screen) throws Exception {
        // A bare Activity hosts the call so that its shadow records the intent the action starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("SelfHelpFoodComponent").setActionName(action).setContext(host).setParams(params).build().call();
        // getNextStartedActivity consumes the recorded intent. The screen is then built from that
        // same intent, so any extras the action put on it reach the screen.
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Adds the menu's first dish to the buffet cart, as a tap on its add icon does. */
    private static void addTheFirstDish(SelfServiceOrderMainActivity main) throws Exception {
        // Waits for the adapter to be set and filled first, because the menu loads its dishes
        // after the activity is set up.
        RecyclerView goods = main.findViewById(R.id.goodsRecyclerView);
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // Creates and binds a holder for position 0 directly, so the tap works whether or not the
        // list has laid out a child yet.
        RecyclerView.ViewHolder row = goods.getAdapter().createViewHolder(goods, goods.getAdapter().getItemViewType(0));
        goods.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.imgAdd).performClick();
        // Both conditions must hold. ¥6.90 is the first dish's price, so this assumes an empty
        // cart and that seed dish, and it times out otherwise.
        await(() -> buffetCart().size() == 1 && shows(main.getWindow().getDecorView(), "¥6.90"));
    }

    /** A store whose buffet has no classes: the menu opens empty and its loading ends. */
    @Test
    public void aMenuWithoutClassesOpensEmpty() throws Exception {
        // Replaces the seed's classes with an empty array for this test only, since signIn resets
        // the stub before the next test.
        StubServer.db().add("categories", new JsonArray());
        SelfServiceOrderMainActivity main = open("SelfHelpFoodMain", new JSONObject(), SelfServiceOrderMainActivity.class);
        // A null loading reference is the only sign the test waits for that loading has ended on
        // the empty menu.
        await(() -> main.getLoading() == null);
    }

    @Test
    public void aDishIsOrderedFromTheMenu() throws Exception {
        SelfServiceOrderMainActivity main = open("SelfHelpFoodMain", new JSONObject(), SelfServiceOrderMainActivity.class);
        View root = main.getWindow().getDecorView();
        RecyclerView goods = main.findViewById(R.id.goodsRecyclerView);
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // the dish's row as the list lays it out
        RecyclerView.Adapter list = goods.getAdapter();
        // Binds row 0 by hand, as addTheFirstDish does, so its name text can be read and its add
        // icon tapped.
        RecyclerView.ViewHolder row = list.createViewHolder(goods, list.getItemViewType(0));
        list.bindViewHolder(row, 0);
        assertEquals("红富士苹果 500g", ((android.widget.TextView) row.itemView.findViewById(R.id.productNameText)).getText().toString());
        row.itemView.findViewById(R.id.imgAdd).performClick();
        await(() -> buffetCart().size() == 1 && shows(root, "¥6.90"));   // the cart's total
        main.findViewById(R.id.settleButton).performClick();
        // peek leaves the intent in place, so await can poll until it appears; the next line then
        // consumes it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelfServiceOrderAffirmActivity.class.getName(), next.getComponent().getClassName());
        SelfServiceOrderAffirmActivity affirm = Robolectric.buildActivity(SelfServiceOrderAffirmActivity.class, next).setup().get();
        await(() -> shows(affirm.getWindow().getDecorView(), "红富士苹果 500g"));   // the dish under its stall
        affirm.findViewById(R.id.affirmButton).performClick();
        // The count is exactly one because signIn removed the member's earlier orders.
        await(() -> StubServer.db().has("orders") && StubServer.db().getAsJsonArray("orders").size() == 1);
        // Placing the order empties the stub's cart for the member.
        assertEquals(0, buffetCart().size());
        shadowOf(affirm).receiveResult(next(affirm), Activity.RESULT_CANCELED, null);   // the cashier (10004) closes without a result
        assertTrue(affirm.isFinishing());

        // fromOrderList is given an order-list intent whose jsonBody asks for the waitPay view,
        // and returns the intent that screen leads to, which must open this order's detail page.
        Intent shown = fromOrderList(new Intent(affirm, com.prinotix.riso.ordercenter.activity.OrderList.class).putExtra("jsonBody", "{\"to\":\"waitPay\"}"));
        assertEquals(SelfServiceOrderDetailActivity.class.getName(), shown.getComponent().getClassName());
        SelfServiceOrderDetailActivity detail = Robolectric.buildActivity(SelfServiceOrderDetailActivity.class, shown).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "[ 自助餐区 ]") && shows(detail.getWindow().getDecorView(), "单价: ¥6.90/袋")
                && shows(detail.getWindow().getDecorView(), "等待支付"));   // the header's state
        await(() -> shows(detail.getWindow().getDecorView(), "张三") && shows(detail.getWindow().getDecorView(), "13800138000")
                && shows(detail.getWindow().getDecorView(), "0.5kg"));   // 联系人, 联系电话 (the member) and 重量 (the seed's 0.5 kg)
        // This must come before receiveResult, because next(detail) needs the intent this tap
        // starts.
        detail.findViewById(R.id.affirmButton).performClick();   // pay now
        // Result code 20 with PayStatue "1" is the answer the page treats as a finished payment;
        // it moves on to the pay-success screen.
        shadowOf(detail).receiveResult(next(detail), 20, new Intent().putExtra("PayStatue", "1"));   // the cashier's answer to a payment made
        Intent paid = next(detail);
        assertEquals(SsofServiceOrderFoodPaySuccesActivity.class.getName(), paid.getComponent().getClassName());
        // Marks the order paid in the stub before the success screen loads, so its pickup number
        // and red packet come from a paid order. 690 is the ¥6.90 total written in hundredths
        // (6.90 × 100).
        stubserver.PayPart.markPaid(StubServer.db().getAsJsonArray("orders").get(0).getAsJsonObject().get("tradeParentNo").getAsString(), "690");
        SsofServiceOrderFoodPaySuccesActivity done = Robolectric.buildActivity(SsofServiceOrderFoodPaySuccesActivity.class, paid).setup().get();
        await(() -> "001".equals(((android.widget.TextView) done.findViewById(R.id.tvSortCode)).getText().toString()));   // the store's first pickup number
        await(() -> done.getFragmentManager().findFragmentByTag("redPacket") != null);   // and the paid order's red packet
        // A fresh detail page from the same intent reloads the order. It is now paid, so it shows
        // the making state and hides the pay bar.
        SelfServiceOrderDetailActivity made = Robolectric.buildActivity(SelfServiceOrderDetailActivity.class, shown).setup().get();
        await(() -> shows(made.getWindow().getDecorView(), "制作中") && made.findViewById(R.id.bottomLayout).getVisibility() == View.GONE);   // the paid order is being made
    }

    @Test
    public void payingAnOrderWhoseTimeRanOutSaysSo() throws Exception {
        SelfServiceOrderMainActivity main = open("SelfHelpFoodMain", new JSONObject(), SelfServiceOrderMainActivity.class);
        addTheFirstDish(main);
        main.findViewById(R.id.settleButton).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        SelfServiceOrderAffirmActivity affirm = Robolectric.buildActivity(SelfServiceOrderAffirmActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> shows(affirm.getWindow().getDecorView(), "红富士苹果 500g"));
        affirm.findViewById(R.id.affirmButton).performClick();
        await(() -> StubServer.db().has("orders") && StubServer.db().getAsJsonArray("orders").size() == 1);
        JsonObject order = StubServer.db().getAsJsonArray("orders").get(0).getAsJsonObject();
        // Opens the detail page directly with the order's tradeCode instead of going through the
        // order list.
        Intent shown = new Intent(affirm, SelfServiceOrderDetailActivity.class).putExtra("jsonBody", "{\"tradeCode\":\"" + order.get("tradeCode").getAsString() + "\"}");
        SelfServiceOrderDetailActivity detail = Robolectric.buildActivity(SelfServiceOrderDetailActivity.class, shown).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "等待支付"));
        // Gson's get returns the element held in the stub's array, so this edits the stored order
        // in place. A deadline of now has already passed by the time the tap is handled.
        order.addProperty("payDeadline", System.currentTimeMillis());   // the time to pay runs out while the page is open
        detail.findViewById(R.id.affirmButton).performClick();   // pay now
        // The page must check the deadline when pay is tapped, not only when it loads, because it
        // loaded while the order was still payable.
        await(() -> "订单已失效".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDishWithOptionsIsOrderedWithTheChosenOne() throws Exception {
        SelfServiceOrderMainActivity main = open("SelfHelpFoodMain", new JSONObject(), SelfServiceOrderMainActivity.class);
        RecyclerView goods = main.findViewById(R.id.goodsRecyclerView);
        // With a 10000-pixel list every row is laid out, so named() can find the row for the last
        // dish.
        goods.getLayoutParams().height = 10000;   // every dish in view
        goods.requestLayout();
        await(() -> shows(goods, "红心柚 1个"));
        goods.findContainingItemView(com.ixrarex.riso.shell.StartJobsTest.named(goods, "红心柚 1个")).findViewById(R.id.imgAdd).performClick();
        // A one-element array lets the lambda keep the popup's view, since a lambda can only
        // capture effectively final locals.
        View[] pop = new View[1];
        await(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null
                && com.ixrarex.riso.shell.StartJobsTest.named(pop[0] = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), "整个") != null);
        // The cart stays empty while the options popup is open: choosing an option is what adds
        // the dish.
        assertEquals(0, buffetCart().size());   // not added before its option is chosen
        com.ixrarex.riso.shell.StartJobsTest.named(pop[0], "剥好").performClick();
        pop[0].findViewById(R.id.btn_add_cart).performClick();
        // The chosen option is stored on the cart line as remarkAttributeNames.
        await(() -> buffetCart().size() == 1 && "剥好".equals(buffetCart().get(0).getAsJsonObject().get("remarkAttributeNames").getAsString()));
        // ¥15.90 is this dish's price. The decor's single child shows the view added for the
        // add-to-cart animation has been removed again.
        await(() -> shows(main.getWindow().getDecorView(), "¥15.90")   // the cart's total
                && ((android.view.ViewGroup) main.findViewById(android.R.id.content).getParent().getParent()).getChildCount() == 1);   // and the dish's flying picture gone (the window's own content)
        main.findViewById(R.id.settleButton).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        SelfServiceOrderAffirmActivity affirm = Robolectric.buildActivity(SelfServiceOrderAffirmActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> shows(affirm.getWindow().getDecorView(), "剥好"));
        affirm.findViewById(R.id.affirmButton).performClick();
        await(() -> StubServer.db().has("orders") && StubServer.db().getAsJsonArray("orders").size() == 1);
        // The option travels from the cart line into the placed order as its first sku's
        // remarkName.
        assertEquals("剥好", StubServer.db().getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonArray("orderSkuList").get(0).getAsJsonObject().get("remarkName").getAsString());
    }

    @Test
    public void theBuffetCartIsCleared() throws Exception {
        SelfServiceOrderMainActivity main = open("SelfHelpFoodMain", new JSONObject(), SelfServiceOrderMainActivity.class);
        addTheFirstDish(main);
        main.findViewById(R.id.cartLayout).performClick();
        // The popup is read right after the click, so the cart sheet must be shown synchronously.
        View sheet = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // A height above zero means the sheet's list has been laid out, so its rows can be
        // searched for the dish.
        await(() -> sheet.findViewById(R.id.lvGoods).getHeight() > 0 && shows(sheet, "红富士苹果 500g"));   // the cart's goods
        sheet.findViewById(R.id.tvClear).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();   // 清空
        // contentEquals compares against the CharSequence getText returns, which need not be a
        // String. The total resets to ¥0 along with the stub's cart.
        await(() -> buffetCart().size() == 0 && "¥0".contentEquals(((android.widget.TextView) main.findViewById(R.id.totalPriceText)).getText()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h470dp")   // a phone's height: the dishes outrun the list
    public void theDishListShowsItsClassesAndItsEnd() throws Exception {
        // This runs on the shorter h470dp screen, so not every dish is laid out at once.
        SelfServiceOrderMainActivity main = open("SelfHelpFoodMain", new JSONObject(), SelfServiceOrderMainActivity.class);
        RecyclerView goods = main.findViewById(R.id.goodsRecyclerView);
        await(() -> shows(goods, "苹果梨"));   // the class of the first dishes
        // Scrolling by far more than the content moves to the end, which lays out the last dish
        // and the end-of-list footer.
        goods.scrollBy(0, 10000);   // the user scrolls to the list's end
        await(() -> shows(goods, "红心柚 1个") && shows(goods, "已经全部加载完了"));   // the last dish (柑橘's) and the end
    }

    @Test
    public void aClassTabShowsItsDishes() throws Exception {
        SelfServiceOrderMainActivity main = open("SelfHelpFoodMain", new JSONObject(), SelfServiceOrderMainActivity.class);
        RecyclerView tabs = main.findViewById(R.id.sendLevelRecyclerView), goods = main.findViewById(R.id.goodsRecyclerView);
        // Two tab children means the seed has two classes; the first class's dish shows before any
        // tap.
        await(() -> tabs.getChildCount() == 2 && shows(goods, "红富士苹果 500g"));
        // Tapping the second tab must replace the list's dishes, not add to them, as the next wait
        // checks in both directions.
        tabs.getChildAt(1).findViewById(R.id.secondTitleRoot).performClick();   // 柑橘
        await(() -> shows(goods, "砂糖橘 1kg") && !shows(goods, "红富士苹果 500g"));
    }

    @Test
    public void theCategoryBarShowsItsTitlesAndReportsATap() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.List<com.ixrarex.riso.selfserviceorderfood.bean.SsofCateringCategoryBean> categories = new java.util.ArrayList<>();
        // Two beans with names only, so the adapter is tested on its own without the stub.
        for (String name : new String[] {"热菜", "凉菜"}) {
            com.ixrarex.riso.selfserviceorderfood.bean.SsofCateringCategoryBean c = new com.ixrarex.riso.selfserviceorderfood.bean.SsofCateringCategoryBean();
            c.setCategoryName(name);
            categories.add(c);
        }
        // The array lets the click callback record the tapped position. -1 means no tap has been
        // reported.
        int[] tapped = {-1};
        RecyclerView bar = new RecyclerView(host);
        bar.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
        bar.setAdapter(new com.ixrarex.riso.selfserviceorderfood.adapter.SelfServiceOrderFoodTitleAdapter(host, categories, position -> tapped[0] = position));
        host.setContentView(bar);
        // Idling the main looper lets the RecyclerView lay out, so
        // findViewHolderForAdapterPosition(1) returns a holder.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(bar, "热菜") && shows(bar, "凉菜"));
        bar.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.revisionTitleRoot).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void pointsAboveTheMaximumAreRefused() throws Exception {
        // "500" is the maximum number of points the popup allows.
        com.ixrarex.riso.selfserviceorderfood.view.SsofUpdatePointPop pop =
                new com.ixrarex.riso.selfserviceorderfood.view.SsofUpdatePointPop(Robolectric.buildActivity(Activity.class).setup().get(), "500");
        pop.show();
        ((android.widget.EditText) pop.getContentView().findViewById(R.id.etNumber)).setText("12345678901");
        pop.getContentView().findViewById(R.id.tvOk).performClick();
        assertEquals("最大可使用积分为500", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsDishesByName() throws Exception {
        SelfServiceOrderMainActivity main = open("SelfHelpFoodMain", new JSONObject(), SelfServiceOrderMainActivity.class);
        main.findViewById(R.id.searchButton).performClick();
        // The search screen's intent is read right after the click, so the button must start it
        // synchronously.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(SelfHelpSearchActivity.class.getName(), i.getComponent().getClassName());
        SelfHelpSearchActivity s = Robolectric.buildActivity(SelfHelpSearchActivity.class, i).setup().get();
        android.widget.EditText key = s.findViewById(R.id.etSearch);
        // Setting the text alone starts the search; nothing is tapped to submit it.
        key.setText("苹果");
        await(() -> shows(s.getWindow().getDecorView(), "红富士苹果 500g"));
        // The second query replaces the first, and its results are waited on in the list itself.
        key.setText("柚");
        RecyclerView found = s.findViewById(R.id.rvList);
        await(() -> com.ixrarex.riso.shell.StartJobsTest.named(found, "红心柚 1个") != null);
        found.findContainingItemView(com.ixrarex.riso.shell.StartJobsTest.named(found, "红心柚 1个")).findViewById(R.id.imgAdd).performClick();
        // From search, as from the menu, a dish with options opens its options popup and adds
        // nothing to the cart yet.
        await(() -> shadowOf(s.getApplication()).getLatestPopupWindow() != null
                && com.ixrarex.riso.shell.StartJobsTest.named(shadowOf(s.getApplication()).getLatestPopupWindow().getContentView(), "整个") != null);   // a dish with options opens them
        assertEquals(0, buffetCart().size());
    }
}
