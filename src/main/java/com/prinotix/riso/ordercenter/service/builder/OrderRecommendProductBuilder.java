/*
 * Memberless subclass of RisoRequestBuilder; only its type identifies it.
 */
package com.prinotix.riso.ordercenter.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class OrderRecommendProductBuilder extends RisoRequestBuilder {

}
