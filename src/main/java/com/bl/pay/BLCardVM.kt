/*
 * Runs the card payment flows. Each request method shows progress and passes payParam and the user
 * input to BLCardModel, together with one BodyData slot of the shared BLCardData. Observers
 * registered by initAllInPay, initCardPay and initIntegral hide progress and then do one of three
 * things: finish the activity with RESULT_OK, open the next page with payParam as JSON, or show a
 * tip. Observers write into payParam before opening pages. A successful SMS request starts a
 * 60-second countdown, published through cardData.countdown from a single-thread scheduler.
 */
package com.bl.pay

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import cn.com.ixrarex.bailianmobile.libs.widget.Tips
import com.bl.pay.core.BLCardModel
import com.bl.pay.entity.PayParam
import com.bl.pay.ui.IntegralPayUi
import com.bl.pay.ui.MemberCardBindUi
import com.bl.pay.ui.MemberCardConfirmUi
import com.bl.pay.views.IPayView
import com.bl.pay.views.IProgress
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.quasato.assignor.Assignor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class BLCardVM(var payView: IPayView?, var progress: IProgress?, var payParam: PayParam) {
    private val model = BLCardModel()
    /**
     * The key is payView.hashCode(). A null view gives key 0, because Kotlin's hashCode on a
     * nullable receiver returns 0 for null.
     */
    val cardData = Assignor.getModel<BLCardData>(payView.hashCode()) {
    }

    init {
        // release the countdown and view references when the model is cleared
        cardData.addCallback {
            stopCountdown()
            payView = null
            progress = null
        }
    }

    fun payDiscountCard() {
        progress?.showProgress()
        // Missing discount data or a null transactionId sends an empty string. The result lands in
        // discountPay, which initCardPay handles.
        val discount = cardData.discountData.getValue()?.transactionId?: ""
        model.submitMemberCardPay(payParam, discount, cardData.discountPay)
    }

    fun payDiscountAccount() {
        progress?.showProgress()
        // Uses the same discount lookup as payDiscountCard, but the result lands in integralPay,
        // which initIntegral handles.
        val discount = cardData.discountData.getValue()?.transactionId?: ""
        model.submitInternalCardPay(payParam, discount, cardData.integralPay)
    }

    /**
     * Does nothing when the view or its activity is null. Otherwise it serializes payParam as it
     * is at that moment into the "param" extra and starts the page with request code 200, so
     * payParam fields must be set before calling it.
     */
    fun openPage(cls: Class<*>) {
        payView?.activity?.let {
            val intent = Intent(it, cls)
            intent.putExtra("param", Gson().toJson(payParam))
            it.startActivityForResult(intent, 200)
        }
    }

    fun payWithPassword(pwd: String) {
        progress?.showProgress()
        // Stored before the branch so the value is included whenever openPage later serializes
        // payParam.
        payParam.pwwd = pwd
        // a purely numeric input is handled as a card number, anything else as a red card password
        if (Pattern.matches("[0-9]*", pwd)) {
            // Pattern.matches requires the whole input to match, so "12a" takes the else branch.
            // An empty input matches and is handled here as well.
            model.getInternalCardSum(pwd, cardData.cardNoPay, payParam)
        } else {
            model.getInternalRedCardSum(payParam, pwd, cardData.pwdPay)
        }
    }

    fun payByCard(card: String, pwd: String) {
        progress?.showProgress()
        model.submitAllInPay(payParam, card, pwd, cardData.cardPay)
    }

    fun payByAccount(account: String, pwd: String, pay: PayParam) {
        progress?.showProgress()
        // The request uses the passed pay rather than payParam, but the accountPay observer writes
        // the balance and phone back into payParam.
        model.getMemberCardSum(account, pwd, cardData.accountPay, pay)
    }

    fun sendSmsCode(card: String, type: String, mobile: String) {
        // Shows no progress, so the smsCode observer hides none. A "200" result starts the
        // countdown.
        model.getSmsCode(card, type, mobile, cardData.smsCode)
    }

    fun payByAuth(renzheng: String) {
        progress?.showProgress()
        model.submitMemberCardBind(payParam, renzheng, cardData.authPay)
    }

    fun queryDiscounts() {
        model.getDiscountAmount(payParam, cardData.discountData)
    }

    fun showTips(s: String?) {
        Tips.showCenter(payView?.activity, s)
    }

    /**
     * Success here is "0000". A "500" code shows the fixed failMessage instead of the server text,
     * and any other code shows it.msg.
     */
    fun initAllInPay() {
        cardData.cardPay.observe {
            progress?.hideProgress()
            when (it.code) {
                "0000" -> {
                    finishWithSuccess()
                }
                "500"  -> {
                    showTips(failMessage)
                }
                else   -> {
                    showTips(it.msg)
                }

            }
        }
    }

    private val failMessage = "支付失败"
    /**
     * Success is "200" for the account, SMS and auth results but "0000" for discountPay.
     */
    fun initCardPay() {
        cardData.accountPay.observe {
            progress?.hideProgress()
            when (it.code) {
                "200" -> {
                    it.jsonObject?.let {
                        val asJsonObject = it["resp_info"].asJsonObject
                        // Written before openPage so the payParam sent to the next page carries
                        // the balance.
                        payParam.balance = asJsonObject["dye"].asString
                        // a bound phone number leads to confirmation, otherwise the card must be bound first
                        val dsjhm = asJsonObject["dsjhm"]
                        val cls: Class<*> = if (dsjhm != null && !dsjhm.isJsonNull) {
                            payParam.phone = dsjhm.asString
                            MemberCardConfirmUi::class.java
                        } else {
                            MemberCardBindUi::class.java
                        }
                        openPage(cls)
                    }
                }
                else  -> {
                    showTips(it.msg)

                }
            }
        }
        cardData.smsCode.observe {
            if ("200" == it.code) {
                startCountdown()
            } else {
                // On failure, 0 is published without starting the scheduler.
                cardData.countdown.setValue(0)
                showTips(it.msg)
            }
        }
        cardData.authPay.observe {
            progress?.hideProgress()
            if ("200" == it.code) {
                openPage(MemberCardConfirmUi::class.java)
            } else {
                showTips(it.msg)
            }
        }
        cardData.discountPay.observe {
            progress?.hideProgress()
            if ("0000" == it.code) {
                finishWithSuccess()
            } else {
                showTips(it.msg)
            }
        }
    }

    /**
     * Handles the results of both branches of payWithPassword and of payDiscountAccount. The
     * pwdPay result is judged by header.resCode inside the JSON body rather than by it.code, and a
     * null body does nothing.
     */
    fun initIntegral() {
        cardData.pwdPay.observe {
            progress?.hideProgress()
            it.jsonObject?.let { obj ->
                val code = obj["header"]?.asJsonObject?.get("resCode")?.asString
                if (TextUtils.equals("0000", code)) {
                    // the card details arrive as a Base64 encoded JSON array
                    val cardDetailStr = String(
                            Base64.decode(obj["body"].asJsonObject["cardDetail"].asString, Base64.DEFAULT)
                    )
                    val asJsonObject: JsonElement = JsonParser().parse(cardDetailStr)
                    // Only the first element of the decoded array is read. redCard is set true
                    // here and false in the cardNoPay branch before IntegralPayUi opens.
                    val data = asJsonObject.asJsonArray[0].asJsonObject
                    payParam.balance = data["balance"].asString
                    payParam.cardNo = data["cardNo"].asString
                    payParam.redCard = true
                    openPage(IntegralPayUi::class.java)
                } else {
                    // A missing header or resMsg shows an empty tip.
                    val msg = obj["header"]?.asJsonObject?.get("resMsg")?.asString ?: ""
                    showTips(msg)
                }
            }
        }
        cardData.cardNoPay.observe {
            progress?.hideProgress()
            when (it.code) {
                "200" -> {
                    it.jsonObject?.let {
                        val asJsonObject = it["resp_info"].asJsonObject
                        payParam.balance = asJsonObject["dye"].asString
                        payParam.cardNo = asJsonObject["czkh"].asString
                        payParam.redCard = false
                        openPage(IntegralPayUi::class.java)
                    }
                }
                else  -> {
                    showTips(it.msg)
                }
            }
        }
        cardData.integralPay.observe {
            progress?.hideProgress()
            when (it.code) {
                "0000" -> {
                    finishWithSuccess()
                }
                else   -> {
                    showTips(it.msg)
                }
            }
        }
    }

    /**
     * Does nothing when the view or its activity is null. Otherwise it returns RESULT_OK to
     * whatever started the activity and closes it.
     */
    fun finishWithSuccess() {
        payView?.activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    /**
     * Set by startCountdown on the caller's thread and decremented on the scheduler thread.
     */
    @Volatile
    var remainingSeconds: Int = 0
    private var scheduler: ScheduledThreadPoolExecutor? = null
    fun startCountdown() {
        // Stopping first ends any running countdown, so a second call restarts from 60. The check
        // below then replaces the shut-down executor with a new one.
        stopCountdown()
        remainingSeconds = 60
        if (scheduler == null || scheduler!!.isShutdown) {
            scheduler = ScheduledThreadPoolExecutor(1)
        }
        // publishes the remaining seconds once per second and stops after reaching zero
        scheduler?.scheduleWithFixedDelay({
            // With 60 at the start, the first run fires immediately and publishes 60. The run that
            // sees 0 shuts the executor down but still publishes 0, so 61 values arrive, 60 down
            // to 0, over about 60 seconds.
            if (remainingSeconds == 0) stopCountdown()
            cardData.countdown.setValue(remainingSeconds--)
        }, 0, 1000, TimeUnit.MILLISECONDS)
    }

    fun stopCountdown() {
        // shutdownNow cancels the pending task. The executor reference is kept, and startCountdown
        // replaces it because isShutdown is then true.
        scheduler?.shutdownNow()
    }
}
