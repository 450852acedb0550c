/*
 * Lists the devices held in SelectedPadsHolder's shared selectedPads list in a vertical list, with
 * a title and a close icon. onCreate captures the list and the optional title argument. onStart
 * rebuilds the views each time the dialog starts. dismiss clears the shared list, so a later
 * dialog cannot pick up a stale selection.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.base.uibase.BaseDialogFragment;
import com.baidu.bcpoem.base.widget.LinearItemDecoration;
import com.baidu.bcpoem.basic.adapter.DevListAdapter;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.packagesdk.R;

import java.util.List;

import holder.SelectedPadsHolder;

public class DeviceListDialog extends BaseDialogFragment {

    public String title;
    public ImageView closeIcon;
    public TextView titleView;
    public RecyclerView deviceRecyclerView;
    public DevListAdapter adapter;
    public List<GroupPadDetailBean> devices;

    @Override
    public final void dismiss() {
        super.dismiss();
        // The list is cleared after super.dismiss, so whoever opens the dialog must fill
        // selectedPads again before each show.
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = null;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (myArguments != null) {
            title = myArguments.getString("title");
        }
        devices = SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads;
        // A null or empty selection closes the dialog at once instead of showing an empty list.
        if (devices == null || devices.size() == 0) {
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        initViews();
    }

    public final void initViews() {
        closeIcon = mContentView.findViewById(R.id.icon_close);
        titleView = mContentView.findViewById(R.id.tv_title);

        closeIcon.setOnClickListener(this::onCloseClick);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        deviceRecyclerView = mContentView.findViewById(R.id.recycler_view_device_list);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // initViews runs on every onStart, so the spacing decoration is added only when none
        // exists yet; otherwise the spacing would stack with each restart. The layout manager and
        // adapter are simply replaced.
        if (deviceRecyclerView.getItemDecorationCount() == 0) {
            deviceRecyclerView.addItemDecoration(new LinearItemDecoration(LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.base_px_30), Color.WHITE));
        }
        adapter = new DevListAdapter(getActivity(), devices);
        adapter.setDevListItemClickListener(device -> {

        });
        deviceRecyclerView.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
