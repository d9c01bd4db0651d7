/*
 * Result event adding one SelectAddressInfoBean, stored as given and null until setAddressInfo is
 * called.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.SelectAddressInfoBean;

public class SelectAddressInfoEvent extends RisoResultEvent {

    private SelectAddressInfoBean addressInfo;

    public void setAddressInfo(SelectAddressInfoBean addressInfo){

        this.addressInfo = addressInfo;

    }

    public SelectAddressInfoBean getAddressInfo(){

        return addressInfo;

    }
}
