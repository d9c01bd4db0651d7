/*
 * Lists evaluation entries inside a vertical layout. The constructor inflates gd_view_evaluate
 * into this view and keeps its gd_evaluate_list container. setEvaluateList rebuilds that container
 * with one freshly inflated ViewEvaluateItemV2Binding per entry and fills each entry's views from
 * the bean by hand.
 */
package com.prinotix.riso.goodsdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ViewEvaluateItemV2Binding;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailEvaluateBean;

import java.util.List;

/**
 * 商品详情中的评价区：评价数（tv_eveluate_num）、“查看全部”（btnCheckClick）和前几条评价
 */
public class GoodsDetailEvaluateView extends LinearLayout {
    private LinearLayout listLayout;

    public GoodsDetailEvaluateView(Context context) {
        this(context, null);
    }

    public GoodsDetailEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.gd_view_evaluate, this, true);
        listLayout = findViewById(R.id.gd_evaluate_list);
    }

    public void setEvaluateList(List<GoodsDetailEvaluateBean> list) {
        // Old rows are removed first, so each call replaces the list, and a null list leaves it
        // empty.
        listLayout.removeAllViews();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (GoodsDetailEvaluateBean bean : list) {
            // attachToRoot is false, so the row gets listLayout's layout parameters without being
            // added twice. The addView below attaches it.
            ViewEvaluateItemV2Binding binding = DataBindingUtil.inflate(inflater, R.layout.view_evaluate_item_v2, listLayout, false);
            binding.imgHead.setImageURI(bean.getHeadPortraitUrl());
            binding.tvNickName.setText(bean.getEvaluateName());
            binding.tvDate.setText(bean.getEvaluateTime());
            binding.tvContent.setText(bean.getEvaluateContent());
            // Both image lists are hidden for every entry.
            binding.rvCommentImages.setVisibility(View.GONE);
            binding.rvReplyImages.setVisibility(View.GONE);
            // The reply block is shown when added evaluation text exists. Otherwise it keeps the
            // visibility set in the layout.
            if (bean.getAddEvaluateContent() != null) {
                binding.layoutReply.setVisibility(View.VISIBLE);
                binding.tvReplyDate.setText(bean.getAddEvaluateTime());
                binding.tvReplyContent.setText(bean.getAddEvaluateContent());
            }
            listLayout.addView(binding.getRoot());
        }
    }
}
