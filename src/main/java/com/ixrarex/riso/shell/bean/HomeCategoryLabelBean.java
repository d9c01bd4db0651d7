package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoLabelBean;

/**
 * 首页商品标签：pop 为标签文字，type 为 "1" 时是促销标签
 */
public class HomeCategoryLabelBean extends RisoLabelBean {
}
