/*
 * Binds the row views of a ChildUpHistoryAdapter.ItemHolder and releases them again. The
 * constructor looks up each view by id under the row root and stores it in the holder's public
 * fields. unbind() later clears those fields. unbind() may run only once per instance.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChildUpHistoryAdapter$ItemHolder_ViewBinding implements Unbinder {
    public ChildUpHistoryAdapter.ItemHolder target;

    @UiThread
    public ChildUpHistoryAdapter$ItemHolder_ViewBinding(ChildUpHistoryAdapter.ItemHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is absent under the source view or the view has another
        // type. The message names the field, so a layout that lacks any of these ids fails when
        // the holder is built, not later. This assigns the holder's own itemView field, which
        // hides the RecyclerView.ViewHolder root.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.rl_item_uploading, "field 'itemView'", RelativeLayout.class);
        target.cbEditor = Utils.findRequiredViewAsType(source, R.id.cb_editor, "field 'cbEditor'", CheckBox.class);
        target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.sd_file_icon, "field 'ivFileIcon'", SimpleDraweeView.class);
        target.ivUnReadTag = Utils.findRequiredViewAsType(source, R.id.iv_unread_tag, "field 'ivUnReadTag'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvFileDate = Utils.findRequiredViewAsType(source, R.id.tv_file_date, "field 'tvFileDate'", TextView.class);
        target.tvFileState = Utils.findRequiredViewAsType(source, R.id.tv_file_state_info, "field 'tvFileState'", TextView.class);
        target.tvPadName = Utils.findRequiredViewAsType(source, R.id.pad_name, "field 'tvPadName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildUpHistoryAdapter.ItemHolder target = this.target;
        // Clearing target first makes a second unbind() fail here instead of silently nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views, so only the row
        // hierarchy keeps them.
        target.itemView = null;
        target.cbEditor = null;
        target.ivFileIcon = null;
        target.ivUnReadTag = null;
        target.tvFileName = null;
        target.tvFileDate = null;
        target.tvFileState = null;
        target.tvPadName = null;
    }
}
