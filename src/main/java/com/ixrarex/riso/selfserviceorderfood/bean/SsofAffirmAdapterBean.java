/*
 * Groups the data for a three-part layout: one head bean, a list of body beans and one foot bean.
 * Each part is stored and returned by reference with no copy or check, so any part not yet set
 * reads as null, and edits made to the returned list show up here.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class SsofAffirmAdapterBean extends RisoBean
{
    private SsofAffirmAdapterHeadBean headBean;
    private ArrayList<SsofAffirmAdapterBodyBean> bodyList;
    private SsofAffirmAdapterFootBean footBean;


    public ArrayList<SsofAffirmAdapterBodyBean> getBodyList()
    {
        return bodyList;
    }

    public SsofAffirmAdapterFootBean getFootBean()
    {
        return footBean;
    }

    public SsofAffirmAdapterHeadBean getHeadBean()
    {
        return headBean;
    }

    public void setBodyList(ArrayList<SsofAffirmAdapterBodyBean> bodyList)
    {
        this.bodyList = bodyList;
    }

    public void setFootBean(SsofAffirmAdapterFootBean footBean)
    {
        this.footBean = footBean;
    }

    public void setHeadBean(SsofAffirmAdapterHeadBean headBean)
    {
        this.headBean = headBean;
    }
}
