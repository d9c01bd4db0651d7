/*
 * Bundles a MineStoreListBean, an address string and an enabled flag, each with a plain setter and
 * getter. The store list and address start as null and the flag starts as false until their
 * setters run.
 */
package com.ixrarex.riso.mine.event;

import com.ixrarex.riso.mine.bean.MineStoreListBean;

public class MineDeliveryRangeEvent {

    private MineStoreListBean storeList;
    private boolean enabled;
    private String address;

    public String getAddress() {
        return address;
    }

    public MineStoreListBean getStoreList() {
        return storeList;
    }

    public void setStoreList(MineStoreListBean storeList) {
        this.storeList = storeList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
