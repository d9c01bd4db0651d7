package com.ixrarex.riso.mine.event;

import com.prinotix.riso.common.bean.UserInfo;

/**
 * Plain holder that carries a UserInfo; it stays null until set.
 */
public class MemberInfoEvent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
