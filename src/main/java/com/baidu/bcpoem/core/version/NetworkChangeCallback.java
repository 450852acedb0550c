package com.baidu.bcpoem.core.version;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands the system's network changes to the version download's network helper, on the main
 * thread.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    private final VerNetworkHelper helper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetworkChangeCallback(VerNetworkHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAvailable(Network network) {
        mainHandler.post(helper::handleNetWorkAvailable);
    }

    @Override
    public void onLost(Network network) {
        mainHandler.post(helper::onNetworkLost);
    }
}
