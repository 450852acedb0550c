/*
 * Sends console-style messages to Rlog at debug level, tag SystemPrint.
 */
package com.baidu.bcpoem.libcommon.sys;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

public class SystemPrintUtil {

    public static void out(String msg) {
        Rlog.d("SystemPrint", msg);
    }
}
