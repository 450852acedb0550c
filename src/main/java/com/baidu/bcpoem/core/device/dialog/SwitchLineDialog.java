/*
 * Lets the user confirm one line from a list of SwitchLineBean shown in a vertical RecyclerView,
 * then reports the choice or a cancel to optional listeners. show2 stores the list and the
 * preselected index, and it shows the dialog only for a non-empty list. onStart builds a
 * SwitchLineAdapter from these on every start and sets a PrivacyPageHelper built from this dialog
 * and the adapter as its item click listener. Both buttons close the dialog before calling back.
 * The back key cannot dismiss it, because inflateView turns cancelling off.
 */
package com.baidu.bcpoem.core.device.dialog;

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

import com.baidu.bcpoem.core.device.adapter.SwitchLineAdapter;
import com.baidu.bcpoem.core.device.bean.SwitchLineBean;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import java.util.List;

import androidx.annotation.Nullable;

import helper.PrivacyPageHelper;

public class SwitchLineDialog extends BaseDialog {


    @BindView(R.id.rv_switch_line)
    public RecyclerView recyclerView;


    public CancelListener cancelListener;
    public LineSelectListener lineSelectListener;

    public List<SwitchLineBean> lineList;
    public int selectedIndex;


    /**
     * A null or empty list returns without showing anything and without calling any listener.
     */
    public void show2(FragmentManager fragmentManager, List<SwitchLineBean> lineList, int selectedIndex) {
        if (lineList != null && lineList.size() != 0) {
            this.lineList = lineList;
            this.selectedIndex = selectedIndex;
            super.show(fragmentManager, "PaySelection");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // lineList and selectedIndex must already be set, normally by show2, and each start
        // replaces the adapter with a fresh one.
        SwitchLineAdapter adapter = new SwitchLineAdapter(getContext(), lineList);
        adapter.selectedIndex = selectedIndex;
        adapter.onItemClickListener = new PrivacyPageHelper(this,adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void initOrRestoreState(Bundle bundle) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.device_dialog_switch_line;
    }


    @Override
    public void inflateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Not cancelable, so only the cancel and ok buttons close the dialog.
        setCancelable(false);
    }

    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Width follows the content instead of the window's default width.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    private void closeDialog() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    public interface CancelListener {
        void onCancelClicked();
    }

    public interface LineSelectListener {
        void onLineSelected(SwitchLineBean lineBean);
    }



    @OnClick({R.id.cancel, R.id.ok})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.cancel) {
            // A second tap that ClickUtil.isFastDoubleClick treats as too soon after the last one
            // is dropped; the time limit is defined in ClickUtil.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closing.
            closeDialog();
            if (cancelListener != null) {
                cancelListener.onCancelClicked();
            }

        } else if (i == R.id.ok) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            closeDialog();
            // For a three-item list an index of 3 or more closes the dialog with no callback.
            if (lineSelectListener != null && selectedIndex < lineList.size()) {
                lineSelectListener.onLineSelected(lineList.get(selectedIndex));
            }
        }
    }
}
