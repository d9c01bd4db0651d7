/*
 * Represents one listing entry that combines product details, promotion fields and display fields
 * such as dataType, viewTitle, viewType, isFirst and isEnd in a single mutable object. It holds
 * two nested lists: cartForPromotionBos of CartForPromotionBoBean, and cartBagList of this same
 * class, so an entry can contain child entries to any depth. Every String field starts as null and
 * the three booleans start as false. The getters and setters only store and return references,
 * with no copying, parsing or validation. Lists in ScanBuyPromotionBean and ScanBuyResultBean hold
 * instances of this class.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;
import java.util.List;

public class ScanBuyPromotionItemBean extends RisoBean {
    private String cartItemId;
    /**
     * Nothing in this class ties dataType, viewTitle or viewType to the product fields or to each
     * other; whatever values the caller sets are returned unchanged.
     */
    private String dataType;
    private String viewTitle;
    private String viewType;
    private String productName;
    private String specifications;
    private String productPicture;
    private String isSpecialProduct;
    /**
     * productSpuId here and spuId below are separate fields. Setting one leaves the other
     * unchanged, so code that reads one cannot assume the other was filled.
     */
    private String productSpuId;
    private String productSkuId;
    private String isStandard;
    private String pieceWeight;
    private String isDiscount;

    /**
     * stock and failureCause are independent Strings; setting a cause does not alter stock or
     * isSelect.
     */
    private String stock;
    private String failureCause;

    /**
     * isSelect is text rather than boolean, with the same name and type as isSelect in
     * ScanBuyNumBean and ScanBuyResultItemBean, so the value can be copied between them without
     * conversion.
     */
    private String isSelect;
    //促销相关的字段
    private String promotionId;
    private String promotionType;
    private String promotionRuleTotalPrice;
    private String promotiomName;
    private String promotiomDes;
    private String productArea;
    private String spuId;
    /**
     * qty is held as a String like the other amounts in this class. For example, setQty("2") and
     * then getQty() gives back "2", and any sum across entries needs parsing first.
     */
    private String qty;
    private String productType;
    /**
     * barCode and skuBarCode are two separate fields; neither is filled from the other.
     */
    private String barCode;

    /**
     * isFirst and isEnd are primitive booleans, so they read false until set, never null. Through
     * isFirst()/setFirst() and isEnd()/setEnd(), their JavaBeans property names are first and end
     * rather than the field names.
     */
    private boolean isFirst;
    private boolean isEnd;
    private String cartProductNum;
    private String brandName;
    private String unit;
    private String merchantName;
    private String unitSale;
    private String unitSaleValue;
    private String costPrice;
    private String promotiomProductName;
    private String mtkPrice;
    private String merchantId;
    /**
     * match is also primitive and defaults to false, unlike the String flags such as isDiscount
     * and isSelect, which default to null.
     */
    private boolean match;
    private String discountValue;
    private String saleModel;
    private String period;
    private String weighQuantity;
    private String unitPrice;
    /**
     * Price-like fields such as unitPrice, costPrice and mtkPrice, and this one, are Strings.
     * Nothing here recomputes a total from unitPrice and qty, so the stored total is whatever was
     * last set.
     */
    private String totailPrice;
    private String productSource;
    private String businessMode;//业务模式
    private String showClassId;
    private String skuBarCode;

    /**
     * cartForPromotionBos is declared as ArrayList, so its setter only accepts that class.
     * cartBagList is declared as List and accepts any List implementation.
     */
    private ArrayList<CartForPromotionBoBean> cartForPromotionBos;
    /**
     * Because cartBagList holds this same class, each child may carry its own cartBagList.
     * getCartBagList returns null when it was never set, so a recursive walk has to check for null
     * at each level.
     */
    private List<ScanBuyPromotionItemBean> cartBagList;

    public String getCartItemId() {
        return cartItemId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public String getViewType() {
        return viewType;
    }

    public String getProductName() {
        return productName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getIsSpecialProduct() {
        return isSpecialProduct;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public String getPieceWeight() {
        return pieceWeight;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getStock() {
        return stock;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getPromotionRuleTotalPrice() {
        return promotionRuleTotalPrice;
    }

    public String getPromotiomName() {
        return promotiomName;
    }

    public String getPromotiomDes() {
        return promotiomDes;
    }

    public String getProductArea() {
        return productArea;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getQty() {
        return qty;
    }

    public String getProductType() {
        return productType;
    }

    public String getBarCode() {
        return barCode;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public String getCartProductNum() {
        return cartProductNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getUnit() {
        return unit;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getUnitSale() {
        return unitSale;
    }

    public String getUnitSaleValue() {
        return unitSaleValue;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getPromotiomProductName() {
        return promotiomProductName;
    }

    public String getMtkPrice() {
        return mtkPrice;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public boolean isMatch() {
        return match;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getSaleModel() {
        return saleModel;
    }

    public String getPeriod() {
        return period;
    }

    public String getWeighQuantity() {
        return weighQuantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTotailPrice() {
        return totailPrice;
    }

    public String getProductSource() {
        return productSource;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public String getShowClassId() {
        return showClassId;
    }

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public ArrayList<CartForPromotionBoBean> getCartForPromotionBos() {
        return cartForPromotionBos;
    }

    public List<ScanBuyPromotionItemBean> getCartBagList() {
        return cartBagList;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public void setIsSpecialProduct(String isSpecialProduct) {
        this.isSpecialProduct = isSpecialProduct;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public void setPieceWeight(String pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionRuleTotalPrice(String promotionRuleTotalPrice) {
        this.promotionRuleTotalPrice = promotionRuleTotalPrice;
    }

    public void setPromotiomName(String promotiomName) {
        this.promotiomName = promotiomName;
    }

    public void setPromotiomDes(String promotiomDes) {
        this.promotiomDes = promotiomDes;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * The parameter is named first, not isFirst, so the field can be assigned without
     * this-qualification and no shadowing occurs.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setCartProductNum(String cartProductNum) {
        this.cartProductNum = cartProductNum;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setUnitSale(String unitSale) {
        this.unitSale = unitSale;
    }

    public void setUnitSaleValue(String unitSaleValue) {
        this.unitSaleValue = unitSaleValue;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setPromotiomProductName(String promotiomProductName) {
        this.promotiomProductName = promotiomProductName;
    }

    public void setMtkPrice(String mtkPrice) {
        this.mtkPrice = mtkPrice;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setSaleModel(String saleModel) {
        this.saleModel = saleModel;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setWeighQuantity(String weighQuantity) {
        this.weighQuantity = weighQuantity;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setTotailPrice(String totailPrice) {
        this.totailPrice = totailPrice;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public void setShowClassId(String showClassId) {
        this.showClassId = showClassId;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    /**
     * Stores the given list by reference, so elements the caller adds afterwards are visible
     * through getCartForPromotionBos.
     */
    public void setCartForPromotionBos(ArrayList<CartForPromotionBoBean> cartForPromotionBos) {
        this.cartForPromotionBos = cartForPromotionBos;
    }

    /**
     * Stores the list by reference, so later changes by the caller show up in this entry. A list
     * that contains this entry itself would make the nesting cyclic.
     */
    public void setCartBagList(List<ScanBuyPromotionItemBean> cartBagList) {
        this.cartBagList = cartBagList;
    }
}
