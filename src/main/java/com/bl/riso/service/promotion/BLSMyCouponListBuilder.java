/*
 * BLSRequestBuilder subclass with no members; it works exactly as its base.
 */
package com.bl.riso.service.promotion;

import com.bl.riso.service.BLSRequestBuilder;

public class BLSMyCouponListBuilder extends BLSRequestBuilder {
}
