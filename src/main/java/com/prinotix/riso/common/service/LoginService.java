/*
 * Serves as the shared entry point for login, registration, SMS-code and default-address requests.
 * createBuilder turns a service id string into a new, empty request builder, and request sends a
 * finished BLSRequest through the one BLSServiceBaseImp this instance owns. The ids match the ones
 * the builders pass to configure, so LoginBuilder, reached by "3", also configures "3". request
 * asks getDataParser for a parser, and only when one comes back does it map the network result
 * through handleResult. Both hooks return null in this class.
 */
package com.prinotix.riso.common.service;

import com.prinotix.riso.common.service.builder.LoginBuilder;
import com.prinotix.riso.common.service.builder.LoginMemberBuilder;
import com.prinotix.riso.common.service.builder.QueryDefaultAddressBuilder;
import com.prinotix.riso.common.service.builder.RegitsterMeberBuilder;
import com.prinotix.riso.common.service.builder.ResetPasswordBySmsCodeBuilder;
import com.prinotix.riso.common.service.builder.SendRegisterCodeBuilder;
import com.prinotix.riso.common.service.builder.SmsCodeBuilder;
import com.prinotix.riso.common.service.builder.ValidateCodeMessagBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class LoginService implements IBLSService{

    /**
     * Created eagerly when the class is loaded, so getInstance never returns null and every caller
     * shares this object and its serviceBase.
     */
    private static LoginService instance = new LoginService();

    public static LoginService getInstance() {
        return instance;
    }

    /**
     * Each instance gets one BLSServiceBaseImp, so through the singleton every request from this
     * service uses the same network object.
     */
    private BLSServiceBaseImp serviceBase = new BLSServiceBaseImp();

    @Override
    public BLPromise request(BLSRequest request) {
        // Declared final so the anonymous result handler below can capture it.
        final BLSDataParser parser = getDataParser(request);
        if (parser != null) {
            // map wraps the network promise, so each result goes through handleResult with the
            // captured parser before the caller sees it.
            return serviceBase.request(request).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return handleResult(parser, result);
                }
            });
        }else {
            // With no parser, the network promise is returned unchanged; getDataParser as written
            // here always leads to this branch.
            return serviceBase.request(request);
        }
    }

    public BLSRequestBuilder createBuilder(String serviceId) {
        // Stays null for any id not listed, including a null serviceId, because the literal-first
        // equals calls never throw. For example, "75" yields a RegitsterMeberBuilder and "99"
        // yields null, so callers must check the result.
        BLSRequestBuilder builder = null;
         if ("2".equals(serviceId)) {
            builder = new SmsCodeBuilder();
        } else if ("3".equals(serviceId)) {
            builder = new LoginBuilder();
        } else if ("41".equals(serviceId)) {
            builder = new QueryDefaultAddressBuilder();
        } else if ("74".equals(serviceId)) {
            builder = new LoginMemberBuilder();
        } else if ("75".equals(serviceId)) {
            builder = new RegitsterMeberBuilder();
        } else if ("76".equals(serviceId)) {
            builder = new SendRegisterCodeBuilder();
        } else if ("77".equals(serviceId)) {
            builder = new ValidateCodeMessagBuilder();
        } else if ("78".equals(serviceId)) {
            builder = new ResetPasswordBySmsCodeBuilder();
        }
        
        return builder;
    }

    public Object handleResult(BLSDataParser handler, Object result) {
        return null;
    }

    public BLSDataParser getDataParser(final BLSRequest request) {
        return null;
    }
}
