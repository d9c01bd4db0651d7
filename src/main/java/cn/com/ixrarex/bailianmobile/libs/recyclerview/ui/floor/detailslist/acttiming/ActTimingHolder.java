package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.acttiming;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 闪购专区
 */
public class ActTimingHolder extends BaseFloorHolder<Object> {

}
