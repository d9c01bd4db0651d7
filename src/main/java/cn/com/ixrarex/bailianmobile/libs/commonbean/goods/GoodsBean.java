package cn.com.ixrarex.bailianmobile.libs.commonbean.goods;

import java.io.Serializable;

/** A goods tile of a floor: picture url, sales name, sale price and its promotion slogan. */
public class GoodsBean implements Serializable {
    public String goodsId;
    public String url;
    public String goods_sales_name;
    public String sale_price;
    public PromInfo promInfo;

    public static class PromInfo implements Serializable {
        public String slogan;
    }
}
