/*
 * Wraps a single TextView in a popup sized to its content. Taps on that label go to the listener
 * passed to setOnClikcListener.
 */
package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.packagesdk.R;

/**
 * The "粘贴" (paste) bubble over a clipboard row being edited.
 */
public class ClipPopupWindow extends PopupWindow {
    private final TextView pasteView;

    public ClipPopupWindow(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pasteView = new TextView(context);
        pasteView.setText(R.string.device_clip_paste);
        setContentView(pasteView);
        // Touches outside the bubble are delivered to the popup window.
        setOutsideTouchable(true);
    }

    public void setOnClikcListener(View.OnClickListener listener) {
        pasteView.setOnClickListener(listener);
    }
}
