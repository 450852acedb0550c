/*
 * Runs the purchase screen for new devices and renewals. It reads the purchase mode and device
 * details from intent extras before the presenters are created, records mode and source through
 * CCSPUtil and statistics, then hands the five business presenters to the base activity as its
 * lifecycle presenters. Bound views are public fields so code handed this activity, such as
 * PurchaseViewHelper, can change them. Taps are sent by view id to a presenter or the view helper,
 * and the public pass-through methods forward outside calls to the presenter that owns that work.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import helper.ActivationHelper;
import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.base.utils.ClickChecker;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.adapter.ChoiceRomAdapter;
import com.baidu.bcpoem.core.transaction.bean.GoodsResponseDto;
import com.baidu.bcpoem.core.transaction.biz.purchase.PaySubmitProcessPresenter;
import com.baidu.bcpoem.core.transaction.biz.purchase.paymode.PayModePresenter;
import com.baidu.bcpoem.core.transaction.helper.PurchaseViewHelper;
import com.baidu.bcpoem.core.transaction.widget.DevLevelTabLayout;
import com.baidu.bcpoem.core.transaction.widget.GoodMenusListView;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;
import goods.GoodsPresenter;
import meal.MealSelectAdapter;
import menu.MenuPresenter;
import order.OrderPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 购买
 */
public class PurchaseActivity extends BaseMvpActivity2 {

    public static final String TAG = "PurchaseActivity";

    /**
     * Values of the "in_type" extra; the factories below create only INTENT_NEW and
     * INTENT_RENEWAL, and INTENT_UPGRADE is only tested by isUpgradePay.
     */
    public static final int INTENT_NEW = 0;
    public static final int INTENT_RENEWAL = 1;
    public static final int INTENT_UPGRADE = 2;

    /**
     * These defaults hold only until onBeforePresentersCreate overwrites them from the intent;
     * intentPadLevel and from get no fallback there and become null when their extras are absent.
     */
    public int intentType = INTENT_NEW;
    public String intentPadType = "ANDROID";
    public String intentPadLevel = null;
    public String intentPadCode = "";
    public String intentPadName = "";
    public int intentPurchaseNum = 1;
    public String from = "";

    /**
     * Views are bound by numeric resource id, while onClick compares against R.id constants, so
     * both must refer to the same views.
     */
    @BindView(3736)
    public GridLayout mLayoutPrivileges;
    @BindView(3737)
    public ConstraintLayout layoutPurchaseInfo;
    @BindView(3752)
    public View line4;
    @BindView(3753)
    public View line5;


    @BindView(3734)
    public ConstraintLayout layoutPayWay;

    @BindView(4374)
    public TextView tvMobileName;
    @BindView(4375)
    public TextView tvMobileTitle;
    @BindView(4387)
    public TextView tvPrice;
    @BindView(4391)
    public TextView tvPriceTitle;
    @BindView(4379)
    public TextView tvOrgPriceYuan;
    @BindView(4377)
    public TextView tvOrderPrice;
    @BindView(4378)
    public TextView tvOrderPriceTitle;
    @BindView(3488)
    public SimpleDraweeView iconPayWay;
    @BindView(4383)
    public TextView tvPayWay;
    @BindView(4384)
    public TextView tvPayWayTitle;
    @BindView(3525)
    public ImageView imgIconMorePayWay;
    @BindView(4385)
    public TextView tvPreferential;
    @BindView(4386)
    public TextView tvPreferentialTip;
    @BindView(4381)
    public TextView tvPayButton;
    @BindView(4192)
    public RelativeLayout mRlPurchaseTip;

    @BindView(4170)
    public ConstraintLayout mRlMenusMore;
    @BindView(4531)
    public TextView mRvMenusMore;
    @BindView(3627)
    public ImageView mIvMenusBack;
    @BindView(3628)
    public ImageView mIvMenusNext;
    @BindView(4372)
    public TextView tvChoiceOsTitle;
    @BindView(4216)
    public RecyclerView rvOS;
    @BindView(4111)
    public GoodMenusListView mListView;

    @BindView(3727)
    public ConstraintLayout layoutNewPayNum;
    @BindView(3738)
    public ConstraintLayout layoutRenewPayNum;
    @BindView(3545)
    public ImageView ivAddPadNum;
    @BindView(3693)
    public ImageView ivSubtractPadNum;
    @BindView(4596)
    public TextView tvPurchasePadNum;
    @BindView(4619)
    public TextView tvRenewPadNum;
    @BindView(3570)
    public ImageView ivClose;

    /**
     * Presenters are built at field initialisation, so they already exist when
     * onBeforePresentersCreate runs and when getLifeCyclePresenters hands them to the base class.
     */
    public MenuPresenter menuPresenter = new MenuPresenter();

    public GoodsPresenter goodsPresenter = new GoodsPresenter();
    public PayModePresenter payModePresenter = new PayModePresenter();
    public PaySubmitProcessPresenter paySubmitPresenter = new PaySubmitProcessPresenter();
    public OrderPresenter orderPresenter = new OrderPresenter();


    public ChoiceRomAdapter padRomAdapter;

    // 是否是菜单二级页面
    public boolean isMenuToTowPage = false;

    public PurchaseViewHelper mPurchaseViewHelper;

    @BindView(4757)
    public XRefreshView xRefreshView;
    @BindView(3764)
    public LinearLayout llActivityEnter;
    @BindView(4234)
    public SimpleDraweeView sdvActivityEnter;

    @BindView(3716)
    public DevLevelTabLayout devLevelTabLayout;
    @BindView(4514)
    public TextView tvIosAdaptationGameTip;
    @BindView(4518)
    public TextView tvLimitNewTip;
    @BindView(3311)
    public ConstraintLayout mContentLayout;
    @BindView(4392)
    public TextView tvPrivilegeDesc;
    @BindView(4159)
    public RelativeLayout mRlIosAgreement;
    @BindView(3274)
    public CheckBox mCbCheckAgreement;
    @BindView(4406)
    public TextView mTvIPhoneAgreement;
    public boolean isAgreementSelected = true;


    /**
     * Sends no device extras, so a new purchase starts with pad type "ANDROID", empty code and
     * name, purchase count 1 and a null level.
     */
    public static Intent getStartIntent(Context context, String from) {
        Intent i = new Intent(context, PurchaseActivity.class);
        i.putExtra("in_type", INTENT_NEW);
        i.putExtra("from", from);
        return i;
    }

    /**
     * The renewPadNum argument travels as "in_renew_pad_num" and becomes intentPurchaseNum, the
     * number of devices being renewed.
     */
    public static Intent getRenewStartIntent(Context context, String padCode, String padName, int renewPadNum, String from, String padType, String padLevel) {
        Intent i = new Intent(context, PurchaseActivity.class);
        i.putExtra("in_type", INTENT_RENEWAL);
        i.putExtra("in_pad_type", padType);
        i.putExtra("in_pad_code", padCode);
        i.putExtra("in_renew_pad_num", renewPadNum);
        i.putExtra("in_pad_name", padName);
        i.putExtra("in_pad_level", padLevel);
        i.putExtra("from", from);
        return i;
    }

    public boolean isNewPay() {
        return intentType == INTENT_NEW;
    }

    public boolean isRenewPay() {
        return intentType == INTENT_RENEWAL;
    }

    public boolean isUpgradePay() {
        return intentType == INTENT_UPGRADE;
    }

    /**
     * Returns no single presenter; the screen's logic lives in the presenters listed by
     * getLifeCyclePresenters.
     */
    @Override
    public final AbsPresenter initPresenter() {
        return null;
    }

    /**
     * return the layout id. contentView.
     */
    @Override
    public final int getMainViewLayoutId() {
        return R.layout.transaction_activity_purchase;
    }

    @Override
    public final void onBeforePresentersCreate() {
        super.onBeforePresentersCreate();
        // An intent without "in_type" falls back to INTENT_NEW, so a plain launch behaves as a new
        // purchase.
        intentType = getIntent().getIntExtra("in_type", INTENT_NEW);
        intentPadType = getIntent().getStringExtra("in_pad_type");
        // Null string extras are replaced here so later code can use pad type, code and name
        // without null checks.
        intentPadType = (intentPadType == null) ? "ANDROID" : intentPadType;
        intentPadCode = getIntent().getStringExtra("in_pad_code");
        intentPadCode = (intentPadCode == null) ? "" : intentPadCode;
        intentPadName = getIntent().getStringExtra("in_pad_name");
        intentPadName = (intentPadName == null) ? "" : intentPadName;
        intentPurchaseNum = getIntent().getIntExtra("in_renew_pad_num", 1);
        intentPadLevel = getIntent().getStringExtra("in_pad_level");
        from = getIntent().getStringExtra("from");
        // When mContext is null the two values are not stored, but the statistics event below is
        // still sent.
        if (mContext != null) {
            CCSPUtil.put(mContext, "purchase_type", intentType);
            CCSPUtil.put(mContext, "purchase_from", from);
        }
        StatisticsHelper.statisticsStatInfo(TAG, new JSONObject()
                .fluentPut("intent", intentType)
                .fluentPut("from", from));

        // The helper must exist before any click, since onClick calls it for the privilege toggle
        // and the purchase count buttons.
        mPurchaseViewHelper = new PurchaseViewHelper();
    }

    @Override
    public final boolean isNeedLoadingLayout() {
        return true;
    }

    @Override
    public final boolean useNewStyleToolbar() {
        return true;
    }

    @Override
    public final List<? extends BaseActBizPresenter> getLifeCyclePresenters() {
        // Hands all five presenters to the base activity together; a presenter left out of this
        // list is not passed on.
        return Arrays.asList(menuPresenter, goodsPresenter, payModePresenter, paySubmitPresenter, orderPresenter);
    }

    /**
     * The listed ids include 4577, for which no branch below acts.
     */
    @OnClick({4392, 3734, 4381, 4170, 4406, 3570, 3545, 3693, 4596, 4577})
    public void onClick(View view) {
        // Rapid repeated taps on the same view are dropped, so a double tap on the pay button does
        // not submit twice.
        if (ClickChecker.instance().tooFast(view)) {
            return;
        }
        int id = view.getId();
        // A null mListView means the views are not bound, so the tap is ignored instead of
        // touching null fields.
        if (mListView == null) {
            return;
        }
        if (id == R.id.tvPrivilegeDesc) {
            // Holds the state to switch to: true when the privileges grid is currently hidden.
            // Example: grid GONE gives true, the helper opens it, and the event logs isShow=true.
            boolean currentState = mLayoutPrivileges.getVisibility() != View.VISIBLE;
            mPurchaseViewHelper.openClosePrivilege(this, currentState);
            StatisticsHelper.statisticsStatInfo("click_purchase_privilege", new JSONObject()
                    .fluentPut("isShow", currentState));
        } else if (id == R.id.layout_pay_way) {
            payModePresenter.showPaySelect();
        } else if (id == R.id.tvPayButton) {
            paySubmitPresenter.submitPay();
        } else if (id == R.id.rl_menus_more) {
            menuPresenter.onMenusMoreClick();
        } else if (id == R.id.tv_agreement) {
            ActivationHelper.startWebActivity(mContext, "https://www.vendor.example/termofservice/iospro.htm", "red_finger_web");
        } else if (id == R.id.tv_pay_agreement) {
            ActivationHelper.startWebActivity(mContext, AppBuildConfig.vipServicePrivacyUrl, "vip_agreement");
        } else if (id == R.id.iv_close) {
            llActivityEnter.setVisibility(View.GONE);
        } else if (id == R.id.iv_add_pad_num) {
            mPurchaseViewHelper.addBatchPurchaseNum(this);
        } else if (id == R.id.iv_subtract_pad_num) {
            mPurchaseViewHelper.subtractBatchPurchaseNum(this);
        } else if (id == R.id.tv_purchase_pad_num) {
            // Only a new purchase lets the user choose the device count; during a renewal the
            // count comes from the intent, so the tap does nothing.
            if (intentType == INTENT_NEW) {
                menuPresenter.onPurchasePadNumClick();
            }
        }
    }

    /**
     * Callbacks for the order-detail request are forwarded to the payment submit presenter, which
     * owns the submit flow.
     */
    public void onOrderDetailSuccess(OrderConfirm d) {
        paySubmitPresenter.onOrderDetailSuccess(d);
    }

    public void onOrderDetailFail() {
        paySubmitPresenter.onOrderDetailFail();
    }

    /**
     * The three arguments are passed unchanged to GoodsPresenter, which performs the request.
     */
    public void getGoodsList(String priceLevel, String isIos, String systemVersion) {
        goodsPresenter.getGoodsList(priceLevel, isIos, systemVersion);
    }

    public void getPayModes() {
        payModePresenter.getPayModes();
    }

    /**
     * Pay mode lookups are answered by PayModePresenter; this activity keeps no pay mode state of
     * its own.
     */
    public String getLastPayModeCode() {
        return payModePresenter.getLastPayModeCode();
    }

    public PayMode getPayMode(String code) {
        return payModePresenter.getPayMode(code);
    }

    public void cleanRechargeData() {
        goodsPresenter.getClass();
    }

    public void cleanPurchaseData() {
        goodsPresenter.getClass();
    }

    /**
     * Swaps both lists into the menu presenter's adapter, selects the first item and redraws. When
     * isGoodsList is true and the new goods list has items, the list also scrolls back to its
     * first row. Nothing happens while the adapter is null.
     */
    public void updateAdapterData(List<GoodsResponseDto> padTypeName, List<GoodsResponseDto> numList, boolean isGoodsList) {
        MealSelectAdapter w = menuPresenter.mealSelectAdapter;
        if (w != null) {
            w.padTypeList = padTypeName;
            w.goodsList = numList;
            w.selectedPosition = 0;
            w.notifyDataSetChanged();
            if (isGoodsList && w.listView != null) {
                List<GoodsResponseDto> d = w.goodsList;
                if (d != null && d.size() > 0) {
                    w.listView.setSelection(0);
                }
            }
        }
    }

    /**
     * If the adapter has not been created yet the listener is not stored, so it must be set again
     * once the adapter exists.
     */
    public void setMealSelectListener(MealSelectAdapter.MealSelectListener l) {
        MealSelectAdapter w = menuPresenter.mealSelectAdapter;
        if (w != null) {
            w.mealSelectListener = l;
        }
    }

    /**
     * These menu methods only forward to MenuPresenter, which manages the menu pages and their
     * height.
     */
    public void isMenuMorePage(boolean isMore) {
        menuPresenter.setMenuMorePage(isMore);
    }

    public void changeMenuPage(boolean isMenuToTowPage) {
        menuPresenter.changeMenuPage(isMenuToTowPage);
    }

    public void setGoodMenusMaxHeight(boolean isVip) {
        menuPresenter.setGoodMenusMaxHeight(isVip);
    }

    /**
     * Sets the toolbar text through the base class using the view with id R.id.title.
     */
    public void updateTitle(String title) {
        setUpToolBar(R.id.title, title);
    }

    /**
     * The order number is passed to OrderPresenter, which performs the query.
     */
    public void getOrderQuery(String orderNo) {
        orderPresenter.getOrderQuery(orderNo);
    }

    @Override
    public void onBackPressed() {
        // the menu presenter consumes the back press while it has a page to close
        if (menuPresenter.handleBackPressed()) {
            return;
        }
        // Reached only when the menu presenter did not handle the back press, so the screen is
        // closed in the normal way.
        super.onBackPressed();
    }
}
