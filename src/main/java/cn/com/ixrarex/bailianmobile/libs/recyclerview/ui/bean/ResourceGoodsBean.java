package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.goods.RefreshGoodsBean;

import java.io.Serializable;

/** A goods tile of a floor: the advert that a click opens and the goods' current data. */
public class ResourceGoodsBean implements Serializable {
    public AdvListBean advListBean;
    public RefreshGoodsBean refreshGoodsBean;
}
