package com.prinotix.riso.common.bean;

import androidx.databinding.BaseObservable;

/**
 * 数据实体基类
 */
public class RisoBean extends BaseObservable {

}
