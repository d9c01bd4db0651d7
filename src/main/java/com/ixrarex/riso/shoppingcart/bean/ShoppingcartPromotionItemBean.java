/*
 * Carries one cart line together with its promotion details as a mutable bean of private fields
 * and plain accessors, with no logic beyond storing and returning values. Nearly every value,
 * prices, stock and quantities included, is a String, so parsing, defaults and validation fall to
 * whoever fills or reads it. The two lists are stored by reference, so a list passed to a setter
 * stays shared with the caller. It is the element type of the invalidProduct list in
 * ShoppingcartResultBeanV2.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * Fields start as null, or false for isEnd and match, until a setter runs; the constructor assigns
 * nothing.
 */
public class ShoppingcartPromotionItemBean extends RisoBean {
    private String cartItemId;
    private String productName;
    private String productPicture;
    private String pieceWeight;
    private String specifications;
    private String stock;
    private String productSkuId;
    private String unit;
    private String productSpuId;
    /**
     * unitPrice, costPrice and mtkPrice are three independent texts; none is derived from another
     * here, and any comparison or sum needs parsing that copes with null or non-numeric content.
     */
    private String unitPrice;
    private String costPrice;
    private String mtkPrice;
    private String productType;
    private String brandName;
    private String viewType;
    private String viewTitle;
 
    /**
     * The quantity is kept as text too, and nothing in this class ties it to qty or stock.
     */
    private String cartProductNum;
    private String merchantId;
    private String merchantName;
    /**
     * Primitive, so it defaults to false rather than null; its accessors isEnd and setEnd expose
     * it under JavaBeans naming as the property end, not isEnd.
     */
    private boolean isEnd;
    //产品促销优惠信息
    private String promotionType;
    private String promotiomName;
    private String promotiomDes;
    private String promotiomProductName;
    /**
     * Not computed from unitPrice or cartProductNum anywhere here; whatever is set is returned
     * unchanged, so keeping it consistent with the line's own prices rests on the caller.
     */
    private String promotionRuleTotalPrice;
    /**
     * Null until set and stored by reference; readers must check for null before iterating, and
     * edits to the caller's list show up here.
     */
    private ArrayList<CartForPromotionBoBean> cartForPromotionBos;
    private String failureCause;
    private String promotionId;
    private String productArea;
    private String saleDisplayStepValue;
    private String supprotPresale;
    private String unitSaleValue;
    private String saleModel;
    private String period;
	private String businessMode;
	  /**
	   * Separate from productSpuId: each has its own accessors, and setting one leaves the other
	   * untouched, so code must read whichever one its source filled.
	   */
	  private String spuId;
	    private String skuBarCode;
	    private String showClassId;
	    private String qty;
	    private String isFall;
	    /**
	     * Likewise independent of unitSaleValue; neither is derived from the other.
	     */
	    private String unitSale;
	    private String remarkAttributeIds;
	    private String remarkAttributeNames;
	    private ArrayList<ProductDeliverTimesBean> productDeliverTimes;
	    private String dataType;
	    private String weighQuantity;
	    /**
	     * isBackward, isFall and isSelect are Strings rather than booleans, so they can be null
	     * and accept any code; getters such as getIsBackward keep property names that start with
	     * is, unlike the boolean isEnd.
	     */
	    private String isBackward;
	    //是否是特惠商品Y：是  N:不是
	    private String isSpecialProduct;
	 /**
	  * Primitive boolean, false until setMatch runs; read through isMatch.
	  */
	 private boolean match;
	 private String isSelect;//是否进入活动



    /**
     * Does the same as the implicit default constructor; if another constructor is ever added,
     * keeping this one preserves creation with no arguments.
     */
    public ShoppingcartPromotionItemBean() {
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getPieceWeight() {
        return pieceWeight;
    }

    public void setPieceWeight(String pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

	public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotiomName() {
        return promotiomName;
    }

    public void setPromotiomName(String promotiomName) {
        this.promotiomName = promotiomName;
    }

    public String getPromotiomDes() {
        return promotiomDes;
    }

    public void setPromotiomDes(String promotiomDes) {
        this.promotiomDes = promotiomDes;
    }

    public String getPromotiomProductName() {
        return promotiomProductName;
    }

    public void setPromotiomProductName(String promotiomProductName) {
        this.promotiomProductName = promotiomProductName;
    }

    public String getPromotionRuleTotalPrice() {
        return promotionRuleTotalPrice;
    }

    public void setPromotionRuleTotalPrice(String promotionRuleTotalPrice) {
        this.promotionRuleTotalPrice = promotionRuleTotalPrice;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public String getCartProductNum() {
        return cartProductNum;
    }

    public void setCartProductNum(String cartProductNum) {
        this.cartProductNum = cartProductNum;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    public String getWeighQuantity() {
        return weighQuantity;
    }

    public void setWeighQuantity(String weighQuantity) {
        this.weighQuantity = weighQuantity;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean.
     */
    public ArrayList<CartForPromotionBoBean> getCartForPromotionBos() {
        return cartForPromotionBos;
    }

    /**
     * Keeps the given reference; passing null clears the list.
     */
    public void setCartForPromotionBos(ArrayList<CartForPromotionBoBean> cartForPromotionBos) {
        this.cartForPromotionBos = cartForPromotionBos;
    }

	/**
	 * Shares its list with callers the same way as getCartForPromotionBos.
	 */
	public ArrayList<ProductDeliverTimesBean> getProductDeliverTimes() {
		return productDeliverTimes;
	}

	public void setProductDeliverTimes(ArrayList<ProductDeliverTimesBean> productDeliverTimes) {
		this.productDeliverTimes = productDeliverTimes;
	}

	public String getSpuId() {
		return spuId;
	}

	public void setSpuId(String spuId) {
		this.spuId = spuId;
	}

	public String getShowClassId() {
		return showClassId;
	}

	public void setShowClassId(String showClassId) {
		this.showClassId = showClassId;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getSupprotPresale() {
		return supprotPresale;
	}

	public void setSupprotPresale(String supprotPresale) {
		this.supprotPresale = supprotPresale;
	}

	public String getSaleDisplayStepValue() {
		return saleDisplayStepValue;
	}

	public void setSaleDisplayStepValue(String saleDisplayStepValue) {
		this.saleDisplayStepValue = saleDisplayStepValue;
	}

	public String getSaleModel() {
		return saleModel;
	}

	public void setSaleModel(String saleModel) {
		this.saleModel = saleModel;
	}

	public String getUnitSale() {
		return unitSale;
	}

	public void setUnitSale(String unitSale) {
		this.unitSale = unitSale;
	}

	public String getUnitSaleValue() {
		return unitSaleValue;
	}

	public void setUnitSaleValue(String unitSaleValue) {
		this.unitSaleValue = unitSaleValue;
	}

	public String getIsBackward() {
		return isBackward;
	}

	public void setIsBackward(String isBackward) {
		this.isBackward = isBackward;
	}

	public String getBusinessMode() {
		return businessMode;
	}

	public void setBusinessMode(String businessMode) {
		this.businessMode = businessMode;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * Returns whatever was set; the setter does not restrict values to the Y and N codes from the
	 * field comment, so other strings or null come back too.
	 */
	public String getIsSpecialProduct() {
		return isSpecialProduct;
	}

	public void setIsSpecialProduct(String isSpecialProduct) {
		this.isSpecialProduct = isSpecialProduct;
	}

	public String getRemarkAttributeIds() {
		return remarkAttributeIds;
	}

	public void setRemarkAttributeIds(String remarkAttributeIds) {
		this.remarkAttributeIds = remarkAttributeIds;
	}

	public String getRemarkAttributeNames() {
		return remarkAttributeNames;
	}

	public void setRemarkAttributeNames(String remarkAttributeNames) {
		this.remarkAttributeNames = remarkAttributeNames;
	}

	/**
	 * Returns the raw String; it is not derived from match or any other field here.
	 */
	public String getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	public String getProductSpuId() {
		return productSpuId;
	}

	public void setProductSpuId(String productSpuId) {
		this.productSpuId = productSpuId;
	}

	public String getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}

	public String getMtkPrice() {
		return mtkPrice;
	}

	public void setMtkPrice(String mtkPrice) {
		this.mtkPrice = mtkPrice;
	}

	public String getIsFall() {
		return isFall;
	}

	public void setIsFall(String isFall) {
		this.isFall = isFall;
	}

	public String getProductArea() {
		return productArea;
	}

	public void setProductArea(String productArea) {
		this.productArea = productArea;
	}

	public boolean isMatch() {
		return match;
	}

	public void setMatch(boolean match) {
		this.match = match;
	}

}
