/*
 * Confirmation dialog with a title, an optional content line, a "don't show again" checkbox row,
 * and cancel and OK buttons. Callers build arguments with getArgumentsBundle, set the OK, cancel
 * and dismiss listeners, and show it. onActivityCreated fills the views, while
 * onSaveInstanceState, onDestroyView and onCreate carry the texts and the check-bar flag across
 * recreation. With the box ticked, OK stores a true flag in CCSPUtil under "dialog" plus the tag.
 * A static flag shared by all instances is cleared on every dismissal.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

public class EnterDialog extends BaseDialog {
    public static final String TITLE_TAG = "title";
    public static final String CONTENT_TAG = "content";
    public static final String OK_TEXT = "ok_text";
    /**
     * The tag serves both as a preference-key suffix and as a switch: the value NO_WIFI changes
     * the checkbox hint and also records extra settings on OK.
     */
    public static final String TAG="tag";  //判断弹窗类型来设置不同的标签
    public String okText;
    public String content;
    public String title;
    public String tag;
    @BindView(R2.id.title_content)
    public TextView titleContent;
    @BindView(R2.id.check_box)
    public CheckBox checkBox;
    @BindView(R2.id.tv_check_hint)
    public TextView tvCheckHint;
    @BindView(R2.id.check_show_bar)
    public LinearLayout checkShowBar;
    @BindView(R2.id.cancel)
    public TextView cancelView;
    @BindView(R2.id.ok)
    public TextView okView;
    @BindView(R2.id.content)
    public TextView tvContent;
    /**
     * 默认显示checkBar
     */
    public boolean showCheckBar = true;
    /**
     * Static, so it is shared by all instances; this class only clears it (in onDismiss), and
     * setting it true is left to callers through setsDialogisShow.
     */
    public static boolean sDialogisShow=false;

    public static boolean issDialogisShow() {
        return sDialogisShow;
    }

    public static void setsDialogisShow(boolean isDialogisShow) {
        Rlog.d("enterDialog","setDialogisShow():"+isDialogisShow);
        EnterDialog.sDialogisShow = isDialogisShow;
    }

    /**
     * A null title is allowed and shows as an empty title view.
     */
    public Bundle getArgumentsBundle(@Nullable String title, String content, String okText, String tag) {
        Rlog.d("enterDialog","getArgumentsBundle");
        Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putString(CONTENT_TAG, content);
        args.putString(OK_TEXT, okText);
        args.putString(TAG,tag);
        Rlog.d("enterDialog","getArgumentsBundle1");
        return args;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_enter_pad;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // For a cancelable dialog, cancelling is switched off at inflation and turned back on 300
        // ms later by a runnable posted on the title view, so a back press or outside touch in
        // that window does not close it.
        boolean cancelable = isCancelable();
        if (cancelable) {
            setCancelable(false);
            titleContent.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    setCancelable(true);
                }
            }, 300);
        }
    }

    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void initBefore() {
        Rlog.d("enterDialog","inflateView");
        // The no-title feature is requested before anything else on the dialog. Width wraps the
        // content here, and setWindow also sets an explicit pixel width.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(TITLE_TAG);
            content = args.getString(CONTENT_TAG);
            okText = args.getString(OK_TEXT);
            tag=args.getString(TAG);
        }
        // The texts come from the arguments, which onDestroyView refreshes with the current
        // values. Without arguments, the fields keep what onCreate restored.
        titleContent.setText(title);
        tvContent.setText(content);
        // Null or empty content hides the content view entirely.
        if (TextUtils.isEmpty(content)){
            tvContent.setVisibility(View.GONE);
        }else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // Only the hint text depends on the tag; the cancel label is the same in both branches.
        if ("NO_WIFI".equals(tag)){
            tvCheckHint.setText("3天内，不再显示该提示");
            cancelView.setText("取消");
        }else {
            tvCheckHint.setText("不再显示该提示");
            cancelView.setText("取消");
        }
        // When the public showCheckBar field is false, the whole checkbox row, including its hint,
        // is hidden.
        if (!showCheckBar) {
            checkShowBar.setVisibility(View.GONE);
        }
        okView.setText(okText);
        Rlog.d("enterDialog","onActivityCreated");
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        Rlog.d("enterDialog","onAttachFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Rlog.d("enterDialog","onCreate");
        // The instance is retained across configuration changes, so the listeners and fields
        // survive. With a saved bundle, the texts and the flag are restored; the key "isCancel"
        // holds showCheckBar.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            showCheckBar = savedInstanceState.getBoolean("isCancel", true);
            content = savedInstanceState.getString(CONTENT_TAG);
            okText = savedInstanceState.getString(OK_TEXT);
            title = savedInstanceState.getString(TITLE_TAG);
            tag=savedInstanceState.getString(TAG);
        }
    }

    @Override
    public void onDestroyView() {
        // onActivityCreated reads only the arguments, so copying the current values back into them
        // lets a rebuilt view of this retained instance show the same texts.
        Bundle args = getArguments();
        if (args != null) {
            args.putBoolean("isCancel", showCheckBar);
            args.putString(TITLE_TAG, title);
            args.putString(CONTENT_TAG, content);
            args.putString(OK_TEXT, okText);
            args.putString(TAG,tag);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared on every dismissal, whether by OK, cancel, back press or outside touch, before
        // the dismiss listener runs.
        sDialogisShow=false;
        if (dismissListener!=null){
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.putBoolean("isCancel", showCheckBar);
            outState.putString(TITLE_TAG, title);
            outState.putString(CONTENT_TAG, content);
            outState.putString(OK_TEXT, okText);
            outState.putString(TAG,tag);
        }
    }

    @OnClick({R2.id.check_show_bar, R2.id.cancel, R2.id.ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Tapping anywhere on the row, hint text included, flips the checkbox.
        if (id == R.id.check_show_bar) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        } else if (id == R.id.cancel) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (cancelClickListener != null) {
                cancelClickListener.onCancelClick(checkBox.isChecked());
            }
        } else if (id == R.id.ok) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            // OK notifies the listener before saving and dismissing. With the box ticked, it
            // stores true under "dialog" plus the tag; a null tag gives a key ending in "null".
            // For NO_WIFI, it also stores the config value 1 and the current time in milliseconds.
            if (okClickListener != null) {
                okClickListener.onOkClicked();
            }
            if (checkBox.isChecked()) {
                CCSPUtil.put(SingletonHolder.application, "dialog" + tag, true);
                if ("NO_WIFI".equals(tag)){
                    CCSPUtil.put(SingletonHolder.application,"no_wifi_net_tip_dialog_config",1);
                    CCSPUtil.put(SingletonHolder.application,"no_wifi_net_tip_start_time",System.currentTimeMillis());
                }
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public void setWindow() {
        super.setWindow();
        Rlog.d("enterDialog","setWindow");
        //调节Dialog显示大小和位置
        DisplayMetrics disMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            WindowManager windowManager = getActivity().getWindowManager();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getMetrics(disMetrics);
            Rlog.d("enterDialog","setWindow1");
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(
                    (disMetrics.widthPixels - DpToPxUtil.dip2px(SingletonHolder.application, 32 * 2)),
                    getDialog().getWindow().getAttributes().height);
            Rlog.d("enterDialog","setWindow2");
        }
        Rlog.d("enterDialog","setWindow3");
    }

    /**
     * The listeners are plain fields read at click time, so they can be set or replaced at any
     * point before the user taps.
     */
    public OkClickListener okClickListener;
    public CancelClickListener cancelClickListener;

    public void setOkClickeListener(OkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public void setonCancelClickedListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public interface OkClickListener {

        void onOkClicked();
    }

    public interface CancelClickListener {

        void onCancelClick(boolean checked);
    }
    public DismissListener dismissListener;
    public void setonDismissListener(DismissListener dismissListener){
        this.dismissListener=dismissListener;
    }
    public interface DismissListener{

        void onDismiss();

    }
}
