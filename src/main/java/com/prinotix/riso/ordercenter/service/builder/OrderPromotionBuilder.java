/*
 * Request builder type with no members beyond those of RisoRequestBuilder.
 */
package com.prinotix.riso.ordercenter.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class OrderPromotionBuilder extends RisoRequestBuilder {

}
