package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.goods;

import java.io.Serializable;
import java.util.List;

/** The current data of a goods tile: picture, prices and its promotions. */
public class RefreshGoodsBean implements Serializable {
    public String goodsId;
    public String mainPicturesUrl;
    public String salePrice;
    public String originalPrice;
    public List<RuleTypeBean> promotion;

    /** A promotion: its rule type and, for type 7, its own description. */
    public static class RuleTypeBean implements Serializable {
        public int ruletype;
        public String popDes;
    }
}
