/*
 * A title bar with a back icon and a fixed evaluation title, built lazily. Neither constructor
 * adds children; init creates them on its first call.
 */
package com.prinotix.riso.goodsdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinotix.riso.gooddetail.R;

/**
 * 评价列表标题栏：左侧返回按钮和标题
 */
public class TitleBarView extends LinearLayout {
    private ImageView leftView;

    public TitleBarView(Context context) {
        super(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //初始化
    public void init() {
        // leftView doubles as the built flag, so a second init returns before adding another icon
        // and title.
        if (leftView != null) {
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new ImageView(getContext());
        leftView.setImageResource(R.drawable.gd_ic_back);
        leftView.setContentDescription(getContext().getString(R.string.goods_detail_back));
        addView(leftView);
        TextView titleView = new TextView(getContext());
        titleView.setText(R.string.gd_evaluate_title);
        titleView.setTextColor(getResources().getColor(R.color.gd_text));
        addView(titleView);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        // Calling init here ensures leftView exists before the listener is set, even if init was
        // never called.
        init();
        leftView.setOnClickListener(listener);
    }
}
