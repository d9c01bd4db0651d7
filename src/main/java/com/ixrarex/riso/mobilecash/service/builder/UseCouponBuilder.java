package com.ixrarex.riso.mobilecash.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

/**
 * 使用优惠券
 */
public class UseCouponBuilder extends RisoRequestBuilder {
}
