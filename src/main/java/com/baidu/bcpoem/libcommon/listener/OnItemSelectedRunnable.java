/*
 * Runnable that reports the wheel's current item to its onItemSelectedListener when run, so the
 * report can be posted and delivered later.
 */
package com.baidu.bcpoem.libcommon.listener;

import com.baidu.bcpoem.libcommon.uiutil.widget.WheelView;

/**
 * 这个类是每一个滚动选项的事件处理
 */
public final class OnItemSelectedRunnable implements Runnable {


    final WheelView loopView;

    public OnItemSelectedRunnable(WheelView loopview) {
        loopView = loopview;
    }

    @Override
    public final void run() {
        loopView.onItemSelectedListener.onItemSelected(loopView.getCurrentItem());
    }
}
