/*
 * Extends RisoBean and declares no members of its own; ShoppcartViewBean keeps a list of these.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ShoppcartViewItemBean extends RisoBean
{
}
