/*
 * Lets the user replace one or more selected pads with new instances, picking target ROM versions
 * and zones. onCreate loads the selected pads, builds the ROM and zone grids, then
 * refreshSelectedInfo asks the presenter for replacement options; getConfigInfoSuccess fills both
 * grids, and clicking either grid disables items in the other that are incompatible with it.
 * Confirming sends the checked ROM versions, zone ids and replaceMode to the presenter's
 * normalInstanceReplace, and getNormalInstanceReplaceSuccess splits the results into full, partial
 * or failed outcomes. A single success can then fetch connection info and open PlayActivity, while
 * a partial success drops the replaced pads and reloads the options for the rest.
 */
package com.baidu.bcpoem.core.device.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogHelper;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogStyleUtils;
import com.baidu.bcpoem.base.uibase.dialog.template.MessageTemplate;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.FileLogger;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.bean.RenewalConditionalBean;
import com.baidu.bcpoem.basic.bean.ReplaceResultBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.adapter.PadRomAdapter;
import com.baidu.bcpoem.core.device.adapter.PadZoneAdapter;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.GridSpacingItemDecoration;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import contract.ChangePadPresenter;
import helper.ActivationHelper;
import holder.SelectedPadsHolder;
import presenter.ChangePadPresenterImpl;

public class ChangePadActivity extends BaseMvpActivity {

    /**
     * Bundle key that onCreate checks first for the selected pads; without it the pads come from
     * the shared SelectedPadsHolder instead.
     */
    public static final String PAD_BEANS = "pad_beans";
    @BindView(R2.id.tv_current_os)
    public TextView tvCurrentOs;

    @BindView(R2.id.group_rom)
    public Group groupRom;

    @BindView(R2.id.rv_os)
    public RecyclerView rvOS;

    @BindView(R2.id.tv_select)
    public TextView tvSelect;

    @BindView(R2.id.tv_device_names)
    public TextView tvDeviceNames;

    @BindView(R2.id.rv_area)
    public RecyclerView rvArea;
    @BindView(R2.id.tv_current_area)
    public TextView tvCurrentArea;

    @BindView(R2.id.group_area)
    public Group groupArea;
    @BindView(R2.id.tv_selected_count)
    public TextView tvSelectedCount;
    @BindView(R2.id.cb_un_renew_area)
    public AppCompatCheckBox cbUnRenewArea;

    @BindView(R2.id.cl_os_area)
    public ConstraintLayout clOSArea;

    @BindView(R2.id.ll_select_pad)
    public LinearLayout llSelectPad;

    @BindView(R2.id.rl_notice)
    public RelativeLayout rlNotice;

    @BindView(R2.id.top_text_1)
    public TextView tvTopText1;

    @BindView(R2.id.top_text_2)
    public TextView tvTopText2;

    @BindView(R2.id.top_text_3)
    public TextView tvTopText3;

    @BindView(R2.id.v_line)
    public View vLine;

    public PadRomAdapter padRomAdapter;
    public PadZoneAdapter padZoneAdapter;
    /**
     * The pads being replaced, shown by refreshSelectedInfo and sent by instance code in the
     * replace request; the partial-success flow removes entries from this list in place.
     */
    public List<GroupPadDetailBean> selectedPads;
    /**
     * One loading dialog shared by the config, replace and connect requests; each result callback
     * dismisses it only while it is added.
     */
    public LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Sent as the first argument of normalInstanceReplace. It is reassigned only when no zone is
     * checked (1 if the any-zone checkbox is checked, otherwise 2), so when zones are checked the
     * last value is sent again.
     */
    public int replaceMode = 2;

    /**
     * Wraps the single pad in a one-element ArrayList under PAD_BEANS so that onCreate reads one
     * list extra whether one pad or several are passed.
     */
    public static Intent getStartIntent(Context context, PadBean padBean) {
        Intent intent = new Intent(context, ChangePadActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<PadBean> list = new ArrayList<>();
        list.add(padBean);
        bundle.putSerializable(PAD_BEANS, list);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The back button closes the page, tv_select opens a dialog listing the selected pads, and
     * ll_new_info starts the replace flow.
     */
    @OnClick({R2.id.back, R2.id.tv_select, R2.id.ll_new_info})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_select) {// 选择查看老云手机
            StatisticsHelper.statisticsStatInfo("click_new_pad_to_view_btn", null);
            ActivationHelper.showPadListDialog(getSupportFragmentManager(), selectedPads);
        } else if (id == R.id.ll_new_info) {// 云手机更换去连接。
            // Drops rapid repeat taps so that two confirm dialogs, and possibly two replace
            // requests, are not opened.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            showReplaceConfirmDialog();
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_activity_change_pad;
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new ChangePadPresenterImpl();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If reading or casting the extra throws, the page finishes before any view setup and
        // before any request is made.
        try {
            if (getIntent().hasExtra(PAD_BEANS)) {
                selectedPads = (List<GroupPadDetailBean>) getIntent().getSerializableExtra(PAD_BEANS);
            } else {
                SelectedPadsHolder selectedPadsHolder = SelectedPadsHolder.DefaultPadConfig.INSTANCE;
                selectedPads = selectedPadsHolder.selectedPads;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        setUpToolBar(R.id.title, "更换云手机");
        // Both adapters must exist before refreshSelectedInfo starts the config request, because
        // getConfigInfoSuccess writes straight into them.
        initRomList();
        initZoneList();
        refreshSelectedInfo();
    }

    /**
     * Runs from onCreate and again after a partial replacement. It shows the pad count and names,
     * shows the current OS only when one pad is selected, then opens the loading dialog and
     * requests the config, whose callbacks close it.
     */
    private void refreshSelectedInfo() {
        // 若当前页面已关闭,则return
        if (!LifeCycleChecker.isActivitySurvival(ChangePadActivity.this)) {
            return;
        }

        if (selectedPads != null && tvSelectedCount != null && tvDeviceNames != null) {
            // For example, two pads named A and B give the count 2 and the names text "A;B;",
            // because every name, including the last, is followed by a semicolon.
            tvSelectedCount.setText(String.format("已选择云手机（%s）", selectedPads.size()));
            StringBuilder stringBuilder = new StringBuilder();
            for (GroupPadDetailBean groupPadDetailBean : selectedPads) {
                stringBuilder.append(groupPadDetailBean.getPadName());
                stringBuilder.append(";");
            }

            tvDeviceNames.setText(stringBuilder);
        }

        if (mPresenter != null && selectedPads != null) {
            // With several pads there is no single ROM version to show, so the current-OS label is
            // hidden.
            if (selectedPads.size() == 1) {
                tvCurrentOs.setVisibility(View.VISIBLE);
                tvCurrentOs.setText(selectedPads.get(0).getRomVersion());
            } else {
                tvCurrentOs.setVisibility(View.GONE);
            }
            openDialog(loadingDialog, null);
            ((ChangePadPresenter) mPresenter).getConfigInfo(selectedPads);
        }
    }

    /**
     * Three-column grid with 8 dp spacing. Checking the any-zone checkbox re-enables every ROM and
     * zone and unchecks all zones, which undoes the cross-filtering done by the item click
     * handlers.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initZoneList() {
        rvArea.setLayoutManager(new GridLayoutManager(this, 3));
        rvArea.addItemDecoration(new GridSpacingItemDecoration(3, DpToPxUtil.dip2px(SingletonHolder.application, 8), false));

        padZoneAdapter = new PadZoneAdapter();
        padZoneAdapter.setOnItemClickListener(this::onZoneItemClick);
        rvArea.setAdapter(padZoneAdapter);
        cbUnRenewArea.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (padRomAdapter != null) {
                    List<RenewalConditionalBean.Rom> data = padRomAdapter.getData();
                    // ROMs are only re-enabled when the adapter has data; their checked state is
                    // kept, and only the zones lose their check.
                    if (data != null && data.size() > 0) {
                        for (RenewalConditionalBean.Rom d : data) {
                            d.setEnable(true);
                        }
                        padRomAdapter.notifyDataSetChanged();
                    }
                }

                if (padZoneAdapter != null) {
                    List<RenewalConditionalBean.Zone> data = padZoneAdapter.getData();
                    if (data != null) {
                        for (RenewalConditionalBean.Zone zone : data) {
                            zone.setEnable(true);
                            zone.setCheck(false);
                        }
                    }
                    padZoneAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Same three-column, 8 dp grid as the zone list; ROM items come from getConfigInfoSuccess.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initRomList() {
        rvOS.setLayoutManager(new GridLayoutManager(this, 3));
        rvOS.addItemDecoration(new GridSpacingItemDecoration(3, DpToPxUtil.dip2px(SingletonHolder.application, 8), false));

        padRomAdapter = new PadRomAdapter();
        padRomAdapter.setOnItemClickListener(this::onRomItemClick);
        rvOS.setAdapter(padRomAdapter);
    }

    /**
     * Toggles the zone, then updates the ROMs. Checking a zone disables and unchecks every ROM it
     * cannot run. Unchecking it re-checks only the ROMs that are currently disabled against the
     * zones still checked.
     */
    private void onZoneItemClick(BaseRvAdapter adapter, View view, int position) {
        RenewalConditionalBean.Zone item = padZoneAdapter.getItem(position);
        // Holds the state before the toggle, so false below means the zone has just been checked.
        boolean check = item.isCheck();
        item.setCheck(!check);
        padZoneAdapter.notifyDataSetChanged();
        Rlog.d("notifyDataSetChanged", "padZoneAdapter----" + item);
        List<RenewalConditionalBean.Zone> zoneList = padZoneAdapter.getData();
        List<RenewalConditionalBean.Rom> data = padRomAdapter.getData();
        for (RenewalConditionalBean.Rom rom : data) {
            // Example: with zone A allowing v1 and v2 and zone B allowing only v2, checking B
            // disables and unchecks v1.
            if (!check) {
                // 把zone相关的rom 选择框禁用
                List<String> availableRomVersions = item.getAvailableRomVersions();
                if (!availableRomVersions.contains(rom.getVersion())) {
                    rom.setEnable(false);
                    rom.setCheck(false);
                }
            } else {
                // 已被禁用的rom 无法勾选
                if (!rom.isEnable()) {
                    // The clicked zone is already unchecked here, so only the remaining checked
                    // zones count. In the example, unchecking B leaves A checked; A allows v1, so
                    // v1 is enabled again. A ROM stays disabled if any checked zone lacks it.
                    int checkedCount = 0;
                    rom.setEnable(true);
                    for (RenewalConditionalBean.Zone zone : zoneList) {
                        if (zone.isCheck()) {
                            if (!zone.getAvailableRomVersions().contains(rom.getVersion())) {
                                rom.setEnable(false);
                            }
                            checkedCount++;
                        }
                    }
                    if (checkedCount == 0) {
                        rom.setEnable(true);
                    }
                }
            }
        }
        padRomAdapter.notifyDataSetChanged();
        // 选中了zone 需要取消 不限区域 选项
        if (cbUnRenewArea.isChecked()) {
            // Picking a specific zone conflicts with the any-zone option, so the checkbox is
            // cleared. Its listener does nothing when it becomes unchecked.
            cbUnRenewArea.setChecked(false);
        }
    }

    /**
     * Mirror of onZoneItemClick with the two roles swapped. Checking a ROM disables and unchecks
     * zones that cannot run that version, and unchecking it re-checks disabled zones against all
     * ROMs still checked.
     */
    private void onRomItemClick(BaseRvAdapter adapter, View view, int position) {
        RenewalConditionalBean.Rom item = padRomAdapter.getItem(position);
        boolean check = item.isCheck();
        item.setCheck(!check);
        Rlog.d("notifyDataSetChanged", "padRomAdapter----" + item);
        padRomAdapter.notifyDataSetChanged();
        // While the any-zone checkbox is on, zones are not filtered by ROM, because the request
        // then does not restrict zones.
        if (!cbUnRenewArea.isChecked()) {
            List<RenewalConditionalBean.Rom> romList = padRomAdapter.getData();
            List<RenewalConditionalBean.Zone> data = padZoneAdapter.getData();
            for (RenewalConditionalBean.Zone zone : data) {
                if (!check) {// 把rom相关的zone禁用
                    List<String> availableRomVersions = zone.getAvailableRomVersions();
                    if (!availableRomVersions.contains(item.getVersion())) {
                        zone.setEnable(false);
                        zone.setCheck(false);
                    }
                } else {
                    // 已被禁用的zone无法勾选
                    if (!zone.isEnable()) {
                        // The clicked ROM is already unchecked. A disabled zone is enabled again
                        // only if every ROM still checked is among its available versions, or if
                        // no ROM is checked at all.
                        int checkedCount = 0;
                        zone.setEnable(true);
                        for (RenewalConditionalBean.Rom rom : romList) {
                            if (rom.isCheck()) {
                                if (!zone.getAvailableRomVersions().contains(rom.getVersion())) {
                                    zone.setEnable(false);
                                }
                                checkedCount++;
                            }
                        }
                        if (checkedCount == 0) {
                            zone.setEnable(true);
                        }
                    }
                }
            }
            padZoneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Presenter callback for getConfigInfo. A null bean hides the whole ROM and zone section.
     * Otherwise it fills the notice texts and both grids; an empty version or zone list leaves
     * that grid's adapter data and visibility as they were.
     */
    public void getConfigInfoSuccess(RenewalConditionalBean bean) {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        if (bean != null) {
            // The any-zone checkbox can only be used when the server offers at least one ROM
            // version.
            if (bean.getAllRomVersions() == null || bean.getAllRomVersions().isEmpty()) {
                cbUnRenewArea.setEnabled(false);
            } else {
                cbUnRenewArea.setEnabled(true);
            }
            clOSArea.setVisibility(View.VISIBLE);
            rlNotice.setVisibility(View.VISIBLE);
            // The tip strings are format resources filled with the remaining hours and the daily
            // per-device limit from the bean.
            tvTopText1.setText(String.format(getResources().getString(R.string.device_change_machine_tip1), bean.getRemainHours()));
            tvTopText3.setText(String.format(getResources().getString(R.string.device_change_machine_tip3), bean.getDayLimitPerDevice()));
            // Each version string becomes a new Rom item, so reloading, for example after a
            // partial replacement, clears earlier ROM checks and disabled states.
            if (bean.getAllRomVersions() != null && !bean.getAllRomVersions().isEmpty()) {
                List<RenewalConditionalBean.Rom> list = new ArrayList<>();
                for (int i = 0; i < bean.getAllRomVersions().size(); i++) {
                    String romVersion = bean.getAllRomVersions().get(i);
                    RenewalConditionalBean.Rom rom = new RenewalConditionalBean.Rom(romVersion);
                    list.add(rom);
                }
                if (list.size() == 0) {
                    groupRom.setVisibility(View.GONE);
                } else {
                    groupRom.setVisibility(View.VISIBLE);
                    padRomAdapter.setData(list);
                }
            }

            if (bean.getAllZones() != null && !bean.getAllZones().isEmpty()) {
                List<RenewalConditionalBean.Zone> zoneList = bean.getAllZones();
                if (zoneList == null || zoneList.size() == 0) {
                    groupArea.setVisibility(View.GONE);
                } else {
                    groupArea.setVisibility(View.VISIBLE);
                    // The bean's own zone list is handed to the adapter, so the checked and
                    // enabled flags set by the click handlers are stored on these Zone objects.
                    padZoneAdapter.setData(zoneList);
                }
            }

        } else {
            clOSArea.setVisibility(View.GONE);
        }
    }

    /**
     * Config request failed: closes the loading dialog and shows the message, if there is one, as
     * a toast; the grids are left as they were.
     */
    public void getConfigInfoErrorCode(String msg) {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.show(msg);
        }
    }

    /**
     * Collects the request arguments and asks for confirmation. At least one ROM must be checked,
     * while an empty zone list is allowed and then decides replaceMode. The lists are captured by
     * the confirm listener as they are now.
     */
    private void showReplaceConfirmDialog() {
        List<RenewalConditionalBean.Rom> romList = padRomAdapter.getData();
        ArrayList<String> romVersionList = new ArrayList<>();
        for (RenewalConditionalBean.Rom rom : romList) {
            if (rom.isCheck()) {
                romVersionList.add(rom.getVersion());
            }
        }
        if (romVersionList.isEmpty()) {
            ToastHelper.show("请选择更换后的云手机的系统");
            return;
        }
        // 更换的instanceCodes
        ArrayList<String> oldInstanceCodes = new ArrayList<>();
        // Old instance codes are taken from every pad in selectedPads, in list order.
        for (int i = 0; i < selectedPads.size(); i++) {
            oldInstanceCodes.add(selectedPads.get(i).getInstanceCode());
        }
        List<RenewalConditionalBean.Zone> zoneList = padZoneAdapter.getData();
        ArrayList<Long> zoneIds = new ArrayList<>();
        for (RenewalConditionalBean.Zone zone : zoneList) {
            if (zone.isCheck()) {
                zoneIds.add(zone.getZoneId());
            }
        }

        if (zoneIds.isEmpty()) {
            replaceMode = cbUnRenewArea.isChecked() ? 1 : 2;
        }
        final MessageDialogConfig dialogConfig = DialogStyleUtils.getDefaultStyle2MessageDialog(this, new MessageDialogConfig());
        // 定制对应属性
        dialogConfig.setTitle("更换确定")
                .setContent("更换后云手机数据将被清空，是否立即更换")
                .setBtnText1("取消")
                .setBtnText2("更换")
                .setCancelable(false);
        // The dialog cannot be cancelled; the first button only dismisses it, and the second
        // passes the captured lists to doReplace.
        new DialogHelper<>(dialogConfig, new MessageTemplate())
                .setListener1((baseDialog, view) -> baseDialog.dismiss())
                .setListener2((dialog, view) -> doReplace(oldInstanceCodes, romVersionList, zoneIds, dialog, view)).show(this);
    }

    /**
     * Closes the confirm dialog and opens the loading dialog. The result comes back through
     * getNormalInstanceReplaceSuccess or getNormalInstanceReplaceErrorCode.
     */
    private void doReplace(ArrayList<String> oldInstanceCodes, List<String> romVersionList, List<Long> zoneIds, BaseDialog baseDialog, View v) {
        baseDialog.dismiss();
        openDialog(loadingDialog, null);
        ((ChangePadPresenter) mPresenter).normalInstanceReplace(replaceMode, oldInstanceCodes, romVersionList, zoneIds);
    }

    /**
     * Sorts the per-pad results by isSucceed. For example, three results with two successes reach
     * the partial dialog. An empty result list meets the first test (0 equals 0) and goes to the
     * success dialog with a count of 0.
     */
    public void getNormalInstanceReplaceSuccess(List<ReplaceResultBean> replaceResultList) {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        List<ReplaceResultBean> successList = new ArrayList<>();
        List<ReplaceResultBean> failList = new ArrayList<>();
        for (ReplaceResultBean replaceResultBean : replaceResultList) {
            if (replaceResultBean.isSucceed()) {
                successList.add(replaceResultBean);
            } else {
                failList.add(replaceResultBean);
            }
        }
        if (successList.size() == replaceResultList.size()) {
            showReplaceSuccessDialog(successList);
        } else if (failList.size() == replaceResultList.size()) {
            // When every result failed, only the first failure's message is shown.
            if (failList.size() > 0) {
                showReplaceFailDialog(failList.get(0).getMessage());
            }
        } else {
            showPartialReplaceDialog(successList, failList);
        }
    }

    /**
     * Reports counts of successes and failures. Continue removes each pad whose instance code
     * matches a successful result's old instance code, then refreshSelectedInfo reloads the
     * options for the pads still to be replaced.
     */
    private void showPartialReplaceDialog(List<ReplaceResultBean> successList, List<ReplaceResultBean> failList) {
        final MessageDialogConfig dialogConfig = DialogStyleUtils.getDefaultStyle2MessageDialog(this, new MessageDialogConfig());
        // 定制对应属性
        dialogConfig.setTitle("更换失败")
                .setContent(String.format("成功更换了%d台云手机，%d台云手机更换失败,是否继续更换", successList.size(), failList.size()))
                .setBtnText1("取消")
                .setBtnText2("继续更换")
                .setCancelable(false);
        new DialogHelper<>(dialogConfig, new MessageTemplate())
                .setListener1((baseDialog, view) -> baseDialog.dismiss())
                .setListener2((dialog, view) -> {
                    // The Iterator is used so that elements can be removed while walking the list.
                    Iterator<GroupPadDetailBean> iterator = selectedPads.iterator();
                    while (iterator.hasNext()) {
                        GroupPadDetailBean pad = iterator.next();
                        for (ReplaceResultBean replaceResultBean : successList) {
                            if (pad.getInstanceCode().equals(replaceResultBean.getOldInstanceCode())) {
                                iterator.remove();
                            }
                        }
                    }
                    // Updates the count and names and requests a new config for the reduced list;
                    // the ROM grid is rebuilt from fresh items.
                    refreshSelectedInfo();
                    dialog.dismiss();
                }).show(this);
    }


    /**
     * 更换成功弹窗
     */
    private void showReplaceSuccessDialog(List<ReplaceResultBean> successList) {
        int successCount = successList.size();
        // Only a single success offers to open the new instance, because replaceWithNewInstance
        // connects to just one new instance code.
        if (successCount == 1) {
            MessageDialogConfig dialogConfig = DialogStyleUtils.getDefaultStyle2MessageDialog(this, new MessageDialogConfig());
            dialogConfig.setTitle("更换成功")
                    .setContent("更换云手机成功，是否立即查看云手机")
                    .setBtnText1("取消")
                    .setBtnText2("查看");
            new DialogHelper<>(dialogConfig, new MessageTemplate())
                    .setListener1((dialog, view) -> exitPageOnCancel(dialog, view))
                    .setListener2((dialog, view) -> replaceWithNewInstance(successList, dialog, view)).show(this);
        } else {
            // This dialog is not cancelable, so the only way out goes through onFinished
            // and finish.
            final MessageDialogConfig dialogConfig = DialogStyleUtils.getDefaultSingleBtnStyle2MessageDialog(this, new MessageDialogConfig());
            // 定制对应属性
            dialogConfig.setTitle("更换成功")
                    .setContent(String.format("成功更换了%d台云手机", successCount))
                    .setBtnText1("我知道了")
                    .setCancelable(false);
            new DialogHelper<>(dialogConfig, new MessageTemplate())
                    .setListener1((dialog, view) -> exitPageOnSuccess(dialog, view)).show(this);
        }
    }

    /**
     * Tells ActivationHelper the flow is finished, then closes the page.
     */
    private void exitPageOnSuccess(BaseDialog baseDialog, View v) {
        baseDialog.dismiss();
        ActivationHelper.onFinished(ChangePadActivity.this);
        finish();
    }

    /**
     * Same steps as exitPageOnSuccess; declining to view the new instance still counts as
     * finishing the flow.
     */
    private void exitPageOnCancel(BaseDialog baseDialog, View v) {
        baseDialog.dismiss();
        ActivationHelper.onFinished(ChangePadActivity.this);
        finish();
    }

    /**
     * Uses the new instance code of the first (only) success. The loading dialog stays open until
     * getConnectInfoSuccess finishes the page.
     */
    private void replaceWithNewInstance(List<ReplaceResultBean> successList, BaseDialog baseDialog, View v) {
        baseDialog.dismiss();
        openDialog(loadingDialog, null);
        ((ChangePadPresenter) mPresenter).getConnectInfo(successList.get(0).getNewInstanceCode());
    }

    /**
     * 更换失败弹窗
     */
    private void showReplaceFailDialog(String msg) {
        // Falls back to a generic message when the server sends none.
        if (TextUtils.isEmpty(msg)) {
            msg = "更换云手机失败，建议稍后再进行更换尝试";
        }
        final MessageDialogConfig dialogConfig = DialogStyleUtils.getDefaultStyle2MessageDialog(this, new MessageDialogConfig());
        // 定制对应属性
        dialogConfig.setTitle("更换失败")
                .setContent(msg)
                .setBtnText1("取消")
                .setBtnText2("更换")
                .setCancelable(false);
        // Both buttons only dismiss the dialog, leaving the page and the current selections as
        // they were so the user can change them and try again.
        new DialogHelper<>(dialogConfig, new MessageTemplate())
                .setListener1((baseDialog, view) -> baseDialog.dismiss())
                .setListener2((dialog, view) -> dialog.dismiss()).show(this);
    }

    /**
     * Request-level failure, as opposed to per-pad failures in the result list; it uses the same
     * failure dialog.
     */
    public void getNormalInstanceReplaceErrorCode(String msg) {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        showReplaceFailDialog(msg);
    }

    /**
     * Stores a one-pad DeviceBean in the shared holder, marks the instance in preferences, sets
     * its group id from the saved selection, launches PlayActivity, and returns RESULT_OK to the
     * caller.
     */
    public void getConnectInfoSuccess(PadBean padBean) {
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.getPadList().add(padBean);
        SelectedPadsHolder selectedPadsHolder = SelectedPadsHolder.DefaultPadConfig.INSTANCE;
        selectedPadsHolder.deviceBean = deviceBean;
        // 未体验状态标记
        String instanceCode = padBean.getInstanceCode();
        // Writes "0" under a key made from "DIDNTPLAYED" followed by the instance code, so each
        // new instance gets its own flag.
        CCSPUtil.put(mContext, "DIDNTPLAYED" + instanceCode, "0");
        // userId and the group id are stored as Longs (the group picker writes a long), or these
        // casts fail. The defaults are 0L.
        long userId = (Long) CCSPUtil.get(mContext, "userId", 0L);
        // The key is built from the user id, so user 42 reads "42_key_select_dev_group_id"; with
        // no stored user it becomes "0_key_select_dev_group_id".
        Long value = (Long) CCSPUtil.get(mContext, userId + "_key_select_dev_group_id", 0L);
        padBean.setGroupId(value);
        // PlayActivity also receives the holder's groupList and controlCodes, which are unchanged
        // here; only its deviceBean was replaced above.
        launchActivity(PlayActivity.getStartIntent(mContext, padBean, 0, selectedPadsHolder.groupList, null, 0L, selectedPadsHolder.controlCodes, true));
        FileLogger.log2File("TO PLAY: LAUNCH PLAY ACTIVITY");
        // The result is set before finish so the calling screen receives RESULT_OK when this page
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

}
