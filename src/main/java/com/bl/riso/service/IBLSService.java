package com.bl.riso.service;

import com.bl.riso.promise.BLPromise;

/**
 * <b>IBLSService</b>
 *
 * <pre class="prettyprint">
 * 【方法概述】
 * 发起一个请求，返回BLPromise
 * </pre>
 */
public interface IBLSService{

    public BLPromise request(BLSRequest req);

}
