package com.prinotix.riso.goodsdetail;

import static org.junit.Assert.assertEquals;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrarex.riso.comment.activity.CommentActivity;
import com.ixrarex.riso.comment.activity.CommentSuccessActivity;
import com.ixrarex.riso.comment.activity.OrderCommentActivity;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.goodsdetail.activity.GoodsDetailEvaluateActivity;
import com.prinotix.riso.goodsdetail.activity.StandardProductDetailActivity;

import java.util.function.BooleanSupplier;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Goods detail, evaluations and comments on their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
        StubServer.db().getAsJsonObject("sessions").addProperty("t80001", "80001");
        RisoContext.getInstance().saveMemberToken("t80001");
        RisoContext.getInstance().saveMemberId("80001");
        RisoContext.getInstance().saveStoreInfo("{\"pkStoreId\":\"1001\",\"storeName\":\"城东店\"}");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends Activity> T open(Class<T> screen, String body) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("jsonBody", body);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static JsonArray cart() {
        JsonObject carts = StubServer.db().getAsJsonObject("carts");
        return carts == null || !carts.has("80001") ? new JsonArray() : carts.getAsJsonArray("80001");
    }

    @Test
    public void detailFromComponentShowsGoodsAndAddsToCart() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("GoodsDetail").setActionName("detail").setContext(host)
                .addParam("productId", "500001").addParam("channelMedia", "").build().call();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(StandardProductDetailActivity.class.getName(), next.getComponent().getClassName());
        StandardProductDetailActivity s = Robolectric.buildActivity(StandardProductDetailActivity.class, next).setup().get();
        View root = s.getWindow().getDecorView();
        await(() -> shows(root, "红富士苹果 500g"));
        assertTrue(shows(root, "6.90"));
        assertTrue(shows(root, "满20元减5元"));
        assertTrue(shows(root, "商品编码"));
        s.findViewById(R.id.add_cart_button).performClick();
        await(() -> cart().size() == 1);
        assertEquals("500001", cart().get(0).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() throws Exception {
        open(StandardProductDetailActivity.class, "{\"productId\":\"999\"}");
        await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void evaluationsArePagedWithAverage() throws Exception {
        GoodsDetailEvaluateActivity s = open(GoodsDetailEvaluateActivity.class, "500001");
        ListView list = s.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("4.5", String.valueOf(((TextView) s.findViewById(R.id.rating_tv)).getText()).replaceAll("[^0-9.]", ""));
    }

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
        OrderCommentActivity s = open(OrderCommentActivity.class, "T1");
        await(() -> shows(s.getWindow().getDecorView(), "香梨 1kg"));
    }

    @Test
    public void commentNeedsRatingAndTextThenIsSaved() throws Exception {
        order();
        CommentActivity s = open(CommentActivity.class, "{\"tradeId\":\"T1\",\"productSkuId\":\"500002\",\"productSpuId\":\"500002\",\"isComment\":\"10\"}");
        View submit = s.findViewById(com.ixrarex.riso.comment.R.id.btn_positive);
        submit.performClick();
        assertEquals("请为商品打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) s.findViewById(com.ixrarex.riso.comment.R.id.rating)).setRating(4);
        submit.performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(com.ixrarex.riso.comment.R.id.edit)).setText("很新鲜");
        submit.performClick();
        await(() -> {
            for (JsonElement e : StubServer.db().getAsJsonArray("goodsComments")) {
                if ("很新鲜".equals(e.getAsJsonObject().get("content").getAsString())) return true;
            }
            return false;
        });
        await(s::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentSuccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
