/*
 * Shows a centered confirm dialog with a title, a message, an optional checkbox row and OK/Cancel
 * buttons, built on BaseDialog with views bound through ButterKnife. Callers put texts in the
 * arguments bundle and set layout options with the isXxx methods. Each option method stores a flag
 * and applies it at once if the views exist, and onActivityCreated reads the arguments and applies
 * every flag again, so options work whether set before or after binding. Button clicks go through
 * onViewClicked, which reports the checkbox state, dismisses, then notifies the listener and the
 * overridable hook. Title and message survive recreation by being written to both the saved state
 * and the arguments bundle.
 */
package com.baidu.bcpoem.basic.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import androidx.annotation.Nullable;

public class NewCommonDialog extends BaseDialog {

    public static  final String TITLE_TAG = "title";
    public static  final String CONTENT_TAG = "content";
    public static  final String OK_BUTTON = "OK_BUTTON";
    public static  final String CANCEL_BUTTON = "CANCEL_BUTTON";
    public static  final String CHECK_BOX_TEXT ="CHECK_BOX_TEXT";
    @BindView(R2.id.cancel)
    TextView cancelView;
    @BindView(R2.id.ok)
    TextView okView;
    @BindView(R2.id.msg_content)
    TextView msgContent;
    @BindView(R2.id.title_content)
    TextView titleContent;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    private boolean mCheckEnabled = true;
    /**
     * Layout flags set by the isXxx methods and applied again in onActivityCreated, because those
     * methods may run before the views are bound and then only record the value.
     */
    private boolean isContentCenter = false;
    private boolean isContentTextHorizontal = false;
    private boolean isNeedCancel = true;
    private boolean isNeedTitle = true;
    private boolean  isNeedCheckBox=false;
    /**
     * Static, so one value is shared by every instance; this class only ever clears it, in dismiss
     * and onDismiss, and setting it to true is left to callers through setDialogisShow.
     */
    public static boolean DialogisShow;
    /**
     * Set only by isNeedCheckBox, which replaces a null label with an empty string before storing
     * it.
     */
    private String mCheckBoxText;
    private OkClickeListener listener;
    private onCancelClickedListener cancelClickedListener;
    private onDismissListener dismisslistener;
    private String mContent;
    private String mTitle;
    private String mOkButtonText;  //ok 按钮文案
    private String mCancelButtonText;
    @BindView(R2.id.check_box)
    CheckBox checkBox;
    @BindView(R2.id.check_show_bar)
    LinearLayout  checkShowBar;
    @BindView(R2.id.tv_check_hint)
    TextView tvCheckHint;
    private CheckBoxListener checkBoxListener;
    public static boolean isDialogisShow(){
        return DialogisShow;
    }

    /**
     * Sets the message's left and right padding both to the smaller of the two and keeps top and
     * bottom; for example left 40 and right 24 both become 24. Does nothing while the view is not
     * bound.
     */
    private void setContentTextHorizontal() {
        if (msgContent == null) {
            return;
        }
        int leftPadding = msgContent.getPaddingLeft();
        int rightPadding = msgContent.getPaddingRight();
        int minLeftAndRightPadding = Math.min(leftPadding, rightPadding);
        msgContent.setPadding(minLeftAndRightPadding, msgContent.getPaddingTop(), minLeftAndRightPadding, msgContent.getPaddingBottom());
    }
      public static void setDialogisShow(boolean isShow){
       DialogisShow=isShow;
     }


    @Override
    public void dismiss() {
        // Cleared here as well as in onDismiss, so the flag drops whether the dialog is closed
        // through this method or through the Dialog itself.
        DialogisShow=false;
        super.dismiss();
    }
    /**
     * Builds a bundle under the keys that onActivityCreated reads, where null or empty button
     * texts fall back to default labels; it only creates the bundle, and the caller still has to
     * attach it to the dialog.
     */
    public Bundle getArgumentsBundle(String title, String content, String okButton, String cancelButton){
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_TAG, title);
        arguments.putString(CONTENT_TAG, content);
        arguments.putString(OK_BUTTON, okButton);
        arguments.putString(CANCEL_BUTTON, cancelButton);
        return arguments;
    }

    @Override
    public int getContentLayoutId() {
        return com.baidu.packagesdk.R.layout.basic_dialog_new_common;
    }

    @Override
    public void initBefore() {
        // requestWindowFeature must come before the content view is set. The transparent
        // background lets the layout's own background drawables show, and the width wraps the
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(attributes);
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


    }


    /**
     * 内容是否居中显示
     *
     * @param isContentCenter
     */
    public void isContentCenter(boolean isContentCenter) {
        // Only true changes the view; false just records the flag and leaves any gravity already
        // applied.
        this.isContentCenter = isContentCenter;
        if (isContentCenter) {
            if (msgContent != null) {
                msgContent.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * 内容是否水平显示
     *
     * @param isContentCenter
     */
    public void isContentTextHorizontal(boolean isContentCenter) {
        // The flag only decides whether setContentTextHorizontal runs; passing false does not
        // restore the earlier padding.
        this.isContentTextHorizontal = isContentCenter;
        if (isContentCenter) {
            setContentTextHorizontal();
        }
    }

    /**
     * 是否需要取消
     *
     * @param isNeedCancel
     */
    public void isNeedCancel(boolean isNeedCancel) {
        // Hiding cancel gives the OK button the bottom background drawable in its place; calling
        // with true later records the flag but does not show cancel again.
        this.isNeedCancel = isNeedCancel;
        if (!isNeedCancel) {
            if (cancelView != null) {
                cancelView.setVisibility(View.GONE);
            }
            if (okView != null) {
                okView.setBackground(mActivity.getResources().getDrawable(com.baidu.packagesdk.R.drawable.basic_bg_fillet_new_common_dialog_bottom));
            }
        }
    }

    public void isNeedCheckBox(String tvCheckBoxText) {
        // Enables the checkbox row, and nothing here turns it off again. The row is shown now only
        // if both views are bound; otherwise onActivityCreated shows it.
        isNeedCheckBox=true;
        if(tvCheckBoxText==null){
            tvCheckBoxText="";
        }
        this.mCheckBoxText=tvCheckBoxText;
        if (checkShowBar != null && tvCheckHint!=null) {
            tvCheckHint.setText(tvCheckBoxText);
            checkShowBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 是否需要标题栏
     *
     * @param isNeedTitle
     */
    public void isNeedTitle(boolean isNeedTitle) {
        // Hiding the title gives the content area the top background drawable in its place;
        // passing true later does not bring the title back.
        this.isNeedTitle = isNeedTitle;
        if (!isNeedTitle) {
            if (titleContent != null) {
                titleContent.setVisibility(View.GONE);
            }
            if (llContent != null) {
                llContent.setBackground(mActivity.getResources().getDrawable(com.baidu.packagesdk.R.drawable.basic_bg_fillet_new_common_dialog_top));
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments override any title and content restored in onCreate; onDestroyView writes the
        // current values back into this same bundle, so both sources agree after recreation.
        Bundle arguments=getArguments();
        if(arguments != null){
            mTitle=arguments.getString(TITLE_TAG);
            mContent=arguments.getString(CONTENT_TAG);
            mOkButtonText=arguments.getString(OK_BUTTON);
            mCancelButtonText=arguments.getString(CANCEL_BUTTON);
        }
        // titleContent, msgContent, okView and cancelView are used without null checks here, so
        // the binding must already be in place.
        titleContent.setText(mTitle);
        if (!isNeedTitle) {
            if (titleContent != null) {
                titleContent.setVisibility(View.GONE);
            }
            if (llContent != null) {
                llContent.setBackground(mActivity.getResources().getDrawable(com.baidu.packagesdk.R.drawable.basic_bg_fillet_new_common_dialog_top));
            }
        }
        if (isNeedCheckBox) {
            if (checkShowBar != null ) {
                checkShowBar.setVisibility(View.VISIBLE);
            }
            if (tvCheckHint!=null) {
                tvCheckHint.setText(mCheckBoxText);
            }

        }
        msgContent.setText(mContent);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank OK text gets
        // the default label; the cancel text below works the same way.
        if(TextUtils.isEmpty(mOkButtonText)){  //为空则使用默认文案
            okView.setText("确定");
        }else {
            okView.setText(mOkButtonText);
        }
        if(TextUtils.isEmpty(mCancelButtonText)){
            cancelView.setText("取消");
        }else {
            cancelView.setText(mCancelButtonText);
        }

        // Applies again each option recorded by the setters, which covers calls made before the
        // views existed.
        if (isContentCenter) {
            msgContent.setGravity(Gravity.CENTER);
        }
        if (isContentTextHorizontal) {
            setContentTextHorizontal();
        }
        if (!isNeedCancel) {
            if (cancelView != null) {
                cancelView.setVisibility(View.GONE);
            }
            if (okView != null) {
                okView.setBackground(mActivity.getResources().getDrawable(com.baidu.packagesdk.R.drawable.basic_bg_fillet_new_common_dialog_bottom));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeping the instance holds the listeners and flags across configuration changes, since
        // they live only in fields and are never put in a bundle.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the keys that onSaveInstanceState writes; TITLE_TAG and CONTENT_TAG equal
            // "title" and "content".
            mCheckEnabled = savedInstanceState.getBoolean("isCancel", true);
            mContent = savedInstanceState.getString("content");
            mTitle = savedInstanceState.getString("title");
        }

    }

    @Override
    public void onDestroyView() {
        // Writing back into the arguments lets onActivityCreated, which reads the arguments, pick
        // up the latest title and content when the view is rebuilt.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putBoolean("isCancel", mCheckEnabled);
            arguments.putString(TITLE_TAG, mTitle);
            arguments.putString(CONTENT_TAG, mContent);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also reached when the buttons call getDialog().dismiss(), so the shared flag is cleared
        // and the dismiss listener runs on that path too.
        super.onDismiss(dialog);
        DialogisShow=false;
        if (dismisslistener != null) {
            dismisslistener.onDismiss();
        }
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
     * The annotation uses R2 ids and the comparisons use R ids, the usual ButterKnife split in
     * library modules; both refer to the same views.
     */
    @OnClick({R2.id.cancel, R2.id.ok, R2.id.tv_check_hint})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            // Both buttons ignore a click that ClickUtil judges too soon after the previous one;
            // the hint-text toggle has no such check.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            // Order for each button: report the checkbox state, dismiss, call the registered
            // listener, then the overridable hook, so the checkbox value is read before the dialog
            // starts closing.
            if(checkBoxListener != null && checkBox != null){
                checkBoxListener.isChecked(checkBox.isChecked());
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (cancelClickedListener != null) {
                cancelClickedListener.onCancelClicked();
            }
            onCancelClicked();

        } else if (id == R.id.ok) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if(checkBoxListener != null && checkBox != null){
                checkBoxListener.isChecked(checkBox.isChecked());
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (listener != null) {
                listener.onOkClicked();
            }
            onOkClicked();

        } else if (id == R.id.tv_check_hint) {
           // Tapping the hint text flips the checkbox, so the label works as part of the control.
           if(checkBox != null){
               checkBox.setChecked(!checkBox.isChecked());
           }

        }
    }

  public void setCheckBoxListener(CheckBoxListener listener){
      this.checkBoxListener=listener;
  }

    public void setOkClickeListener(OkClickeListener listener) {
        this.listener = listener;
    }
    public void setonCancelClickedListener(onCancelClickedListener cancelClickedListener) {
        this.cancelClickedListener = cancelClickedListener;
    }

    public void setonDismissListener(onDismissListener dismisslistener) {
        this.dismisslistener = dismisslistener;
    }

    /**
     * 该方法可以传入一个空的参数(无参),供子类重写
     */
    public void onOkClicked() {
    }

    /**
     * 该方法可以传入一个空的参数(无参),供子类重写
     */
    public void onCancelClicked() {
    }


    @Override
    public void requestComplete() {
        // Dismisses only while attached to an activity, so a completion that arrives after
        // detachment does nothing.
        if (getActivity() != null) {
            dismiss();
        }
    }

    /**
     * Callbacks registered through the setters above; each one is optional and skipped when null.
     */
    public interface OkClickeListener {
        void onOkClicked();
    }
    public interface onCancelClickedListener {
        void onCancelClicked();
    }
    public interface onDismissListener {
        void onDismiss();
    }
    public interface CheckBoxListener {
        void isChecked(boolean isCheck);
    }
}
