/*
 * Carries one product entry for a buffet listing: ids for the product, SKU, category, show class,
 * area and depot, along with names, brief, prices, stock, unit, index values, label data and
 * several sale and delivery flags. Every value is a String except labelNameNewList, which holds
 * RisoLabelBean objects, so numbers and flags arrive as text and pass through unchanged. Label
 * data can exist in three forms at once, labelNameNewList, labelNameList and labelNames, and each
 * is set on its own. No method parses, checks or links fields, and unset fields read as null.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;
import com.prinotix.riso.common.bean.RisoLabelBean;

import java.util.List;

public class SsofBuffetProductItemBean extends RisoBean
{
    /**
     * This is the only typed collection here. The getter returns the stored list itself, so
     * changes made through it are seen by every holder of this bean.
     */
    private List<RisoLabelBean> labelNameNewList;
    private String categoryId;
    private String categoryName;
    /**
     * index, startIndex and endIndex are three separate strings; nothing checks that index lies
     * between the other two or that start comes before end.
     */
    private String index;
    private String showClassName;
    /**
     * skuCount and stock are counts kept as text. Parse them before comparing, and treat null as
     * unset rather than as zero.
     */
    private String skuCount;
    private String depotName;
    private String areaId;
    private String brief;
    /**
     * deliveryNextDay and isNextDay are stored separately, and a setter that changes one leaves
     * the other untouched.
     */
    private String deliveryNextDay;
    /**
     * Unlike labelNameNewList above, this is a single String, so it holds label text in whatever
     * form the caller supplies.
     */
    private String labelNameList;
    private String productIcon;
    /**
     * originalPrice and salePrice are both text; no method derives a discount or checks one price
     * against the other.
     */
    private String originalPrice;
    private String labelNames;
    private String productName;
    private String stock;
    private String areaName;
    private String skuId;
    /**
     * isNextDay, isPreSale, isRemarkAttr, isBackward and isReturnable are String flags, not
     * booleans, so compare their text; null means the flag was never set.
     */
    private String isNextDay;
    /**
     * Kept as text like the prices, so any step arithmetic has to parse it first.
     */
    private String saleDisplayStepValue;
    private String showClassId;
    private String depotId;
    private String isRemarkAttr;
    private String isPreSale;
    private String notTwoLevel;
    private String endIndex;
    private String productId;
    private String productType;
    private String salePrice;
    private String startIndex;
    private String unit;
    private String isBackward;
    /**
     * saleModel and businessMode are two independent strings, passed through as given.
     */
    private String saleModel;
    private String isReturnable;
    private String businessMode;

    public String getAreaId()
    {
        return areaId;
    }

    public String getAreaName()
    {
        return areaName;
    }

    public String getBrief()
    {
        return brief;
    }

    public String getBusinessMode()
    {
        return businessMode;
    }

    public String getCategoryId()
    {
        return categoryId;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public String getDeliveryNextDay()
    {
        return deliveryNextDay;
    }

    public String getDepotId()
    {
        return depotId;
    }

    public String getDepotName()
    {
        return depotName;
    }

    public String getEndIndex()
    {
        return endIndex;
    }

    public String getIndex()
    {
        return index;
    }

    public String getIsBackward()
    {
        return isBackward;
    }

    public String getIsNextDay()
    {
        return isNextDay;
    }

    public String getIsPreSale()
    {
        return isPreSale;
    }

    public String getIsRemarkAttr()
    {
        return isRemarkAttr;
    }

    public String getIsReturnable()
    {
        return isReturnable;
    }

    public String getLabelNameList()
    {
        return labelNameList;
    }

    /**
     * Returns the stored list reference, or null if setLabelNameNewList was never called.
     */
    public List<RisoLabelBean> getLabelNameNewList()
    {
        return labelNameNewList;
    }

    public String getLabelNames()
    {
        return labelNames;
    }

    public String getNotTwoLevel()
    {
        return notTwoLevel;
    }

    public String getOriginalPrice()
    {
        return originalPrice;
    }

    public String getProductIcon()
    {
        return productIcon;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getProductType()
    {
        return productType;
    }

    public String getSaleDisplayStepValue()
    {
        return saleDisplayStepValue;
    }

    public String getSaleModel()
    {
        return saleModel;
    }

    public String getSalePrice()
    {
        return salePrice;
    }

    public String getShowClassId()
    {
        return showClassId;
    }

    public String getShowClassName()
    {
        return showClassName;
    }

    public String getSkuCount()
    {
        return skuCount;
    }

    public String getSkuId()
    {
        return skuId;
    }

    public String getStartIndex()
    {
        return startIndex;
    }

    public String getStock()
    {
        return stock;
    }

    public String getUnit()
    {
        return unit;
    }

    public void setAreaId(String areaId)
    {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }

    public void setBrief(String brief)
    {
        this.brief = brief;
    }

    public void setBusinessMode(String businessMode)
    {
        this.businessMode = businessMode;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public void setDeliveryNextDay(String deliveryNextDay)
    {
        this.deliveryNextDay = deliveryNextDay;
    }

    public void setDepotId(String depotId)
    {
        this.depotId = depotId;
    }

    public void setDepotName(String depotName)
    {
        this.depotName = depotName;
    }

    public void setEndIndex(String endIndex)
    {
        this.endIndex = endIndex;
    }

    public void setIndex(String index)
    {
        this.index = index;
    }

    public void setIsBackward(String isBackward)
    {
        this.isBackward = isBackward;
    }

    public void setIsNextDay(String isNextDay)
    {
        this.isNextDay = isNextDay;
    }

    public void setIsPreSale(String isPreSale)
    {
        this.isPreSale = isPreSale;
    }

    public void setIsRemarkAttr(String isRemarkAttr)
    {
        this.isRemarkAttr = isRemarkAttr;
    }

    public void setIsReturnable(String isReturnable)
    {
        this.isReturnable = isReturnable;
    }

    public void setLabelNameList(String labelNameList)
    {
        this.labelNameList = labelNameList;
    }

    /**
     * Stores the caller's list without copying it, so later edits the caller makes show through
     * getLabelNameNewList.
     */
    public void setLabelNameNewList(List<RisoLabelBean> labelNameNewList)
    {
        this.labelNameNewList = labelNameNewList;
    }

    public void setLabelNames(String labelNames)
    {
        this.labelNames = labelNames;
    }

    public void setNotTwoLevel(String notTwoLevel)
    {
        this.notTwoLevel = notTwoLevel;
    }

    public void setOriginalPrice(String originalPrice)
    {
        this.originalPrice = originalPrice;
    }

    public void setProductIcon(String productIcon)
    {
        this.productIcon = productIcon;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    public void setSaleDisplayStepValue(String saleDisplayStepValue)
    {
        this.saleDisplayStepValue = saleDisplayStepValue;
    }

    public void setSaleModel(String saleModel)
    {
        this.saleModel = saleModel;
    }

    public void setSalePrice(String salePrice)
    {
        this.salePrice = salePrice;
    }

    public void setShowClassId(String showClassId)
    {
        this.showClassId = showClassId;
    }

    public void setShowClassName(String showClassName)
    {
        this.showClassName = showClassName;
    }

    public void setSkuCount(String skuCount)
    {
        this.skuCount = skuCount;
    }

    public void setSkuId(String skuId)
    {
        this.skuId = skuId;
    }

    /**
     * Accepts any text; keeping it consistent with setEndIndex and setIndex is left to the caller.
     */
    public void setStartIndex(String startIndex)
    {
        this.startIndex = startIndex;
    }

    public void setStock(String stock)
    {
        this.stock = stock;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }
}
