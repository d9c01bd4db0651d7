/*
 * Subclass of RisoRequestBuilder with no members; only its type sets it apart.
 */
package com.prinotix.riso.ordercenter.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class OrderCancelBuilder extends RisoRequestBuilder {

}
