/*
 * Holds one list of ShoppcartViewItemBean entries; setList stores the caller's list without
 * copying, and getList returns that same reference, or null if never set.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ShoppcartViewBean extends RisoBean
{
    private ArrayList<ShoppcartViewItemBean> list;

    public ArrayList<ShoppcartViewItemBean> getList()
    {
        return list;
    }

    public void setList(ArrayList<ShoppcartViewItemBean> list)
    {
        this.list = list;
    }
}
