/*
 * Binds the five view fields of a BaseEditorListFragment from its root view by resource id, and
 * clears them again when unbind is called.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BaseEditorListFragment_ViewBinding implements Unbinder {
  private BaseEditorListFragment target;

  @UiThread
  public BaseEditorListFragment_ViewBinding(BaseEditorListFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view has another
    // type, and the quoted field name appears in the error.
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_container, "field 'mXRefreshView'", XRefreshView.class);
    target.mTextHintView = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHintView'", TextView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEditorListFragment target = this.target;
    // A second unbind throws rather than doing nothing, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDelete = null;
    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.mTextHintView = null;
    target.mLoadLayout = null;
  }
}
