/*
 * Text-only pull-down header that shows one fixed, centered caption and sets nothing else.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 分类页下拉头：下拉回到上一个分类
 */
public class TypeClassicsHeader extends AppCompatTextView implements RefreshHeader {

    public TypeClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉查看上一个分类");
    }
}
