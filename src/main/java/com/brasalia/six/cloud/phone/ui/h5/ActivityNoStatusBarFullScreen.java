package com.brasalia.six.cloud.phone.ui.h5;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.brasalia.six.cloud.phone.R;

public class ActivityNoStatusBarFullScreen extends ActivityH5FullScreen {

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();

        if (window != null) {
            // Set before super.onCreate and setContentView so the translucent status bar applies
            // before content is laid out.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Clears all system UI visibility flags.
        getWindow().getDecorView().setSystemUiVisibility(0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_full_screen);
        initView();
    }


}
