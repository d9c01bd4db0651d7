package com.ixrarex.riso.shell.service;

import com.ixrarex.riso.shell.service.builder.HomeInfoBuilder;
import com.ixrarex.riso.shell.service.builder.SelectedTopicsListBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

/**
 * Home page requests: the advert floors (121) and the selected topics (123).
 */
public class HomeService implements IBLSService {

    private static HomeService instance = new HomeService();
    private BLSServiceBaseImp serviceBase = new BLSServiceBaseImp();

    public static HomeService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(BLSRequest mainParams) {
        return serviceBase.request(mainParams);
    }

    /**
     * Maps a request code to a new builder; an unknown code gives null.
     */
    public BLSRequestBuilder createBuilder(String code) {
        if ("121".equals(code)) {
            return new HomeInfoBuilder();
        } else if ("123".equals(code)) {
            return new SelectedTopicsListBuilder();
        }
        return null;
    }
}
