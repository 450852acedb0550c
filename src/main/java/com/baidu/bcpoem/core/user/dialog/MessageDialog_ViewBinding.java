/*
 * Binds a MessageDialog's title, message, close and ok views from a laid-out source view, and
 * wires both buttons to the dialog's onViewClicked. The constructor writes straight into the
 * dialog's fields, so the source must already contain every required id. unbind reverses this and
 * may run only once.
 */
package com.baidu.bcpoem.core.user.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MessageDialog_ViewBinding implements Unbinder {
  public MessageDialog target;

  /**
   * Kept so that unbind can remove the close listener. view2 holds the ok button for the same
   * reason.
   */
  public View view;

  public View view2;

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mMsgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'mMsgContent'", TextView.class);
    // Fetched as a plain View first because the same instance is needed both as the typed field
    // and as the click target.
    view = Utils.findRequiredView(source, R.id.close, "field 'mCloseView' and method 'onViewClicked'");
    target.mCloseView = Utils.castView(view, R.id.close, "field 'mCloseView'", ImageView.class);
    view.setOnClickListener(new CloseClickListener(target));
    view2 = Utils.findRequiredView(source, R.id.ok, "field 'mOkView' and method 'onViewClicked'");
    target.mOkView = Utils.castView(view2, R.id.ok, "field 'mOkView'", Button.class);
    view2.setOnClickListener(new OkClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    MessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second unbind fails at the null check above.
    this.target = null;

    target.mTitleContent = null;
    target.mMsgContent = null;
    target.mCloseView = null;
    target.mOkView = null;

    // Removing the listeners ends the hold that the listener objects have on the dialog.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
