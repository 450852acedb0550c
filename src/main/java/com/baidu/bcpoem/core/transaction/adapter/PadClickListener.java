/*
 * Each row has its own listener holding the adapter and that row's bean. A tap checks the limit
 * first, then flips the bean's flag, redraws the whole list and notifies itemClickListener if one
 * is set.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;

import android.view.View;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * Toggles one row's selection on its bean; a new selection past the adapter's maxSelectCount is refused.
 */
public final class PadClickListener implements View.OnClickListener {
    private final PurchaseSelectPadAdapter adapter;
    private final GroupPadDetailBean pad;

    public PadClickListener(PurchaseSelectPadAdapter adapter, GroupPadDetailBean pad) {
        this.adapter = adapter;
        this.pad = pad;
    }

    @Override
    public void onClick(View v) {
        // Deselecting is never blocked. For example, with maxSelectCount 3 and 3 rows selected, a
        // tap on a fourth row shows MAX_NUMBER_TIP formatted with 3 and changes nothing.
        if (!pad.isSelect() && adapter.getSelectedCount() >= adapter.maxSelectCount) {
            ToastHelper.show(String.format(DevRenewActivity.MAX_NUMBER_TIP, adapter.maxSelectCount));
            return;
        }
        pad.setSelect(!pad.isSelect());
        adapter.notifyDataSetChanged();
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(pad);
        }
    }
}
