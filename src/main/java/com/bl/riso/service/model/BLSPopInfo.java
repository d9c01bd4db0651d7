/*
 * Holds one promotion rule for a goods id: the activity id, the rule type and id, a memo and a
 * list of rule entries as string maps. It is filled only through setters and rendered by toString
 * as a Gson JSON string.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * 
 * 商品活动规则信息
 */
public class BLSPopInfo extends BLSBaseModel {
	private String goodsId;
	private int activityId;
	private String ruleType;
	private String ruleId;
	private String memo;
	private List<Map<String, String>> ruleList;
	
	public BLSPopInfo(String modelName) {
		super(modelName);
	}
	
	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}
	
	public void setRuleList(List<Map<String, String>> ruleList) {
		this.ruleList = ruleList;
	}
	
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}
	
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	@Override
	public String toString() {
		JsonObject j = new JsonObject();
		j.addProperty("goodsId", this.goodsId);
		j.addProperty("activityId", this.activityId);
		j.addProperty("ruleType", this.ruleType);
		j.addProperty("ruleId", this.ruleId);
		j.addProperty("memo", this.memo);
		// ruleList must hold a non-null list before toString, since it is dereferenced here; it is
		// written as text, so one entry {k=v} becomes "[{k=v}]".
		j.addProperty("ruleList", this.ruleList.toString());
		return new Gson().toJson(j);
	}

}
