/*
 * Shows one phone model as a list row and reports taps to a ModelSelectListener, which also
 * supplies the chosen model so the row can show a check mark. initItemViews must run before
 * onUpdateViews, because the click listener goes on the saved itemView. tvName and ivSelected are
 * filled by ModelItem_ViewBinding.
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

public class ModelItem implements AdapterItem<BrandModelBean.ModelBean> {

    @BindView(R.id.tv_brand_model_name)
    public TextView tvName;
    @BindView(R.id.iv_brand_model_select)
    public ImageView ivSelected;
    public View itemView;

    public ModelSelectListener listener;
    public ModelItem(ModelSelectListener listener){
        this.listener = listener;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.device_item_brand_model;
    }

    @Override
    public void initItemViews(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onUpdateViews(BrandModelBean.ModelBean model, int index) {
        tvName.setText(model.getModel());

        // Hidden on every bind because rows are reused. It is shown again only when the listener's
        // selected model has the same name, so any two beans with equal names both show as
        // selected.
        ivSelected.setVisibility(View.INVISIBLE);
        if(listener != null){
            BrandModelBean.ModelBean modelSeleced = listener.getSelectModel();
            if(modelSeleced != null && TextUtils.equals(modelSeleced.getModel(),model.getModel())){
                ivSelected.setVisibility(View.VISIBLE);
            }
        }

        // Set on every bind so the tap reports this row's current model and index.
        itemView.setOnClickListener(v -> onModelClick(model, index, v));
    }

    @Override
    public void onSetViews() {

    }

    /**
     * Taps that ClickUtil reports as rapid repeats are dropped before the listener hears of them.
     */
    private void onModelClick(BrandModelBean.ModelBean model, int index, View view) {
        if(ClickUtil.isFastDoubleClick()){
            return;
        }
        if(listener != null){
            listener.modelSelected(model, index);
        }
    }

    public interface ModelSelectListener{
        void modelSelected(BrandModelBean.ModelBean model, int index);

        BrandModelBean.ModelBean getSelectModel();
    }
}
