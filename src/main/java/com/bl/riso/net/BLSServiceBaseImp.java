/*
 * Service entry point that turns a BLSRequest into a promise of decrypted response text. request
 * looks in the memory cache, then the disk cache, and on a hit maps the cached raw text through
 * DES decryption. On a miss, requestDecrypted builds a BLSRequestTask through createPromise and
 * maps its response the same way. BLRequestConfig must already be set up, since createPromise
 * reads traits and cache options from it.
 */
package com.bl.riso.net;

import com.bl.riso.cache.BLSCacheBlock;
import com.bl.riso.cache.BLSCacheManager;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.promise.IBLPromiseTaskHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSResponse;
import com.bl.riso.service.IBLSService;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.crypto.DES;
import com.elvishew.xlog.XLog;

public class BLSServiceBaseImp implements IBLSService {
    private BLPromise requestDecrypted(BLSRequest request) {
        BLPromise promise = createPromise(request);
        return promise.map(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                BLSResponse response = (BLSResponse) result;
                try {
                    String data;
                    // Blank data skips decryption and passes on as an empty string. A decryption
                    // failure is returned as the mapped value rather than thrown.
                    if (!StringUtils.isEmpty((Object) response.getData().trim())) {
                        data = DES.decrypt(response.getData().trim(), "CHANGEME");
                    } else {
                        data = response.getData().trim();
                    }
                    XLog.d("riso-响应(解密)=" + data);
                    return data;
                } catch (Exception e) {
                    return e;
                }
            }
        });
    }

    private BLPromise createPromise(final BLSRequest request) {
        // A null request yields a promise with no task attached.
        if (request == null) {
            return new BLPromise();
        }
        final BLPromise promise = new BLPromise();
        String apiName = request.getId();
        BLRequestTrait requestTrait = BLRequestConfig.getInstance().getRequestTrait(apiName);
        BLCacheOption cacheOption = BLRequestConfig.getInstance().getCacheOption(apiName);
        // Unknown ids fall back to the default trait and cache settings. The request still runs,
        // is never stored in the cache, and gets a 1000 ms timeout.
        if (requestTrait == null) {
            requestTrait = new BLRequestTrait();
        }
        if (cacheOption == null) {
            cacheOption = new BLCacheOption(requestTrait);
        }
        IBLPromiseTaskHandler callback = new IBLPromiseTaskHandler() {
            @Override
            public void onSuccess(Object result) {
                promise.resolve(result);
            }

            @Override
            public void onError(Object error) {
                // Errors become an Exception carrying the response data, such as the raw error
                // body or the network-error message; a non-response error gets "unknown error".
                String msg = "unknown error";
                if (error instanceof BLSResponse) {
                    msg = ((BLSResponse) error).getData();
                }
                promise.reject(new Exception(msg));
            }
        };
        // Trait timeouts are in seconds, so a clamped 10..30 becomes 10000..30000 ms for the task.
        promise.execute(new BLSRequestTask(request, cacheOption, (requestTrait.getTimeout() * 1000), callback));
        return promise;
    }

    @Override
    public BLPromise request(BLSRequest request) {
        BLSCacheBlock cachedItem = BLSCacheManager.getInstance().get(request.getUrl(), request.getPostData(), "memory");
        BLSCacheBlock diskitem = BLSCacheManager.getInstance().get(request.getUrl(), request.getPostData(), "disk");
        if (cachedItem == null && diskitem == null) {
            return requestDecrypted(request);
        }
        // The memory entry wins when both caches hit; the disk entry is used only if memory
        // missed.
        if (cachedItem == null) {
            cachedItem = diskitem;
        }
        // Cached text has the same form that fresh response data has, so it is decrypted here just
        // as requestDecrypted does.
        BLPromise promise = new BLPromise(null);
        final BLSCacheBlock blsCacheBlock = cachedItem;
        return promise.map(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                try {
                    return !StringUtils.isEmpty((Object) blsCacheBlock.getRaw().trim())
                            ? DES.decrypt(blsCacheBlock.getRaw().trim(), "CHANGEME")
                            : blsCacheBlock.getRaw();
                } catch (Exception e) {
                    e.printStackTrace();
                    return e;
                }
            }
        });
    }

    /**
     * Only String data is parsed; other types and null inputs give null. An IllegalStateException
     * from the parser is returned instead of thrown.
     */
    public Object parseData(BLSDataParser parser, Object data) {
        if (parser == null || data == null) {
            return null;
        }
        try {
            if (data instanceof String) {
                parser.setJson((String) data);
                return parser.getModel();
            }
            return null;
        } catch (IllegalStateException ex) {
            return ex;
        }
    }
}
