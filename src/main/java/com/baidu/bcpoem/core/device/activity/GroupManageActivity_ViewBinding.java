/*
 * Connects a GroupManageActivity to its layout. The constructor fills every view field from
 * source. For the add-group, submit and refresh views it also attaches a debounced listener that
 * forwards to the activity's onClick. Those three views are remembered so unbind can remove their
 * listeners, and unbind clears target first, so a second call throws IllegalStateException.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GroupManageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already released.
   */
  public GroupManageActivity target;

  public View addGroupView;
  public View submitView;
  public View refreshView;

  @UiThread
  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // Each clickable view is looked up once, cast for its field and then given its listener, so
    // the field and the listener share that single lookup.
    view = Utils.findRequiredView(source, R.id.tv_add_group, "field 'mTvAddGroup' and method 'onClick'");
    target.mTvAddGroup = Utils.castView(view, R.id.tv_add_group, "field 'mTvAddGroup'", TextView.class);
    addGroupView = view;
    view.setOnClickListener(new AddGroupClickListener(target));
    target.mListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'mListView'", ExpandableListView.class);
    target.mLlPadMoveGroup = Utils.findRequiredViewAsType(source, R.id.ll_pad_move_group, "field 'mLlPadMoveGroup'", LinearLayout.class);
    target.tvSelectedTip = Utils.findRequiredViewAsType(source, R.id.tv_selected_tip, "field 'tvSelectedTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(target));
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.mLoadGifView = Utils.findRequiredViewAsType(source, R.id.load_gif_view, "field 'mLoadGifView'", AVLoadingIndicatorView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", RelativeLayout.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new RefreshClickListener(target));
    // ivNoSignal gets no listener; the activity only toggles its visibility.
    target.ivNoSignal = Utils.findRequiredViewAsType(source, R.id.iv_no_signal, "field 'ivNoSignal'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    GroupManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, which is why reloadGroups
    // checks its views before using them.
    target.flContent = null;
    target.mTvAddGroup = null;
    target.mListView = null;
    target.mLlPadMoveGroup = null;
    target.tvSelectedTip = null;
    target.tvSubmit = null;
    target.tvWarn = null;
    target.mLoadGifView = null;
    target.loadLayout = null;
    target.textHint = null;
    target.btnRefresh = null;
    target.ivNoSignal = null;

    // Removing the listeners drops their references back to the activity.
    addGroupView.setOnClickListener(null);
    addGroupView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
