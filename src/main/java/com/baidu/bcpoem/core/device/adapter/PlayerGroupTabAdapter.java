/*
 * Shows a row of group tab names and highlights the tab at selectedPosition, which starts at 0.
 * Each bind sets the row's text, picks the selected or unselected background and text colour,
 * stores the position as the item's tag and attaches a click handler. A click reads the tag back
 * into selectedPosition, refreshes every row so the old highlight is cleared, then passes the
 * position to the listener if one is set. ViewHolder uses ButterKnife to fill its two view fields
 * from the inflated row.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * 分组管理页面 分组tab的adapter
 */
public final class PlayerGroupTabAdapter extends RecyclerView.Adapter<PlayerGroupTabAdapter.ViewHolder> {

    public Context context;
    public List<String> tabNames;
    //当前点击的位置
    public int selectedPosition = 0;

    //点击接口
    public interface OnPositionSelectListener {
        void onSelectPosition(int position);
    }

    public OnPositionSelectListener listener;

    public PlayerGroupTabAdapter(Context context, List<String> tabNames) {
        this.context = context;
        // The list is kept by reference, so later changes to it show up after the next refresh.
        this.tabNames = tabNames;
    }

    @Override
    public int getItemCount() {
        // tabNames must not be null, or the size call throws.
        return this.tabNames.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new ViewHolder(layoutInflater.inflate(R.layout.device_item_group_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvGroupTabName.setText(tabNames.get(position));
        if (selectedPosition == position) {
            //选中
            holder.tvGroupTabName.setBackgroundResource(R.drawable.device_stroke_rect_theme);
            holder.tvGroupTabName.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
        } else {
            //没选中
            holder.tvGroupTabName.setTextColor(context.getResources().getColor(R.color.device_menu_default_txt));
            // Clearing the background matters because a recycled holder may still carry the
            // selected stroke from an earlier bind.
            holder.tvGroupTabName.setBackground(null);
        }

        //设置tag
        holder.llGroupTabItem.setTag(position);
        holder.llGroupTabItem.setOnClickListener((v) -> {
            handleItemClick(position, v);
        });
    }

    private void handleItemClick(int index, View view) {
        // For example, tapping the third tab reads tag 2, so selectedPosition becomes 2.
        selectedPosition = (int) view.getTag();
        // A full refresh is needed because the previously selected row must also be rebound to
        // lose its highlight.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectPosition(index);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_tab_name)
        public TextView tvGroupTabName;
        @BindView(R2.id.ll_tab_item)
        public LinearLayout llGroupTabItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
