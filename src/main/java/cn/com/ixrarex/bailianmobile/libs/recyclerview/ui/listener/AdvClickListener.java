package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.listener;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

/** Told of a click on an advert of a floor. */
public interface AdvClickListener {
    void onAdvClick(AdvListBean bean);
}
