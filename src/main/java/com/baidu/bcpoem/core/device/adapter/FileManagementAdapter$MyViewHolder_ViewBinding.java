package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Binds MyViewHolder's six views by id and nulls them again on unbind.
 */
public class FileManagementAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public FileManagementAdapter.MyViewHolder target;

    @UiThread
    public FileManagementAdapter$MyViewHolder_ViewBinding(FileManagementAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.fileIcon = Utils.f(source, R.id.icon_file_img, "field 'fileIcon'", ImageView.class);
        target.fileName = Utils.f(source, R.id.file_name, "field 'fileName'", TextView.class);
        target.fileSize = Utils.f(source, R.id.file_size, "field 'fileSize'", TextView.class);
        target.iconArrow = Utils.f(source, R.id.icon_arrow, "field 'iconArrow'", ImageView.class);
        target.checkBox = Utils.f(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.ivLine = Utils.f(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileManagementAdapter.MyViewHolder target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileIcon = null;
        target.fileName = null;
        target.fileSize = null;
        target.iconArrow = null;
        target.checkBox = null;
        target.ivLine = null;
    }
}
