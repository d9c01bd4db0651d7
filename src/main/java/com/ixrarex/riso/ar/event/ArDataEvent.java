/*
 * Carries the request and result beans for the AR add-info and update-info calls as one event on
 * top of BaseEvent. It holds no logic: each field stays null until its setter is called, and a
 * receiver reads only the pair that matches the call it handled.
 */
package com.ixrarex.riso.ar.event;

import com.ixrarex.riso.ar.bean.ArAddARInfoBean;
import com.ixrarex.riso.ar.bean.ArAddARInfoResoultBean;
import com.ixrarex.riso.ar.bean.ArUpdateInfoBean;
import com.ixrarex.riso.ar.bean.ArUpdateInfoResoultBean;
import com.prinotix.riso.common.event.BaseEvent;

public class ArDataEvent extends BaseEvent {

    /**
     * Add-info request and result; the update-info pair below is set separately, so either pair
     * can be null.
     */
    private ArAddARInfoBean arAddARInfoBean;
    private ArAddARInfoResoultBean arAddARInfoResoultBean;
    private ArUpdateInfoBean arUpdateInfoBean;
    private ArUpdateInfoResoultBean arUpdateInfoResoultBean;

    public ArAddARInfoBean getArAddARInfoBean() {
        return arAddARInfoBean;
    }

    public ArAddARInfoResoultBean getArAddARInfoResoultBean() {
        return arAddARInfoResoultBean;
    }

    public ArUpdateInfoBean getArUpdateInfoBean() {
        return arUpdateInfoBean;
    }

    public ArUpdateInfoResoultBean getArUpdateInfoResoultBean() {
        return arUpdateInfoResoultBean;
    }

    public void setArAddARInfoBean(ArAddARInfoBean arAddARInfoBean) {
        this.arAddARInfoBean = arAddARInfoBean;
    }

    public void setArAddARInfoResoultBean(ArAddARInfoResoultBean arAddARInfoResoultBean) {
        this.arAddARInfoResoultBean = arAddARInfoResoultBean;
    }

    public void setArUpdateInfoBean(ArUpdateInfoBean arUpdateInfoBean) {
        this.arUpdateInfoBean = arUpdateInfoBean;
    }

    public void setArUpdateInfoResoultBean(ArUpdateInfoResoultBean arUpdateInfoResoultBean) {
        this.arUpdateInfoResoultBean = arUpdateInfoResoultBean;
    }
}
