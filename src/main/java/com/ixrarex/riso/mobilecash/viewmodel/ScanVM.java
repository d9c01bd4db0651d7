/*
 * Sends the two requests made after a scan and reports each outcome on the event bus. One looks up
 * a coupon by a scanned template id; the other submits a scanned code with its scan type.
 * getInstance hands out one shared instance. That instance keeps a single event object per request
 * type, which is updated and posted again on every reply, so subscribers receive the same object
 * each time.
 */
package com.ixrarex.riso.mobilecash.viewmodel;

import com.ixrarex.riso.mobilecash.bean.ScanResultBean;
import com.ixrarex.riso.mobilecash.event.CouponByQrCodeEvent;
import com.ixrarex.riso.mobilecash.event.ScanResultEvent;
import com.ixrarex.riso.mobilecash.service.MobileCashService;
import com.ixrarex.riso.mobilecash.service.builder.GetCouponByQrCodeBuilder;
import com.ixrarex.riso.mobilecash.service.builder.ScanResultBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;

import org.greenrobot.eventbus.EventBus;

public class ScanVM extends BaseViewModel {
    /**
     * Created by the first getInstance call and then reused; the public constructor can still make
     * separate instances.
     */
    private static ScanVM instance;

    private EventBus eventBus;
    /**
     * Reused across calls: each reply overwrites fields on these objects instead of creating new
     * events.
     */
    private ScanResultEvent scanResultEvent;
    private CouponByQrCodeEvent couponByQrCodeEvent;

    public ScanVM() {
        eventBus = BaseActivity.eventBus;
        scanResultEvent = new ScanResultEvent();
        couponByQrCodeEvent = new CouponByQrCodeEvent();
    }

    public static ScanVM getInstance() {
        if (instance == null) {
            instance = new ScanVM();
        }
        return instance;
    }

    public void fetchCouponByQrCode(String text) {
        GetCouponByQrCodeBuilder builder = (GetCouponByQrCodeBuilder) MobileCashService.getInstance().createBuilder(MobileCashService.getCouponByQrCodeCode);
        builder.setCouponTempId(text);
        BLSRequest request = builder.build();
        request(MobileCashService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // A successful lookup sets only the flag; the reply itself is not passed on.
                couponByQrCodeEvent.setSuccess(true);
                eventBus.post(couponByQrCodeEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                couponByQrCodeEvent.setSuccess(false);
                couponByQrCodeEvent.setMessage(GsonUtils.gsonToBean(o.toString(), ErrorBean.class).getMsg());
                eventBus.post(couponByQrCodeEvent);
                return null;
            }
        });
    }

    /**
     * result is sent as the code id, and type as the scan type.
     */
    public void requestScanResult(String result, String type){
        ScanResultBuilder builder = (ScanResultBuilder) MobileCashService.getInstance().createBuilder(MobileCashService.scanResultCode);
        builder.setCodeId(result);
        builder.setScanType(type);
        BLSRequest request = builder.build();
        request(MobileCashService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                scanResultEvent.setSuccess(true);
                scanResultEvent.setScanResult( GsonUtils.gsonToBean(String.valueOf(o), ScanResultBean.class));
                eventBus.post(scanResultEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // Failure sets only the flag. A scan result from an earlier success stays on the
                // reused event, and no message is set.
                scanResultEvent.setSuccess(false);
                eventBus.post(scanResultEvent);
                return null;
            }
        });
    }
}
