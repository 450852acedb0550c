/*
 * Shows a confirmation dialog with a title, an optional message, cancel and ok buttons, and a
 * tick-box row whose checked state is stored when ok is tapped. Text comes in through an arguments
 * Bundle built by getArgumentsBundle and is read into fields in onActivityCreated. onCreate,
 * onSaveInstanceState and onDestroyView carry the same fields across re-creation under matching
 * keys. Clicks from the ButterKnife binding reach onViewClicked, which dismisses the dialog,
 * notifies the optional listener and then calls an overridable hook.
 */
package com.baidu.bcpoem.basic.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class EnterPadDialog extends BaseDialog {
    public static final String CONTENT_TAG = "content";
    public static final String OK_TEXT = "ok_text";
    public static final String TAG = "tag";
    public static final String TITLE_TAG = "title";

    /**
     * Read through isDialogShow. Because it is static, the value is not tied to one dialog
     * instance, and onDismiss resets it to false.
     */
    public static boolean dialogShow = false;

    /**
     * Decides whether the tick-box row is shown; inflateView hides the row when this is false. It
     * is carried under the key isCancel in both the saved state and the arguments.
     */
    private boolean mCheckEnabled = true;


    private String mContent;
    private String mOkText;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.content)
    TextView mContentView;
    @BindView(R.id.check_box)
    CheckBox mCheckBox;
    @BindView(R.id.check_show_bar)
    LinearLayout mCheckShowBar;
    @BindView(R.id.cancel)
    TextView mCancelView;
    @BindView(R.id.ok)
    TextView mOkView;
    private String mTag;
    private String mTitle;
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

    /**
     * The keys match the constants read back in onActivityCreated. A null content is stored as
     * null and later hides the message view.
     */
    public Bundle getArgumentsBundle(@Nullable String title, String content, String okText, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putString(CONTENT_TAG, content);
        bundle.putString(OK_TEXT, okText);
        bundle.putString(TAG, tag);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_enter_pad;
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!mCheckEnabled) {
            mCheckShowBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initBefore() {
        // Android accepts this request only before content is added to the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // WRAP_CONTENT lets the content decide the width; setWindow later sets an explicit width
        // through setLayout.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When arguments exist, they replace any values restored in onCreate, because this runs
        // later in the fragment lifecycle.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(TITLE_TAG);
            mContent = bundle.getString(CONTENT_TAG);
            mOkText = bundle.getString(OK_TEXT);
            mTag = bundle.getString(TAG);
        }

        mTitleContent.setText(mTitle);
        mContentView.setText(mContent);
        // A null message hides the view completely, while an empty string leaves it visible.
        if (mContent == null) {
            mContentView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setText(mContent);
        }
        mOkView.setText(mOkText);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default of true keeps the tick-box row visible when the key is absent.
            mCheckEnabled = savedInstanceState.getBoolean("isCancel", true);
            mContent = savedInstanceState.getString("content");
            mOkText = savedInstanceState.getString("ok_text");
            mTitle = savedInstanceState.getString("title");
            mTag = savedInstanceState.getString(TAG);

        }
    }

    @Override
    public void onDestroyView() {
        // Writing the fields back into the arguments Bundle lets a rebuilt view read the same text
        // in onActivityCreated even without saved state.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("isCancel", mCheckEnabled);
            bundle.putString("title", mTitle);
            bundle.putString("content", mContent);
            bundle.putString("ok_text", mOkText);
            bundle.putString(TAG, mTag);

        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialogShow = false;
        if (dismisslistener != null) {
            dismisslistener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("isCancel", mCheckEnabled);
            outState.putString("title", mTitle);
            outState.putString("content", mContent);
            outState.putString("ok_text", mOkText);
            outState.putString(TAG, mTag);

        }
    }

    @OnClick({R.id.check_show_bar, R.id.cancel, R.id.ok})
    public void onViewClicked(View view) {
        // Ignores the tap when ClickUtil reports a fast double click. This check sits on top of
        // the binding's own debouncing listener.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.check_show_bar) {
            // A tap anywhere on the row toggles the box, so the whole row acts as the touch
            // target.
            if (mCheckBox.isChecked()) {
                mCheckBox.setChecked(false);
            } else {
                mCheckBox.setChecked(true);
            }
        } else if (id == R.id.cancel) {
            // Each button dismisses first, then calls its registered listener if there is one,
            // then calls the overridable hook.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (cancelClickedListener != null) {
                cancelClickedListener.onCancelClicked();
            }
            onCancelClicked();
        } else if (id == R.id.ok) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (listener != null) {
                listener.onOkClicked();
            }
            // Stores true under "dialog" plus mTag, so a tag of enter gives the key dialogenter.
            // Only the ok path writes this value, so cancelling never records the checked state.
            if (mCheckBox.isChecked()) {
                CCSPUtil.put(SingletonHolder.application, "dialog" + mTag, true);

            }
            onOkClicked();
        }
    }

    /**
     * Empty hook for subclasses; it is called after the cancel listener.
     */
    public void onCancelClicked() {

    }

    /**
     * Empty hook for subclasses; it is called after the ok listener and the preference write.
     */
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
    public void setWindow() {
        super.setWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        Window window = this.getDialog().getWindow();
        if (null != window) {
            // Keeps 70% of the screen width. For widthPixels 1080, 1080*0.3f becomes 324 after the
            // int cast, so the width is 756. Without an activity the metrics stay zero and the
            // width is 0. The height keeps its current value.
            int width = metrics.widthPixels - (int) (metrics.widthPixels * 0.3f);
            window.setLayout(width, getDialog().getWindow().getAttributes().height);
        }
    }
}
