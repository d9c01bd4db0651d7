package com.bl.riso.service;

import com.bl.riso.promise.IBLPromiseResultHandler;

/**
 * <b>IBLSServiceErrorPipe</b>
 *
 * <pre class="prettyprint">
 * 【方法概述】
 * 处理对象为 Exception
 * 在onResult中被调用
 * </pre>
 */
public interface IBLSServiceErrorPipe extends IBLPromiseResultHandler{

}
