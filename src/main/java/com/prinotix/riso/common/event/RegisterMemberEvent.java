/*
 * Result event whose tag, data, success and message all come from RisoResultEvent.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.LoginResultBean;

public class RegisterMemberEvent extends RisoResultEvent {

    public RegisterMemberEvent() {
    }

    public void setLoginResult(LoginResultBean loginResult) {
    }
}
