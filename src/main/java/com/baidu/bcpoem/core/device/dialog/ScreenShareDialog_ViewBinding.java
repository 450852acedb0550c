/*
 * Binds ScreenShareDialog's close-screen-share TextView and sends clicks on three views,
 * tv_close_screen_share, icon_close and tv_screen_share, to its onViewClicked. Each clickable view
 * is kept in a field so unbind can detach its listener. unbind then nulls target, the dialog's
 * field and the three views, and a second call throws IllegalStateException.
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

public class ScreenShareDialog_ViewBinding implements Unbinder {
  public ScreenShareDialog target;

  public View closeScreenShareView;

  public View iconCloseView;

  public View screenShareView;

  @UiThread
  public ScreenShareDialog_ViewBinding(ScreenShareDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the message names both uses, so
    // a missing id reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.tv_close_screen_share, "field 'tvCloseScreenShare' and method 'onViewClicked'");
    target.tvCloseScreenShare = Utils.castView(view, R.id.tv_close_screen_share, "field 'tvCloseScreenShare'", TextView.class);
    closeScreenShareView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable task it posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onViewClicked'");
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_share, "method 'onViewClicked'");
    screenShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCloseScreenShare = null;

    // Listeners are removed before the references are dropped so the views stop calling into a
    // dialog that has been unbound.
    closeScreenShareView.setOnClickListener(null);
    closeScreenShareView = null;
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    screenShareView.setOnClickListener(null);
    screenShareView = null;
  }
}
