/*
 * Binds the upload-management screen's views into the activity's fields and sends clicks on four
 * of them to the activity's single onViewClicked handler; unbind undoes all of it. The constructor
 * finds each view by resource id inside the given source view and casts it to the field's widget
 * type. It keeps each clickable view in one of view1 to view4 so that unbind can later remove that
 * view's listener. unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.NoTouchViewPager;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UploadManageActivity_ViewBinding implements Unbinder {
  public UploadManageActivity target;

  /**
   * The view bound to mUploadListBtn, kept so unbind can detach its click listener; view2, view3
   * and view4 do the same for llAutoInstall, mBtnUpload and tvSelect.
   */
  public View view1;

  public View view2;

  public View view3;

  public View view4;

  @UiThread
  public UploadManageActivity_ViewBinding(final UploadManageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.upload_viewpager, "field 'mViewPager'", NoTouchViewPager.class);
    // findRequiredView throws if source holds no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.function, "field 'mUploadListBtn' and method 'onViewClicked'");
    target.mUploadListBtn = Utils.castView(view, R.id.function, "field 'mUploadListBtn'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the last one, so a quick
    // double tap reaches onViewClicked once; all four views share that handler, which must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUnReadTag = Utils.findRequiredViewAsType(source, R.id.iv_unread_tag, "field 'ivUnReadTag'", TextView.class);
    target.tvUpFileSize = Utils.findRequiredViewAsType(source, R.id.tv_up_file_size, "field 'tvUpFileSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auto_install, "field 'llAutoInstall' and method 'onViewClicked'");
    target.llAutoInstall = Utils.castView(view, R.id.ll_auto_install, "field 'llAutoInstall'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAutoInstall = Utils.findRequiredViewAsType(source, R.id.cb_auto_install, "field 'cbAutoInstall'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.upload_apk, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.upload_apk, "field 'mBtnUpload'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
    target.tvDeviceNames = Utils.findRequiredViewAsType(source, R.id.tv_device_names, "field 'tvDeviceNames'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    UploadManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on an activity whose fields were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above.
    this.target = null;

    target.mViewPager = null;
    target.mUploadListBtn = null;
    target.ivUnReadTag = null;
    target.tvUpFileSize = null;
    target.llAutoInstall = null;
    target.cbAutoInstall = null;
    target.mBtnUpload = null;
    target.tvSelectedCount = null;
    target.tvDeviceNames = null;
    target.tvSelect = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep the activity reachable.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
