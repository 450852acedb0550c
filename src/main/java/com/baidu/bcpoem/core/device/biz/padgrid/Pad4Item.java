/*
 * Drives one pad cell in a grid sized four to a row. It sizes the card, rebinds its views for each
 * pad passed to onUpdateViews, and switches the cell between screenshot, loading hint, Wi-Fi-only
 * notice and forbidden, maintenance or renew status icons as the show methods are called. Views
 * come from Pad4Item_ViewBinding, and pad data and user actions go to seven presenters built with
 * the item. A typical pass is onUpdateViews, then bindData, which resets views through bindPad,
 * loads info, sets up the expiry notice and starts the refresh timer. State shared across calls is
 * currentPad, controlPresenter.currentPad and the depthRestarting flag.
 */
package com.baidu.bcpoem.core.device.biz.padgrid;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;

import deviceitem.BaseDeviceItem;
import deviceitem.ItemHost;
import deviceitem.ItemPresenter;

import butterknife.BindView;

import padinfo.InfoPresenter;

import com.baidu.bcpoem.base.widget.CustomLoadingAnimView;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.RoundImageView;
import com.baidu.packagesdk.R;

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

public class Pad4Item extends BaseDeviceItem {

    /**
     * These view fields are filled by Pad4Item_ViewBinding and become null again after its unbind.
     */
    @BindView(3317)
    public View clickView;

    @BindView(3557)
    public ImageView ivBgFrame;

    @BindView(3626)
    public ImageView ivMask;

    @BindView(3696)
    public ImageView ivTips;

    @BindView(3351)
    public CustomLoadingAnimView cvLoading;

    @BindView(3443)
    public FrameLayout flCvLoading;

    // 定义控制imageview的mask
    @BindView(3678)
    public ImageView ivScreenMask;

    @BindView(3372)
    public RelativeLayout dialDrawer;


    @BindView(3677)
    public ImageView ivRotate;

    @BindView(3452)
    public FrameLayout flTips;

    @BindView(4227)
    public RoundImageView screenShotIv;

    @BindView(4040)
    public RelativeLayout rlPadInvalid;

    /**
     * The status icon for forbidden, maintenance and renew states, set through setStatusIcon and
     * hidden again by bindPad.
     */
    @BindView(3651)
    public RoundImageView ivPadStatus;

    @BindView(3611)
    public ImageView ivIconPadState;

    @BindView(4657)
    public TextView tvTipTitle;

    @BindView(4658)
    public TextView tvTips;

    @BindView(4561)
    public TextView tvPadClose;

    @BindView(4501)
    public TextView tvFunction;

    @BindView(4568)
    public TextView tvPadName;

    @BindView(4198)
    public RelativeLayout rlTips;

    @BindView(4203)
    public CardView rltPad;

    /**
     * Root view of the inflated item, stored by initItemViews; setStatusIcon reads resources
     * through it, so that call must come first.
     */
    public View itemView;

    /**
     * Field initializers run after the BaseDeviceItem constructor returns, so these presenters are
     * still null while that constructor runs; each one is given this item when it is created.
     */
    public final ScreenshotPresenter2 screenshotPresenter = new ScreenshotPresenter2(this);
    public final InfoPresenter infoPresenter = new InfoPresenter(this);
    public final ExpireCouponPresenter expireCouponPresenter = new ExpireCouponPresenter(this);
    public final PadStateHandler sharePresenter = new PadStateHandler(this);
    public final RefreshTimer timerPresenter = new RefreshTimer(this);
    public final ControlPresenter controlPresenter = new ControlPresenter(this);
    public final ExtraPresenter extraPresenter = new ExtraPresenter(this);

    /**
     * 处于深度重启过程中
     */
    public boolean depthRestarting;


    public Pad4Item(ItemHost host) {
        super(host);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.device_item_4_pad;
    }

    @Override
    public final void initItemViews(View itemView) {
        // Base setup runs first, then the root view is kept for later resource lookups.
        super.initItemViews(itemView);
        this.itemView = itemView;
    }

    @Override
    public final List<ItemPresenter> getPresenters() {
        // Arrays.asList builds a new fixed-size list over the seven presenter fields on each call.
        return Arrays.asList(
                controlPresenter,
                expireCouponPresenter,
                infoPresenter,
                screenshotPresenter,
                timerPresenter,
                extraPresenter,
                sharePresenter
        );
    }

    @Override
    public final void onSetViews() {
        // The shadow colour setters exist only from API 28, so older devices keep the default card
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rltPad.setOutlineAmbientShadowColor(0XFF697279);
            rltPad.setOutlineSpotShadowColor(0XFF697279);
        }
        // Example: a 1080 px screen at density 3 gives 36 dp = 108 px, so itemWidth = (1080 - 108)
        // / 4 = 243 and itemHeight = (int) (243 * 1.78) = 432.
        int screenWidth = DisplayUtil.getScreenWidth(SingletonHolder.application);
        int dip2pxWith = DpToPxUtil.dip2px(SingletonHolder.application, 36);
        int itemWidth = (screenWidth - dip2pxWith) / 4;   // 9:16
        int itemHeight = (int) (itemWidth * 1.78);          // 9:16
        // Only the height is changed; the width stays as the layout gives it.
        ViewGroup.LayoutParams layoutParams = rltPad.getLayoutParams();
        layoutParams.height = itemHeight;
        rltPad.setLayoutParams(layoutParams);
    }

    @Override
    public final void onUpdateViews(PadBean padBean, int index) {
        // currentPad and position are stored before bindData runs, because bindData reads
        // this.currentPad for the expiry check.
        this.currentPad = padBean;
        this.position = index;

        // The screenshot and its mask are cleared so the cell does not keep the image of the pad
        // it held before; a new image comes through showScreenshot.
        this.screenShotIv.setImageBitmap(null);
        this.screenShotIv.setVisibility(View.GONE);
        this.ivScreenMask.setVisibility(View.GONE);

        // The loading overlay is reset to zero progress, with its animation stopped, and hidden.
        this.cvLoading.setProgress(0);
        this.cvLoading.stopLoadingAnim();
        this.flCvLoading.setVisibility(View.GONE);
        this.flCvLoading.setOnClickListener(v -> {
            // do nothing,只是拦截一下点击事件
        });

        bindData(padBean);
    }


    @Override
    public final void resetPadViews() {
        // Any running loading animation is stopped first, whichever branch follows.
        getAnimHelper().stopLoading(this.ivRotate, this.ivScreenMask, this.screenShotIv);

        PadBean currentPad = this.currentPad;
        // The Wi-Fi-only preview hint shows only when a pad is set, its maintStatus is not 1, its
        // padStatus is not 0, its depthRestartStatus is not 1, the networkSetting preference
        // (false when absent) is true, and the device is not on Wi-Fi. For example, a running pad
        // on mobile data with the preference on gets the hint and loses its screenshot.
        if (currentPad != null && currentPad.getMaintStatus() != 1 && currentPad.getPadStatus() != 0
                && currentPad.getDepthRestartStatus() != 1
                && (Boolean) CCSPUtil.get(SingletonHolder.application, "networkSetting", false)
                && !AbstractNetworkHelper.isWifi(SingletonHolder.application)) {
            showHint(R.drawable.device_icon_wifi_preview, "已设置WIFI下接受预览", "");
            this.screenShotIv.setImageDrawable(null);
        } else {
            // Otherwise only a leftover Wi-Fi hint is removed. The text is cleared only when it
            // matches that hint, and the icon only when the tag stored by showHint is that
            // drawable, so other hints stay.
            if (TextUtils.equals("已设置WIFI下接受预览", tvTips.getText().toString())) {
                tvTips.setText("");
            }
            // The null check keeps the unboxing cast from failing; showHint stores the tag as an
            // Integer.
            if (ivTips.getTag() != null && R.drawable.device_icon_wifi_preview == (int) ivTips.getTag()) {
                ivTips.setImageDrawable(null);
            }
            tvTips.setVisibility(View.VISIBLE);
            this.screenShotIv.setVisibility(View.GONE);
        }
        this.ivScreenMask.setVisibility(View.GONE);
    }

    private void onRenewClick(View view) {
        // Repeated taps within ClickUtil's fast-double-click window are dropped.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        expireCouponPresenter.onRenewNoticeClick();
    }

    private void onShareClick(PadBean padBean, View view) {
        // A tap on the cell opens the pad with both flags true, while onCheckStatus passes false
        // as the first flag.
        controlPresenter.openPad(padBean, true, true);
    }

    public final void setTipSize(int w, int h) {
        ViewGroup.LayoutParams layoutParams = ivTips.getLayoutParams();
        // w and h are in dp and are converted to pixels here. showDepthRestartPad uses 46 x 27 and
        // showScreenshotLoading uses 22 x 22.
        layoutParams.width = DpToPxUtil.dip2px(SingletonHolder.application, w);
        layoutParams.height = DpToPxUtil.dip2px(SingletonHolder.application, h);
        ivTips.setLayoutParams(layoutParams);
    }

    public final void showHint(int iconRes, String tip, String functionText) {
        ivTips.setVisibility(View.VISIBLE);
        // An iconRes of 0, as showScreenshotLoading passes, leaves the current image and tag in
        // place and changes only the text.
        if (iconRes != 0) {
            ivTips.setImageResource(iconRes);
            // The tag records which drawable is shown, so resetPadViews can recognise the Wi-Fi
            // hint icon.
            ivTips.setTag(Integer.valueOf(iconRes));
        }
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText(tip);
        View tvFunction = this.tvFunction;
        // The field is null after unbind, so it is checked before use.
        if (tvFunction != null) {
            tvFunction.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showForbiddenPad(PadBean padBean) {
        // Updates for a pad that isPadValid rejects are dropped, so a late result cannot
        // overwrite the pad now shown.
        if (!isPadValid(padBean)) {
            return;
        }
        // resetPadViews runs before the icon is set, so any Wi-Fi hint state is handled first; the
        // pad is then marked unavailable.
        resetPadViews();
        screenShotIv.setVisibility(View.GONE);
        setStatusIcon(R.drawable.device_icon_mini_forbid);

        controlPresenter.setPadAvailable(false);
    }

    @Override
    public final void showMaintainPad(PadBean padBean) {
        if (!isPadValid(padBean)) {
            return;
        }
        resetPadViews();
        screenShotIv.setVisibility(View.GONE);
        // The sequence matches showForbiddenPad; only the icon differs.
        setStatusIcon(R.drawable.device_icon_mini_repaired);

        controlPresenter.setPadAvailable(false);
    }

    @Override
    public final void showDepthRestartPad(PadBean padBean) {
        if (!isPadValid(padBean)) {
            return;
        }
        resetPadViews();
        // The flag is set after resetPadViews and is read by showRenewButton; bindPad and
        // showScreenshotLoading clear it.
        this.depthRestarting = true;
        this.screenShotIv.setVisibility(View.GONE);
        setTipSize(46, 27);
        showHint(R.drawable.device_icon_depth_restart_pad, "深度重启中，请稍候片刻~", "");

        controlPresenter.setPadAvailable(false);
    }

    @Override
    public final void showRenewButton(int status) {
        // Only while a depth restart is showing does this swap in the renew icon and point
        // clickView at onRenewClick instead of opening the pad.
        if (depthRestarting) {
            resetPadViews();
            setStatusIcon(R.drawable.device_icon_mini_renew);
            clickView.setOnClickListener(this::onRenewClick);
        }
    }

    @Override
    public final void showScreenshotLoading() {
        // Loading a screenshot ends any depth-restart state, so a later showRenewButton does
        // nothing.
        depthRestarting = false;
        Rlog.d("PadBean", "inflate,other  ");
        // The hint is shown only while no screenshot is visible, so a refresh does not cover the
        // current image.
        if (this.screenShotIv.getVisibility() != View.VISIBLE) {
            setTipSize(22, 22);
            showHint(0, "正在获取云手机截图", "");
            // The spinner starts only when the Wi-Fi-only preference is off or the device is on
            // Wi-Fi, the reverse of the case where resetPadViews shows the Wi-Fi hint.
            if (!((Boolean) CCSPUtil.get(SingletonHolder.application, "networkSetting", false))
                    || AbstractNetworkHelper.isWifi(SingletonHolder.application)) {
                getAnimHelper().startLoading(this.ivRotate, this.ivTips, this.screenShotIv);
            }
        }
        // The pad is marked available whether or not the hint was shown.
        controlPresenter.setPadAvailable(true);
    }

    public final void bindData(PadBean padBean) {
        // bindPad must come first. It resets the views and gives controlPresenter the pad before
        // the listener and presenters below use them.
        bindPad(padBean);
        // The listener captures this padBean, so a tap opens the pad bound here even if currentPad
        // is later replaced.
        clickView.setOnClickListener(v -> onShareClick(padBean, v));

        tvPadName.setText(PadNameFormatter.format(padBean));
        infoPresenter.loadPadInfo(padBean);
        infoPresenter.loadPadState(padBean);

        ItemHost host = this.host;
        if (host != null) {
            ExpireCouponPresenter expireCouponPresenter = this.expireCouponPresenter;
            // The expiry check reads this.currentPad, not padBean, so it must already be set, as
            // onUpdateViews does; a null currentPad would throw here.
            PadBean currentPad = this.currentPad;
            Rlog.d("ExpireCoupon", "设置设备到期逻辑");
            // disabled means enableStatus is present and not "1"; granted means padGrantStatus is
            // "2". Example: enableStatus null, padGrantStatus "1" and an expiry after the service
            // time lead to showExpireNotice. An expiry at or before the service time hides the
            // notice.
            boolean disabled = currentPad.getEnableStatus() != null && !"1".equals(currentPad.getEnableStatus());
            boolean granted = "2".equals(currentPad.getPadGrantStatus());
            if (!disabled && !granted) {
                if (currentPad.getExpireTimeLong() <= DataManager.instance().getServiceTime()) {
                    expireCouponPresenter.item.hideNoticeView();
                } else {
                    // The host is cast to DeviceHost to read the notice, coupon, renew and gift
                    // configs and the notice records; any other ItemHost throws ClassCastException
                    // here.
                    DeviceHost deviceHost = (DeviceHost) host;
                    expireCouponPresenter.showExpireNotice(currentPad, deviceHost.getNoticeConfig(), deviceHost.getCouponConfig(),
                            deviceHost.getRenewConfig(), deviceHost.getGiftConfig(), deviceHost.getNoticeRecords());
                }
            } else {
                expireCouponPresenter.item.hideNoticeView();
            }
        }
        // The refresh timer starts even when host is null.
        timerPresenter.startRefresh(padBean);
    }

    public final void setStatusIcon(@DrawableRes int raw) {
        ivPadStatus.setVisibility(View.VISIBLE);
        // Needs itemView, so initItemViews must have run before this.
        ivPadStatus.setImageDrawable(itemView.getResources().getDrawable(raw));
    }

    /**
     * 重置条目各视图的初始状态
     */
    public final void bindPad(PadBean padBean) {
        // Gives controlPresenter the pad, then clears the status icon, invalid overlay, frame and
        // depth-restart flag.
        controlPresenter.currentPad = padBean;
        rlTips.setVisibility(View.VISIBLE);
        this.depthRestarting = false;
        ivPadStatus.setVisibility(View.GONE);
        rlPadInvalid.setVisibility(View.GONE);
        ivBgFrame.setVisibility(View.GONE);
        // Animations are reset only when an anim helper exists.
        if (getAnimHelper() != null) {
            getAnimHelper().stopLoading(ivRotate, ivScreenMask, screenShotIv);
            getAnimHelper().hideMask(ivMask, ivBgFrame);
            getAnimHelper().resetTips(ivTips, ivRotate);
        }
        // A tap on the tip icon performs a click on clickView, so it does whatever clickView's
        // listener currently does.
        ivTips.setOnClickListener(this::onTipsClick);
        ivTips.setImageDrawable(null);
    }

    private void onTipsClick(View view) {
        clickView.performClick();
    }

    @Override
    public final void showScreenshot(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, leaving the loading state as it was.
        if (bitmap != null && !bitmap.isRecycled()) {
            getAnimHelper().stopLoading(this.ivRotate, this.ivScreenMask, this.screenShotIv);
            this.screenShotIv.setVisibility(View.VISIBLE);
            this.ivScreenMask.setVisibility(View.VISIBLE);
            this.screenShotIv.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onRemainTimeChanged(long time, boolean first) {
        controlPresenter.updateRemainTime(time, first);
    }

    @Override
    public final void onScreenshotError(String content) {
        // The tip icon and rotate view are reset before the error handling runs.
        getAnimHelper().resetTips(this.ivTips, this.ivRotate);
        handleScreenshotError();
    }

    @Override
    public final void onPadAction(PadBean padBean, boolean force, boolean notify) {
        sharePresenter.handlePadAction(padBean, force, notify);
    }

    @Override
    public final void onScreenshotToken(ScreenshotTokenBean bean) {
        screenshotPresenter.onTokenReceived(bean);
    }

    public final void onCheckStatus(PadBean padBean, boolean reopenSS) {
        ControlPresenter controlPresenter = this.controlPresenter;
        if (controlPresenter != null) {
            controlPresenter.openPad(padBean, false, reopenSS);
        }
    }

    @Override
    public final void startAutoRefresh() {
        PadBean currentPad = this.currentPad;
        if (currentPad != null) {
            timerPresenter.startRefresh(currentPad);
        }
    }

    public final void showExpireNotice() {

    }

    @Override
    public final void hideNoticeView() {

    }

    @Override
    public final void stopAutoRefresh() {
        timerPresenter.stopRefresh();
    }

    /**
     * refreshInterval is static, so this changes the interval for every RefreshTimer, not just
     * this item's.
     */
    @Override
    public final void resetRefreshInterval() {
        // 刷新间隔设为10分钟
        RefreshTimer.refreshInterval = 600000L;
    }

    public final void onStateChanged(String state, boolean needReplaySS) {

    }

    @Override
    public final void stopScreenshotShare() {
    }

    @Override
    public final void onPadIdChanged(String padId) {
        // Only an id matching the current pad's userPadId is passed on; a null currentPad skips
        // the update.
        if (currentPad != null && TextUtils.equals(currentPad.getUserPadId(), padId)) {
            sharePresenter.updatePad(padId);
        }
    }


}
