/*
 * Binds SwitchLineDialog's RecyclerView by the id rv_switch_line and sends debounced clicks on the
 * cancel and ok views to onViewClicked, which branches on the view id. The two clickable views are
 * kept so unbind can remove their listeners. unbind then clears every reference and throws
 * IllegalStateException if it is called a second time.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SwitchLineDialog_ViewBinding implements Unbinder {
  public SwitchLineDialog target;

  public View cancelView;

  public View okView;

  @UiThread
  public SwitchLineDialog_ViewBinding(SwitchLineDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_switch_line, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    // This debounce comes on top of the ClickUtil check inside onViewClicked, so a tap acts only
    // when it passes both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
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
    SwitchLineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
