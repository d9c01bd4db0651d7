/*
 * Describes one step entry with its id, name, content, order and picture, all Strings with plain
 * accessors.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class GoodsDetailStepBean extends RisoBean {

    private String stepContent;
    private String stepId;
    private String stepName;
    /**
     * stepOrder is text. Sorting steps on it as strings puts "10" before "2", so parse it to a
     * number when ordering.
     */
    private String stepOrder;
    /**
     * Each step has a single picture String, which is null when no picture was set.
     */
    private String stepPicture;

    public String getStepContent() {
        return stepContent;
    }

    public String getStepId() {
        return stepId;
    }

    public String getStepName() {
        return stepName;
    }

    public String getStepOrder() {
        return stepOrder;
    }

    public String getStepPicture() {
        return stepPicture;
    }

    public void setStepContent(String stepContent) {
        this.stepContent = stepContent;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setStepOrder(String stepOrder) {
        this.stepOrder = stepOrder;
    }

    public void setStepPicture(String stepPicture) {
        this.stepPicture = stepPicture;
    }
}
