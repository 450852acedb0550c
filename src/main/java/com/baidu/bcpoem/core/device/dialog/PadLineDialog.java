package com.baidu.bcpoem.core.device.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.widget.LinearItemDecoration;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.core.device.adapter.PadLineItem;
import com.baidu.bcpoem.core.device.bean.ExSwitchLineBean;
import com.baidu.bcpoem.core.device.bean.SwitchLineBean;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import java.util.List;

import androidx.annotation.Nullable;

import tm.LineNameFormatter;

/**
 * Full-screen dialog listing the lines for one pad. showDialog must run before onStart, because
 * onStart builds the adapter from lineList.
 */
public class PadLineDialog extends BaseDialog implements PadLineItem.PadLineHost {
    public List<ExSwitchLineBean> lineList;

    public ExSwitchLineBean selectLine;

    public SwitchLineSelectListener lineSelectListener;

    public String padCode;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;   //线路列表

    @OnClick({R.id.rl_pad_line_list})
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.device_pad_line_dialog;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {

        // With no context the list gets no layout manager and the root gets no dismiss listener.
        if(getContext()==null){
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        // Adds 24dp of transparent spacing between line rows.
        rvList.addItemDecoration(new LinearItemDecoration(1,
                DpToPxUtil.dip2px(SingletonHolder.application, 24), Color.TRANSPARENT));
        // A tap anywhere on the root dismisses, and so does the bound rl_pad_line_list click.
        mRootView.setOnClickListener(this::onDismissClicked);
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }


    //复写这个方法。去掉原本的弹出框标题
    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The formatter cache is cleared both on show and on teardown, so formatted names never carry
     * over from one showing to the next.
     */
    @Override
    public void onDestroyView() {
        // 清除缓存
        LineNameFormatter.getInstance().cache.clear();
        super.onDestroyView();
    }

    //设置对话框显示大小
    @Override
    public void setWindow() {
        Window window = getDialog().getWindow();
        if (window == null)
            return;
        if (getContext() == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.device_dialog_bg)));
        getDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void showDialog(FragmentManager fm, List<ExSwitchLineBean> list, String padCode, String lineName) {
        //线路列表
        this.lineList = list;
        //pad id
        this.padCode = padCode;
        //选中的线路
        for (ExSwitchLineBean lineBean : list) {
            // There is no break: if several lines share the name, the last one wins. If none
            // matches, selectLine keeps its earlier value.
            if (lineBean.getLineName().equals(lineName)) {
                this.selectLine = lineBean;
            }
        }
        // 清除缓存
        LineNameFormatter.getInstance().cache.clear();

        super.show(fm, "PadLineDialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is set on every start, so the list reflects lineList as passed to the last
        // showDialog.
        PadLineAdapter padLinesAdapter = new PadLineAdapter(this, lineList);
        rvList.setAdapter(padLinesAdapter);
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    /**
     * 切换线路选中监听
     */
    public interface SwitchLineSelectListener {
        void onSwitchLineSelected(SwitchLineBean lineBean);
    }

}
