/*
 * Shows a dialog whose layout, view setup and button wiring all come from a pluggable template,
 * with its settings held in a serializable config. The config arrives through the fragment
 * arguments, is re-read from saved state on recreation, and drives cancelability and window
 * placement. The template, the two button listeners and the load-complete callback are set on the
 * instance by setters. With no template the dialog dismisses itself instead of inflating, and the
 * template is destroyed along with the view.
 */
package com.baidu.bcpoem.base.uibase.dialog.helper;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.bcpoem.base.uibase.dialog.config.DialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.template.Template;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class DialogBasic<T extends Template> extends BaseDialog {

    public static final int DIALOG_GRAVITY_CENTER = 1;
    public static final int DIALOG_GRAVITY_BOTTOM = 2;

    public static final String PARAM_TAG = "PARAM";

    /**
     * Config read from the PARAM_TAG entry of the arguments or the saved bundle; it is the only
     * field written to saved state.
     */
    private DialogConfig mParam;

    /**
     * The template, the listeners and the callback below live only in memory, so after the
     * fragment is recreated they are null and the dismiss branches in getContentLayoutId and
     * inflateView are taken.
     */
    private T mTemplate;

    private DialogButtonClickListener clickListener1;
    private DialogButtonClickListener clickListener2;

    private OnTemplateLoadCompleteListener<T> onTemplateLoadCompleteListener;

    @SuppressLint("ValidFragment")
    public DialogBasic() {

    }

    /**
     * A null bundle leaves mParam as it was rather than clearing it, so the calls from several
     * hooks never erase a config read earlier.
     */
    private void getBundleData(Bundle saveInstanceState) {
        if (saveInstanceState != null) {
            mParam = (DialogConfig) saveInstanceState.getSerializable(PARAM_TAG);
        }
    }

    /**
     * Without a template there is no layout to supply, so the dialog asks to dismiss itself and
     * reports 0 as the layout id.
     */
    @Override
    public int getContentLayoutId() {
        if (mTemplate != null) {
            return mTemplate.getTemplateLayoutId();
        }
        dismiss();
        return 0;
    }

    /**
     * The template first binds its views inside mRootView, then fills them from mParam, then wires
     * the two button listeners. The load-complete callback runs last, so it sees a fully set-up
     * template and can adjust it further.
     */
    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mTemplate != null) {
            mTemplate.bindTemplateView(mRootView);
            mTemplate.initTemplateView(mRootView, mParam);
            mTemplate.initTemplateListener(this, clickListener1, clickListener2);
            if (onTemplateLoadCompleteListener != null)
                onTemplateLoadCompleteListener.templateLoadComplete(this, mTemplate);
        } else {
            dismiss();
        }
    }

    /**
     * Precondition: the arguments must hold a DialogConfig under PARAM_TAG, as DialogHelper
     * supplies, because mParam.cancelable is read right after. The title bar is removed so only
     * the template layout shows.
     */
    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getBundleData(getArguments());
        setCancelable(mParam.cancelable);
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
        getBundleData(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTemplate != null) {
            mTemplate.destroy();
        }
    }

    /**
     * Saving mParam lets onCreate and initOrRestoreState recover the config when the fragment is
     * rebuilt.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PARAM_TAG, mParam);
    }

    public void setClickListener1(DialogButtonClickListener clickListener1) {
        this.clickListener1 = clickListener1;
    }

    public void setClickListener2(DialogButtonClickListener clickListener2) {
        this.clickListener2 = clickListener2;
    }

    public void setTemplate(T mTemplate) {
        this.mTemplate = mTemplate;
    }

    public void setOnTemplateLoadCompleteListener(OnTemplateLoadCompleteListener<T>
                                                          onTemplateLoadCompleteListener) {
        this.onTemplateLoadCompleteListener = onTemplateLoadCompleteListener;
    }

    /**
     * A transparent background lets the template's own drawables show. The window spans the full
     * width and wraps its height, so the template layout decides the visible height.
     */
    @Override
    public void setWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 2 is DIALOG_GRAVITY_BOTTOM: only then does the window sit at the bottom with the
            // bottom animation style. Any other value keeps the window's default gravity and
            // animation.
            if (mParam.dialogGravity == 2) {
                params.gravity = Gravity.BOTTOM;
                window.setWindowAnimations(R.style.base_style_anim_dialog_bottom);
            }
            window.setAttributes(params);
        }
    }

    /**
     * base dialog button callback
     */
    public interface DialogButtonClickListener {
        void click(BaseDialog dialog, View view);
    }

    /**
     * Called from inflateView once the template is bound, filled and wired, receiving this dialog
     * and its template.
     */
    public interface OnTemplateLoadCompleteListener<T extends Template> {

        void templateLoadComplete(DialogBasic<T> dialogBasic, T template);

    }

}
