/*
 * Fixed endpoints that the payment SDK posts to: the control parameters, the BIANXIAN code and pay
 * steps, and the error and payment-result logs.
 */
package com.obtalor.PaymentSdkV2.constants;

public class UrlConfig {
	public static final String URL_CONTRONL_PARAMS = "http://service.example/apporder/getControlParams"; // 功能控制参数
	public static final String URL_BIANXIAN_CODE = "http://pay.example/single_wufan/code"; // 变现启动
	public static final String URL_BIANXIAN_PAY = "http://pay.example/single_wufan/pay"; // 变现支付
	public static final String URL_ERROR_LOG = "http://stats.example/log/addErrorLog"; // 错误日志
	public static final String URL_PAY_LOG = "http://stats.example/log/addPayLog"; // 支付结果日志
}
