/*
 * Binds one PadBean to a grid card and keeps the card's tips, preview and renew controls in step
 * with the pad's state. onSetViews sizes the card from the screen width, and onUpdateViews clears
 * the previous preview before bindPad fills in name, level icon, remaining time, notice and click
 * handlers. The seven presenters are created with this item as their owner; the item's callbacks
 * mostly forward to them, and the presenters call back into the show* methods. currentPad, held by
 * the base class, is the state they share, and deviceCommandHandler receives its own copy in
 * showPadDetails. initItemViews must run before onSetViews or bindPad, since both read itemView.
 */
package com.baidu.bcpoem.core.device.biz.padgrid;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import util.LogMessageBuilder;

import deviceitem.BaseDeviceItem;
import deviceitem.ItemHost;
import deviceitem.ItemPresenter;

import butterknife.BindView;

import padinfo.InfoPresenter;

import com.baidu.bcpoem.base.widget.CustomLoadingAnimView;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.basic.helper.SettingUtil;
import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;
import com.baidu.bcpoem.core.device.dialog.ReplacePadDialog;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.RoundImageView;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import padcontrol.ControlPresenter;

import java.util.Arrays;
import java.util.List;

import formatter.PadNameFormatter;

import screenshot.ScreenshotPresenter2;

import refresh.RefreshTimer;

import extra.ExtraPresenter;

import padstate.PadStateHandler;

import devicehost.DeviceHost;

import expirecoupon.ExpireCouponPresenter;

public class Pad2Item extends BaseDeviceItem {

    @BindView(R2.id.iv_tips)
    public ImageView ivTips;
    @BindView(R2.id.iv_bg_frame)
    public ImageView ivBgFrame;
    @BindView(R2.id.ll_forbid_reason)
    public LinearLayout llForbidReason;
    @BindView(R2.id.ll_pad_detail)
    public LinearLayout mPadDetailView;
    @BindView(R2.id.fl_cv_loading)
    public FrameLayout flCvLoading;
    @BindView(R2.id.cv_loading)
    public CustomLoadingAnimView cvLoading;
    @BindView(R2.id.rlt_pad)
    public CardView rltPad;
    @BindView(R2.id.rl_pad_invalid)
    public RelativeLayout rlPadInvalid;
    @BindView(R2.id.rl_tips)
    public RelativeLayout rlTips;
    @BindView(R2.id.rl_dial_drawer)
    public RelativeLayout dialDrawer;
    @BindView(R2.id.tv_forbid_reason)
    public TextView tvForbidReason;
    @BindView(R2.id.fl_renew)
    public FrameLayout flRenew;
    @BindView(R2.id.fl_tips)
    public FrameLayout flTips;
    @BindView(R2.id.fab_setting)
    public FloatingActionButton fabSetting;
    @BindView(R2.id.v_click)
    public View clickView;
    @BindView(R2.id.tv_pad_name)
    public TextView tvPadName;
    @BindView(R2.id.tv_pad_remain_time)
    public TextView tvPadRemainTime;
    @BindView(R2.id.rl_notice_view)
    public RelativeLayout padNoticeView;
    @BindView(R2.id.tv_expire_notice)
    public TextView tvExpireNotice;
    @BindView(R2.id.ll_pad_info)
    public LinearLayout temp;
    @BindView(R2.id.tv_show_screenshot_hint)
    public TextView tvHintShareScreen;
    @BindView(R2.id.iv_mask)
    public ImageView ivMask;
    @BindView(R2.id.iv_top)
    public ImageView ivTop;
    @BindView(R2.id.tv_function)
    public TextView tvFunction;
    @BindView(R2.id.iv_rotate)
    public ImageView ivRotate;
    @BindView(R2.id.iv_icon_pad_state)
    public SimpleDraweeView iconPadState;
    @BindView(R2.id.iv_icon_pad_state_old)
    public ImageView ivIconPadState;
    @BindView(R2.id.tv_pad_auth_state)
    public TextView tvPadAuthState;
    @BindView(R2.id.tv_pad_close)
    public TextView tvPadClose;
    @BindView(R2.id.tv_remind)
    public TextView tvRemind;
    @BindView(R2.id.iv_screen_mask)
    public ImageView ivScreenMask;  //预览视图显示幕布遮罩
    @BindView(R2.id.screenShotIv)
    public RoundImageView screenShotIv;  //预览视图
    @BindView(R2.id.iv_close_expire_notice)
    public ImageView ivCloseExpireNotice;
    @BindView(R2.id.tv_notice_btn)
    public TextView tvNoticeBtn;
    @BindView(R2.id.tv_renew)
    public TextView tvRenew;
    @BindView(4344)
    public TextView time;
    @BindView(4656)
    public TextView tvTipContent;
    @BindView(4657)
    public TextView tvTipTitle;
    @BindView(4658)
    public TextView tvTips;
    /**
     * Root view of the card, stored by initItemViews; onSetViews resizes it and bindPad reads
     * colors from its resources, so it must be set first.
     */
    public View itemView;

    //************************** Presenter starter ***********************************
    public final ScreenshotPresenter2 screenshotPresenter = new ScreenshotPresenter2(this);
    /**
     * Each presenter receives this item at construction, so they can all reach the same bound
     * views and currentPad.
     */
    public final InfoPresenter padInfoPresenter = new InfoPresenter(this);
    public final ExpireCouponPresenter operationHandler = new ExpireCouponPresenter(this);
    public final PadStateHandler padStateHandler = new PadStateHandler(this);
    public final RefreshTimer refreshTimer = new RefreshTimer(this);
    public final ControlPresenter deviceCommandHandler = new ControlPresenter(this);
    public final ExtraPresenter helperHolder = new ExtraPresenter(this);

    @Override
    public final List<ItemPresenter> getPresenters() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove presenters
        // through it.
        return Arrays.asList(deviceCommandHandler, operationHandler, padInfoPresenter, screenshotPresenter, refreshTimer, helperHolder, padStateHandler);
    }

    //*****************************  Presenter  end**************************************
    public Pad2Item(ItemHost host) {
        // host may be null; methods that cast it to DeviceHost mostly check for null first.
        super(host);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.device_item_2_pad;
    }

    @Override
    public final void initItemViews(View convertView) {
        super.initItemViews(convertView);
        // Kept here because onSetViews and bindPad need the root view rather than only the bound
        // children.
        this.itemView = convertView;
    }

    @Override
    public final void onSetViews() {
        // 这里适配下9.0系统版本的阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rltPad.setOutlineAmbientShadowColor(0xFF697279);
            rltPad.setOutlineSpotShadowColor(0xFF697279);
        }
        // Two columns share the screen minus 24dp. For example, a 1080 px screen at density 3
        // gives (1080 - 72) / 2 = 504 px per card, a card height of (int)(504 * 1.78) = 897, and a
        // root height of 897 + 72 = 969.
        int screenWidth = (DisplayUtil.getScreenWidth(SingletonHolder.application) - DpToPxUtil.dip2px(SingletonHolder.application, 24)) / 2;
        int rltHeight = (int) (screenWidth * 1.78);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = rltHeight + DpToPxUtil.dip2px(SingletonHolder.application, 24);
        itemView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams rltLayoutParams = rltPad.getLayoutParams();
        rltLayoutParams.height = rltHeight;
        rltPad.setLayoutParams(rltLayoutParams);

        ViewGroup.LayoutParams padNoticeViewLayoutParams = padNoticeView.getLayoutParams();
        // Integer division happens first: 504 / 4 = 126, then 126 * 3 = 378 px for the notice
        // panel.
        padNoticeViewLayoutParams.height = (screenWidth / 4) * 3;
        padNoticeView.setLayoutParams(padNoticeViewLayoutParams);
    }

    @Override
    public final void onUpdateViews(PadBean instance, int position) {
        this.currentPad = instance;
        this.position = position;
        // Cards are reused, so the old bitmap is cleared and the preview hidden until
        // showScreenshot supplies a new one.
        screenShotIv.setImageBitmap(null);
        // 先隐藏, 具体display由逻辑控制
        screenShotIv.setVisibility(View.GONE);
        ivScreenMask.setVisibility(View.GONE);
        cvLoading.setProgress(0);
        cvLoading.stopLoadingAnim();
        flCvLoading.setVisibility(View.GONE);
        // A listener makes the overlay clickable, so while it shows, taps are consumed by it
        // instead of reaching the card underneath.
        flCvLoading.setOnClickListener(v -> {

        });
        bindPad(instance);
    }

    @Override
    public final void stopScreenshotShare() {
    }

    /**
     * 绑定云手机数据
     *
     * @param padBean 云手机实体
     */
    public final void bindPad(PadBean padBean) {
        //展示云手机具体信息
        showPadDetails(padBean);

        // Info is loaded before state, and both run after showPadDetails has reset the error and
        // tip views.
        padInfoPresenter.loadPadInfo(padBean);
        padInfoPresenter.loadPadState(padBean);
        //设备名称
        tvPadName.setText(PadNameFormatter.format(padBean));

        //标签等级
        if (padBean.getUnionType() == 1) {
            // When unionType is 1 the level icon is a bundled drawable; otherwise it is loaded
            // from the URI built from the pad's icons.
            iconPadState.setImageResource(PadLevelHelper.getPadIcon(padBean));
        } else {
            iconPadState.setImageURI(PadLevelHelper.getPadIconUri(padBean.getIcons()));
        }

        //剩余时间
        int availableTimeStatus = padBean.getExpireStatus() == 1 ?
                R.color.basic_bg_gradual_yellow_r : R.color.basic_white;
        // An expireStatus of 1 colors the remaining time yellow; any other value leaves it white.
        this.tvPadRemainTime.setTextColor(itemView.getResources().getColor(availableTimeStatus));
        String remainDuration = padBean.getLeftTime();
        tvPadRemainTime.setText(remainDuration);

        if (host != null) {
            // host is cast to DeviceHost, so a host of another type would throw here. With no
            // host, no expiry notice is evaluated.
            this.operationHandler.showExpireNotice(
                    currentPad,
                    ((DeviceHost) host).getNoticeConfig(),
                    ((DeviceHost) host).getCouponConfig(),
                    ((DeviceHost) host).getRenewConfig(), ((DeviceHost) host).getGiftConfig(),
                    ((DeviceHost) host).getNoticeRecords());
        }
        //===>点击item整体
        clickView.setOnClickListener(v -> {
            // The tip icon and triggerPadClick route through this same listener, so all paths open
            // the pad the same way.
            onPadItemClick(padBean, v);
        });
        //===>设置按钮
        fabSetting.setOnClickListener(v -> onSettingClick(v));

        //===>自动刷新云机
        refreshTimer.startRefresh(padBean);

        //===>续费按钮
        updateRenewButton(padBean);

        //====>续费按钮
        tvRenew.setText("续费");
        // The renew label is fixed, and its click goes through onRenewClick, which ignores rapid
        // repeat taps.
        this.flRenew.setOnClickListener(v -> onRenewClick(v));

    }

    /**
     * Only the instance code is logged before the pad is opened through deviceCommandHandler.
     */
    private void onPadItemClick(PadBean padBean, View v) {
        String instanceCode = padBean.getInstanceCode();
        Rlog.d("click_pad", LogMessageBuilder.create("onClick_").append(instanceCode).toString());
        deviceCommandHandler.openPad(padBean, true, true);
    }

    private void onSettingClick(View v) {
        // Fast repeat taps are dropped so the control panel is not opened twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (host != null) {
            ((DeviceHost) host).showControlPanel(this);
        }
    }

    private void onRenewClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Uses currentPad, the pad bound at click time, and passes "HomeClickItemRenew" as the
        // source tag.
        openRenew(currentPad, true, "HomeClickItemRenew");
    }

    @Override
    public final void showDepthRestartPad(PadBean padBean) {
        // resetPadViews stops the spinner and re-runs the WIFI-preview check before the restart
        // tip overwrites the tip area; the pad is then marked unavailable.
        if (!isPadValid(padBean)) return;
        resetPadViews();
        screenShotIv.setVisibility(View.GONE);
        setTipsSize(96, 66);
        // 深度重启中
        showTips(R.drawable.device_icon_depth_restart_pad, "深度重启中，请稍候片刻~", "");
        deviceCommandHandler.setPadAvailable(false);
    }

    /**
     * 展示云机详情
     *
     * @param padBean
     */
    public final void showPadDetails(PadBean padBean) {
        // deviceCommandHandler keeps its own reference to the pad, so it must be updated here on
        // every bind.
        this.deviceCommandHandler.currentPad = padBean;
        llForbidReason.setVisibility(View.GONE);
        tvRemind.setVisibility(View.GONE);
        rlPadInvalid.setVisibility(View.GONE);
        ivBgFrame.setVisibility(View.GONE);
        mPadDetailView.setVisibility(View.VISIBLE);
        rlTips.setVisibility(View.VISIBLE);
        ivTips.setOnClickListener(v -> {
            triggerPadClick(v);
        });
        // getAnimHelper is null-checked here, but resetPadViews, showScreenshotLoading and others
        // call it without a check.
        if (getAnimHelper() != null) {
            getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
            getAnimHelper().hideMask(ivMask, ivBgFrame);
            getAnimHelper().resetTips(ivTips, ivRotate);
        }
        // Clears the old icon without clearing its tag, so updateScreenState can still tell
        // whether the WIFI icon was the last one set.
        ivTips.setImageDrawable(null);
    }

    @Override
    public final void resetPadViews() {
        // Stops any loading animation, then lets updateScreenState decide whether the WIFI-only
        // tip applies to currentPad.
        getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
        updateScreenState(currentPad);
    }

    @Override
    public final void showScreenshotLoading() {
        Rlog.d("PadBean", "inflate,other");
        // The loading tip is shown only while no preview is visible, so a refresh does not cover
        // an existing screenshot. The 0 icon keeps the current image.
        if (screenShotIv.getVisibility() != View.VISIBLE) {
            setTipsSize(44, 44);
            showTips(0, "正在获取云手机截图", "");
            // The spinner starts unless the WIFI-only preview setting is on and the device is not
            // on WIFI.
            if (!(Boolean) CCSPUtil.get(SingletonHolder.application, "networkSetting", Boolean.FALSE)
                    || AbstractNetworkHelper.isWifi(SingletonHolder.application)) {
                getAnimHelper().startLoading(ivRotate, ivTips, screenShotIv);
            }
        }
        deviceCommandHandler.setPadAvailable(true);
    }

    @Override
    public final void hideNoticeView() {
        padNoticeView.setVisibility(View.GONE);
    }

    @Override
    public final void startAutoRefresh() {
        if (currentPad != null) {
            refreshTimer.startRefresh(currentPad);
        }
    }

    @Override
    public final void stopAutoRefresh() {
        refreshTimer.stopRefresh();
    }

    @Override
    public final void resetRefreshInterval() {
        // The field is static, so the 600000 ms (10 minute) interval applies to every item's
        // RefreshTimer, not just this one.
        RefreshTimer.refreshInterval = 600000L;
    }

    public final void updateScreenState(PadBean padBean) {
        // The WIFI tip is shown only when a pad is bound, it is not under maintenance, padStatus
        // is not 0, it is not deep-restarting, enableStatus is "1", the WIFI-only setting is on
        // and the network is not WIFI.
        if (padBean != null // 防止列表没有数据时 关闭 audioActivity界面，iv刷新会导致抛出空异常
                && padBean.getMaintStatus() != 1 && padBean.getPadStatus() != 0 && padBean.getDepthRestartStatus() != 1 && TextUtils.equals(padBean.getEnableStatus(), "1")
                && (Boolean) CCSPUtil.get(SingletonHolder.application, "networkSetting", Boolean.FALSE)
                && !AbstractNetworkHelper.isWifi(SingletonHolder.application)) {

            //云机设置了Wifi模式加载后不允许预览的,当前处于非Wifi网络时不能请求预览
            showTips(R.drawable.device_icon_wifi_preview, "已设置WIFI下接受预览", "");
            screenShotIv.setImageDrawable(null);
        } else {
            // Text and icon are cleared only when they match what the branch above set, so a
            // maintenance or error tip is left as it is.
            String tip = tvTips.getText().toString();
            if (TextUtils.equals("已设置WIFI下接受预览", tip)) {
                tvTips.setText("");
            }

            // The tag is only ever set to an Integer by showTips, so the int cast holds once the
            // tag is non-null.
            if (ivTips.getTag() != null && R.drawable.device_icon_wifi_preview == (int) ivTips.getTag()) {
                ivTips.setImageDrawable(null);
            }
            tvTips.setVisibility(View.VISIBLE);
            screenShotIv.setVisibility(View.GONE);
        }
        ivScreenMask.setVisibility(View.GONE);
    }

    private void onRefreshClick(View v) {
        // Tapping the close icon of the expiry notice dismisses it through the coupon presenter.
        operationHandler.closeExpireNotice();
    }

    private void onTipsClick(View v) {
        // Repeat taps are dropped so one renew-notice action is handled per tap.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        operationHandler.onRenewNoticeClick();
    }

    @Override
    public final void showMaintainPad(PadBean padBean) {
        if (!isPadValid(padBean)) return;
        resetPadViews();
        screenShotIv.setVisibility(View.GONE);
        setTipsSize(96, 66);
        showTips(R.drawable.basic_icon_maintain_pad, "本台云手机正在维护中", "");
        // A reminder line is added only when remindSwitch is "1". Its text comes from the host's
        // remind config, or is empty when there is no host or no message.
        String remindSwitch = padBean.getRemindSwitch();
        String remindMessage = "";
        if (host != null) {
            remindMessage = ((DeviceHost) host).getRemindConfig().getRemindMessage();
        }
        if (tvRemind != null && "1".equals(remindSwitch)) {
            tvRemind.setVisibility(View.VISIBLE);
            tvRemind.setText(remindMessage != null ? remindMessage : "");
        }
        deviceCommandHandler.setPadAvailable(false);
    }

    private void showReplaceDialog(View v) {
        ReplacePadDialog replacePadDialog = new ReplacePadDialog();
        // The callback reloads pad info whatever the dialog reports, since requestPadInfo ignores
        // isSuccess.
        replacePadDialog.callback = isSuccess -> requestPadInfo(isSuccess);
        ((DeviceHost) host).showDialog(replacePadDialog, replacePadDialog.buildArguments(currentPad.getPadType(), currentPad.getGradeName()), "");
    }

    private void requestPadInfo(boolean isSuccess) {
        // Does nothing when no pad is bound; otherwise it requests a reload by instance code.
        GroupPadDetailBean pad = currentPad;
        if (pad == null) {
            return;
        }
        padInfoPresenter.requestPadInfo(pad.getInstanceCode());
    }

    /**
     * 展示云手机异常状态
     *
     * @param padBean
     */
    @Override
    public final void showForbiddenPad(PadBean padBean) {
        if (!isPadValid(padBean)) return;
        getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
        updateScreenState(padBean);
        screenShotIv.setVisibility(View.GONE);
        // Error icons are drawn 96 by 96 dp, while maintenance and deep-restart tips use 96 by 66
        // dp.
        setTipsSize(96, 96);
        deviceCommandHandler.setPadAvailable(false);
        // A replaceStatus of 1 adds a "更换" action: both the icon and the function button open the
        // replace dialog, and the reason line shows the remark or a default message. In the other
        // case the icon keeps the listener from showPadDetails.
        if (padBean.getReplaceStatus() == 1) {
            showTips(R.drawable.device_icon_forbid_pad_error_2, "抱歉,您的云手机出现异常", "更换");
            llForbidReason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(padBean.getRemark())) {
                tvForbidReason.setText(padBean.getRemark());
            } else {
                tvForbidReason.setText("更换后,您的应用需要重新安装");
            }
            View.OnClickListener listener = v -> showReplaceDialog(v);
            ivTips.setOnClickListener(listener);
            tvFunction.setOnClickListener(listener);
        } else {
            showTips(R.drawable.device_icon_forbid_pad_error_2, "抱歉,您的云手机出现异常", "");
            llForbidReason.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onScreenshotToken(ScreenshotTokenBean tokenBean) {
        this.screenshotPresenter.onTokenReceived(tokenBean);
    }

    @Override
    public final void showScreenshot(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, so the loading state stays until a usable image
        // arrives.
        if (bitmap != null && !bitmap.isRecycled()) {
            getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
            screenShotIv.setVisibility(View.VISIBLE);
            ivScreenMask.setVisibility(View.VISIBLE);
            screenShotIv.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onRemainTimeChanged(long remainTime, boolean canceled) {
        this.deviceCommandHandler.updateRemainTime(remainTime, canceled);
    }

    @Override
    public final void onPadAction(PadBean padBean, boolean waitingRemind, boolean isDeviceMaintain) {
        padStateHandler.handlePadAction(padBean, waitingRemind, isDeviceMaintain);
    }

    @Override
    public final void setAuthState(String authStateStrValue, boolean isApollo) {
        tvPadAuthState.setText(authStateStrValue);
        // The auth text is always set, but shown only when isApollo is true.
        tvPadAuthState.setVisibility(isApollo ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onScreenshotError(String message) {
        // The tip icon and rotation are reset before the base class handles the error.
        getAnimHelper().resetTips(ivTips, ivRotate);
        handleScreenshotError();
    }

    @Override
    public final void onPadIdChanged(String padId) {
        GroupPadDetailBean pad = currentPad;
        // Updates for another pad, or when nothing is bound, are ignored, because a reused card
        // may receive ids from its earlier pads.
        if (pad != null && TextUtils.equals(pad.getUserPadId(), padId)) {
            this.padStateHandler.updatePad(padId);
        }
    }

    @Override
    public final int getScreenshotSampleSize() {
        // The sample size comes from the stored setting, so every card decodes screenshots at the
        // same scale.
        return SettingUtil.getReadScreenshotSampleSize();
    }

    /**
     * 是否显示续费按钮
     *
     * @param padBean
     */
    public final void updateRenewButton(PadBean padBean) {
        // The renew frame is hidden with INVISIBLE rather than GONE, so the layout keeps its
        // space. The first two cases also block the settings button with a toast; a grant status
        // of "2" hides renew but leaves settings working.
        if (padBean == null) {
            Rlog.d("pad2Item", "showOrHideRenewalBtn  1");
            flRenew.setVisibility(View.INVISIBLE);
            fabSetting.setOnClickListener(view -> ToastHelper.show("该设备无法展示控制面板"));
            return;
        } else {
            // isShown is true only if the invalid view and all its ancestors are visible.
            if (rlPadInvalid != null && rlPadInvalid.isShown()) {
                Rlog.d("pad2Item", "showOrHideRenewalBtn  10");
                flRenew.setVisibility(View.INVISIBLE);
                fabSetting.setOnClickListener(view -> ToastHelper.show("该设备无法展示控制面板"));
                return;
            }
            //授权状态为"2"时不展示续费按钮
            if ("2".equals(padBean.getPadGrantStatus())) {
                Rlog.d("pad2Item", "showOrHideRenewalBtn  9");
                flRenew.setVisibility(View.INVISIBLE);
                return;
            }
        }
        flRenew.setVisibility(View.VISIBLE);
    }

    private void triggerPadClick(View v) {
        // performClick runs clickView's listener, so tapping the tip icon opens the pad just as
        // tapping the card does.
        clickView.performClick();
    }

    @Override
    public final void showRenewButton(int id) {
        ViewGroup.LayoutParams layoutParams = tvNoticeBtn.getLayoutParams();
        // The gift background is 87dp wide with a 20dp left inset; any other background uses 78dp
        // and no padding.
        if (id == R.drawable.device_notice_btn_gift_bg) {
            layoutParams.width = DpToPxUtil.dip2px(SingletonHolder.application, 87f);
            tvNoticeBtn.setPadding(DpToPxUtil.dip2px(SingletonHolder.application, 20f), 0, 0, 0);
        } else {
            layoutParams.width = DpToPxUtil.dip2px(SingletonHolder.application, 78f);
            tvNoticeBtn.setPadding(0, 0, 0, 0);
        }
        tvNoticeBtn.setLayoutParams(layoutParams);
        tvNoticeBtn.setBackgroundResource(id);
        tvNoticeBtn.setText("立即续费");
        tvNoticeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        // The text reads currentPad, so a pad must be bound before a presenter calls this.
        tvExpireNotice.setText(String.format("时长不足：%s", currentPad.getLeftTime()));
        tvNoticeBtn.setOnClickListener(this::onTipsClick);
        ivCloseExpireNotice.setOnClickListener(this::onRefreshClick);
        padNoticeView.setVisibility(View.VISIBLE);
    }

    /**
     * An iconId of 0 leaves the previous icon and tag in place, as the screenshot loading tip
     * relies on. Only an empty btnInfo hides the function button; null counts as non-empty.
     */
    public final void showTips(int iconId, String tip, String btnInfo) {
        ivTips.setVisibility(View.VISIBLE);
        if (iconId != 0) {
            ivTips.setImageResource(iconId);
            ivTips.setTag(iconId);
        }
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText(tip);
        boolean isEmpty = "".equals(btnInfo);
        if (tvFunction != null) {
            tvFunction.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (!isEmpty) {
                tvFunction.setText(btnInfo);
            }
        }
    }

    /**
     * Sizes are given in dp and converted to pixels; for example, 96 dp at density 2 becomes 192
     * px.
     */
    public final void setTipsSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = ivTips.getLayoutParams();
        layoutParams.width = DpToPxUtil.dip2px(SingletonHolder.application, width);
        layoutParams.height = DpToPxUtil.dip2px(SingletonHolder.application, height);
        ivTips.setLayoutParams(layoutParams);
    }

    @Override
    public final void onDetachView() {
    }
}
