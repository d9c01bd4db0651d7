/*
 * Shares a ShareEntity to WeChat through the open SDK. The constructor creates the process-wide
 * IWXAPI client if needed and loads the two tip strings. setShareEntity must be called before
 * share, which picks a build method by the entity's type to fill mediaMessage. If a media object
 * was set, share sends it to the entity's scene only when WeChat is installed and new enough, and
 * otherwise shows a tip.
 */
package com.prinotix.riso.common.share;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.prinotix.riso.common.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatAction {

	private static IWXAPI api;
	/**
	 * Lives as long as the instance, and each build method sets only its own fields. Values from
	 * an earlier share on the same instance therefore stay in the fields the current method does
	 * not touch.
	 */
	protected WXMediaMessage mediaMessage = new WXMediaMessage();
	private ShareEntity shareEntity;
	private final Context context;

	public WechatAction(Context context) {
		WechatAction.getApi(context);
		this.context = context;
		updateTip = context.getResources().getString(R.string.share_wechat_update_new);
		uninstalledTip = context.getResources().getString(R.string.share_wechat_uninstalled);
	}

	public void setShareEntity(ShareEntity shareEntity) {
		this.shareEntity = shareEntity;
	}

	/**
	 * Double-checked locking creates and registers the shared client once. It passes the
	 * application context, so the static client keeps that context rather than the caller's.
	 */
	public static IWXAPI getApi(Context context) {
		if (api == null) {
			synchronized (WechatAction.class) {
				if (api == null) {
					api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID",
							true);
					api.registerApp("YOUR_WECHAT_APP_ID");
				}
			}
		}
		return api;
	}

	private void sendRequest(int sendType) {
		try {
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = "ibl" + System.currentTimeMillis();
			req.scene = sendType;
			req.message = mediaMessage;

			api.sendReq(req);

			Logger.logError("start wechatShare...");
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so a failed send shows the user no tip.
			e.printStackTrace();
		}
	}

	private final String updateTip;

	private final String uninstalledTip;

	private void shareIfInstalled(int type) {
		// An empty tip marks the sent case; only the two failure branches set a message to show.
		String tip = "";
		if (api.isWXAppInstalled()) {
			// minimum WeChat SDK version that supports this share
			if (api.getWXAppSupportAPI() >= 553779201) {
				sendRequest(type);
			} else {
				tip = updateTip;
			}
		} else {
			tip = uninstalledTip;
		}
		if (!TextUtils.isEmpty(tip) && null != context) {
			Tips.show(context, tip);
		}
	}

	private void buildImageMedia() {
		// A bitmap takes precedence, and imagePath is used only when no bitmap is set. Title and
		// description are not set here.
		if (shareEntity.bitmap != null) {
			mediaMessage.mediaObject = new WXImageObject(shareEntity.bitmap);
		} else {
			WXImageObject imgObj = new WXImageObject();
			imgObj.imagePath = shareEntity.imagePath;
			mediaMessage.mediaObject = imgObj;
		}
	}

	private void buildTextMedia() {
		// The entity's description serves as both the shared text and the message description.
		WXTextObject textObj = new WXTextObject();
		String text = shareEntity.description;
		textObj.text = text;
		mediaMessage.mediaObject = textObj;
		mediaMessage.description = text;
	}

	public void share() {
		// Types 0 to 3 select webpage, image, text or mini program, and any other type builds no
		// media. shareEntity must be set first, because its type is read without a null check.
		switch (shareEntity.type) {
		case 0:
			buildWebpageMedia();
			break;
		case 1:
			buildImageMedia();
			break;
		case 2:
			buildTextMedia();
			break;
		case 3:
			// the timeline scene gets a webpage instead of a mini program
			if (shareEntity.scene != SendMessageToWX.Req.WXSceneTimeline) {
				buildMiniProgramMedia();
			} else {
				buildWebpageMedia();
			}
			break;
		default:
			break;
		}

		if (mediaMessage.mediaObject != null) {
			shareIfInstalled(shareEntity.scene);
		}
	}

	/**
	 * Also sets the title, the description and the mini program thumbnail; share reaches this only
	 * for type 3 outside the timeline scene.
	 */
	public void buildMiniProgramMedia() {
		WXMiniProgramObject miniProgram = new WXMiniProgramObject();
		miniProgram.userName = shareEntity.userName;
		miniProgram.miniprogramType = shareEntity.miniprogramType;
		miniProgram.path = shareEntity.path;
		miniProgram.webpageUrl = shareEntity.webpageUrl; // 兼容低版本的网页链接
		mediaMessage.mediaObject = miniProgram;
		mediaMessage.title = shareEntity.title;
		mediaMessage.description = shareEntity.description;
		mediaMessage.thumbData = shareEntity.miniprogramThumbData;
	}

	/**
	 * Used for type 0 and for type 3 in the timeline scene, and it takes the webpage thumbnail
	 * rather than the mini program one.
	 */
	public void buildWebpageMedia() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareEntity.webpageUrl;
		mediaMessage.mediaObject = webpage;
		mediaMessage.title = shareEntity.title;
		mediaMessage.description = shareEntity.description;
		mediaMessage.thumbData = shareEntity.webpageThumbData;
	}

}
