/*
 * Request builder that inherits all behaviour from RisoRequestBuilder, adding no fields or
 * overrides.
 */
package com.ixrarex.riso.coupon.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class CouponListBuilderV3 extends RisoRequestBuilder {
}
