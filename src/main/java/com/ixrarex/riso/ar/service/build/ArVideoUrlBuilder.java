/*
 * Builds the AR video post request carrying a game id, a video URL and a device id. build wraps
 * them in a JsonObject, passes it to setEncodedParams and stamps REQUEST_AR_VIDEO_POST before
 * calling super.build().
 */
package com.ixrarex.riso.ar.service.build;

import com.ixrarex.riso.ar.service.ArService;
import com.bl.sdk.service.DataRequest;
import com.bl.sdk.service.DataRequestBuilder;
import com.google.gson.JsonObject;

public class ArVideoUrlBuilder extends DataRequestBuilder {



  private String arGameId;
  private String deviceId;
  private String videoURL;



  @Override
  public DataRequest build()
  {
      JsonObject jsonObject = new JsonObject();
      // Unset fields still appear as keys with JsonNull values; the key is spelled videoURL, with
      // URL in capitals.
      jsonObject.addProperty("arGameId",arGameId);
      jsonObject.addProperty("videoURL",videoURL);
      jsonObject.addProperty("deviceId",deviceId);
      setEncodedParams(jsonObject);
    setReqId(ArService.REQUEST_AR_VIDEO_POST);
      return super.build();

  }

  public ArVideoUrlBuilder setArGameId(String arGameId) {
    this.arGameId = arGameId;
    return this;
  }

  public ArVideoUrlBuilder setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public ArVideoUrlBuilder setVideoURL(String videoURL) {

    this.videoURL = videoURL;
    return this;
  }
}
