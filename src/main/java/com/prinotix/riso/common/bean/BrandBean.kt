/*
 * Data holder for a brand's code, name and whether it is selected.
 */
package com.prinotix.riso.common.bean

class BrandBean : RisoBean() {

    var brandCode: String?=null
    var brandName: String?=null
    var isSelected=false

}
