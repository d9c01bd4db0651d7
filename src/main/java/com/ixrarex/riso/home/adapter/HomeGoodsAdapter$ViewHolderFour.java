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

//四个商品
public class HomeGoodsAdapter$ViewHolderFour extends RecyclerView.ViewHolder {
    private SimpleDraweeView image1;
    private SimpleDraweeView image2;
    private SimpleDraweeView image3;
    private SimpleDraweeView image4;
    final HomeGoodsAdapter adapter;

    public HomeGoodsAdapter$ViewHolderFour(HomeGoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The large top image spans the full width at half the screen width in height, e.g. 1080
        // px wide gives 540 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.5).intValue());
        image1 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_1);
        image1.setLayoutParams(params);
        // Integer division happens before the Double wrap, so 1000 px gives 333 px squares. This
        // one params object is shared by image2–4, so changing it resizes all three.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new Double(ScreenUtil.getScreenWidth(adapter.context) / 3).intValue(), new Double(ScreenUtil.getScreenWidth(adapter.context) / 3).intValue());
        image2 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_2);
        image2.setLayoutParams(params2);
        image3 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_3);
        image3.setLayoutParams(params2);
        image4 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_4);
        image4.setLayoutParams(params2);
    }

    public void bind(List<BannerBean> banners) {

        // A non-empty list must hold at least four banners, or get(1..3) throws. The adapter sends
        // only four-item rows here.
        if (banners.size() > 0) {
            image1.setImageURI(banners.get(0).getRelativePath());
            image2.setImageURI(banners.get(1).getRelativePath());
            image3.setImageURI(banners.get(2).getRelativePath());
            image4.setImageURI(banners.get(3).getRelativePath());
        }
        // Listeners are replaced on every bind, even for an empty list, so recycled views never
        // keep a previous row's items.
        image1.setOnClickListener(new FourGoodFirstClickListener(this, banners));
        image2.setOnClickListener(new FourGoodSecondClickListener(this, banners));
        image3.setOnClickListener(new FourGoodThirdClickListener(this, banners));
        image4.setOnClickListener(new FourGoodFourthClickListener(this, banners));
    }
}
