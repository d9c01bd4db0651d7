/*
 * Pairs a list of GoodsDetailStepBean entries with a selectPosition kept as a String. A caller
 * that uses the position as a list index must parse it and check it against the size of stepList.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class GoodsDetailStepListBean extends RisoBean {

    private String selectPosition;
    private List<GoodsDetailStepBean> stepList;

    public String getSelectPosition() {
        return selectPosition;
    }

    public List<GoodsDetailStepBean> getStepList() {
        return stepList;
    }

    public void setSelectPosition(String selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setStepList(List<GoodsDetailStepBean> stepList) {
        this.stepList = stepList;
    }
}
