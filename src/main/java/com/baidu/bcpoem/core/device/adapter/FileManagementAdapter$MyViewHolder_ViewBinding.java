/*
 * Fills the six view fields of a file list holder from its inflated row and clears them on unbind;
 * the holder's constructor triggers this through ButterKnife.bind. Each lookup throws if the row
 * lacks that id or the view has another type, and the error names the field.
 */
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

public class FileManagementAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public FileManagementAdapter.MyViewHolder target;

    @UiThread
    public FileManagementAdapter$MyViewHolder_ViewBinding(FileManagementAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.fileIcon = Utils.findRequiredViewAsType(source, R.id.icon_file_img, "field 'fileIcon'", ImageView.class);
        target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
        target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
        target.iconArrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow, "field 'iconArrow'", ImageView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileManagementAdapter.MyViewHolder target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder drop its references to the row's views.
        target.fileIcon = null;
        target.fileName = null;
        target.fileSize = null;
        target.iconArrow = null;
        target.checkBox = null;
        target.ivLine = null;
    }
}
