/*
 * Robolectric tests drive the goods detail, evaluation list, order comment and comment success
 * screens against StubServer, checking both what the screens show and what lands in the server's
 * JSON database. The server is started once for the class, and its address is kept in the
 * riso.server system property. Before each test its data is reset, and a session token for member
 * 80001 is written both to the server's sessions and to RisoContext, so the screens' requests
 * carry a token the server accepts. Helpers open screens with a jsonBody extra, follow the
 * activities the app starts, and poll with await while idling the main looper. Each screen they
 * build is recorded in MADE, so that after the test it can be taken off EventBus.
 */
package com.prinotix.riso.goodsdetail;

import static com.ixrarex.riso.shell.StartJobsTest.named;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrarex.riso.comment.activity.CommentActivity;
import com.ixrarex.riso.comment.activity.CommentSuccessActivity;
import com.ixrarex.riso.comment.activity.OrderCommentActivity;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.PhotosActivity;
import com.prinotix.riso.common.activity.PhotosAlbumActivity;
import com.prinotix.riso.common.view.ShareView;
import com.prinotix.riso.ordercenter.activity.ConfirmOrderActivity;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.goodsdetail.activity.*;
import com.prinotix.riso.goodsdetail.activity.StandardProductDetailActivity;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Goods detail, evaluations and comments on their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    @BeforeClass
    public static void server() {
        // Runs once for the whole class, so every test talks to the same server and depends on
        // StubServer.reset in signIn to start from its initial data.
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        // the splash's first-add flag hands the add to the home screen, which these tests don't open
        com.bl.riso.utils.SharedPreferenceUtils.put("riso_sp", "isOpen", false);
        com.bl.riso.base.BaseActivity.context = RuntimeEnvironment.getApplication();   // in the app a screen has resumed before these
        // The token and member id saved below must match this session entry; cart() and order()
        // also key their data by the same member id 80001.
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        // The store is saved as a JSON string, not as an object.
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /**
     * Static and shared by all tests: made appends every screen built here, and close empties it
     * after each test.
     */
    private static final List<Activity> MADE = new ArrayList<>();

    /** Screens left open would still answer the next test's events. */
    @After
    public void close() {
        // Checks isRegistered first because not every screen subscribes to the bus.
        for (Activity a : MADE) if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        MADE.clear();
    }

    /**
     * Checks the condition first, so a condition that already holds returns at once without
     * idling; otherwise each round fails after about 10 s, runs everything queued on the main
     * looper (such as answers posted back to the UI thread), then sleeps 20 ms.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The body may be a JSON object or a bare id, as the evaluation and order screens take; setup
     * drives the screen through create, start and resume before it is recorded in MADE.
     */
    private static <T extends Activity> T open(Class<T> screen, String body) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("jsonBody", body);
        return made(Robolectric.buildActivity(screen, i).setup().get());
    }

    private static <T extends Activity> T made(T a) {
        MADE.add(a);
        return a;
    }

    /**
     * A view that is not VISIBLE ends the search for its whole subtree, so searching from a root
     * finds only text a user could see; the match is by substring, so "6.90" would also match
     * "16.90".
     */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The screen that the app started last, created as Android would. */
    private static Intent next(Class<?> screen) throws InterruptedException {
        // peekNextStartedActivity only looks, while getNextStartedActivity removes the intent, so
        // each call to next consumes one started screen and a later call sees the one after it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T follow(Class<T> screen) throws InterruptedException {
        // Builds the screen from the exact intent the app started, so the extras the app put in
        // reach it.
        return made(Robolectric.buildActivity(screen, next(screen)).setup().get());
    }

    /**
     * JsonObject.add replaces a field of the same name, and every goods entry with a matching
     * goodsId is changed; the value is parsed as JSON, so a string must be passed with its own
     * quotes. An unknown id changes nothing.
     */
    private static void goods(String id, String field, String json) {
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
            if (id.equals(e.getAsJsonObject().get("goodsId").getAsString())) e.getAsJsonObject().add(field, JsonParser.parseString(json));
        }
    }

    private static JsonArray cart() {
        JsonObject carts = StubServer.db().getAsJsonObject("carts");
        // Returns a new empty array while the member has no cart yet, so size() reads 0 instead of
        // failing on null.
        return carts == null || !carts.has("80001") ? new JsonArray() : carts.getAsJsonArray("80001");
    }

    @Test
    public void detailFromComponentShowsGoodsAndAddsToCart() throws Exception {
        // A plain Activity serves as the context of the component call, so the started detail
        // intent is read from this host's shadow right away rather than through next().
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("GoodsDetail").setActionName("detail").setContext(host)
                .addParam("productId", "500001").addParam("channelMedia", "").build().call();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(StandardProductDetailActivity.class.getName(), next.getComponent().getClassName());
        StandardProductDetailActivity s = made(Robolectric.buildActivity(StandardProductDetailActivity.class, next).setup().get());
        View root = s.getWindow().getDecorView();
        // Detail data arrives asynchronously, so the test waits for the name first and checks the
        // price, promotion and code label without further waiting.
        await(() -> shows(root, "红富士苹果 500g"));
        assertTrue(shows(root, "6.90"));
        assertTrue(shows(root, "满20元减5元"));
        assertTrue(shows(root, "商品编码"));
        s.findViewById(R.id.add_cart_button).performClick();
        // The add is checked in the server's cart, not in the UI.
        await(() -> cart().size() == 1);
        assertEquals("500001", cart().get(0).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() throws Exception {
        // Goods 999 is not in the server's goods, so the detail request fails and the screen is
        // expected to toast the server's message.
        open(StandardProductDetailActivity.class, "{\"productId\":\"999\"}");
        await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void evaluationsArePagedWithAverage() throws Exception {
        GoodsDetailEvaluateActivity s = open(GoodsDetailEvaluateActivity.class, "500001");
        ListView list = s.findViewById(R.id.list_view);
        // Three rows are the head row plus the two comments the server starts with for 500001.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Removes everything except digits and dots, so only the number in the label is compared.
        assertEquals("4.5", String.valueOf(((TextView) s.findViewById(R.id.rating_tv)).getText()).replaceAll("[^0-9.]", ""));
    }

    @Test
    public void aFailedLoadOfMoreEvaluationsIsLoadedAgainByTheNextPull() throws Exception {
        JsonArray all = StubServer.db().getAsJsonArray("goodsComments");
        // Ten copies of the second comment with new ids raise 500001's comments from 2 to 12: a
        // first page of 10 gives 1 + 10 = 11 rows, and a second page of 2 gives 13.
        for (int i = 0; i < 10; i++) {
            JsonObject c = all.get(1).getAsJsonObject().deepCopy();
            c.addProperty("commentId", "P" + i);
            all.add(c);
        }
        GoodsDetailEvaluateActivity s = open(GoodsDetailEvaluateActivity.class, "500001");
        ListView list = s.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getCount() == 11);   // the head and the first 10
        JsonArray goods = StubServer.db().getAsJsonArray("goods");
        // Added back below at the end of the array rather than at index 0; the next test's reset
        // restores the order.
        JsonElement apple = goods.remove(0);   // 500001 gone: the server fails the next page
        // onLoad is called directly in place of a pull gesture.
        s.onLoad();
        await(() -> "没有更多了哦~".equals(ShadowToast.getTextOfLatestToast()));
        goods.add(apple);
        s.onLoad();
        // Reaching 13 shows the failed load did not move the page on: the retry asks for page 2
        // again instead of skipping to page 3.
        await(() -> list.getAdapter().getCount() == 13);   // page 2
    }

    /**
     * Replaces the server's orders with a single trade T1 of member 80001 holding one sku, 500002;
     * the quantity is a string, as the order JSON carries it.
     */
    private static void order() {
        JsonObject o = JsonParser.parseString("{\"tradeId\":\"T1\",\"memberId\":\"80001\",\"orderSkuList\":[{\"skuId\":\"500002\",\"spuId\":\"500002\","
                + "\"skuName\":\"香梨 1kg\",\"quantity\":\"1\",\"unit\":\"袋\",\"skuImg\":\"\"}]}").getAsJsonObject();
        JsonArray orders = new JsonArray();
        orders.add(o);
        StubServer.db().add("orders", orders);
    }

    @Test
    public void orderListsItsGoodsToComment() throws Exception {
        order();
        // This screen takes the bare trade id as its body.
        OrderCommentActivity s = open(OrderCommentActivity.class, "T1");
        await(() -> shows(s.getWindow().getDecorView(), "香梨 1kg"));
    }

    @Test
    public void commentNeedsRatingAndTextThenIsSaved() throws Exception {
        order();
        // The append test below differs from this one only in isComment.
        CommentActivity s = open(CommentActivity.class, "{\"tradeId\":\"T1\",\"productSkuId\":\"500002\",\"productSpuId\":\"500002\",\"isComment\":\"10\"}");
        View submit = s.findViewById(com.ixrarex.riso.comment.R.id.btn_positive);
        // Neither rating nor text is set; the rating is checked first. These toasts are asserted
        // without await, so the checks must finish during the click itself.
        submit.performClick();
        assertEquals("请为商品打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) s.findViewById(com.ixrarex.riso.comment.R.id.rating)).setRating(4);
        submit.performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(com.ixrarex.riso.comment.R.id.edit)).setText("很新鲜");
        submit.performClick();
        // The saved comment is found by its content among all of the server's comments.
        await(() -> {
            for (JsonElement e : StubServer.db().getAsJsonArray("goodsComments")) {
                if ("很新鲜".equals(e.getAsJsonObject().get("content").getAsString())) return true;
            }
            return false;
        });
        // Only after the screen finishes is the started success screen taken from the
        // application's queue.
        await(s::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAppendShowsTheEarlierCommentOfGoodsWithoutAPicture() throws Exception {
        order();
        // The earlier comment C3 belongs to the same trade and sku, with an empty pics field.
        StubServer.db().getAsJsonArray("goodsComments").add(JsonParser.parseString("{\"commentId\":\"C3\",\"productSkuId\":\"500002\",\"productSpuId\":\"500002\","
                + "\"tradeId\":\"T1\",\"memberId\":\"80001\",\"score\":\"4\",\"content\":\"很新鲜\",\"pics\":\"\",\"date\":\"2024-06-01 10:00:00\"}"));
        CommentActivity s = open(CommentActivity.class, "{\"tradeId\":\"T1\",\"productSkuId\":\"500002\",\"productSpuId\":\"500002\",\"isComment\":\"15\"}");
        await(() -> shows(s.getWindow().getDecorView(), "很新鲜"));
    }

    @Test
    public void commentAgainOpensTheCommentForGoodsWithoutAnAppendStatus() throws Exception {
        order();
        CommentSuccessActivity s = open(CommentSuccessActivity.class, "{\"tradeId\":\"T1\",\"productSkuId\":\"500002\",\"productSpuId\":\"500002\"}");
        // The success screen gets no isComment in its body, yet the comment-again button is still
        // expected to start CommentActivity.
        s.findViewById(com.ixrarex.riso.comment.R.id.rate_go_on).performClick();
        next(CommentActivity.class);
    }

    @Test
    public void recipeGoodsShowsFoodDetailStepsAndWebIntro() throws Exception {
        // For 500001 this screen starts GoodsDetailActivity, which follow builds from the started
        // intent.
        open(GoodsHyalineDetallActivity.class, "{\"productId\":\"500001\"}");
        GoodsDetailActivity s = follow(GoodsDetailActivity.class);
        RisoContext.getInstance().saveBootConfig(StubServer.db().get("bootConfig").toString());   // as the splash keeps it
        ListView list = s.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null);
        assertTrue(s.findViewById(R.id.tab_layout).isShown());
        // Waits until the cart button is laid out with a real height, not just present.
        await(() -> s.findViewById(R.id.btn_join_cart).getHeight() > 0);
        await(() -> shows(s.getWindow().getDecorView(), "6.90"));
        // getView with a null convertView builds fresh rows outside the list: row 0 is the head,
        // row 1 holds the steps' more button, and row 2 shows other goods.
        View head = list.getAdapter().getView(0, null, list);
        assertTrue(shows(list.getAdapter().getView(2, null, list), "香梨 1kg"));
        head.findViewById(R.id.intro_link).performClick();
        WebView web = follow(GoodsDetailWebActivity.class).findViewById(R.id.web_view);
        // The loaded page is the detail URL built from the product id, which appears in it twice.
        assertEquals("https://m.shop.example/h5/500001/500001_detail.html", shadowOf(web).getLastLoadedUrl());
        list.getAdapter().getView(1, null, list).findViewById(R.id.step_more).performClick();
        ListView steps = follow(GoodsDetailStepActivity.class).findViewById(R.id.list_view);
        assertEquals(2, steps.getAdapter().getCount());
        // Clicks the second step (position 1, id 1); the step screen it starts is expected to open
        // its pager on that same step.
        steps.performItemClick(steps.getAdapter().getView(1, null, steps), 1, 1);
        GoodsDetailStepMoreActivity more = follow(GoodsDetailStepMoreActivity.class);
        assertEquals(1, ((ViewPager) more.findViewById(R.id.step_pager)).getCurrentItem());
        await(() -> shows(more.getWindow().getDecorView(), "小火慢炖"));
    }

    @Test
    public void bannerShowsItsPageWhileItTurnsAfterTheRowsRebind() throws Exception {
        open(GoodsHyalineDetallActivity.class, "{\"productId\":\"500001\"}");
        GoodsDetailActivity s = follow(GoodsDetailActivity.class);
        ListView list = s.findViewById(R.id.list_view);
        await(() -> list.getChildCount() > 0);
        com.ixrarex.riso.mine.MineJobsTest.quiesceRequests();   // the comments' answer binds the rows again
        // idleFor advances the looper's clock and runs what falls due in that time without
        // drawing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6050));   // three turns, no frame drawn, then a frame
        View root = s.getWindow().getDecorView();
        // Drawing the decor into a bitmap of its own size produces the one frame.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // The pager is the banner's first child in the first visible row.
        ViewGroup pager = (ViewGroup) ((ViewGroup) list.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        // The middle of the view port in the pager's content coordinates: a pager 1080 wide
        // scrolled to 2160 gives 2160 + 540 = 2700.
        int middle = pager.getScrollX() + pager.getWidth() / 2;
        boolean shown = false;
        // A page counts as shown if its left edge is at or before the middle and its right edge is
        // past it: with middle 2700, a page laid out from 2160 to 3240 passes, and a gap between
        // pages would fail.
        for (int i = 0; i < pager.getChildCount(); i++) shown |= pager.getChildAt(i).getLeft() <= middle && middle < pager.getChildAt(i).getRight();
        assertTrue(shown);
    }

    @Test
    public void materialPackageIsCountedAndJoinsTheCart() throws Exception {
        GoodsDetailActivity s = open(GoodsDetailActivity.class, "{\"productId\":\"500001\"}");
        // The material button can only be clicked once it is shown, which happens after the detail
        // has loaded.
        await(() -> ((ListView) s.findViewById(R.id.list_view)).getAdapter() != null && s.findViewById(R.id.btn_buy_material).isShown());
        // The goods join the cart first, so the material package has to add a second entry rather
        // than merge into an empty cart.
        s.findViewById(R.id.btn_join_cart).performClick();
        await(() -> cart().size() == 1);
        s.findViewById(R.id.btn_buy_material).performClick();
        GoodsDetailMaterialActivity m = follow(GoodsDetailMaterialActivity.class);
        ListView list = m.findViewById(R.id.material_list);
        await(() -> shows(m.getWindow().getDecorView(), "19.60") && shows(m.getWindow().getDecorView(), "冰糖"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_add).performClick();
        // One tap on the first material's add button raises the total from 19.60 to 29.40, that is
        // by 9.80.
        await(() -> shows(m.getWindow().getDecorView(), "29.40"));
        m.findViewById(R.id.buy_button).performClick();
        await(() -> cart().size() == 2);
        // The package's entry in the cart has a quantity of 3.
        assertEquals(3, cart().get(1).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void foodGoodsInStockStaysOutOfTheCartWhereTheBootConfigSaysSo() throws Exception {
        // A copy is changed and saved only in RisoContext before the screen opens, so the server's
        // own boot config stays as it is.
        JsonObject boot = StubServer.db().getAsJsonObject("bootConfig").deepCopy();
        boot.addProperty("add_cart_btn", "N");
        RisoContext.getInstance().saveBootConfig(boot.toString());
        GoodsDetailActivity s = open(GoodsDetailActivity.class, "{\"productId\":\"500001\"}");
        await(() -> ((ListView) s.findViewById(R.id.list_view)).getAdapter() != null);
        assertFalse(s.findViewById(R.id.btn_join_cart).isEnabled());
    }

    @Test
    public void foodGoodsShowsItsIntroduction() throws Exception {
        GoodsDetailActivity s = open(GoodsDetailActivity.class, "{\"productId\":\"500001\"}");
        ListView list = s.findViewById(R.id.list_view);
        // The introduction is searched only in the first row's intro layout, not anywhere on the
        // screen.
        await(() -> list.getChildCount() > 0 && shows(list.getChildAt(0).findViewById(R.id.intro_layout), "果园精选"));
    }

    @Test
    public void goodsWithoutARecipeOffersNoMaterialPackage() throws Exception {
        GoodsDetailActivity s = open(GoodsDetailActivity.class, "{\"productId\":\"500004\"}");   // as a goods list opens it
        await(() -> ((ListView) s.findViewById(R.id.list_view)).getAdapter() != null);
        // One more idle after the adapter appears lets visibility changes posted later run before
        // the GONE check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, s.findViewById(R.id.btn_buy_material).getVisibility());
    }

    @Test
    public void goodsWithSeveralSkusAddsTheSkuThatTheChosenSpecsName() throws Exception {
        // named returns null until a chip with that text exists, so the test waits for the specs
        // to load.
        GoodsDetailActivity s = open(GoodsDetailActivity.class, "{\"productId\":\"500007\"}");   // as the categories tab opens it
        await(() -> ((ListView) s.findViewById(R.id.list_view)).getAdapter() != null && shows(s.getWindow().getDecorView(), "12.80"));
        s.findViewById(R.id.btn_join_cart).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        await(() -> named(pop, "礼盒") != null);
        // After these taps, 2.5kg and the packaging chip are selected; tapping 2.5kg after 1kg
        // replaces the earlier choice in that group.
        named(pop, "1kg").performClick();
        named(pop, "2.5kg").performClick();
        named(pop, "袋装").performClick();
        TextView chosen = named(pop, "2.5kg"), sibling = named(pop, "1kg");
        assertTrue(chosen.isSelected() && !sibling.isSelected() && !named(pop, "礼盒").isSelected());   // the tapped value is marked in its group
        // The current layer of each chip's state drawable is compared, so the selected chip must
        // be drawn from another drawable.
        assertNotSame(sibling.getBackground().getCurrent().getConstantState(), chosen.getBackground().getCurrent().getConstantState());   // it shows another chip
        await(() -> shows(pop, "29.90"));
        pop.findViewById(com.prinotix.riso.common.R.id.btn_affirm).performClick();
        // With this combination the toast says its stock is 0, and nothing is added.
        assertEquals("该规格库存为0", ShadowToast.getTextOfLatestToast());
        // Choosing the other value in the same group deselects the packaging chosen before.
        named(pop, "礼盒").performClick();
        assertFalse(named(pop, "袋装").isSelected());
        await(() -> shows(pop, "36.00"));
        pop.findViewById(com.prinotix.riso.common.R.id.btn_affirm).performClick();
        await(() -> cart().size() == 1);
        // The sku added is the one that the final specs name, not the goods' own id 500007.
        assertEquals("500017", cart().get(0).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void aConfirmBeforeTheNewSpecsSkuIsKnownAddsNotTheEarlierSku() throws Exception {
        GoodsDetailActivity s = open(GoodsDetailActivity.class, "{\"productId\":\"500007\"}");
        await(() -> ((ListView) s.findViewById(R.id.list_view)).getAdapter() != null && shows(s.getWindow().getDecorView(), "12.80"));
        s.findViewById(R.id.btn_join_cart).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        await(() -> named(pop, "礼盒") != null);
        // First a combination whose sku and price 36.00 become known; then the packaging is
        // changed and confirmed before the new combination's answer arrives.
        named(pop, "2.5kg").performClick();
        named(pop, "礼盒").performClick();
        await(() -> shows(pop, "36.00"));
        named(pop, "袋装").performClick();
        pop.findViewById(com.prinotix.riso.common.R.id.btn_affirm).performClick();   // 2.5kg 袋装 isn't answered yet
        await(() -> shows(pop, "29.90"));
        com.ixrarex.riso.mine.MineJobsTest.quiesceRequests();
        // The confirm must add neither the earlier sku nor the new one, whose stock is 0, once all
        // requests have settled.
        assertEquals(0, cart().size());
    }

    private static StandardProductDetailActivity standard(String id) throws Exception {
        // For these ids the same entry screen starts StandardProductDetailActivity, while for
        // 500001 it starts GoodsDetailActivity.
        open(GoodsHyalineDetallActivity.class, "{\"productId\":\"" + id + "\"}");
        StandardProductDetailActivity s = follow(StandardProductDetailActivity.class);
        await(() -> ((ListView) s.findViewById(R.id.list_view)).getAdapter() != null);
        return s;
    }

    /**
     * Clicks a view inside the content of the most recently shown popup window.
     */
    private static void popupClick(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    @Test
    public void standardDetailSharesAndAddsTheChosenSku() throws Exception {
        // Goods 500002 gets one remark attribute with a single choice, which the head row shows
        // and the cart entry must carry by name.
        goods("500002", "remarks", "[{\"remarkAttributeId\":\"7\",\"remarkName\":\"切法\",\"productRemarkAttrDetailRes\":[{\"remarkAttrDetailId\":\"71\",\"remarkAttrDetailName\":\"切块\"}]}]");
        StandardProductDetailActivity s = standard("500002");
        ListView list = s.findViewById(R.id.list_view);
        View head = list.getAdapter().getView(0, null, list);
        assertTrue(shows(head, "切块"));
        head.findViewById(R.id.share_button).performClick();
        // The share button opens a ShareView as the latest popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ShareView);
        s.findViewById(R.id.add_cart_button).performClick();
        // The cart button opens a popup whose confirm button sends the add.
        popupClick(R.id.btn_add_cart);
        await(() -> cart().size() == 1);
        assertEquals("切块", cart().get(0).getAsJsonObject().get("remarkAttributeNames").getAsString());
    }

    @Test
    public void giftPromotionNamesItsGiftWhichOpensTheGiftsGoods() throws Exception {
        StandardProductDetailActivity s = standard("500004");
        ListView list = s.findViewById(R.id.list_view);
        TextView gift = list.getAdapter().getView(0, null, list).findViewById(R.id.gift_name);
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertEquals("原味酸奶 200g", gift.getText().toString());
        gift.performClick();
        // The gift's own goods id, 500006, must be in the body of the detail screen it starts.
        assertTrue(next(StandardProductDetailActivity.class).getStringExtra("jsonBody").contains("500006"));
    }

    @Test
    public void preSaleBuyNowChecksStockThenConfirmsTheOrder() throws Exception {
        // With a delivery date set, the goods is shown as pre-sale, and the head row repeats that
        // date.
        goods("500004", "predictDeliveryTime", "\"2024-05-01\"");
        StandardProductDetailActivity s = standard("500004");
        ListView list = s.findViewById(R.id.list_view);
        assertTrue(shows(list.getAdapter().getView(0, null, list), "预计2024-05-01发货"));
        s.findViewById(R.id.buy_now_button).performClick();
        popupClick(R.id.btn_add_cart);
        next(ConfirmOrderActivity.class);
        // Buying now goes to order confirmation without putting anything in the cart.
        assertEquals(0, cart().size());
    }

    @Test
    public void preSaleBuyNowChecksTheChosenAmountAgainstTheStock() throws Exception {
        goods("500004", "predictDeliveryTime", "\"2024-05-01\"");
        StandardProductDetailActivity s = standard("500004");
        s.findViewById(R.id.buy_now_button).performClick();
        // Raises the chosen amount before the stock on the server drops.
        popupClick(R.id.iv_add);
        goods("500004", "stock", "1");   // sold down to one while the popup is open
        popupClick(R.id.btn_add_cart);
        // The stock is checked on confirm against the server's current stock, so a dialog with the
        // maximum of 1 is expected.
        await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "最多可购买1"));
        // peek rather than get, so the check leaves the queue as it is; nothing may have been
        // started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void commentPhotoIsStoredSavedAndListed() throws Exception {
        order();
        CommentActivity s = open(CommentActivity.class, "{\"tradeId\":\"T1\",\"productSkuId\":\"500002\",\"productSpuId\":\"500002\",\"isComment\":\"10\"}");
        RecyclerView grid = s.findViewById(com.ixrarex.riso.comment.R.id.recyclerView);
        // The first cell of the photo grid holds the camera button, which opens a popup offering
        // the album.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(com.ixrarex.riso.comment.R.id.camera).performClick();
        popupClick(com.ixrarex.riso.comment.R.id.photos);
        Intent album = shadowOf(s).getNextStartedActivity();
        assertEquals(PhotosAlbumActivity.class.getName(), album.getComponent().getClassName());
        // A temporary file holding these bytes is handed back as if chosen in the album;
        // receiveResult delivers its path as the album's result.
        File f = File.createTempFile("photo", ".jpg");
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, '%', 'z', '=', (byte) 0x80, (byte) 0xFF, (byte) 0xD9};
        Files.write(f.toPath(), jpeg);
        shadowOf(s).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotosActivity.extraPhotosUrls, new ArrayList<>(List.of(f.getPath()))));
        ((RatingBar) s.findViewById(com.ixrarex.riso.comment.R.id.rating)).setRating(5);
        ((EditText) s.findViewById(com.ixrarex.riso.comment.R.id.edit)).setText("有图有真相");
        s.findViewById(com.ixrarex.riso.comment.R.id.btn_positive).performClick();
        // Three comments: the two the server starts with plus this one.
        await(() -> StubServer.db().getAsJsonArray("goodsComments").size() == 3);
        next(CommentSuccessActivity.class);
        String url = StubServer.db().getAsJsonArray("goodsComments").get(2).getAsJsonObject().get("pics").getAsString();
        // The host part of the stored URL is replaced with the server's own address, and the file
        // fetched must match the written bytes exactly.
        assertArrayEquals(jpeg, new URL(url.replaceFirst("^http://[^/]+", StubServer.url())).openStream().readAllBytes());
        GoodsDetailEvaluateActivity e = open(GoodsDetailEvaluateActivity.class, "500002");
        ListView list = e.findViewById(R.id.list_view);
        // The head row, then the new comment, the only one for 500002.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);   // the head, then the comment
        RecyclerView pics = list.getAdapter().getView(1, null, list).findViewById(R.id.rv_comment_images);
        // The image list inside a row built by getView is never laid out, so a holder is created
        // and bound by hand to reach the first image.
        RecyclerView.ViewHolder h = pics.getAdapter().createViewHolder(pics, 0);
        pics.getAdapter().bindViewHolder(h, 0);
        h.itemView.findViewById(R.id.img_evaluate).performClick();
        GoodsDetailEvaluteMoreActivity more = follow(GoodsDetailEvaluteMoreActivity.class);
        // The viewer is expected to show the image counter and the comment's text.
        await(() -> shows(more.getWindow().getDecorView(), "(1/1)") && shows(more.getWindow().getDecorView(), "有图有真相"));
    }
}
