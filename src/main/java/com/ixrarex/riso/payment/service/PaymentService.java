/*
 * Singleton IBLSService that maps request tags to payment request builders and sends built
 * requests through one shared BLSServiceBaseImp. createBuilder picks the builder for a tag, and a
 * caller passes the BLSRequest it builds to request(). request() asks createParser for a parser
 * and, when one exists, chains handleResult onto the base promise so the parsed value becomes the
 * promise result. As written, createParser returns null, so each request resolves with the base
 * service's own result unchanged.
 */
package com.ixrarex.riso.payment.service;

import com.ixrarex.riso.payment.service.builder.PaymentCheckOrderBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentEcpPwdBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentGetPayCodeBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentQueryPayMethodBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentQueryPayResultBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentRecommendBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentVerifyEcpBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class PaymentService implements IBLSService {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static PaymentService instance = new PaymentService();
    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();

    public static PaymentService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(BLSRequest request) {
        final BLSDataParser parser = createParser(request);
        // The parser is final so the anonymous handler can still use it when the promise resolves;
        // without a parser the base promise is returned without a then step.
        return parser != null ? this.baseService.request(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                return PaymentService.this.handleResult(parser, data);
            }
        }) : this.baseService.request(request);
    }

    public BLSRequestBuilder createBuilder(String tag) {
        // Each tag here is the same string the returned builder passes to configure; an unknown
        // tag, null included, yields null because equals is called on the literal.
        if ("53".equals(tag)) {
            return new PaymentGetPayCodeBuilder();
        }else if ("54".equals(tag)) {
            return new PaymentQueryPayResultBuilder();
        }else if ("55".equals(tag)) {
            return new PaymentCheckOrderBuilder();
        }else if ("56".equals(tag)) {
            return new PaymentQueryPayMethodBuilder();
        }else if ("32".equals(tag)) {
            return new PaymentRecommendBuilder();
        }else if ("13".equals(tag)) {
            return new PaymentEcpPwdBuilder();
        }else if ("117".equals(tag)) {
            return new PaymentVerifyEcpBuilder();
        } else {
            return null;
        }
    }

    public Object handleResult(BLSDataParser parser, Object data) {
        return null;
    }

    public BLSDataParser createParser(BLSRequest request) {
        return null;
    }
}
