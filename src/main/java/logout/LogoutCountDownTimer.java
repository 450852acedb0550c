/*
 * Runs a one-minute countdown that ticks once a second. Each tick writes the seconds left into the
 * fragment's countdown label. At the end it clears the fragment's timer field and shows the resend
 * text.
 */
package logout;

import android.os.CountDownTimer;

import com.baidu.bcpoem.core.user.view.impl.RequestLogoutFragment;

/**
 * Counts 60 seconds on the resend label after a code was sent, then offers to resend.
 */
public class LogoutCountDownTimer extends CountDownTimer {
    public final RequestLogoutFragment fragment;

    public LogoutCountDownTimer(RequestLogoutFragment fragment) {
        super(60 * 1000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.tvCountDown != null) {
            // Integer division drops the fraction, so 59,400 ms left shows 59; the label is
            // skipped while it is null.
            fragment.tvCountDown.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    @Override
    public void onFinish() {
        fragment.countDownTimer = null;
        if (fragment.tvCountDown != null) {
            fragment.tvCountDown.setText("重新获取");
        }
    }
}
