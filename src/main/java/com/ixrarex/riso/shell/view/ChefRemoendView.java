/*
 * Home-page block with a title image, a content image and a horizontal product list spaced 12 dp
 * apart. Two beans feed it: chefBean supplies the title image and its link, and pageBean supplies
 * the products, the content image and the click tracking. setHomePage reads chefBean and
 * isResultZero at the moment it is called, and nothing else redraws the view. So
 * setHomeChefImgBean and setIsresoultzreo take effect only if they are called before it.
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
import com.ixrarex.riso.databinding.HomeChefremoendViewBinding;
import com.ixrarex.riso.shell.adapter.ChefRemoendAdpater;
import com.ixrarex.riso.shell.bean.HomePagePicTypeBean;
import com.ixrarex.riso.shell.bean.HomePageProductBean;
import com.ixrarex.riso.shell.utils.SpaceItemDecoration;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ChefRemoendView extends LinearLayout implements View.OnClickListener {
    private HomeChefremoendViewBinding binding;
    private ChefRemoendAdpater adapter;
    /**
     * Both beans start empty so initView and onClick can read them before any setter runs.
     */
    private HomePagePicTypeBean pageBean = new HomePagePicTypeBean();
    private HomePagePicTypeBean chefBean = new HomePagePicTypeBean();
    /**
     * Shared with the adapter; setHomePage refills it in place.
     */
    List<HomePageProductBean> products = new ArrayList<>();
    /**
     * When true, the title image shows pageBean's image and the content image is hidden.
     */
    private boolean isResultZero = false;
    private Context context;

    public ChefRemoendView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ChefRemoendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ChefRemoendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.home_chefremoend_view, null);
        // Inflated without a parent, so match-parent params are set by hand before
        // addView.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(UnitUtils.dpToPx(12f)));
        adapter = new ChefRemoendAdpater(context, products);
        // These paths come from the empty default beans; setHomePage later loads the real images
        // with GifUtils.
        binding.titleImage.setImageURI(chefBean.getRelativePath());
        binding.contentImage.setImageURI(pageBean.getRelativePath());
        binding.recyclerView.setAdapter(adapter);
        binding.titleImage.setOnClickListener(this);
        binding.contentImage.setOnClickListener(this);
        addView(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both images record pageBean's advertising type and id, but the title image opens
        // chefBean's link while the content image opens pageBean's.
        if (v == binding.titleImage) {
            SensorsUtils.trackResourceClick(pageBean.getAdvType(), pageBean.getAdvId(), "RISO_首页_" + StoreUtlis.getPkStoreId());
            RisoProtocolManager.open(context, chefBean.getLinkUrl());
        } else if (v == binding.contentImage) {
            SensorsUtils.trackResourceClick(pageBean.getAdvType(), pageBean.getAdvId(), "RISO_首页_" + StoreUtlis.getPkStoreId());
            RisoProtocolManager.open(context, pageBean.getLinkUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only stores the bean; the view changes on the next setHomePage.
     */
    public void setHomeChefImgBean(HomePagePicTypeBean chefBean) {
        this.chefBean = null;
        this.chefBean = chefBean;
    }

    public void setHomePage(HomePagePicTypeBean pageBean) {
        this.pageBean = null;
        this.pageBean = pageBean;
        products.clear();
        products.addAll(this.pageBean.getProductList());
        if (this.pageBean != null) {
            if (isResultZero) {
                GifUtils.loadGif(binding.titleImage, this.pageBean.getRelativePath());
                binding.contentImage.setVisibility(GONE);
            } else {
                GifUtils.loadGif(binding.titleImage, chefBean.getRelativePath());
                if (!StringUtils.isEmpty((Object) this.pageBean.getRelativePath())) {
                    binding.contentImage.setVisibility(VISIBLE);
                    GifUtils.loadGif(binding.contentImage, this.pageBean.getRelativePath());
                } else {
                    binding.contentImage.setVisibility(GONE);
                }
            }
        }
        // The adapter is notified in every case so the list shows the new products.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stores the flag, which the next setHomePage reads.
     */
    public void setIsresoultzreo(boolean isresoultzreo) {
        isResultZero = isresoultzreo;
    }

}
