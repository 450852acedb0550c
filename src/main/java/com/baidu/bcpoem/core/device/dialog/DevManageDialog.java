/*
 * Presents a bottom sheet of management actions for one pad. show() passes the PadBean through the
 * arguments and the page's PadDevice through setObject. onCreate extracts the PadBean and
 * dismisses when it is missing; onStart finds the views, fills icon, name and remaining time, then
 * calls bindData. bindData registers one command per action name for the PadDevice, picks the
 * action list from the pad's type, grant status and grade, and sets the adapter's status and
 * flags. Tapping an item looks up the command by its name in actionRegistry, runs it with the
 * PadBean and dismisses; dismiss clears the commands and the layout's listener.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import command.AuthorizationCommand;
import command.ChangePhoneCommand;
import command.ModifyCommand;
import command.NewPhoneCommand;
import command.RebootCommand;
import command.RecoveryCommand;
import command.RefreshCommand;
import command.RefundCommand;
import command.ScreenCommand;
import command.UploadCommand;

import com.baidu.bcpoem.base.uibase.BaseDialogFragment;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.widget.DeviceRelativeLayout;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.sys.ClipboardUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import adapter.PadActionAdapter;
import action.ActionHandler;
import action.ActionRegistry;
import formatter.PadNameFormatter;
import pad.PadActionLists;
import padmanage.PadDevice;
import holder.SelectedPadsHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DevManageDialog extends BaseDialogFragment {

    /**
     * show() writes the bean under the same literal string, so the two must stay equal.
     */
    public static final String KEY_BUNDLE_DIALOG_PADBEAN = "key_dev_manage_dialog_pad_bean_value";

    public TextView nameView;
    public TextView remainTimeView;
    public SimpleDraweeView iconView;
    public DeviceRelativeLayout deviceLayout;
    public PadBean padBean;
    public PadActionAdapter adapter;

    /**
     * Keys are the same action-name strings that appear in mItemNameList, which is how
     * onActionClicked finds a command for a tapped row.
     */
    public final ActionRegistry actionRegistry = new ActionRegistry();

    @NonNull
    public final ArrayList<String> mItemNameList = new ArrayList<>();

    @Override
    public final void dismiss() {
        // Clears the registered commands and the device layout's listener before closing.
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises after state has
        // been saved.
        if (actionRegistry != null) {
            actionRegistry.handlers.clear();
        }
        if (deviceLayout != null) {
            deviceLayout.unregisterListener();
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle or a value that is not a PadBean leaves padBean null and dismisses;
        // onStart then sees null and dismisses again without building views.
        Bundle arguments = myArguments;
        if (arguments != null) {
            Serializable dialogPadBean = arguments.getSerializable(KEY_BUNDLE_DIALOG_PADBEAN);
            if (dialogPadBean == null || !(dialogPadBean instanceof PadBean)) {
                dismiss();
                return;
            }
            padBean = (PadBean) dialogPadBean;
        } else {
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (padBean == null) {
            dismiss();
            return;
        }
        initViews();
        if (iconView != null) {
            // Union type 1 uses a bundled icon resource; every other type loads an image URI built
            // from the pad's icons.
            if (padBean.getUnionType() == 1) {
                iconView.setImageResource(PadLevelHelper.getPadIcon(padBean));
            } else {
                iconView.setImageURI(PadLevelHelper.getPadIconUri(padBean.getIcons()));
            }
        }
        if (nameView != null) {
            nameView.setText(PadNameFormatter.format(padBean));
        }
        if (remainTimeView != null) {
            // More than 3 units of online time left uses the grey text color, while 3 or fewer
            // switches to the yellow warning color; for example, 4 is grey and 3 is yellow.
            if (padBean.getLeftOnlineTime() > 3) {
                remainTimeView.setTextColor(getContext().getResources().getColor(R.color.basic_color_67686e));
            } else {
                remainTimeView.setTextColor(getContext().getResources().getColor(R.color.basic_bg_gradual_yellow_r));
            }
        }
        if (remainTimeView != null) {
            String leftTime = padBean.getLeftTime();
            String recoveryStatus = padBean.getRecoveryStatus();
            // A recovery status of "0" replaces the remaining-time text with the expired message.
            if (!TextUtils.isEmpty(recoveryStatus) && "0".equals(recoveryStatus)) {
                remainTimeView.setText("云手机已过期");
            } else {
                remainTimeView.setText(leftTime);
            }
        }
        bindData();
    }

    public final void initViews() {
        iconView = mContentView.findViewById(R.id.icon_pad_state);
        nameView = mContentView.findViewById(R.id.tv_pad_name);
        TextView authStateView = mContentView.findViewById(R.id.tv_pad_auth_state);
        remainTimeView = mContentView.findViewById(R.id.tv_pad_remain_time);
        deviceLayout = mContentView.findViewById(R.id.drl_manage);
        // The close button goes through dismiss, so the command cleanup runs there too.
        mContentView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public final void bindData() {
        // The adapter is created once and reused if onStart runs again.
        if (adapter == null) {
            adapter = new PadActionAdapter(getActivity(), mItemNameList);
        }
        // getObject returns the PadDevice given in show(). When it is not a PadDevice no commands
        // are registered, and a tap then only dismisses.
        Object object = getObject();
        if (object != null && object instanceof PadDevice) {
            PadDevice padDevice = (PadDevice) object;
            actionRegistry.handlers.put("reboot", new RebootCommand(padDevice));
            actionRegistry.handlers.put("recovery", new RecoveryCommand(padDevice));
            actionRegistry.handlers.put("upload", new UploadCommand(padDevice));
            actionRegistry.handlers.put("refresh", new RefreshCommand(padDevice));
            actionRegistry.handlers.put("modify", new ModifyCommand(padDevice));
            actionRegistry.handlers.put("refund", new RefundCommand(padDevice));
            actionRegistry.handlers.put("screen", new ScreenCommand(padDevice));
            actionRegistry.handlers.put("newPhone", new NewPhoneCommand(padDevice));
            actionRegistry.handlers.put("changePhone", new ChangePhoneCommand(padDevice));
            actionRegistry.handlers.put("authorization", new AuthorizationCommand(padDevice));
        }
        adapter.onItemClickListener = this::onActionClicked;
        if (deviceLayout != null) {
            deviceLayout.setAdapter(adapter);
            if (padBean != null) {
                deviceLayout.setDeviceNo(padBean.getInstanceCode());
            }
            // Copies the device number unless it is empty or the "---" placeholder, showing a
            // toast either way; fast double taps are ignored.
            deviceLayout.registerCopyListener(content -> {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(content) && !"---".equals(content)) {
                    ClipboardUtil.copy2Board(SingletonHolder.application, content);
                    ToastHelper.show("云号复制成功");
                } else {
                    ToastHelper.show("复制内容为空");
                }
            });
        }
        // The local copy is non-null here because onStart returns early when padBean is null.
        PadBean padBean = this.padBean;
        mItemNameList.clear();
        List<String> dstList = null;
        // Android pads get the reboot-only list when authorization is enabled and the grant status
        // is not "2", and otherwise a watch or full grant list chosen by grantControl. iOS pads
        // with grant status "2" get the not-granted list; "GVIP" gets its own list, and "VIP" or
        // any other grade gets the VIP list.
        if ("ANDROID".equals(padBean.getPadType())) {
            if (AppBuildConfig.instanceAuthorizeEnabled != 0 && !"2".equals(padBean.getPadGrantStatus())) {
                dstList = Arrays.asList(PadActionLists.ANDROID_REBOOT_PAD_ACTION_LIST);
            } else {
                if ("WATCH".equals(padBean.getGrantControl())) {
                    dstList = Arrays.asList(PadActionLists.ANDROID_WATCH_GRANT_PAD_ACTION_LIST);
                } else {
                    dstList = Arrays.asList(PadActionLists.ANDROID_GRANT_PAD_ACTION_LIST);
                }
            }
        } else if ("IOS".equals(padBean.getPadType())) {
            if ("2".equals(padBean.getPadGrantStatus())) {
                dstList = Arrays.asList(PadActionLists.IOS_NOT_GRANT_PAD_ACTION_LIST);
            } else {
                if ("VIP".equals(padBean.getGradeName())) {
                    dstList = Arrays.asList(PadActionLists.IOS_VIP_GRANT_PAD_ACTION_LIST);
                } else if ("GVIP".equals(padBean.getGradeName())) {
                    dstList = Arrays.asList(PadActionLists.IOS_GVIP_GRANT_PAD_ACTION_LIST);
                } else {
                    dstList = Arrays.asList(PadActionLists.IOS_VIP_GRANT_PAD_ACTION_LIST);
                }
            }
        }
        // addAll copies into the mutable ArrayList, so removing "root" does not touch the
        // fixed-size lists built from the shared arrays.
        mItemNameList.addAll(dstList);
        if (padBean.getRootStatus() == 2) {
            mItemNameList.remove("root");
        }
        int opsPadStatus;

        // The status checks run in order: maintenance status 1 gives 1, then pad status 0 gives 0,
        // then a mount status other than 2, isFack 1 or an enable status other than "1" gives 1,
        // and otherwise -1. For example, maint 0, pad 2, mount 2, isFack 0 and enable "1" gives
        // -1.
        if (1 == padBean.getMaintStatus()) {
            opsPadStatus = padBean.getMaintStatus();
        } else if (padBean.getPadStatus() == 0) {
            opsPadStatus = padBean.getPadStatus();
        } else if ((padBean.getMountStatus() != null && padBean.getMountStatus() != 2)
                || padBean.getIsFack() == 1
                || !TextUtils.equals(padBean.getEnableStatus(), "1")) {
            opsPadStatus = 1;
        } else {
            opsPadStatus = -1;
        }
        adapter.padStatus = opsPadStatus;
        // The "screen" action stays only when the pad's control code is in the configured list,
        // skipping null entries. A null or empty list always removes it from the adapter's
        // actionList.
        List<String> codeList = SelectedPadsHolder.DefaultPadConfig.INSTANCE.controlCodes;
        if (codeList != null && codeList.size() > 0) {
            boolean isCheck = false;
            for (String code : codeList) {
                if (code != null) {
                    if (code.equals(padBean.getControlCode())) {
                        isCheck = true;
                        break;
                    }
                }
            }
            if (isCheck) {
                this.adapter.checkIsFree = padBean.getIsFree();
                // Root support is flagged only for root status 1; status 2 already removed the
                // "root" item above.
                this.adapter.checkIsRootSofe = padBean.getRootStatus() == 1 ? true : false;
                adapter.notifyDataSetChanged();
                return;
            }
        }
        adapter.actionList.remove("screen");
        adapter.notifyDataSetChanged();
        this.adapter.checkIsFree = padBean.getIsFree();
        this.adapter.checkIsRootSofe = padBean.getRootStatus() == 1 ? true : false;
        adapter.notifyDataSetChanged();
    }

    private void onActionClicked(View view, int position) {
        // The position indexes mItemNameList, so the name matches the tapped row and the key used
        // in bindData.
        String actionName = mItemNameList.get(position);
        ActionHandler actionHandler = (ActionHandler) actionRegistry.handlers.get(actionName);
        if (actionHandler != null) {
            // An empty user instance name is filled from the pad name before the command runs.
            if (padBean != null && TextUtils.isEmpty(padBean.getUserInstanceName())) {
                padBean.setUserInstanceName(padBean.getPadName());
            }
            actionHandler.handle(padBean);
        }
        // Dismisses even when no command is registered for the name.
        dismiss();
    }

    /**
     * Opens the management sheet of one pad of the home's pad page (list or grid) at the bottom.
     */
    public static void show(PadDevice padPage, PadBean pad) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_dev_manage_dialog_pad_bean_value", pad);
        // 80 is Gravity.BOTTOM, placing the sheet at the bottom; it is cancellable.
        BaseDialogFragment dialog = new BaseDialogFragment.Builder().with(DevManageDialog.class)
                .layoutId(R.layout.device_dialog_pad_manage).gravity(80).width(-1).height(-2).bundle(bundle)
                .cancellable(true).build();
        // bindData reads this object back through getObject to build the commands.
        dialog.setObject(padPage);
        dialog.show(padPage.getFragment().getFragmentManager(), "DevRenewDialog");
        // Records a click statistic each time the sheet is opened.
        StatisticsHelper.statisticsStatInfo("click_single_pad_setting", null);
    }
}
