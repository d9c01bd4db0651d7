/*
 * Result event with no fields beyond those of RisoResultEvent.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.LoginResultBean;

public class LoginEvent extends RisoResultEvent {

    public void setLoginResult(LoginResultBean loginResult) {
    }
}
