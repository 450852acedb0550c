package zk;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * Averages the network delay over five samples; a high average shows the switch-line tip.
 */
public class DelayMonitor {
    public Fragment hostFragment;
    public boolean enabled = true;
    public View switchTip;
    public int sampleCount, delaySum;
    public String logFilePath;

    public void showSwitchTip(int controlError) {
        if (!(hostFragment instanceof SwPlayFragment)) return;
        switchTip = ((SwPlayFragment) hostFragment).rlNetSwitchTip;
        if (switchTip != null) switchTip.setVisibility(View.VISIBLE);
    }
}
