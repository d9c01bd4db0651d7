package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

/**
 * Declares a builder that inherits everything from RisoRequestBuilder unchanged.
 */
public class ArVideoBuilder extends RisoRequestBuilder{
}
