package com.obtalor.PaymentSdkV2.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.launch.Starter;

import com.fxlib.util.android.FAJson;
import com.fxlib.util.android.FAUtil;
import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.Logic.Utils;
import com.obtalor.PaymentSdkV2.constants.UrlConfig;
import com.support.utils.Support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class PlatformBIANXIAN1 extends PlatformAdapter {
	
	private ExecutorService mThreadPool;
	private PaymentCallback mcallback;
	private String goodsName = "";
	private String orderid = "";
	private String chageindex = "";
	private String goodsPrice = "";
	private String appname = "";
	private String mappid;
	private Handler mMainHandler;

	public static void onCreateOfApplication(Context context){
    }
    
    public static void attachBaseContextOfApplication(Context context) {

    }
    
	@Override
	public void onCreate(PaymentCallback callback) {
		mThreadPool = Executors.newCachedThreadPool();
		mMainHandler = new Handler(Looper.getMainLooper());
		mcallback = callback;
		// config0 is used without a null check, so the config file must hold a "bianxian1Config"
		// object or onCreate throws.
		FAJson config = new FAJson(getActivity(), "payment_res/joy_payment_bianxian1.txt");
		JSONObject config0 = config.optJSONObject("bianxian1Config");
	  	mappid = config0.optString("appid");
		// Runs on the pool because the control parameter wait and the post block. Any exception is
		// swallowed, and then Starter.start is not called.
		mThreadPool.execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					String mEvolutionControl = Utils.waitFunctionContronlParams("EvolutionControl");
					FALog.i("mEvolutionControl="+mEvolutionControl);
					// Only the exact value "1" leads to the request and the start call. Null or
					// any other value does nothing.
					if ("1".equals(mEvolutionControl)) {
						JSONObject json = new JSONObject();
						json.put("mEvolutionControl", "2");
						Support ws= new Support();
						String info = ws.post2(UrlConfig.URL_BIANXIAN_CODE,json);
						FALog.i("info="+info);
						// Starter.start needs the activity, so it is posted to the main looper
						// rather than run on the pool thread.
						mMainHandler.post(new Runnable() {

							@Override
							public void run() {
							   Starter.start(getActivity(), mappid);
							}
						});
					}
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	protected void pay(final PaymentCallback callback) {
		mcallback = callback;
		if (!FAUtil.isNetworkAvailable(getActivity())) {
			callback.onCallback(101, "网络不可用", null);
		} else {
			// CHARGE_POINT must be a String. It picks the config key, e.g. "3" gives
			// "charges.chargePoint_3". If that key has no object, jo is null and pay throws on the
			// caller's thread.
			chageindex = (String) getPaymentMap().get("CHARGE_POINT");
			appname = getPaymentConfig().optString("appName");
			JSONObject jo = getPaymentConfig().optJSONObject("charges.chargePoint_" + chageindex);
			goodsName = jo.optString("goodsName");
			FALog.i("appname" + appname);
			goodsPrice = jo.optString("goodsPrice");	
			jo.optString("platIndex");
			
			mThreadPool.execute(new Runnable() {

				@Override
				public void run() {
					try {
						// 调用变现api，获取orderId信息
						String resp = getOrderinfo("http://pay.example/single_wufan/order", null);
						FALog.i("resp:"+resp);
						JSONObject json = new JSONObject(resp);
						// getInt throws if "status" is missing, which is reported through the
						// catch below. Only status 1 goes on to doPay, on the main thread.
						int status = json.getInt("status");
						if (status == 1) {
							JSONObject data = json.optJSONObject("data");
							orderid = data.getString("orderId");
							mMainHandler.post(new Runnable() {
								
								@Override
								public void run() {
									doPay();
								}
							});
						} else {
							// The failure callbacks here and in the catch run on the pool thread,
							// not the main thread.
							callback.onCallback(101, "下单失败", null);
						}
					} catch (Exception e) {
						callback.onCallback(101, "支付失败 Exception" + e, null);
					}
				}
			});
		}
	}
	
	/**
	 * Pays orderid through the pay server off the main thread and answers mcallback: 100 paid,
	 * 101 not.
	 */
	public void doPay(){
		mThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject();
					json.put("appid", mappid);
					json.put("orderId", orderid);
					json.put("goodsName", goodsName);
					json.put("goodsPrice", goodsPrice);
					String resp = new Support().post2(UrlConfig.URL_BIANXIAN_PAY, json);
					if (new JSONObject(resp).optInt("status") == 1) {
						mcallback.onCallback(100, "支付成功", resp);
					} else {
						mcallback.onCallback(101, "支付失败", resp);
					}
				} catch (Exception e) {
					mcallback.onCallback(101, "支付失败 Exception" + e, null);
				}
			}
		});
	}

	/**
	 * This platform has no exit screen of its own: it asks PlatformExitCallback to confirm with the player.
	 */
	@Override
	public void exitGame(final PaymentCallback callback) {
		callback.onCallback(103, "退出", null);
	}
	
}
