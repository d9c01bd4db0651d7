package com.bl.riso.service.order;

import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSPagingBuilderAdapter;

/**
 * 
 * 我的订单
 */
public class BLSGetOrderListBuilder extends BLSRequestBuilder implements IBLSPagingBuilderAdapter {

}
