/*
 * Binds the checkbox, the toggle row and the cancel and OK labels of a ReplacePadDialog layout to
 * its fields, and sends clicks on the row and both labels to onViewClicked. The three clickable
 * views are also kept here so unbind can remove their listeners after clearing the dialog's
 * fields; unbind may run only once.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ReplacePadDialog_ViewBinding implements Unbinder {
  public ReplacePadDialog target;

  public View checkShowBarView;

  public View cancelView;

  public View okView;

  /**
   * source must contain all four ids; a missing id or a view of the wrong class makes Butter Knife
   * throw, with the field name from the description string.
   */
  @UiThread
  public ReplacePadDialog_ViewBinding(ReplacePadDialog target, View source) {
    this.target = target;

    View view;
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.check_show_bar, "field 'mCheckShowBar' and method 'onViewClicked'");
    target.mCheckShowBar = Utils.castView(view, R.id.check_show_bar, "field 'mCheckShowBar'", LinearLayout.class);
    checkShowBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelView' and method 'onViewClicked'");
    target.mCancelView = Utils.castView(view, R.id.tv_cancel, "field 'mCancelView'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mOkView' and method 'onViewClicked'");
    target.mOkView = Utils.castView(view, R.id.tv_ok, "field 'mOkView'", TextView.class);
    okView = view;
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
    ReplacePadDialog target = this.target;
    // target is nulled before cleanup, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mCheckShowBar = null;
    target.mCancelView = null;
    target.mOkView = null;

    // Removing the listeners matters because each one captured the dialog and would otherwise keep
    // it reachable from the views.
    checkShowBarView.setOnClickListener(null);
    checkShowBarView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
