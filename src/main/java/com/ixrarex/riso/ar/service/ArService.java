/*
 * Singleton request service that picks a request builder for each AR request id and runs requests
 * through a shared ServiceBaseImp. exec can chain a parse step onto the asynchronous result, but
 * getDataParser here returns null, so exec returns the base result unchanged.
 */
package com.ixrarex.riso.ar.service;

import com.ixrarex.riso.ar.service.build.ArDataBuilder;
import com.ixrarex.riso.ar.service.build.ArUpdateBuilder;
import com.ixrarex.riso.ar.service.build.ArVideoUrlBuilder;
import com.bl.sdk.async.AsyncResult;
import com.bl.sdk.async.ResultCallback;
import com.bl.sdk.base.ServiceBaseImp;
import com.bl.sdk.service.DataRequest;
import com.bl.sdk.service.DataRequestBuilder;
import com.bl.sdk.service.DataService;

public class ArService implements DataService {

    /**
     * Request ids; each builder stamps one of these through setReqId, and getRequestBuilder maps
     * them back to builders.
     */
    public static final String REQUEST_AR_ADD_INFO = "66";
    public static final String REQUEST_AR_UPDATE_INFO = "67";
    public static final String REQUEST_AR_VIDEO_POST = "68";


    private ServiceBaseImp serviceBaseImp = new ServiceBaseImp();
    private static ArService instance = new ArService();


    public static ArService getInstance() {
        return instance;
    }

    @Override
    public AsyncResult exec(DataRequest request)
    {
        // parseData runs in the chained callback only when a parser exists.
        final com.bl.sdk.service.DataParser dataParser = getDataParser(request);
        if (dataParser != null) {
            return serviceBaseImp.exec(request).then(new ResultCallback() {
                @Override
                public Object onResult(Object data) {
                    return parseData(dataParser, data);
                }
            });
        } else {
            return serviceBaseImp.exec(request);
        }
    }


    public com.bl.sdk.service.DataParser getDataParser(DataRequest request)
    {
        //请求结果的Json解析类型，需要解析具体的返回数据时才设置
        return null;
    }

    public DataRequestBuilder getRequestBuilder(String reqId)
    {
        // An unknown id leaves builder null. A null reqId passes the first two checks, which call
        // equals on the constants, and then throws NullPointerException at the third.
        DataRequestBuilder builder = null;
        if (REQUEST_AR_ADD_INFO.equals(reqId)){
            builder = new ArDataBuilder();
        }else if (REQUEST_AR_UPDATE_INFO.equals(reqId)){
            builder = new ArUpdateBuilder();
        }else if (reqId.equals(REQUEST_AR_VIDEO_POST)){
            builder= new ArVideoUrlBuilder();
        }
        //reqId为请求接口的对应的ID
        return builder;
    }

    public Object parseData(com.bl.sdk.service.DataParser dataParser, Object data)
    {
        //解析数据
        return null;
    }
}
