/*
 * Home-page block that inflates home_finetrean_view into this LinearLayout and shows a resource
 * entity as a title GIF, a name, an optional subtitle and a horizontal product list. setList
 * replaces the entity, refills the products list in place and notifies the adapter, which holds
 * that same list. A click on the title image or the subtitle records a resource click with the
 * current store id and opens the entity's link URL through RisoProtocolManager.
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

public class BuyThisWeekView extends LinearLayout implements View.OnClickListener {
    private HomeFinetreanViewBinding binding;
    private FineTeaAdpater adapter;
    /**
     * Starts as an empty entity so initView and onClick have an object to read before setList
     * runs.
     */
    private ResourceEntity resource=new ResourceEntity();
    /**
     * This list is handed to the adapter in initView, so it has to be cleared and refilled rather
     * than reassigned.
     */
    private  List<HomePageProductBean> products=new ArrayList<>();
    private Context context;



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
       if(v==binding.titleImage){
           SensorsUtils.trackResourceClick(resource.getAdvType(),resource.getAdvId(), "RISO_首页_"+ StoreUtlis.getPkStoreId());
           RisoProtocolManager.open(context,resource.getLinkUrl());
       }
       // Runs on every click, whether or not a link was opened.
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public BuyThisWeekView(Context context) {
        super(context);
        this.context=context;

        initView();
    }

    public BuyThisWeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        initView();
    }

    public BuyThisWeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;

        initView();
    }

    private void initView(){
        // Inflated with no parent, so the root's layout params from XML are dropped and addView
        // applies this layout's defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.home_finetrean_view, null);
        binding= DataBindingUtil.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
        adapter=new FineTeaAdpater(context,products);
        // Loads from the default entity's path; setList loads again once real data arrives.
        GifUtils.loadGif(binding.titleImage,resource.getRelativePath());
        binding.recyclerView.setAdapter(adapter);
        binding.titleImage.setOnClickListener(this);

        addView(view);
    }

    public void setList(ResourceEntity resource){
        this.resource=resource;
        products.clear();
        binding.nameView.setText(resource.getAdvPositionName());
        // The subtitle is shown and made clickable only when the position info is non-empty;
        // otherwise it is hidden.
        if(!StringUtils.isEmpty((Object)resource.getAdvPositionInfo())) {
            binding.subtitleView.setVisibility(VISIBLE);
            binding.subtitleView.setText(resource.getAdvPositionInfo());
            // Inside this listener, resource is the setList parameter, so a click uses the entity
            // from the call that set the listener.
            binding.subtitleView.setOnClickListener(new  OnClickListener(){
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsUtils.trackResourceClick(resource.getAdvType(),resource.getAdvId(), "RISO_首页_"+ StoreUtlis.getPkStoreId());
                    RisoProtocolManager.open(context,resource.getLinkUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }else {
            binding.subtitleView.setVisibility(GONE);
        }
        products.addAll(this.resource.getProductList());
        if(this.resource!=null){
            GifUtils.loadGif(binding.titleImage,this.resource.getRelativePath());
        }
        adapter.notifyDataSetChanged();
    }
}
