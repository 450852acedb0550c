/*
 * Supplies a load-more RecyclerView list of ActiveLogBean activation records, one row per record
 * showing time, type, instance code and smart code. onCreateViewHolder inflates the row layout
 * into an ActiveViewHolder whose fields ButterKnife fills. onBindViewHolder then copies the values
 * of the record at the requested position into those fields. The footer prompt text is set once in
 * the constructor through the base class's getFooter.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.base.uibase.adapter.BaseRecyclerLoadMoreAdapter;
import com.baidu.bcpoem.core.transaction.bean.ActiveLogBean;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.packagesdk.R;

import java.util.List;

public final class ActiveListAdapter extends BaseRecyclerLoadMoreAdapter<ActiveLogBean> {
    public ActiveListAdapter(Context context, List<ActiveLogBean> data) {
        super(context, data);
        getFooter().setLoadMoreReady("上拉获取更多激活记录");
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasFooter) {
        return new ActiveViewHolder(LayoutInflater.from(context).inflate(R.layout.transaction_item_active_log_list, parent, false));
    }
    /**
     * view  与 data 绑定
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean bindEmpty) {
        if (!(holder instanceof ActiveViewHolder)) {
            return;
        }
        ActiveViewHolder myViewHolder = (ActiveViewHolder) holder;
        List<ActiveLogBean> recordList = getData();
        // A null list, or a position at or past its size, returns without touching the views; for
        // example, position 5 with 5 records leaves the row as it was.
        if (recordList == null || recordList.size() <= position) {
            return;
        }
        ActiveLogBean itemActiveRecord = recordList.get(position);
        if (myViewHolder == null || itemActiveRecord == null) {
            return;
        }
        myViewHolder.tvOrderName.setText(itemActiveRecord.getInstanceCode());
        // activateTime is a long, turned into a readable date-time string by
        // TimeUtil.longToDateTime.
        myViewHolder.tvActiveTime.setText(TimeUtil.longToDateTime(itemActiveRecord.getActivateTime()));
        myViewHolder.tvActiveType.setText(itemActiveRecord.getActivationTypeName());
        myViewHolder.tvActiveCode.setText(itemActiveRecord.getSmartCode());
    }
    /**
     * 激活记录列表
     */
    public static class ActiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_active_time) public TextView tvActiveTime;
        @BindView(R.id.tv_active_type) public TextView tvActiveType;
        @BindView(R.id.tv_order_name) public TextView tvOrderName;
        @BindView(R.id.tv_active_code) public TextView tvActiveCode;
        public ActiveViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields from itemView, so they are set
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
