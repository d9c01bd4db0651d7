/*
 * Ordered list model that collects child models and renders them as a bracketed, comma-joined
 * sequence of each item's toString.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

import java.util.ArrayList;
import java.util.List;

public class BLSBaseList<T extends BLSBaseModel> extends BLSBaseModel {
	
    /**
     * Typed as BLSBaseModel, so the type parameter T does not restrict what addItem accepts.
     */
    protected List<BLSBaseModel> items = new ArrayList<BLSBaseModel>();
    
	public BLSBaseList(String name) {
		super(name);
	}

    public void addItem(BLSBaseModel item) {
            // Null items are skipped, so toString never meets a null element.
            if (item == null) {
                    return;
            }
            items.add(item);
    }


    @Override
    public String toString() {
            if (this.items == null || this.items.isEmpty()) {
                    return "[]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            // Every item except the last is followed by a comma, and the last closes the bracket;
            // for items A, B and C this gives [A,B,C].
            for (int i = 0; i < this.items.size() - 1; i++) {
                    sb.append(this.items.get(i).toString());
                    sb.append(",");
            }
            sb.append(this.items.get(this.items.size() - 1)).append("]");
            return sb.toString();
    }
}
