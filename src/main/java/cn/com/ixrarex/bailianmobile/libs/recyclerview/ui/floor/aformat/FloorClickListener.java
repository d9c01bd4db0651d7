package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.listener.AdvClickListener;

/** Told of a click on an advert or on a goods tile of a floor. */
public interface FloorClickListener extends AdvClickListener {
    void onGoodsClick(GoodsBean bean);
}
