/*
 * Category model with id, name, level, parent id, image URL and one level of child categories,
 * rendered as a JSON string. toString writes this category's fields plus a categoryList array
 * built from each child's getters. setLevel and setPicture write the same fields as
 * setCategoryLevel and setCategoryImgUrl.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class BLSCategory extends BLSBaseModel {
	private String categoryId;
	private String categoryName;
	private int categoryLevel;
	private String parentId;
	private String categoryImgUrl;
	/**
	 * Starts null, and toString iterates it directly, so it must be set before toString runs, even
	 * if only to an empty list, or a NullPointerException follows.
	 */
	private List<BLSCategory> subCategories;
	
	public void setCategoryLevel(int categoryLevel) {
		this.categoryLevel = categoryLevel;
	}


	public void setSubCategories(List<BLSCategory> subCategories) {
		this.subCategories = subCategories;
	}


	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}


	public void setCategoryImgUrl(String categoryImgUrl) {
		this.categoryImgUrl = categoryImgUrl;
	}


	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}


	public void setParentId(String parentId) {
		this.parentId = parentId;
	}


	public BLSCategory(String name) {
		super(name);
	}


	public String getCategoryId(){
		return this.categoryId;
	}

	public String getCategoryImgUrl(){
		return this.categoryImgUrl;
	}
	
	public int getCategoryLevel(){
		return this.categoryLevel;
	}
	
	public String getCategoryName(){
		return this.categoryName;
	}

	public String getParentId(){
		return this.parentId;
	}

	@Override
	public String toString() {
		JsonObject jobj = new JsonObject();
		jobj.addProperty("categoryId", this.categoryId);
		jobj.addProperty("categoryName", this.categoryName);
		jobj.addProperty("categoryLevel", this.categoryLevel);
		jobj.addProperty("parentId", this.parentId);
		jobj.addProperty("categoryImgUrl", this.categoryImgUrl);
		JsonArray jarr = new JsonArray();
		// Only the five flat fields of each child are copied, so for a tree A > B > C the output
		// for A lists B but not C.
		for (BLSCategory subCate : this.subCategories) {
			JsonObject subjobj = new JsonObject();
			subjobj.addProperty("categoryId", subCate.getCategoryId());
			subjobj.addProperty("categoryName", subCate.getCategoryName());
			subjobj.addProperty("categoryLevel", subCate.getCategoryLevel());
			subjobj.addProperty("parentId", subCate.getParentId());
			subjobj.addProperty("categoryImgUrl", subCate.getCategoryImgUrl());
			jarr.add(subjobj);
		}
		// An empty child list still writes the categoryList key, as an empty array.
		jobj.add("categoryList", jarr);
		Gson gs = new Gson();
		return gs.toJson(jobj);
	}

	/**
	 * Writes the same field as setCategoryLevel.
	 */
	public void setLevel(int level) {
		this.categoryLevel = level;
	}

	/**
	 * Writes the same field as setCategoryImgUrl.
	 */
	public void setPicture(String picture) {
		this.categoryImgUrl = picture;
	}
}
