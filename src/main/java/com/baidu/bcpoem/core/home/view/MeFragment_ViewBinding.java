/*
 * Binds the views of a profile screen's layout to a MeFragment and routes their clicks to it. The
 * constructor looks up each view by resource id inside the given root view, stores ten of them in
 * fields of the fragment, and gives twenty-one of them a click listener that calls the fragment's
 * onViewClicked. unbind must run only once, after binding; it empties the fragment's view fields,
 * removes every listener that was set, and then drops the binding's own references.
 */
package com.baidu.bcpoem.core.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Implements ButterKnife's Unbinder so the fragment can keep the returned object and call unbind
 * when its view is torn down.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  public MeFragment target;

  /**
   * Each view field below holds a view that got a click listener, so unbind can remove it later.
   * The fragment's fields cannot serve for this, since unbind nulls them first and some clickable
   * views have no fragment field at all.
   */
  public View viewUserIcon;

  public View viewUserName;

  public View viewUserId;

  public View viewItemOrder;

  public View viewItemContactCustomer;

  public View viewItemActivation;

  public View viewMessage;

  public View viewMessageIcon;

  public View viewMessageButton;

  public View viewUserLevel;

  public View viewItemBuy;

  public View viewItemActivationOrder;

  public View viewSettingIcon;

  public View viewSettingButton;

  public View viewItemWallet;

  public View viewItemAuthorize;

  public View viewItemActive;

  public View viewItemGift;

  public View viewItemNet;

  public View viewItemSetting;

  public View viewSignTask;

  /**
   * Must run on the UI thread. Any view missing from the source hierarchy, or of the wrong class,
   * makes construction fail instead of leaving a null field.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is not found under
    // source. It names both the field and the method, because this view is needed for both.
    view = Utils.findRequiredView(source, R.id.sdv_user_icon, "field 'userAvatarDrawer' and method 'onViewClicked'");
    // castView checks the found view against SimpleDraweeView and fails with the same kind of
    // descriptive message if the layout holds another widget type.
    target.userAvatarDrawer = Utils.castView(view, R.id.sdv_user_icon, "field 'userAvatarDrawer'", SimpleDraweeView.class);
    viewUserIcon = view;
    // The listener captures the constructor parameter target, not the field. Clearing this.target
    // therefore does not detach it, and unbind has to remove the listener explicitly. Debouncing
    // drops further clicks that arrive before the previous one has been released. This stops a
    // fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view goes through the same onViewClicked, so the fragment must tell them
        // apart by the clicked view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_username, "field 'tvUserName'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId' and method 'onViewClicked'");
    target.tvUserId = Utils.castView(view, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    viewUserId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views get a fragment field but no listener. findRequiredViewAsType does the lookup
    // and the type check in one call, so there is no local view to store.
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.ivTagGift = Utils.findRequiredViewAsType(source, R.id.iv_gift_unread_tag, "field 'ivTagGift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_order, "field 'itemOrder' and method 'onViewClicked'");
    target.itemOrder = Utils.castView(view, R.id.ll_item_order, "field 'itemOrder'", LinearLayout.class);
    viewItemOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_contact_customer, "field 'itemContactCustomer' and method 'onViewClicked'");
    target.itemContactCustomer = Utils.castView(view, R.id.ll_item_contact_customer, "field 'itemContactCustomer'", LinearLayout.class);
    viewItemContactCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_activation, "field 'itemActivation' and method 'onViewClicked'");
    target.itemActivation = Utils.castView(view, R.id.ll_item_activation, "field 'itemActivation'", LinearLayout.class);
    viewItemActivation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btMessageTag is only exposed to the fragment and is not clickable through this binding.
    target.btMessageTag = Utils.findRequiredViewAsType(source, R.id.bt_message_tag, "field 'btMessageTag'", Button.class);
    // From here on, views are bound for clicks only. The fragment gets no field for them, and the
    // binding's own field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewMessageIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onViewClicked'");
    viewMessageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_level, "method 'onViewClicked'");
    viewUserLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining clickable views follow the same pattern: look up the required view by id,
    // remember it, and attach a debouncing listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_item_buy, "method 'onViewClicked'");
    viewItemBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_activation_order, "method 'onViewClicked'");
    viewItemActivationOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewSettingIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    viewSettingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_wallet, "method 'onViewClicked'");
    viewItemWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_authorize, "method 'onViewClicked'");
    viewItemAuthorize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_active, "method 'onViewClicked'");
    viewItemActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_gift, "method 'onViewClicked'");
    viewItemGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_net, "method 'onViewClicked'");
    viewItemNet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_setting, "method 'onViewClicked'");
    viewItemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last binding. If the fragment adds a new clickable view, it needs a field here, a block like
    // this, and a matching clear-up in unbind. Otherwise its listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.tv_sign_task, "method 'onViewClicked'");
    viewSignTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method can still reach
    // the fragment.
    MeFragment target = this.target;
    // A second unbind call fails loudly instead of dereferencing the view fields that the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so even if a later step throws, the binding counts as
    // spent and a retry fails at the check above.
    this.target = null;

    // Nulls exactly the ten fragment fields that the constructor assigned, so the fragment no
    // longer holds views after its view is gone. Code in the fragment that reads these fields
    // after unbind sees null.
    target.userAvatarDrawer = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvWalletBalance = null;
    target.ivTagGift = null;
    target.itemOrder = null;
    target.itemContactCustomer = null;
    target.itemActivation = null;
    target.rlMessage = null;
    target.btMessageTag = null;

    // Removing each listener breaks the link from the view to the captured fragment. Nulling the
    // field afterwards lets the binding itself release the view.
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserId.setOnClickListener(null);
    viewUserId = null;
    viewItemOrder.setOnClickListener(null);
    viewItemOrder = null;
    viewItemContactCustomer.setOnClickListener(null);
    viewItemContactCustomer = null;
    viewItemActivation.setOnClickListener(null);
    viewItemActivation = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMessageIcon.setOnClickListener(null);
    viewMessageIcon = null;
    viewMessageButton.setOnClickListener(null);
    viewMessageButton = null;
    viewUserLevel.setOnClickListener(null);
    viewUserLevel = null;
    viewItemBuy.setOnClickListener(null);
    viewItemBuy = null;
    viewItemActivationOrder.setOnClickListener(null);
    viewItemActivationOrder = null;
    viewSettingIcon.setOnClickListener(null);
    viewSettingIcon = null;
    viewSettingButton.setOnClickListener(null);
    viewSettingButton = null;
    viewItemWallet.setOnClickListener(null);
    viewItemWallet = null;
    viewItemAuthorize.setOnClickListener(null);
    viewItemAuthorize = null;
    viewItemActive.setOnClickListener(null);
    viewItemActive = null;
    viewItemGift.setOnClickListener(null);
    viewItemGift = null;
    viewItemNet.setOnClickListener(null);
    viewItemNet = null;
    viewItemSetting.setOnClickListener(null);
    viewItemSetting = null;
    // Last of the twenty-one listener removals, one for each listener attached in the constructor.
    viewSignTask.setOnClickListener(null);
    viewSignTask = null;
  }
}
