/*
 * Fills PurchaseActivity's view fields with views looked up by id under a root view, and attaches
 * a listener to ten of those views. All ten listeners call the same activity onClick. The
 * constructor must run on the UI thread once the layout exists. A missing id or a wrong view type
 * makes it throw, and the error text names the field. The binding keeps the activity and each
 * clicked view so that unbind can later null every bound field and detach every listener; unbind
 * may run only once.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.core.transaction.widget.DevLevelTabLayout;
import com.baidu.bcpoem.core.transaction.widget.GoodMenusListView;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PurchaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind treats null
   * here as proof that it already ran.
   */
  public PurchaseActivity target;

  /**
   * Keeps the tvPrivilegeDesc view so unbind can remove its listener. Each of the nine View fields
   * below does the same for its own click-bound view.
   */
  public View privilegeDescView;

  public View menusMoreView;

  public View addPadNumView;

  public View subtractPadNumView;

  public View purchasePadNumView;

  public View payWayView;

  public View payButtonView;

  public View agreementView;

  public View closeView;

  /**
   * This is the only click-bound view with no matching activity field. It is looked up solely to
   * attach its listener, so this field is the one place it is held.
   */
  public View payAgreementView;

  /**
   * Runs each lookup in turn. findRequiredView throws IllegalStateException if the id is absent
   * under source, and the quoted text describes the field and method in that error. If it throws
   * part way, the fields assigned before the failure stay set on the activity.
   */
  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Click-bound views take two steps, findRequiredView then castView, because the raw View is
    // also stored for unbind and given a listener. Plain fields use findRequiredViewAsType in a
    // single step.
    view = Utils.findRequiredView(source, R.id.tvPrivilegeDesc, "field 'tvPrivilegeDesc' and method 'onClick'");
    target.tvPrivilegeDesc = Utils.castView(view, R.id.tvPrivilegeDesc, "field 'tvPrivilegeDesc'", TextView.class);
    privilegeDescView = view;
    // Each listener holds the activity, so every click-bound view keeps the activity reachable
    // until unbind removes the listener.
    view.setOnClickListener(new PrivilegeDescClickListener(target));
    target.mLayoutPrivileges = Utils.findRequiredViewAsType(source, R.id.layout_privileges, "field 'mLayoutPrivileges'", GridLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.recycler_view_set_menus, "field 'mListView'", GoodMenusListView.class);
    view = Utils.findRequiredView(source, R.id.rl_menus_more, "field 'mRlMenusMore' and method 'onClick'");
    target.mRlMenusMore = Utils.castView(view, R.id.rl_menus_more, "field 'mRlMenusMore'", ConstraintLayout.class);
    menusMoreView = view;
    view.setOnClickListener(new MenusMoreClickListener(target));
    target.mRvMenusMore = Utils.findRequiredViewAsType(source, R.id.tv_menus_more, "field 'mRvMenusMore'", TextView.class);
    target.mIvMenusBack = Utils.findRequiredViewAsType(source, R.id.iv_menus_back, "field 'mIvMenusBack'", ImageView.class);
    target.mIvMenusNext = Utils.findRequiredViewAsType(source, R.id.iv_menus_next, "field 'mIvMenusNext'", ImageView.class);
    // Custom widget types such as DevLevelTabLayout and XRefreshView are checked by class here
    // too, so a layout that uses a different class at this id throws.
    target.devLevelTabLayout = Utils.findRequiredViewAsType(source, R.id.layoutTabs, "field 'devLevelTabLayout'", DevLevelTabLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_container, "field 'xRefreshView'", XRefreshView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mContentLayout'", ConstraintLayout.class);
    target.layoutPurchaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_purchase_info, "field 'layoutPurchaseInfo'", ConstraintLayout.class);
    target.tvChoiceOsTitle = Utils.findRequiredViewAsType(source, R.id.tvChoiceOsTitle, "field 'tvChoiceOsTitle'", TextView.class);
    target.rvOS = Utils.findRequiredViewAsType(source, R.id.rv_os, "field 'rvOS'", RecyclerView.class);
    target.tvMobileTitle = Utils.findRequiredViewAsType(source, R.id.tvMobileTitle, "field 'tvMobileTitle'", TextView.class);
    target.tvMobileName = Utils.findRequiredViewAsType(source, R.id.tvMobileName, "field 'tvMobileName'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrgPriceYuan = Utils.findRequiredViewAsType(source, R.id.tvOrgPriceYuan, "field 'tvOrgPriceYuan'", TextView.class);
    target.layoutNewPayNum = Utils.findRequiredViewAsType(source, R.id.layout_new_pay_num, "field 'layoutNewPayNum'", ConstraintLayout.class);
    target.tvLimitNewTip = Utils.findRequiredViewAsType(source, R.id.tv_limit_new_tip, "field 'tvLimitNewTip'", TextView.class);
    // iv_add_pad_num, iv_subtract_pad_num and tv_purchase_pad_num each get their own listener
    // object. All three end in the same onClick, which must use the view it receives to act
    // differently per button.
    view = Utils.findRequiredView(source, R.id.iv_add_pad_num, "field 'ivAddPadNum' and method 'onClick'");
    target.ivAddPadNum = Utils.castView(view, R.id.iv_add_pad_num, "field 'ivAddPadNum'", ImageView.class);
    addPadNumView = view;
    view.setOnClickListener(new AddPadNumClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_subtract_pad_num, "field 'ivSubtractPadNum' and method 'onClick'");
    target.ivSubtractPadNum = Utils.castView(view, R.id.iv_subtract_pad_num, "field 'ivSubtractPadNum'", ImageView.class);
    subtractPadNumView = view;
    view.setOnClickListener(new SubtractPadNumClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_purchase_pad_num, "field 'tvPurchasePadNum' and method 'onClick'");
    target.tvPurchasePadNum = Utils.castView(view, R.id.tv_purchase_pad_num, "field 'tvPurchasePadNum'", TextView.class);
    purchasePadNumView = view;
    view.setOnClickListener(new PurchasePadNumClickListener(target));
    // line4 and line5 are stored as plain View, so no cast or type check is made for them.
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.layoutRenewPayNum = Utils.findRequiredViewAsType(source, R.id.layout_renew_pay_num, "field 'layoutRenewPayNum'", ConstraintLayout.class);
    target.tvRenewPadNum = Utils.findRequiredViewAsType(source, R.id.tv_renew_pad_num, "field 'tvRenewPadNum'", TextView.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    view = Utils.findRequiredView(source, R.id.layout_pay_way, "field 'layoutPayWay' and method 'onClick'");
    target.layoutPayWay = Utils.castView(view, R.id.layout_pay_way, "field 'layoutPayWay'", ConstraintLayout.class);
    payWayView = view;
    view.setOnClickListener(new PayWayClickListener(target));
    target.tvPayWayTitle = Utils.findRequiredViewAsType(source, R.id.tvPayWayTitle, "field 'tvPayWayTitle'", TextView.class);
    target.imgIconMorePayWay = Utils.findRequiredViewAsType(source, R.id.img_icon_more_pay_way, "field 'imgIconMorePayWay'", ImageView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.iconPayWay = Utils.findRequiredViewAsType(source, R.id.iconPayWay, "field 'iconPayWay'", SimpleDraweeView.class);
    target.tvOrderPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderPriceTitle, "field 'tvOrderPriceTitle'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tvPreferential, "field 'tvPreferential'", TextView.class);
    target.tvPreferentialTip = Utils.findRequiredViewAsType(source, R.id.tvPreferentialTip, "field 'tvPreferentialTip'", TextView.class);
    target.mRlPurchaseTip = Utils.findRequiredViewAsType(source, R.id.rl_purchase_tip, "field 'mRlPurchaseTip'", RelativeLayout.class);
    // The pay button shares the single onClick entry point with the other nine views. Each
    // listener is debounced before that call reaches the activity.
    view = Utils.findRequiredView(source, R.id.tvPayButton, "field 'tvPayButton' and method 'onClick'");
    target.tvPayButton = Utils.castView(view, R.id.tvPayButton, "field 'tvPayButton'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new PayButtonClickListener(target));
    target.tvIosAdaptationGameTip = Utils.findRequiredViewAsType(source, R.id.tv_iphone_support_game_tip, "field 'tvIosAdaptationGameTip'", TextView.class);
    target.mRlIosAgreement = Utils.findRequiredViewAsType(source, R.id.rl_ios_agreement, "field 'mRlIosAgreement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvIPhoneAgreement' and method 'onClick'");
    target.mTvIPhoneAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvIPhoneAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new AgreementClickListener(target));
    target.mCbCheckAgreement = Utils.findRequiredViewAsType(source, R.id.cb_check_agreement, "field 'mCbCheckAgreement'", CheckBox.class);
    target.llActivityEnter = Utils.findRequiredViewAsType(source, R.id.ll_activity_enter, "field 'llActivityEnter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
    target.sdvActivityEnter = Utils.findRequiredViewAsType(source, R.id.sdv_activity_enter, "field 'sdvActivityEnter'", SimpleDraweeView.class);
    // Only the method appears in the error text, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "method 'onClick'");
    payAgreementView = view;
    view.setOnClickListener(new PayAgreementClickListener(target));
  }

  /**
   * Call this once, on teardown. A local copy of target is kept so the fields can still be cleared
   * after this.target is nulled, and that null marks the binding as used.
   */
  @Override
  @CallSuper
  public final void unbind() {
    PurchaseActivity target = this.target;
    // A second call finds target already null and throws rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the activity no longer holds these views.
    // tv_pay_agreement has no field, so it has no entry here.
    target.tvPrivilegeDesc = null;
    target.mLayoutPrivileges = null;
    target.mListView = null;
    target.mRlMenusMore = null;
    target.mRvMenusMore = null;
    target.mIvMenusBack = null;
    target.mIvMenusNext = null;
    target.devLevelTabLayout = null;
    target.xRefreshView = null;
    target.mContentLayout = null;
    target.layoutPurchaseInfo = null;
    target.tvChoiceOsTitle = null;
    target.rvOS = null;
    target.tvMobileTitle = null;
    target.tvMobileName = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvOrgPriceYuan = null;
    target.layoutNewPayNum = null;
    target.tvLimitNewTip = null;
    target.ivAddPadNum = null;
    target.ivSubtractPadNum = null;
    target.tvPurchasePadNum = null;
    target.line4 = null;
    target.layoutRenewPayNum = null;
    target.tvRenewPadNum = null;
    target.line5 = null;
    target.layoutPayWay = null;
    target.tvPayWayTitle = null;
    target.imgIconMorePayWay = null;
    target.tvPayWay = null;
    target.iconPayWay = null;
    target.tvOrderPriceTitle = null;
    target.tvOrderPrice = null;
    target.tvPreferential = null;
    target.tvPreferentialTip = null;
    target.mRlPurchaseTip = null;
    target.tvPayButton = null;
    target.tvIosAdaptationGameTip = null;
    target.mRlIosAgreement = null;
    target.mTvIPhoneAgreement = null;
    target.mCbCheckAgreement = null;
    target.llActivityEnter = null;
    target.ivClose = null;
    target.sdvActivityEnter = null;

    // Removing each listener drops that view's reference to the activity. Nulling the stored View
    // then drops the binding's own reference to the view.
    privilegeDescView.setOnClickListener(null);
    privilegeDescView = null;
    menusMoreView.setOnClickListener(null);
    menusMoreView = null;
    addPadNumView.setOnClickListener(null);
    addPadNumView = null;
    subtractPadNumView.setOnClickListener(null);
    subtractPadNumView = null;
    purchasePadNumView.setOnClickListener(null);
    purchasePadNumView = null;
    payWayView.setOnClickListener(null);
    payWayView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    payAgreementView.setOnClickListener(null);
    payAgreementView = null;
  }
}
