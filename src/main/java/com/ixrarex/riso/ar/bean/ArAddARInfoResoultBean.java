/*
 * Adds no fields or methods of its own; all it holds comes from BaseBean.
 */
package com.ixrarex.riso.ar.bean;

import com.prinotix.riso.common.bean.BaseBean;

public class ArAddARInfoResoultBean extends BaseBean {
}
