package com.ixrarex.bailianmobile.component.cashier;

import static com.ixrarex.riso.scanbuy.ScanBuyJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinItem;

import com.ixrarex.bailianmobile.component.cashier.activity.PCBillWebviewActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.PCCashierActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.PCMainActivity;
import com.ixrarex.bailianmobile.component.cashier.adapter.PCAdapter;
import com.ixrarex.bailianmobile.component.cashier.ui.item.ExpandableItem;
import com.ixrarex.bailianmobile.component.cashier.ui.item.ItemExpansion;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The PC cashier, opened by its launcher: the order's state from the gateway decides how it returns. */
@RunWith(RobolectricTestRunner.class)
public class PcCashierJobsTest {
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void fresh() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.wakeEventBus();
        StubServer.reset();
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /** The cashier's service addresses are hidden (empty): its order-state request reaches the stand-in's root, whose web page doesn't parse, and it hands "not paid" back to the launcher. */
    @Test
    public void theCashierHandsNotPaidBackToTheLauncher() throws Exception {
        PCMainActivity main = Robolectric.buildActivity(PCMainActivity.class).setup().get();
        main.findViewById(R.id.topay).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PCCashierActivity.class.getName(), started.intent.getComponent().getClassName());
        PCCashierActivity c = Robolectric.buildActivity(PCCashierActivity.class, started.intent).setup().get();
        await(c::isFinishing);
        Intent result = shadowOf(c).getResultIntent();
        assertEquals(20, shadowOf(c).getResultCode());
        assertEquals("2", result.getStringExtra("PayStatue"));
        shadowOf(main).receiveResult(started.intent, 20, result);
        assertEquals("2", ShadowToast.getTextOfLatestToast());
    }

    /** The bank app's answer, returned to the proxy, goes on to the cashier as a broadcast within this app. */
    @Test
    public void theBanksAnswerIsSentToThisAppAlone() {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.ixrarex.bailianmobile.component.cashier.activity.PCCashierProxy.class).putExtra("from_bankabc_param", "r1");
        Robolectric.buildActivity(com.ixrarex.bailianmobile.component.cashier.activity.PCCashierProxy.class, i).setup();
        java.util.List<Intent> sent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("r1", sent.get(sent.size() - 1).getStringExtra("from_bankabc_param"));
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), sent.get(sent.size() - 1).getPackage());
    }

    /** A link followed in the bill page takes the platform's accessibility traversal bridge off the page before it loads. */
    @Test
    public void theBillPageDropsTheAccessibilityTraversalBridge() {
        PCBillWebviewActivity bill = Robolectric.buildActivity(PCBillWebviewActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/bill")).setup().get();
        android.webkit.WebView web = bill.findViewById(R.id.webview);
        web.addJavascriptInterface(new Object(), "accessibilityTraversal");   // as older platforms expose it
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/next");
        assertNull(shadowOf(web).getJavascriptInterface("accessibilityTraversal"));
    }

    /** A "more" row that opens into two pay methods: the list is told of each row it loses and gains, so its count matches the adapter's. */
    @Test
    public void aMoreRowOpeningIntoTwoMethodsKeepsTheListsCount() {
        ItemExpansion opens = new ItemExpansion(java.util.Arrays.asList(row(), row()));
        ExpandableItem<Object> more = new ExpandableItem<Object>() {
            public ItemExpansion getExpansion() { return opens; }
            public int getLayoutId() { return 0; }
            public void bind(KotlinHolder h) { }
        };
        PCAdapter adapter = new PCAdapter(
                new java.util.ArrayList<>(java.util.Arrays.asList(more, row())), org.robolectric.RuntimeEnvironment.getApplication());
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        adapter.replaceWithChildren(more);
        assertEquals(3, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), told[0]);
    }

    /** A bound card without a mobile number (an empty field) opens the SafePass page with that card, and no number shown. */
    @Test
    public void aCardWithAnEmptyMobileNumberOpensTheSafePassPage() {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.ixrarex.bailianmobile.component.cashier.activity.PCSafepassActivity.class)
                .putExtra("needPay", "100").putExtra("bankList", "bankCard=6222020012345678&cardType=01&bankAbbr=ICBC&mobileNo=&payAgrno=A1");
        android.app.Activity safepass = Robolectric.buildActivity(com.ixrarex.bailianmobile.component.cashier.activity.PCSafepassActivity.class, i).setup().get();
        assertEquals("ICBC 储蓄卡  (5678)", ((android.widget.TextView) safepass.findViewById(R.id.bankcard)).getText().toString());
        assertEquals("", ((android.widget.TextView) safepass.findViewById(R.id.phonenum)).getText().toString());
    }

    private static KotlinItem<Object> row() {
        return new KotlinItem<Object>() {
            public int getLayoutId() { return 0; }
            public void bind(KotlinHolder h) { }
        };
    }
}
