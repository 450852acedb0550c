/*
 * Shows the purchase screen with new, renew and activate actions for Android pads, new and renew
 * actions for iOS pads, and an ad banner. refreshPurchaseState runs when the view is inflated, on
 * every resume and whenever the fragment becomes visible to the user. It shows or hides the
 * purchase buttons according to the build flag, recomputes the renew button from stored
 * preferences, and asks the presenter to refresh. The presenter reports back through showBanners
 * and hideBanner. Button clicks go through onViewClicked, and clicks on views tagged with a
 * BannerBean go through onClick. The hasVip field links the renew state to the renew click.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment2;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.transaction.activity.AddActivationPadActivity;
import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;
import com.baidu.bcpoem.core.transaction.bean.BannerBean;
import com.baidu.bcpoem.core.web.activity.WebActivity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import adapter.BannerPagerAdapter;

import java.util.List;

import presenter.PurchasePresenter;

import helper.ActivationHelper;

import view.PurchaseView;

import contract.PurchaseContract;

public class SelectPurchasePadFragment extends BaseMvpFragment2 implements PurchaseView, View.OnClickListener {
    @BindView(R.id.iv_android_logo)
    public ImageView ivAndroidLogo;
    @BindView(R.id.iv_android)
    public ImageView ivAndroid;

    @BindView(R.id.tv_android_new)
    public TextView tvAndroidNew;
    @BindView(R.id.tv_android_renew)
    public TextView tvAndroidRenew;
    @BindView(R.id.new_placeholder)
    public View vNewPlaceholder;
    @BindView(R.id.renew_placeholder)
    public View vRenewPlaceholder;
    @BindView(R.id.tv_android_activate)
    public TextView tvAndroidActivate;
    @BindView(R.id.rl_android)
    public RelativeLayout rlAndroid;
    @BindView(R.id.iv_ios_logo)
    public ImageView ivIosLogo;
    @BindView(R.id.iv_ios)
    public ImageView ivIos;

    @BindView(R.id.tv_ios_new)
    public TextView tvIosNew;
    @BindView(R.id.tv_ios_renew)
    public TextView tvIosRenew;
    @BindView(R.id.rl_ios)
    public RelativeLayout rlIos;

    @BindView(R.id.rl_pad_dis_fail)
    public RelativeLayout mRlPadDisFail;
    @BindView(R.id.tv_dis_tip)
    public TextView mTvDisTip;

    @BindView(R.id.banner_ad)
    public Banner mBannerAd;


    /**
     * Written only by refreshRenewState and read by the renew click. It starts false, so the renew
     * button does nothing until the first refresh finds a nonzero pad count.
     */
    public boolean hasVip = false;

    @Override
    public void showBanners(List<BannerBean> bannerBeans) {
        // A null or empty list hides the banner, so an empty carousel is never shown.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            mBannerAd.setVisibility(View.VISIBLE);
            BannerPagerAdapter adapter = new BannerPagerAdapter(bannerBeans, SelectPurchasePadFragment.this);
            mBannerAd.setAdapter(adapter);
            // Registers the fragment as the lifecycle owner, so the banner can start and stop
            // together with the fragment.
            mBannerAd.addBannerLifecycleObserver(this);
            mBannerAd.setIndicator(new RectangleIndicator(getActivity()));
        } else {
            mBannerAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBanner() {
        mBannerAd.setVisibility(View.GONE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.transaction_fragmnet_select_purchase_pad;
    }

    @Override
    public void inflateView(View contentView) {
        // Runs the refresh as soon as the views exist, so the buttons are in the right state
        // before the first resume.
        refreshPurchaseState();
    }

    @Override
    public AbsPresenter initPresenter() {
        return new PurchasePresenter();
    }


    /**
     * The renew state is computed first, then button visibility, then the presenter refresh.
     * Because this runs on inflate, resume and visibility, it has to be safe to repeat.
     */
    public void refreshPurchaseState() {
        refreshRenewState();
        // When purchase is supported, the new and renew buttons are shown and their placeholders
        // hidden; otherwise the placeholders are shown in their place.
        if (AppBuildConfig.supportPurchase){
            tvAndroidNew.setVisibility(View.VISIBLE);
            tvAndroidRenew.setVisibility(View.VISIBLE);
            vNewPlaceholder.setVisibility(View.GONE);
            vRenewPlaceholder.setVisibility(View.GONE);
        }else {
            tvAndroidNew.setVisibility(View.GONE);
            tvAndroidRenew.setVisibility(View.GONE);
            vNewPlaceholder.setVisibility(View.VISIBLE);
            vRenewPlaceholder.setVisibility(View.VISIBLE);
        }
        // Without a presenter, only the local view state is refreshed.
        if (mPresenter != null) {
            ((PurchaseContract) mPresenter).refresh();
        }
    }

    /** The Android renew button follows the user's stored count of pads, which the presenter keeps up to date. */
    @Override
    public void refreshRenewState() {
        // Reset on every call, so a user whose stored count is now zero loses renew access.
        hasVip=false;
        // A stored user id of 0 means no user, and the count then stays 0. For user 42 the key
        // read is "42_user_all_vip_number".
        long curUserId = (long) CCSPUtil.get(mContext, "userId", 0L);
        int vipCount = 0;
        if (curUserId != 0) {
            vipCount = (int) CCSPUtil.get(mContext, curUserId + "_user_all_vip_number", 0);
        }
        // Any nonzero count turns renew on, including a negative one.
        if (vipCount != 0){
            hasVip=true;
        }

        if (hasVip){
            Drawable renewDrawable = getResources().getDrawable(R.drawable.transaction_icon_renew_left);
            // setCompoundDrawables draws the drawable with its current bounds, so they are set to
            // its minimum size first; otherwise the icon would have no size.
            renewDrawable.setBounds(0, 0, renewDrawable.getMinimumWidth(), renewDrawable.getMinimumHeight());
            tvAndroidRenew.setCompoundDrawables(null, renewDrawable, null, null);
            tvAndroidRenew.setTextColor(getResources().getColor(R.color.basic_text_title_general));
            tvAndroidRenew.setEnabled(true);

        }else {
            Drawable renewDrawable = getResources().getDrawable(R.drawable.transaction_icon_renew_left_grey);
            renewDrawable.setBounds(0, 0, renewDrawable.getMinimumWidth(), renewDrawable.getMinimumHeight());
            tvAndroidRenew.setCompoundDrawables(null, renewDrawable, null, null);
            tvAndroidRenew.setTextColor(getResources().getColor(R.color.basic_text_common_gray));
            // The renew button is disabled and greyed out; onViewClicked also checks hasVip as a
            // second guard.
            tvAndroidRenew.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeat taps before the tag is read.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The tag check filters out views that carry no BannerBean.
        if (view.getTag() != null && view.getTag() instanceof BannerBean) {
            BannerBean bannerBean = (BannerBean) view.getTag();
            // Type 0 opens the redirect URL in the web screen, and type 1 starts the Android
            // add-pad flow. Any other type is ignored.
            if (bannerBean.getType() == 0) {
                Context context = getActivity();
                String url = bannerBean.getRedirectUri();
                // A null or empty URL shows a toast instead of opening an empty page.
                if (TextUtils.isEmpty(url)) {
                    ToastHelper.show(context.getString(R.string.no_web_url));
                } else {
                    context.startActivity(WebActivity.getStartIntent(context, url, "", false));
                }

            } else if (bannerBean.getType() == 1) {
                ActivationHelper.startAddPad(getActivity(), "ANDROID");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on each resume picks up pad counts that changed while another screen was in
        // front.
        refreshPurchaseState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            refreshPurchaseState();
        }
    }

    @OnClick({R.id.tv_android_new, R.id.tv_android_renew, R.id.tv_android_activate, R.id.tv_ios_new, R.id.tv_ios_renew})
    public void onViewClicked(View view) {
        // Same fast-tap guard as onClick, added on top of the listener's own debounce.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_android_new:
                ActivationHelper.startAddPad(getActivity(), "ANDROID");
                StatisticsHelper.statisticsStatInfo("click_select_purchase_add_new_pad", null);
                break;
            case R.id.tv_android_renew:
                // Returns without doing anything if the latest refresh found no pads, even when
                // the disabled button still receives a click.
                if (!hasVip){
                    return;
                }
                Context context = getActivity();
                context.startActivity(DevRenewActivity.getStartIntent(context, "ANDROID"));
                StatisticsHelper.statisticsStatInfo("click_select_urchase_renew_pad", null);
                break;

            case R.id.tv_android_activate:
                // The local variable shadows the field of the same name but holds the same
                // reference.
                Context mContext = this.mContext;
                // When use without login is allowed, the helper starts activation; otherwise the
                // activation screen opens directly with -1 and an empty string.
                if (UserGlobalDataHolder.instance().allowNotLogin()) {
                    ActivationHelper.startActivate(mContext);
                } else {
                    mContext.startActivity(AddActivationPadActivity.getStartIntent(mContext, -1, ""));
                }
                StatisticsHelper.statisticsStatInfo("click_select_purchase_activate_pad", null);
                break;

            case R.id.tv_ios_renew:
                // iOS renewal does nothing here
                break;

            case R.id.tv_ios_new:
                ActivationHelper.startAddPad(getActivity(), "IOS");
                // Logs the same event name as the Android new button, so the two platforms cannot
                // be told apart in this event.
                StatisticsHelper.statisticsStatInfo("click_select_purchase_add_new_pad", null);
                break;
        }
    }
}
