/*
 * Builder for code "9" that adds nothing of its own and relies on the inherited build().
 */
package com.prinotix.riso.goodsdetail.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class GoodsDetailBuilder extends RisoRequestBuilder {

}
