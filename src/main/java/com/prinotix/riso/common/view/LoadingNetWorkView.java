/*
 * Placeholder panel that shows one of three states. The constructor inflates the layout into
 * itself and wires the refresh button. setStatus picks the text and whether the button shows. A
 * refresh click reports the status held at that moment to the registered listener.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinotix.riso.common.R;

/**
 * 加载中 / 加载失败的占位视图，失败时显示刷新按钮
 */
public class LoadingNetWorkView extends LinearLayout {

    /** 加载中 */
    public static final int STATUS_LOADING = 0;
    /** 加载失败（网络错误），可点刷新 */
    public static final int STATUS_ERROR = 1;
    /** 无数据 */
    public static final int STATUS_EMPTY = 2;

    public interface LoadingRefreshBtnListener {
        void onClickRefreshBtnListener(int key);
    }

    private final TextView statusText;
    private final View refreshButton;
    private LoadingRefreshBtnListener listener;
    /**
     * Starts as STATUS_LOADING, but the text and the button keep their layout defaults until
     * setStatus is first called.
     */
    private int status = STATUS_LOADING;

    public LoadingNetWorkView(Context context) {
        this(context, null);
    }

    public LoadingNetWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.common_loading_net_view, this, true);
        statusText = findViewById(R.id.tv_loading_status);
        refreshButton = findViewById(R.id.btn_loading_refresh);
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a click does nothing; the button is only made visible for
                // STATUS_ERROR, so the key passed is normally that value.
                if (listener != null) {
                    listener.onClickRefreshBtnListener(status);
                }
            }
        });
    }

    public void setLoadingRefreshBtnListener(LoadingRefreshBtnListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
        // Any value other than STATUS_ERROR or STATUS_EMPTY, including unknown ints, falls through
        // to the loading text.
        statusText.setText(status == STATUS_ERROR ? "网络不给力，请稍后重试" : status == STATUS_EMPTY ? "暂无数据" : "加载中…");
        refreshButton.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);
    }

    public int getStatus() {
        return status;
    }
}
