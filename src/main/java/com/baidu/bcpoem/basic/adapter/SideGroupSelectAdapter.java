/*
 * Binds a list of GroupBean items to RecyclerView rows, each a single text view showing the group
 * name. A tap on a row records its position, reports the bean and position to the registered
 * GroupSelectListener, then redraws every row. Highlighting does not come from the recorded
 * position: each bind asks the listener for its selected group and highlights the row whose group
 * id matches. The listener therefore has to change what getSelectedGroup returns inside
 * onSelectGroup for a tap to move the highlight.
 */
package com.baidu.bcpoem.basic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.packagesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SideGroupSelectAdapter extends RecyclerView.Adapter<SideGroupSelectAdapter.GroupSelectViewHolder> {
    private Context mContext;
    private List<GroupBean> mGroupBeans;
    private GroupSelectListener mListener;
    /**
     * Position of the last tapped row; it starts at 0 and only a tap changes it, not changes to
     * the list.
     */
    private int mSelectPosition = 0;
    private int mSelectDrawable = -1;
    private int mSelectTextColorRedId = -1;
    private boolean mIsNeedAll = false;
    public SideGroupSelectAdapter(Context context, List<GroupBean> gropList) {
        mContext = context;
        mGroupBeans = gropList;
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor directly, so a null list throws here and edits
        // to that list appear only after a notify call.
        return mGroupBeans.size();
    }

    public  int getSelectPosition(){
        return  mSelectPosition;
    }

    public void setGroupSelectListener(GroupSelectListener listener) {
        mListener = listener;
    }

    public void setIsNeedAll(boolean needAll) {
        mIsNeedAll = needAll;
    }

    public void setSelectDrawable(int selectDrawable) {
        mSelectDrawable = selectDrawable;
    }

    public void setSelectTextColor(int selectTextColor) {
        mSelectTextColorRedId = selectTextColor;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull GroupSelectViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final GroupBean bean = mGroupBeans.get(position);
        holder.tvGroupName.setText(bean.getGroupName());
        // The listener keeps this bind's position and bean; notifyDataSetChanged after the
        // callback rebinds all rows so both the old and the new highlight are redrawn.
        holder.tvGroupName.setOnClickListener(v -> {
            mSelectPosition = position;
            if (mListener != null) {
                mListener.onSelectGroup(bean, position);
            }
            notifyDataSetChanged();
        });
        // With no listener, or a listener returning null, every row is drawn unselected.
        if (mListener != null && mListener.getSelectedGroup() != null
                && bean.getGroupId() == mListener.getSelectedGroup().getGroupId()) {
            holder.setItemSelect(mContext);
        } else {
            holder.setItemUnSelect(mContext);
        }
    }

    @NotNull
    @Override
    public GroupSelectViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.basic_item_side_group_select, parent, false);
        return new GroupSelectViewHolder(view);
    }

    public interface GroupSelectListener {
        void onSelectGroup(GroupBean selectItem, int position);

        GroupBean getSelectedGroup();
    }

    /**
     * Both styling methods set text colour and background together, so a recycled row never keeps
     * part of the other state's look.
     */
    public class GroupSelectViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;

        public GroupSelectViewHolder(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);

        }

        public void setItemSelect(Context ctx) {
            tvGroupName.setTextColor(ContextCompat.getColor(ctx, R.color.base_text_common_obvious_color));
            tvGroupName.setBackgroundResource(R.drawable.basic_bg_square_pink_side_red);

        }

        public void setItemUnSelect(Context ctx) {
            tvGroupName.setTextColor(ContextCompat.getColor(ctx, R.color.basic_text_common_black_color));
            tvGroupName.setBackgroundResource(R.drawable.base_bg_fillet_white);
        }
    }
}
