/*
 * Binds the fragment's views at construction, failing at once if a required id is missing or has
 * the wrong type. Five text views are both stored in fields and given debounced listeners that
 * forward to onViewClicked. Those five views are also kept here so unbind can detach them. unbind
 * clears every field and listener; calling it a second time throws.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.youth.banner.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectPurchasePadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind and used there to detect a second call.
   */
  public SelectPurchasePadFragment target;

  /**
   * These references exist only so that unbind can remove the click listeners.
   */
  public View androidNewClick;
  public View androidRenewClick;
  public View androidActivateClick;
  public View iosNewClick;
  public View iosRenewClick;

  @UiThread
  public SelectPurchasePadFragment_ViewBinding(final SelectPurchasePadFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an ImageView; the description string names the field in that message.
    target.ivAndroidLogo = Utils.findRequiredViewAsType(source, R.id.iv_android_logo, "field 'ivAndroidLogo'", ImageView.class);
    target.ivAndroid = Utils.findRequiredViewAsType(source, R.id.iv_android, "field 'ivAndroid'", ImageView.class);
    View view;
    // The lookup and the cast are done separately because the same view is needed both for the
    // field and for attaching the listener; its description names both.
    view = Utils.findRequiredView(source, R.id.tv_android_new, "field 'tvAndroidNew' and method 'onViewClicked'");
    target.tvAndroidNew = Utils.castView(view, R.id.tv_android_new, "field 'tvAndroidNew'", TextView.class);
    androidNewClick = view;
    view.setOnClickListener(new NewClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_android_renew, "field 'tvAndroidRenew' and method 'onViewClicked'");
    target.tvAndroidRenew = Utils.castView(view, R.id.tv_android_renew, "field 'tvAndroidRenew'", TextView.class);
    androidRenewClick = view;
    view.setOnClickListener(new RenewClickListener(target));
    // Placeholders are bound as plain View, so no cast is needed.
    target.vNewPlaceholder = Utils.findRequiredView(source, R.id.new_placeholder, "field 'vNewPlaceholder'");
    target.vRenewPlaceholder = Utils.findRequiredView(source, R.id.renew_placeholder, "field 'vRenewPlaceholder'");
    view = Utils.findRequiredView(source, R.id.tv_android_activate, "field 'tvAndroidActivate' and method 'onViewClicked'");
    target.tvAndroidActivate = Utils.castView(view, R.id.tv_android_activate, "field 'tvAndroidActivate'", TextView.class);
    androidActivateClick = view;
    view.setOnClickListener(new ActivateClickListener(target));
    target.rlAndroid = Utils.findRequiredViewAsType(source, R.id.rl_android, "field 'rlAndroid'", RelativeLayout.class);
    target.ivIosLogo = Utils.findRequiredViewAsType(source, R.id.iv_ios_logo, "field 'ivIosLogo'", ImageView.class);
    target.ivIos = Utils.findRequiredViewAsType(source, R.id.iv_ios, "field 'ivIos'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ios_new, "field 'tvIosNew' and method 'onViewClicked'");
    target.tvIosNew = Utils.castView(view, R.id.tv_ios_new, "field 'tvIosNew'", TextView.class);
    iosNewClick = view;
    view.setOnClickListener(new IosNewClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_ios_renew, "field 'tvIosRenew' and method 'onViewClicked'");
    target.tvIosRenew = Utils.castView(view, R.id.tv_ios_renew, "field 'tvIosRenew'", TextView.class);
    iosRenewClick = view;
    view.setOnClickListener(new IosRenewClickListener(target));
    target.rlIos = Utils.findRequiredViewAsType(source, R.id.rl_ios, "field 'rlIos'", RelativeLayout.class);
    target.mRlPadDisFail = Utils.findRequiredViewAsType(source, R.id.rl_pad_dis_fail, "field 'mRlPadDisFail'", RelativeLayout.class);
    target.mTvDisTip = Utils.findRequiredViewAsType(source, R.id.tv_dis_tip, "field 'mTvDisTip'", TextView.class);
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'mBannerAd'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPurchasePadFragment target = this.target;
    // A second unbind fails here instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call reaches the check above.
    this.target = null;

    target.ivAndroidLogo = null;
    target.ivAndroid = null;
    target.tvAndroidNew = null;
    target.tvAndroidRenew = null;
    target.vNewPlaceholder = null;
    target.vRenewPlaceholder = null;
    target.tvAndroidActivate = null;
    target.rlAndroid = null;
    target.ivIosLogo = null;
    target.ivIos = null;
    target.tvIosNew = null;
    target.tvIosRenew = null;
    target.rlIos = null;
    target.mRlPadDisFail = null;
    target.mTvDisTip = null;
    target.mBannerAd = null;

    // Removing the listeners drops the references from the views to the fragment held through each
    // listener.
    androidNewClick.setOnClickListener(null);
    androidNewClick = null;
    androidRenewClick.setOnClickListener(null);
    androidRenewClick = null;
    androidActivateClick.setOnClickListener(null);
    androidActivateClick = null;
    iosNewClick.setOnClickListener(null);
    iosNewClick = null;
    iosRenewClick.setOnClickListener(null);
    iosRenewClick = null;
  }
}
