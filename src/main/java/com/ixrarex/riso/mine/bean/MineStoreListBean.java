/*
 * Holds a list of stores under the capitalised field MdmStoreRes; the setter assigns it without
 * this. because the parameter name differs in case.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class MineStoreListBean extends RisoBean {

    private ArrayList<MineStoreListItemBean> MdmStoreRes;

    public ArrayList<MineStoreListItemBean> getMdmStoreRes() {
        return MdmStoreRes;
    }

    public void setMdmStoreRes(ArrayList<MineStoreListItemBean> mdmStoreRes) {
        MdmStoreRes = mdmStoreRes;
    }

}
