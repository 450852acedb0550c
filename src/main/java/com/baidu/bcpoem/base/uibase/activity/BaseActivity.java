/*
 * Base activity that prepares each screen in onCreate: it discards saved fragment state,
 * initializes the SDK if needed, makes the status bar transparent and, when the subclass supplies
 * a layout id, sets the content view, lets addMainView extend it, binds ButterKnife and registers
 * the activity with ActivityStackMgr, which onDestroy unregisters. Back presses first close the
 * soft keyboard, and openDialog shows dialogs only while the activity is alive.
 */
package com.baidu.bcpoem.base.uibase.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.baidu.bcpoem.base.utils.BaseActivityReflectUtil;
import com.baidu.bcpoem.base.widget.UIUtils;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import sdk.SdkInitializer;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Key under which the support FragmentManager stores its fragments inside the activity state
     * bundle.
     */
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    protected Context mContext;

    /**
     * 设置透明状态栏
     */
    private void setupStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Fullscreen layout with stable insets lets content draw under the status bar; the
        // background flag is needed for setStatusBarColor to apply.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = getResources().getColor(R.color.base_play_mask);
        // The transparent color set next replaces this one, and the final visibility call adds the
        // light-status-bar flag for dark status icons.
        window.setStatusBarColor(color);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void addMainView() {
    }

    public abstract int getContentLayoutId();

    public void launchActivity(Intent intent) {
        ContextCompat.startActivity(this, intent, null);
    }

    public void launchActivityForResult(Intent intent, int REQUEST_CODE) {
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE, null);
    }

    @Override
    public void onBackPressed() {
        // With the keyboard open, back only hides it; otherwise the activity finishes directly
        // without calling super.
        if (UIUtils.isSoftShowing(this)) {
            UIUtils.hideActivitySoftInput(this);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removing the saved fragments before super.onCreate keeps the FragmentManager from
            // restoring the previous instance's fragments.
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
        if (!SdkInitializer.isInitialized()) {
            SdkInitializer.init(getApplicationContext());
        }
        mContext = this;
        int layoutId = getContentLayoutId();
        setupStatusBar();
        // A zero layout id skips the content view, addMainView, view binding and stack
        // registration.
        if (layoutId != 0) {
            this.setContentView(layoutId);
            this.addMainView();
            ButterKnife.bind(this);
            ActivityStackMgr.getInstance().addActivity(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackMgr.getInstance().removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isDestroyed()) {
            return;
        }
        BaseActivityReflectUtil.reflectBuried(this);
    }

    public void openDialog(BaseDialog baseDialog, Bundle bundle) {
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (bundle != null) {
            baseDialog.setArguments(bundle);
        }
        // The tag is the dialog's simple class name, so dialogs of the same class share one tag.
        baseDialog.show(getSupportFragmentManager(), baseDialog.getClass().getSimpleName());
    }
}
