/*
 * Holds a list position paired with an InstallmentEntity as a single value.
 */
package com.bl.pay

import com.bl.pay.entity.InstallmentEntity

class InstallmentCliced(
    val position: Int,
    val entity: InstallmentEntity
)
