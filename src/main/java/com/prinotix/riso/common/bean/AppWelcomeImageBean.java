/*
 * Carries welcome-screen data: a position id plus two string lists, one of welcome images and one
 * of config URLs. Each list is stored and returned as the same reference, with no copying or null
 * checks, so changes made through a getter's result show up in this bean.
 */
package com.prinotix.riso.common.bean;

import java.util.List;

public class AppWelcomeImageBean extends RisoBean {
    private String advPositionId;
    private List<String> app_welcome_images;
    private List<String> configUrl;

    public String getAdvPositionId() {
        return advPositionId;
    }

    public List<String> getApp_welcome_images() {
        return app_welcome_images;
    }

    public List<String> getConfigUrl() {
        return configUrl;
    }

    public void setAdvPositionId(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    public void setApp_welcome_images(List<String> app_welcome_images) {
        this.app_welcome_images = app_welcome_images;
    }

    public void setConfigUrl(List<String> configUrl) {
        this.configUrl = configUrl;
    }
}
