/*
 * Both public methods pass an index to getIMSI, which takes that entry of the active
 * subscriptions, asks a subscription-bound TelephonyManager for its subscriber id, and turns a
 * missing value or any exception into an empty string.
 */
package com.baidu.bcpoem.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * The SIM cards' subscriber ids; empty where the system does not give them.
 */
public class PhoneUtils {

    public static String getIMSI1(Context context) {
        return getIMSI(context, 0);
    }

    public static String getIMSI2(Context context) {
        return getIMSI(context, 1);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getIMSI(Context context, int slot) {
        try {
            SubscriptionManager subscriptions = context.getSystemService(SubscriptionManager.class);
            List<SubscriptionInfo> infos = subscriptions.getActiveSubscriptionInfoList();
            // Index 1 with only one active SIM returns "" here instead of throwing; the position
            // in the active list, not a slot number, decides which card is used.
            if (infos == null || infos.size() <= slot) {
                return "";
            }
            TelephonyManager telephony = context.getSystemService(TelephonyManager.class)
                    .createForSubscriptionId(infos.get(slot).getSubscriptionId());
            String imsi = telephony.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }
}
