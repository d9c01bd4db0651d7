/*
 * Session model with no fields of its own; the login parser fills it through fillModel and
 * attaches it to the member.
 */
package com.bl.riso.service.member.model;

import com.bl.riso.service.BLSBaseModel;

public class BLSSession extends BLSBaseModel {
	
	public BLSSession(String name) {
		super(name);
	}
	
}
