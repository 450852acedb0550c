/*
 * Binds the four views that BaseSingleListFragment reads by id from the inflated layout, and
 * clears them again on unbind. The constructor fails in ButterKnife's findRequiredViewAsType if
 * any id is missing or has a different view type, so the layout must contain all four.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BaseSingleListFragment_ViewBinding implements Unbinder {
  private BaseSingleListFragment target;

  @UiThread
  public BaseSingleListFragment_ViewBinding(BaseSingleListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_container, "field 'mXRefreshView'", XRefreshView.class);
    target.mTextHintView = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHintView'", TextView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSingleListFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call and a second call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code running after unbind must not use
    // them.
    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.mTextHintView = null;
    target.mLoadLayout = null;
  }
}
