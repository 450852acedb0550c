/*
 * Binds a ClipboardDialog to its inflated view hierarchy. The constructor looks up required views
 * by resource id and assigns five of them to the dialog's fields. It also wires four clickable
 * views (title count, background, empty-state image and empty-state message) to the dialog's
 * single onViewClicked handler. unbind reverses the work by clearing the dialog's fields and
 * detaching every listener, and it may run only once.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.bcpoem.base.widget.NoTouchRecyclerView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ClipboardDialog_ViewBinding implements Unbinder {
  public ClipboardDialog target;

  /**
   * These views are held only so unbind can detach their click listeners; the title view is also
   * stored in target.tvTitle.
   */
  public View viewTitle;

  public View viewBg;

  public View viewEmptyMessage;

  public View viewEmptyImage;

  @UiThread
  public ClipboardDialog_ViewBinding(final ClipboardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_num, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title_num, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // A DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view
    // to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_dialog, "field 'llLayout'", LinearLayout.class);
    target.llvacancy = Utils.findRequiredViewAsType(source, R.id.ll_page_vacancy, "field 'llvacancy'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", NoTouchRecyclerView.class);
    // The background has no field on the dialog; it is bound only for its click, so tapping it
    // reaches onViewClicked like the title does.
    view = Utils.findRequiredView(source, R.id.clipboard_bg, "method 'onViewClicked'");
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_empty, "method 'onViewClicked'");
    viewEmptyImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty_message, "method 'onViewClicked'");
    viewEmptyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    ClipboardDialog target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClean = null;
    target.llLayout = null;
    target.llvacancy = null;
    target.mRvList = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog once the
    // bindings are cleared.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
    viewEmptyImage.setOnClickListener(null);
    viewEmptyImage = null;
    viewEmptyMessage.setOnClickListener(null);
    viewEmptyMessage = null;
  }
}
