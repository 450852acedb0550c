/*
 * Lets the user renew one of their devices with an activation code. inflateView sets up the
 * keyboard listener and a watcher that enables Apply only for nonempty text, then asks the
 * presenter for devices. onDeviceListLoaded fills padList, and showDevicePopup builds the picker
 * and shows the selected device. Apply validates the input, asks for confirmation when the CPU
 * check fails, and then calls doRenew, which sends the code, the instance code and, for union type
 * 1, the user pad id to the presenter. The ActivationView callbacks close the loading dialog, show
 * a toast, and record statistics or navigate away.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.dialog.BasicDialog;
import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.base.utils.ui.TextViewUtil;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.CpuUtil;
import com.baidu.bcpoem.basic.adapter.DeviceSelectAdapter;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.bcpoem.libcommon.sys.KeyBoardHelper;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import util.LogMessageBuilder;
import contract.ActivationPadPresenter;
import presenter.ActivationPresenterImpl;
import helper.ActivationHelper;
import ui.ActivationView;

public class ActivationPadContinueFragment extends BaseMvpFragment implements ActivationView{
    /**
     * Created in inflateView and released in onDestroy; it reports keyboard open and close events
     * to keyBoardListener.
     */
    public KeyBoardHelper keyBoardHelper;
    @BindView(R2.id.activation_code)
    public EditText mActivationCode;
    @BindView(R2.id.apply)
    public Button mApply;
    @BindView(4630)
    public TextView mSelectDeviceName;
    @BindView(3683)
    public SimpleDraweeView mSelectDeviceLevel;
    @BindView(R2.id.iv_up_down_show)
    public ImageView mIvUpDownShow;
    @BindView(R2.id.tv_renew_activation_pad)
    public TextView mTvRenewActivationPad;
    /**
     * Devices the user can pick, in the order they arrived. The list is passed to
     * DeviceSelectAdapter, and the adapter's selected position indexes into it in
     * updateSelectedDevice and doRenew.
     */
    public ArrayList<PadBean> padList = new ArrayList<>();
    /**
     * When nonempty, showDevicePopup preselects the device with this instance code; otherwise it
     * selects position 0.
     */
    public   String   selectedInstanceCode = "";
    @BindView(R2.id.rl_hint_content)
    public RelativeLayout mRlHintContent;
    /**
     * One instance reused across renew attempts; doRenew opens it only when it is not already
     * added.
     */
    public LoadingDialog loadingDialog = new LoadingDialog();
    @BindView(R2.id.ll_select_device)
    public LinearLayout   mSelectDeviceView;
    public BasicDialog confirmDialog;
    public DeviceSelectAdapter deviceSelectAdapter;
    @BindView(R2.id.progress)
    public ProgressBar         mProgress;

    public void onViewReady() {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.transaction_fragment_activation_pad_continue;
    }

    /**
     * Rebuilt by every showDevicePopup call, so only the latest popup is referenced.
     */
    public PopupWindow devicePopupWindow;
    public View         devicePopupContentView;
    public RecyclerView deviceRecyclerView;
    /**
     * The trimmed code captured on Apply, reused by doRenew and by the statistics in the result
     * callbacks.
     */
    public String activationCode;

    @Override
    public void inflateView(View rootContainer) {
        keyBoardHelper = new KeyBoardHelper(getActivity());
        keyBoardHelper.onCreate();
        keyBoardHelper.setOnKeyBoardStatusChangeListener(keyBoardListener);
        // The hint is built from three string resources with the app name inserted twice.
        TextViewUtil.textIndent(getContext(),mTvRenewActivationPad,
                getResources().getString(R.string.transaction_service_activation_code_continue_1) +
                AppBuildConfig.appName +
                getResources().getString(R.string.transaction_service_activation_code_continue_2) +
                AppBuildConfig.appName +
                getResources().getString(R.string.transaction_service_activation_code_continue_3), 15);
        mActivationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text can change after the fragment is detached, when getResources would throw,
                // so the update is skipped.
                if(getContext()==null||!isAdded()||!LifeCycleChecker.isFragmentSurvival(ActivationPadContinueFragment.this)){
                    return;
                }
                // Apply is enabled with the primary background only while the field holds text.
                // Whitespace-only text still enables it, and the Apply handler trims before
                // checking.
                if(!TextUtils.isEmpty(editable.toString())) {
                    mApply.setBackground(getResources().getDrawable(R.drawable.base_bg_primary));
                    mApply.setEnabled(true);
                }else{
                    mApply.setBackground(getResources().getDrawable(R.drawable.base_bg_filley_gradual_gray_5dp));
                    mApply.setEnabled(false);
                }
            }
        });
        //选择的设备默认显示第一个
        showDevicePopup();
        // showDevicePopup returns at once when padList is empty. The list is then cleared, so
        // onDeviceListLoaded appends to an empty list and rebuilds the popup.
        padList.clear();
        // mPresenter must implement ActivationPadPresenter or this cast throws.
        ActivationPadPresenter padPresenter = (ActivationPadPresenter) this.mPresenter;
        //获取云机列表
        padPresenter.loadDevices();
    }

    public void showDevicePopup() {
        // With no devices no adapter or popup is created, and Apply later stops with the no-device
        // toast.
        if (padList == null || padList.size() == 0)
            return;
        int position = 0;
        // Example: if selectedInstanceCode matches the third device, position becomes 2; with no
        // match or an empty code it stays 0.
        if (!TextUtils.isEmpty(selectedInstanceCode)) {
            for (int i = 0; i < padList.size(); i++) {
                PadBean pad = padList.get(i);
                if (pad != null && selectedInstanceCode.equals(pad.getInstanceCode())) {
                    position = i;
                    break;
                }
            }
        }
        devicePopupContentView = LayoutInflater.from(mContext).inflate(R.layout.transaction_item_list_device_select,
                null, false);
        deviceRecyclerView = devicePopupContentView.findViewById(R.id.list);
        // A new adapter replaces any earlier one, so the selection resets to the computed position
        // each time the popup is rebuilt.
        deviceSelectAdapter = new DeviceSelectAdapter(mContext, padList);
        deviceSelectAdapter.setSelectPosition(position);
        deviceSelectAdapter.setSelectDrawable(R.drawable.basic_icon_network_select_device);
        deviceSelectAdapter.setSelectTextColor(R.color.basic_color_777578);
        deviceRecyclerView.setAdapter(deviceSelectAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        deviceSelectAdapter.setDeviceSelectListener(position1 -> onDeviceSelected(position1));
        // The height fits at most five rows: px_135 per row plus padding_larger above and below.
        // Example: 8 devices use 5 rows and 3 devices use 3 rows; a longer list scrolls inside the
        // RecyclerView.
        int itemSize = 5;
        int popupWindowHeight = 0;
        if (padList.size() > itemSize) {
            int itemHeight = getResources().getDimensionPixelSize(R.dimen.px_135);
            itemHeight *= itemSize;
            popupWindowHeight = getResources().getDimensionPixelSize(R.dimen.padding_larger) * 2 + itemHeight;
        } else {
            int itemHeight = getResources().getDimensionPixelSize(R.dimen.px_135);
            itemHeight *= padList.size();
            popupWindowHeight = itemHeight + getResources().getDimensionPixelSize(R.dimen.padding_larger) * 2;
        }
        // A width of -1 is MATCH_PARENT, and the final true makes the popup focusable.
        devicePopupWindow = new PopupWindow(devicePopupContentView, -1, popupWindowHeight,
                true);
        // Shows the preselected device in the header right away, before the user opens the popup.
        updateSelectedDevice();
    }

    public void updateSelectedDevice() {
        // Each guard stops at a state with nothing to show: no adapter yet, no devices, unbound
        // views, or a selection index past the end of the list.
        if (deviceSelectAdapter == null) {
            return;
        }
        if (padList == null || padList.size() == 0) {
            return;
        }
        if (mSelectDeviceName == null || mSelectDeviceLevel == null) {
            return;
        }
        int position = deviceSelectAdapter.getSelectPosition();
        if (padList.size() <= position) {
            return;
        }
        PadBean pad = padList.get(position);
        //这里需要对展示的PadName进行截取
        String padName = pad.getPadName();
        if(padName != null) {
            // Characters from ' ' to 'z' count 1 and all others count 2; the label grows only
            // while the total is 16 or less. Example: ten ASCII letters followed by CJK characters
            // give totals 10, 12, 14, 16 and 18, so the first thirteen characters are shown. A
            // null or empty name leaves the previous text in place.
            int totalCharWidth = 0;
            for(int i = 0; i < padName.length(); i++) {
                char c = padName.charAt(i);
                if(c >= ' ' && c <= 'z') {
                    totalCharWidth += 1;
                } else {
                    totalCharWidth += 2;
                }
                if(totalCharWidth <= 16) {
                    mSelectDeviceName.setText(padName.substring(0, i + 1));
                }
            }
        }
        // Union type 1 uses a local icon resource; other types load the icon from a URI built from
        // the pad's icons.
        if (pad.getUnionType() == 1) {
            mSelectDeviceLevel.setImageResource(PadLevelHelper.getPadIcon(pad));
        } else {
            mSelectDeviceLevel.setImageURI(PadLevelHelper.getPadIconUri(pad.getIcons()));
        }
        mSelectDeviceLevel.setVisibility(View.VISIBLE);
    }

    @Override
    public AbsPresenter initPresenter() {
        return new ActivationPresenterImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // keyBoardHelper is created in inflateView, so inflateView must have run before onDestroy.
        keyBoardHelper.onDestory();
    }

    @OnClick({R2.id.ll_select_device, R2.id.apply, R2.id.rl_up_down_show})
    public void onViewClicked(View view){
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.apply){
            // Trimmed so that a code made only of spaces counts as empty.
            activationCode = mActivationCode.getText().toString().trim();
            if (activationCode.isEmpty()) {
                ToastHelper.show("");
                return;
            }
            // With no devices there is nothing to renew, so the request stops here.
            if (padList.size() <= 0) {
                ToastHelper.show("您当前没有云手机");
                return;
            }
            // When the CPU check fails, doRenew runs only from the confirmation dialog's ok
            // callback; otherwise the renewal starts at once.
            if (!CpuUtil.isCPUSupportPlay()) {
                String content = getResources().getString(R.string.transaction_will_cpu_model_activation_pad);
                confirmDialog = new BasicDialog();
                confirmDialog.setOkClickListener(() -> doRenew());
                openDialog(this, confirmDialog, confirmDialog.getArgumentsBundle(BasicDialog.REQUEST_TYPE, content, null, null, null, "", ""));
            } else {
                doRenew();
            }
            // Recorded on every Apply that passes the checks above, whether or not the user later
            // confirms the dialog.
            StatisticsHelper.statisticsStatInfo("click_activation_renew_pad_measure", new JSONObject().fluentPut
                    ("activationCode", activationCode));
        }else if (id == R.id.ll_select_device){
            // Opens the device list under the selector row only if the popup exists and is not
            // already showing.
            if (devicePopupWindow != null && !devicePopupWindow.isShowing()) {
                devicePopupWindow.showAsDropDown(mSelectDeviceView, 0, 0);
            }
        }else if (id == R.id.rl_up_down_show){
            // Reveals the hint and hides the expand arrow; nothing in this class collapses the
            // hint again.
            mIvUpDownShow.setVisibility(View.INVISIBLE);
            mRlHintContent.setVisibility(View.VISIBLE);
        }
    }
    public void doRenew() {
        // Opened only when not already added, so repeated renew attempts reuse one dialog.
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            openDialog(ActivationPadContinueFragment.this, loadingDialog, null);
        }
        if (mPresenter == null || padList == null || deviceSelectAdapter == null ||
                padList.size() <= deviceSelectAdapter.getSelectPosition()) {
            return;
        }
        // padList holds PadBean values that are used here as GroupPadDetailBean, so PadBean must
        // be a subtype of it.
        GroupPadDetailBean groupPadDetailBean = padList.get(deviceSelectAdapter.getSelectPosition());
        String instanceCode = groupPadDetailBean.getInstanceCode();
        // userPadId is sent only for union type 1; every other type sends an empty string.
        String userPadId = "";
        if (groupPadDetailBean.getUnionType() == 1) {
            userPadId = groupPadDetailBean.getUserPadId();
        }
        ((ActivationPadPresenter) mPresenter).renewPad(activationCode, instanceCode, userPadId);
    }
    // 键盘显示或隐藏监听
    public KeyBoardHelper.OnKeyBoardStatusChangeListener keyBoardListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        // Keyboard heights below 250 are ignored. Closing the keyboard sets Apply's bottom margin
        // back to padding_double.
        @Override
        public void onKeyBoardPop(int keyboardHeight) {
            if (keyboardHeight < 250) {
                return;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mApply.getLayoutParams();
            mApply.setLayoutParams(params);
        }
        @Override
        public void onKeyBoardClose(int keyboardHeight) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mApply.getLayoutParams();
            params.bottomMargin = (int) getResources().getDimension(R.dimen.padding_double);
            mApply.setLayoutParams(params);
        }
    };
    // 选择设备
    private void onDeviceSelected(int position) {
        // The callback can arrive after the fragment is gone, in which case the popup and header
        // are left alone.
        if(!LifeCycleChecker.isFragmentSurvival(this)||!isAdded()) {
            return;
        }
        // Closes the popup before refreshing the header from the adapter's new selection.
        if (devicePopupWindow != null && devicePopupWindow.isShowing()) {
            devicePopupWindow.dismiss();
        }
        updateSelectedDevice();
    }

    @Override
    public void onTipReceived(String tip) {

    }

    @Override
    public void onActivateSuccess(JSONObject jsonObject) {
        // The success is counted before parsing, so it is recorded even when the response carries
        // no message.
        StatisticsHelper.statisticsStatInfo("click_activation_renew_pad_success",new JSONObject().fluentPut
                ("activationCode",activationCode));
        GlobalUtil.needRefreshPadList = true;
        String msg = "";
        // The message is read from activateSuccess[0].activationMsg. Any missing level, empty
        // value or parse error leaves msg empty. Example: an array whose first object has
        // activationMsg set to done shows done.
        try {
            if (jsonObject != null && jsonObject.containsKey("activateSuccess")) {
                JSONArray activationSuccessArray = jsonObject.getJSONArray("activateSuccess");
                if (activationSuccessArray != null && activationSuccessArray.size() > 0) {
                    JSONObject activationSuccess = activationSuccessArray.getJSONObject(0);
                    String activationMsg = "";
                    if (activationSuccess.containsKey("activationMsg")) {
                        activationMsg = activationSuccess.getString("activationMsg");
                    }
                    if (!TextUtils.isEmpty(activationMsg)) {
                        msg = activationMsg;
                    }
                }
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        ToastHelper.show(msg);
        //到达当前界面说明激活成功
        dismissLoading();
        try {
            InputMethodUtil.hideActivitySoftInput(getActivity());
        }catch (Exception e){
            SystemPrintUtil.out(e.getMessage());
        }
        // The activity is finished before the jump to the success screen, which starts from
        // mContext.
        super.finishActivity();
        ActivationHelper.jumpToSuccess(mContext);
    }

    public void dismissLoading() {
        // Called from each result callback to close the dialog opened in doRenew.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivateFailed(String msg) {
        // Results can arrive after the fragment is gone, and the survival check keeps them from
        // touching views or resources then.
        if(!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        dismissLoading();
        ToastHelper.show(msg);
        StatisticsHelper.statisticsStatInfo("click_activation_renew_pad_fail",new JSONObject().fluentPut
                ("activationCode",activationCode));
    }

    @Override
    public void onActivateError(String msg) {
        if(!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        dismissLoading();
        ToastHelper.show(msg);
        // Unlike a plain failure, an error moves to the failure screen and records no statistics.
        ActivationHelper.jumpToFailure(mContext);
    }

    @Override
    public void onRenewFailed() {
        if(!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        dismissLoading();
        // Uses the generic server-connection failure text, since no message is passed in.
        ToastHelper.show(getResources().getString(R.string.basic_connect_to_server_fail));
        StatisticsHelper.statisticsStatInfo("click_activation_renew_pad_fail",new JSONObject().fluentPut
                ("activationCode",activationCode));
    }

    @Override
    public void onDeviceListLoaded(DeviceBean deviceBean) {
        // This local padList shadows the field. Entries are appended to this.padList, which is why
        // inflateView clears it before loading. Null entries and those whose grant status is "2"
        // are skipped, and a null deviceBean or list would throw.
        List<PadBean> padList = deviceBean.getPadList();
        for (int i = 0; i < padList.size(); i++) {
            if (padList.get(i) != null) {
                Rlog.d("activation", LogMessageBuilder.start("").append(padList.get(i).getPadName()).append("")
                        .append(padList.get(i).getGradeName()).toString());
                if (!"2".equals(padList.get(i).getPadGrantStatus())) {
                    this.padList.add(padList.get(i));
                }
            }
        }
        // Rebuilds the popup with the new list and preselects the device as showDevicePopup
        // describes.
        showDevicePopup();
    }

    @Override
    public void onRequestComplete(){}
}
