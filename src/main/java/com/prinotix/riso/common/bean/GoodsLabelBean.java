package com.prinotix.riso.common.bean;

/**
 * 猜你喜欢商品的标签：pop 为标签文字，type 为 "1" 时是促销标签
 */
public class GoodsLabelBean extends RisoLabelBean {
}
