/*
 * Holds one product's identity, prices, buy limit, delivery options, availability and stock,
 * filled through setters (the order list parser in BLSOrderService sets id, price, image and name)
 * and read back through getters. Several fields have two setter names; each pair writes the same
 * field, so the last call wins whichever name it used. toString renders the state as a JSON string
 * with Gson.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 
 * 商品信息
 */
public class BLSGoods extends BLSBaseModel {
	
	private String goodsId;		// 商品ID

	private String goodsName; 	// 商品名
	private String goodsImgUrl;	// 商品图片
	private String goodsType;	// 商品类型
	
	private double goodsPrice;		// 商品销售价
	private double marketPrice;	// 商品市场价
	private double promotionPrice;	// 商品到手价
		
	private int limitBuyPersonCount;
	
	private boolean isCOD;		// 是否支持货到付款
	private boolean isPickup;		// 是否支持门店自取
	private boolean is7Return; 	// 是否支持七天退货
	
	private boolean isAvailable;	// 是否可用
	private boolean isSoldout;	// 是否售罄
	
	/**
	 * Starts at -1, so a goods object whose stock was never set shows stockCount -1 in toString,
	 * which is distinct from a real count of 0.
	 */
	private int stockCount = -1;		// 库存数量
	private boolean isStockLimit;		// 当前用户是否库存受限
	
	private String mdmGoodsSid;	// 集团商品主数据ID
	private String yunType; 	// 运费模板
	
	private List<String> specs;		// 商品规格
	
	public BLSGoods(String modelName) {
		 super(modelName);
	}
	
	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setLimitBuyPersonCount(int limitBuyPersonCount) {
		this.limitBuyPersonCount = limitBuyPersonCount;
	}
	
	public void setSpecs(List<String> specs) {
		this.specs = specs;
	}
	
	public void setIs7Return(boolean is7Return) {
		this.is7Return = is7Return;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setStockCount(int stockCount) {
		this.stockCount = stockCount;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setSoldout(boolean isSoldout) {
		this.isSoldout = isSoldout;
	}

	public void setGoodsImgUrl(String goodsImgUrl) {
		this.goodsImgUrl = goodsImgUrl;
	}

	public void setStockLimit(boolean isStockLimit) {
		this.isStockLimit = isStockLimit;
	}

	public void setPromotionPrice(double promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public void setMdmGoodsSid(String mdmGoodsSid) {
		this.mdmGoodsSid = mdmGoodsSid;
	}

	public void setYunType(String yunType) {
		this.yunType = yunType;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsImgUrl() {
		return goodsImgUrl;
	}

	public String getGoodsName() {
		return goodsName;
	}
	
	public double getGoodsPrice() {
		return goodsPrice;
	}


	public String getGoodsType() {
		return goodsType;
	}

	public int getLimitBuyPersonCount() {
		return limitBuyPersonCount;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public String getMdmGoodsSid() {
		return mdmGoodsSid;
	}

	public double getPromotionPrice() {
		return promotionPrice;
	}

	public String getYunType() {
		return yunType;
	}

	public boolean getIs7Return() {
		return is7Return;
	}
	
	/**
	 * Each property maps one field. The default Gson drops null String fields, while numbers and
	 * booleans always appear, so an untouched object still yields goodsPrice 0.0 and stockCount
	 * -1.
	 */
	@Override
	public String toString() {
		JsonObject j = new JsonObject();
		
		j.addProperty("goodsId", this.goodsId);
		j.addProperty("goodsName", this.goodsName);
		j.addProperty("goodsImgUrl", this.goodsImgUrl);
		j.addProperty("goodsType", this.goodsType);
		j.addProperty("goodsPrice", this.goodsPrice);
		j.addProperty("marketPrice", this.marketPrice);
		j.addProperty("promotionPrice", this.promotionPrice);
		
		// isCOD and isPickup have no setter in this class, so they are written as false here.
		j.addProperty("isCOD", this.isCOD);
		j.addProperty("isPickup", this.isPickup);
		j.addProperty("is7Return", this.is7Return);
		
		j.addProperty("isAvailable", this.isAvailable);
		j.addProperty("isSoldout", this.isSoldout);
		j.addProperty("stockCount", this.stockCount);
		
		j.addProperty("mdmGoodsSid", this.mdmGoodsSid);
		j.addProperty("limitBuyPersonCount", this.limitBuyPersonCount);
		j.addProperty("yunType", this.yunType);
		j.addProperty("isStockLimit", this.isStockLimit);
		
		// The check keeps toString from dereferencing an unset list; with no specs the key is
		// simply absent.
		if (this.specs != null) {
			// Written as the list's text, not a JSON array: a list of S and M becomes the string
			// "[S, M]".
			j.addProperty("specs", this.specs.toString());
		}
	
		return new Gson().toJson(j);
	}

	// The names the service parsers and BLSCart use for the fields above.
	private String goodsLineNbr;
	/**
	 * goodsLineNbr and isStoreUnavailable are only set; nothing in this class reads them, and
	 * toString leaves them out.
	 */
	private boolean isStoreUnavailable;

	/**
	 * Same field as setGoodsImgUrl, so getImageUrl and getGoodsImgUrl return the same value.
	 */
	public void setImageUrl(String imageUrl) {
		this.goodsImgUrl = imageUrl;
	}

	public String getImageUrl() {
		return goodsImgUrl;
	}

	/**
	 * Writes the same field as setLimitBuyPersonCount; getLimitBuyCount reads it back.
	 */
	public void setLimitBuyCount(int count) {
		this.limitBuyPersonCount = count;
	}

	public int getLimitBuyCount() {
		return limitBuyPersonCount;
	}

	/**
	 * Same field as setStockCount; either one replaces the -1 default.
	 */
	public void setStockNum(int stockNum) {
		this.stockCount = stockNum;
	}

	/**
	 * Writes is7Return, so isSevenDayReturn and getIs7Return agree.
	 */
	public void setSevenDayReturn(boolean sevenDayReturn) {
		this.is7Return = sevenDayReturn;
	}

	public boolean isSevenDayReturn() {
		return is7Return;
	}

	/**
	 * The only writer of isAvailable, which only toString reads.
	 */
	public void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public void setStoreUnavailable(boolean isStoreUnavailable) {
		this.isStoreUnavailable = isStoreUnavailable;
	}

	public void setGoodsLineNbr(String goodsLineNbr) {
		this.goodsLineNbr = goodsLineNbr;
	}
}
