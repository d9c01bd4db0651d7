/*
 * Carries one page of foods from the presenter to the event bus subscriber; a null bean marks a
 * failed request.
 */
package com.ixrarex.riso.food.event;

import com.ixrarex.riso.food.bean.FoodsListBean;

/**
 * 食品列表一页的结果；请求失败时bean为null
 */
public class FoodsListEvent {
    private final FoodsListBean bean;

    public FoodsListEvent(FoodsListBean bean) {
        this.bean = bean;
    }

    public FoodsListBean getBean() {
        return bean;
    }
}
