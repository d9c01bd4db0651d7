/*
 * Holds one point-of-interest record and renders it as a JSON string through toString. The record
 * covers identity, name, category, phone, bearing, distance, coordinates, address, weight and
 * business area. Every field is a string, and the class declares no setters.
 */
package com.bl.riso.service.lbs.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class BLSPoi extends BLSBaseModel {
    private String id; //poi点标识
    private String name; //poi名
    private String type; //分类
    private String tel; //电话
    private String direction; //相对当前 poi 点的方位
    private String distance; //离中心点距离
    private String location; //经纬度
    private String address; //地址
    private String poiweight; //poi点权重
    private String businessarea; //所属的商圈名字
    
	@Override
	public String toString() {
		// A null field is added as a JSON null, and Gson's default writer leaves null members out,
		// so unset keys are missing from the output rather than shown as null.
		JsonObject jobj = new JsonObject();
		jobj.addProperty("id", this.id);
		jobj.addProperty("name", this.name);
		jobj.addProperty("type", this.type);
		jobj.addProperty("tel", this.tel);
		jobj.addProperty("direction", this.direction);
		jobj.addProperty("distance", this.distance);
		jobj.addProperty("location", this.location);
		jobj.addProperty("address", this.address);
		jobj.addProperty("poiweight", this.poiweight);
		jobj.addProperty("businessarea", this.businessarea);
		Gson gs = new Gson();
		return gs.toJson(jobj);
	}

	/**
	 * Protected, and passes a null name to the base model, like the input-tip model.
	 */
	protected BLSPoi() {
		super(null);
	}
}
