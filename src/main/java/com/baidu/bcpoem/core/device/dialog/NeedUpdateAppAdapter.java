package com.baidu.bcpoem.core.device.dialog;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.core.device.adapter.UpdateAppRemindItem;
import com.baidu.bcpoem.core.device.bean.UpdateAppInfoBean;

import java.util.List;

/**
 * The apps with an update in UpdateAppRemindDialog: a tap selects or leaves one, and the listener
 * hears of it.
 */
public class NeedUpdateAppAdapter extends BaseRvAdapter<UpdateAppInfoBean> {
    private final UpdateAppRemindItem.UpdateAppSelectListener listener;

    public NeedUpdateAppAdapter(UpdateAppRemindItem.UpdateAppSelectListener listener, List<UpdateAppInfoBean> apps) {
        super(apps);
        this.listener = listener;
    }

    @Override
    public AdapterItem<UpdateAppInfoBean> onCreateItem(int viewType) {
        return new UpdateAppRemindItem(listener);
    }
}
