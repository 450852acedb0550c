/*
 * Wires VideoQualityDialog to its layout. The constructor looks up six required views under source
 * and stores five of them as TextViews, plus the background as a plain View, in the dialog's
 * fields. It gives each of the six its own click listener, and every listener calls the dialog's
 * onViewClicked. The binding keeps its own reference to each clicked view, so unbind can detach
 * the listeners after clearing the dialog's fields. unbind may run only once per binding.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VideoQualityDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. Nulling it in unbind marks this binding as cleared.
   */
  public VideoQualityDialog target;

  /**
   * The binding's own copies of the clickable views. They are needed because unbind nulls the
   * dialog's fields before removing listeners.
   */
  public View viewQualityBg;

  public View viewProfessionalHd;

  public View viewProfessionalNor;

  public View viewProfessionalFast;

  public View viewProfessionalExFast;

  public View viewProfessionalAuto;

  @UiThread
  public VideoQualityDialog_ViewBinding(VideoQualityDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing under source, so a
    // layout lacking any of these views fails at binding time.
    view = Utils.findRequiredView(source, R.id.quality_bg_view, "field 'qualityBgView' and method 'onViewClicked'");
    target.qualityBgView = view;
    viewQualityBg = view;
    // Each listener holds the dialog, and onViewClicked tells the views apart by id.
    view.setOnClickListener(new QualityBgClickListener(this.target));
    view = Utils.findRequiredView(source, R.id.tv_professional_hd, "field 'tvProfessionalHd' and method 'onViewClicked'");
    // castView fails with the field description if the view is not a TextView; the background view
    // skips this cast.
    target.tvProfessionalHd = Utils.castView(view, R.id.tv_professional_hd, "field 'tvProfessionalHd'", TextView.class);
    viewProfessionalHd = view;
    view.setOnClickListener(new ProfessionalHdClickListener(this.target));
    view = Utils.findRequiredView(source, R.id.tv_professional_nor, "field 'tvProfessionalNor' and method 'onViewClicked'");
    target.tvProfessionalNor = Utils.castView(view, R.id.tv_professional_nor, "field 'tvProfessionalNor'", TextView.class);
    viewProfessionalNor = view;
    view.setOnClickListener(new ProfessionalNorClickListener(this.target));
    view = Utils.findRequiredView(source, R.id.tv_professional_fast, "field 'tvProfessionalFast' and method 'onViewClicked'");
    target.tvProfessionalFast = Utils.castView(view, R.id.tv_professional_fast, "field 'tvProfessionalFast'", TextView.class);
    viewProfessionalFast = view;
    view.setOnClickListener(new ProfessionalFastClickListener(this.target));
    view = Utils.findRequiredView(source, R.id.tv_professional_ex_fast, "field 'tvProfessionalExFast' and method 'onViewClicked'");
    target.tvProfessionalExFast = Utils.castView(view, R.id.tv_professional_ex_fast, "field 'tvProfessionalExFast'", TextView.class);
    viewProfessionalExFast = view;
    view.setOnClickListener(new ProfessionalExFastClickListener(this.target));
    view = Utils.findRequiredView(source, R.id.tv_professional_auto, "field 'tvProfessionalAuto' and method 'onViewClicked'");
    target.tvProfessionalAuto = Utils.castView(view, R.id.tv_professional_auto, "field 'tvProfessionalAuto'", TextView.class);
    viewProfessionalAuto = view;
    view.setOnClickListener(new ProfessionalAutoClickListener(this.target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    VideoQualityDialog target = this.target;
    // A second unbind reaches this check because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualityBgView = null;
    target.tvProfessionalHd = null;
    target.tvProfessionalNor = null;
    target.tvProfessionalFast = null;
    target.tvProfessionalExFast = null;
    target.tvProfessionalAuto = null;

    // Listeners are removed through the binding's own view references, since the dialog's fields
    // are already null at this point.
    viewQualityBg.setOnClickListener(null);
    viewQualityBg = null;
    viewProfessionalHd.setOnClickListener(null);
    viewProfessionalHd = null;
    viewProfessionalNor.setOnClickListener(null);
    viewProfessionalNor = null;
    viewProfessionalFast.setOnClickListener(null);
    viewProfessionalFast = null;
    viewProfessionalExFast.setOnClickListener(null);
    viewProfessionalExFast = null;
    viewProfessionalAuto.setOnClickListener(null);
    viewProfessionalAuto = null;
  }
}
