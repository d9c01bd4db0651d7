/*
 * Adds no members; all behaviour comes from RisoRequestBuilder.
 */
package com.prinotix.riso.addrmanager.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class AddrManagerDeleteBuilder extends RisoRequestBuilder {
}
