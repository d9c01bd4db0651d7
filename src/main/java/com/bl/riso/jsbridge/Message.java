/*
 * Holds the five string fields of a bridge message and converts between them and JSON.
 * parseMessages reads a JSON array of objects into a list of messages. toJson writes one message
 * back as an object with the same five keys.
 */
package com.bl.riso.jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message {

	private String callbackId;
	private String responseId;
	private String responseData;
	private String data;
	private String handlerName;
	
	public static List<Message> parseMessages(String messageJson) {
		List<Message> msgs = new ArrayList<>();
		try {
			JSONArray jsArray = new JSONArray(messageJson);
			// A key missing from an element leaves that field null rather than raising an error.
			for(int i=0; i<jsArray.length(); i++) {
				Message msg = new Message();
				JSONObject jsonObject = jsArray.getJSONObject(i);
				msg.setHandlerName(jsonObject.has("handlerName") ? jsonObject.getString("handlerName") : null) ;
				msg.setCallbackId(jsonObject.has("callbackId") ? jsonObject.getString("callbackId") : null) ;
				msg.setResponseData(jsonObject.has("responseData") ? jsonObject.getString("responseData") : null) ;
				msg.setResponseId(jsonObject.has("responseId") ? jsonObject.getString("responseId") : null) ;
				msg.setData(jsonObject.has("data") ? jsonObject.getString("data") : null) ;
				msgs.add(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msgs;
	}

	public String getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getHandlerName() {
		return handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public String getResponseId() {
		return responseId;
	}

	public void setResponseId(String responseId) {
		this.responseId = responseId;
	}

	public String toJson() {
		JSONObject jo = new JSONObject();
		try {
			// JSONObject.put with a null value removes the key, so null fields are left out of the
			// output instead of being written as null.
			jo.put("callbackId", getCallbackId());
			jo.put("data", getData());
			jo.put("handlerName", getHandlerName());
			jo.put("responseData", getResponseData());
			jo.put("responseId", getResponseId());
			return jo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returned only when a put throws JSONException, so callers must handle a null result.
		return null;
	}
}
