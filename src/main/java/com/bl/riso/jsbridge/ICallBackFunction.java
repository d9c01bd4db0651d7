/*
 * Receives the string reply that a bridge handler sends back.
 */
package com.bl.riso.jsbridge;

public interface ICallBackFunction {

	public void onCallBack(String data);
	
}
