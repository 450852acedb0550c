/*
 * Binds the views of the new-version dialog into the dialog's fields and routes clicks on the
 * update button and the close frame to the dialog's onViewClicked. The constructor looks up each
 * view by id under the source view and casts it to the field's type. It also keeps the two
 * clickable views so that unbind can detach their listeners. Call unbind once after binding; a
 * second call throws.
 */
package com.baidu.bcpoem.basic.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class NewVersionDialog_ViewBinding implements Unbinder {
  private NewVersionDialog target;

  /**
   * The update button view, kept only so unbind can remove its click listener.
   */
  private View view876;

  /**
   * The close frame view, kept for the same reason as the update button.
   */
  private View view8df;

  @UiThread
  public NewVersionDialog_ViewBinding(final NewVersionDialog target, View source) {
    this.target = target;

    // The lookup fails with an exception, instead of leaving the field null, when no view with
    // this id exists under source.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mUpdateInfoContent = Utils.findRequiredViewAsType(source, R.id.content_updateInfo, "field 'mUpdateInfoContent'", TextView.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'mTvTip2'", TextView.class);
    // The view is fetched as a plain View first so that one reference both fills the typed field
    // and receives the listener.
    View view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(view, R.id.btn_update, "field 'mBtnUpdate'", Button.class);
    view876 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // Both clickable views share onViewClicked; the dialog tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    view8df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionDialog target = this.target;
    // Unbinding twice is rejected because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mUpdateInfoContent = null;
    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mBtnUpdate = null;
    target.mIvClose = null;
    target.mFlClose = null;

    // Removing the listeners drops the anonymous listeners' references to the dialog along with
    // the field references.
    view876.setOnClickListener(null);
    view876 = null;
    view8df.setOnClickListener(null);
    view8df = null;
  }
}
