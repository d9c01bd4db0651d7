/*
 * Home-page block that inflates home_finetrean_view and shows a resource entity as a clickable
 * title GIF above a horizontal product list. setList replaces the entity, refills the product list
 * the adapter shares and reloads the GIF. refreshVisibility separately decides whether the title
 * image shows, and it hides the title layout in both cases. A click on the title image records a
 * resource click with the current store id and opens the entity's link URL.
 */
package com.ixrarex.riso.shell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.ResourceEntity;
import com.ixrarex.riso.databinding.HomeFinetreanViewBinding;
import com.ixrarex.riso.shell.adapter.FineTeaAdpater;
import com.ixrarex.riso.shell.bean.HomePageProductBean;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FineTeaView extends LinearLayout implements View.OnClickListener {
    private HomeFinetreanViewBinding binding;
    private FineTeaAdpater adapter;
    /**
     * Empty entity so that initView, onClick and refreshVisibility have an object before setList
     * runs.
     */
    private ResourceEntity resource = new ResourceEntity();
    /**
     * Handed to the adapter, so it is cleared and refilled rather than reassigned.
     */
    private List<HomePageProductBean> products = new ArrayList<>();
    private Context context;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.titleImage) {
            SensorsUtils.trackResourceClick(resource.getAdvType(),resource.getAdvId(), "RISO_首页_"+ StoreUtlis.getPkStoreId());
            RisoProtocolManager.open(context, resource.getLinkUrl());
        }
        // Runs on every click, whether or not a link was opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public FineTeaView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FineTeaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FineTeaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.home_finetrean_view, null);
        // Inflated without a parent, so match-parent params are set by hand before
        // addView.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new FineTeaAdpater(context, products);
        // Uses the default entity's path; setList loads the real image.
        GifUtils.loadGif(binding.titleImage, resource.getRelativePath());
        binding.recyclerView.setAdapter(adapter);
        binding.titleImage.setOnClickListener(this);
        addView(view);
    }

    /**
     * Reads the current resource, so it reflects new data only when called after setList; for
     * example, an empty relative path hides the title image, and the title layout is hidden either
     * way.
     */
    public void refreshVisibility() {
        if (StringUtils.isEmpty((Object) resource.getRelativePath())) {
            binding.titleImage.setVisibility(GONE);
        } else {
            binding.titleImage.setVisibility(VISIBLE);
        }
        binding.titleLayout.setVisibility(GONE);
    }

    /**
     * Leaves visibility untouched; call refreshVisibility afterwards if the image path may have
     * changed.
     */
    public void setList(ResourceEntity resource) {
        this.resource = null;
        this.resource = resource;
        products.clear();
        products.addAll(this.resource.getProductList());
        if (this.resource != null) {
            GifUtils.loadGif(binding.titleImage, this.resource.getRelativePath());
        }
        adapter.notifyDataSetChanged();
    }
}
