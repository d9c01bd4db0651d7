/*
 * Holds the content of one share. WechatAction reads type to choose which media to build and scene
 * to choose where it is sent.
 */
package com.prinotix.riso.common.share;

import android.graphics.Bitmap;

import org.json.JSONObject;

public class ShareEntity implements Cloneable {
	public static class SensorData {
	}
	public String title;
	public String description;
	public String imagePath;
	public String webpageUrl;
	public byte[] webpageThumbData;
	public byte[] miniprogramThumbData;
	public Bitmap bitmap;
	public String userName;
	public String path;
	public int scene;
	public int miniprogramType;
	public int type;
	public JSONObject extraJson;

	@Override
	public ShareEntity clone() {
		ShareEntity output;
		try {
			output = (ShareEntity) super.clone();
			if (extraJson != null) {
				// super.clone copies references only, so extraJson is rebuilt from its text to
				// give an independent copy; the byte arrays and the bitmap stay shared.
				output.extraJson = new JSONObject(extraJson.toString());
			}
		} catch (Exception e) {
			// Any failure, including a JSON parse error, returns an empty entity instead of
			// throwing.
			output = new ShareEntity();
			e.printStackTrace();
		}
		return output;
	}
}
