// Stand-in for com.blankj.utilcode.util.NetworkUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.Set;

/** Network type, and listeners told on the main thread when the connection comes or goes. */
public final class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    private static final Set<OnNetworkStatusChangedListener> LISTENERS = new HashSet<>();
    private static Context sRegisteredOn;
    private static NetworkType sType;

    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            NetworkType type = getNetworkType();
            if (type == sType) {
                return;
            }
            sType = type;
            Set<OnNetworkStatusChangedListener> copy;
            synchronized (LISTENERS) {
                copy = new HashSet<>(LISTENERS);
            }
            for (OnNetworkStatusChangedListener listener : copy) {
                if (type == NetworkType.NETWORK_NO) {
                    listener.onDisconnected();
                } else {
                    listener.onConnected(type);
                }
            }
        }
    };

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return NetworkType.NETWORK_5G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType.NETWORK_4G;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return NetworkType.NETWORK_2G;
                    default:
                        return NetworkType.NETWORK_3G;
                }
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    public static void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            synchronized (LISTENERS) {
                LISTENERS.add(listener);
            }
            Context app = Utils.getApp();
            if (sRegisteredOn != app) {
                sType = getNetworkType();
                app.registerReceiver(RECEIVER, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                sRegisteredOn = app;
            }
        });
    }

    public static void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            boolean empty;
            synchronized (LISTENERS) {
                LISTENERS.remove(listener);
                empty = LISTENERS.isEmpty();
            }
            if (empty && sRegisteredOn != null) {
                try {
                    sRegisteredOn.unregisterReceiver(RECEIVER);
                } catch (IllegalArgumentException ignored) {
                    // already gone with its Application
                }
                sRegisteredOn = null;
            }
        });
    }

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
