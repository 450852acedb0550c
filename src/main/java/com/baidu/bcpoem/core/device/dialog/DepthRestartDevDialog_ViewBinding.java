/*
 * Binds DepthRestartDevDialog to its inflated layout. The constructor fills the title, message,
 * cancel and OK fields and routes clicks on cancel, OK and the close image to the dialog's
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners and throws
 * if called a second time.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DepthRestartDevDialog_ViewBinding implements Unbinder {
  public DepthRestartDevDialog target;

  public View viewCancel;

  public View viewOk;

  public View viewClone;

  @UiThread
  public DepthRestartDevDialog_ViewBinding(final DepthRestartDevDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
    // One lookup serves both the cancelView field and the click binding, so the same view gets the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancelView'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'okView' and method 'onViewClicked'");
    target.okView = Utils.castView(view, R.id.ok, "field 'okView'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close image is bound only for its click and is not stored on the dialog, so unbind has
    // no dialog field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_clone, "method 'onViewClicked'");
    viewClone = view;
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
    DepthRestartDevDialog target = this.target;
    // Clearing target before the fields turns any repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.msgContent = null;
    target.cancelView = null;
    target.okView = null;

    // Detaching each listener releases the captured dialog reference held by the anonymous click
    // classes.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewClone.setOnClickListener(null);
    viewClone = null;
  }
}
