/*
 * A result event for category loads. SuperMarketFragment first checks isSuccess and a non-null
 * bean, then reads the category list, the banner icon and the banner link from it.
 */
package com.ixrarex.riso.supermarket.event;

import com.ixrarex.riso.supermarket.bean.SupermarketCategoryBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * @desc <p>获取超市二级类目 数据</p>
 */
public class SuperMarketTypesEvent extends RisoResultEvent {
    private SupermarketCategoryBean supermarketCategory;

    public void setSupermarketCategory(SupermarketCategoryBean supermarketCategory) {
        this.supermarketCategory = supermarketCategory;
    }

    public SupermarketCategoryBean getSupermarketCategory() {
        return supermarketCategory;
    }
}
