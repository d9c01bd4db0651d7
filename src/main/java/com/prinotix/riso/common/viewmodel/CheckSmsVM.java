/*
 * Drives the login, registration, SMS code and password reset flows and reports every outcome by
 * posting an event on the shared EventBus rather than returning a value. Most methods build a
 * request from LoginService's builder, send it through the inherited request call, and handle the
 * promise's done and fail branches; sendLoginValidateCode instead posts a form map through
 * NetHelper. The SMS login path keeps state: setMobile and setSmsCode must be called before login,
 * and setMobile before sendLoginValidateCode, because those methods read the fields. Successful
 * logins and registration store the member token and id in RisoContext before any event is posted.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.LoginResultBean;
import com.prinotix.riso.common.bean.RegitsterMeberBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.event.DefaultAddressEvent;
import com.prinotix.riso.common.event.DefaultAddressEventV2;
import com.prinotix.riso.common.event.LoginEvent;
import com.prinotix.riso.common.event.LoginMemberEvent;
import com.prinotix.riso.common.event.LoginSuccessEvent;
import com.prinotix.riso.common.event.RegisterMemberEvent;
import com.prinotix.riso.common.event.ResetPasswordBySmsCodeEvent;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.event.SendRegisterCodeEvent;
import com.prinotix.riso.common.event.SendSMSEvent;
import com.prinotix.riso.common.event.SmsCodeEvent;
import com.prinotix.riso.common.event.ValidateCodeMessagEvent;
import com.prinotix.riso.common.service.LoginService;
import com.prinotix.riso.common.service.builder.LoginBuilder;
import com.prinotix.riso.common.service.builder.LoginMemberBuilder;
import com.prinotix.riso.common.service.builder.RegitsterMeberBuilder;
import com.prinotix.riso.common.service.builder.ResetPasswordBySmsCodeBuilder;
import com.prinotix.riso.common.service.builder.SendRegisterCodeBuilder;
import com.prinotix.riso.common.service.builder.ValidateCodeMessagBuilder;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.NetHelper;
import com.prinotix.riso.common.utils.PhoneUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CheckSmsVM extends BaseViewModel {
    /**
     * Set only through setMobile and read by login and sendLoginValidateCode; it stays null until
     * set.
     */
    private String mobile;
    /**
     * Set only through setSmsCode; login sends it as the verification code.
     */
    private String smsCode;
    /**
     * Package-private, like smsCodeEvent and both default-address events; the handler classes in
     * this package read these fields directly.
     */
    EventBus eventBus = BaseActivity.eventBus;
    SmsCodeEvent smsCodeEvent = new SmsCodeEvent();
    /**
     * Each event field is one instance reused across calls, so a later post overwrites an earlier
     * one, and fields that are not reset keep their old values.
     */
    private LoginEvent loginEvent = new LoginEvent();
    DefaultAddressEvent defaultAddressEvent = new DefaultAddressEvent();
    private LoginMemberEvent loginMemberEvent = new LoginMemberEvent();
    private RegisterMemberEvent registerMemberEvent = new RegisterMemberEvent();
    private SendRegisterCodeEvent sendRegisterCodeEvent = new SendRegisterCodeEvent();
    private ValidateCodeMessagEvent validateCodeEvent = new ValidateCodeMessagEvent();
    private ResetPasswordBySmsCodeEvent resetPasswordBySmsCodeEvent = new ResetPasswordBySmsCodeEvent();
    DefaultAddressEventV2 defaultAddressEventV2 = new DefaultAddressEventV2();
    private SendSMSEvent sendSmsEvent = new SendSMSEvent();

    public CheckSmsVM() {
    }

    public void login() {
        // SMS-code login: the stored mobile is sent as both mobile and loginId, with the stored
        // smsCode as the verification code.
        LoginBuilder builder = (LoginBuilder) LoginService.getInstance().createBuilder("3");
        builder.setChannelId("BL0201");
        builder.setMobile(mobile);
        builder.setLoginId(mobile);
        builder.setVerificationCode(smsCode);
        BLSRequest request = builder.build();
        request(LoginService.getInstance(), request).done(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // Parses the raw result with a fresh Gson, then saves the token, the member id and
                // the whole raw JSON before posting, so subscribers that read RisoContext already
                // see the new session.
                LoginResultBean bean = new Gson().fromJson(result.toString(), LoginResultBean.class);
                RisoContext.getInstance().saveMemberToken(bean.getMember_token());
                RisoContext.getInstance().saveMemberId(bean.getMember_id());
                RisoContext.getInstance().saveLoginInfo(result.toString());
                // An isNewMember of exactly "1" marks a first-time account: the new-user dialog
                // flag is stored as true and a signup is tracked. Any other value, including null,
                // stores false and tracks a login.
                if ("1".equals(bean.getIsNewMember())) {
                    RisoContext.getInstance().saveShowNewUserDialog(true);
                    SensorsUtils.trackSignup();

                } else {
                    RisoContext.getInstance().saveShowNewUserDialog(false);
                    SensorsUtils.trackLogin();
                }
                loginEvent.setSuccess(true);
                loginEvent.setLoginResult(bean);

                // Posts the detailed loginEvent first, then a LoginSuccessEvent that is newly
                // created each time, unlike the reused field events.
                eventBus.post(loginEvent);
                RisoResultEvent event = new LoginSuccessEvent();
                event.setSuccess(true);
                eventBus.post(event);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                loginEvent.setSuccess(false);
                // The failure result is parsed as ErrorBean JSON and only its msg is kept.
                loginEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
                eventBus.post(loginEvent);
                return null;
            }
        });
    }


    /**
     * Copies the bean's fields into the builder one by one; a field added to RegitsterMeberBean is
     * not sent unless it is also copied here.
     */
    public void register(RegitsterMeberBean bean) {

        RegitsterMeberBuilder builder = (RegitsterMeberBuilder) LoginService.getInstance().createBuilder("75");
        builder.setAppMobileType(bean.getAppMobileType());
        builder.setAppName(bean.getAppName());
        builder.setAppVersion(bean.getAppVersion());
        builder.setEmail(bean.getEmail());
        builder.setLoginId(bean.getLoginId());
        builder.setLoginIp(bean.getLoginIp());
        builder.setMobile(bean.getMobile());
        builder.setMobileType(bean.getMobileType());
        builder.setPassword(bean.getPassword());
        builder.setPwdStrength(bean.getPwdStrength());
        builder.setSmsCode(bean.getSmsCode());
        BLSRequest request = builder.build();
        request(LoginService.getInstance(), request).done(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                LoginResultBean bean = GsonUtils.gsonToBean(result.toString(), LoginResultBean.class);

                registerMemberEvent.setSuccess(true);
                registerMemberEvent.setLoginResult(bean);

                // Unlike login, registration stores only the token and member id, not the raw
                // login info or the new-user dialog flag, and it tracks both a login and a signup.
                RisoContext.getInstance().saveMemberToken(bean.getMember_token());
                RisoContext.getInstance().saveMemberId(bean.getMember_id());
                SensorsUtils.trackLogin();
                SensorsUtils.trackSignup();
                eventBus.post(registerMemberEvent);
                RisoResultEvent event = new LoginSuccessEvent();
                event.setSuccess(true);
                eventBus.post(event);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                registerMemberEvent.setSuccess(false);
                registerMemberEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
                eventBus.post(registerMemberEvent);
                return null;
            }
        });
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Sends a login code to the stored mobile through NetHelper.postMap rather than the login
     * service. verifyType is copied into the event's smsType on both paths, so subscribers can
     * tell which code request answered.
     */
    public void sendLoginValidateCode(String rid, final int verifyType) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("rid", rid);
        map.put("verifyType", verifyType);
        NetHelper.postMap("/member/baseinfo/sendLoginValidateCodeMessage.json", map, new NetCallBack<String>() {
            @Override
            public void handleEntity(ResponseEntity entity) {
                // handleEntity takes the failure branch: the event carries the entity's message
                // with success false.
                sendSmsEvent.setSuccess(false);
                sendSmsEvent.setMessage(entity.getMessage());
                sendSmsEvent.smsType = verifyType;
                eventBus.post(sendSmsEvent);
            }

            @Override
            public void onSuccess(String response) {
                sendSmsEvent.setSuccess(true);
                // On success a fixed text goes into the phone field, not into message.
                sendSmsEvent.phone = "短信发送成功";
                sendSmsEvent.smsType = verifyType;
                eventBus.post(sendSmsEvent);
            }
        });

    }



    public void sendRegisterCode(String mobile, String userIp) {
        SendRegisterCodeBuilder builder = (SendRegisterCodeBuilder) LoginService.getInstance().createBuilder("76");
        builder.setMobile(mobile);
        builder.setUserIp(userIp);
        BLSRequest request = builder.build();
        request(LoginService.getInstance(), request).done(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {

                sendRegisterCodeEvent.setSuccess(true);

                eventBus.post(sendRegisterCodeEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                sendRegisterCodeEvent.setSuccess(false);

                sendRegisterCodeEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());

                eventBus.post(sendRegisterCodeEvent);
                return null;
            }
        });
    }

    /**
     * Password login: the password is sent as the MD5 hex digest from PhoneUtils rather than as
     * entered, with fixed channel and system ids.
     */
    public void loginMember(String loginId, String loginIp, String password) {
        LoginMemberBuilder builder = (LoginMemberBuilder) LoginService.getInstance().createBuilder("74");
        builder.setLoginId(loginId);
        builder.setPassword(PhoneUtils.md5Hex(password));
        builder.setLoginIp(loginIp);
        builder.setChannelId("13");
        builder.setSysid("1109");
        BLSRequest request = builder.build();
        request(LoginService.getInstance(), request).done(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                LoginResultBean bean = new Gson().fromJson(result.toString(), LoginResultBean.class);
                RisoContext.getInstance().saveMemberToken(bean.getMember_token());
                RisoContext.getInstance().saveMemberId(bean.getMember_id());
                RisoContext.getInstance().saveLoginInfo(result.toString());
                // Same new-member rule as login, but this path does no signup or login tracking.
                if ("1".equals(bean.getIsNewMember())) {
                    RisoContext.getInstance().saveShowNewUserDialog(true);

                } else {
                    RisoContext.getInstance().saveShowNewUserDialog(false);
                }
                loginMemberEvent.setSuccess(true);
                loginMemberEvent.setLoginResult(bean);
                // Here LoginSuccessEvent is posted before loginMemberEvent, the reverse of login's
                // order.
                RisoResultEvent event = new LoginSuccessEvent();
                event.setSuccess(true);
                eventBus.post(event);
                eventBus.post(loginMemberEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                loginMemberEvent.setSuccess(false);
                // Keeps the whole parsed ErrorBean rather than just its message, so subscribers
                // can read its other fields.
                loginMemberEvent.setError(GsonUtils.gsonToBean(result.toString(), ErrorBean.class));
                eventBus.post(loginMemberEvent);
                return null;
            }
        });
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * Uses the mobile argument, not the stored field; only the success flag and the error msg
     * reach subscribers.
     */
    public void validateCode(String mobile, String userIp) {
        ValidateCodeMessagBuilder builder = (ValidateCodeMessagBuilder) LoginService.getInstance().createBuilder("77");
        builder.setMobile(mobile);
        builder.setUserIp(userIp);
        BLSRequest request = builder.build();
        request(LoginService.getInstance(), request).done(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {

                validateCodeEvent.setSuccess(true);

                eventBus.post(validateCodeEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {

                validateCodeEvent.setSuccess(false);
                validateCodeEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
                eventBus.post(validateCodeEvent);
                return null;
            }
        });
    }

    /**
     * newPass is sent as given, whereas loginMember hashes its password before sending.
     */
    public void resetPasswordBySmsCode(String mobile, String newPass, String smsCode) {
        ResetPasswordBySmsCodeBuilder builder = (ResetPasswordBySmsCodeBuilder) LoginService.getInstance().createBuilder("78");
        builder.setMobile(mobile);
        builder.setNewPass(newPass);
        builder.setSmsCode(smsCode);
        BLSRequest request = builder.build();
        request(LoginService.getInstance(), request).done(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {

                resetPasswordBySmsCodeEvent.setSuccess(true);

                eventBus.post(resetPasswordBySmsCodeEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {

                resetPasswordBySmsCodeEvent.setSuccess(false);
                resetPasswordBySmsCodeEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
                eventBus.post(resetPasswordBySmsCodeEvent);
                return null;
            }
        });
    }
}
