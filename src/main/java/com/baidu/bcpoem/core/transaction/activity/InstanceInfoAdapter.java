/*
 * Binds InstanceInfoBean entries to rows, creating a new PadAssignmentItem for each. viewType is
 * ignored, so every row is the same kind.
 */
package com.baidu.bcpoem.core.transaction.activity;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.core.transaction.adapter.PadAssignmentItem;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;

import java.util.List;

/**
 * The order's pads, one PadAssignmentItem row each.
 */
public class InstanceInfoAdapter extends BaseRvAdapter<OrderBean.InstanceInfoBean> {
    public InstanceInfoAdapter(List<OrderBean.InstanceInfoBean> data) {
        super(data);
    }

    @Override
    public AdapterItem<OrderBean.InstanceInfoBean> onCreateItem(int viewType) {
        return new PadAssignmentItem();
    }
}
