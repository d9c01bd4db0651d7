/*
 * Carries the category list result over the event bus, with a success flag, the list and an error
 * message.
 */
package com.ixrarex.riso.food.event;

import com.ixrarex.riso.food.bean.FoodsTypeListBean;

import java.util.List;

/**
 * 餐饮类别列表的结果；失败时带错误信息
 */
public class FoodsTypeListEvent {
    private final boolean success;
    /**
     * Null on failure, and also when a successful response has no body, so check it even when
     * isSuccess is true.
     */
    private final List<FoodsTypeListBean> foodsTypeList;
    /**
     * Set only on failure, and even then it may be null.
     */
    private final String errorMsg;

    public FoodsTypeListEvent(boolean success, List<FoodsTypeListBean> foodsTypeList, String errorMsg) {
        this.success = success;
        this.foodsTypeList = foodsTypeList;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<FoodsTypeListBean> getFoodsTypeList() {
        return foodsTypeList;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
