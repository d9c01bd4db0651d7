/*
 * Wraps one boolean, isRecipe, which defaults to false; its accessors are named isRecipe() and
 * setRecipe().
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 功能描述：透明套装Bean
 */

public class GoodsHyalineBean extends RisoBean{

    private boolean isRecipe;

    public boolean isRecipe() {
        return isRecipe;
    }

    public void setRecipe(boolean recipe) {
        isRecipe = recipe;
    }
}
