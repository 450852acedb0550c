/*
 * Finds the RecyclerView in the inflated layout of a CommonListDialog and stores it in
 * rvDialogList; unbind clears that field and throws if it is called a second time.
 */
package com.baidu.bcpoem.basic.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CommonListDialog_ViewBinding implements Unbinder {
  private CommonListDialog target;

  @UiThread
  public CommonListDialog_ViewBinding(CommonListDialog target, View source) {
    this.target = target;

    target.rvDialogList = Utils.findRequiredViewAsType(source, R.id.rv_dialog_list, "field 'rvDialogList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDialogList = null;
  }
}
