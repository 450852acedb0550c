/*
 * Points the network layer at a server and keeps AppBuildConfig in step. setHost passes on
 * whatever hostAddress already holds. setManualHost picks a set of addresses from an integer
 * selector, writes them into AppBuildConfig, then hands the base address to NetworkInitor.
 */
package com.baidu.bcpoem.basic;

import android.content.Context;

import com.baidu.bcpoem.basic.data.http.NetworkInitor;

public class AppHostUtil {

    public static void setHost(Context context) {
        NetworkInitor.setBaseUrl(context, AppBuildConfig.hostAddress);
    }

    public static void setManualHost(Context context, int HostAddress) {
        String baseUrlValue;
        String sjHost;
        String statisticsHost;
        // Selectors 1 to 4 pick fixed sets, and any other value falls through to the last set,
        // which alone gives sjHost a non-null value.
        if (HostAddress == 1) {
            baseUrlValue = "http://10.100.0.100";
            sjHost = null;
            statisticsHost = "http://10.100.0.100";
        } else if (HostAddress == 2) {
            baseUrlValue = "https://api.preview.example";
            sjHost = null;
            statisticsHost = "https://api.preview.example";
        } else if (HostAddress == 3) {
            baseUrlValue = "http://203.0.113.10:20080";
            sjHost = null;
            statisticsHost = "http://203.0.113.10:20080";

        } else if (HostAddress == 4) {
            baseUrlValue = "https://api.prod.example";
            sjHost = null;
            statisticsHost = "https://stats.prod.example";
        } else {
            baseUrlValue = "https://api.staging.example";
            sjHost = "https://aux.staging.example";
            statisticsHost = "https://stats.staging.example";
        }

        // The shared config is updated before the base URL is applied; merchantId is cleared on
        // every call.
        AppBuildConfig.hostAddress = baseUrlValue;
        AppBuildConfig.sjHost = sjHost;
        AppBuildConfig.merchantId = null;
        AppBuildConfig.statisticsHost = statisticsHost;
        NetworkInitor.setBaseUrl(context, baseUrlValue);
    }
}
