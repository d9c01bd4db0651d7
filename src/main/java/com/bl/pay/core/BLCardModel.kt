package com.bl.pay.core

import com.bl.pay.entity.DiscountEntity
import com.bl.pay.entity.ParamEntity
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.utils.HttpClient
import com.google.gson.Gson
import com.quasato.assignor.BodyData

/**
 * Requests of the card pay screens (member card, integral and red cards, AllinPay cards). Each
 * is signed and sent to its own service; the reply lands in the given BodyData.
 */
class BLCardModel {
    private fun url(service: String) = "${baseUrl}CTITS/service/rest/forward/syn/$service/0/0/0/0/0"

    private fun send(service: String, param: ParamEntity, respond: BodyData<ResponseEntity>) {
        HttpClient.sendSignedRequest(url(service), param, response = { respond.setValue(it) })
    }

    private fun card(pay: PayParam, tranType: String, cardNo: String?, pwd: String?) =
        HttpClient.buildPayParam(pay).apply {
            this.tranType = tranType
            this.cardNo = cardNo
            this.password = pwd
            memberToken = pay.memberToken
        }

    /** Balance of a member card by account and password; replies resp_info.dye and dsjhm. */
    fun getMemberCardSum(account: String, pwd: String, respond: BodyData<ResponseEntity>, pay: PayParam) =
        send("000000000101", card(pay, "0101", account, pwd), respond)

    /** Sends an SMS code to [mobile] for the card; [type] is M002 to bind, M004 to pay. */
    fun getSmsCode(card: String, type: String, mobile: String, respond: BodyData<ResponseEntity>) =
        send("000000000102", ParamEntity().apply { tranType = "0102"; cardNo = card; code = type; phoneNum = mobile }, respond)

    /** Binds the card to the phone with the SMS code. */
    fun submitMemberCardBind(pay: PayParam, auth: String, respond: BodyData<ResponseEntity>) =
        send("000000000103", card(pay, "0103", pay.cardNo, pay.pwwd).apply { phoneNum = pay.phone; validatecode = auth }, respond)

    /** Pays with the member card, the SMS code in pay.smsCode. */
    fun submitMemberCardPay(pay: PayParam, discountId: String, respond: BodyData<ResponseEntity>) =
        send("000000000104", card(pay, "0104", pay.cardNo, pay.pwwd).apply { validatecode = pay.smsCode; promotionId = discountId }, respond)

    /** Balance of an integral card by number; replies resp_info.dye and czkh. */
    fun getInternalCardSum(cardNo: String, respond: BodyData<ResponseEntity>, pay: PayParam) =
        send("000000000105", card(pay, "0105", cardNo, null), respond)

    /** Balance of a red card by its password; replies header.resCode and body.cardDetail. */
    fun getInternalRedCardSum(pay: PayParam, pwd: String, respond: BodyData<ResponseEntity>) =
        send("000000000106", card(pay, "0106", null, pwd), respond)

    /** Pays with the integral or red card chosen before. */
    fun submitInternalCardPay(pay: PayParam, discountId: String, respond: BodyData<ResponseEntity>) =
        send("000000000107", card(pay, "0107", pay.cardNo, pay.pwwd).apply { cardType = if (pay.redCard) "R" else "B"; promotionId = discountId }, respond)

    /** Pays with an AllinPay card. */
    fun submitAllInPay(pay: PayParam, cardNo: String, pwd: String, respond: BodyData<ResponseEntity>) =
        send("000000000108", card(pay, "0108", cardNo, pwd).apply { bankInstNo = "700000000000026" }, respond)

    /** The discount the card gets on this order. */
    fun getDiscountAmount(pay: PayParam, respond: BodyData<DiscountEntity>) {
        HttpClient.sendSignedRequest(url("000000000109"), card(pay, "0109", pay.cardNo, null), response = {
            it.jsonObject?.let { json -> respond.setValue(Gson().fromJson(json, DiscountEntity::class.java)) }
        })
    }
}
