/*
 * Feeds a RecyclerView of home-page goods in which each row is one list of BannerBean entries. The
 * row at position 0 is always shown as an auto-turning ConvenientBanner carousel, and every later
 * row picks a grid layout from how many entries it holds. getItemViewType maps a row's size to a
 * type code, onCreateViewHolder inflates the matching layout and holder for that code, and
 * onBindViewHolder passes the row's list to that holder's bind. Each holder keeps a reference back
 * to the adapter so it can read the context and size its images from the screen width. Each holder
 * also attaches click listeners that receive the holder and the whole row list.
 */
package com.ixrarex.riso.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrarex.riso.home.R;
import com.ixrarex.riso.home.bean.BannerBean;
import com.prinotix.riso.common.view.BannerItem;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.sdk.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by the nested holders through their adapter field, so ScreenUtil can measure the screen
     * width when images are sized.
     */
    Context context;
    /**
     * The outer index is the adapter position, and each inner list holds the entries drawn by that
     * row. The constructor stores the caller's list reference as is. A null list is treated as
     * having no rows.
     */
    private List<List<BannerBean>> goods;

    public HomeGoodsAdapter(Context context, List<List<BannerBean>> goods) {
        this.context = context;
        this.goods = goods;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type codes come only from getItemViewType: 0 is the head, 1 is the single-image
        // fallback, 3 and 4 match their counts, and 5 and 6 share the six-slot layout.
        if (0 == viewType) {
            return new ViewHolderHead(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods_head, parent, false));

        } else if (1 == viewType) {
            return new ViewHolderOne(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods, parent, false));
        } else if (3 == viewType) {
            return new ViewHolderThree(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods_three, parent, false));
        } else if (4 == viewType) {
            return new ViewHolderFour(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods_four, parent, false));
        } else if (5 == viewType || 6 == viewType) {
            return new ViewHolderSix(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_goods_six, parent, false));

        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type, so types 5 and 6 both reach
        // ViewHolderSix.bind. Each bind receives the row list at this position.
        if (holder instanceof ViewHolderHead) {
            ((ViewHolderHead) holder).bind(goods.get(position));
        } else if (holder instanceof ViewHolderOne) {
            ((ViewHolderOne) holder).bind(goods.get(position));
        } else if (holder instanceof ViewHolderThree) {
            ((ViewHolderThree) holder).bind(goods.get(position));
        } else if (holder instanceof ViewHolderFour) {
            ((ViewHolderFour) holder).bind(goods.get(position));
        } else if (holder instanceof ViewHolderSix) {
            ((ViewHolderSix) holder).bind(goods.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so getItemViewType and onBindViewHolder are never asked
        // for a position.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public long getItemId(int i) {

        // The position itself serves as the id, so an id follows the slot rather than the row's
        // content.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Position 0 is the head whatever its size. For other rows, a row of 4 entries gives type
        // 4, while a row of 0, 2 or 7 entries falls through to type 1.
        if (position == 0) {
            type = 0;
        } else {
            int count = goods.get(position).size();
            if (count == 3) {
                type = 3;
            } else if (count == 4) {
                type = 4;
            } else if (count == 5) {
                type = 5;
            } else if (count == 6) {
                type = 6;
            } else {

                type = 1;
            }
        }


        return type;
    }

    public static class ViewHolderHead extends RecyclerView.ViewHolder {
        private ConvenientBanner banner;
        final HomeGoodsAdapter adapter;

        public ViewHolderHead(HomeGoodsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            banner = (ConvenientBanner) itemView.findViewById(R.id.rbv_banner);
            // The banner fills the screen width, and its height is 0.78 of that width. On a 1080
            // px screen that gives 1080 × 842, since intValue truncates 842.4. The chain then sets
            // the two indicator drawables, centres them, turns pages every 2000 ms and animates
            // each page change over 2000 ms.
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
            // Looping is switched on only when there are two or more entries, so a single entry or
            // an empty row stays still. The same holder can be rebound, so both branches set the
            // flag.
            if (images.size() > 1) {
                banner.setCanLoop(true);
            } else {
                banner.setCanLoop(false);
            }
            // Pages are built from the BannerBean list passed in, and the click listener receives
            // this holder.
            banner.setPages(new BannerClickListener(this), banners);
        }
    }

    //一个商品
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        private SimpleDraweeView image;
        final HomeGoodsAdapter adapter;

        public ViewHolderOne(HomeGoodsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            image = (SimpleDraweeView) itemView.findViewById(R.id.img_good);
            // The image spans the full width and is 0.78 of the screen width tall, the same
            // proportion as the head banner. On a 1080 px screen that is 842 px.
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.78).intValue()));
        }

        public void bind(List<BannerBean> banners) {

            // Rows of 0, 1, 2 or 7 or more entries all land here, and only entry 0 is drawn. An
            // empty row sets no image, but the listener is still replaced with one that holds this
            // row.
            if (banners.size() > 0) {
                image.setImageURI(banners.get(0).getRelativePath());
            }
            image.setOnClickListener(new OneGoodClickListener(this, banners));
        }
    }

    //三个商品
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        private SimpleDraweeView image1;
        private SimpleDraweeView image2;
        private SimpleDraweeView image3;
        final HomeGoodsAdapter adapter;

        public ViewHolderThree(HomeGoodsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // The top image spans the width at half the screen width in height, and the two images
            // below are half-width squares. On a 1080 px screen that gives a 1080 × 540 top and
            // two 540 × 540 tiles. image2 and image3 share one params object.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.5).intValue());
            image1 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_1);
            image1.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.5).intValue(), new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.5).intValue());
            image2 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_2);
            image2.setLayoutParams(params2);
            image3 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_3);
            image3.setLayoutParams(params2);
        }

        public void bind(List<BannerBean> banners) {

            // Only rows of exactly three entries get this holder, so indices 0 to 2 exist whenever
            // the size check passes. Listeners are attached either way.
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

    //四个商品
    public static class ViewHolderFour extends RecyclerView.ViewHolder {
        private SimpleDraweeView image1;
        private SimpleDraweeView image2;
        private SimpleDraweeView image3;
        private SimpleDraweeView image4;
        final HomeGoodsAdapter adapter;

        public ViewHolderFour(HomeGoodsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new Double(ScreenUtil.getScreenWidth(adapter.context) * 0.5).intValue());
            image1 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_1);
            image1.setLayoutParams(params);
            // The three lower images are squares a third of the screen width, 360 px on a 1080 px
            // screen, under a 1080 × 540 top image.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new Double(ScreenUtil.getScreenWidth(adapter.context) / 3).intValue(), new Double(ScreenUtil.getScreenWidth(adapter.context) / 3).intValue());
            image2 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_2);
            image2.setLayoutParams(params2);
            image3 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_3);
            image3.setLayoutParams(params2);
            image4 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_4);
            image4.setLayoutParams(params2);
        }

        public void bind(List<BannerBean> banners) {

            // Rows here hold exactly four entries, mapped in order to image1 through image4, each
            // with its own position-specific listener.
            if (banners.size() > 0) {
                image1.setImageURI(banners.get(0).getRelativePath());
                image2.setImageURI(banners.get(1).getRelativePath());
                image3.setImageURI(banners.get(2).getRelativePath());
                image4.setImageURI(banners.get(3).getRelativePath());
            }
            image1.setOnClickListener(new FourGoodFirstClickListener(this, banners));
            image2.setOnClickListener(new FourGoodSecondClickListener(this, banners));
            image3.setOnClickListener(new FourGoodThirdClickListener(this, banners));
            image4.setOnClickListener(new FourGoodFourthClickListener(this, banners));
        }
    }

    //六个商品
    public static class ViewHolderSix extends RecyclerView.ViewHolder {
        final HomeGoodsAdapter adapter;
        private SimpleDraweeView image1;
        private SimpleDraweeView image2;
        private SimpleDraweeView image3;
        private SimpleDraweeView image4;
        private SimpleDraweeView image5;
        private SimpleDraweeView image6;

        public ViewHolderSix(HomeGoodsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // image1 is a square two thirds of the screen width, and all five other slots are
            // squares one third wide. On a 1080 px screen that is 720 px and 360 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new Double(ScreenUtil.getScreenWidth(adapter.context) * 2 / 3).intValue(), new Double(ScreenUtil.getScreenWidth(adapter.context) * 2 / 3).intValue());
            image1 = (SimpleDraweeView) itemView.findViewById(R.id.img_good_1);
            image1.setLayoutParams(params);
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

            // Entries fill the slots out of order. Entries 0 to 2 go to image1 to image3, entries
            // 3 and 4 go to image5 and image6, and entry 5, present only in six-entry rows, goes
            // to image4. All five index reads are safe because only rows of 5 or 6 entries reach
            // this holder.
            if (banners.size() > 0) {
                image1.setImageURI(banners.get(0).getRelativePath());
                image2.setImageURI(banners.get(1).getRelativePath());
                image3.setImageURI(banners.get(2).getRelativePath());

                image5.setImageURI(banners.get(3).getRelativePath());
                image6.setImageURI(banners.get(4).getRelativePath());

                // A five-entry row hides image4 with INVISIBLE rather than GONE, so its slot keeps
                // its space in the layout. A six-entry row sets VISIBLE explicitly before drawing
                // entry 5.
                if (banners.size() == 6) {
                    image4.setVisibility(View.VISIBLE);
                    image4.setImageURI(banners.get(5).getRelativePath());
                    // Only the six-entry case attaches a listener to image4. In the five-entry
                    // case image4 gets no new listener.
                    image4.setOnClickListener(new SixGoodFourthClickListener(this, banners));
                } else {
                    image4.setVisibility(View.INVISIBLE);
                }
                // These listeners are attached inside the size check, unlike in the three- and
                // four-image holders, so an empty list would leave the previous ones in place.
                image1.setOnClickListener(new SixGoodFirstClickListener(this, banners));
                image2.setOnClickListener(new SixGoodSecondClickListener(this, banners));
                image3.setOnClickListener(new SixGoodThirdClickListener(this, banners));

                image5.setOnClickListener(new SixGoodFifthClickListener(this, banners));
                image6.setOnClickListener(new SixGoodSixthClickListener(this, banners));
            }
        }
    }
}
