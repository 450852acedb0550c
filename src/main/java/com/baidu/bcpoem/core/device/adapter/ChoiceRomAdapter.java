/*
 * Lists ROM versions as checkboxes in a single-choice list. The chosen row is the static
 * selectedPosition index, so every instance shares it. Toggling a row goes through checkPosition,
 * and each row's checked state is drawn from that index. The entities also carry their own enable
 * and check flags. clearEnable and clearSelect reset them, and getSelectedRomVersion reads them,
 * apart from the index that getChoiceRomVersion reads.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.basic.bean.RenewalConditionalBean;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.List;

import androidx.annotation.NonNull;

public class ChoiceRomAdapter extends BaseRvAdapter<RenewalConditionalBean.Rom> {

    /**
     * -1 means nothing is selected. Being static, the index outlives any one adapter and is shared
     * by all of them.
     */
    public static int selectedPosition = -1;

    public ChoiceRomAdapter(List<RenewalConditionalBean.Rom> datas) {
        super(datas);
    }

    @NonNull
    @Override
    public AdapterItem<RenewalConditionalBean.Rom> onCreateItem(int viewType) {
        return new RomItem();
    }

    /**
     * Tapping the selected row clears it, and tapping another moves it. For example, with 2
     * selected, checkPosition(2) gives -1 and checkPosition(4) gives 4.
     */
    public void checkPosition(int position) {
        if (position == selectedPosition) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearEnable() {
        List<RenewalConditionalBean.Rom> data = getData();
        if (data != null && data.size() > 0) {
            for (RenewalConditionalBean.Rom rom : data) {
                rom.setEnable(true);
            }
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelect() {
        // Unlike clearEnable, this also clears each check flag and the shared index, and it
        // refreshes even when the list is empty or null.
        List<RenewalConditionalBean.Rom> data = getData();
        if (data != null) {
            for (RenewalConditionalBean.Rom rom : data) {
                rom.setEnable(true);
                rom.setCheck(false);
            }
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 获取选中位置的安卓版本
     */
    public String getChoiceRomVersion() {
        List<RenewalConditionalBean.Rom> data = getData();
        // Reads only the shared index, not the entities' check flags. It returns null for no
        // selection, an empty list or an index left beyond the current list.
        if (selectedPosition == -1) return null;
        if (data == null || data.size() == 0) return null;
        if (selectedPosition >= data.size()) return null;
        return data.get(selectedPosition).getVersion();
    }

    /**
     * 获取第一个勾选的安卓版本
     */
    public String getSelectedRomVersion() {
        List<RenewalConditionalBean.Rom> data = getData();
        // Reads only the entities' check flags, not the index. It returns an empty string, never
        // null, when no entry is checked.
        StringBuilder result = new StringBuilder();
        if (data != null && data.size() > 0) {
            for (RenewalConditionalBean.Rom rom : data) {
                if (rom.isCheck()) {
                    result.append(rom.getVersion());
                    break;
                }
            }
        }
        return result.toString();
    }

    /**
     * Row item for BaseRvAdapter. The cbName field is filled through ButterKnife from the
     * device_item_choice_os layout.
     */
    public static class RomItem implements AdapterItem<RenewalConditionalBean.Rom> {
        @BindView(R2.id.cb_name)
        public AppCompatCheckBox cbName;

        @Override
        public int getLayoutResId() {
            return R.layout.device_item_choice_os;
        }

        @Override
        public void initItemViews(View convertView) {

        }

        @Override
        public void onUpdateViews(RenewalConditionalBean.Rom version, int position) {
            cbName.setText(version.getVersion());
            // The row's checked state comes from the shared index only, not from the entity's own
            // check flag.
            cbName.setChecked(position == selectedPosition);
        }

        @Override
        public void onSetViews() {

        }
    }
}
