/*
 * Butter Knife binding for PadStatisticDialog. The constructor looks up each required view by id
 * in source, stores it in the dialog's public fields, and wires the OK button to an
 * OkClickListener. unbind reverses this by clearing every bound field and the click listener. A
 * second unbind throws IllegalStateException.
 */
package com.baidu.bcpoem.core.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadStatisticDialog_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as cleared.
     */
    public PadStatisticDialog target;

    /**
     * Kept so unbind can remove the click listener.
     */
    public View okView;

    @UiThread
    public PadStatisticDialog_ViewBinding(PadStatisticDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view has another
        // type. The quoted text names the field in that error.
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mRlPadStat1 = Utils.findRequiredViewAsType(source, R.id.rl_pad_stat_1, "field 'mRlPadStat1'", RelativeLayout.class);
        target.mIvPadStat1 = Utils.findRequiredViewAsType(source, R.id.iv_pad_stat_1, "field 'mIvPadStat1'", ImageView.class);
        target.mTvPadStatName1 = Utils.findRequiredViewAsType(source, R.id.tv_pad_stat_1, "field 'mTvPadStatName1'", TextView.class);
        target.mRlPadStat2 = Utils.findRequiredViewAsType(source, R.id.rl_pad_stat_2, "field 'mRlPadStat2'", RelativeLayout.class);
        target.mIvPadStat2 = Utils.findRequiredViewAsType(source, R.id.iv_pad_stat_2, "field 'mIvPadStat2'", ImageView.class);
        target.mTvPadStatName2 = Utils.findRequiredViewAsType(source, R.id.tv_pad_stat_2, "field 'mTvPadStatName2'", TextView.class);
        // v_weight is bound as a plain View, matching the field's type, so no cast is needed.
        target.mViewWeight = Utils.findRequiredView(source, R.id.v_weight, "field 'mViewWeight'");
        target.mLlBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'mLlBottomContent'", LinearLayout.class);
        target.mRlPadStat3 = Utils.findRequiredViewAsType(source, R.id.rl_pad_stat_3, "field 'mRlPadStat3'", RelativeLayout.class);
        target.mIvPadStat3 = Utils.findRequiredViewAsType(source, R.id.iv_pad_stat_3, "field 'mIvPadStat3'", ImageView.class);
        target.mTvPadStatName3 = Utils.findRequiredViewAsType(source, R.id.tv_pad_stat_3, "field 'mTvPadStatName3'", TextView.class);
        target.mRlPadStat4 = Utils.findRequiredViewAsType(source, R.id.rl_pad_stat_4, "field 'mRlPadStat4'", RelativeLayout.class);
        target.mIvPadStat4 = Utils.findRequiredViewAsType(source, R.id.iv_pad_stat_4, "field 'mIvPadStat4'", ImageView.class);
        target.mTvPadStatName4 = Utils.findRequiredViewAsType(source, R.id.tv_pad_stat_4, "field 'mTvPadStatName4'", TextView.class);
        // The description names the method this view drives, for the missing-view error.
        okView = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
        okView.setOnClickListener(new OkClickListener(target));
    }


    @Override
    @CallSuper
    public final void unbind() {
        PadStatisticDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.mTitleContent = null;
        target.mRlPadStat1 = null;
        target.mIvPadStat1 = null;
        target.mTvPadStatName1 = null;
        target.mRlPadStat2 = null;
        target.mIvPadStat2 = null;
        target.mTvPadStatName2 = null;
        target.mViewWeight = null;
        target.mLlBottomContent = null;
        target.mRlPadStat3 = null;
        target.mIvPadStat3 = null;
        target.mTvPadStatName3 = null;
        target.mRlPadStat4 = null;
        target.mIvPadStat4 = null;
        target.mTvPadStatName4 = null;

        // Removing the listener drops the button's reference to the dialog through
        // OkClickListener.
        okView.setOnClickListener(null);
        okView = null;
    }

}
