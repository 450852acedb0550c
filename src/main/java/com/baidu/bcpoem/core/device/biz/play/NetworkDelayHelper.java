package com.baidu.bcpoem.core.device.biz.play;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.packagesdk.R;

/**
 * Shows the network delay on the play screen: at most 500 ms, coloured smooth (≤60), slow (≤130) or blocked.
 */
public class NetworkDelayHelper {
    public void update(SwPlayFragment fragment, int delay, TextView tvDelay, View background, String lineName) {
        if (tvDelay == null || fragment.getContext() == null) return;
        tvDelay.setText(Math.min(delay, 500) + "ms");
        int color = delay <= 60 ? R.color.basic_delay_color_l : delay <= 130 ? R.color.basic_delay_color_m : R.color.device_delay_color;
        tvDelay.setTextColor(ContextCompat.getColor(fragment.getContext(), color));
    }
}
