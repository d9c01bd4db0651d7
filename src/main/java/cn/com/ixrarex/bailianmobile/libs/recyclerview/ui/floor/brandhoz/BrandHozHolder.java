package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 品牌横向排列
 */
public class BrandHozHolder extends BaseFloorHolder<Object> {

}
