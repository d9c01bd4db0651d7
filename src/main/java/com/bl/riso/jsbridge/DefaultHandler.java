/*
 * Bridge handler that ignores the request data and answers any non-null callback with fixed text.
 */
package com.bl.riso.jsbridge;

/**
 * 默认处理器，直接回调固定的响应数据
 *
 */
public class DefaultHandler implements IBridgeHandler{

	@Override
	public void handle(String data, ICallBackFunction function) {
		if(function != null) {
			function.onCallBack("DefaultHandler response data");
		}
	}

}
