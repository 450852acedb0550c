/*
 * Fills the five view fields of a clip row from its inflated layout and clears them again on
 * unbind. Each lookup fails with an error naming the field when the id is missing or the view has
 * another type.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.base.widget.swipemenu.SwipeMenuLayout;
import com.baidu.bcpoem.core.device.widget.CursorEditText;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ClipDataItem_ViewBinding implements Unbinder {
    public ClipDataItem target;

    @UiThread
    public ClipDataItem_ViewBinding(ClipDataItem target, View source) {
        this.target = target;

        target.etText = Utils.findRequiredViewAsType(source, R.id.et_list_content, "field 'etText'", CursorEditText.class);
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        target.mSmLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'mSmLayout'", SwipeMenuLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClipDataItem target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the item's references to the row's views.
        target.etText = null;
        target.ivCopy = null;
        target.mTvDelete = null;
        target.mTvClear = null;
        target.mSmLayout = null;
    }
}
