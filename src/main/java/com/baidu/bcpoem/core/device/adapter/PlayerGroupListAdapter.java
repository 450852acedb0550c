/*
 * Lists groups in a RecyclerView. Each row shows the group name with its pad count in parentheses;
 * a group "Work" with 3 pads reads "Work(3)". The row whose groupId equals selectedGroupId is
 * shown selected in the accent colour. A tap only passes the GroupBean to the
 * OnGroupSelectListener. selectedGroupId is never changed by this adapter, so moving the highlight
 * means updating that field and refreshing.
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

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;

import java.util.List;

import androidx.annotation.NonNull;

public final class PlayerGroupListAdapter extends RecyclerView.Adapter {

    public List<GroupBean> groups;
    public Context context;
    public OnGroupSelectListener listener;
    /**
     * Compared with each group's getGroupId() during binding. A value that matches no group leaves
     * every row unselected.
     */
    public long selectedGroupId;

    public PlayerGroupListAdapter(Context context, List<GroupBean> padGroups, long selectedGroupId) {
        this.context = context;
        this.groups = padGroups;
        this.selectedGroupId = selectedGroupId;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.device_item_group_list, parent
                , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder subViewHolder = ((ViewHolder) holder);
        // With a null or empty list the row is left untouched.
        if (null == groups || groups.size() == 0) {
            return;
        }
        subViewHolder.tvGroupName.setText(groups.get(position).getGroupName() + "(" + groups.get(position).getPadCount() + ")");
        Rlog.d("PadListDialog", "onBindViewHolder getGroupName:" + groups.get(position).getGroupName());
        // Both branches reset the selected flag and the colour, so recycled rows cannot carry over
        // another group's highlight.
        subViewHolder.tvGroupName.setSelected(false);
        if (selectedGroupId == groups.get(position).getGroupId()) {
            subViewHolder.tvGroupName.setSelected(true);
            subViewHolder.tvGroupName.setTextColor(context.getResources().getColor(R.color.base_app_common_color));
        } else {
            subViewHolder.tvGroupName.setSelected(false);
            subViewHolder.tvGroupName.setTextColor(context.getResources().getColor(R.color.device_menu_default_txt));
        }
        // At click time this reads the group at the position captured during binding. With no
        // listener set, the tap does nothing.
        subViewHolder.tvGroupName.setOnClickListener((View v) -> {
            if (null != listener) {
                listener.onGroupSelected(groups.get(position));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(4505)
        public TextView tvGroupName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGroupSelectListener {
        void onGroupSelected(GroupBean selectedGroup);
    }
}
