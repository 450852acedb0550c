/*
 * Binds the given ExSwitchLineBean list to rows, each a new PadLineItem that shares the one host
 * passed in. onCreateItem ignores viewType, so every row is the same kind.
 */
package com.baidu.bcpoem.core.device.dialog;

import androidx.annotation.NonNull;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.core.device.adapter.PadLineItem;
import com.baidu.bcpoem.core.device.bean.ExSwitchLineBean;

import java.util.List;

/**
 * The rows of the line list.
 */
public class PadLineAdapter extends BaseRvAdapter<ExSwitchLineBean> {
    private final PadLineItem.PadLineHost host;

    public PadLineAdapter(PadLineItem.PadLineHost host, List<ExSwitchLineBean> lines) {
        super(lines);
        this.host = host;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AdapterItem<ExSwitchLineBean> onCreateItem(int viewType) {
        return new PadLineItem(host);
    }
}
