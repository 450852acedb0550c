/*
 * A screen for choosing cloud phones to renew. Its work is split across five presenters, which are
 * handed to the base lifecycle. The activity holds the views, routes clicks and exposes the
 * current selection and grade through getters. groupPresenter.groupMode decides where the
 * selection comes from: in group mode it comes from selectedPadPresenter, and otherwise from the
 * rows of padListPresenter.adapter. onCreate asks for the grades, then the pad list, then the
 * selected count.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.core.transaction.bean.PadGradeBean;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;

import groupmode.GroupModePresenter;
import grade.GradeSelectPresenter;
import om.SelectedPadPresenter;
import padlist.PadListPresenter;
import renew.PadRenewSubmitPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * function:续费云手机
 */
public class DevRenewActivity extends BaseMvpActivity2 {
    /**
     * The pad limit for one renewal selection, 200. It is the number intended for MAX_NUMBER_TIP's
     * %d.
     */
    public static final int DEV_RENEW_MAX_NUMBER = 200;
    /** The toast when a selection would pass the most pads allowed (%d). */
    public static final String MAX_NUMBER_TIP = "最多选择%d台云手机";

    @BindView(R.id.tv_group)
    public TextView tvGroup;

    @BindView(R.id.iv_all_select)
    public ImageView ivAllSelect;

    @BindView(R.id.tv_select_num)
    public TextView tvSelectNum;

    @BindView(R.id.rcv_pad_list)
    public RecyclerView rcvPadList;

    @BindView(R.id.ctl_content)
    public ConstraintLayout ctlContent;

    @BindView(R.id.ll_loading)
    public LinearLayout llLoading;

    @BindView(R.id.load_layout)
    public FrameLayout loadLayout;

    @BindView(R.id.tv_pad_empty_opt)
    public TextView tvPadEmptyOpt;

    @BindView(R.id.rl_pad_empty)
    public RelativeLayout rlPadEmpty;

    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @BindView(R.id.expandable_list_view)
    public ExpandableListView elvList;

    @BindView(R.id.tv_all_select)
    public TextView tvAllSelect;

    @BindView(R.id.rcv_tab_list)
    public RecyclerView tabRecyclerView;

    /* 云机等级列表 */
    public List<PadGradeBean> padGradeBeans = new ArrayList<>();

    /**
     * Supplies selectedGrade and selectedGradeName to the grade getters below.
     */
    public GradeSelectPresenter gradePresenter = new GradeSelectPresenter();
    /**
     * Owns the adapter whose pads and selection are used when group mode is off.
     */
    public PadListPresenter padListPresenter = new PadListPresenter();

    /* 分组选择 */
    public SelectedPadPresenter  selectedPadPresenter= new SelectedPadPresenter();

    public PadRenewSubmitPresenter submitPresenter = new PadRenewSubmitPresenter();
    /**
     * Its groupMode flag decides the data source for loading and for every selection getter.
     */
    public GroupModePresenter groupPresenter = new GroupModePresenter();

    @Override
    public final int getContentLayoutId() {
        return R.layout.transaction_activity_dev_renew;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "选择云手机");
        // The grades are requested first, then the pad list for the current mode, then the
        // selected-count refresh.
        updateGradeData();
        setPadListData();
        setPadsCount();
    }

    @Override
    public final AbsPresenter initPresenter() {
        return null;
    }

    @Override
    public final List<? extends BaseActBizPresenter> getLifeCyclePresenters() {
        // All five presenters are given to the base class so they share the activity's lifecycle.
        return Arrays.asList(gradePresenter, padListPresenter, selectedPadPresenter, submitPresenter, groupPresenter);
    }

    public static Intent getStartIntent(Context context, String padType) {
        Intent intent = new Intent(context, DevRenewActivity.class);
        intent.putExtra("padType", padType);
        return intent;
    }

    @OnClick({R.id.iv_all_select, R.id.tv_all_select, R.id.btn_refresh,R.id.tv_submit, R.id.tv_group})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_all_select) {
            // Both the all-select icon and its label toggle the flat list only, whatever the group
            // mode.
            padListPresenter.toggleAll();
        } else if (v.getId() == R.id.tv_all_select) {
            padListPresenter.toggleAll();
        } else  if(v.getId() == R.id.btn_refresh){
            // Refresh and submit ignore taps that ClickUtil reports as fast repeats. Refresh
            // reloads the list for the current mode and recounts.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            setPadListData();
            setPadsCount();
        } else  if(v.getId() == R.id.tv_submit){
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            submitPresenter.submit();
        } else if(v.getId() == R.id.tv_group){
            // Switching mode does not reload the list here.
            groupPresenter.switchMode();
        }
    }

    @Override
    public void startLoad() {
        super.startLoad();
        // The views are null after unbind, so this guard makes a late call change nothing.
        // INVISIBLE keeps the content's layout space while the loading view shows.
        if (llLoading != null && ctlContent != null && loadLayout != null) {
            llLoading.setVisibility(View.VISIBLE);
            ctlContent.setVisibility(View.INVISIBLE);
            loadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void endLoad() {
        super.endLoad();
        if (llLoading != null && ctlContent != null && loadLayout != null) {
            // Shows the content again. loadLayout stays GONE after both startLoad and endLoad.
            llLoading.setVisibility(View.GONE);
            ctlContent.setVisibility(View.VISIBLE);
            loadLayout.setVisibility(View.GONE);
        }
    }

    public void setPadListData() {
        // Group mode loads pads through selectedPadPresenter; otherwise the flat list loads.
        if (groupPresenter.groupMode) {
            selectedPadPresenter.loadGroupPads();
        } else {
            padListPresenter.loadPadList();
        }
    }

    public void setPadsCount() {
        submitPresenter.updateCount();
    }

    /**
     * Group mode always reports 0. Flat mode counts the adapter rows, or 0 before the adapter
     * exists.
     */
    public int getTotalPadCount() {
        if (groupPresenter.groupMode) {
            return 0;
        }
        return padListPresenter.adapter == null ? 0 : padListPresenter.adapter.getItemCount();
    }

    public int getSelectedPadCount() {
        if (groupPresenter.groupMode) {
            return selectedPadPresenter.getSelectedCount();
        }
        // The flat-mode count comes from the adapter, or 0 if it does not exist yet.
        return padListPresenter.adapter == null ? 0 : padListPresenter.adapter.getSelectedCount();
    }

    /**
     * In flat mode only the first selected pad's instance name is returned, or "" when none is
     * selected. For example, with A unselected and B and C selected, the result is B's name.
     */
    public String getSelectPadName() {
        if (groupPresenter.groupMode) {
            return selectedPadPresenter.getSelectedNames();
        }
        String selectPadCode = "";
        if (padListPresenter.adapter != null && padListPresenter.adapter.pads != null) {
            for (GroupPadDetailBean bean : padListPresenter.adapter.pads) {
                if (bean.isSelect()) {
                    selectPadCode = bean.getUserInstanceName();
                    break;
                }
            }
        }
        return selectPadCode;
    }

    /**
     * In flat mode the selected codes are joined with commas in list order. For example, selected
     * codes X1 and X2 give "X1,X2", and no selection gives "".
     */
    public String getSelectPadCodes() {
        if (groupPresenter.groupMode) {
            return selectedPadPresenter.getSelectedCodes();
        }
        String selectPadCodes = "";
        if (padListPresenter.adapter != null && padListPresenter.adapter.pads != null) {
            for (GroupPadDetailBean bean : padListPresenter.adapter.pads) {
                if (bean.isSelect()) {
                    // The first code starts the string, so there is no leading comma.
                    if (TextUtils.isEmpty(selectPadCodes)) {
                        selectPadCodes = bean.getInstanceCode();
                    } else {
                        selectPadCodes = selectPadCodes + "," + bean.getInstanceCode();
                    }
                }
            }
        }
        return selectPadCodes;
    }

    public void updateGradeData() {
        gradePresenter.loadGrades();
    }

    /**
     * Reads the grade that gradePresenter currently holds as selected.
     */
    public String getSelectedPadGrade() {
        return gradePresenter.selectedGrade;
    }

    public String getSelectedPadGradeName() {
        return gradePresenter.selectedGradeName;
    }
}
