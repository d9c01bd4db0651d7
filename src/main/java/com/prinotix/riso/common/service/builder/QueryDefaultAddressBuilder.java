/*
 * Declares a builder that inherits everything from RisoRequestBuilder unchanged.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class QueryDefaultAddressBuilder extends RisoRequestBuilder{
}
