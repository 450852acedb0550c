/*
 * Shows a dialog that cannot be cancelled, listing permission names with their usage scenes, and
 * lets the user go on or close. Callers put the rows into the arguments with getArgumentsBundle
 * and setArguments. inflateView reads them back into a RecyclerView that PermissionRequestAdapter
 * and PermissionRequestItem fill. Authorize dismisses the dialog and then runs Callback, while
 * close runs CloseCallback and then dismisses. Both callbacks are plain fields set before showing,
 * not part of the arguments bundle.
 */
package com.baidu.bcpoem.basic.permission;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.base.widget.NewDividerItemDecoration;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * 权限申请弹窗
 */
public class PermissionRequestDialog extends BaseDialog {

    /**
     * Run by the authorize button or doCallbackImmediately. When it is null, authorize only
     * dismisses the dialog.
     */
    private Callback callback;
    /**
     * Run by the close icon before the dialog is dismissed. The request flows in PermissionMgr do
     * not set it.
     */
    private CloseCallback closeCallback;

    ImageView ivClose;
    TextView tvAuth;
    RecyclerView rvPermissionList;

    public interface Callback {
        void requestPermission();
    }

    public interface CloseCallback {
        void onClose();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCloseCallback(CloseCallback callback) {
        this.closeCallback = callback;
    }


    /**
     * 立即执行回调
     */
    public void doCallbackImmediately() {
        // Lets a caller run the request step without showing the dialog, as PermissionMgr does
        // when storage is already held.
        if(this.callback != null) {
            this.callback.requestPermission();
        }
    }

    /**
     * 构造携带权限申请数据和标志的arguments
     */
    public Bundle getArgumentsBundle(List<HashMap<String, String>> permissionList) {
        // The list must be Serializable at runtime. PermissionMgr passes an ArrayList of HashMaps,
        // so the cast holds for that caller.
        Bundle bundle = new Bundle();
        bundle.putSerializable("permissionList", (Serializable)permissionList);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_permission_request;
    }

    @Override
    public void initBefore() {
        // Removes the dialog's title area so only the custom layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Must run before the adapter and listeners are set up in inflateView, because those use these
     * view fields.
     */
    private void loadViewBind() {
        tvAuth = (TextView) mRootView.findViewById(R.id.tv_auth);
        ivClose = (ImageView) mRootView.findViewById(R.id.iv_close);
        rvPermissionList = (RecyclerView) mRootView.findViewById(R.id.rv_permission_list);
    }

    @Override
    public void inflateView(LayoutInflater mInflater, @Nullable ViewGroup mContainer, @Nullable Bundle mSaveBundle) {
        loadViewBind();

        // Back presses and outside taps cannot dismiss the dialog, so the user must choose
        // authorize or close.
        setCancelable(false);

        // Missing arguments give a null list, which goes to the adapter unchanged.
        List<HashMap<String, String>> permissionList = getArguments() != null ? (List<HashMap<String, String>>)
                getArguments().getSerializable("permissionList") : null;

        //适配
        rvPermissionList.setLayoutManager(new LinearLayoutManager(getDialog().getContext(), RecyclerView.VERTICAL, false));
        rvPermissionList.addItemDecoration(new NewDividerItemDecoration(getContext(), 1,
                DpToPxUtil.dip2px(getDialog().getContext(), 12)));
        rvPermissionList.setAdapter(new PermissionRequestAdapter(permissionList));

        tvAuth.setOnClickListener(v -> {
            this.dismiss();
            if (this.callback != null) {
                this.callback.requestPermission();
            }
        });

        ivClose.setOnClickListener(v -> {
            if (this.closeCallback != null) {
                this.closeCallback.onClose();
            }
            // Unlike authorize, close notifies its callback first and dismisses afterwards.
            this.dismiss();
        });
    }

    @Override
    public void initOrRestoreState(Bundle mSaveBundle) {

    }


    @Override
    public void setWindow() {
        DisplayMetrics metrics = new DisplayMetrics();
        if(getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(getDialog().getContext().getResources().getDrawable(R.drawable.base_bg_fillet_white_30));
            // Width is the screen width minus 35dp on each side. For example, a 1080px screen at
            // density 3 gives 1080 - 105*2 = 870px. Height keeps the window's current attribute
            // value.
            window.setLayout(DisplayUtil.getScreenWidth(getDialog().getContext()) - DpToPxUtil.dip2px(getDialog().getContext(), 35) * 2, getDialog().getWindow().getAttributes().height);
        }
    }


    /**
     * 内部权限申请适配器
     */
    public static class PermissionRequestAdapter extends BaseRvAdapter<HashMap<String, String>> {

        public PermissionRequestAdapter(List<HashMap<String, String>> models) {
            super(models);
        }

        @NotNull
        @Override
        public AdapterItem<HashMap<String, String>> onCreateItem(int viewType) {
            // Every row uses the same item type whatever the viewType.
            return new PermissionRequestItem();
        }
    }

    /**
     * 内部权限申请选项
     */
    public static class PermissionRequestItem implements AdapterItem<HashMap<String, String>> {

        TextView tvPermissionName;
        TextView tvPermissionScene;

        @Override
        public int getLayoutResId() {
            return R.layout.basic_item_permission_request;
        }

        @Override
        public void initItemViews(View rootView) {
            tvPermissionName = (TextView) rootView.findViewById(R.id.tv_permission_name);
            tvPermissionScene = (TextView) rootView.findViewById(R.id.tv_permission_scene);
        }

        @Override
        public void onUpdateViews(HashMap<String, String> model, int position) {
            // Reads the two keys PermissionMgr writes. A missing key gives null, which is passed
            // straight to setText.
            String permissionName = model.get("permissionName");
            String permissionScene = model.get("permissionScene");
            tvPermissionName.setText(permissionName);
            tvPermissionScene.setText(permissionScene);
        }

        @Override
        public void onSetViews() {
        }
    }
}
