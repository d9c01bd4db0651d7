/*
 * BLSRequestBuilder subclass that also implements IBLSPagingBuilderAdapter and declares no
 * members.
 */
package com.bl.riso.service.search;

import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSPagingBuilderAdapter;

public class BLSGetGoodsListByStoreBuilder extends BLSRequestBuilder implements IBLSPagingBuilderAdapter {
}
