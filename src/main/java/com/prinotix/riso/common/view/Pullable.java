package com.prinotix.riso.common.view;

/**
 *
 * 可以控制上拉加载显示状态的接口
 */

public interface Pullable {
	/**
	 * 判断是否可以向上拉
	 *
	 * @return true如果可以向上拉或者false不能向上拉
	 */
	boolean canPullUp();

	/**
	 * 判断是否可以向下拉
	 * 
	 * @return true如果可以向下拉或者false不能向下拉
	 */
	boolean canPullDown();
}
