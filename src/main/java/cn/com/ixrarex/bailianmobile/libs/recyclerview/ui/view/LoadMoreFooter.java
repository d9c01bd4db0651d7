/*
 * Load-more footer for XRefreshView. It inflates a layout holding one tip TextView and rewrites
 * that text as the library reports footer states. The ready and refreshing states show one tip,
 * release-to-load shows another, and finish may reset to the library's normal hint. show is a
 * no-op, isShowing always reports false, and the height is a fixed 45dp.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.util.DensityUtils;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;

public class LoadMoreFooter extends LinearLayout implements IFooterCallBack {

    /**
     * Assigned in initView, which every constructor calls, so the state callbacks can use it
     * without a null check.
     */
    private TextView tipsView;

    public LoadMoreFooter(Context context) {
        super(context);
        initView();
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated layout as children of this LinearLayout, so
        // findViewById on the next line can find the tip view.
        LayoutInflater.from(getContext()).inflate(R.layout.lib_recy_foot_view, this);
        tipsView = (TextView) findViewById(R.id.rwg_load_more);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
    }

    @Override
    public void onStateReady() {
        tipsView.setText(R.string.lib_recy_load_more_tips2);
    }

    @Override
    public void onStateRefreshing() {
        tipsView.setText(R.string.lib_recy_load_more_tips2);
    }

    @Override
    public void onReleaseToLoadMore() {
        tipsView.setText(R.string.lib_recy_load_more_tips);
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        // The text changes to the library's normal hint only when hideFooter is true. Otherwise the last
        // tip text stays.
        if (hideFooter) {
            tipsView.setText(com.andview.refreshview.R.string.xrefreshview_footer_hint_normal);
        }
        // Made visible on every finish, whether or not hideFooter is true.
        tipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateComplete() {
        // Only sets visibility; the tip text keeps whatever the previous state wrote.
        tipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void show(boolean show) {
    }

    @Override
    public boolean isShowing() {
        // Returns false whatever was passed to show, since show stores nothing.
        return false;
    }

    @Override
    public int getFooterHeight() {
        // Fixed 45dp, converted to pixels, regardless of the inflated layout's actual size.
        return DensityUtils.dp2px(45);
    }
}
