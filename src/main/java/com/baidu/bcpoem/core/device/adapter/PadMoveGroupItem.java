/*
 * Renders one group row in one of two modes and reports taps to a GroupItemListener. In mode
 * "MOVE" the row shows a more-groups button that reports clickMoveGroup; in any other mode the
 * whole row is tappable, shows a checkbox ticked only for selectedGroupId, and reports
 * clickGroupItem. The view fields are filled by PadMoveGroupItem_ViewBinding, and onUpdateViews
 * must then be given a GroupBean.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

/**
 * <p>
 * 描述： 转移到其他分组Item
 * <p>
 */
public class PadMoveGroupItem implements AdapterItem {

    public GroupItemListener listener;
    public String mode;
    public int selectedGroupId;

    @BindView(R2.id.tv_group_name)
    public TextView mTvGroupName;
    @BindView(R2.id.tv_group_pad_num)
    public TextView mTvGroupPadNum;
    @BindView(R2.id.tv_more_group)
    public TextView mTvMoreGroup;
    @BindView(R2.id.rl_group)
    public RelativeLayout mRlGroup;
    @BindView(R2.id.cb_select)
    public CheckBox mCbSelect;

    /**
     * A null listener is allowed; taps then only update the checkbox.
     */
    public PadMoveGroupItem(GroupItemListener listener, String mode, int selectedGroupId) {
        this.listener = listener;
        this.mode = mode;
        this.selectedGroupId = selectedGroupId;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.device_layout_pad_move_group;
    }

    @Override
    public final void initItemViews(View root) {
    }

    @Override
    public final void onSetViews() {
    }

    @Override
    public final void onUpdateViews(Object bean, int position) {
        // The cast throws for anything other than a GroupBean.
        GroupBean bean1 = (GroupBean) bean;
        bindGroup(bean1);
    }

    /**
     * 绑定GroupItemViewData
     */
    public final void bindGroup(GroupBean bean) {
        mTvGroupName.setText(bean.getGroupName());
        // A pad count of 5 gives "共5台".
        mTvGroupPadNum.setText(String.format("共%d台", bean.getPadCount()));

        // Calling equals on the constant sends a null mode to the selection branch instead of
        // throwing.
        if ("MOVE".equals(mode)) { // 移到处于点更多
            mTvMoreGroup.setOnClickListener((View v) -> {
                onMoveGroupClick(bean, v);
            });
            // Each branch clears the other branch's listener and swaps both views' visibility,
            // because a reused row may have been bound in the other mode.
            mRlGroup.setOnClickListener(null);
            mTvMoreGroup.setVisibility(View.VISIBLE);
            mCbSelect.setVisibility(View.GONE);
        } else { // 选择分组处于check状态
            mRlGroup.setOnClickListener((View v) -> {
                onGroupItemClick(bean, v);
            });
            mTvMoreGroup.setOnClickListener(null);

            // The checkbox is set both ways so a reused row never keeps a tick from another group.
            if (selectedGroupId == bean.getGroupId()) {
                mCbSelect.setChecked(true);
            } else {
                mCbSelect.setChecked(false);
            }
            mTvMoreGroup.setVisibility(View.GONE);
            mCbSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击更多事件
     */
    private void onMoveGroupClick(GroupBean bean, View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        if (listener != null) {
            listener.clickMoveGroup(bean);
        }
    }

    /**
     * 点击分组item事件
     */
    private void onGroupItemClick(GroupBean bean, View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        // Only this row is ticked here; selectedGroupId is unchanged, so other rows keep their
        // ticks until bound again.
        mCbSelect.setChecked(true);

        if (listener != null) {
            listener.clickGroupItem(bean);
        }
    }

    /**
     * 分组item事件
     */
    public interface GroupItemListener {
        //点击更多的事件
        public void clickMoveGroup(GroupBean groupBean);
        //点击item事件
        public void clickGroupItem(GroupBean groupBean);
    }
}
