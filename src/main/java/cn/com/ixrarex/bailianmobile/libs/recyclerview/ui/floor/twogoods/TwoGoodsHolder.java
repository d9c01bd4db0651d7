package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twogoods;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

// 宝贝
public class TwoGoodsHolder extends BaseFloorHolder<Object> {

}
