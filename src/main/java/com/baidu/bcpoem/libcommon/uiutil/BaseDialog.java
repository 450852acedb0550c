/*
 * Base for full-width fragment dialogs that inflate a layout, bind it with ButterKnife and leave
 * the setup to subclass hooks. setArguments and onCreateView pass state to initOrRestoreState.
 * onCreateView then calls initBefore, inflates getContentLayoutId, binds the views and calls
 * inflateView, in that order. The Dialog is held from onCreateView/onStart until onDetach, where
 * DialogUtil releases its queued messages. show adds the fragment only once per tag, and dismiss
 * does nothing until onActivityCreated has stored the activity.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

public abstract class BaseDialog extends DialogFragment {

    protected View mRootView;

    protected Activity mActivity;

    Unbinder unbinder;

    /**
     * 保存的Dialog，在 onDetach 时释放其消息以防内存泄露
     */
    private Dialog mySavedDialog = null;

    /**
     * 初始化/恢复视图数据
     */
    public abstract void initOrRestoreState(Bundle savedInstanceState);

    /**
     * 初始化一些数据
     */
    public abstract void initBefore();

    /**
     * 加载布局文件的资源id
     */
    public abstract int getContentLayoutId();


    public abstract void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    /**
     * 仅在Activity未结束时关闭，允许状态丢失
     */
    @Override
    public void dismiss() {
        // mActivity is set only in onActivityCreated, so a dismiss before that, or while the
        // activity is finishing, is ignored. Allowing state loss lets the dismiss go through even
        // after the state has been saved.
        if (mActivity != null && !mActivity.isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 解绑视图绑定
     * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Recycles the show, dismiss and cancel messages of the held dialog, then drops the
        // reference.
        DialogUtil.preventDialogMemLeak(mySavedDialog);
        mySavedDialog = null;
    }

    @Override
    public void onStart() {
        // The window size is applied before super.onStart shows the dialog.
        setWindow();
        super.onStart();
        if(mySavedDialog==null){
            mySavedDialog=getDialog();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mActivity = getActivity();
        // When there is no host, or the host is already destroyed, the rest of the
        // activity-created handling is skipped.
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 设置参数后立即用其初始化状态
     */
    @Override
    public void setArguments(Bundle args) {
        try {
            // An exception from the superclass is only printed, and the subclass still receives
            // args.
            super.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (args != null) {
            // The subclass state is set up at once, possibly before the fragment is added, so
            // initOrRestoreState cannot rely on views existing.
            initOrRestoreState(args);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation, the saved bundle is handed to initOrRestoreState again, before any
        // view exists.
        if (savedInstanceState != null) {
            initOrRestoreState(savedInstanceState);
        }
        initBefore();
        if (!isAddContainer()) {
            // With no parent the XML root is created unattached. With a container, inflate
            // attaches the layout to it and returns the container.
            mRootView = inflater.inflate(getContentLayoutId(), null);
        } else {
            mRootView = inflater.inflate(getContentLayoutId(), container);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        inflateView(inflater, container, savedInstanceState);
        mySavedDialog = getDialog();
        return mRootView;
    }

    /**
     * 是否add到ViewContainer中去，有些弹窗的xml为全屏的，建议false
     */
    public boolean isAddContainer() {
        return false;
    }


    /**
     * 通知activity 已完成
     */
    public void requestComplete() {
        dismiss();
    }


    public void setWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            int dialogWidth = dm.widthPixels;
            // Leaves a 5% margin. For example, a 1080 px wide screen gives 1080 − 54 = 1026 px,
            // and the height keeps the window's current value.
            dialogWidth = dm.widthPixels - (int) (dialogWidth * 0.05f);
            dialogWindow.setLayout(dialogWidth,
                    getDialog().getWindow().getAttributes().height);
        }

    }


    /**
     * 显示生命周期接管
     *
     * @param manager DialogFragment 的FragmentManager管理器
     * @param tag     标示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Does nothing if the fragment is already added or being removed.
            if (!this.isAdded() && !this.isRemoving()) {
                // 如果tag的fragment已经添加过，再次添加将不显示
                if (manager.findFragmentByTag(tag) != null) {
                    return;
                }
                // Pending transactions are executed at once so that isAdded is true as soon as
                // show returns. Any error is only printed.
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
