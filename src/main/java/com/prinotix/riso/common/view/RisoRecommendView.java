/*
 * A recommendation block holding a banner image above a two-column product grid, inflated from
 * view_recommend and bound in every constructor. setDataList shows the banner when it has an icon
 * and wires a tap to open its URL. It also installs a new adapter whose product taps are tracked
 * with the banner's tracking fields and then open that product's detail page.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.adapter.ProductAction;
import com.prinotix.riso.common.adapter.RecommendProductAdpater;
import com.prinotix.riso.common.bean.RecommendBannerBean;
import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.databinding.ViewRecommendBinding;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.utils.StringUtils;

import java.util.ArrayList;

public class RisoRecommendView extends LinearLayout {
    private ViewRecommendBinding binding;
    private ArrayList<RecommendBean> productList;
    private Context context;
    public RisoRecommendView(Context context) {
        super(context);
        this.context=context;
        initViews();
    }

    public RisoRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews();
    }

    public RisoRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.view_recommend, null);
        // The root gets explicit MATCH_PARENT params because it is inflated with no parent and
        // would otherwise take the default params of addView.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.bind(view);
        binding.productList.setLayoutManager(new GridLayoutManager(context, 2));
        binding.productList.addItemDecoration(new SpacesItemDecoration(10));
        addView(view);
    }

    public void setDataList(final RecommendBannerBean bean, ArrayList<RecommendBean> dataList){
        productList=dataList;
        // bean is read at once, so it must not be null when this method is called.
        if(!StringUtils.isEmpty((Object) bean.getBannerIcon())){
            binding.recommendImage.setVisibility(View.VISIBLE);
            GifUtils.loadGif(binding.recommendImage,bean.getBannerIcon());
            // The URL is captured when setDataList runs, and each tap opens that value.
            final String jumpUrl = bean.getBannerUrl();
            binding.recommendImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RisoProtocolManager.open(context, jumpUrl);
                }
            });
        }else{
            binding.recommendImage.setVisibility(View.GONE);
        }
        // A new adapter is made on each call, replacing the old list and click handling;
        // productList keeps the same list reference.
        binding.productList.setAdapter(new RecommendProductAdpater(dataList, new ProductAction() {
            @Override
            public void onProductClick(@NonNull RecommendBean product) {
                if (bean != null){
                    // The tracking call passes the banner's button name, page, location and
                    // category id, then a fixed label and the tapped product's id.
                    SensorsUtils.trackButtonClick(bean.getButtonName(), bean.getButtonPage(),bean.getButtonLocation(),bean.getCategoryId(),"商品id",product.getProductId());
                }
                RisoRouter.instance.openGoodsDetailById(context,product.getProductId());
            }
        }));
    }
    public void setScale(float scale){
        binding.recommendImage.setAspectRatio(scale);
    }

    public void setTitleViewGone(){
        binding.titleText.setVisibility(GONE);
    }

}
