/*
 * Lists pads with their name, grade and an on/off switch icon. The caller fills items and notifies
 * the adapter. Each tap goes to listener with the row's adapter position and the pad's own switch
 * status, and the caller decides the new state and rebinds.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.core.common.bean.DeviceSwitchStatusBean;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pads with their permission switch; a pad's switch shows on only while the master switch
 * is on too, and a tap hands the row and its state to the listener.
 */
public class PadSwitchAdapter extends RecyclerView.Adapter<PadSwitchAdapter.ViewHolder> {
    public final Context context;
    /**
     * Owned by the adapter but filled by the caller; changes show only after a notify call.
     */
    public final List<DeviceSwitchStatusBean> items = new ArrayList<>();
    public OnSwitchStatusListener listener;

    public interface OnSwitchStatusListener {
        void updateSwitchStatus(int position, String switchStatus);
    }

    public PadSwitchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.common_item_pad_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceSwitchStatusBean item = items.get(position);
        holder.tvPadName.setText(item.getPadName());
        holder.tvPadGrade.setText(item.getPadGrade());
        // Both values must be the string "1". For example, parent "0" with own "1" shows off.
        boolean on = "1".equals(item.getParentSwitchStatus()) && "1".equals(item.getSwitchStatus());
        holder.ivSwitch.setImageResource(on ? R.drawable.common_icon_switch_on : R.drawable.common_icon_switch_off);
        holder.ivSwitch.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the pad's own stored status, not the shown state. With the parent off and
                // own "1", the icon is off, yet the listener gets "1".
                listener.updateSwitchStatus(holder.getAdapterPosition(), item.getSwitchStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPadName;
        final TextView tvPadGrade;
        final ImageView ivSwitch;

        ViewHolder(View itemView) {
            super(itemView);
            tvPadName = itemView.findViewById(R.id.tv_pad_name);
            tvPadGrade = itemView.findViewById(R.id.tv_pad_grade);
            ivSwitch = itemView.findViewById(R.id.iv_switch);
        }
    }
}
