/*
 * Shows a list of GroupPadDetailBean as rows giving a width-limited device name, the remaining
 * time and a level icon. A tap on a row passes its bean to the registered
 * DevListItemClickListener. Views are found through a ButterKnife binding when each holder is
 * created, and setPadBeanData swaps the whole list and redraws every row.
 */
package com.baidu.bcpoem.basic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DevListAdapter extends RecyclerView.Adapter<DevListAdapter.DevItemViewHolder> {

    private List<GroupPadDetailBean> mPadList;
    private Context context;

    private DevListItemClickListener mListener;


    public DevListAdapter(Context context, List<GroupPadDetailBean> mPadList) {
        this.context = context;
        this.mPadList = mPadList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty. onBindViewHolder still indexes mPadList directly, since
        // it only runs for counted rows.
        return mPadList == null ? 0 : mPadList.size();
    }

    public void setDevListItemClickListener(DevListItemClickListener listener) {
        this.mListener = listener;
    }

    public void setPadBeanData(List<GroupPadDetailBean> padBeanList) {
        this.mPadList = padBeanList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull DevItemViewHolder holder, int position) {
        GroupPadDetailBean bean = mPadList.get(position);

        String deviceName = bean.getUserInstanceName();
        // The name is cleared first because holders are recycled and a null name must not show a
        // previous row's text.
        holder.mTvDeviceName.setText("");
        if (deviceName != null) {
            int length = 0;
            // Characters from ' ' to 'z' count 1 and all others count 2. The text shown is the
            // longest prefix whose total stays within 16. For example, 17 ASCII letters show the
            // first 16, and 9 Chinese characters show 8. Because the count only grows, the loop
            // stops updating once 16 is passed.
            for (int i = 0; i < deviceName.length(); i++) {
                char c = deviceName.charAt(i);
                if (c >= 32 && c <= 122) { //' '-z
                    length = length + 1;
                } else {
                    length = length + 2;
                }
                if (length <= 16) {
                    String nameStr = deviceName.substring(0, i + 1);
                    holder.mTvDeviceName.setText(nameStr);
                }
            }
        }

        holder.mTvDeviceLeftTime.setText(String.format("剩余时间：%s", bean.getLeftTime()));

        // unionType 1 picks a bundled drawable by grade name. Any other value loads an image URI
        // built from the bean's icons.
        if (bean.getUnionType() == 1) { //小图标 显示
            holder.mIConDeviceLevel.setImageResource(PadLevelHelper.getPadSmallIcon(bean.getGradeName()));
        } else { //使用图片地址
            holder.mIConDeviceLevel.setImageURI(PadLevelHelper.getPadSmallIconUri(bean.getIcons()));
        }

        // The bean is captured per bind, but mListener is read at click time, so a listener set
        // after binding still receives clicks.
        holder.mItemView.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View view) {
                if (mListener != null) {
                    mListener.onDevItemClick(bean);
                }
            }
        });
    }

    @NotNull
    @Override
    public DevItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.basic_item_dev_list, parent, false);
        return new DevItemViewHolder(mView);
    }

    public static class DevItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.icon_device_level)
        SimpleDraweeView mIConDeviceLevel;

        @BindView(R2.id.tv_device_name)
        TextView mTvDeviceName;

        @BindView(R2.id.tv_device_left_time)
        TextView mTvDeviceLeftTime;

        /**
         * Keeps the row's root view so onBindViewHolder can attach the click listener to the whole
         * row.
         */
        View mItemView;

        public DevItemViewHolder(@NotNull View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DevListItemClickListener {
        void onDevItemClick(GroupPadDetailBean padDetailBean);
    }
}
