/*
 * Connects the logout fragment to its layout. The constructor looks up each view by id in the root
 * view, stores it in the fragment's public fields, and points five clickable views at
 * onViewClicked through debouncing click listeners. It keeps its own references to those five
 * views so that unbind can detach their listeners. Unbind clears both the fragment's fields and
 * these references, and it may be called only once.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class RequestLogoutFragment_ViewBinding implements Unbinder {
  public RequestLogoutFragment target;

  /**
   * These references are kept separately from the fragment's fields so that unbind can still reach
   * the views after it has nulled those fields.
   */
  public View countDownView;

  public View nextStep1View;

  public View nextStepCommitView;

  public View nextStepCancelView;

  public View nextStepSuccessView;

  @UiThread
  public RequestLogoutFragment_ViewBinding(final RequestLogoutFragment target, View source) {
    this.target = target;

    // If the view is missing or has the wrong type, ButterKnife's required lookup throws, and the
    // quoted description names the field in the message.
    target.llLogoutStep1 = Utils.findRequiredViewAsType(source, R.id.ll_logout_step1, "field 'llLogoutStep1'", LinearLayout.class);
    target.llLogoutStep2 = Utils.findRequiredViewAsType(source, R.id.ll_logout_step2, "field 'llLogoutStep2'", LinearLayout.class);
    target.llLogoutStep3 = Utils.findRequiredViewAsType(source, R.id.ll_logout_step3, "field 'llLogoutStep3'", LinearLayout.class);
    target.tvLogoutPhone = Utils.findRequiredViewAsType(source, R.id.user_logout_phone, "field 'tvLogoutPhone'", TextView.class);
    target.etLogoutHint = Utils.findRequiredViewAsType(source, R.id.user_logout_hint, "field 'etLogoutHint'", EditText.class);
    View view;
    // Clickable views are first found as a plain View and then cast. This lets the same object be
    // stored in the field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.user_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.user_count_down, "field 'tvCountDown'", TextView.class);
    countDownView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before the fragment's
    // own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step1, "field 'btNextStep1' and method 'onViewClicked'");
    target.btNextStep1 = Utils.castView(view, R.id.next_step1, "field 'btNextStep1'", Button.class);
    nextStep1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_commit, "field 'btNextStepCommit' and method 'onViewClicked'");
    target.btNextStepCommit = Utils.castView(view, R.id.next_step_commit, "field 'btNextStepCommit'", Button.class);
    nextStepCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_cancle, "field 'btNextStepCancle' and method 'onViewClicked'");
    target.btNextStepCancle = Utils.castView(view, R.id.next_step_cancle, "field 'btNextStepCancle'", Button.class);
    nextStepCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_success, "field 'btNextStepSuccess' and method 'onViewClicked'");
    target.btNextStepSuccess = Utils.castView(view, R.id.next_step_success, "field 'btNextStepSuccess'", Button.class);
    nextStepSuccessView = view;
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
    // The target is copied to a local first, so the field can be nulled immediately and a second
    // call fails the null check.
    RequestLogoutFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the fragment holds no views after this call.
    target.llLogoutStep1 = null;
    target.llLogoutStep2 = null;
    target.llLogoutStep3 = null;
    target.tvLogoutPhone = null;
    target.etLogoutHint = null;
    target.tvCountDown = null;
    target.btNextStep1 = null;
    target.btNextStepCommit = null;
    target.btNextStepCancle = null;
    target.btNextStepSuccess = null;

    // Each listener is removed before its reference is dropped, so taps on a view that is still
    // attached no longer reach the fragment.
    countDownView.setOnClickListener(null);
    countDownView = null;
    nextStep1View.setOnClickListener(null);
    nextStep1View = null;
    nextStepCommitView.setOnClickListener(null);
    nextStepCommitView = null;
    nextStepCancelView.setOnClickListener(null);
    nextStepCancelView = null;
    nextStepSuccessView.setOnClickListener(null);
    nextStepSuccessView = null;
  }
}
