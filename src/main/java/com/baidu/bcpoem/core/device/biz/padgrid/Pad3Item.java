/*
 * Renders one cloud-phone cell in a three-column device grid. It sizes the card from the screen
 * width and binds a PadBean's name, icon, remaining time and expiry notice. It also swaps the tip
 * area between screenshot loading, forbidden, maintenance, deep restart and Wi-Fi-only preview
 * states. Other work goes to seven presenters, each built with this item and all returned by
 * getPresenters. onUpdateViews clears the screenshot views and runs updatePadInfo, which wires
 * clicks and starts the refresh timer; the bound currentPad is then read by the replace dialog,
 * refresh and renew notice, so those paths assume a bean is already bound.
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

import deviceitem.BaseDeviceItem;
import deviceitem.ItemHost;
import deviceitem.ItemPresenter;

import expirecoupon.ExpireCouponPresenter;

import butterknife.BindView;

import padinfo.InfoPresenter;

import com.baidu.bcpoem.base.widget.CustomLoadingAnimView;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;
import com.baidu.bcpoem.core.device.dialog.ReplacePadDialog;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.RoundImageView;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import padcontrol.ControlPresenter;

import extra.ExtraPresenter;

import devicehost.DeviceHost;

import formatter.PadNameFormatter;

import padstate.PadStateHandler;

import java.util.Arrays;
import java.util.List;

import screenshot.ScreenshotPresenter2;

import refresh.RefreshTimer;

/**
 * 3格云机模板
 */
public class Pad3Item extends BaseDeviceItem {
    /**
     * Card holding the preview; onSetViews sets its height from the screen width and, on Android P
     * and above, its shadow colors.
     */
    @BindView(R2.id.rlt_pad)
    public CardView rltPad;
    @BindView(R2.id.pad_notice_view)
    public RelativeLayout padNoticeView;
    @BindView(R2.id.ll_forbid_reason)
    public LinearLayout llForbidReason;
    @BindView(R2.id.tv_forbidReason)
    public TextView tvForbidReason;

    @BindView(R2.id.iv_top)
    public ImageView ivTop;
    @BindView(R2.id.rl_tips)
    public RelativeLayout rlTips;
    @BindView(R2.id.screen_shot_iv)
    public RoundImageView screenShotIv;
    @BindView(R2.id.iv_bg_frame)
    public ImageView ivBgFrame;

    /**
     * Bound by a raw numeric id; in updateRenewalBtn, whether it is shown decides if the settings
     * button only shows a toast.
     */
    @BindView(4040)
    public RelativeLayout rlPadInvalid;
    @BindView(3372)
    public RelativeLayout dialDrawer;
    @BindView(R2.id.temp)
    public LinearLayout temp;
    @BindView(R2.id.mPadDetailView)
    public LinearLayout mPadDetailView;
    @BindView(4560)
    public TextView tvPadAuthState;
    @BindView(R2.id.tv_pad_name)
    public TextView tvPadName;
    @BindView(R2.id.icon_pad_state)
    public SimpleDraweeView iconPadState;
    @BindView(R2.id.iv_icon_pad_state)
    public ImageView ivIconPadState;
    @BindView(R2.id.tv_pad_remain_time)
    public TextView tvPadRemainTime;
    @BindView(R2.id.tv_pad_close)
    public TextView tvPadClose;
    @BindView(R2.id.time)
    public TextView time;
    @BindView(R2.id.iv_rotate)
    public ImageView ivRotate;
    @BindView(R2.id.iv_screen_mask)
    public ImageView ivScreenMask;
    @BindView(R2.id.iv_mask)
    public ImageView ivMask;
    @BindView(R2.id.tv_hint_share_screen)
    public TextView tvHintShareScreen;
    @BindView(R2.id.iv_tips)
    public ImageView ivTips;
    @BindView(R2.id.tv_tip_title)
    public TextView tvTipTitle;
    @BindView(R2.id.tv_tip_content)
    public TextView tvTipContent;
    @BindView(R2.id.tv_function)
    public TextView tvFunction;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_remind)
    public TextView tvRemind;
    @BindView(R2.id.fl_tips)
    public FrameLayout flTips;
    /**
     * Click target that opens the pad; ivTips forwards its clicks here through performClickView
     * while showPadView's listener is in place.
     */
    @BindView(R2.id.click_view)
    public View clickView;
    @BindView(R2.id.fl_cv_loading)
    public FrameLayout flCvLoading;
    @BindView(R2.id.cv_loading)
    public CustomLoadingAnimView cvLoading;
    @BindView(R2.id.fab_setting)
    public FloatingActionButton fabSetting;
    @BindView(R2.id.tv_expire_notice)
    public TextView tvExpireNotice;
    @BindView(R2.id.iv_close_expire_notice)
    public ImageView ivCloseExpireNotice;
    @BindView(R2.id.tv_notice_btn)
    public TextView tvNoticeBtn;
    /**
     * Root of the cell, stored by initItemViews; onSetViews and updatePadInfo read it, so it must
     * be set before either runs.
     */
    public View itemView;

    /**
     * 截图桥接器
     */
    public final ScreenshotPresenter2 screenshotHelper = new ScreenshotPresenter2(this);
    /**
     * 云机信息桥接器
     */
    public final InfoPresenter padInfoHelper = new InfoPresenter(this);
    /**
     * 计费桥接器
     */
    public final ExpireCouponPresenter billingHelper = new ExpireCouponPresenter(this);
    /**
     * Receives pad actions and pad-id updates forwarded by onPadAction and onPadIdChanged.
     */
    public final PadStateHandler remoteHelper = new PadStateHandler(this);
    /**
     * 刷新桥接器
     */
    public final RefreshTimer refreshHelper = new RefreshTimer(this);
    /**
     * 控制桥接器
     */
    public final ControlPresenter controlHelper = new ControlPresenter(this);
    /**
     * In this class it is only handed out through getPresenters.
     */
    public final ExtraPresenter statusHelper = new ExtraPresenter(this);

    /**
     * Later code casts the host to DeviceHost, so it must be one whenever those paths run.
     */
    public Pad3Item(ItemHost host) {
        super(host);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.device_item_3_pad;
    }

    @Override
    public final void initItemViews(View itemView) {
        super.initItemViews(itemView);
        // The root is kept for resizing in onSetViews and for the resource lookup in
        // updatePadInfo.
        this.itemView = itemView;
    }

    @Override
    public final void onSetViews() {
        // Shadow color setters exist only from API 28, so older devices keep the default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rltPad.setOutlineAmbientShadowColor(0xFF697279);
            rltPad.setOutlineSpotShadowColor(0xFF697279);
        }
        // Three cells share the screen width minus 30 dp. For example, a 1080 px screen at density
        // 3 gives (1080 - 90) / 3 = 330 px wide and (int)(1.78 * 330) = 587 px tall.
        int itemViewW = (DisplayUtil.getScreenWidth(SingletonHolder.application) - DpToPxUtil.dip2px(SingletonHolder.application, 30)) / 3;
        int itemViewH = (int) (1.78 * itemViewW);

        ViewGroup.LayoutParams itemViewlp = itemView.getLayoutParams();
        // The root gets 16 dp more than the card, so at density 3 it is 587 + 48 = 635 px.
        itemViewlp.height = itemViewH + DpToPxUtil.dip2px(SingletonHolder.application, 16);
        itemView.setLayoutParams(itemViewlp);

        ViewGroup.LayoutParams lp = rltPad.getLayoutParams();
        lp.height = itemViewH;
        rltPad.setLayoutParams(lp);

        ViewGroup.LayoutParams lp1 = padNoticeView.getLayoutParams();
        // Integer division happens first, so a 330 px width gives 330 / 4 * 3 = 82 * 3 = 246 px,
        // not 247.
        lp1.height = itemViewW / 4 * 3;
        padNoticeView.setLayoutParams(lp1);
    }

    @Override
    public final void onUpdateViews(PadBean padinfo, int pos) {
        // Cells are reused, so any previous pad's screenshot, mask and loading progress are
        // cleared before the new bean is drawn.
        this.currentPad = padinfo;
        position = pos;
        screenShotIv.setImageBitmap(null);
        screenShotIv.setVisibility(View.GONE);
        ivScreenMask.setVisibility(View.GONE);
        cvLoading.setProgress(0);
        cvLoading.stopLoadingAnim();
        flCvLoading.setVisibility(View.GONE);
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        flCvLoading.setOnClickListener(v -> {
        });
        updatePadInfo(padinfo);
    }

    @Override
    public final void showForbiddenPad(PadBean padBean) {
        // A callback for a bean that isPadValid rejects leaves the view unchanged.
        if (!isPadValid(padBean)) return;
        getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
        // The spinner is stopped and the Wi-Fi preview tip is applied or removed first; then the
        // screenshot is hidden and the larger 63x38 dp tip icon is used.
        updateScreenshotState(padBean);
        screenShotIv.setVisibility(View.GONE);
        setTipsSize(63, 38);

        // A forbidden pad is marked unavailable on the control presenter.
        controlHelper.setPadAvailable(false);
        // Only replaceStatus 1 offers the replace action, with both the tip icon and the function
        // text opening the dialog.
        if (padBean.getReplaceStatus() == 1) {
            showTips(R.drawable.device_icon_forbid_pad_error_2, "抱歉,您的云手机出现异常", "更换");
            llForbidReason.setVisibility(View.VISIBLE);
            // A non-empty remark is shown as the reason; otherwise a default note explains that
            // apps must be reinstalled after replacement.
            if (!TextUtils.isEmpty(padBean.getRemark())){
                tvForbidReason.setText(padBean.getRemark());
            }else{
                tvForbidReason.setText("更换后,您的应用需要重新安装");
            }
            View.OnClickListener onClickListener = v -> showReplaceDialog(v);
            ivTips.setOnClickListener(onClickListener);
            tvFunction.setOnClickListener(onClickListener);
        } else {
            showTips(R.drawable.device_icon_forbid_pad_error_2, "抱歉,您的云手机出现异常", "");
            llForbidReason.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDetachView() {

    }

    @Override
    public final void stopAutoRefresh() {
        refreshHelper.stopRefresh();
    }

    @Override
    public final List<ItemPresenter> getPresenters() {
        // Returns every presenter field created above, seven in all, so the base class can reach
        // each one.
        return Arrays.asList(controlHelper, billingHelper, padInfoHelper,
                screenshotHelper, refreshHelper, statusHelper, remoteHelper);
    }

    @Override
    public final void stopScreenshotShare() {
    }

    @Override
    public final void showScreenshotLoading() {
        Rlog.d("PadBean", "inflate,other");
        // The loading tip is only drawn when no screenshot is visible, so an existing screenshot
        // is not replaced by it during refresh.
        if (screenShotIv.getVisibility() != View.VISIBLE) {
            setTipsSize(29, 29);
            showTips(0, "正在获取云手机截图", "");
            // The Wi-Fi-only preview preference defaults to false when never stored.
            Boolean isOpenWifiSetting = (Boolean) CCSPUtil.get(SingletonHolder.application, "networkSetting", false);
            // 设置了仅WIFI下预览时，非WIFI网络不加载截图
            if (!isOpenWifiSetting || AbstractNetworkHelper.isWifi(SingletonHolder.application)) {
                getAnimHelper().startLoading(ivRotate, ivTips, screenShotIv);
            }
        }
        // Whether or not the spinner starts, the pad is marked available.
        controlHelper.setPadAvailable(true);

    }

    @Override
    public final void resetRefreshInterval() {
        // The interval is a static field, so this sets 600000 ms, ten minutes, for every
        // RefreshTimer, not just this cell's.
        RefreshTimer.refreshInterval = 600000L;
    }

    @Override
    public final void onScreenshotError(String message) {
        // The tip icon and rotation are restored before the base class's error handling runs.
        getAnimHelper().resetTips(ivTips, ivRotate);
        handleScreenshotError();
    }

    /**
     * 显示更换面板
     */
    private void showReplaceDialog(View view) {
        ReplacePadDialog dialog = new ReplacePadDialog();
        // After a replacement the dialog calls refreshInstance, which asks for fresh info on the
        // bound pad's instance code.
        dialog.callback = this::refreshInstance;
        ((DeviceHost) host).showDialog(dialog, dialog.buildArguments(currentPad.getPadType(), currentPad.getGradeName()), "");
    }

    public final void onPadStateChanged(String reason, boolean queryState) {

    }

    @Override
    public final void startAutoRefresh() {
        // The timer is only started when a bean has been bound.
        if (currentPad != null)
            refreshHelper.startRefresh(currentPad);
    }

    @Override
    public final void onRemainTimeChanged(long delay, boolean outside) {
        controlHelper.updateRemainTime(delay, outside);
    }

    @Override
    public final void onPadIdChanged(String padid) {
        // Because cells are reused, an id change only reaches the state handler when it matches
        // the pad this cell currently shows.
        if (currentPad != null && TextUtils.equals(currentPad.getUserPadId(), padid)) {
            remoteHelper.updatePad(padid);
        }

    }

    @Override
    public final void hideNoticeView() {
        padNoticeView.setVisibility(View.GONE);
    }

    @Override
    public final void onPadAction(PadBean padinfo, boolean reset, boolean restart) {
        remoteHelper.handlePadAction(padinfo, reset, restart);
    }

    @Override
    public final void resetPadViews() {
        getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
        // Stops the loading animation and reapplies the Wi-Fi preview check for the bound pad.
        updateScreenshotState(currentPad);

    }


    @Override
    public final void showMaintainPad(PadBean padBean) {
        // Follows the same reset and hide steps as the other blocked states, with its own icon and
        // text.
        if (!isPadValid(padBean)) return;
        resetPadViews();
        screenShotIv.setVisibility(View.GONE);
        setTipsSize(63, 38);

        showTips(R.drawable.basic_icon_maintain_pad, "本台云手机正在维护中", "");
        String remindSwitch = padBean.getRemindSwitch();
        String remindMessage = "";
        // With no host the reminder message stays empty.
        if (host!=null){
            remindMessage=((DeviceHost) host).getRemindConfig().getRemindMessage();
        }

        if (tvRemind != null) {
            // The reminder is shown only when remindSwitch is "1"; otherwise it stays hidden, as
            // showPadView left it.
            if ("1".equals(remindSwitch)){
                //1 开通云手机维护消息提醒
                tvRemind.setVisibility(View.VISIBLE);
                tvRemind.setText(remindMessage!=null?remindMessage:"");
            }
        }
        controlHelper.setPadAvailable(false);
    }

    @Override
    public final void showDepthRestartPad(PadBean padBean) {
        // A pad in deep restart gets its own tip and is blocked from control until a later state
        // update.
        if (!isPadValid(padBean)) return;
        resetPadViews();
        screenShotIv.setVisibility(View.GONE);
        setTipsSize(63, 38);
        showTips(R.drawable.device_icon_depth_restart_pad, "深度重启中，请稍候片刻~", "");
        controlHelper.setPadAvailable(false);
    }

    /**
     * 更新截屏界面状态
     *
     * @param padBean
     */
    public final void updateScreenshotState(PadBean padBean) {
        // A pad that is not in maintenance, has padStatus other than 0, is not in a deep restart,
        // has enableStatus "1", while Wi-Fi-only preview is set off Wi-Fi, gets the WIFI-preview tip.
        if (padBean != null && padBean.getMaintStatus() != 1 && padBean.getPadStatus() != 0
                && padBean.getDepthRestartStatus() != 1
                && TextUtils.equals(padBean.getEnableStatus(), "1")
                && (Boolean) CCSPUtil.get(SingletonHolder.application, "networkSetting", false)
                && !AbstractNetworkHelper.isWifi(SingletonHolder.application)) {
            showTips(R.drawable.device_icon_wifi_preview, "已设置WIFI下接受预览", "");
            // Clearing the drawable keeps an old screenshot from showing behind the Wi-Fi tip.
            screenShotIv.setImageDrawable(null);
        } else {
            // Only the Wi-Fi preview tip is removed here, matched by its text and by the resource
            // id that showTips stored as the tag; other tips stay.
            if (TextUtils.equals("已设置WIFI下接受预览", tvTips.getText().toString())) {
                tvTips.setText("");
            }
            if (ivTips.getTag()!=null) {
                // The tag is the Integer set by showTips, so it unboxes to the resource id.
                int resIdOld = (int) ivTips.getTag();
                if (R.drawable.device_icon_wifi_preview == resIdOld)
                {
                    ivTips.setImageDrawable(null);
                }
            }
            tvTips.setVisibility(View.VISIBLE);
            screenShotIv.setVisibility(View.GONE);
        }
        // The mask is hidden in both branches because no screenshot is shown at this point.
        ivScreenMask.setVisibility(View.GONE);
    }


    /**
     * 更新云机信息
     *
     * @param padInfo
     */
    public final void updatePadInfo(PadBean padInfo) {

        // Resets all state views first, so each status branch below starts from a clean cell.
        showPadView(padInfo);

        padInfoHelper.loadPadInfo(padInfo);
        padInfoHelper.loadPadState(padInfo);

        String styledGradeName = PadNameFormatter.format(padInfo);
        tvPadName.setText(styledGradeName);

        // unionType 1 uses a local drawable from the pad level; other pads load their icon from a
        // URI.
        if (padInfo.getUnionType() == 1) {
            iconPadState.setImageResource(PadLevelHelper.getPadIcon(padInfo));
        } else {
            iconPadState.setImageURI(PadLevelHelper.getPadIconUri(padInfo.getIcons()));
        }


        int color;
        // expireStatus 1 draws the remaining time in yellow; any other value draws it in white.
        if (padInfo.getExpireStatus() == 1) {
            color = R.color.basic_bg_gradual_yellow_r;
        } else {
            color = R.color.basic_white;
        }

        tvPadRemainTime.setTextColor(itemView.getResources().getColor(color));

        String timeDes = padInfo.getLeftTime();

        String recoveryStatus = padInfo.getRecoveryStatus();
        // A recoveryStatus of "0" wins over the grant and left-time values and shows the expired
        // text.
        if (!TextUtils.isEmpty(recoveryStatus) && "0".equals(recoveryStatus)) {
            tvPadRemainTime.setText("云手机已过期");
        } else {
            String padGrantState = padInfo.getPadGrantStatus();
            if ("2".equals(padGrantState)) {
                // For grant status "2" the remaining value is grantEndTime minus the server time,
                // e.g. 1000 - 400 = 600 passed to TimeUtil.getShowData. With no host the server
                // time counts as 0, so the whole grantEndTime is used.
                long timeSeconds = padInfo.getGrantEndTime() - (host != null ? DataManager.instance().getServiceTime() : 0L);
                String timeStr = TimeUtil.getShowData(timeSeconds);
                tvPadRemainTime.setText(timeStr);
            } else {
                tvPadRemainTime.setText(timeDes);
            }
        }

        if (host != null) {
            // The expiry notice needs the host's configs and records, so it is skipped when there
            // is no host.
            billingHelper.showExpireNotice(currentPad, ((DeviceHost) host).getNoticeConfig(), ((DeviceHost) host).getCouponConfig(),
                    ((DeviceHost) host).getRenewConfig(), ((DeviceHost) host).getGiftConfig(), ((DeviceHost) host).getNoticeRecords());
        }

        View.OnClickListener onClickListener = v -> onPadClicked(padInfo, v);
        clickView.setOnClickListener(onClickListener);

        View.OnClickListener onSettingClickListener = v -> openPadDetail(v);
        fabSetting.setOnClickListener(onSettingClickListener);
        // The timer is restarted on every bind with the newly bound bean.
        refreshHelper.startRefresh(padInfo);//定时刷新

        // Runs after the settings listener is set, so it can replace that listener.
        updateRenewalBtn(padInfo);
    }

    public final void updateRenewalBtn(PadBean padInfo) {
        // Called from updatePadInfo, the first branch cannot match because showPadView has just
        // hidden rlPadInvalid. A null pad gets the same toast listener, and grant status "2" only
        // logs and keeps the existing listener.
        if (padInfo!=null&&rlPadInvalid!=null&&rlPadInvalid.isShown()){
            //设备异常
            Rlog.d("pad3Item","showOrHideRenewalBtn  10");
            fabSetting.setOnClickListener(v -> ToastHelper.show("该设备无法展示控制面板"));
        }else if (padInfo==null){
            //是空位云机
            Rlog.d("pad3Item","showOrHideRenewalBtn  1");
            fabSetting.setOnClickListener(v -> ToastHelper.show("该设备无法展示控制面板"));
        }else if ("2".equals(padInfo.getPadGrantStatus())){
            //等待授权
            Rlog.d("pad3Item","showOrHideRenewalBtn  9");
        }
    }

    private void onPadClicked(PadBean padBean, View v) {
        controlHelper.openPad(padBean, true, true);
    }


    /**
     * 刷新实例
     *
     * @param isCreate
     */
    private void refreshInstance(boolean isCreate) {
        GroupPadDetailBean data = currentPad;
        // With no bound pad there is nothing to refresh.
        if (data == null)
            return;
        padInfoHelper.requestPadInfo(data.getInstanceCode());
    }


    /**
     * 弹出操作界面
     */
    private void openPadDetail(View v) {
        // Taps that ClickUtil counts as a fast double click are dropped, so the panel is not
        // opened twice.
        if (ClickUtil.isFastDoubleClick()) return;
        if (host != null) {
            ((DeviceHost) host).showControlPanel(this);
        }
    }

    /**
     * 显示云手机面板
     */
    public final void showPadView(PadBean padInfo) {
        // The control presenter reads this bean when the pad is opened or marked available.
        controlHelper.currentPad = padInfo;

        // Every state-specific view is hidden and the tip area restored, so a reused cell carries
        // no leftover state.
        tvRemind.setVisibility(View.GONE);
        llForbidReason.setVisibility(View.GONE);
        rlPadInvalid.setVisibility(View.GONE);
        rlTips.setVisibility(View.VISIBLE);
        mPadDetailView.setVisibility(View.VISIBLE);
        // The tip icon opens the pad like the cell itself, until showForbiddenPad swaps this
        // listener for the replace dialog.
        ivTips.setOnClickListener((View v) -> {
            performClickView(v);
        });
        ivBgFrame.setVisibility(View.GONE);
        // getAnimHelper is checked for null here, though other methods call it without a check.
        if (getAnimHelper() != null) {
            getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
            getAnimHelper().hideMask(ivMask, ivBgFrame);
            getAnimHelper().resetTips(ivTips, ivRotate);
        }


        // Only the image is cleared; the tag from showTips stays until a later showTips call.
        ivTips.setImageDrawable(null);

    }

    private void performClickView(View v) {
        clickView.performClick();
    }

    private void onSettingClick(View v) {
        if (ClickUtil.isFastDoubleClick()) return;
        // Taps that ClickUtil counts as a fast double click are ignored before the renew click
        // reaches the billing presenter.
        billingHelper.onRenewNoticeClick();
    }

    private void onDialClick(View v) {
        billingHelper.closeExpireNotice();
    }

    @Override
    public final void showScreenshot(Bitmap bitmap) {
        // Null or recycled bitmaps are ignored, leaving the loading or tip state as it was.
        if (bitmap != null && !bitmap.isRecycled()) {
            getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
            screenShotIv.setVisibility(View.VISIBLE);
            ivScreenMask.setVisibility(View.VISIBLE);
            screenShotIv.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onScreenshotToken(ScreenshotTokenBean screenshotTokenBean) {
        // The token goes to the screenshot presenter.
        screenshotHelper.onTokenReceived(screenshotTokenBean);
    }

    public final void setTipsSize(int tipSize, int BtnSize) {
        ViewGroup.LayoutParams vplp = ivTips.getLayoutParams();
        // Both sizes are in dp: tipSize is the width and BtnSize the height, e.g. 63x38 for
        // blocked states and 29x29 for loading.
        vplp.width = DpToPxUtil.dip2px(SingletonHolder.application, tipSize);
        vplp.height = DpToPxUtil.dip2px(SingletonHolder.application, BtnSize);
        ivTips.setLayoutParams(vplp);
    }

    /**
     * 显示提示控件
     *
     * @param resId  图标ID
     * @param tip    提示
     * @param oprate 操作
     */
    public final void showTips(int resId, String tip, String oprate) {
        ivTips.setVisibility(View.VISIBLE);
        // A resId of 0, as used by showScreenshotLoading, keeps the current image and tag.
        if (resId != 0) {
            ivTips.setImageResource(resId);
            ivTips.setTag(resId);
        }
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText(tip);
        // Only an exact empty string hides the function text; a null value still shows the view.
        boolean functionEmpty = "".equals(oprate);
        if (tvFunction != null) {
            tvFunction.setVisibility(functionEmpty ? View.GONE : View.VISIBLE);
            if (!functionEmpty) {
                tvFunction.setText(oprate);
            }
        }
    }

    @Override
    public final void showRenewButton(int resId) {
        ViewGroup.LayoutParams lp = tvNoticeBtn.getLayoutParams();
        // The gift background gets a 58 dp width and 13 dp left padding, while any other
        // background uses 52 dp with no padding.
        if (resId == R.drawable.device_notice_btn_gift_bg) {
            lp.width = DpToPxUtil.dip2px(SingletonHolder.application, 58);
            tvNoticeBtn.setPadding(DpToPxUtil.dip2px(SingletonHolder.application, 13), 0, 0, 0);
        } else {
            lp.width = DpToPxUtil.dip2px(SingletonHolder.application, 52);
            tvNoticeBtn.setPadding(0, 0, 0, 0);
        }
        tvNoticeBtn.setLayoutParams(lp);

        tvNoticeBtn.setBackgroundResource(resId);
        tvNoticeBtn.setText("立即续费");
        tvNoticeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
        // This reads the bound currentPad field, so a bean must have been bound before this is
        // called.
        tvExpireNotice.setText(String.format("时长不足：%s", currentPad.getLeftTime()));
        // The button goes to the renew handler and the close icon dismisses the notice, both
        // through the billing presenter.
        tvNoticeBtn.setOnClickListener(v -> onSettingClick(v));
        ivCloseExpireNotice.setOnClickListener(v -> onDialClick(v));
        padNoticeView.setVisibility(View.VISIBLE);
    }
}
