/*
 * Load-more footer for XRefreshView that inflates pull_foot_view into itself and changes the text
 * of one tip TextView as the refresh view reports footer states. Every constructor calls initView,
 * so tipView is found before any callback can use it. The footer reports a fixed height of 45 dp,
 * isShowing always answers false, and show and callWhenNotAutoLoadMore do nothing.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.log.DebugLog;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;

public class RWGFooter extends LinearLayout implements IFooterCallBack {

    private TextView tipView;

    public RWGFooter(Context context) {
        super(context);
        initView();
    }

    public RWGFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RWGFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static int dpToPx(float dp) {
        // Converts with the system display density, not the view's context, and adds 0.5 before
        // truncating to round to the nearest pixel: 45 dp at density 1.5 gives 67.5 + 0.5, so 68
        // px, and at density 2.0 gives 90.5, so 90 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pull_foot_view, this);
        tipView = (TextView) findViewById(R.id.rwg_load_more);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {

    }

    @Override
    public int getFooterHeight() {
        return dpToPx(45);
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public void onReleaseToLoadMore() {
        DebugLog.log("onReleaseToLoadMore");
        tipView.setText(R.string.load_more_tips);
    }

    @Override
    public void onStateComplete() {
        DebugLog.log("onStateComplete");
        tipView.setText(R.string.load_more_tips4);
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        // When the footer is to be hidden the library's normal footer hint is shown; otherwise the
        // tip reads "没有更多数据". In both cases the tip is made visible.
        if (hideFooter)
            tipView.setText(com.andview.refreshview.R.string.xrefreshview_footer_hint_normal);
        else tipView.setText("没有更多数据");
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateReady() {
        DebugLog.log("onStateReady");
        tipView.setText(R.string.load_more_tips2);
    }

    /**
     * Refreshing shows the same load_more_tips2 text as the ready state, so the tip does not
     * change between the two.
     */
    @Override
    public void onStateRefreshing() {
        DebugLog.log("onStateRefreshing");
        tipView.setText(R.string.load_more_tips2);
    }

    @Override
    public void show(boolean show) {

    }
}
