package com.baidu.bcpoem.core;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;

import java.lang.reflect.Field;

/**
 * The screens' double-tap guard keeps its last tap time in a static field, which outlives a test
 * while Robolectric's clock starts anew with the next one; a test that taps clears it first.
 */
public final class TapGuard {

    public static void reset() throws Exception {
        Field lastClickTime = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0L);
    }
}
