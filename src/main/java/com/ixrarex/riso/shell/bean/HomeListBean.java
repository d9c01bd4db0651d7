/*
 * Keeps two ArrayLists of BannerBean, adv and goods, stored by reference and returned unchanged;
 * either may be null until its setter runs.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class HomeListBean extends RisoBean {
    private ArrayList<BannerBean> adv;
    private ArrayList<BannerBean> goods;

    public ArrayList<BannerBean> getAdv() {
        return this.adv;
    }

    public ArrayList<BannerBean> getGoods() {
        return this.goods;
    }

    public void setAdv(ArrayList<BannerBean> adv) {
        this.adv = adv;
    }

    public void setGoods(ArrayList<BannerBean> goods) {
        this.goods = goods;
    }
}
