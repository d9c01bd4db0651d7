package com.prinotix.riso.common.event;

/**
 * 选择图片
 */
public class SelectPhotosEvent {

}
