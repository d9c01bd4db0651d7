/*
 * Wraps an ArrayList of ReceiverInfoBean, and the getter and setter pass the same list reference
 * through.
 */
package com.prinotix.riso.common.bean;

import java.util.ArrayList;

public class ReceiverInfoListBean extends RisoBean{
    private ArrayList<ReceiverInfoBean> list;

    public ArrayList<ReceiverInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<ReceiverInfoBean> list) {
        this.list = list;
    }
}
