/*
 * Feeds a RecyclerView with one row per PadBean plus a trailing footer row that shows loading
 * progress or a load-more prompt. onBindViewHolder turns each bean's enable, maintenance, online,
 * grant, recovery and remaining-time fields into a name icon, texts, colours and button states,
 * and wires the manage, renew and control buttons. Clicks go through the listener set by
 * setPadItemCheckListener, which is cast to PadItemListenerImpl to reach the page's views via
 * PadListAdapterHolder; with no listener set, those clicks do nothing. setData replaces the list
 * and clearAdapterData empties it, each followed by a full refresh.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.BaseDialogFragment;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.BcpOemSdk;
import com.baidu.bcpoem.core.device.dialog.DevManageDialog;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import f.PadItemListenerImpl;
import padadapter.PadListAdapterHolder;

import formatter.PadNameFormatter;
import helper.ActivationHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * 云手机列表数据 Adapter
 */
public class PadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owning fragment: getRemainingTime feeds the expiry check, its resources give the
     * remaining-time colour, and its liveness gates that check.
     */
    public PadListFragment fragment;
    /**
     * Rows in display order; the footer sits at index pads.size(), one past the last bean.
     */
    public ArrayList<PadBean> pads = new ArrayList<PadBean>();
    /**
     * Must be a PadItemListenerImpl, since each click handler casts it; while null, the manage,
     * renew, control and load-more taps do nothing.
     */
    public PadItemListener padItemListener;
    /**
     * Captured once from the fragment at construction and used afterwards for inflation and
     * drawable lookups.
     */
    public Context context;
    /* 加载中 */
    public int loadMoreStatus = 1001;
    // 普通item
    public static final int NORMAL_TYPE = 0x02;
    // 底部item
    public static final int BOTTOM_TYPE = 0x01;
    // 顶部item
    public static final int TOP_TYPE = 0x00;

    /**
     * Copies the given beans into pads, so later changes to the caller's list do not reach the
     * adapter; a null list throws in addAll.
     */
    public PadListAdapter(PadListFragment fragment, List<PadBean> perCloudPhoneDevices) {
        this.fragment = fragment;
        context = fragment.getContext();
        pads.addAll(perCloudPhoneDevices);
    }

    /**
     * After this getItemCount reports zero, so the footer row disappears as well.
     */
    public void clearAdapterData() {
        pads.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the footer.
        if (pads == null || pads.size() == 0) {
            return 0;
        }
        // One extra row for the footer: three beans give four items, positions 0 to 2 for pads and
        // 3 for the footer.
        return pads.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last bean is the footer; with 5 pads, position 5 is
        // BOTTOM_TYPE and 0 to 4 are NORMAL_TYPE. TOP_TYPE is not returned here.
        if (position == pads.size()) {
            return BOTTOM_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer branch: loadMoreStatus picks the spinner, hint text and click handler; any value
        // other than the three handled leaves the reused footer as it last was.
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            if (loadMoreStatus == 1001) { // 加载中
                bottomViewHolder.mLoadingBar.setVisibility(View.VISIBLE);
                bottomViewHolder.mTvLoadHint.setText("正在努力加载");
                // Clearing matters because the footer view may still hold the load-more handler
                // from an earlier bind.
                bottomViewHolder.mFooterContentLayout.setOnClickListener(null);
            } else if (loadMoreStatus == 1003) { // 点击加载更多
                bottomViewHolder.mLoadingBar.setVisibility(View.GONE);
                bottomViewHolder.mTvLoadHint.setText("点击加载更多");
                // Asks for the next page only while a listener is set, going through the
                // listener's holder to the page's load-more view.
                bottomViewHolder.mFooterContentLayout.setOnClickListener(new OnNotDoubleClickListener() {
                    @Override
                    public void onNotDoubleClick(View v) {
                        if (padItemListener != null) {
                            PadListAdapterHolder.getLoadMoreView(
                                    ((PadItemListenerImpl) padItemListener).holder).loadNextPage();
                        }
                    }
                });
            } else if (loadMoreStatus == 1004) { // 没有更多
                bottomViewHolder.mLoadingBar.setVisibility(View.GONE);
                bottomViewHolder.mTvLoadHint.setText("我是有底线的");
                bottomViewHolder.mFooterContentLayout.setOnClickListener(null);
            }
            // Returning here keeps the footer holder away from the pad-row cast below.
            return;
        }
        // Every non-footer holder is a PadListViewHolder, since onCreateViewHolder creates only
        // these two kinds.
        PadListViewHolder padListViewHolder = (PadListViewHolder) holder;
        PadBean perCloudPhoneDevice = pads.get(position);
        if (perCloudPhoneDevice == null)
            return;

        padListViewHolder.mTvPadName.setText(PadNameFormatter.format(perCloudPhoneDevice));
        // Union type 1 uses a bundled icon chosen by grade name; every other type loads the icon
        // from a URI built from the bean's icons.
        if (perCloudPhoneDevice.getUnionType() == 1) {
            padListViewHolder.mIvPadState.setImageResource(PadLevelHelper.getPadSmallIcon(perCloudPhoneDevice.getGradeName()));
        } else {
            padListViewHolder.mIvPadState.setImageURI(PadLevelHelper.getPadSmallIconUri(perCloudPhoneDevice.getIcons()));
        }
        final TextView mTvPadName = padListViewHolder.mTvPadName;
        boolean isExpired = false;

        // The expiry flag is computed only while the fragment is alive; otherwise it stays false
        // and cannot affect the icon.
        if (LifeCycleChecker.isFragmentSurvival(fragment)) {
            long padRemainingTime = perCloudPhoneDevice.getExpireTimeLong();
            long remainingTime = fragment.getRemainingTime();
            // A null enable status does not count as disabled here, unlike the enabled check
            // below, which treats null as not enabled.
            boolean disabled = perCloudPhoneDevice.getEnableStatus() != null && !"1".equals(perCloudPhoneDevice.getEnableStatus());
            boolean granted = "2".equals(perCloudPhoneDevice.getPadGrantStatus());
            // Expired needs: not disabled, grant status not "2", and the fragment's remaining time
            // above the bean's expiry value; 1000 against 900 is expired, 900 against 900 is not.
            isExpired = disabled == false && !granted && remainingTime > padRemainingTime;
        }
        boolean enabled = TextUtils.equals(perCloudPhoneDevice.getEnableStatus(), "1");
        boolean maintenance = perCloudPhoneDevice.getMaintStatus() == 1;
        boolean offline = perCloudPhoneDevice.getPadStatus() == 0;
        boolean authorized = "2".equals(perCloudPhoneDevice.getPadGrantStatus());
        boolean authorizing = "1".equals(perCloudPhoneDevice.getPadGrantStatus());
        Drawable rightDrawable = null;
        int iconResId = 0;
        // 优先首次判断启用状态
        if (!enabled) {
            // First match wins: a pad that is enabled, not in maintenance, not expired, offline
            // and with grant status "2" gets the offline icon, not the authorized one.
            iconResId = R.drawable.device_icon_pad_disabled_status;
        } else if (maintenance) { // 其次为维护状态
            iconResId = R.drawable.device_icon_pad_maintaining_status;
        } else if (isExpired == true) {
            iconResId = R.drawable.device_icon_pad_normal_status;
        } else if (offline) {// 离线状态
            iconResId = R.drawable.device_icon_pad_offline_status;
        } else if (authorized) {// 授权成功
            iconResId = R.drawable.device_icon_pad_authorized_status;
        } else if (authorizing) {// 授权中
            iconResId = R.drawable.device_icon_pad_authorization_status;
        }
        // With no match, such as an enabled, online pad whose grant status is neither "1" nor "2",
        // iconResId stays 0 and no right-hand icon is shown.
        if (iconResId != 0) {
            rightDrawable = this.context.getResources().getDrawable(iconResId);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }

        // Passing a null drawable also clears an icon left on a reused row.
        mTvPadName.setCompoundDrawables(null, null, rightDrawable, null);

        // 显示/隐藏续费按钮
        final View mTvRenewPad = padListViewHolder.mTvRenewPad;
        // The renew button is hidden only for grant status "2"; the Rlog call just logs that
        // branch.
        if ("2".equals(perCloudPhoneDevice.getPadGrantStatus())) {
            Rlog.d("pad2Item", "showOrHideRenewalBtn  9");
            mTvRenewPad.setVisibility(View.GONE);
        } else {
            mTvRenewPad.setVisibility(View.VISIBLE);
        }
        padListViewHolder.mTvRenewPad.setText("续费");


        // 剩余时间
        TextView mTvPadRemainTime = padListViewHolder.mTvPadRemainTime;
        String lastTime = perCloudPhoneDevice.getLeftTime();
        String mRecoveryStatus = perCloudPhoneDevice.getRecoveryStatus();
        // Recovery status "0" replaces the remaining time with the expired message; any other or
        // empty value shows getLeftTime as is.
        if (!TextUtils.isEmpty(mRecoveryStatus) && "0".equals(mRecoveryStatus)) {
            mTvPadRemainTime.setText("云手机已过期");
        } else {
            mTvPadRemainTime.setText(lastTime);
        }

        // Above 3 uses the dialog's remaining-time colour; 3 or less, such as 2, switches to
        // basic_bg_gradual_yellow_r.
        padListViewHolder.mTvPadRemainTime.setTextColor(fragment.getResources().getColor(perCloudPhoneDevice.getLeftOnlineTime() > 3 ? R.color.device_manage_dialog_pad_remain_time_color : R.color.basic_bg_gradual_yellow_r));
        // 控制按钮
        final TextView mTvControlPad = padListViewHolder.mTvControlPad;
        bindControlButton(perCloudPhoneDevice, mTvControlPad, position);

        // These listeners are replaced on every bind, so a reused row acts on the bean it
        // currently shows.
        padListViewHolder.mIvPadManage.setOnClickListener((View v) -> {
            showManageDialog(perCloudPhoneDevice, v);
        });
        padListViewHolder.mTvRenewPad.setOnClickListener((View v) -> {
            onRenewClick(perCloudPhoneDevice, v);
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer rows inflate basic_footer_refresh and every other type the pad item layout;
        // attach=false keeps the parent's layout params without adding the view.
        if (viewType == BOTTOM_TYPE) {
            View bottomView = LayoutInflater.from(context).inflate(R.layout.basic_footer_refresh, parent, false);
            return new BottomViewHolder(bottomView);
        }
        View topView = LayoutInflater.from(context).inflate(R.layout.device_layout_pad_list_item, parent, false);
        return new PadListViewHolder(topView);
    }

    /**
     * 设置数据
     */
    public void setData(List<PadBean> perRenewalCloudPhoneDevices) {
        // Replaces rather than appends: old beans are dropped and the new ones copied in, so a
        // caller adding a page must pass the whole list.
        pads.clear();
        notifyDataSetChanged();

        pads.addAll(perRenewalCloudPhoneDevices);
        notifyDataSetChanged();
    }

    /**
     * 更新脚部载入更多样式状态
     */
    public void setLoadMoreStatus(int loadMoreStatus) {
        // Refreshes all rows, not just the footer, so the footer rebinds with the new state.
        this.loadMoreStatus = loadMoreStatus;
        this.notifyDataSetChanged();
    }


    public void setPadItemCheckListener(PadItemListener padItemListener) {
        this.padItemListener = padItemListener;
    }

    /**
     * 底部ViewHolder
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.footer_content)
        public RelativeLayout mFooterContentLayout;
        @BindView(R2.id.loading_Bar)
        public ProgressBar mLoadingBar;
        @BindView(R2.id.tv_load_hint)
        public TextView mTvLoadHint;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; the holder's views are usable only after
            // this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 云手机列表项ViewHolder
     */
    public class PadListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.icon_pad_state)
        public SimpleDraweeView mIvPadState;
        @BindView(R2.id.tv_pad_name)
        public TextView mTvPadName;
        @BindView(R2.id.tv_pad_remain_time)
        public TextView mTvPadRemainTime;
        @BindView(R2.id.iv_pad_manage)
        public ImageView mIvPadManage;
        @BindView(R2.id.tv_control_pad)
        public TextView mTvControlPad;
        @BindView(R2.id.tv_renew_pad)
        public TextView mTvRenewPad;
        @BindView(R2.id.ll_pad_info)
        public LinearLayout mLlPadInfo;

        public PadListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 显示管理弹框
     */
    private void showManageDialog(PadBean perCloudPhoneDevice, View v) {
        if (ClickUtil.isFastDoubleClick())
            return;
        if (padItemListener != null) {
            PadItemListenerImpl listenerImpl = (PadItemListenerImpl) padItemListener;
            // The dialog reports its actions to the pad-manage listener of the page's manage view,
            // reached through the listener's holder.
            DevManageDialog.show(PadListAdapterHolder.getManageListenerView(listenerImpl.holder).getPadManageListener(), perCloudPhoneDevice);
        }
    }

    /**
     * 续费按钮点击
     */
    private void onRenewClick(PadBean perCloudPhoneDevice, View v) {
        if (ClickUtil.isFastDoubleClick())
            return;
        if (padItemListener != null) {
            PadItemListenerImpl listenerImpl = (PadItemListenerImpl) padItemListener;
            // A statistics event tagged page "pad_list_renew" is sent before renew opens for this
            // pad from the purchase context.
            StatisticsHelper.statisticsStatInfo("click_jump_activation_add_pad",
                    new JSONObject().fluentPut("page", "pad_list_renew"));
            ActivationHelper.openRenew(PadListAdapterHolder.getPurchaseContext(listenerImpl.holder), perCloudPhoneDevice, "mainPadListRenew");
        }
    }

    /**
     * 绑定控制按钮
     */
    public final void bindControlButton(PadBean device, TextView tvControl, int position) {
        // Statuses are computed once here and handed to the click handler as copies, so a tap acts
        // on the state at bind time until the row is bound again.
        boolean enabled = TextUtils.equals(device.getEnableStatus(), "1");
        boolean disabled = !enabled;
        boolean maintenance = device.getMaintStatus() == 1;
        boolean offline = device.getPadStatus() == 0;
        boolean replaceable = device.getReplaceStatus() == 1;
        // Text and visibility are reset first because a reused view may still read "更换" or be
        // hidden from a previous pad.
        tvControl.setText("控制");
        tvControl.setVisibility(View.VISIBLE);
        // Disabled or in maintenance: grey style, and onControlClick ignores taps in this state.
        if (disabled || maintenance) { // 云机状态不可用或则处于维护状态
            tvControl.setBackground(context.getResources().getDrawable(R.drawable.device_bg_stroke_grey_10));
            tvControl.setTextColor(context.getResources().getColor(R.color.basic_bg_gray));
        } else if (enabled && !maintenance && offline && replaceable) { // 可用且离线可替换
            tvControl.setText("更换");
            tvControl.setBackground(context.getResources().getDrawable(R.drawable.device_bg_stroke_red_10));
            tvControl.setTextColor(context.getResources().getColor(R.color.basic_bg_gradual_red_l));
        } else if (enabled && !maintenance && offline && !replaceable) { // 可用且离线不可替换
            // Offline and not replaceable: the button is hidden, and onControlClick does nothing
            // for this state.
            tvControl.setVisibility(View.GONE);
            tvControl.setBackground(context.getResources().getDrawable(R.drawable.device_bg_stroke_red_10));
            tvControl.setTextColor(context.getResources().getColor(R.color.basic_bg_gradual_red_l));
        } else if (enabled && !maintenance && !offline) { // 可用且非离线
            tvControl.setBackground(context.getResources().getDrawable(R.drawable.device_bg_stroke_green_10));
            tvControl.setTextColor(context.getResources().getColor(R.color.device_pad_list_control_btn_color));
        }

        tvControl.setOnClickListener((View v) -> {
            onControlClick(disabled, maintenance, offline, replaceable, device, position, v);
        });
    }

    /**
     * 控制按钮点击
     */
    private void onControlClick(boolean disabled, boolean maintenance, boolean offline, boolean replaceable, PadBean device, int position, View v) {
        if (ClickUtil.isFastDoubleClick())
            return;
        if (padItemListener != null && !disabled && !maintenance) {
            if (offline) { // 离线
                // An offline pad can only be replaced, and only when replaceable; otherwise the
                // tap is ignored.
                if (replaceable) { // 可替换
                    ((PadItemListenerImpl) padItemListener).replaceClick(device);
                }
            } else {
                // 非离线时进入手机
                PadItemListenerImpl listenerImpl = (PadItemListenerImpl) padItemListener;
                // The position passed is the one captured at bind time, not re-read on the tap.
                PadListAdapterHolder.getEnterControlView(listenerImpl.holder).onEnterControlClick(position);
            }
        }
    }

    /**
     * 列表项事件监听
     */
    public interface PadItemListener {
    }
}
