/*
 * Assigns the dialog's OK and cancel views and gives each a debounced listener that forwards to
 * onViewClicked. It keeps the two views so that unbind can detach those listeners and release the
 * dialog.
 */
package com.baidu.bcpoem.core.user.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class DelLoginMachineDialog_ViewBinding implements Unbinder {
  public DelLoginMachineDialog target;

  public View okView;

  public View cancelView;

  @UiThread
  public DelLoginMachineDialog_ViewBinding(final DelLoginMachineDialog target, View source) {
    this.target = target;

    View view;
    // The same view is cast into the dialog's field and also kept here, because unbind needs it to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DeleteOkClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DeleteCancelClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DelLoginMachineDialog target = this.target;
    // A repeated unbind throws once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.tvCancel = null;

    // Removing the listeners drops their reference to the dialog, so the views no longer keep it
    // reachable.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
