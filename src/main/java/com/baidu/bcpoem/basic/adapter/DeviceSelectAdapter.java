/*
 * Lists PadBean devices with one selected row marked by a select image. When setIsNeedAll is on,
 * an extra last row labelled "all phones" is added at index mPadList.size(). A click stores that
 * row's position as the selection, tells DeviceSelectListener, then redraws all rows so the old
 * mark disappears. An optional drawable id replaces the select image on the selected row, and an
 * optional color resource id is applied to every row's name. Both default to -1, meaning the
 * layout's own image and color are kept.
 */
package com.baidu.bcpoem.basic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.basic.ImageColorUtils;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.helper.PadLevelHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceSelectAdapter extends RecyclerView.Adapter<DeviceSelectAdapter.DeviceSelectViewHolder> {

    private List<PadBean> mPadList;
    /**
     * Defaults to the first device. With the "all" row enabled, the value mPadList.size() means
     * "all".
     */
    private int mSelectPosition = 0;
    private Context mContext;
    private DeviceSelectListener mListener;
    //默认选中图标
    private int mSelectDrawable = -1;
    //选中字体颜色
    private int mSelectTextColorRedId = -1;
    //是否需要全部
    private boolean mIsNeedAll = false;

    public DeviceSelectAdapter(Context context, List<PadBean> padList) {
        mContext = context;
        mPadList = padList;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the "all" row, bound at index mPadList.size().
        if (mIsNeedAll)
            return mPadList.size() + 1;
        return mPadList.size();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setDeviceSelectListener(DeviceSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * setIsNeedAll and setSelectPosition do not notify, so they take effect only on the next
     * refresh. setSelectTextColor does notify.
     */
    public void setIsNeedAll(boolean isNeedAll) {
        this.mIsNeedAll = isNeedAll;
    }

    public void setSelectDrawable(int mSelectDrawable) {
        this.mSelectDrawable = mSelectDrawable;
    }

    public void setSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public void setSelectTextColor(int mSelectTextColorRedId) {
        this.mSelectTextColorRedId = mSelectTextColorRedId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull DeviceSelectViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // This index exists only when mIsNeedAll is on. INVISIBLE rather than GONE keeps the
        // icon's space, so names stay aligned with the other rows.
        if (position == mPadList.size()) { //全部
            holder.mIvDeviceLevel.setVisibility(View.INVISIBLE);
            holder.mTvDeviceName.setText("全部手机");
        } else {
            holder.mIvDeviceLevel.setVisibility(View.VISIBLE);

            PadBean bean = mPadList.get(position);
            String deviceName = bean.getPadName();

            holder.mTvDeviceName.setText("");
            // Same width rule as DevListAdapter: ' '..'z' count 1, other characters 2, and the
            // longest prefix within 16 is shown.
            if (deviceName != null) {
                int length = 0;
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

            if ( bean.getUnionType() == 1) { //小图标 显示
                // unionType 1 uses a bundled drawable chosen from the whole bean. Otherwise an
                // image URI is built from its icons.
                holder.mIvDeviceLevel.setImageResource(PadLevelHelper.getPadIcon(bean));
            } else { //使用图片地址
                holder.mIvDeviceLevel.setImageURI(PadLevelHelper.getPadIconUri(bean.getIcons()));
            }
        }

        if (mSelectPosition == position) {
            // The custom drawable is set only when one was configured; otherwise the layout's
            // select image stays.
            if (mSelectDrawable != -1) { //更换图标
                holder.mIvDeviceSelect.setImageDrawable(mContext.getResources().getDrawable(mSelectDrawable));
            }
            holder.mIvDeviceSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mIvDeviceSelect.setVisibility(View.INVISIBLE);
        }

        // Applied to every row's name, not just the selected one, and only when a color id was
        // set.
        if (mSelectTextColorRedId != -1) {
            holder.mTvDeviceName.setTextColor(mContext.getResources().getColor(mSelectTextColorRedId));
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the position captured at bind time, then redraws every row so only the
                // new selection shows its mark.
                mSelectPosition = position;
                if (mListener != null) {
                    mListener.onSelectPosition(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @NotNull
    @Override
    public DeviceSelectViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new DeviceSelectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.basic_item_device_select, parent, false));
    }

    public class DeviceSelectViewHolder extends RecyclerView.ViewHolder {

        View mView;

        @BindView(R2.id.iv_device_level)
        SimpleDraweeView mIvDeviceLevel;
        @BindView(R2.id.tv_device_name)
        TextView mTvDeviceName;
        @BindView(R2.id.iv_device_select)
        ImageView mIvDeviceSelect;

        public DeviceSelectViewHolder(View view) {
            super(view);
            mView = view;
            // ButterKnife.bind must run first, because the select image field is null until it
            // does.
            ButterKnife.bind(this, view);
            // The select image is passed to ImageColorUtils once per holder, so the tint is set up
            // once and not again on each rebind.
            ImageColorUtils.setImageThemeColor(mIvDeviceSelect, R.drawable.basic_icon_network_select_device);
        }

    }


    public interface DeviceSelectListener {
        void onSelectPosition(int position);
    }
}
