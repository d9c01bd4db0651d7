package com.bl.riso.promise;

/**
 * <b>IBLPromiseResultHandler</b>
 *
 * <pre class="prettyprint">
 * 【方法概述】
 * 接收Promise的结果（值或异常）
 * </pre>
 */
public interface IBLPromiseResultHandler {

    public Object onResult(Object result);

}
