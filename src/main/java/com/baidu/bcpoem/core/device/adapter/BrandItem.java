/*
 * One row of a brand list. It shows the brand name, and shows the check icon only when the
 * callback's current selection has the same brand text. Taps go to the callback, with fast repeat
 * taps dropped. tvName and ivSelected must be bound before onUpdateViews runs, and a null callback
 * leaves every row unchecked and taps ignored.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.basic.bean.BrandModelBean;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;

public class BrandItem implements AdapterItem<BrandModelBean> {

    public View itemView;

    @BindView(R.id.tv_brand_model_name)
    public TextView tvName;

    @BindView(R.id.iv_brand_model_select)
    public ImageView ivSelected;

    public BrandSelectCallback selectCallback;

    public BrandItem(BrandSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.device_item_brand_model;
    }

    @Override
    public final void initItemViews(View itemView) {
        // Kept so onUpdateViews can attach the click listener to the whole row.
        this.itemView = itemView;
    }

    @Override
    public final void onUpdateViews(final BrandModelBean model, final int position) {

        tvName.setText(model.getBrand());
        // Reset on every update so a reused row that was once selected loses the icon; INVISIBLE
        // still keeps the icon's space in the layout.
        ivSelected.setVisibility(View.INVISIBLE);

        if(selectCallback != null) {
            BrandModelBean selectModel = selectCallback.getSelectBrand();
            // Compares brand strings with a null-safe equals, so any bean whose brand matches the
            // selection shows as selected, whether or not it is the same object.
            if (selectModel != null && TextUtils.equals(selectModel.getBrand(), model.getBrand())) {
                ivSelected.setVisibility(View.VISIBLE);
            }
        }
        // The listener is replaced on each update so it captures this row's current model and
        // position.
        itemView.setOnClickListener(v -> {
            onItemClicked(model, position, v);
        });
    }

    @Override
    public final void onSetViews() {

    }

    private void onItemClicked(final BrandModelBean model, final int position, final View v) {

        // A second tap within the fast-click window is ignored, so brandSelected is not fired
        // twice.
        if(ClickUtil.isFastDoubleClick()){
            return ;
        }
        if(selectCallback != null) {
            selectCallback.brandSelected(model, position);
        }
    }

    /**
     * getSelectBrand is read on every row update, so the owner must return the current choice, and
     * null means nothing is selected.
     */
    public interface BrandSelectCallback{

        BrandModelBean getSelectBrand();
        void brandSelected(BrandModelBean model, int position);
    }
}
