/*
 * A product specification whose getName and setName read and write its own value field;
 * setAttributes takes a string map.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

import java.util.Map;

/**
 *
 * 产品规格
 *
 */
public class BLSSpecification  extends BLSBaseModel {
    private String value;

    protected BLSSpecification() {
        super(null);
    }

    @Override
    public String getName() {
        return value;
    }

    @Override
    public void setName(String value) {
        this.value = value;
    }

    public void setAttributes(Map<String, String> attributes) {

    }
}
