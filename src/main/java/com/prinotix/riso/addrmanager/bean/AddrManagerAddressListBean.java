/*
 * Wraps a list of addresses under the field "list"; the list may be null if it is never set.
 */
package com.prinotix.riso.addrmanager.bean;

import com.prinotix.riso.common.bean.BaseBean;

import java.util.ArrayList;

public class AddrManagerAddressListBean extends BaseBean {

	private ArrayList<AddrManagerAddressBean> list;

	public ArrayList<AddrManagerAddressBean> getList() {
		return list;
	}

	public void setList(ArrayList<AddrManagerAddressBean> list) {
		this.list = list;
	}

}
