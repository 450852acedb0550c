/*
 * Presents an UpdateAppBean as two four-column grids, one for apps to install and one for apps
 * that need an update, and lets the user tick updates and then submit or close. The bean is fixed
 * at construction. inflateView caps the scroll height, calls initViews to set section visibility
 * and layout managers, then attaches an adapter to each list that has entries. The update adapter
 * gets this dialog as its selection listener, and selectUpdateApp makes submit clickable only
 * while at least one package is ticked. Submit and close each notify remindListener when it is
 * set, then dismiss allowing state loss.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.baidu.bcpoem.base.widget.LimitMaxHeightScrollView;
import com.baidu.bcpoem.core.device.adapter.UpdateAppRemindItem;
import com.baidu.bcpoem.core.device.bean.UpdateAppBean;
import com.baidu.bcpoem.core.device.bean.UpdateAppInfoBean;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.widget.InnerRecyclerView;
import com.baidu.packagesdk.R;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint("ValidFragment")
public class UpdateAppRemindDialog extends BaseDialog implements UpdateAppRemindItem.UpdateAppSelectListener {

    public static final String KEY_UPDATE_APP_BEAN = "key_update_app_bean";

    @BindView(R.id.sv_content)
    public LimitMaxHeightScrollView mScrollView;
    @BindView(R.id.ll_install_app)
    public LinearLayout mInstallAppLayout;
    @BindView(R.id.rcv_install_app)
    public InnerRecyclerView mInstallAppRcvList;
    @BindView(R.id.ll_need_update_app)
    public LinearLayout mNeedUpdateLayout;
    @BindView(R.id.rcv_need_update_app)
    public InnerRecyclerView mNeedUpdateRcvList;
    @BindView(R.id.tv_submit_update_app)
    public TextView mTvSubmitUpdateApp;
    @BindView(R.id.tv_close_update_app)
    public TextView mTvCloseUpdateApp;

    /**
     * Must be non-null, since every rendering step reads it without a check.
     */
    public final UpdateAppBean updateAppBean;
    public RemindListener remindListener;
    public InstallAppAdapter installAppAdapter;
    public NeedUpdateAppAdapter needUpdateAdapter;

    
    @SuppressLint("ValidFragment")
    public UpdateAppRemindDialog(@NonNull UpdateAppBean updateAppBean) {
        this.updateAppBean = updateAppBean;
    }

    public final void initViews() {
        // Not cancelable, so the back key cannot close it and only submit or close ends the
        // dialog.
        this.setCancelable(false);
        // A null or empty install list hides the whole install section, and inflateView then
        // attaches no adapter to it.
        if (updateAppBean.getInstallApps() == null || updateAppBean.getInstallApps().size() == 0) {
            mInstallAppLayout.setVisibility(View.GONE);
        } else {
            mInstallAppLayout.setVisibility(View.VISIBLE);
            mInstallAppRcvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        }

        mNeedUpdateRcvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Plain listeners are set here because the view binding registers no click handlers for
        // these two views.
        mTvSubmitUpdateApp.setOnClickListener(this::onSubmitClicked);
        mTvCloseUpdateApp.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void dismiss() {
        try {
            // dismissAllowingStateLoss avoids the IllegalStateException a normal dismiss throws
            // after the host has saved its state; any other failure is printed and the dialog may
            // stay open.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.device_dialog_update_app_remind;
    }

    
    @Override
    public void inflateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Sets the scroll view's maximum height from the dimension px_660; getActivity() must be
        // non-null at this point.
        mScrollView.setMaxHeight(getActivity().getResources().getDimensionPixelSize(R.dimen.px_660));
        // Runs after the bound views exist and before the adapters are attached, so both grids
        // already have layout managers.
        initViews();
        if (updateAppBean.getInstallApps() != null && updateAppBean.getInstallApps().size() != 0) {
            installAppAdapter = new InstallAppAdapter(updateAppBean.getInstallApps());
            mInstallAppRcvList.setAdapter(installAppAdapter);
        }
        if (updateAppBean.getNeedUpdateApps() != null && updateAppBean.getNeedUpdateApps().size() != 0) {
            // The dialog, which implements UpdateAppRemindItem.UpdateAppSelectListener, is given
            // to the adapter, so ticks come back through selectUpdateApp.
            needUpdateAdapter = new NeedUpdateAppAdapter(this, updateAppBean.getNeedUpdateApps());
            mNeedUpdateRcvList.setAdapter(needUpdateAdapter);
        }
    }


    @Override
    public void initBefore() {
        // Returns early when no dialog exists yet, leaving the window unstyled.
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null && getActivity() != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void selectUpdateApp(int pos) {
        // Every item is redrawn, and the button state comes from the joined package names rather
        // than from pos.
        needUpdateAdapter.notifyDataSetChanged();
        // With nothing ticked the names are "", so the button turns gray and stops reacting; with
        // one package ticked it turns red and becomes clickable.
        if (TextUtils.isEmpty(getSelectPageNames())) {
            mTvSubmitUpdateApp.setBackground(getResources().getDrawable(R.drawable.basic_bg_fillet_gray_4));
            mTvSubmitUpdateApp.setClickable(false);
        } else {
            mTvSubmitUpdateApp.setBackground(getResources().getDrawable(R.drawable.basic_common_red_button_bg));
            mTvSubmitUpdateApp.setClickable(true);
        }
    }

    public void setOnUpdateAppRemindListener(RemindListener remindListener) {
        this.remindListener = remindListener;
    }


    private void onSubmitClicked(View view) {
        // The listener is called only when one is set, but the dialog is dismissed either way.
        if (this.remindListener != null) {
            getSelectPageNames();
            this.remindListener.onSubmit();
        }

        dismiss();
    }

    public String getSelectPageNames() {
        // Before inflateView, or when the update list was empty, no adapter exists and the result
        // is "".
        if (needUpdateAdapter == null) {
            return "";
        }
        // Ticked packages are joined with commas, for example com.a and com.c out of com.a, com.b,
        // com.c give "com.a,com.c"; the first name gets no comma because the string is still
        // empty.
        String selectPageNames = "";
        final List<UpdateAppInfoBean> data = needUpdateAdapter.getData();
        if (data == null || data.size() == 0) {
            return selectPageNames;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                if (TextUtils.isEmpty(selectPageNames)) {
                    selectPageNames = selectPageNames + data.get(i).getPackageName();
                } else {
                    selectPageNames = selectPageNames + "," + data.get(i).getPackageName();
                }
            }
        }
        return selectPageNames;
    }


    private void onCloseClicked(View view) {
        // Closing follows the same order as submit: notify an existing listener, then dismiss.
        if (this.remindListener != null) {
            this.remindListener.onClose();
        }
        dismiss();
    }

    public interface RemindListener {
        void onSubmit();

        /**
         * 取消
         */
        void onClose();
    }

}
