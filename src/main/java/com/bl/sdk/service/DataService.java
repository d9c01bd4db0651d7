/*
 * Runs a DataRequest and hands back its pending result as an AsyncResult.
 */
package com.bl.sdk.service;

import com.bl.sdk.async.AsyncResult;

public interface DataService {
    AsyncResult exec(DataRequest request);
}
