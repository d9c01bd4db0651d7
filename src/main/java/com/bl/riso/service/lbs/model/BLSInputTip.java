/*
 * Holds one input-tip record (district, area code, coordinates and category codes) and renders it
 * as a JSON object string through toString; the class declares no setters.
 */
package com.bl.riso.service.lbs.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class BLSInputTip extends BLSBaseModel {
    private String district; //行政区
    private String adcode; //行政区划编码
    private String location; //经纬度
    private String typecode; //信息分类编码集合
    
	@Override
	public String toString() {
		JsonObject jobj = new JsonObject();
		jobj.addProperty("district", this.district);
		jobj.addProperty("adcode", this.adcode);
		jobj.addProperty("location", this.location);
		jobj.addProperty("typecode", this.typecode);
		Gson gs = new Gson();
		return gs.toJson(jobj);
	}

	/**
	 * Protected, and passes a null name to the base model, so only subclasses, this package or
	 * reflection can create instances.
	 */
	protected BLSInputTip() {
		super(null);
	}
}
