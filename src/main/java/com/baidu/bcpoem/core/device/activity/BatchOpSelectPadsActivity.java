/*
 * Lets the user pick devices from a list fragment and run one batch operation on them, chosen by
 * an integer function type passed in the start intent. The type sets the submit label, the flags
 * given to SelectPadListFragment, and the branch taken on submit. Reboot and factory reset ask for
 * confirmation and then call the presenter. The presenter's result callbacks show a toast and
 * either close the screen or hide the loading dialog. Upload, new-pad and change-pad store the
 * selection in the shared SelectedPadsHolder and start another activity. The fragment reports
 * selection counts back through setTotalSelect, and the shared holder is cleared on resume and on
 * destroy.
 */
package com.baidu.bcpoem.core.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.dialog.BasicDialog;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.dialog.CommonTimingDialog;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.dialog.DevRebootDialog;
import com.baidu.bcpoem.core.device.view.impl.SelectPadListFragment;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import view.BatchOpView;

import holder.SelectedPadsHolder;

import contract.BatchOpPresenterApi;

import presenter.BatchOpSelectPadsPresenter;

/**
 * Acts as the batch view for the presenter, as the selection callback for the list fragment, and
 * as the click listener that the generated binding forwards submit clicks to.
 */
public class BatchOpSelectPadsActivity extends BaseMvpActivity implements BatchOpView, SelectPadListFragment.SelectPadListCallback, View.OnClickListener {

    /**
     * Intent extra key read in onCreate; getSubmitText maps the values 1 to 5 to the reboot,
     * upload-file, new-pad, factory-reset and change-pad labels.
     */
    public static final  String PARAM_FUNCTION_TYPE = "functionType";
    @BindView(R2.id.ll_batch_op)
    public LinearLayout              llBatchOp;
    @BindView(R2.id.tv_selected_tip)
    public TextView                  tvSelectedTip;
    @BindView(R2.id.tv_submit)
    public TextView                  tvSubmit;
    @BindView(R2.id.tv_warn)
    public TextView                  tvWarn;
    /**
     * Read once in onCreate; it is -1 when the extra is missing, which leaves the label empty and
     * makes submit do nothing after the selection check.
     */
    public int                   functionType;
    public SelectPadListFragment padListFragment;
    /**
     * Created with the activity so showLoading and stopLoading work on one instance; showLoading
     * checks isAdded so the same dialog is not added twice.
     */
    public LoadingDialog         loadingDialog = new LoadingDialog();

    /**
     * Callers start this screen with the returned intent, which puts the function type under
     * PARAM_FUNCTION_TYPE.
     */
    public static Intent getStartIntent(Context cxt, int functionType) {

        Intent       intent = new Intent(cxt, BatchOpSelectPadsActivity.class);
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putInt(PARAM_FUNCTION_TYPE, functionType);
        intent.putExtras(argumentsBundle);
        return intent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_activity_batch_op_select_pads;
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new BatchOpSelectPadsPresenter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before getSubmitText and the fragment flags below, since both switch on it.
        functionType = getIntent().getIntExtra(PARAM_FUNCTION_TYPE, -1);
        final String actionTxt = getSubmitText();

        setUpToolBar(R.id.title, "选择云手机");

        tvSubmit.setText(actionTxt);

        padListFragment = new SelectPadListFragment();
        // The three flags before the label come from the function type: type 1 gives (true, true,
        // true), type 2 gives (false, false, true), type 3 gives (false, false, false) and type 5
        // gives (false, true, true).
        padListFragment.setArguments(
                padListFragment.getArgumentsBundle(
                        null,
                        "",
                        false,
                        false,
                        false,
                        (functionType == 1 || functionType == 4),
                        !(functionType == 3 || functionType == 2),
                        !(functionType == 3),
                        actionTxt));
        // Set before the fragment is attached so its selection callbacks reach this activity.
        padListFragment.setSelectPadListCallback(this);
        FragmentUtil.setupActivityFragment(this, R.id.fl_content, padListFragment);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs on return from the upload, new-pad and change-pad screens, so the
        // list handed to them through the shared holder is dropped once this screen is back in
        // front.
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared holder again so a list stored just before leaving is not kept after
        // this activity ends.
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = null;
    }

    @OnClick(R2.id.tv_submit)
    public void onClick(View view) {
        // Guards against repeated taps on top of the debouncing listener that the binding
        // installs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (padListFragment == null) {
            return;
        }
        if (view.getId() == R.id.tv_submit) {
            List<GroupPadDetailBean> deviceList = padListFragment.getSelectDevice();
            // Nothing happens with an empty selection; setTotalSelect also disables the button
            // when the count is 0.
            if (deviceList == null || deviceList.size() == 0) {
                return;
            }
            ArrayList<GroupPadDetailBean> padList;
            switch (functionType) {
                case 1:
                    StatisticsHelper.statisticsStatInfo("click_batch_reset_btn", null);
                    DevRebootDialog devRebootDialog = new DevRebootDialog();
                    // The reboot request is sent only after the user confirms in the dialog; the
                    // loading dialog shown first is dismissed on failure, or stays until the
                    // screen finishes on success.
                    devRebootDialog.setOnFunctionClickedListener(new DevRebootDialog.FunctionClickListener() {
                        @Override
                        public void onCustomService() {
                        }

                        @Override
                        public void onReboot() {
                            if (mPresenter != null) {
                                showLoading();
                                ((BatchOpPresenterApi) mPresenter).batchRebootPads(deviceList);
                            }
                        }
                    });
                    if (!devRebootDialog.isVisible()) {
                        openDialog(devRebootDialog, devRebootDialog.getArgumentsBundle(
                                String.format("重启%d台云手机", deviceList.size())));
                    }
                    break;
                case 2:
                    StatisticsHelper.statisticsStatInfo("click_batch_upload_file_btn", null);
                    // 跳转上传文件页面
                    padList = new ArrayList<>();
                    padList.clear();
                    padList.addAll(deviceList);
                    // The selection is handed on through this shared holder, not through the
                    // intent; a new list is built from the fragment's result on each tap.
                    SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = padList;
                    startActivity(UploadManageActivity.getStartIntent(mContext, false));

                    break;
                case 3:
                    StatisticsHelper.statisticsStatInfo("click_batch_new_pad_btn", null);
                    padList = new ArrayList<>();
                    padList.clear();
                    padList.addAll(deviceList);
                    SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = padList;
                    // 跳转设备设置界面
                    startActivityForResult(new Intent(this, PadNewInfoActivity.class), 3);
                    break;
                case 4:
                    StatisticsHelper.statisticsStatInfo("click_batch_resume_factory_btn", null);
                    // Factory reset goes through a timed confirmation dialog before
                    // resetPadsFactory calls the presenter.
                    showResetConfirmDialog(deviceList);

                    break;
                case 5:
                    StatisticsHelper.statisticsStatInfo("click_batch_new_pad_btn", null);
                    padList = new ArrayList<>();
                    padList.clear();
                    padList.addAll(deviceList);
                    SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = padList;
                    // The holder is filled before this check, so with 51 or more pads only the
                    // toast appears and the list stays in the holder until the next onResume
                    // clears it.
                    if (padList.size() > 50) {
                        ToastHelper.show("批量更换机型最多支持50台设备");
                    } else {
                        // 跳转换机页面
                        startActivityForResult(new Intent(this, ChangePadActivity.class), 5);
                    }
                    break;
            }

        }
    }

    @Override
    public void setTotalSelect(int total, int selectTotal) {
        // Skips the UI updates once the activity is no longer alive.
        if (!LifeCycleChecker.isActivitySurvival(this)) {return;}
        llBatchOp.setVisibility(View.VISIBLE);
        tvSelectedTip.setText(String.format("已选择%s台云手机", selectTotal));
        // Keeps the submit button in step with the selection: for example, 0 selected disables it
        // and 3 selected enables it.
        if (selectTotal == 0) {
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    @Override
    public void getGroupSuccess(boolean havePad) {
        if (havePad) {
            llBatchOp.setVisibility(View.VISIBLE);
        } else {
            llBatchOp.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; request code 3 updates the list and request code 5 closes
        // this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                if (data != null && data.hasExtra("successList")) {
                    ArrayList<String> successs = data.getStringArrayListExtra("successList");

                    if (padListFragment != null) {
                        // Pads named in successList are taken out of the fragment's list.
                        padListFragment.removeSelectedPads(successs);
                    }
                }
            } else if (requestCode == 5) {
               // A completed change-pad run ends this batch flow as well.
               finish();
            }
        }
    }

    @Override
    public void batchOpRebootPadFault(String message) {
        ToastHelper.show("重启失败!");
        // On failure the screen stays open and only the loading dialog is closed, so the user can
        // submit again.
        stopLoading();
    }

    @Override
    public void batchOpRebootPadSuccess() {
        ToastHelper.show("云手机将在一分钟内完成重启，期间无法控制云手机");
        // On success the screen closes, so the loading dialog is not dismissed here.
        finish();
    }

    @Override
    public void batchOpResetPadFault(String message) {
        ToastHelper.show("恢复出厂失败!");
        stopLoading();
    }

    @Override
    public void batchOpResetPadSuccess() {
        ToastHelper.show("云手机将在一分钟内完成恢复出厂，期间无法控制云手机");
        finish();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            openDialog(loadingDialog, null);
        }
    }

    @Override
    public void stopLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showSelectFaultTips() {
        // Reuses the function label, so the message names the operation that the faulty pad cannot
        // take.
        ToastHelper.show(String.format("该云手机异常，暂不支持%s", getSubmitText()));
    }

    public final void showResetConfirmDialog(List<GroupPadDetailBean> deviceList) {
        CommonTimingDialog dialog = new CommonTimingDialog();
        dialog.setOkClickeListener(new CommonTimingDialog.OkClickeListener() {
            @Override
            public void onOkClicked() {
                resetPadsFactory(deviceList);
            }
        });
        if (dialog.isVisible()) {
            return;
        }
        FragmentUtil.openDialog(getSupportFragmentManager(), dialog, dialog.getArgumentsBundle(
                "恢复出厂设置",
                getResources().getString(R.string.device_will_reset_pad),
                "恢复出厂",
                String.format("恢复%d台云手机出厂设置", deviceList.size()),
                "取消", 5L));
        // Sets the static BasicDialog flag by hand, because this path opens the dialog through
        // FragmentUtil.openDialog directly instead of the activity's openDialog.
        BasicDialog.setDialogShow(true);
    }

    public final String getSubmitText() {
        // A type outside 1 to 5 falls through to the empty string, which then appears as the
        // submit label and in showSelectFaultTips.
        String actionTxt = "";
        switch (functionType) {
            case 1:
                actionTxt = "重启";
                break;
            case 2:
                actionTxt = "上传文件";
                break;
            case 3:
                actionTxt = "一键新机";
                break;
            case 4:
                actionTxt = "恢复出厂";
                break;
            case 5:
                actionTxt = "更换云手机";
                break;
        }
        return actionTxt;
    }

    private void resetPadsFactory(List list) {
        // Without a presenter, confirming does nothing and no loading dialog appears.
        if (mPresenter != null) {
            showLoading();
            // 调用批量恢复出厂
            StatisticsHelper.statisticsStatInfo("click_batch_resume_factory_xx_pad_btn", null);
            ((BatchOpPresenterApi) mPresenter).batchResetPads(list);
        }
    }
}
