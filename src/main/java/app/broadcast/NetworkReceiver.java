/*
 * Reports network changes through EventReporter. Wi-Fi state-change broadcasts report the SSID
 * from the attached WifiInfo, and connectivity broadcasts are classified by
 * NetworkUtil.getNetworkState. The custom "net_action" broadcast is forwarded to
 * ReceiverRegistrar's main handler. The checks are independent ifs, so each action is tested
 * against all of them, though at most one can match.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;

import app.monitor.ReceiverRegistrar;
import app.net.NetworkUtil;
import app.report.EventReporter;

public class NetworkReceiver extends BroadcastReceiver {

    private final String tag=getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)){
        }

        // Unlike the other checks, this calls equals on the action itself, so a broadcast without
        // an action throws a NullPointerException here.
        if(action.equals("net_action")){
            Message message= ReceiverRegistrar.mainHandler.obtainMessage(0,"net_action");
            ReceiverRegistrar.mainHandler.sendMessage(message);
        }

        if ("android.net.wifi.STATE_CHANGE".equals(action)) {
            WifiInfo wifiinfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);

            // Without a WifiInfo extra nothing is reported; the return also skips the connectivity
            // check, which cannot match this action anyway.
            if(wifiinfo==null){
                return;
            }
            EventReporter.getInstance().onNetworkChanged(context,intent.getAction(),wifiinfo.getSSID());
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            int netWorkState = NetworkUtil.getNetworkState(context);
            // State 2 is reported as "net-mobile" and 0 as "none-net"; any other value leaves the
            // switch with no report.
            switch (netWorkState) {
                case 2:
                    EventReporter.getInstance().onNetworkChanged(context,intent.getAction(),"net-mobile");
                    break;
                case 0:
                    EventReporter.getInstance().onNetworkChanged(context,intent.getAction(),"none-net");
                    break;
            }
        }
    }
}
