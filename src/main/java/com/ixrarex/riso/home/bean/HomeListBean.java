/*
 * Groups two lists of BannerBean, adv and goods. The setters store the given list reference and
 * the getters return it unchanged, so either list is null until it is set.
 */
package com.ixrarex.riso.home.bean;

import com.prinotix.riso.common.bean.BaseBean;

import java.util.ArrayList;

public class HomeListBean extends BaseBean {


    private ArrayList<BannerBean> adv;

    private ArrayList<BannerBean> goods;

    public ArrayList<BannerBean> getAdv() {
        return adv;
    }

    public ArrayList<BannerBean> getGoods() {
        return goods;
    }

    public void setAdv(ArrayList<BannerBean> adv) {
        this.adv = adv;
    }

    public void setGoods(ArrayList<BannerBean> goods) {
        this.goods = goods;
    }


}
