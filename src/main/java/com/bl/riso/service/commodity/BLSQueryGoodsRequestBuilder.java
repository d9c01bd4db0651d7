/*
 * Inherits everything from BLSRequestBuilder and adds or overrides no members.
 */
package com.bl.riso.service.commodity;

import com.bl.riso.service.BLSRequestBuilder;

public class BLSQueryGoodsRequestBuilder extends BLSRequestBuilder {
}
