/*
 * Looks up the upload-file screen's views inside a source view, stores each in a field of the
 * activity, and attaches debounced click listeners to the back bar, auto-install row and upload
 * button. The constructor needs the layout already inflated into source. unbind later nulls every
 * activity field the constructor set and detaches the three listeners, and it may run only once.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UploadFileManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that the bindings were already cleared.
   */
  public UploadFileManageActivity target;

  /**
   * Kept, like the other two view fields, so unbind can remove the listener from the same view it
   * was set on.
   */
  public View backBarView;

  public View autoInstallView;

  public View uploadView;

  @UiThread
  public UploadFileManageActivity_ViewBinding(UploadFileManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back_bar, "field 'llBackBar' and method 'onViewClicked'");
    target.llBackBar = Utils.castView(view, R.id.ll_back_bar, "field 'llBackBar'", LinearLayout.class);
    backBarView = view;
    view.setOnClickListener(new UploadFileManageActivity_ViewBinding$BackBarClickListener(target));
    // Views with no click handler are found and cast to their type in one step, without keeping
    // the plain view.
    target.llLoadEmpty = Utils.findRequiredViewAsType(source, R.id.ll_load_empty, "field 'llLoadEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_file_manage_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvUpFileSize = Utils.findRequiredViewAsType(source, R.id.tv_up_file_size, "field 'tvUpFileSize'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_default_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auto_install, "field 'llAutoInstall' and method 'onViewClicked'");
    target.llAutoInstall = Utils.castView(view, R.id.ll_auto_install, "field 'llAutoInstall'", LinearLayout.class);
    autoInstallView = view;
    view.setOnClickListener(new UploadFileManageActivity_ViewBinding$AutoInstallClickListener(target));
    target.cbAutoInstall = Utils.findRequiredViewAsType(source, R.id.cb_auto_install, "field 'cbAutoInstall'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.upload_apk, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.upload_apk, "field 'mBtnUpload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new UploadFileManageActivity_ViewBinding$UploadClickListener(target));
    target.mLoadGifView = Utils.findRequiredViewAsType(source, R.id.load_gif_view, "field 'mLoadGifView'", AVLoadingIndicatorView.class);
    target.mLoadTv = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mLoadTv'", TextView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    UploadFileManageActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBar = null;
    target.llLoadEmpty = null;
    target.mRecyclerView = null;
    target.tvUpFileSize = null;
    target.tvHint = null;
    target.llAutoInstall = null;
    target.cbAutoInstall = null;
    target.mBtnUpload = null;
    target.mLoadGifView = null;
    target.mLoadTv = null;
    target.mLoadLayout = null;

    // Detaching the listeners drops each view's reference to a listener object that still holds
    // the activity.
    backBarView.setOnClickListener(null);
    backBarView = null;
    autoInstallView.setOnClickListener(null);
    autoInstallView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
