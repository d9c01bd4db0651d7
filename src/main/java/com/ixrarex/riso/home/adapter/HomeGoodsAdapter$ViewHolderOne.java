package com.ixrarex.riso.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrarex.riso.home.R;
import com.ixrarex.riso.home.bean.BannerBean;
import com.bl.sdk.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

//一个商品
public class HomeGoodsAdapter$ViewHolderOne extends RecyclerView.ViewHolder {
    private SimpleDraweeView image;
    final HomeGoodsAdapter adapter;

    public HomeGoodsAdapter$ViewHolderOne(HomeGoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = (SimpleDraweeView) itemView.findViewById(R.id.img_good);
        // Full width with height at 0.78 of the screen width, e.g. 1080 px gives 842 px.
        image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.78).intValue()));
    }

    public void bind(List<BannerBean> banners) {

        // On an empty list the image is not updated, so a recycled view keeps its last picture.
        // Only the first banner is ever shown.
        if (banners.size() > 0) {
            image.setImageURI(banners.get(0).getRelativePath());
        }
        image.setOnClickListener(new OneGoodClickListener(this, banners));
    }
}
