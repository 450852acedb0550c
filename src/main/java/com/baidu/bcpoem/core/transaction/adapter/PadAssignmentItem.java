/*
 * Renders one row of an instance-assignment list from an OrderBean.InstanceInfoBean, following the
 * AdapterItem contract. getLayoutResId names the row layout, and onUpdateViews fills the two
 * @BindView text views for a given position. The business status picks the status label and one
 * text color shared by both views, and row parity picks the background.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.packagesdk.R;

/**
 * 分配 item
 */

public class PadAssignmentItem implements AdapterItem {

    @BindView(R.id.tv_pad_name) public TextView mTvPadName;
    @BindView(R.id.tv_status) public TextView mTvStatus;

    @Override
    public final int getLayoutResId() {
        return R.layout.transaction_item_pad_assignment;
    }

    @Override
    public final void onUpdateViews(Object item, int position) {
        // item must be an InstanceInfoBean; anything else fails this cast.
        OrderBean.InstanceInfoBean model = (OrderBean.InstanceInfoBean) item;
        // An empty or null instance code shows 无 instead of a blank name.
        mTvPadName.setText(TextUtils.isEmpty(model.getInstanceCode()) ? "无" : model.getInstanceCode());

        switch (model.getBizStatus()) {
            //成功
            case "SUCCESS":
                mTvStatus.setText("成功");
                mTvStatus.setTextColor(0xFF4A4A4A);
                mTvPadName.setTextColor(0xFF4A4A4A);
                break;
            //失败
            case "FAIL":
                mTvStatus.setText("失败");
                mTvStatus.setTextColor(0xFFF96D6F);
                mTvPadName.setTextColor(0xFFF96D6F);
                break;
            //待处理
            case "WAIT_EXECUTION":
                mTvStatus.setText("待处理");
                mTvStatus.setTextColor(0xFF979797);
                mTvPadName.setTextColor(0xFF979797);
                break;
            // An unknown status clears the label but keeps whatever text colors the reused views
            // already had.
            default:
                mTvStatus.setText("");
                break;
        }

        //背景色
        int color = position % 2 == 0 ? 0xFFEEF7F9 : Color.WHITE;
        mTvPadName.setBackgroundColor(color);
        mTvStatus.setBackgroundColor(color);
    }

    @Override
    public final void initItemViews(View view) {
    }

    @Override
    public final void onSetViews() {
    }

}
