/*
 * Helpers for a product list bean: one keeps only the entries whose on-sale value equals a given
 * flag, and the other turns each entry into a cart item with quantity one. A single shared
 * instance comes from getInstance. The filter's output can be passed straight into the cart
 * conversion.
 */
package com.prinotix.riso.ordercenter.utils;

import com.prinotix.riso.common.bean.BatchCartItemBean;
import com.prinotix.riso.common.bean.ProductDetaiLIstBean;
import com.prinotix.riso.common.bean.ProductDetailSaleableBean;

import java.util.ArrayList;
import java.util.List;

public class OrderProductDetailUitls {

  public static String ON_SALE_FLAG = "1";
  public static String OFF_SALE_FLAG = "0";
  public static int PAGE_SIZE = 20;

  private static OrderProductDetailUitls instance;

  public static OrderProductDetailUitls getInstance() {
    if (instance == null) {
      instance = new OrderProductDetailUitls();
    }
    return instance;
  }

  // 查询上架商品
  public ProductDetaiLIstBean filterOnSale(ProductDetaiLIstBean onSaleSKU, String flag) {
    // A null input gives null, while an input with no matching entries gives a new bean.
    if (onSaleSKU == null) {
      return null;
    }
    ProductDetaiLIstBean bean = new ProductDetaiLIstBean();
    List<ProductDetailSaleableBean> productList = new ArrayList<>();
    // Entries with a null on-sale value are skipped. flag must be non-null because equals is
    // called on it; passing ON_SALE_FLAG keeps the entries whose on-sale value is "1".
    for (int i = 0; i < onSaleSKU.getProductDetailSaleableBeen().size(); i++) {
      ProductDetailSaleableBean model = onSaleSKU.getProductDetailSaleableBeen().get(i);
      if (model.getOnSale() != null) {
        if (flag.equals(model.getOnSale())) {
          productList.add(model);
          // The setter runs on each match with the same list, so when nothing matches it is never
          // called and the bean keeps the list its constructor left.
          bean.setProductDetailSaleableBeen(productList);
        }
      }
    }
    return bean;
  }

  /**
   * 把商品转换成加入购物车的条目，数量均为1
   */
  public List<BatchCartItemBean> toBatchCartItems(ProductDetaiLIstBean result) {
    List<BatchCartItemBean> list = new ArrayList<>();
    // A null result gives an empty list. Each entry carries over its SKU id and remark attributes.
    if (result != null) {
      for (int i = 0; i < result.getProductDetailSaleableBeen().size(); i++) {
        ProductDetailSaleableBean bean = result.getProductDetailSaleableBeen().get(i);
        BatchCartItemBean itemBean = new BatchCartItemBean();
        itemBean.setProductSkuId(bean.getSkuId());
        itemBean.setNum("1");
        itemBean.setRemarkAttributeIds(bean.getRemarkAttributeIds());
        itemBean.setRemarkAttributeNames(bean.getRemarkAttributeNames());
        list.add(itemBean);
      }
    }
    return list;
  }
}
