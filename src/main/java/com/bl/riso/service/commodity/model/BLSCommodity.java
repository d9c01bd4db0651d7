/*
 * Model that the commodity parser builds with a class tag passed to BLSBaseModel, then hands its
 * sku, spu, sale, supplier, picture list and five property ids through the add and set methods
 * below.
 */
package com.bl.riso.service.commodity.model;

import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.model.BLSPicture;
import com.bl.riso.service.model.BLSSale;
import com.bl.riso.service.model.BLSSku;
import com.bl.riso.service.model.BLSSpu;
import com.bl.riso.service.model.BLSSupplier;

import java.util.List;

public class BLSCommodity extends BLSBaseModel {


    public BLSCommodity(String classTag) {
        super(classTag);
    }


    public void addSku(BLSSku blsSku) {
    }

    public void addSpu(BLSSpu blsSpu) {

    }

    public void addSale(BLSSale sale) {

    }

    public void addSupplier(BLSSupplier blsSupplier) {

    }

    public void addPictures(List<BLSPicture> blsPictureList) {


    }

    public void setPropSids(List<String> propSids) {
    }
}
