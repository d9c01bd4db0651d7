/*
 * Holds a flat set of public String settings with no constructor logic, defaults or validation, so
 * every field stays null until some caller assigns it.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean;

public class ServiceCfg {
	public String commonAnalysisBarcode;
	public String commonGetTicket;
	public String commonTelPay;
	public String falshSales;
	public String commonPaymentDetail;
	public String commonPaymentOrder;
	public String commonGetStatus;
	public String commonPaymentTypeDetail;
	public String commonPaymentDetailNew;
	public String searchCommonPayment;
	public String searchCommonPaymentByTime;
	public String commonGameDetail;
	public String sdGameDetail;
	public String flashsaleprouctpages;
	public String payNotifyUrl;
	public String payNotifyCommonUrl;
	public String queueDetailStand;
	public String queuereqDetailStand;
	public String queuereqGetOrderDetailStand;
	public String queuereqCancelOrderDetailStand;
	public String kmgmOrderSearch;
	public String walletMerId;
	public String realMerId;
	public String rechargeOrder;
	public String searchRechargeOrder;
	public String virtualMerId;
	public String rechargeGoodsDetailUrl;

	/**
	 * Like the other fields, this value is read and written directly, and nothing here checks that
	 * it is set or well formed.
	 */
	public String mh5BaseUrl;
}
