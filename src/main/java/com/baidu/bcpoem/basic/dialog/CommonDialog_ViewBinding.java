/*
 * Connects a CommonDialog to its inflated layout. The constructor looks up each required view by
 * id, stores it in the dialog's fields, and routes clicks on the cancel and ok views to
 * onViewClicked; unbind reverses all of this. It is meant to run on the UI thread with the
 * dialog's root view, and unbind can succeed only once.
 */
package com.baidu.bcpoem.basic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  /**
   * The two clickable views are kept here so that unbind can detach their listeners after the
   * dialog's fields are nulled.
   */
  private View cancelClickTarget;

  private View okClickTarget;

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source view or the view has
    // another type, so a mismatched layout fails at bind time rather than as a null later.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.divider1 = Utils.findRequiredViewAsType(source, R.id.dialog_divider_1, "field 'divider1'", ImageView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancelView'", TextView.class);
    cancelClickTarget = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, which adds to the
    // double-click check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancelActionLayout = Utils.findRequiredViewAsType(source, R.id.cancel_action_layout, "field 'cancelActionLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'okView' and method 'onViewClicked'");
    target.okView = Utils.castView(view, R.id.ok, "field 'okView'", TextView.class);
    okClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogButtonLayout = Utils.findRequiredViewAsType(source, R.id.dialog_button_layout, "field 'dialogButtonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContent = null;
    target.divider1 = null;
    target.msgContent = null;
    target.cancelView = null;
    target.cancelActionLayout = null;
    target.okView = null;
    target.dialogButtonLayout = null;

    cancelClickTarget.setOnClickListener(null);
    cancelClickTarget = null;
    okClickTarget.setOnClickListener(null);
    okClickTarget = null;
  }
}
