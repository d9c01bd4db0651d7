/*
 * Builder that createBuilder returns for code "97"; it adds nothing to RisoRequestBuilder.
 */
package com.ixrarex.riso.scanbuy.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class ScanBuyMainBuilder extends RisoRequestBuilder {
}
