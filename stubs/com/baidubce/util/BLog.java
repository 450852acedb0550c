/*
 * Stand-in for BLog, the log switch of Baidu's BCE Android SDK, which the served bce-java-sdk lacks (that SDK logs
 * through slf4j): enableLog() turns the switch on.
 */
package com.baidubce.util;

public class BLog {
    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }
}
