/*
 * Result event that adds an ErrorBean next to the inherited message string; error reads null until
 * setError stores one.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.LoginResultBean;

public class LoginMemberEvent extends RisoResultEvent {

    private ErrorBean error;

    public LoginMemberEvent() {}

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setLoginResult(LoginResultBean loginResult) {

    }
}
