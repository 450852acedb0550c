/*
 * Fills a DevTabViewHolder from its row view. The constructor, run through ButterKnife.bind in the
 * holder, looks up tv_tab_name and ll_tab_item. It stores them in tvDeviceTabName and
 * llDeviceTabItem. unbind() clears the holder reference and both fields. It works once per binding
 * and throws if called after target is already null.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PlayerDeviceTabAdapter$DevTabViewHolder_ViewBinding implements Unbinder {
    public PlayerDeviceTabAdapter.DevTabViewHolder target;

    @UiThread
    public PlayerDeviceTabAdapter$DevTabViewHolder_ViewBinding(PlayerDeviceTabAdapter.DevTabViewHolder devTabViewHolder,
                                                               View view) {
        this.target = devTabViewHolder;
        // The string passed here only names the field in the message raised when the view is
        // missing.
        devTabViewHolder.tvDeviceTabName = Utils.findRequiredViewAsType(view, R.id.tv_tab_name, "field " +
                "'tvDeviceTabName'", TextView.class);
        // The container is bound as well because the adapter attaches the click listener and
        // position tag to it, not to the text view.
        devTabViewHolder.llDeviceTabItem = Utils.findRequiredViewAsType(view, R.id.ll_tab_item,
                "field 'llDeviceTabItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerDeviceTabAdapter.DevTabViewHolder devTabViewHolder = this.target;
        if (null != devTabViewHolder) {
            this.target = null;
            devTabViewHolder.tvDeviceTabName = null;
            devTabViewHolder.llDeviceTabItem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
