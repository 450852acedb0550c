/*
 * Shows a small confirmation dialog with a title, a message and OK, cancel and close controls, and
 * reports the choice to a DepthRestartListener. A caller builds the arguments with
 * getArgumentsBundle, attaches them, and registers the listener with setOnDepthRestartListener.
 * initBefore sets up the window, and onActivityCreated copies the arguments into fields and fills
 * the views that DepthRestartDevDialog_ViewBinding bound. title, content and isCancel are written
 * to outState and back into the arguments when the view is destroyed, so a recreated view shows
 * the same text. Clicking OK or cancel dismisses the dialog and then calls the matching listener
 * method, while close only dismisses.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

/**
 * 深度重启
 */

public class DepthRestartDevDialog extends BaseDialog {
    /**
     * These four views are filled by DepthRestartDevDialog_ViewBinding; cancelView and okView also
     * receive clicks.
     */
    @BindView(4349)
    public TextView titleContent;
    @BindView(3967)
    public TextView msgContent;
    @BindView(3261)
    public TextView cancelView;
    @BindView(4018)
    public TextView okView;

    /**
     * Display values come from the arguments, or from saved state for title and content, and are
     * read in onActivityCreated.
     */
    public String title;
    public String content;
    public String okText;
    public String cancelText;

    public static final String TITLE_TAG = "title";
    public static final String CONTENT_TAG = "content";
    public static final String OK_BUTTON = "OK_BUTTON";
    public static final String CANCEL_BUTTON = "CANCEL_BUTTON";

    /**
     * Defaults to true and is carried through saved state and the arguments under the key
     * "isCancel".
     */
    public boolean isCancel = true;

    public DepthRestartListener listener;

    /**
     * The keys must match those read in onActivityCreated. A null or empty okText or cancelText
     * later falls back to the default button labels.
     */
    public Bundle getArgumentsBundle(String title, String content, String okText, String cancelText) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putString(CONTENT_TAG, content);
        bundle.putString(OK_BUTTON, okText);
        bundle.putString(CANCEL_BUTTON, cancelText);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.device_dialog_dev_depth_restart;
    }

    @Override
    public void initBefore() {
        // Drops the dialog's title bar, so only the layout's own title view shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own shape be the visible dialog
            // edge.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            // The width wraps the content instead of using the window's default width.
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(attributes);
        }
        // Back press and outside touches no longer close the dialog, so only the three controls
        // dismiss it.
        setCancelable(false);
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When arguments exist they override whatever onCreate restored. onDestroyView keeps title
        // and content in the arguments so both paths agree.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(TITLE_TAG);
            content = bundle.getString(CONTENT_TAG);
            okText = bundle.getString(OK_BUTTON);
            cancelText = bundle.getString(CANCEL_BUTTON);
        }
        titleContent.setText(title);
        msgContent.setText(content);
        // For example, getArgumentsBundle("t", "c", null, "") shows 确定 on OK and 取消 on cancel,
        // because TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(okText)) {
            okView.setText("确定");
        } else {
            okView.setText(okText);
        }

        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setText("取消");
        } else {
            cancelView.setText(cancelText);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The retained instance keeps these fields across configuration changes. The call comes
        // before super.onCreate so it is in effect from creation.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only isCancel, content and title are restored here; okText and cancelText come
            // solely from the arguments.
            isCancel = savedInstanceState.getBoolean("isCancel", true);
            content = savedInstanceState.getString(CONTENT_TAG);
            title = savedInstanceState.getString(TITLE_TAG);
        }
    }

    @Override
    public void onDestroyView() {
        // Copying the current values into the arguments lets the next onActivityCreated, after the
        // view is rebuilt, read the same text back.
        Bundle myArguments = getArguments();
        if (myArguments != null) {
            myArguments.putBoolean("isCancel", isCancel);
            myArguments.putString(TITLE_TAG, title);
            myArguments.putString(CONTENT_TAG, content);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("isCancel", isCancel);
            outState.putString(TITLE_TAG, title);
            outState.putString(CONTENT_TAG, content);
        }
    }

    @OnClick({3261, 4018, 3569})
    public void onViewClicked(View view) {

        // Each branch first drops fast double clicks through ClickUtil, so one tap cannot dismiss
        // twice or notify the listener twice.
        int id = view.getId();
        if (id == R.id.cancel) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (listener != null) {
                // The listener is called after dismissal; with no listener set the click only
                // closes the dialog.
                listener.onCancel();
            }
        } else if (id == R.id.ok) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.iv_clone) {//关闭窗口
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }

    }

    @Override
    public void requestComplete() {
        // Dismisses only while attached to an activity, since dismiss needs a fragment manager.
        if (getActivity() != null) {
            dismiss();
        }
    }

    public void setOnDepthRestartListener(DepthRestartListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the result: onCancel for the cancel button and onConfirm for the OK button.
     */
    public interface DepthRestartListener {

        void onCancel();

        void onConfirm();
    }

}
