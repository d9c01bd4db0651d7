/*
 * Shows a full-screen, focusable popup over an Activity that lists a product's saleable entries in
 * a horizontal list and offers a confirm action. The constructor inflates the layout, binds it,
 * wires clicks and fills the list from the bean it is given. show() then centers the popup on the
 * activity's decor view and changes the status bar color. Tapping titleText or valueText restores
 * a white status bar and dismisses the popup; valueText first hands the bean to the registered
 * AddshoppingcartListener. The context must be an Activity, because the status bar code and show()
 * cast it to one.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.adapter.PopuwindoLayerDapter;
import com.prinotix.riso.common.bean.ProductDetaiLIstBean;
import com.prinotix.riso.common.databinding.PopuwindowlayViewBinding;
import com.prinotix.riso.common.layoutManager.AutoLinearLayoutManager;
import com.prinotix.riso.common.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopupWindowLayerView extends PopupWindow implements View.OnClickListener {
    private PopuwindowlayViewBinding binding;
    private Context context;
    private PopuwindoLayerDapter adapter;
    /**
     * Defaults to an empty bean, so the AttributeSet constructor still has one to build the
     * adapter from and to pass to the listener.
     */
    private ProductDetaiLIstBean productBean = new ProductDetaiLIstBean();
    private AddshoppingcartListener listener;

    public PopupWindowLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PopupWindowLayerView(Context context, ProductDetaiLIstBean bean) {
        super(context);
        this.context = context;
        productBean = bean;
        initView();
    }

    private void applyWhiteStatusBar() {
        // The three calls are joined with ||, so each later call runs only when the ones before it
        // return false. The white color is set only when one of them returns true.
        if (UIUtils.setMeizuDarkStatusIcon(((Activity) context).getWindow(), true)
                || UIUtils.setMiuiDarkStatusIcon(((Activity) context).getWindow(), true)
                || UIUtils.setDarkStatusBarIcon(((Activity) context).getWindow(), true)) {
            UIUtils.setStatusBarColorCompat(((Activity) context).getWindow(), context,
                    R.color.white);
        }
    }

    private void initList() {
        binding.actionText.setText(context.getString(R.string.popuwindow_title_v1) + "\n" + context.getString(R.string.popuwindow_title_v2));
        // 横向列表
        AutoLinearLayoutManager layoutManager = new AutoLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindClickListeners() {
        binding.titleText.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popuwindowlay_view, null);
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);//设置弹窗的宽度
        setHeight(LayoutParams.MATCH_PARENT);//设置弹窗的高度
        setFocusable(true);//让弹窗获取焦点
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        // The adapter must exist before initList runs, because initList attaches it to the
        // RecyclerView.
        adapter = new PopuwindoLayerDapter(productBean.getProductDetailSaleableBeen(), context);
        // Binding is made on the view that was already inflated and set as content, so the binding
        // fields refer to the views the popup actually shows.
        binding = DataBindingUtil.bind(view);
        bindClickListeners();
        initList();
    }

    public void show() {
        // Anchored on the decor view with CENTER and zero offsets; with the MATCH_PARENT width and
        // height set in initView, the popup fills the window.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);//设置popupwindow显示位置
        if (UIUtils.setMeizuDarkStatusIcon(((Activity) context).getWindow(), true)
                || UIUtils.setMiuiDarkStatusIcon(((Activity) context).getWindow(), true)
                || UIUtils.setDarkStatusBarIcon(((Activity) context).getWindow(), true))
            UIUtils.setStatusBarColorCompat(((Activity) context).getWindow(), context, R.color.color_414141);
    }

    public void setListener(AddshoppingcartListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clicks are matched by view identity. rootLayout also has this listener but matches
        // neither branch, so it only reaches the tracking call at the end.
        if (view == binding.titleText) {
            applyWhiteStatusBar();
            dismiss();
        } else if (view == binding.valueText) {
            applyWhiteStatusBar();
            // The listener is optional; without one, the confirm tap only restores the status bar
            // and dismisses.
            if (listener != null) {
                listener.onAddToCart(productBean);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface AddshoppingcartListener {
        void onAddToCart(ProductDetaiLIstBean data);
    }
}
