/*
 * Sends the "exit_control" statistics event and closes the play screen. exit reports a normal
 * leave for the fragment's current pad before finishing it.
 */
package com.baidu.bcpoem.core.device.biz.play;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.bean.VideoQualityLevel;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * Leaving the play screen, and the exit report sent with it.
 */
public class PlayNavigator {
    public static void exit(SwPlayFragment fragment, Context context) {
        // The report goes out before finish, with exit type "1" and an empty error code and
        // message.
        reportExit(fragment.getActivity(), fragment.dataHolder().mPadCode, "1", fragment.dataHolder().mPadGrade, "", "");
        fragment.finish();
    }

    public static void reportExit(Activity activity, String padCode, String exitType, String padGrade, String errorCode, String msg) {
        StatisticsHelper.statisticsStatInfo("exit_control", new JSONObject().fluentPut("padCode", padCode)
                .fluentPut("exitType", exitType).fluentPut("padGrade", padGrade).fluentPut("errorCode", errorCode).fluentPut("msg", msg));
    }

    public static boolean isHdLevel(int level) {
        // True only for the level of LEVEL_HD, which is 0.
        return level == VideoQualityLevel.LEVEL_HD.getLevel();
    }
}
