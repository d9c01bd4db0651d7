/*
 * Adds no fields or methods to RisoRequestBuilder; recognised by class only.
 */
package com.prinotix.riso.ordercenter.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class OrderResultBuilder extends RisoRequestBuilder {

}
