/*
 * Fills a DevListViewHolder's two text views from its row view. The constructor is reached through
 * ButterKnife.bind in the holder's constructor. It finds tv_pad_name and tv_pad_status and assigns
 * them to tvPadName and tvPadStatus. unbind() clears the holder reference and both fields. Calling
 * unbind() a second time throws, because target is already null.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PlayerDeviceListAdapter$DevListViewHolder_ViewBinding implements Unbinder {
    public PlayerDeviceListAdapter.DevListViewHolder target;

    @UiThread
    public PlayerDeviceListAdapter$DevListViewHolder_ViewBinding(PlayerDeviceListAdapter.DevListViewHolder devListViewHolder,
                                                                 View view) {
        this.target = devListViewHolder;
        // findRequiredViewAsType fails when a view with that id is absent, so the device row
        // layout must define both ids.
        devListViewHolder.tvPadName = Utils.findRequiredViewAsType(view, R.id.tv_pad_name, "field 'tvPadName'",
                TextView.class);
        devListViewHolder.tvPadStatus = Utils.findRequiredViewAsType(view, R.id.tv_pad_status,
                "field 'tvPadStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerDeviceListAdapter.DevListViewHolder devListViewHolder = this.target;
        if (null != devListViewHolder) {
            this.target = null;
            devListViewHolder.tvPadName = null;
            devListViewHolder.tvPadStatus = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
