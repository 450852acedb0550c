/*
 * Shows a two-button dialog with an optional title, an optional shortfall message, a picture
 * loaded from a URL and button labels supplied by the caller. Values come in through the arguments
 * Bundle from getArgumentsBundle and are read in onActivityCreated. onCreate, onSaveInstanceState
 * and onDestroyView carry the text fields across re-creation. Both buttons close the dialog
 * through the overridden dismiss, which clears the shared static dialogShow flag, and then notify
 * the matching listener. onDismiss clears the flag again and notifies the dismiss listener.
 */
package com.baidu.bcpoem.basic.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.Nullable;

public class GvipUpDialog extends BaseDialog {
    public static final String TITLE_TAG = "title";
    /**
     * The key string differs from the constant's name. The code below uses the literal
     * "mMoneyLackView" and this constant interchangeably, so the two must stay equal.
     */
    public static final String MONEY_LACY_TAG = "mMoneyLackView";
    public static final String URL_TAG = "url";
    public static final String OK_CONTENT = "okContent";
    public static final String CANCEL_CONTENT = "cancelContent";

    /**
     * Static and shared by every instance; callers can set it through setDialogShow and read it
     * through isDialogShow.
     */
    public static boolean dialogShow = false;


    private String mTitle;
    private String mUrl;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.dialog_center_image)
    SimpleDraweeView mDialogIv;
    @BindView(R.id.money_lack)
    TextView mMoneyLackView;
    @BindView(R.id.cancel)
    TextView mCancelView;
    @BindView(R.id.ok)
    TextView mOkView;
    private String mCancelContent;
    private String mOkContent;
    private String mMoneyLack;
    private OkClickListener listener;
    private CancelClickedListener cancelClickedListener;
    private DismissListener dismisslistener;

    public static boolean isDialogShow() {
        return dialogShow;
    }

    public interface OkClickListener {
        void onOkClicked();
    }

    public interface CancelClickedListener {
        void onCancelClicked();
    }

    public interface DismissListener {
        void onDismiss();
    }

    public static void setDialogShow(boolean dialogShow) {
        GvipUpDialog.dialogShow = dialogShow;
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its state. Any
     * exception is printed rather than thrown, so callers never see a failure from this method.
     */
    @Override
    public void dismiss() {
        dialogShow = false;
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    /**
     * title and moneyLack may be null, which later hides their views; url is passed to the image
     * view unchanged.
     */
    public Bundle getArgumentsBundle(@Nullable String title, @Nullable String moneyLack, String okContent, String cancelContent, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putString(MONEY_LACY_TAG, moneyLack);
        bundle.putString(OK_CONTENT, okContent);
        bundle.putString(CANCEL_CONTENT, cancelContent);
        bundle.putString(URL_TAG, url);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_gvipup;
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(TITLE_TAG);
            mMoneyLack = bundle.getString(MONEY_LACY_TAG);
            mCancelContent = bundle.getString(CANCEL_CONTENT);
            mOkContent = bundle.getString(OK_CONTENT);
            mUrl = bundle.getString(URL_TAG);
        }
        // A null title or message removes its view with GONE; otherwise the text is shown. The
        // button labels are set even when they are null.
        if (mTitle == null) {
            mTitleContent.setVisibility(View.GONE);
        } else {
            mTitleContent.setText(mTitle);
        }

        if (mMoneyLack == null) {
            mMoneyLackView.setVisibility(View.GONE);
        } else {
            mMoneyLackView.setText(mMoneyLack);
        }
        // Passing a String to setImageURI lets the Fresco view fetch the picture itself.
        mDialogIv.setImageURI(mUrl);
        mOkView.setText(mOkContent);
        mCancelView.setText(mCancelContent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the four text values are restored here; the url comes back only from the arguments
        // read in onActivityCreated.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("title");
            mMoneyLack = savedInstanceState.getString("mMoneyLackView");
            mCancelContent = savedInstanceState.getString("cancelContent");
            mOkContent = savedInstanceState.getString("okContent");
        }
    }

    @Override
    public void onDestroyView() {
        // Writing the text back into the arguments lets a rebuilt view show the same text without
        // a saved-state Bundle.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("title", mTitle);
            bundle.putString("mMoneyLackView", mMoneyLack);
            bundle.putString("okContent", mOkContent);
            bundle.putString("cancelContent", mCancelContent);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This also runs when the dialog closes without a button tap, so the flag is cleared and
        // the dismiss listener fires in that case too.
        dialogShow = false;
        if (dismisslistener != null) {
            dismisslistener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("title", mTitle);
            outState.putString("mMoneyLackView", mMoneyLack);
            outState.putString("okContent", mOkContent);
            outState.putString("cancelContent", mCancelContent);
        }
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onViewClicked(View view) {
        // Ignores the tap when ClickUtil reports a fast double click.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.cancel) {
            if (getDialog() != null) {
                // Calls this class's dismiss rather than the Dialog's, so the static flag is
                // cleared and state-loss exceptions are caught before the listener runs.
                dismiss();
            }
            if (cancelClickedListener != null) {
                cancelClickedListener.onCancelClicked();
            }
        } else if (id == R.id.ok) {
            if (getDialog() != null) {
                dismiss();
            }
            if (listener != null) {
                listener.onOkClicked();
            }
        }
    }

    public void onCancelClicked() {

    }

    public void onOkClicked() {

    }

    public void setCancelClickedListener(CancelClickedListener cancelClickedListener) {
        this.cancelClickedListener = cancelClickedListener;
    }

    public void setDismissListener(DismissListener dismisslistener) {
        this.dismisslistener = dismisslistener;
    }

    public void setOkClickListener(OkClickListener okListener) {
        listener = okListener;
    }

    @Override
    public boolean isAddContainer() {
        return true;
    }
}
