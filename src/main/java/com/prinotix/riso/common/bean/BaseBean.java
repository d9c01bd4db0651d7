package com.prinotix.riso.common.bean;

import java.io.Serializable;

/**
 * 接口数据实体基类
 */
public class BaseBean extends RisoBean implements Serializable {
}
