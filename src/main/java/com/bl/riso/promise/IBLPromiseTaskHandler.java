package com.bl.riso.promise;

/**
 * <b>IBLPromiseTaskHandler</b>
 *
 * <pre class="prettyprint">
 *【方法概述】
 * onError回调表示执行失败。
 * onSuccess回调表示执行成功。
 * </pre>
 */
public interface IBLPromiseTaskHandler {

    void onSuccess(Object result);

    void onError(Object err);
}
