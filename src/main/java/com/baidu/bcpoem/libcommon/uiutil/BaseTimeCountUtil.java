/*
 * Countdown for a verification-code button. While it ticks, it hides the button and shows the
 * remaining time plus a suffix in a second TextView. When it finishes, it restores the button with
 * the text given to setText and calls afFinish. Either view may be null.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;

public abstract class BaseTimeCountUtil extends CountDownTimer {
    public Boolean isFinish;// 是否完成计时
    private TextView sendSmsButton;// 获取验证码按钮
    private TextView smsTime;// 验证码剩余时间
    private String type;// 时间的类型
    public static String SECOND = "second";// 以秒为单位
    public static String PROBABLY = "probably";// 大约时间
    private String textcontent;// 获取验证码
    private String tiemName;

    public BaseTimeCountUtil(String type, String tiemName, TextView sendSmsButton, TextView smsTime, long millisInFuture,
                             long countDownInterval) {
        super(millisInFuture, countDownInterval);
        isFinish = false;
        this.sendSmsButton = sendSmsButton;
        this.smsTime = smsTime;
        this.type = type;
        this.tiemName = tiemName;
    }

    @Override
    public void onFinish() {
        // The text shown is whatever setText last stored, or null if setText was never called.
        isFinish = true;
        if (smsTime != null) {
            smsTime.setVisibility(View.GONE);
        }
        if (sendSmsButton != null) {
            sendSmsButton.setVisibility(View.VISIBLE);
            sendSmsButton.setText(textcontent);
            sendSmsButton.setClickable(true);
        } else if (smsTime != null) {
            smsTime.setText(textcontent);
        }
        afFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String durationString;
        if (sendSmsButton != null) {
            sendSmsButton.setClickable(false);
            sendSmsButton.setVisibility(View.GONE);
        }
        if (smsTime != null) {
            smsTime.setVisibility(View.VISIBLE);
        }

        // type must not be null. Any value other than PROBABLY, including SECOND, shows whole
        // seconds.
        if (type.equals(PROBABLY)) {
            durationString = TimeUtil.getProbablyDate(millisUntilFinished / 1000);
        } else {
            // Integer division truncates, so 59,500 ms left shows "59" followed by tiemName.
            durationString = millisUntilFinished / 1000 + "";
        }
        if (smsTime != null) {
            smsTime.setText(durationString + tiemName);
        }
    }

    public abstract void afFinish();

    public void setText(String textcontent) {
        this.textcontent = textcontent;
    }


}
