/*
 * Shows a bottom-anchored, non-cancelable dialog during an app version download, with a
 * network-type tip, a close area and a continue button. The listener fields are typed as empty
 * interfaces, but the code casts them to VersionDialogActionHandler and VersionDialogLifeCycle, so
 * callers must pass those classes or the casts throw. Closing dismisses the dialog, reports the
 * download as ended by manual cancel, notifies the cancel listener, stops the FileDownloader and
 * hands level-1 updates back to the controller. Continuing stops the network countdown, then
 * either asks about mobile data or hides the button and resumes. inflateView starts the lifecycle
 * callback and onDestroyView stops it.
 */
package com.baidu.bcpoem.core.version.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.utils.NetworkUtil;
import com.baidu.bcpoem.basic.helper.FileDownloader;
import com.baidu.bcpoem.core.version.VersionDialogActionHandler;
import com.baidu.bcpoem.core.version.VersionDialogLifeCycle;
import com.baidu.bcpoem.core.version.VersionDownloadController;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class VersionDownloadDialog extends BaseDialog {

    public static final String NET_TIP = "NET_TIP";
    public static final String APK_SIZE_TIP = "API_SIZE_TIP";
    public static final String CANCELABLE = "CANCELABLE";

    /**
     * Network label for tv_tip_1. Null hides the tip, and "4G" is swapped for the mobile-data
     * wording before it is shown.
     */
    public String netTip;
    /**
     * Only controls whether the close icon and frame are visible; it does not change
     * setCancelable, which initBefore sets to false.
     */
    public boolean cancelable = true;


    @BindView(com.baidu.packagesdk.R.id.progress)
    public ProgressBar mProgressBar;

    @BindView(com.baidu.packagesdk.R.id.iv_close)
    public ImageView mIvClose;
    @BindView(com.baidu.packagesdk.R.id.fl_close)
    public FrameLayout mFlClose;
    @BindView(com.baidu.packagesdk.R.id.tv_tip_1)
    public TextView mTvTip1;

    @BindView(com.baidu.packagesdk.R.id.btn_continue)
    public Button btnContinue;

    /**
     * A marker type: onViewClicked casts any listener to VersionDialogActionHandler, so any other
     * implementation throws ClassCastException on click.
     */
    public interface ActionClickListener {
    }

    /**
     * A marker type: inflateView and onDestroyView cast any listener to VersionDialogLifeCycle.
     */
    public interface DialogLifeCycleListener {
    }

    public ActionClickListener actionClickListener;
    public DialogLifeCycleListener lifeCycleListener;

    /**
     * Packs the tip, the size text and the cancelable flag under the keys initOrRestoreState
     * reads. It does not attach them to the dialog. This class never displays the size text.
     */
    public Bundle getArgumentsBundle(String netTip, String apiSize, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(NET_TIP, netTip);
        bundle.putString(APK_SIZE_TIP, apiSize);
        bundle.putBoolean(CANCELABLE, cancelable);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return com.baidu.packagesdk.R.layout.dialog_ver_downloading;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Example: netTip "4G" is shown as "您现在处于流量网络模式下", while "Wi-Fi" is inserted unchanged.
        if (netTip != null) {
            if ("4G".equals(netTip)) {
                netTip = "流量";
            }
            mTvTip1.setText(String.format("您现在处于%s网络模式下", netTip));
            mTvTip1.setVisibility(View.VISIBLE);
        } else {
            mTvTip1.setVisibility(View.GONE);
        }
        // Only mIvClose is null-checked. mFlClose is bound in the same pass, so both are set or
        // neither is.
        if (mIvClose != null) {
            mIvClose.setVisibility(cancelable ? View.VISIBLE : View.GONE);
            mFlClose.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        }
        // The callback starts only when the controller still has an activity, but onDestroyView
        // calls onStop either way.
        if (lifeCycleListener != null) {
            VersionDialogLifeCycle lifeCycle = (VersionDialogLifeCycle) lifeCycleListener;
            FragmentActivity activity = lifeCycle.controller.getActivity();
            if (activity != null) {
                lifeCycle.lifeCycleCallback.onStart(activity);
            }
        }
    }

    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Pins the dialog to the bottom edge with wrap-content width and the bottom slide
            // animation style.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.basic_version_style_anim_dialog_bottom);
            // Runs only when a window exists; with no window the dialog keeps its default
            // cancelable behaviour.
            setCancelable(false);
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
        // Reads only savedInstanceState, not getArguments(). With no saved state, netTip stays as
        // set through setNetTip or the field, and cancelable stays true.
        if (savedInstanceState != null) {
            netTip = savedInstanceState.getString(NET_TIP);
            savedInstanceState.getString(APK_SIZE_TIP);
            cancelable = savedInstanceState.getBoolean(CANCELABLE, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Runs after the base teardown. Unlike onStart, it does not check for an activity.
        super.onDestroyView();
        if (lifeCycleListener != null) {
            VersionDialogLifeCycle lifeCycle = (VersionDialogLifeCycle) lifeCycleListener;
            lifeCycle.lifeCycleCallback.onStop();
        }
    }


    @OnClick({com.baidu.packagesdk.R.id.fl_close, com.baidu.packagesdk.R.id.btn_continue})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The id is read first, but a repeat tap flagged by ClickUtil returns before either branch
        // runs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (viewId == R.id.fl_close) {
            // The dismiss happens even when no action handler is set.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (actionClickListener != null) {
                VersionDialogActionHandler handler = (VersionDialogActionHandler) actionClickListener;
                // The end report spans the controller's downloadStartTime to now and uses the
                // first downloadedSize entry as the amount done. It is flagged unsuccessful with a
                // manual-cancel reason.
                long currentTimeMillis = System.currentTimeMillis();
                VersionDownloadController controller = handler.controller;
                VersionDownloadController.DownloadReportListener reportListener = controller.downloadReportListener;
                if (reportListener != null) {
                    reportListener.onDownloadEnd(controller.downloadStartTime, currentTimeMillis,
                            controller.downloadedSize[0], false, "手动取消");
                }
                VersionDownloadController.DownloadCancelListener cancelListener = handler.controller.downloadCancelListener;
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                FragmentActivity activity = handler.controller.getActivity();
                if (activity != null) {
                    SPUtils.put(activity, "Crash", " ");
                }
                // Both the report listener and the cancel listener are notified before the
                // download is cancelled.
                FileDownloader fileDownloader = handler.controller.fileDownloader;
                if (fileDownloader != null) {
                    fileDownloader.cancelDownload();
                }
                // Update level 1 needs extra handling once the download is cancelled
                if (handler.versionInfo.getUpdateLevel() == 1) {
                    handler.controller.handleForceUpdateCancel();
                }
            }
        } else if (viewId == R.id.btn_continue) {
            if (actionClickListener != null) {
                VersionDialogActionHandler handler = (VersionDialogActionHandler) actionClickListener;
                // Stops the pending network-check countdown before deciding whether to resume.
                handler.networkHelper.cancelNetCheckCountDownTime();
                Context context = handler.controller.getActivity();
                // With no FileDownloader or no activity, the click does nothing, not even a toast.
                if (handler.controller.fileDownloader != null && context != null) {
                    if (NetworkUtil.isNetworkAvailable(context.getApplicationContext())) {
                        String currentNetworkType = AbstractNetworkHelper.getCurrentNetworkType(context.getApplicationContext());
                        // Logs the network type recorded by the helper, which the check below
                        // compares with the current type.
                        Rlog.d("VerNetworkHelper", "上一次连接的网络类型为" + handler.networkHelper.getNetworkType());
                        // Switching from Wi-Fi to another network asks the user about mobile data first
                        if (handler.networkHelper.getNetworkType() != null && "Wi-Fi".equals(handler.networkHelper.getNetworkType())
                                && !"Wi-Fi".equals(currentNetworkType)) {
                            // Example: a previous type of "Wi-Fi" and a current type of "4G" shows
                            // the flow tip. A null or non-Wi-Fi previous type, or staying on
                            // Wi-Fi, resumes directly.
                            handler.networkHelper.showFlowTipDialog(currentNetworkType);
                        } else {
                            // Hides the continue button through the handler's dialog reference
                            // before the download resumes.
                            handler.downloadDialog.setBtnContinueVisible(false);
                            handler.networkHelper.handleNetWorkAvailable();
                        }
                    } else {
                        // With no network, the button stays visible so the user can tap it again.
                        ToastHelper.show("网络异常，请您检查网络后再重试。");
                    }
                }
            }
        }

    }


    /**
     * The listener must be a VersionDialogActionHandler, because onViewClicked casts it.
     */
    public void setActionClickListener(ActionClickListener listener) {
        this.actionClickListener = listener;
    }

    /**
     * The listener must be a VersionDialogLifeCycle, because inflateView and onDestroyView cast
     * it.
     */
    public void setDialogLifeCycleListener(DialogLifeCycleListener listener) {
        this.lifeCycleListener = listener;
    }

    /**
     * 设置是否显示btn_continue按钮
     *
     * @param visible true：显示按钮，false:不显示按钮
     */
    public void setBtnContinueVisible(boolean visible) {
        // btnContinue is null before binding and after unbind, so this call does nothing then.
        if (btnContinue != null) {
            btnContinue.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 判断btn_continue是否显示
     *
     * @return true:显示按钮，false:不显示按钮
     */
    public boolean btnContinueVisible() {
        // Before binding or after unbind, this reports the button as hidden.
        if (btnContinue != null) {
            return btnContinue.getVisibility() == View.VISIBLE;
        } else {
            return false;
        }
    }

    /**
     * Updates the label at once when views are bound. Before binding it only stores the raw value,
     * which inflateView formats later, including the "4G" swap.
     */
    public void setNetTip(String netTip) {
        this.netTip = netTip;
        if (mTvTip1 != null) {
            if (netTip != null) {
                if ("4G".equals(netTip)) {
                    this.netTip = "流量";
                }
                mTvTip1.setText(String.format("您现在处于%s网络模式下", this.netTip));
                mTvTip1.setVisibility(View.VISIBLE);
            } else {
                mTvTip1.setVisibility(View.GONE);
            }
        }

    }

}
