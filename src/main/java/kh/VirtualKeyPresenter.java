/*
 * Holds the on-screen key switch and rotation. Each change to either calls refresh, which shows or
 * hides the host's cursor layer.
 */
package kh;

import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * The on-screen cursor and keyboard keys, shown while switched on.
 */
public class VirtualKeyPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public boolean switchOn = true;
    /**
     * Stored only; refresh does not read them.
     */
    public int screenWidth, screenHeight, rotation;

    public void refresh() {
        // Calls made before the host or its cursor view exist change nothing. The next change
        // applies the flag.
        if (mHostFragment != null && mHostFragment.rlCursor != null) mHostFragment.rlCursor.setVisibility(switchOn ? View.VISIBLE : View.GONE);
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        refresh();
    }

    public void enable() {
        switchOn = true;
        refresh();
    }

    public void disable() {
        switchOn = false;
        refresh();
    }
}
