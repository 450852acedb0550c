/*
 * Drives the personal center screen: it binds the header and menu views, and loads user data
 * through MePresenter whenever the fragment is reported visible. On each resume it shows or hides
 * the order, message and activation rows from build-config flags and the login state. Clicks are
 * ignored while hidden or on fast double taps. Otherwise they open login when not logged in, or
 * the target activity, and most also send a statistics event.
 */
package com.baidu.bcpoem.core.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment2;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.common.activity.SettingsActivity;
import com.baidu.bcpoem.core.transaction.activity.ActiveLogListActivity;
import com.baidu.bcpoem.core.transaction.activity.AddActivationPadActivity;
import com.baidu.bcpoem.core.transaction.activity.OrderListActivity;
import com.baidu.bcpoem.core.user.activity.MessageListActivity;
import com.baidu.bcpoem.core.user.activity.PersonalInfoActivity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import hk.MePresenter;

import java.util.Arrays;
import java.util.List;

import helper.ActivationHelper;

/**
 * 个人中心
 */
public class MeFragment extends BaseMvpFragment2 {

    @BindView(3608) public ImageView ivTagGift;

    @BindView(4238) public SimpleDraweeView userAvatarDrawer;

    @BindView(4671) public TextView tvUserId;

    @BindView(4674) public TextView tvUserName;

    @BindView(4676) public TextView tvWalletBalance;

    @BindView(3231) public Button btMessageTag;

    @BindView(3822) public LinearLayout itemActivation;

    @BindView(4171) public RelativeLayout rlMessage;

    @BindView(3829) public LinearLayout itemOrder;

    @BindView(3825) public LinearLayout itemContactCustomer;

    /**
     * Passed to the base class through getLifeCyclePresenters, not through initPresenter.
     */
    public MePresenter mePresenter = new MePresenter();

    /**
     * Set only by setUserVisibleHint and false at first, so until the fragment is reported
     * visible, onResume skips loading and every click is dropped.
     */
    public boolean userVisible = false;

    @Override
    public final int getContentLayoutId() {
        return R.layout.app_fragment_me;
    }

    @Override
    public final AbsPresenter initPresenter() {
        // No presenter comes from this method; mePresenter reaches the base class through the
        // lifecycle list instead.
        return null;
    }

    @Override
    public final void inflateView(View rootView) {
    }

    @Override
    public final List<? extends BaseFragBizPresenter> getLifeCyclePresenters() {
        // Arrays.asList gives a fixed-size single-element list, so nothing can be added to it.
        return Arrays.asList(mePresenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading only when visible keeps a hidden page in a pager from fetching;
        // setUserVisibleHint loads once it becomes visible.
        if (userVisible) {
            mePresenter.loadUserData();
        }
        // Visibility is set on every resume, so the rows follow the current config and login state
        // each time.
        if (!AppBuildConfig.supportPurchase) {
            itemOrder.setVisibility(View.GONE);
        } else {
            itemOrder.setVisibility(View.VISIBLE);
        }
        // The message row needs personal center support and a logged-in user; for example, support
        // true with allowNotLogin true still hides it.
        if (AppBuildConfig.supportPersonalCenter) {
            if (UserGlobalDataHolder.instance().allowNotLogin()) {
                rlMessage.setVisibility(View.GONE);
            } else {
                rlMessage.setVisibility(View.VISIBLE);
            }
        } else {
            rlMessage.setVisibility(View.GONE);
        }
        // Only the exact value 1 shows the activation row; any other value hides it.
        if (AppBuildConfig.instanceAuthorizeEnabled == 1) {
            itemActivation.setVisibility(View.VISIBLE);
        } else {
            itemActivation.setVisibility(View.GONE);
        }
    }

    @OnClick({3629, 3244, 4671, 4238, 4674, 4672, 4161, 4160, 3822, 3684, 3252, 4163, 3829, 3824, 3823, 3827, 3828,
            3830, 4638, 4171, 3825})
    public void onViewClicked(View view) {
        // The fast-click guard runs before the visibility check, so it applies even to clicks that
        // are then dropped.
        if (ClickUtil.isFastDoubleClick()) return;
        if (!userVisible) return;
        int id = view.getId();
        if (id == R.id.iv_message || id == R.id.btn_message) {
        } else if (id == R.id.sdv_user_icon || id == R.id.tv_username || id == R.id.btn_user_icon) {
            // Without personal center support this click opens nothing and sends no event.
            if (AppBuildConfig.supportPersonalCenter) {
                if (UserGlobalDataHolder.instance().allowNotLogin()) {
                    ActivationHelper.startLogin(mContext);
                } else {
                    mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class));
                }
                // The event is sent both when login opens and when personal info opens.
                StatisticsHelper.statisticsStatInfo("PersonalInformationClick", null);
            }
        } else if (id == R.id.rl_item_buy) { //购买服务
        } else if (id == R.id.rl_item_activation_order) {             //激活单
            if (UserGlobalDataHolder.instance().allowNotLogin()) {
                ActivationHelper.startLogin(mContext);
            } else {
                mContext.startActivity(new Intent(mContext, ActiveLogListActivity.class));
            }
            // Sent after either branch, so a not-logged-in click is counted too.
            StatisticsHelper.statisticsStatInfo("ActivationOrderListClick", null);

        } else if (id == R.id.tv_user_level) {

        } else if (id == R.id.ll_item_order) {                 //我的订单
            if (UserGlobalDataHolder.instance().allowNotLogin()) {
                ActivationHelper.startLogin(mContext);
            } else {
                mContext.startActivity(new Intent(mContext, OrderListActivity.class));
            }
            StatisticsHelper.statisticsStatInfo("OrderListClick", null);
        } else if (id == R.id.ll_item_net) { //网络连接
        } else if (id == R.id.rl_item_wallet || id ==  R.id.ll_item_authorize || id == R.id.ll_item_active
        || id == R.id.ll_item_gift) { //我的钱包
        } else if (id == R.id.iv_setting || id == R.id.ll_item_setting || id == R.id.btn_setting) {
            mContext.startActivity(new Intent(mContext, SettingsActivity.class));
            // The setting icon or setting button sends click_page_me_setting_icon; the
            // ll_item_setting row sends click_page_me_setting_menu.
            StatisticsHelper.statisticsStatInfo((id == R.id.iv_setting || id == R.id.btn_setting) ?
                            "click_page_me_setting_icon" : "click_page_me_setting_menu"
                    , null);
        } else if (id == R.id.rl_message) {    //我的消息
            // Unlike the other rows that need login, this one sends no statistics event.
            if (UserGlobalDataHolder.instance().allowNotLogin()) {
                ActivationHelper.startLogin(mContext);
            } else {
                mContext.startActivity(new Intent(mContext, MessageListActivity.class));
            }
        } else if (id == R.id.ll_item_contact_customer) {
            mePresenter.contactCustomer();
        } else if (id == R.id.ll_item_activation) {
            if (UserGlobalDataHolder.instance().allowNotLogin()) {
                ActivationHelper.startLogin(mContext);
            } else {
                // The target activity builds its own start intent from the fixed arguments passed
                // here.
                mContext.startActivity(AddActivationPadActivity.getStartIntent(mContext, 3, ""));
            }
        }

    }

    public void resetCountArray() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before loading, so later onResume calls and clicks see the new state.
        userVisible = isVisibleToUser;
        // Only becoming visible starts a load; becoming hidden just clears the flag, which blocks
        // clicks and resume loading.
        if (isVisibleToUser) {
            mePresenter.loadUserData();
        }
    }
}
