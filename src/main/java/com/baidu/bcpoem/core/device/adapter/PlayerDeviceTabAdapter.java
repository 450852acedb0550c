/*
 * Shows tab names in a RecyclerView with one tab highlighted. selectedPosition holds the
 * highlighted index. Each bound item stores its position in the tag of its container view. A click
 * reads that tag back, makes it the selection, rebinds all rows and reports the index to the
 * OnTabSelectListener.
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

import java.util.List;

import androidx.annotation.NonNull;

public final class PlayerDeviceTabAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> tabNames;
    public OnTabSelectListener listener;
    /**
     * -1 matches no adapter position, so no tab is highlighted until the first click.
     */
    public int selectedPosition = -1;

    public PlayerDeviceTabAdapter(Context context, List<String> tabNames) {
        this.context = context;
        this.tabNames = tabNames;
    }

    @Override
    public int getItemCount() {
        return tabNames.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.device_item_deivce_tab, parent, false);
        return new DevTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(((DevTabViewHolder) holder), position);
    }

    public void onBindViewHolder(@NonNull DevTabViewHolder holder, int position) {
        holder.tvDeviceTabName.setText(tabNames.get(position));
        // Both branches set the colour and the background, so a recycled holder never keeps
        // another tab's highlight.
        if (selectedPosition == position) {
            holder.tvDeviceTabName.setBackgroundResource(R.drawable.device_stroke_rect_theme);
            holder.tvDeviceTabName.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
        } else {
            holder.tvDeviceTabName.setTextColor(context.getResources().getColor(R.color.device_menu_default_txt));
            holder.tvDeviceTabName.setBackground(null);
        }
        // The tag carries the position to onTabItemClick. It is stored as an Integer and unboxed
        // there by the int cast.
        holder.llDeviceTabItem.setTag(position);
        holder.llDeviceTabItem.setOnClickListener((v) -> {
            onTabItemClick(v);
        });
    }

    private void onTabItemClick(View v) {
        // The selection is stored before notifyDataSetChanged, so the rebind highlights the
        // clicked tab. The listener is optional.
        selectedPosition = (int) v.getTag();
        notifyDataSetChanged();
        if (null != listener) {
            listener.onSelectPosition(selectedPosition);
        }
    }

    public class DevTabViewHolder extends RecyclerView.ViewHolder {
        @BindView(4650)
        public TextView tvDeviceTabName;
        @BindView(3896)
        public LinearLayout llDeviceTabItem;

        public DevTabViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTabSelectListener {
        void onSelectPosition(int position);
    }
}
