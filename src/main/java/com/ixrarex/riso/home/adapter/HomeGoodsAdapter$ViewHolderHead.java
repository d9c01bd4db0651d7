package com.ixrarex.riso.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrarex.riso.home.R;
import com.ixrarex.riso.home.bean.BannerBean;
import com.prinotix.riso.common.view.BannerItem;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.sdk.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsAdapter$ViewHolderHead extends RecyclerView.ViewHolder {
    private ConvenientBanner banner;
    final HomeGoodsAdapter adapter;

    public HomeGoodsAdapter$ViewHolderHead(HomeGoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        banner = (ConvenientBanner) itemView.findViewById(R.id.rbv_banner);
        // Full screen width with height at 0.78 of it, e.g. 1080 px wide gives 842 px.
        banner.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(adapter.context), new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.78).intValue()));
        //设置指示器的方向
        banner.setPageIndicator(new int[]{R.drawable.icon_indicator_normal, R.drawable.icon_indicator_press})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000L)
                .setScrollDuration(2000);
    }

    public void bind(List<BannerBean> banners) {
        List<BannerItem> images = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            BannerItem item = new BannerItem();
            item.setImagePath(banners.get(i).getRelativePath());
            item.setLinkUrl(banners.get(i).getLinkUrl());
            item.setBanner(banners.get(i));
            images.add(item);
        }
        // Looping is switched on only for two or more entries, so a single banner stays put.
        if (images.size() > 1) {
            banner.setCanLoop(true);
        } else {
            banner.setCanLoop(false);
        }
        banner.setPages(new BannerClickListener(this), banners);
    }
}
