/*
 * Extends RisoResultEvent with one ScanResultBean, which stays null until setScanResult stores it.
 */
package com.ixrarex.riso.mobilecash.event;

import com.ixrarex.riso.mobilecash.bean.ScanResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class ScanResultEvent extends RisoResultEvent {

    /**
     * Stored by reference as passed, with no copy or check.
     */
    private ScanResultBean scanResult;

    public void setScanResult(ScanResultBean scanResult) {
        this.scanResult = scanResult;
    }

    public ScanResultBean getScanResult() {
        return scanResult;
    }
}
