/*
 * Shows a bottom-anchored confirmation dialog whose ok button can stay disabled for a countdown in
 * whole seconds. onActivityCreated reads the title, message, labels and count from the arguments.
 * If the count is above zero, it disables the button, shows the label with the remaining seconds,
 * and posts a delayed tick to mHandler. handleMessage decrements the count each second and reposts
 * until it reaches zero, then shows the timeout text and enables the button. Clicks, the shared
 * shown flag and saved state work as in CommonDialog, and onDestroyView also drops any pending
 * tick.
 */
package com.baidu.bcpoem.basic.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.packagesdk.R;

/**
 * Dialog_OK_Button  可以设置为倒计时按钮样式,在创建时 设置 ok_button_time( > 0 生效) 和 ok_timeOut_text
 */
public class CommonTimingDialog extends BaseDialog implements BaseOuterHandler.IMsgCallback {

    @BindView(R.id.title_content)
    TextView titleContent;//标题
    @BindView(R.id.msg_content)
    TextView msgContent;//content内容
    @BindView(R.id.cancel)
    TextView cancelView;//取消
    @BindView(R.id.ok)
    TextView okView;//确定

    public static final String TITLE_TAG = "title";
    public static final String CONTENT_TAG = "content";
    public static final String OK_BUTTON = "OK_BUTTON";//确定按钮定时前文本描述
    public static final String OK_BUTTON_TIME = "OK_BUTTON_TIME";// 确定按钮 按钮时间,-> OK_BUTTON_TIME > 0 为true    0为false
    public static final String OK_TIME_OUT_TEXT = "OK_TIME_OUT_TEXT";//定时后文本描述
    public static final String CANCEL_BUTTON = "CANCEL_BUTTON";

    /**
     * Shared across instances; set only through setDialogisShow and cleared by both dismiss() and
     * onDismiss.
     */
    public static boolean DialogisShow;


    public static boolean isDialogisShow() {
        return DialogisShow;
    }

    public static void setDialogisShow(boolean dialogisShow) {
        DialogisShow = dialogisShow;
    }

    @Override
    public void dismiss() {
        DialogisShow = false;
        super.dismiss();
    }

    private String mTitle;//标题
    private String mContent;//content内容
    /**
     * The shown code never changes this. It is carried through saved state and the arguments under
     * "isCancel", and defaults to true.
     */
    private boolean mCheckEnabled = true;
    private String mOkButtonText;
    private String mOkTimeOutText;
    private String mCancelButtonText;
    /**
     * Seconds left on the ok button, read from OK_BUTTON_TIME and reduced by one per tick. Zero or
     * a negative value means no countdown.
     */
    private long downTime = 0;

    // 私有文本显示是否占用整体居中
    private boolean isContentCenter = false;

    /**
     * The five-argument form stores the ok label under both OK_BUTTON and OK_TIME_OUT_TEXT. The
     * button therefore shows "label(n)" while counting and the same bare label afterwards.
     */
    public Bundle getArgumentsBundle(String title, String content, String okButtonText, String cancelButtonText, long okButtonTime) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putString(CONTENT_TAG, content);
        bundle.putString(OK_BUTTON, okButtonText);
        bundle.putString(OK_TIME_OUT_TEXT, okButtonText);
        bundle.putString(CANCEL_BUTTON, cancelButtonText);
        bundle.putLong(OK_BUTTON_TIME, okButtonTime);
        return bundle;
    }

    /**
     * The six-argument form takes a separate label for after the countdown. A null or empty
     * okTimeOutText makes onActivityCreated replace both ok labels with "确定", whatever
     * okButtonText was.
     */
    public Bundle getArgumentsBundle(String title, String content, String okButtonText, String okTimeOutText, String cancelButtonText, long okButtonTime) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putString(CONTENT_TAG, content);
        bundle.putString(OK_BUTTON, okButtonText);
        bundle.putString(OK_TIME_OUT_TEXT, okTimeOutText);
        bundle.putString(CANCEL_BUTTON, cancelButtonText);
        bundle.putLong(OK_BUTTON_TIME, okButtonTime);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_common_timing;
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void inflateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

    }

    /**
     * Drops the title bar and makes the window background fully transparent (ARGB 0).
     */
    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Anchors the window to the bottom edge at full width and content height, applies the
     * base_ui_style_anim_dialog_bottom window animations, and marks the dialog cancelable. The
     * early returns skip all of this when there is no dialog or window yet.
     */
    @Override
    public void setWindow() {
        if (getDialog() == null) return;
        if (getDialog().getWindow() == null) return;
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;//默认底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.base_ui_style_anim_dialog_bottom);
        setCancelable(true);// 默认通过外部可以取消
    }

    /**
     * Works before or after the views exist. The flag is stored and, if msgContent is already
     * bound, applied at once; otherwise onActivityCreated applies it. Passing false only stores
     * the flag and leaves the current gravity as it is.
     */
    public void isContentCenter(boolean isContentCenter) {
        this.isContentCenter = isContentCenter;
        if (isContentCenter && msgContent != null) {
            msgContent.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTitle = arguments.getString(TITLE_TAG);
            mContent = arguments.getString(CONTENT_TAG);
            mOkButtonText = arguments.getString(OK_BUTTON);
            mOkTimeOutText = arguments.getString(OK_TIME_OUT_TEXT);
            mCancelButtonText = arguments.getString(CANCEL_BUTTON);
            // getLong returns 0 when the key is absent, which leaves the countdown off.
            downTime = arguments.getLong(OK_BUTTON_TIME);
        }
        titleContent.setText(mTitle);
        msgContent.setText(mContent);

        // When the timeout text is empty, both labels take the default, so the countdown shows
        // "确定(n)" and ends on "确定".
        if (TextUtils.isEmpty(mOkTimeOutText)) {
            mOkButtonText = "确定";
            mOkTimeOutText = "确定";
            okView.setText("确定");
        } else {
            // The timeout text shows first; if a countdown starts below, the counting label
            // replaces it at once.
            okView.setText(mOkTimeOutText);
        }

        if (TextUtils.isEmpty(mCancelButtonText)) {
            cancelView.setText("取消");
        } else {
            cancelView.setText(mCancelButtonText);
        }

        if (isContentCenter) msgContent.setGravity(Gravity.CENTER);
        // Example with the default labels and downTime 3: the button shows "确定(3)" disabled. Ticks
        // after 1 s and 2 s show "确定(2)" and "确定(1)", and the tick after 3 s shows "确定" with the
        // button enabled.
        if (downTime > 0) {
            okView.setEnabled(false);
            okView.setText(mOkButtonText + "(" + downTime + ")");
            mHandler.sendEmptyMessageDelayed(MSG_OK_BUTTON_TIMING, 1000);
        }

    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Retaining the instance keeps the listeners and labels in the fields across configuration
        // changes. After a restore into a new instance, only title, message and isCancel come back
        // from savedInstanceState.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCheckEnabled = savedInstanceState.getBoolean("isCancel", true);
            mContent = savedInstanceState.getString(CONTENT_TAG);
            mTitle = savedInstanceState.getString(TITLE_TAG);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed here. When the view is recreated, onActivityCreated reads
        // OK_BUTTON_TIME from the arguments again, so the countdown restarts from its original
        // value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putBoolean("isCancel", mCheckEnabled);
            arguments.putString(TITLE_TAG, mTitle);
            arguments.putString(CONTENT_TAG, mContent);
        }
        // the countdown stops with the view: a tick after it would reach the unbound ok button
        mHandler.removeMessages(MSG_OK_BUTTON_TIMING);
        super.onDestroyView();
    }

    // 关闭按钮监听

    public void setonCancelClickedListener(onCancelClickedListener listener) {
        this.cancelClickedListener = listener;
    }

    public void setOkClickeListener(OkClickeListener listener) {
        this.listener = listener;
    }

    /**
     * Dismisses only while attached to an activity; otherwise nothing happens.
     */
    @Override
    public void requestComplete() {
        if (getActivity() != null) {
            dismiss();
        }
    }

    private OkClickeListener listener;

    public interface OkClickeListener {
        void onOkClicked();
    }

    private onCancelClickedListener cancelClickedListener;

    public interface onCancelClickedListener {
        void onCancelClicked();
    }

    /**
     * Empty hooks for subclasses, run after the dialog is dismissed and after the registered
     * listener.
     */
    public void onCancelClicked() {

    }

    public void onOkClicked() {

    }

    /**
     * Also covers the getDialog().dismiss() calls in onViewClicked, which bypass the overridden
     * dismiss(), so the shared flag is cleared here before the dismiss listener fires.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogisShow = false;
        if (dismisslistener != null) {
            dismisslistener.onDismiss();
        }
    }

    private onDismissListener dismisslistener;

    public void setonDismissListener(onDismissListener listener) {
        this.dismisslistener = listener;
    }

    public interface onDismissListener {
        void onDismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("isCancel", mCheckEnabled);
            outState.putString(TITLE_TAG, mTitle);
            outState.putString(CONTENT_TAG, mContent);
        }
    }

    /**
     * Fast double clicks reported by ClickUtil are dropped; otherwise the dialog closes, then the
     * listener and then the hook run. During a countdown the ok view is disabled, and a disabled
     * view does not deliver its click, so only cancel can arrive here.
     */
    @OnClick({R.id.cancel, R.id.ok})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.cancel) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }

            if (cancelClickedListener != null) {
                cancelClickedListener.onCancelClicked();
            }

            onCancelClicked();

        } else if (i == R.id.ok) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (listener != null) {
                listener.onOkClicked();
            }

            onOkClicked();
        }
    }

    /**
     * Message code for one countdown tick; onDestroyView removes pending messages by this code.
     */
    private static final int MSG_OK_BUTTON_TIMING = 10001;

    /**
     * Each tick subtracts one. At zero the method stops reposting, shows the timeout text and
     * enables the button. Otherwise it shows the new count and posts the next tick one second
     * later. Other message codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_OK_BUTTON_TIMING) {
            downTime -= 1;
            if (downTime == 0) {
                okView.setText(mOkTimeOutText);
                okView.setEnabled(true);
            } else {
                okView.setText(mOkButtonText + "(" + downTime + ")");
                mHandler.sendEmptyMessageDelayed(MSG_OK_BUTTON_TIMING, 1000);
            }
        }
    }

    /**
     * Created with this dialog as its IMsgCallback, whose handleMessage handles the ticks. Field
     * initializers run during construction, so the handler exists before any lifecycle method
     * posts to it.
     */
    private BaseOuterHandler<CommonTimingDialog> mHandler = new BaseOuterHandler<>(this);
}
