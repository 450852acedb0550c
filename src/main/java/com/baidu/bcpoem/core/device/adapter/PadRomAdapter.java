/*
 * Shows RenewalConditionalBean.Rom entries as checkboxes in a BaseRvAdapter list. onCreateItem
 * hands out a RomItem for each row, and the item supplies the row layout. onUpdateViews copies the
 * Rom's version text, enabled flag and checked flag onto the checkbox.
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

public final class PadRomAdapter extends BaseRvAdapter<RenewalConditionalBean.Rom> {

    public PadRomAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public AdapterItem<RenewalConditionalBean.Rom> onCreateItem(int type) {
        // The view type is ignored, so every row uses the same item class and layout.
        return new RomItem();
    }

    public static class RomItem implements AdapterItem<RenewalConditionalBean.Rom> {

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
        public void onUpdateViews(RenewalConditionalBean.Rom model, int position) {
            // All three checkbox properties are set from the model on every update, so a recycled
            // row never keeps another Rom's text, enabled state or checked state.
            cbName.setText(model.getVersion());
            cbName.setEnabled(model.isEnable());
            cbName.setChecked(model.isCheck());
            // Logs each row update together with the model it was bound to.
            Rlog.d("notifyDataSetChanged", "onUpdateViews" + "padRomAdapter----" + model);
        }
    }
}
