/*
 * BLSRequestBuilder subclass with nothing added; behaviour is fully inherited.
 */
package com.bl.riso.service.search;

import com.bl.riso.service.BLSRequestBuilder;

public class BLSDeleteGoodsInHomeCartBuilder extends BLSRequestBuilder {
}
