/*
 * Renders the pad management sheet's action keys as tiles in a RecyclerView. Each key is shown by
 * its label from NAMES. A tap on an enabled tile reports the adapter position to
 * onItemClickListener, and the caller maps that position back to actionList. padStatus, set by the
 * caller, decides which tiles stay enabled.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.packagesdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The management sheet's actions, one tile each. A pad that is offline (padStatus 0) or not usable
 * (1) takes only the actions that need no running pad.
 */
public class PadActionAdapter extends RecyclerView.Adapter<PadActionAdapter.ActionHolder> {
    /**
     * Display labels by action key. A key missing here is shown as the raw key.
     */
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("reboot", "重启");
        NAMES.put("recovery", "恢复出厂");
        NAMES.put("upload", "上传文件");
        NAMES.put("refresh", "刷新");
        NAMES.put("modify", "修改名称");
        NAMES.put("refund", "续费");
        NAMES.put("screen", "屏幕共享");
        NAMES.put("newPhone", "一键新机");
        NAMES.put("changePhone", "更换云手机");
        NAMES.put("authorization", "授权");
    }

    public final Context context;
    public final List<String> actionList;
    public OnItemClickListener onItemClickListener;
    /**
     * With -1 there is no restriction and every tile is enabled. Any other value limits the sheet
     * to the four actions tested in onBindViewHolder.
     */
    public int padStatus = -1;
    public int checkIsFree;
    public boolean checkIsRootSofe;

    public PadActionAdapter(Context context, List<String> actionList) {
        this.context = context;
        this.actionList = actionList;
    }

    @NonNull
    @Override
    public ActionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionHolder(LayoutInflater.from(context).inflate(R.layout.device_item_pad_action, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionHolder holder, int position) {
        String action = actionList.get(position);
        // For example, padStatus 0 leaves "modify", "refresh", "changePhone" and "refund" enabled,
        // while "reboot" or "screen" are disabled.
        boolean enabled = padStatus == -1 || "modify".equals(action) || "refresh".equals(action)
                || "changePhone".equals(action) || "refund".equals(action);
        holder.name.setText(NAMES.containsKey(action) ? NAMES.get(action) : action);
        holder.name.setEnabled(enabled);
        // A disabled tile gets a null listener, which also clears any listener left from the
        // holder's earlier binding.
        holder.itemView.setOnClickListener(enabled ? v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it stays right after items shift. It is
                // NO_POSITION while the row is pending removal.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return actionList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ActionHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ActionHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_action_name);
        }
    }
}
