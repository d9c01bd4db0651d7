package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * Declares no members and extends BaseFloorHolder as a raw type.
 */
public class BannerHolder extends BaseFloorHolder {
}
