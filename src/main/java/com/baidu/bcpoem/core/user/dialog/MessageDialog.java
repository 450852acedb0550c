/*
 * A popup that shows one message's title and scrollable content with an OK button and a close
 * button. The message and the isLast flag come from the fragment arguments, and updateView shows
 * them, labelling OK "我知道了" for the last message and "下一条" otherwise. If the OK listener is a
 * BatchReadNextListener, OK takes the head of that listener's queue, reports it as read and shows
 * the next message in the listener's dialog. The dialog closes only when isLast is set. A static
 * dialogShow flag is cleared on every dismiss, and the current message is written back to the
 * arguments in onDestroyView, so a recreated view can restore it.
 */
package com.baidu.bcpoem.core.user.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import message.MessageBean;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.core.home.biz.main.BatchReadNextListener;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import java.util.List;

public class MessageDialog extends BaseDialog {
    /**
     * Argument and saved-state keys, shared by getArgumentsBundle, onActivityCreated,
     * onSaveInstanceState and onDestroyView.
     */
    public static final String MESSAGE_BEAN = "messageBean";
    public static final String IS_LAST = "isLast";

    @BindView(4349)
    public TextView mTitleContent;
    @BindView(3967)
    public TextView mMsgContent;
    @BindView(R.id.ok)
    public Button mOkView;
    @BindView(R.id.close)
    public ImageView mCloseView;

    /**
     * The message on screen and whether it is the last one; updateView replaces both.
     */
    public MessageBean messageBean;
    public boolean isLast;

    /**
     * 弹框是否在显示
     */
    public static boolean dialogShow = false;

    public static boolean isDialogShow() {
        return dialogShow;
    }

    public static void setDialogShow(boolean dialogShow) {
        MessageDialog.dialogShow = dialogShow;
    }

    public MessageOkListener okClickListener;
    public MessageCancelListener cancelListener;
    public MessageDismissListener dismissListener;

    /**
     * 回调方法
     */
    public interface MessageOkListener { // 用户自定义的回调接口

    }

    public interface MessageCancelListener { // 用户自定义的回调接口
        void onCancelClicked();

    }

    public interface MessageDismissListener {
        void onDismiss();
    }

    public void setOkClickListener(MessageOkListener listener) {
        this.okClickListener = listener;
    }

    public void setCancelClickedListener(MessageCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setDismissListener(MessageDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_message;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
        // WRAP_CONTENT width lets the window size itself to the layout instead of filling the
        // screen.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the message stays null, and updateView then returns without filling
        // the views.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isLast = arguments.getBoolean(IS_LAST);
            messageBean = (MessageBean) arguments.getSerializable(MESSAGE_BEAN);
        }

        // Lets long content scroll inside the text view.
        mMsgContent.setMovementMethod(new ScrollingMovementMethod());
        updateView(messageBean, isLast);
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
    }

    @OnClick({R.id.close, R.id.ok})
    public void onViewClicked(View view) {
        //防止多次点击
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            if (getDialog() != null) {
                // Close always dismisses and then notifies the cancel listener.
                dismiss();
            }
            if (cancelListener != null) {
                cancelListener.onCancelClicked();
            }
        } else if (id == R.id.ok) {
            if (getDialog() != null) {
                // When this is not the last message, the dialog stays open so the next one can be
                // shown in it.
                if (isLast) {
                    dismiss();
                }
            }
            if (okClickListener instanceof BatchReadNextListener) {
                // 标记当前消息已读，并显示下一条
                BatchReadNextListener nextListener = (BatchReadNextListener) okClickListener;
                // Index 0 is the message on screen. Example with a queue of [A, B, C]: OK removes
                // A, reports it as read and shows B with isLast = (2 <= 1) = false. The next OK
                // shows C with isLast true, and the OK after that dismisses and removes C, leaving
                // nothing to show.
                List messages = nextListener.messages;
                if (messages != null && messages.size() > 0) {
                    MessageBean readBean = (MessageBean) nextListener.messages.remove(0);
                    nextListener.presenter.batchMsgRedSuccess(readBean);
                    if (nextListener.messages.size() > 0) {
                        // The next message goes to the listener's dialog reference, which need not
                        // be this instance.
                        nextListener.dialog.updateView((MessageBean) nextListener.messages.get(0),
                                nextListener.messages.size() <= 1);
                    }
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception thrown when dismissing after the state has
        // been saved; any other exception is only printed.
        dialogShow = false;
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also clears the flag when the dialog closes by back key or a touch outside, which bypass
        // dismiss().
        dialogShow = false;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean isAddContainer() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saves the current message so that it survives process recreation.
            outState.putBoolean(IS_LAST, isLast);
            outState.putSerializable(MESSAGE_BEAN, messageBean);
        }
    }

    @Override
    public void onDestroyView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Writing the current message into the arguments means that onActivityCreated, which
            // reads only the arguments, shows the latest message and not the first one after the
            // view is rebuilt.
            arguments.putBoolean(IS_LAST, isLast);
            arguments.putSerializable(MESSAGE_BEAN, messageBean);
        }
        super.onDestroyView();
    }

    public Bundle getArgumentsBundle(MessageBean messageBean, boolean isLast) {
        // Builds the arguments under the same keys that onActivityCreated reads; it does not touch
        // this instance's state.
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_LAST, isLast);
        bundle.putSerializable(MESSAGE_BEAN, messageBean);
        return bundle;
    }

    public void updateView(MessageBean messageBean, boolean isLast) {
        // A null message is ignored, so the previous content and state stay on screen.
        if (messageBean == null){
            return;
        }
        this.messageBean = messageBean;
        this.isLast = isLast;
        mTitleContent.setText(messageBean.getTitle());
        mMsgContent.setText(messageBean.getContent());
        // Resets the scroll so that a new message starts at its top and not at the previous one's
        // scroll offset.
        mMsgContent.scrollTo(0,0);
        if (isLast) {
            mOkView.setText("我知道了");
        } else {
            mOkView.setText("下一条");
        }
    }
}
