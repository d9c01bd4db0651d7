/*
 * Describes one line item of the affirm list: product, merchant, depot, price, quantity and status
 * values, plus an int view type. Every value except viewType is a String, so numbers and flags
 * arrive as text and pass through unchanged. No method parses, checks or derives anything. Each
 * getter and setter touches only its own field, so an unset field reads as null, or as 0 for
 * viewType.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofAffirmAdapterBodyBean extends RisoBean
{

    /**
     * SPU and SKU ids are separate fields, productSpuId here and productSkuId below, and setting
     * one leaves the other unchanged.
     */
    private String productSpuId;
    private String merchantId;
    private String merchantName;
    private String productSkuId;
    private String productName;
    /**
     * Price, cart count, piece weight and stock are all text. Convert them before any arithmetic,
     * because parsing a null or non-numeric string throws.
     */
    private String unitPrice;
    private String cartProductNum;
    private String productPicture;
    private String specifications;
    private String pieceWeight;
    private String depotCode;
    private String brandName;
    private String depotName;
    private String depotId;
    /**
     * failureCause is free text that sits beside isEffect; this class does not tie the two
     * together.
     */
    private String failureCause;
    /**
     * isEffect and isGift are String flags, not booleans, so compare their text; null means the
     * flag was never set.
     */
    private String isEffect;
    private String isGift;
    /**
     * This is the only primitive field, so it defaults to 0 instead of null, and an item that was
     * never set reads as view type 0.
     */
    private int viewType;
    /**
     * Attribute ids and names are two independent strings; nothing here keeps them in step, so
     * setting one leaves the other as it was.
     */
    private String remarkAttributeIds;
    private String remarkAttributeNames;
    private String productType;
    private String unit;
    /**
     * stock is text like unitPrice, and it is never compared with cartProductNum in this class.
     */
    private String stock;

    public String getBrandName()
    {
        return brandName;
    }

    public String getCartProductNum()
    {
        return cartProductNum;
    }

    public String getDepotCode()
    {
        return depotCode;
    }

    public String getDepotId()
    {
        return depotId;
    }

    public String getDepotName()
    {
        return depotName;
    }

    public String getFailureCause()
    {
        return failureCause;
    }

    public String getIsEffect()
    {
        return isEffect;
    }

    public String getIsGift()
    {
        return isGift;
    }

    public String getMerchantId()
    {
        return merchantId;
    }

    public String getMerchantName()
    {
        return merchantName;
    }

    public String getPieceWeight()
    {
        return pieceWeight;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getProductPicture()
    {
        return productPicture;
    }

    public String getProductSkuId()
    {
        return productSkuId;
    }

    public String getProductSpuId()
    {
        return productSpuId;
    }

    public String getProductType()
    {
        return productType;
    }

    public String getRemarkAttributeIds()
    {
        return remarkAttributeIds;
    }

    public String getRemarkAttributeNames()
    {
        return remarkAttributeNames;
    }

    public String getSpecifications()
    {
        return specifications;
    }

    public String getStock()
    {
        return stock;
    }

    public String getUnit()
    {
        return unit;
    }

    public String getUnitPrice()
    {
        return unitPrice;
    }

    /**
     * Returns the stored int as is, or 0 if setViewType was never called.
     */
    public int getViewType()
    {
        return viewType;
    }

    public void setBrandName(String brandName)
    {
        this.brandName = brandName;
    }

    public void setCartProductNum(String cartProductNum)
    {
        this.cartProductNum = cartProductNum;
    }

    public void setDepotCode(String depotCode)
    {
        this.depotCode = depotCode;
    }

    public void setDepotId(String depotId)
    {
        this.depotId = depotId;
    }

    public void setDepotName(String depotName)
    {
        this.depotName = depotName;
    }

    public void setFailureCause(String failureCause)
    {
        this.failureCause = failureCause;
    }

    public void setIsEffect(String isEffect)
    {
        this.isEffect = isEffect;
    }

    public void setIsGift(String isGift)
    {
        this.isGift = isGift;
    }

    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName)
    {
        this.merchantName = merchantName;
    }

    public void setPieceWeight(String pieceWeight)
    {
        this.pieceWeight = pieceWeight;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setProductPicture(String productPicture)
    {
        this.productPicture = productPicture;
    }

    public void setProductSkuId(String productSkuId)
    {
        this.productSkuId = productSkuId;
    }

    public void setProductSpuId(String productSpuId)
    {
        this.productSpuId = productSpuId;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    public void setRemarkAttributeIds(String remarkAttributeIds)
    {
        this.remarkAttributeIds = remarkAttributeIds;
    }

    public void setRemarkAttributeNames(String remarkAttributeNames)
    {
        this.remarkAttributeNames = remarkAttributeNames;
    }

    public void setSpecifications(String specifications)
    {
        this.specifications = specifications;
    }

    public void setStock(String stock)
    {
        this.stock = stock;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public void setUnitPrice(String unitPrice)
    {
        this.unitPrice = unitPrice;
    }

    /**
     * Accepts any int, including negative values, with no range check.
     */
    public void setViewType(int viewType)
    {
        this.viewType = viewType;
    }
}
