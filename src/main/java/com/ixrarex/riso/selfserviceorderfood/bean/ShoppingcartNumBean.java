/*
 * Carries one cart entry's selection flag, quantity and SKU id, all as plain strings that the
 * setters store as given, with no parsing or checks.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ShoppingcartNumBean extends RisoBean
{

    private String isSelect;
    /**
     * Quantity is text, so parse it before any arithmetic; null means it was never set, not zero.
     */
    private String quantity;
    private String skuId;

    public String getIsSelect()
    {
        return isSelect;
    }

    public String getQuantity()
    {
        return quantity;
    }

    public String getSkuId()
    {
        return skuId;
    }

    public void setIsSelect(String isSelect)
    {
        this.isSelect = isSelect;
    }

    public void setQuantity(String quantity)
    {
        this.quantity = quantity;
    }

    public void setSkuId(String skuId)
    {
        this.skuId = skuId;
    }
}
