package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twoact;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

// 两图
public class TwoActHolder extends BaseFloorHolder<Object> {

}
