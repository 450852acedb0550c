/*
 * Shows a small loading indicator in the app's common color that a touch outside cannot close. The
 * window is sized to its content, with no background and no visible dimming.
 */
package com.baidu.bcpoem.basic.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.load_gif_view)
    AVLoadingIndicatorView loadGifView;
    @Override
    public int getContentLayoutId() {
        return  R.layout.basic_dialog_loading;
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loadGifView.setIndicatorColor(getResources().getColor(R.color.base_app_common_color));
    }

    @Override
    public void initBefore() {
        // Stops a touch outside from closing the dialog; the null check skips this when no dialog
        // exists yet.
        if (getDialog()!=null){
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing happens in onStart, after super, once the dialog's window exists.
        Window window = getDialog().getWindow();
        if (window != null) {
            // A null background drawable removes the default dialog frame, so only the indicator
            // shows.
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置窗口外的遮罩透明度为完全透明
            params.dimAmount = 0.f;
            // With dimAmount set to 0 above, this flag keeps a dim layer that draws nothing,
            // leaving the screen behind unchanged.
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }
}
