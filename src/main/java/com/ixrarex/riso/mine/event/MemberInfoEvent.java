/*
 * Carries one UserInfo value through a plain setter and getter; the field stays null until
 * setUserInfo is called.
 */
package com.ixrarex.riso.mine.event;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;

public class MemberInfoEvent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
