/*
 * A NetCallBack for String results whose two overrides have empty bodies, so both results and
 * response entities are dropped.
 */
package com.ixrarex.riso.shoppingcart.presenter

import com.prinotix.riso.common.callback.NetCallBack
import com.bl.riso.network.okhttp.entity.ResponseEntity

internal class RedemptionDataCallback : NetCallBack<String>() {

    override fun onSuccess(result: String) {
    }

    override fun handleEntity(responseEntity: ResponseEntity) {
    }

}
