/*
 * Lists pads in a RecyclerView with a name and a status badge on each row, and lets the user
 * switch pads by tapping a name. Binding uses selectedInstanceCode to highlight one row. A tap
 * goes through the fault, maintenance and expiry checks in onPadItemClick. Only when all three
 * pass does it store the new instance code, request a full rebind and call the
 * OnPadSelectListener.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.util.List;

import androidx.annotation.NonNull;

public final class PlayerDeviceListAdapter extends RecyclerView.Adapter {

    public List<PadBean> pads;
    public Context context;
    /**
     * Assigned from outside. When it is null, a tap that passes the checks still changes the
     * selection but notifies nobody.
     */
    public OnPadSelectListener listener;
    /**
     * Instance code of the highlighted row. While it is null, no row is highlighted.
     */
    public String selectedInstanceCode;
    /**
     * Reference time fixed at construction. It is used only in the expiry check and never
     * refreshed here.
     */
    public long nowTime;

    public PlayerDeviceListAdapter(Context context, List<PadBean> pads, String selectedInstanceCode,
                                   long nowTime) {
        this.context = context;
        this.pads = pads;
        this.selectedInstanceCode = selectedInstanceCode;
        this.nowTime = nowTime;
    }

    @Override
    public int getItemCount() {
        return pads.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.device_item_device_list, parent, false);
        return new DevListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DevListViewHolder.
        onBindViewHolder(((DevListViewHolder) holder), position);
    }

    public void onBindViewHolder(@NonNull DevListViewHolder holder, final int position) {
        Rlog.d("PadListDialog", " deviceListAdapter onBindViewHolder ");
        if (null == pads || pads.size() == 0) {
            return;
        }
        final PadBean bean = pads.get(position);
        holder.tvPadName.setText(bean.getPadName());
        holder.tvPadStatus.setText("" + bean.getPadStatus());
        // Badge priority runs maintenance first, then fault, then grant status "1", then "2". For
        // example, a pad with maintStatus 1 and padStatus 0 shows the maintenance badge. Every
        // branch sets the name colour, so a recycled row cannot keep a stale colour.
        if (bean.getMaintStatus() == 1) {
            holder.tvPadStatus.setVisibility(View.VISIBLE);
            holder.tvPadStatus.setText("维护中");
            holder.tvPadStatus.setBackgroundResource(R.drawable.device_pad_status_bg_gray);
            holder.tvPadStatus.setTextColor(context.getResources().getColor(R.color.device_status_gray));
            holder.tvPadName.setTextColor(context.getResources().getColor(R.color.device_pad_name_gray));
        } else if (bean.getPadStatus() == 0) {
            holder.tvPadStatus.setVisibility(View.VISIBLE);
            holder.tvPadStatus.setText("故障中");
            holder.tvPadStatus.setTextColor(context.getResources().getColor(R.color.device_status_gray));
            holder.tvPadStatus.setBackgroundResource(R.drawable.device_pad_status_bg_gray);
            holder.tvPadName.setTextColor(context.getResources().getColor(R.color.device_pad_name_gray));
        }  else if ("1".equals(bean.getPadGrantStatus())) { //padGrantStatus 被授权状态1为已授权,2为被授权
            holder.tvPadStatus.setVisibility(View.VISIBLE);
            holder.tvPadStatus.setText("已授权");
            holder.tvPadStatus.setBackgroundResource(R.drawable.device_pad_status_bg_yellow);
            holder.tvPadStatus.setTextColor(context.getResources().getColor(R.color.base_white));
            holder.tvPadName.setTextColor(context.getResources().getColor(R.color.device_menu_default_txt));
        } else if ("2".equals(bean.getPadGrantStatus())) {
            holder.tvPadStatus.setVisibility(View.VISIBLE);
            holder.tvPadStatus.setText("被授权");
            holder.tvPadStatus.setBackgroundResource(R.drawable.device_pad_status_bg_yellow);
            holder.tvPadStatus.setTextColor(context.getResources().getColor(R.color.base_white));
            holder.tvPadName.setTextColor(context.getResources().getColor(R.color.device_menu_default_txt));
        } else {//正常
            holder.tvPadStatus.setVisibility(View.GONE);
            holder.tvPadName.setTextColor(context.getResources().getColor(R.color.device_menu_default_txt));
        }

        // The reset clears any selection a recycled holder carried. The matching row then takes
        // the accent colour, overriding the colour its badge branch set.
        holder.tvPadName.setSelected(false);
        if (null != selectedInstanceCode && selectedInstanceCode.equals(bean.getInstanceCode())) {
            holder.tvPadName.setSelected(true);
            holder.tvPadName.setTextColor(context.getResources().getColor(R.color.base_app_common_color));
        }

        holder.tvPadName.setOnClickListener((View v) -> {
            onPadItemClick(bean, position, v);
        });
    }

    private void onPadItemClick(final PadBean bean, final int position, View v) {
        // Fault is checked before maintenance here, the reverse of the badge order. A pad that is
        // both faulty and in maintenance therefore shows the fault toast.
        if (bean.getPadStatus() == 0) {
            ToastHelper.show("切换失败，云手机故障中");
            return;
        }
        if (bean.getMaintStatus() == 1) {
            ToastHelper.show("切换失败，云手机维护中");
            return;
        }
        // Example: an expiry of 10000, a nowTime of 8000 and a counter of 3000 give -1000, so the
        // switch is refused as expired.
        if (bean.getExpireTimeLong() - nowTime - GlobalUtil.padListCountTimer < 0) {
            ToastHelper.show("切换失败，云手机已到期");
            return;
        }
        // notifyDataSetChanged only schedules the rebind, so the rows redraw with the
        // selectedInstanceCode assigned on the next line.
        notifyDataSetChanged();
        this.selectedInstanceCode = bean.getInstanceCode();
        if (null != listener) {
            listener.onSelectPosition(bean, position);
        }
    }

    /**
     * Inner class with a reference to its adapter. ButterKnife.bind fills both annotated fields
     * from the row view.
     */
    public class DevListViewHolder extends RecyclerView.ViewHolder {
        @BindView(4568)
        public TextView tvPadName;
        @BindView(4575)
        public TextView tvPadStatus;

        public DevListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPadSelectListener {
        void onSelectPosition(PadBean selectedBean, int position);
    }
}
