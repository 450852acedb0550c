/*
 * Plain FrameLayout subclass that serves only as a type marker: SwipeMenuLayout finds it among its
 * children by its class, requires it, and lays it out over its own full measured size.
 */
package com.baidu.bcpoem.base.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class SwipeContentView extends FrameLayout {
    public SwipeContentView(@NotNull Context context) {
        super(context);
    }

    public SwipeContentView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeContentView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
