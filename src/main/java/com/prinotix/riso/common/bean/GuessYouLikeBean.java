/*
 * Wraps a list of GuessYouLikeItemBean, held by reference, together with a pages value kept as
 * text. Both are null until set, and the getters and setters do no checks.
 */
package com.prinotix.riso.common.bean;

import java.util.ArrayList;

public class GuessYouLikeBean extends RisoBean {
    private ArrayList<GuessYouLikeItemBean> recommendProductList;
    private String pages;

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public ArrayList<GuessYouLikeItemBean> getRecommendProductList() {
        return recommendProductList;
    }

    public void setRecommendProductList(ArrayList<GuessYouLikeItemBean> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }
}
