/*
 * Binds an ActivationPadContinueFragment to its view tree and routes its clicks. The constructor
 * looks up each required view by id, stores it in the fragment's fields, and gives the apply
 * button, the device selector and the up/down row debouncing listeners that all call the
 * fragment's onViewClicked. The three clicked views are also kept here so that unbind can detach
 * their listeners. Create this once per inflated view and call unbind once; a second unbind
 * throws.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ActivationPadContinueFragment_ViewBinding implements Unbinder
{
    /**
     * Fragment being bound. It stays non-null until unbind, and a null value is what marks the
     * bindings as already cleared.
     */
    public ActivationPadContinueFragment target;

    /**
     * The three clicked views are kept only so that unbind can remove their listeners, since the
     * fragment does not keep the up/down row.
     */
    public View applyView;

    public View selectDeviceView;

    public View upDownView;

    /**
     * ButterKnife's Utils.findRequiredView throws when the id is missing from source, and the
     * quoted description names the field or method in that error. A layout without any of these
     * ids fails here rather than later.
     */
    @UiThread
    public ActivationPadContinueFragment_ViewBinding(final ActivationPadContinueFragment target, final View source)
    {
        this.target = target;

        target.mActivationCode = Utils.findRequiredViewAsType(source, R.id.activation_code, "field 'mActivationCode'", EditText.class);
        // The apply button is both a field and a click target, so it is looked up once and the
        // same view is cast for the field and given a listener.
        View view = Utils.findRequiredView(source, R.id.apply, "field 'mApply' and method 'onViewClicked'");
        target.mApply = Utils.castView(view, R.id.apply, "field 'mApply'", Button.class);
        applyView = view;
        view.setOnClickListener(new ApplyClickListener(target));
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        // The device selector follows the same single-lookup pattern as apply: a LinearLayout
        // field and a click target.
        view = Utils.findRequiredView(source, R.id.ll_select_device, "field 'mSelectDeviceView' and method 'onViewClicked'");
        target.mSelectDeviceView = Utils.castView(view, R.id.ll_select_device, "field 'mSelectDeviceView'", LinearLayout.class);
        selectDeviceView = view;
        view.setOnClickListener(new SelectDeviceClickListener(target));
        target.mSelectDeviceLevel = Utils.findRequiredViewAsType(source, R.id.iv_select_device_level, "field 'mSelectDeviceLevel'", SimpleDraweeView.class);
        target.mSelectDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_select_device_name, "field 'mSelectDeviceName'", TextView.class);
        target.mRlHintContent = Utils.findRequiredViewAsType(source, R.id.rl_hint_content, "field 'mRlHintContent'", RelativeLayout.class);
        target.mIvUpDownShow = Utils.findRequiredViewAsType(source, R.id.iv_up_down_show, "field 'mIvUpDownShow'", ImageView.class);
        target.mTvRenewActivationPad = Utils.findRequiredViewAsType(source, R.id.tv_renew_activation_pad, "field 'mTvRenewActivationPad'", TextView.class);
        // The up/down row is only a click target and has no fragment field, so upDownView is its
        // only reference.
        view = Utils.findRequiredView(source, R.id.rl_up_down_show, "method 'onViewClicked'");
        upDownView = view;
        view.setOnClickListener(new UpDownClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied to a local first so that its fields can still be cleared after
        // this.target is nulled.
        ActivationPadContinueFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before anything else makes any later unbind call fail at the null
        // check above.
        this.target = null;

        target.mActivationCode = null;
        target.mApply = null;
        target.mProgress = null;
        target.mSelectDeviceView = null;
        target.mSelectDeviceLevel = null;
        target.mSelectDeviceName = null;
        target.mRlHintContent = null;
        target.mIvUpDownShow = null;
        target.mTvRenewActivationPad = null;

        // Each listener holds the fragment, so removing the listeners stops the views from keeping
        // a cleared fragment reachable.
        applyView.setOnClickListener(null);
        applyView = null;
        selectDeviceView.setOnClickListener(null);
        selectDeviceView = null;
        upDownView.setOnClickListener(null);
        upDownView = null;
    }
}
