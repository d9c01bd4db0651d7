/*
 * Builds the AR add-info request from five string fields set through chainable setters. build
 * packs them into a Gson JsonObject, hands it to setEncodedParams and stamps REQUEST_AR_ADD_INFO
 * before calling super.build(), so the setters must be called before build.
 */
package com.ixrarex.riso.ar.service.build;

import com.ixrarex.riso.ar.service.ArService;
import com.bl.sdk.service.DataRequest;
import com.bl.sdk.service.DataRequestBuilder;
import com.google.gson.JsonObject;

public class ArDataBuilder extends DataRequestBuilder {


  private String memberId;
  private String arGameType;
  private String dataList;
  private String deviceId;
  private String deviceType;





  @Override
  public DataRequest build()
  {
    JsonObject jsonObject = new JsonObject();

    // Gson stores an unset, null field as JsonNull, so all five keys are always present in the
    // object.
    jsonObject.addProperty("arGameType",arGameType);
    jsonObject.addProperty("deviceId",deviceId);
    jsonObject.addProperty("deviceType",deviceType);
    jsonObject.addProperty("memberId",memberId);
    jsonObject.addProperty("dataList",dataList);

    setEncodedParams(jsonObject);

    setReqId(ArService.REQUEST_AR_ADD_INFO);

    return super.build();

  }

  public ArDataBuilder setArGameType(String arGameType) {
    this.arGameType = arGameType;
    return this;
  }

  public ArDataBuilder setDataList(String dataList) {
    this.dataList = dataList;
    return this;
  }

  public ArDataBuilder setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public ArDataBuilder setDeviceType(String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public ArDataBuilder setMemberId(String memberId) {

    this.memberId = memberId;
    return this;
  }
}
