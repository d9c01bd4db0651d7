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

//三个商品
public class HomeGoodsAdapter$ViewHolderThree extends RecyclerView.ViewHolder {
    private SimpleDraweeView image1;
    private SimpleDraweeView image2;
    private SimpleDraweeView image3;
    final HomeGoodsAdapter adapter;

    public HomeGoodsAdapter$ViewHolderThree(HomeGoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The top image spans the full width at half the screen width in height, e.g. 1080 px
        // gives 540 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.5).intValue());
        image1 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_1);
        image1.setLayoutParams(params);
        // Two half-width squares sharing one params object, e.g. 540×540 on a 1080 px screen.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.5).intValue(), new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.5).intValue());
        image2 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_2);
        image2.setLayoutParams(params2);
        image3 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_3);
        image3.setLayoutParams(params2);
    }

    public void bind(List<BannerBean> banners) {

        // A non-empty list must hold at least three banners, or get(1) or get(2) throws. Only
        // three-item rows reach this holder.
        if (banners.size() > 0) {
            image1.setImageURI(banners.get(0).getRelativePath());
            image2.setImageURI(banners.get(1).getRelativePath());
            image3.setImageURI(banners.get(2).getRelativePath());
        }
        image1.setOnClickListener(new ThreeGoodFirstClickListener(this, banners));
        image2.setOnClickListener(new ThreeGoodSecondClickListener(this, banners));
        image3.setOnClickListener(new ThreeGoodThirdClickListener(this, banners));
    }
}
