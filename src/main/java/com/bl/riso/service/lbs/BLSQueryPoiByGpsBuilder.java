package com.bl.riso.service.lbs;

import com.bl.riso.service.BLSRequestBuilder;

/**
 * Inherits everything from BLSRequestBuilder and adds or overrides no members.
 */
public class BLSQueryPoiByGpsBuilder extends  BLSRequestBuilder {
}
