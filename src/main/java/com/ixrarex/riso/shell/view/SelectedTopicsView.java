/*
 * Builds its picture cards from scratch on every setList call, removing the old ones first, so
 * repeated loads never stack cards. Each card's click first sends a tracking event and then hands
 * the topic's link to RisoProtocolManager.
 */
package com.ixrarex.riso.shell.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.ResourceEntity;
import com.ixrarex.riso.business.home.entity.ResourceListEntity;
import com.ixrarex.riso.databinding.HomeItemSelectedTpoicsViewBinding;
import com.ixrarex.riso.databinding.HomeSelectedTpoicsViewBinding;
import com.ixrarex.riso.shell.activity.SelectedTopicsListActivity;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;

/**
 * 精选专题楼层：每张专题图打开其链接，"更多" 打开专题列表页。
 */
public class SelectedTopicsView extends LinearLayout {

    private HomeSelectedTpoicsViewBinding binding;

    public SelectedTopicsView(Context context) {
        this(context, null);
    }

    public SelectedTopicsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.home_selected_tpoics_view, null);
        binding = DataBindingUtil.bind(view);
        binding.titleView.setText(R.string.home_selected_topics);
        binding.moreView.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), SelectedTopicsListActivity.class)));
        addView(view);
    }

    public void setList(ResourceListEntity entity) {
        // Without this, each refresh would append a second set of cards after the first.
        binding.pictureLayout.removeAllViews();
        // getPicTypeList must not return null, since the for-each loop would throw. An empty list
        // leaves only the title and the "more" row.
        for (final ResourceEntity topic : entity.getPicTypeList()) {
            // Inflated against pictureLayout with attachToRoot false, so the card gets that
            // parent's layout params; it is then added explicitly below.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.home_item_selected_tpoics_view, binding.pictureLayout, false);
            HomeItemSelectedTpoicsViewBinding itemBinding = DataBindingUtil.bind(item);
            itemBinding.pictureView.setImageURI(topic.getRelativePath());
            itemBinding.titleView.setText(topic.getAdvName());
            itemBinding.pictureView.setOnClickListener(v -> {
                // The page label is built when the picture is tapped, so it uses the store id
                // current at that moment rather than the one current when the card was bound.
                SensorsUtils.trackResourceClick(topic.getAdvType(), topic.getAdvId(), "RISO_首页_" + StoreUtlis.getPkStoreId());
                RisoProtocolManager.open(getContext(), topic.getLinkUrl());
            });
            binding.pictureLayout.addView(item);
        }
    }
}
