/*
 * Builds the scan-result request (code 63) from codeId, scanType and the current store's id.
 */
package com.ixrarex.riso.mobilecash.service.builder;

import com.ixrarex.riso.mobilecash.service.MobileCashService;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class ScanResultBuilder extends RisoRequestBuilder {

    /**
     * Both are plain strings sent untouched; either one left unset reaches the request as JSON
     * null.
     */
    private String codeId,scanType;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("codeId", codeId);
        params.addProperty("scanType", scanType);
        // Dereferences store info unchecked, so RisoContext must hold it before build.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(params);
        configure(MobileCashService.scanResultCode);
        return super.build();
    }

    public ScanResultBuilder setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public ScanResultBuilder setScanType(String scanType) {
        this.scanType = scanType;
        return this;
    }
}
