/*
 * Binds the login fragment's ten view fields from the laid-out source. It attaches one debounced
 * click listener per clickable id, and each listener forwards to onViewClicked. The five clickable
 * views are kept in view to view5 so unbind can reach them after the fragment's fields are
 * cleared. unbind nulls the fields, detaches the listeners and throws if called twice.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoginNewUserFragment_ViewBinding implements Unbinder {
  public LoginNewUserFragment target;

  /**
   * Holds restore_password. view2 is login, and view3 to view5 are the weixin, qq and baidu views,
   * all kept for unbind.
   */
  public View view;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  @UiThread
  public LoginNewUserFragment_ViewBinding(LoginNewUserFragment target, View source) {
    this.target = target;

    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", LinearLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUserName'", AutoCompleteTextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", AutoCompleteTextView.class);
    target.mShowPassWord = Utils.findRequiredViewAsType(source, R.id.password_is_visible, "field 'mShowPassWord'", CheckBox.class);
    // findRequiredView is followed by castView where a view is both a field and a click target, so
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.restore_password, "field 'mRestorePassword' and method 'onViewClicked'");
    target.mRestorePassword = Utils.castView(view, R.id.restore_password, "field 'mRestorePassword'", TextView.class);
    view.setOnClickListener(new RestorePasswordClickListener(target));
    view2 = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view2, R.id.login, "field 'mLogin'", Button.class);
    view2.setOnClickListener(new LoginClickListener(target));
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.contetn, "field 'layoutContent'", LinearLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.fragment_login, "field 'layoutAll'", RelativeLayout.class);
    // These three ids have no field, so only view3 to view5 keep them reachable for unbind.
    view3 = Utils.findRequiredView(source, R.id.weixin, "method 'onViewClicked'");
    view3.setOnClickListener(new WeixinClickListener(target));
    view4 = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    view4.setOnClickListener(new QqClickListener(target));
    view5 = Utils.findRequiredView(source, R.id.baidu, "method 'onViewClicked'");
    view5.setOnClickListener(new BaiduClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    LoginNewUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.mLayoutBottom = null;
    target.mOther = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mShowPassWord = null;
    target.mRestorePassword = null;
    target.mLogin = null;
    target.layoutContent = null;
    target.mProgressbar = null;
    target.layoutAll = null;

    // Each listener is detached so the views stop holding the fragment through the listener
    // objects.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
