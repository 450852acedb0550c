/*
 * A full-screen page activity that reports itself as full screen. Before the parent's onCreate
 * runs, it makes the status bar translucent and resets the system UI flags.
 */
package com.brasalia.six.cloud.phone.ui.h5;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

public class ActivityNoStatusBarFullScreen extends ActivityH5FullScreen {

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();

        if (window != null) {
            // Mask and value are the same flag, so only translucent status is switched on.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Zero clears any system UI visibility flags set earlier, before the parent adds content.
        getWindow().getDecorView().setSystemUiVisibility(0);

        // The parent sets the content and loads the page.
        super.onCreate(savedInstanceState);
    }


}
