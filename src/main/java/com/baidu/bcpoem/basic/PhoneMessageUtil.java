/*
 * Static lookups of device facts read from Build, Settings, the telephony, connectivity and
 * activity managers and the network interfaces; most check for null or catch failures and fall
 * back to an empty string. getMemoryInfo reads through the application held in SingletonHolder
 * rather than a passed context.
 */
package com.baidu.bcpoem.basic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 手机信息: the device facts sent with requests and statistics. A value the system withholds (no
 * permission, no network, no SIM) is "".
 */
public class PhoneMessageUtil {

    public static String getPhoneImei(Context context) {
        try {
            // Without READ_PHONE_STATE the id is never asked for; getDeviceId can still throw a
            // SecurityException on newer systems, which the catch turns into "".
            if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm.getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getPhoneMobileMAC(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 that has a hardware address is used, and the
                // first one found returns.
                if (!"wlan0".equals(ni.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte prints as two upper-case hex digits and a colon, so bytes 0x0A, 0xFF
                // give "0A:FF:", and the substring drops the trailing colon.
                for (byte b : mac) sb.append(String.format("%02X:", b));
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * 设备唯一标识: the system's id for this app on this device.
     */
    public static String getUniqueCUID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Returns the first non-loopback address that is 4 bytes long, which is IPv4;
                    // IPv6 addresses are skipped and interface order decides ties.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 总内存 in MB.
     */
    public static String getMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) SingletonHolder.application.getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(info);
        // totalMem is in bytes; dividing by 1024*1024 gives whole MB, so 3221225472 gives "3072".
        return String.valueOf(info.totalMem / (1024 * 1024));
    }

    public static String getCurrentNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "";
        // Wi-Fi reports "WIFI"; any other connected type reports its subtype name, such as "LTE"
        // on a mobile link.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getSubtypeName();
    }

    public static String getPhoneSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing manager and a null operator name both give "".
        return tm == null || tm.getSimOperatorName() == null ? "" : tm.getSimOperatorName();
    }

    /**
     * 屏幕分辨率 as "width*height".
     */
    public static String getMetrics(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A 1080 by 2340 display gives "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
