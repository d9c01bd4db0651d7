package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * Declares no members and extends BaseFloorHolder as a raw type.
 */
public class AFormatHolder extends BaseFloorHolder {
}
