/*
 * Shows a device-number line with a copy button above a four-column grid whose adapter the caller
 * supplies, and computes the height this block needs. The number is kept in a field, so the copy
 * listener reports the value set last rather than the one current at registration.
 */
package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.libcommon.uiutil.widget.InnerRecyclerView;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class DeviceRelativeLayout extends LinearLayout {

    private TextView tvDeviceNo;
    private TextView tvCopy;
    private ImageView imgvCopy;
    private InnerRecyclerView innerRecyclerView;
    private LinearLayout copyBtn;
    private String strDeviceNo;

    public DeviceRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this makes the inflated layout the content of this LinearLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.device_layout_manage, this);
        innerRecyclerView = rootView.findViewById(R.id.pad_manage_inner_recycler_view);
        // Four columns; getManagerViewHeigth divides the item count by the same 4 to get rows.
        innerRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        tvDeviceNo = rootView.findViewById(R.id.tv_device_no);
        tvCopy = rootView.findViewById(R.id.tv_manage_copy);
        imgvCopy = rootView.findViewById(R.id.imgv_manage_copy);
        copyBtn = rootView.findViewById(R.id.ll_copy_btn);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (innerRecyclerView != null) {
            innerRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * A null number leaves the label unchanged but still replaces the stored value that the copy
     * listener receives.
     */
    public void setDeviceNo(String deviceNo) {
        if (deviceNo != null && tvDeviceNo != null) {
            tvDeviceNo.setText("云号：" + deviceNo);
        }
        this.strDeviceNo = deviceNo;
    }

    public void registerCopyListener(OnCopyClickListener listener){
        if (copyBtn != null){
            // The lambda reads strDeviceNo at click time, so later setDeviceNo calls are
            // reflected.
            copyBtn.setOnClickListener(v -> {
                if (listener != null){
                    listener.onCopyClick(this.strDeviceNo);
                }
            });
        }
    }

    /**
     * Truncates the float height toward zero.
     */
    public int getHeaderHeight() {
        return (int) getManagerViewHeigth();
    }

    /**
     * The height is rows times item height, plus one margin above and one below, plus the
     * device-number row. For example, 6 items give 6 / 4 + 1 = 2 rows and 8 items give exactly 2.
     * With 0 items there are 0 rows, leaving only the margins and the number row. Without an
     * adapter the result is 0, and the number row is not counted.
     */
    public float getManagerViewHeigth() {
        float cloudNoHeigth = 0;
        float managerRecyclerHeight = 0;
        if (innerRecyclerView != null && innerRecyclerView.getContext() != null && innerRecyclerView.getAdapter() != null) {
            RecyclerView.Adapter adapter = innerRecyclerView.getAdapter();
            float managerMargin = innerRecyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_larger);
            float managerItemHeight = innerRecyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.base_px_210);
            cloudNoHeigth = innerRecyclerView.getContext().getResources().getDimension(R.dimen.device_dp_cloud_no_height);
            int line = 1;
            if (adapter.getItemCount() % 4 == 0) {
                line = adapter.getItemCount() / 4;
            } else {
                line = adapter.getItemCount() / 4 + 1;
            }
            managerRecyclerHeight = managerItemHeight * line + managerMargin * 2;
        }

        return managerRecyclerHeight + cloudNoHeigth;
    }

    /**
     * Clears the click listeners on the copy text, the icon and the button container.
     */
    public void unregisterListener() {
        if (tvCopy != null) {
            tvCopy.setOnClickListener(null);
        }
        if (imgvCopy != null) {
            imgvCopy.setOnClickListener(null);
        }
        if (copyBtn != null) {
            copyBtn.setOnClickListener(null);
        }
    }

    public interface OnCopyClickListener {
        void onCopyClick(String no);
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
