/*
 * Carries the promotion cart summary that loadPromotionCart returns: an item count, discount and
 * price text, and the item list. It can be passed between Android components as a Parcelable.
 */
package com.ixrarex.riso.business.promotion.entity

import android.os.Parcel
import android.os.Parcelable
import com.prinotix.riso.common.bean.RisoBean

class PromotionShopCartEntity() : RisoBean(), Parcelable {
    var size = 0
    var totalDiscount: String = ""
    var totalPrice: String = ""

    var productSimpleInfoToCartForPromotionBos: ArrayList<PromotionShopCartItemEntity>? = null

    /**
     * Reads the fields in the order writeToParcel writes them: an int, then two strings.
     * productSimpleInfoToCartForPromotionBos is neither written nor read, so a rebuilt copy keeps
     * its initial null.
     */
    constructor(parcel: Parcel) : this() {
        size = parcel.readInt()
        totalDiscount = parcel.readString().toString()
        totalPrice = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        parcel.writeString(totalDiscount)
        parcel.writeString(totalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionShopCartEntity> {
        override fun createFromParcel(parcel: Parcel): PromotionShopCartEntity {
            return PromotionShopCartEntity(parcel)
        }

        override fun newArray(size: Int): Array<PromotionShopCartEntity?> {
            return arrayOfNulls(size)
        }
    }
}
