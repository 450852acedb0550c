/*
 * Binds an AddActivationPadFragment to its view tree. The constructor looks up each required view,
 * fills the fragment's fields, and gives the apply button and the up/down row debouncing listeners
 * that call onViewClicked. unbind clears those fields and listeners, and calling it a second time
 * throws.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AddActivationPadFragment_ViewBinding implements Unbinder
{
    /**
     * A non-null target means the bindings are live, and unbind nulls it to mark them cleared.
     */
    public AddActivationPadFragment target;

    /**
     * The clicked views are kept only so that unbind can detach their listeners.
     */
    public View applyView;

    public View upDownView;

    /**
     * A required id missing from source makes Utils.findRequiredView throw with the quoted
     * description.
     */
    @UiThread
    public AddActivationPadFragment_ViewBinding(final AddActivationPadFragment target, View source)
    {
        this.target = target;

        target.mActivationCode = Utils.findRequiredViewAsType(source, R.id.activation_code, "field 'mActivationCode'", EditText.class);
        // The apply button is looked up once and serves as both the mApply field and a click
        // target.
        View view = Utils.findRequiredView(source, R.id.apply, "field 'mApply' and method 'onViewClicked'");
        target.mApply = Utils.castView(view, R.id.apply, "field 'mApply'", Button.class);
        applyView = view;
        view.setOnClickListener(new AddPadApplyClickListener(target));
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mIvUpDownShow = Utils.findRequiredViewAsType(source, R.id.iv_up_down_show, "field 'mIvUpDownShow'", ImageView.class);
        target.mRlHintContent = Utils.findRequiredViewAsType(source, R.id.rl_hint_content, "field 'mRlHintContent'", RelativeLayout.class);
        target.mTvAddActivationCode = Utils.findRequiredViewAsType(source, R.id.tv_add_activation_code, "field 'mTvAddActivationCode'", TextView.class);
        // The up/down row has no fragment field and is reachable only through upDownView.
        view = Utils.findRequiredView(source, R.id.rl_up_down_show, "method 'onViewClicked'");
        upDownView = view;
        view.setOnClickListener(new AddPadUpDownClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied to a local before the field is nulled so that its view fields can
        // still be cleared.
        AddActivationPadFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mActivationCode = null;
        target.mApply = null;
        target.mProgress = null;
        target.mIvUpDownShow = null;
        target.mRlHintContent = null;
        target.mTvAddActivationCode = null;

        // Removing the listeners drops the views' references to the fragment through the listener
        // objects.
        applyView.setOnClickListener(null);
        applyView = null;
        upDownView.setOnClickListener(null);
        upDownView = null;
    }
}
