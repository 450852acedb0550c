/*
 * Puts the fl_content FrameLayout from the source view into PlayActivity.playContainer;
 * Utils.findRequiredViewAsType fails if the view is missing or has the wrong type. unbind clears
 * both references and throws IllegalStateException on a second call.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class PlayActivity_ViewBinding implements Unbinder {
  public PlayActivity activity;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity activity, View source) {
    this.activity = activity;
    activity.playContainer = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'playContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PlayActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.playContainer = null;
  }
}
