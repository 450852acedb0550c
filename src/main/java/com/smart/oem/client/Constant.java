package com.smart.oem.client;

/** The signed-in user's number, the network state and the client's switches. */
public class Constant {
    public static String userNo = "";
    /** Above 0 while a network is up. */
    public static int NetWorkState = 1;
    /** How often the device list redraws its screenshots (ms). */
    public static int SHOOT_TIME_INTERVAL = 2000;
    public static boolean openMagic = false;
    public static boolean switchAccount = false;
    private static String accessKey = "";
    private static String accessSecretKey = "";

    public static String getAccessKey() {
        return accessKey;
    }

    public static String getAAccessSecretKey() {
        return accessSecretKey;
    }
}
