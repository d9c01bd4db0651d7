/*
 * Builds the AR update-info request from a member id, a device id and a device type set through
 * chainable setters. build puts them in a JsonObject, passes it to setEncodedParams and stamps
 * REQUEST_AR_UPDATE_INFO before calling super.build().
 */
package com.ixrarex.riso.ar.service.build;

import com.ixrarex.riso.ar.service.ArService;
import com.bl.sdk.service.DataRequest;
import com.bl.sdk.service.DataRequestBuilder;
import com.google.gson.JsonObject;

public class ArUpdateBuilder extends DataRequestBuilder {



  private String memberId;
  private String deviceId;
  private String deviceType;



  @Override
  public DataRequest build()
  {
    JsonObject jsonObject = new JsonObject();
    // A field left unset is still sent as a key, holding JsonNull.
    jsonObject.addProperty("deviceId",deviceId);
    jsonObject.addProperty("deviceType",deviceType);
    jsonObject.addProperty("memberId",memberId);

    setEncodedParams(jsonObject);

    setReqId(ArService.REQUEST_AR_UPDATE_INFO);

    return super.build();

  }

  public ArUpdateBuilder setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public ArUpdateBuilder setDeviceType(String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public ArUpdateBuilder setMemberId(String memberId) {

    this.memberId = memberId;
    return this;
  }
}
