/*
 * Handles one bridge request's data, replying through the supplied callback.
 */
package com.bl.riso.jsbridge;

public interface IBridgeHandler {

	public void handle(String data, ICallBackFunction function);
	
}
