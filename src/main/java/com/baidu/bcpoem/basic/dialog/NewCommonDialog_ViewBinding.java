/*
 * Connects NewCommonDialog's view fields to the views of its inflated layout and sends clicks on
 * the hint text, cancel and OK views to onViewClicked. The constructor does all lookups at once,
 * and unbind reverses them and may run only once.
 */
package com.baidu.bcpoem.basic.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class NewCommonDialog_ViewBinding implements Unbinder {
  private NewCommonDialog target;

  /**
   * Each of these three holds one clickable view so that unbind can remove its click listener.
   */
  private View view879;

  private View viewa03;

  private View view96e;

  @UiThread
  public NewCommonDialog_ViewBinding(final NewCommonDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and fails, naming the field, if the id is absent or the view has the
    // wrong type, so the layout must contain all eight ids.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
    target.checkShowBar = Utils.findRequiredViewAsType(source, R.id.check_show_bar, "field 'checkShowBar'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_check_hint, "field 'tvCheckHint' and method 'onViewClicked'");
    target.tvCheckHint = Utils.castView(view, R.id.tv_check_hint, "field 'tvCheckHint'", TextView.class);
    viewa03 = view;
    // The library's debouncing listener filters rapid repeat clicks before onViewClicked, which
    // adds its own fast-click check for the two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {

        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancelView'", TextView.class);
    view879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {

        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'okView' and method 'onViewClicked'");
    target.okView = Utils.castView(view, R.id.ok, "field 'okView'", TextView.class);
    view96e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {

        target.onViewClicked(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommonDialog target = this.target;
    // A second call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the dialog's null checks in its option methods see that no
    // view is bound.
    target.titleContent = null;
    target.llContent = null;
    target.msgContent = null;
    target.checkShowBar = null;
    target.checkBox = null;
    target.tvCheckHint = null;
    target.cancelView = null;
    target.okView = null;

    viewa03.setOnClickListener(null);
    viewa03 = null;
    view879.setOnClickListener(null);
    view879 = null;
    view96e.setOnClickListener(null);
    view96e = null;
  }
}
