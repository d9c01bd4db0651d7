/*
 * Holds a receive time slot as text and an in-store flag. The flag defaults to false and its
 * accessors are isInStore and setInStore, so under JavaBeans naming its property is inStore.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofAffirmAdapterHeadBean extends RisoBean
{
    private String receiveTimeSlot;
    private boolean isInStore;

    public String getReceiveTimeSlot()
    {
        return receiveTimeSlot;
    }

    public boolean isInStore()
    {
        return isInStore;
    }

    public void setInStore(boolean inStore)
    {
        isInStore = inStore;
    }

    public void setReceiveTimeSlot(String receiveTimeSlot)
    {
        this.receiveTimeSlot = receiveTimeSlot;
    }
}
