/*
 * Passes a category list reply to the presenter's view; handleEntity passes on the reply's error
 * message instead.
 */
package com.ixrarex.riso.business.type.presenter

import com.ixrarex.riso.business.type.entity.CategoryEntity
import com.prinotix.riso.common.callback.NetCallBack
import com.bl.riso.network.okhttp.entity.ResponseEntity

class CategoryCallBack : NetCallBack<ArrayList<CategoryEntity>>() {

    /**
     * Must be assigned before any callback runs, or reading it throws.
     */
    lateinit var presenter: TypePresenter
    override fun onSuccess(entity: ArrayList<CategoryEntity>) {
        presenter.view.showCategories(entity)
    }

    override fun handleEntity(responseEntity: ResponseEntity) {
        presenter.view.showError(responseEntity.errMsg)
    }
}
