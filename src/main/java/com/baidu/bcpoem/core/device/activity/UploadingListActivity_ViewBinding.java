/*
 * Binds the uploading-list screen's views into the activity's fields and routes clicks on the
 * function button and the delete button to the activity's onViewClicked. Each view is looked up by
 * id within source and cast to its field's type. Every clickable view is also kept in view1 or
 * view2 so that unbind can remove its listener, and unbind may run only once.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UploadingListActivity_ViewBinding implements Unbinder {
  public UploadingListActivity target;

  public View view1;

  public View view2;

  @UiThread
  public UploadingListActivity_ViewBinding(final UploadingListActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'mListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.function, "field 'tvFunction'", TextView.class);
    // Held so unbind can clear this view's click listener; view2 does the same for tvDelete.
    view1 = view;
    // Both clickable views share onViewClicked, which must tell them apart by the view it gets,
    // and the debouncing wrapper drops taps that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.tvUpFileSize = Utils.findRequiredViewAsType(source, R.id.tv_up_file_size, "field 'tvUpFileSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    UploadingListActivity target = this.target;
    // A second unbind throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tvFunction = null;
    target.rlBottomBar = null;
    target.tvUpFileSize = null;
    target.tvDelete = null;

    // Detaching the listeners releases the closures that capture the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
