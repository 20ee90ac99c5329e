package com.obtalor.PaymentSdkV2;

import android.text.TextUtils;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Log.PayLogManager;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.Logic.PaymentConfig;
import com.obtalor.PaymentSdkV2.Logic.Utils;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.meizu.gamesdk.model.model.PayType;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;

import java.util.ArrayList;

/**
 * Handles the payment result for one charge index. A failed payment may be rerouted to the first
 * channel platform instead of being reported.
 */
class PayResultCallback extends PaymentCallback {
    private final int chargeIndex;
    private final String currentPlatform;

    PayResultCallback(int chargeIndex, String currentPlatform) {
        this.chargeIndex = chargeIndex;
        this.currentPlatform = currentPlatform;
    }

    /**
     * iRet 100, 101 and 102 reach PaymentConfig.InnerResult as codes 1, 2 and 4. Any other value
     * is only logged, unless it triggers a reroute.
     */
    public void onCallback(int iRet, String sStatusMsg, String json) {
        FALog.i("callback:" + iRet + "|" + sStatusMsg + "|" + json);
        // An empty json falls back to the status message, so the 101 log entry still has text.
        if (TextUtils.isEmpty(json)) {
            json = sStatusMsg;
        }
        ArrayList<String> mList = new ArrayList<>();
        PaymentJoy.issecond = false;
        PlatformAdapter.getChargePrice(PaymentJoy.mActivity, String.valueOf(this.chargeIndex));
        String payxfcode = PaymentJoy.mpre.getString("PayCode", "0");
        FALog.i("channel pay = " + PlatformAdapter.getChannelPlatform());
        FALog.i("isMonthlybilling pay = " + PaymentJoy.isMonthlybilling(this.chargeIndex));
        // Certification and reroute run only when a channel list exists, the index is not monthly
        // billing, and this attempt did not use the first channel. This applies even when iRet is
        // 100.
        if (!(PlatformAdapter.getChannelPlatform().size() <= 0 || PaymentJoy.isMonthlybilling(this.chargeIndex) || this.currentPlatform.equals(PlatformAdapter.getChannelPlatform().get(0)))) {
            // Both control params go through Integer.parseInt, so a missing or non-numeric value
            // throws here.
            int pricecertification = Integer.parseInt(Utils.getFunctionContronlParams("PriceCertification"));
            int payprice = PaymentJoy.mpre.getInt("thirdpayPrice", 0);
            // Certification is shown once the stored thirdpayPrice reaches the threshold. A
            // threshold of 0 turns it off, and a stored ID of 10 or more characters skips it. The
            // switch below still runs after either dialog.
            if (payprice >= pricecertification && pricecertification != 0 && PaymentJoy.idpre.getString("IDString", "0").length() < 10) {
                if (Integer.parseInt(Utils.getFunctionContronlParams("showCertification")) > 2) {
                    PaymentJoy.showCertificationNew(new CertificationReroute(iRet, this.currentPlatform, this.chargeIndex));
                } else {
                    PaymentJoy.showCertificationOld(new OldCertificationReroute(iRet, this.currentPlatform, this.chargeIndex));
                }
            } else {
                FALog.i("channel pay = " + PlatformAdapter.getChannelPlatform());
                if (payxfcode.equals("0")) {
                    if ("0".equals(PaymentJoy.getsamllpaypushCode())) {
                        FALog.i("channel pay1");
                        if (iRet != 100 && !this.currentPlatform.equals(PlatformAdapter.getChannelPlatform().get(0))) {
                            FALog.i("channel pay2");
                            PaymentJoy.paysms1(this.chargeIndex, PlatformAdapter.getChannelPlatform().get(0), "");
                            // Returning here skips the switch, so InnerResult is not called for
                            // this attempt.
                            return;
                        }
                    }
                } else {
                    FALog.i("channel pay3");
                    if (iRet != 100 && !this.currentPlatform.equals(PlatformAdapter.getChannelPlatform().get(0))) {
                        PaymentJoy.paysms1(this.chargeIndex, PlatformAdapter.getChannelPlatform().get(0), "");
                        return;
                    }
                }
            }
        }
        switch (iRet) {
            case 100:
                PayLogManager.addRetStatus(100, "成功");
                String priceret = PlatformAdapter.getChargePrice(PaymentJoy.mActivity, String.valueOf(this.chargeIndex));
                PaymentJoy.mpre.edit().putString("PayCode", "1").commit();
                // Only platforms in the channel list add to thirdpayPrice. The price is truncated,
                // so a stored 6 plus "4.5" stores 10. A non-numeric price throws.
                if (PlatformAdapter.getChannelPlatform().contains(PaymentJoy.curscPlatform)) {
                    int payprice = PaymentJoy.mpre.getInt("thirdpayPrice", 0);
                    PaymentJoy.mpre.edit().putInt("thirdpayPrice", Double.valueOf(priceret).intValue() + payprice).commit();
                }
                if (PlatformAdapter.getChannelPlatform().contains("MEIZU") && !PaymentJoy.curscPlatform.equals(PlatformAdapter.getChannelPlatform().get(0))) {
                    int type = PayType.SMS_MIGU;
                    // "CMMM" is tested before "CM" because it also contains "CM". An unmatched
                    // platform keeps SMS_MIGU.
                    if (PaymentJoy.curscPlatform.contains("CMMM")) {
                        type = PayType.SMS_MM;
                    } else if (PaymentJoy.curscPlatform.contains("CM")) {
                        type = PayType.SMS_MIGU;
                    } else if (PaymentJoy.curscPlatform.contains("CT")) {
                        type = PayType.SMS_TELECOM;
                    } else if (PaymentJoy.curscPlatform.contains("CU")) {
                        type = PayType.SMS_UNICOM;
                    }
                    MzGameCenterPlatform.submitSMSPayoff(PaymentJoy.Uid, type, "", Double.valueOf(priceret));
                }
                FALog.e("price1+" + priceret);
                float price = Float.parseFloat(priceret);
                // These flags are set once and never cleared here. An empty bound counts as 0, so
                // an empty minprice needs a price of 0 or less. An empty maxprice is met by any
                // non-negative price.
                if (!PaymentJoy.isFirstPayMin) {
                    float minP;
                    if (PaymentJoy.minprice.equals("")) {
                        minP = 0.0f;
                    } else {
                        minP = Float.parseFloat(PaymentJoy.minprice);
                    }
                    if (price <= minP) {
                        PaymentJoy.isFirstPayMin = true;
                    }
                }
                if (!PaymentJoy.isFirstPayMax) {
                    float maxP;
                    if (PaymentJoy.maxprice.equals("")) {
                        maxP = 0.0f;
                    } else {
                        maxP = Float.parseFloat(PaymentJoy.maxprice);
                    }
                    if (price >= maxP) {
                        PaymentJoy.isFirstPayMax = true;
                    }
                }
                FALog.e("pay suc  6");
                // The success list reports goodsPrice, not priceret.
                mList.add(String.valueOf(this.chargeIndex));
                mList.add(String.valueOf(PaymentJoy.goodsPrice));
                mList.add("1");
                mList.add("1");
                PaymentConfig.InnerResult(1, mList);
                break;
            case 101:
                PayLogManager.addRetStatus(101, json);
                mList.add(String.valueOf(this.chargeIndex));
                mList.add("1");
                mList.add("1");
                mList.add("1");
                PaymentConfig.InnerResult(2, mList);
                break;
            case 102:
                PayLogManager.addRetStatus(102, "取消支付");
                mList.add(String.valueOf(this.chargeIndex));
                mList.add("1");
                mList.add("1");
                mList.add("1");
                PaymentConfig.InnerResult(4, mList);
                break;
            default:
        }
    }
}
