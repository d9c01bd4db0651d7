/*
 * Carries a second-level category result: string fields such as storeId, categoryId, channelCode
 * and pageSize alongside the list of item beans in twoLevelCategoryBos, with getters and setters
 * that pass values straight through.
 */
package com.ixrarex.riso.shell.bean;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofSendLevelResultItemBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SendLevelResultBean extends RisoBean
{
	/**
	 * pageSize is text, so any paging math needs a parse by the caller.
	 */
	private String pageSize;
	private String categoryId;
	private String channelCode;
	private String notTwoLevel;
	private String storeId;
	private List<SsofSendLevelResultItemBean> twoLevelCategoryBos;
	
	
	public String getCategoryId() {
		return categoryId;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public String getNotTwoLevel() {
		return notTwoLevel;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getStoreId() {
		return storeId;
	}
	/**
	 * Returns the list reference the bean holds, so changes made through it are seen by every
	 * later reader; it is null until set.
	 */
	public List<SsofSendLevelResultItemBean> getTwoLevelCategoryBos() {
		return twoLevelCategoryBos;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public void setNotTwoLevel(String notTwoLevel) {
		this.notTwoLevel = notTwoLevel;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public void setTwoLevelCategoryBos(
			List<SsofSendLevelResultItemBean> twoLevelCategoryBos) {
		this.twoLevelCategoryBos = twoLevelCategoryBos;
	}
	

}
