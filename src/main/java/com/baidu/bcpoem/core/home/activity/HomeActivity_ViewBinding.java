/*
 * Binds views of the home layout to fields of a HomeActivity and sends clicks on eight of them to
 * its onViewClicked. The constructor looks up each required view by id under the source view and
 * casts it to the field's type. It keeps each clickable view in a field of its own so that unbind
 * can later detach that view's listener. Call unbind once, after construction. It nulls the
 * activity's view fields and this object's view references, and a second call throws
 * IllegalStateException.
 */
package com.baidu.bcpoem.core.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.bcpoem.libcommon.uiutil.widget.NoTouchViewPager;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Each target field assigned here must exist on HomeActivity with a type matching the class passed
 * to the lookup. Otherwise the cast in findRequiredViewAsType or castView fails while binding.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  public HomeActivity target;

  /**
   * This field and the seven like it hold clickable views only so unbind can remove their
   * listeners; non-clickable views are stored on the target alone.
   */
  public View viewPadRefresh;

  public View viewPopupHind;

  public View viewPadGroupOp;

  public View viewPadMore;

  public View viewPadGroup;

  public View viewPadStatus;

  public View viewPadGridMode;

  public View viewOemPadGroupOp;

  /**
   * Runs on the UI thread. Source is the root view searched for every id, and a missing required
   * id stops binding with an exception.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, stored, and given a listener before the
    // next lookup replaces it.
    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_main, "field 'drawerLayout'", DrawerLayout.class);
    target.rvDevGroup = Utils.findRequiredViewAsType(source, R.id.rv_device_group, "field 'rvDevGroup'", RecyclerView.class);
    target.mTlMainTab = Utils.findRequiredViewAsType(source, R.id.txl_main_tab, "field 'mTlMainTab'", XTabLayout.class);
    // The lookup and the cast are separate steps because the uncast view is still needed for the
    // field and the listener. The description string names both the field and the method so a
    // failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.iv_pad_refresh, "field 'ivPadRefresh' and method 'onViewClicked'");
    target.ivPadRefresh = Utils.castView(view, R.id.iv_pad_refresh, "field 'ivPadRefresh'", ImageView.class);
    viewPadRefresh = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so onViewClicked must tell the views apart by
        // the clicked view it receives.
        target.onViewClicked(v);
      }
    });
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'fragmentViewPager'", NoTouchViewPager.class);
    target.rlMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlMainTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_popup_hind, "field 'popupHindView' and method 'onViewClicked'");
    // Assigned without castView because the field is a plain View.
    target.popupHindView = view;
    viewPopupHind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pad_group_op, "field 'tvPadGroupOp' and method 'onViewClicked'");
    target.tvPadGroupOp = Utils.castView(view, R.id.tv_pad_group_op, "field 'tvPadGroupOp'", TextView.class);
    viewPadGroupOp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pad_more, "field 'ivPadMore' and method 'onViewClicked'");
    target.ivPadMore = Utils.castView(view, R.id.iv_pad_more, "field 'ivPadMore'", ImageView.class);
    viewPadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPadTitle = Utils.findRequiredViewAsType(source, R.id.rl_pad_title, "field 'rlPadTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pad_group, "field 'tvPadGroup' and method 'onViewClicked'");
    target.tvPadGroup = Utils.castView(view, R.id.tv_pad_group, "field 'tvPadGroup'", TextView.class);
    viewPadGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pad_status, "field 'tvPadStatus' and method 'onViewClicked'");
    target.tvPadStatus = Utils.castView(view, R.id.tv_pad_status, "field 'tvPadStatus'", TextView.class);
    viewPadStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pad_grid_mode, "field 'tvPadGridMode' and method 'onViewClicked'");
    target.tvPadGridMode = Utils.castView(view, R.id.tv_pad_grid_mode, "field 'tvPadGridMode'", TextView.class);
    viewPadGridMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPadFiller = Utils.findRequiredViewAsType(source, R.id.rl_pad_filler, "field 'rlPadFiller'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.ivNewPadTip = Utils.findRequiredViewAsType(source, R.id.iv_new_pad_tip, "field 'ivNewPadTip'", ImageView.class);
    target.ivStatusTip = Utils.findRequiredViewAsType(source, R.id.iv_status_tip, "field 'ivStatusTip'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back, "field 'backIv'", ImageView.class);
    // Note the field name ends in "OP" here, unlike tvPadGroupOp above; both are distinct fields
    // of the target.
    view = Utils.findRequiredView(source, R.id.tv_oem_pad_group_op, "field 'tvOemPadGroupOP' and method 'onViewClicked'");
    target.tvOemPadGroupOP = Utils.castView(view, R.id.tv_oem_pad_group_op, "field 'tvOemPadGroupOP'", TextView.class);
    viewOemPadGroupOp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so even a later failure leaves the binding marked as
    // done.
    this.target = null;

    target.drawerLayout = null;
    target.rvDevGroup = null;
    target.mTlMainTab = null;
    target.ivPadRefresh = null;
    target.fragmentViewPager = null;
    target.rlMainTitleLayout = null;
    target.popupHindView = null;
    target.tvPadGroupOp = null;
    target.ivPadMore = null;
    target.rlPadTitle = null;
    target.tvPadGroup = null;
    target.tvPadStatus = null;
    target.tvPadGridMode = null;
    target.rlPadFiller = null;
    target.tabLayout = null;
    target.ivNewPadTip = null;
    target.ivStatusTip = null;
    target.backIv = null;
    target.tvOemPadGroupOP = null;
    target.title = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable after unbind.
    viewPadRefresh.setOnClickListener(null);
    viewPadRefresh = null;
    viewPopupHind.setOnClickListener(null);
    viewPopupHind = null;
    viewPadGroupOp.setOnClickListener(null);
    viewPadGroupOp = null;
    viewPadMore.setOnClickListener(null);
    viewPadMore = null;
    viewPadGroup.setOnClickListener(null);
    viewPadGroup = null;
    viewPadStatus.setOnClickListener(null);
    viewPadStatus = null;
    viewPadGridMode.setOnClickListener(null);
    viewPadGridMode = null;
    viewOemPadGroupOp.setOnClickListener(null);
    viewOemPadGroupOp = null;
  }
}
