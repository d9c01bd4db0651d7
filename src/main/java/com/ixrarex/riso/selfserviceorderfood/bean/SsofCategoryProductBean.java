/*
 * Describes one product inside a category listing: its id, name, icon, brief, unit, prices, SKU id
 * and count, stock and label data. Every value is a String passed through unchanged except
 * productLabelNameNewList, which holds SsofCategoryLabelBean objects, so prices and counts arrive
 * as text. Label data is kept both as that list and as the single productLabelNames string, and
 * the two are set independently.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SsofCategoryProductBean extends RisoBean
{
    /**
     * The list is stored and returned by reference with no copy, so edits made on either side show
     * in both; it is null until set.
     */
    private List<SsofCategoryLabelBean> productLabelNameNewList;
    private String categoryProductIcon;
    private String productLabelNames;
    private String categoryProductName;
    /**
     * The original and sale prices are separate strings, and no discount is derived from them
     * here.
     */
    private String productOriginalPrice;
    private String productUnit;
    private String productBrief;
    private String productSkuId;
    /**
     * SKU count and stock are text, so parse them before comparing and treat null as unset.
     */
    private String productSkuCount;
    private String productStock;
    private String categoryProductId;
    private String productSalePrice;
    private String[] productLabelNameList;

    public String getCategoryProductIcon()
    {
        return categoryProductIcon;
    }

    public String getCategoryProductId()
    {
        return categoryProductId;
    }

    public String getCategoryProductName()
    {
        return categoryProductName;
    }

    public String getProductBrief()
    {
        return productBrief;
    }

    public List<SsofCategoryLabelBean> getProductLabelNameNewList()
    {
        return productLabelNameNewList;
    }

    public String getProductLabelNames()
    {
        return productLabelNames;
    }

    public String getProductOriginalPrice()
    {
        return productOriginalPrice;
    }

    public String getProductSalePrice()
    {
        return productSalePrice;
    }

    public String getProductSkuCount()
    {
        return productSkuCount;
    }

    public String getProductSkuId()
    {
        return productSkuId;
    }

    public String getProductStock()
    {
        return productStock;
    }

    public String getProductUnit()
    {
        return productUnit;
    }

    public void setCategoryProductIcon(String categoryProductIcon)
    {
        this.categoryProductIcon = categoryProductIcon;
    }

    public void setCategoryProductId(String categoryProductId)
    {
        this.categoryProductId = categoryProductId;
    }

    public void setCategoryProductName(String categoryProductName)
    {
        this.categoryProductName = categoryProductName;
    }

    public void setProductBrief(String productBrief)
    {
        this.productBrief = productBrief;
    }

    /**
     * Stores the list exactly as given, including null or an empty list.
     */
    public void setProductLabelNameNewList(
            List<SsofCategoryLabelBean> productLabelNameNewList)
    {
        this.productLabelNameNewList = productLabelNameNewList;
    }

    public void setProductLabelNames(String productLabelNames)
    {
        this.productLabelNames = productLabelNames;
    }

    public void setProductOriginalPrice(String productOriginalPrice)
    {
        this.productOriginalPrice = productOriginalPrice;
    }

    public void setProductSalePrice(String productSalePrice)
    {
        this.productSalePrice = productSalePrice;
    }

    public void setProductSkuCount(String productSkuCount)
    {
        this.productSkuCount = productSkuCount;
    }

    public void setProductSkuId(String productSkuId)
    {
        this.productSkuId = productSkuId;
    }

    public void setProductStock(String productStock)
    {
        this.productStock = productStock;
    }

    public void setProductUnit(String productUnit)
    {
        this.productUnit = productUnit;
    }
}
