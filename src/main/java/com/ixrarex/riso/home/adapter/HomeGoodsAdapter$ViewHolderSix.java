package com.ixrarex.riso.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrarex.riso.home.R;
import com.ixrarex.riso.home.bean.BannerBean;
import com.bl.sdk.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

//六个商品
public class HomeGoodsAdapter$ViewHolderSix extends RecyclerView.ViewHolder {
    final HomeGoodsAdapter adapter;
    private SimpleDraweeView image1;
    private SimpleDraweeView image2;
    private SimpleDraweeView image3;
    private SimpleDraweeView image4;
    private SimpleDraweeView image5;
    private SimpleDraweeView image6;

    public HomeGoodsAdapter$ViewHolderSix(HomeGoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The large image is a square of two thirds of the screen width. The int multiply runs
        // before the divide, so 1000 px gives 666 px and 1080 px gives 720 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new Double(ScreenUtil.getScreenWidth(adapter.context) * 2 / 3).intValue(), new Double(ScreenUtil.getScreenWidth(adapter.context) * 2 / 3).intValue());
        image1 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_1);
        image1.setLayoutParams(params);
        // Small squares of a third of the width, e.g. 1080 gives 360. params2 and params3 are
        // separate objects of equal size.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new Double(ScreenUtil.getScreenWidth(adapter.context) / 3).intValue(), new Double(ScreenUtil.getScreenWidth(adapter.context) / 3).intValue());
        image2 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_2);
        image2.setLayoutParams(params2);
        image3 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_3);
        image3.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(new Double(ScreenUtil.getScreenWidth(adapter.context) / 3).intValue(), new Double(ScreenUtil.getScreenWidth(adapter.context) / 3).intValue());
        image4 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_4);
        image4.setLayoutParams(params3);
        image5 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_5);
        image5.setLayoutParams(params3);
        image6 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_6);
        image6.setLayoutParams(params3);
    }

    public void bind(List<BannerBean> banners) {

        // A non-empty list needs at least five banners. Index 3 goes to image5 and index 4 to
        // image6, not to image4.
        if (banners.size() > 0) {
            image1.setImageURI(banners.get(0).getRelativePath());
            image2.setImageURI(banners.get(1).getRelativePath());
            image3.setImageURI(banners.get(2).getRelativePath());

            image5.setImageURI(banners.get(3).getRelativePath());
            image6.setImageURI(banners.get(4).getRelativePath());

            // image4 takes the sixth banner only when there are six. It becomes INVISIBLE and not
            // GONE, so the grid keeps its space and the other cells do not shift.
            if (banners.size() == 6) {
                image4.setVisibility(View.VISIBLE);
                image4.setImageURI(banners.get(5).getRelativePath());
                image4.setOnClickListener(new SixGoodFourthClickListener(this, banners));
            } else {
                image4.setVisibility(View.INVISIBLE);
            }
            image1.setOnClickListener(new SixGoodFirstClickListener(this, banners));
            image2.setOnClickListener(new SixGoodSecondClickListener(this, banners));
            image3.setOnClickListener(new SixGoodThirdClickListener(this, banners));

            image5.setOnClickListener(new SixGoodFifthClickListener(this, banners));
            image6.setOnClickListener(new SixGoodSixthClickListener(this, banners));
        }
    }
}
