package com.bl.pay.utils

import com.bl.pay.entity.InstallmentEntity

/**
 * Does nothing when invoked. Its declared type tells Assignor.deserializeElement to build a List of
 * InstallmentEntity.
 */
internal object InstallmentListCallback: Function1<List<@JvmSuppressWildcards InstallmentEntity>, Unit> {
    override fun invoke(it: List<InstallmentEntity>) {}
}
