/*
 * Lists the apps to install as display-only cells. Each row is built with a null select listener,
 * so no selection mark shows and taps do nothing.
 */
package com.baidu.bcpoem.core.device.dialog;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.core.device.adapter.UpdateAppRemindItem;
import com.baidu.bcpoem.core.device.bean.UpdateAppInfoBean;

import java.util.List;

/**
 * The apps to install in UpdateAppRemindDialog: shown, not selected.
 */
public class InstallAppAdapter extends BaseRvAdapter<UpdateAppInfoBean> {

    public InstallAppAdapter(List<UpdateAppInfoBean> apps) {
        super(apps);
    }

    @Override
    public AdapterItem<UpdateAppInfoBean> onCreateItem(int viewType) {
        return new UpdateAppRemindItem(null);
    }
}
