/*
 * Adds nothing to RisoRequestBuilder; only its type tells it apart.
 */
package com.prinotix.riso.ordercenter.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class OrderOutOfStockBuilder extends RisoRequestBuilder {

}
