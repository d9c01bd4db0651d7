/*
 * Empty RisoRequestBuilder subclass with no fields or overrides.
 */
package com.ixrarex.riso.selfserviceorderfood.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class SsofSelectBuffetCartBuilder extends RisoRequestBuilder {
}
