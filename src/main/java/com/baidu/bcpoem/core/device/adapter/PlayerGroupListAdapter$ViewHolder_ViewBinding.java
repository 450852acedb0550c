/*
 * Connects a group-list ViewHolder to its row view. The constructor, reached via ButterKnife.bind
 * in the holder, finds tv_group_name and stores it in tvGroupName. unbind() clears the holder
 * reference and that field. A second unbind() throws, because target is already null by then.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PlayerGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PlayerGroupListAdapter.ViewHolder target;

    @UiThread
    public PlayerGroupListAdapter$ViewHolder_ViewBinding(PlayerGroupListAdapter.ViewHolder viewHolder,
                                                         View view) {
        this.target = viewHolder;
        // findRequiredViewAsType fails if the view lacks tv_group_name, so the group row layout
        // must define it.
        viewHolder.tvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'tvGroupName'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerGroupListAdapter.ViewHolder viewHolder = this.target;
        if (null != viewHolder) {
            this.target = null;
            viewHolder.tvGroupName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
