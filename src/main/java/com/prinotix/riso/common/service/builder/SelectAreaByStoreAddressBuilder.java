/*
 * Declares nothing, so it builds requests exactly as RisoRequestBuilder does.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class SelectAreaByStoreAddressBuilder extends RisoRequestBuilder {

}
