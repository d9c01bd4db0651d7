/*
 * Promotion model whose protected constructor passes a null identifier to BLSBaseModel.
 */
package com.bl.riso.service.promotion.model;

import com.bl.riso.service.BLSBaseModel;

public class BLSPromotion extends BLSBaseModel {

    protected BLSPromotion() {
        super(null);
    }
}
