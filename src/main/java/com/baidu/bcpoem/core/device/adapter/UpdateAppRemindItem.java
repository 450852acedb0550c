/*
 * Binds one app cell for the update reminder grids. The same item serves both grids: a non-null
 * select listener makes the cell selectable, and a null one makes it display-only.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.core.device.bean.UpdateAppInfoBean;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One app in UpdateAppRemindDialog's grids: icon and name. With a select listener (the update
 * grid) a tap toggles the app's selection, which its mark shows, and tells the listener.
 */
public class UpdateAppRemindItem implements AdapterItem<UpdateAppInfoBean> {
    /**
     * Null makes every cell display-only: the mark stays hidden and the cell gets no click
     * handler.
     */
    private final UpdateAppSelectListener selectListener;
    private View itemView;

    public UpdateAppRemindItem(UpdateAppSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.device_item_update_app_remind;
    }

    @Override
    public void initItemViews(View itemView) {
        // The view is kept so that each later onUpdateViews call can look up its children.
        this.itemView = itemView;
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(UpdateAppInfoBean app, int position) {
        ((SimpleDraweeView) itemView.findViewById(R.id.iv_app_icon)).setImageURI(app.getIconUrl());
        ((TextView) itemView.findViewById(R.id.tv_app_name)).setText(app.getAppName());
        ImageView mark = itemView.findViewById(R.id.iv_app_select);
        // The mark shows only when the cell is selectable and the app is selected, so display-only
        // cells hide it even for a selected bean.
        mark.setVisibility(selectListener != null && app.isSelect() ? View.VISIBLE : View.GONE);
        // Setting null also drops any handler left from an earlier bind of this view.
        itemView.setOnClickListener(selectListener == null ? null : v -> {
            // The bean itself is flipped before the listener hears of it. The mark is not redrawn
            // here, so it changes only when the row is bound again. The position is the one
            // captured at bind time.
            app.setSelect(!app.isSelect());
            selectListener.selectUpdateApp(position);
        });
    }

    public interface UpdateAppSelectListener {
        void selectUpdateApp(int pos);
    }
}
