/*
 * Binds UpLoadFileGuideFragment's layout. Two required RelativeLayouts get click listeners that
 * call the fragment's onViewClicked, and two LinearLayouts are only looked up and stored. The
 * binding keeps its own references to the clickable views, so unbind can detach their listeners
 * after clearing the fragment's fields. A second unbind throws.
 */
package com.baidu.bcpoem.core.device.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UpLoadFileGuideFragment_ViewBinding implements Unbinder {
  public UpLoadFileGuideFragment target;

  public View viewLocalityFile;

  public View viewLatelyFile;

  @UiThread
  public UpLoadFileGuideFragment_ViewBinding(UpLoadFileGuideFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_locality_file, "field 'rlLocalityFile' and method 'onViewClicked'");
    target.rlLocalityFile = Utils.castView(view, R.id.rl_locality_file, "field 'rlLocalityFile'", RelativeLayout.class);
    viewLocalityFile = view;
    view.setOnClickListener(new LocalityFileClickListener(this.target));
    view = Utils.findRequiredView(source, R.id.rl_lately_file, "field 'rlLatelyFile' and method 'onViewClicked'");
    target.rlLatelyFile = Utils.castView(view, R.id.rl_lately_file, "field 'rlLatelyFile'", RelativeLayout.class);
    viewLatelyFile = view;
    view.setOnClickListener(new LatelyFileClickListener(this.target));
    // These two views carry no listener, so each is found and typed in one step.
    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout.
    target.llLoadEmpty = Utils.findRequiredViewAsType(source, R.id.ll_load_empty, "field 'llLoadEmpty'", LinearLayout.class);
    target.llFileGuide = Utils.findRequiredViewAsType(source, R.id.ll_file_guide, "field 'llFileGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    UpLoadFileGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.rlLocalityFile = null;
    target.rlLatelyFile = null;
    target.llLoadEmpty = null;
    target.llFileGuide = null;

    viewLocalityFile.setOnClickListener(null);
    viewLocalityFile = null;
    viewLatelyFile.setOnClickListener(null);
    viewLatelyFile = null;
  }
}
