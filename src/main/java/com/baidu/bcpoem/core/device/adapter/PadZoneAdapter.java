/*
 * Shows RenewalConditionalBean.Zone entries as checkboxes in a BaseRvAdapter list, using the same
 * row layout as the ROM list. onCreateItem gives each row a ZoneItem, and onUpdateViews sets the
 * checkbox from the Zone's name, enabled flag and checked flag.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.basic.bean.RenewalConditionalBean;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;

import androidx.annotation.NonNull;

public final class PadZoneAdapter extends BaseRvAdapter<RenewalConditionalBean.Zone> {

    public PadZoneAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public AdapterItem<RenewalConditionalBean.Zone> onCreateItem(int type) {
        // The view type is ignored, so every row is a ZoneItem with the same layout.
        return new ZoneItem();
    }

    public static class ZoneItem implements AdapterItem<RenewalConditionalBean.Zone> {

        @BindView(3280)
        public AppCompatCheckBox cbName;

        @Override
        public int getLayoutResId() {
            return R.layout.device_item_renewal_condition;
        }

        @Override
        public void initItemViews(View view) {
        }

        @Override
        public void onSetViews() {
        }

        @Override
        public void onUpdateViews(RenewalConditionalBean.Zone model, int position) {
            // Text, enabled state and checked state are all rewritten from the model on each
            // update, so a recycled row shows only the current Zone's state.
            cbName.setText(model.getZoneName());
            cbName.setEnabled(model.isEnable());
            cbName.setChecked(model.isCheck());
            Rlog.d("notifyDataSetChanged", "onUpdateViews" + "Zone----" + model);
        }
    }
}
