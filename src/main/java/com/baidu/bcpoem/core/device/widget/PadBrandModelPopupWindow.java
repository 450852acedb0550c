/*
 * Drives two drop-down pickers, one for a device brand and one for a model of that brand. Each
 * picker is a PopupWindow holding a vertical RecyclerView, shown under its TextView. setBrandModel
 * loads the brands and preselects entries by name. Picking a brand through the BrandItem callback
 * swaps the model list to that brand's models and selects one, and picking a model writes its name
 * into the model TextView. The selected beans and their list positions are shared state: the
 * positions scroll each list when its window opens, the beans are exposed through the callback
 * getters, and the show methods keep the two windows from being open together.
 */
package com.baidu.bcpoem.core.device.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.basic.bean.BrandModelBean;
import com.baidu.bcpoem.core.device.adapter.BrandItem;
import com.baidu.bcpoem.core.device.adapter.ModelItem;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class PadBrandModelPopupWindow implements BrandItem.BrandSelectCallback, ModelItem.ModelSelectListener {
    private BaseRvAdapter<BrandModelBean> brandAdapter;
    private BaseRvAdapter<BrandModelBean.ModelBean> modelAdapter;

    private RecyclerView rvBrand;
    private RecyclerView rvModel;
    private Context context;
    private PopupWindow brandWindow;
    private PopupWindow modelWindow;
    private TextView tvBrand;
    private BrandModelBean selectBrand;
    private TextView tvModel;
    private BrandModelBean.ModelBean selectModel;
    /**
     * Position of the selected model in the model list, or -1 while none is selected; it is only
     * used to scroll the model list when its window opens.
     */
    private int modelPoc = -1;
    private int brandPoc = -1;

    public PadBrandModelPopupWindow(Context context, TextView tvBrand, TextView tvModel) {
        this.context = context;
        this.tvBrand = tvBrand;
        this.tvModel = tvModel;
        initBrandPopupWindow();
        initModelPopupWindow();
    }

    /**
     * 初始化品牌popupWindow
     */
    private void initBrandPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.device_popu_brand_model_spinner, null);
        // Both windows use the same layout and the same 150x108 dp size and are built the same
        // way.
        brandWindow = new PopupWindow(contentView, DpToPxUtil.dip2px(context, 150.0F) , DpToPxUtil.dip2px(context, 108.0F), false);
        //设置PopupWindow可触摸
        brandWindow.setTouchable(true);
        // Outside-touchable together with a background drawable lets a tap outside the window
        // dismiss it.
        brandWindow.setOutsideTouchable(true);
        brandWindow.setFocusable(true);
        brandWindow.setBackgroundDrawable(new ColorDrawable());
        //设置PopupWindow显示和隐藏时的动画
        brandWindow.setAnimationStyle(R.style.basic_anim_popup_window_fade);

        rvBrand = contentView.findViewById(R.id.rv_list);
        rvBrand.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Starts with no rows so the list has an adapter before data arrives; setBrandModel fills
        // it later through setData.
        setBrandData(rvBrand, null);
    }

    /**
     * 初始化model的popupWindow
     */
    private void initModelPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.device_popu_brand_model_spinner, null);
        modelWindow = new PopupWindow(contentView, DpToPxUtil.dip2px(context, 150.0F), DpToPxUtil.dip2px(context, 108.0F), false);
        //设置PopupWindow可触摸
        modelWindow.setTouchable(true);
        modelWindow.setOutsideTouchable(true);
        modelWindow.setFocusable(true);
        modelWindow.setBackgroundDrawable(new ColorDrawable());
        //设置PopupWindow显示和隐藏时的动画
        modelWindow.setAnimationStyle(R.style.basic_anim_popup_window_fade);
        rvModel = contentView.findViewById(R.id.rv_list);
        rvModel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setModelData(rvModel, null);
    }

    /**
     * 给品牌填充数据
     * @param rvBrand
     */
    private void setBrandData(RecyclerView rvBrand, List<BrandModelBean> data) {
        brandAdapter = new BaseRvAdapter<BrandModelBean>(data) {
            @NonNull
            @Override
            public AdapterItem<BrandModelBean> onCreateItem(int viewType) {
                // Each row is a BrandItem given this object as its BrandSelectCallback.
                return new BrandItem(PadBrandModelPopupWindow.this);
            }
        };
        rvBrand.setAdapter(brandAdapter);
    }

    /**
     * 给model填充数据
     * @param rvModel
     */
    private void setModelData(RecyclerView rvModel, List<BrandModelBean.ModelBean> data) {
        modelAdapter = new BaseRvAdapter<BrandModelBean.ModelBean>(data) {
            @NonNull
            @Override
            public AdapterItem<BrandModelBean.ModelBean> onCreateItem(int viewType) {
                return new ModelItem(PadBrandModelPopupWindow.this);
            }
        };
        rvModel.setAdapter(modelAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void brandSelected(BrandModelBean brandModelBean, int poc) {
        // The position is stored even when the same brand is picked again, so the reopened list
        // scrolls to it.
        brandPoc = poc;
        // Only a brand with a different name resets the model choice; picking the current brand
        // again keeps the chosen model and just closes the window.
        if (null == selectBrand || !TextUtils.equals(selectBrand.getBrand(), brandModelBean.getBrand())) {
            selectBrand = brandModelBean;
            selectModel = null;
            modelPoc = -1;
            // With selectModel cleared, setModelData selects the first model of the new brand, or
            // none if it has no models.
            setModelData(selectBrand);
            if (null != brandAdapter) {
                brandAdapter.notifyDataSetChanged();
            }
        }
        if (null != tvBrand) {
            tvBrand.setText(selectBrand.getBrand());
        }
        if (null != brandWindow) {
            brandWindow.dismiss();
        }
    }

    /**
     * For a selected brand other than "随机", returns the chosen model, or the model at index 1 when
     * none is chosen or the chosen one is "随机". Otherwise it falls back to the first model of the
     * brand at index 1: with brands [随机, X, ...] it returns X's first model. It returns
     * selectModel when that brand has no models.
     */
    public BrandModelBean.ModelBean getDefaultSelectModel() {
        if (selectBrand != null && !TextUtils.equals("随机", selectBrand.getBrand())) {
            if (selectModel == null || TextUtils.equals("随机", selectModel.getModel())) {
                return modelAdapter.getData().get(1);
            }
            return selectModel;
        }
        if (brandAdapter != null && brandAdapter.getData() != null && brandAdapter.getData().size() > 1) {
            BrandModelBean brandBean = brandAdapter.getData().get(1);
            if (brandBean != null && brandBean.getModels() != null && brandBean.getModels().size() > 0) {
                return brandBean.getModels().get(0);
            }
        }
        return selectModel;
    }

    @Override
    public BrandModelBean getSelectBrand() {
        return selectBrand;
    }

    @Override
    public BrandModelBean.ModelBean getSelectModel() {
        return selectModel;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void modelSelected(BrandModelBean.ModelBean model, int poc) {
        selectModel = model;
        modelPoc = poc;
        if (null != tvModel) {
            tvModel.setText(model.getModel());
        }
        if (null != modelWindow) {
            modelWindow.dismiss();
        }
        if (null != modelAdapter) {
            modelAdapter.notifyDataSetChanged();
        }
    }

    public void setBrandModel(List<BrandModelBean> brandModelBeanList, String brandName, String modelName) {
        if (null != brandModelBeanList && brandModelBeanList.size() > 0) {
            // Defaults to index 0 when no brand matches brandName; a null or empty list leaves
            // selectBrand as it was.
            brandPoc = 0;
            selectBrand = brandModelBeanList.get(brandPoc);
            for (int i = 0; i < brandModelBeanList.size(); i++) {
                BrandModelBean brandBean = brandModelBeanList.get(i);
                if (TextUtils.equals(brandBean.getBrand(), brandName)) {
                    selectBrand = brandBean;
                    brandPoc = i;
                    break;
                }
            }
        }
        // A null list is replaced by an empty one before it reaches the adapter.
        brandAdapter.setData(null == brandModelBeanList ? new ArrayList<>() : brandModelBeanList);
        if (null != selectBrand && null != tvBrand) {
            tvBrand.setText(selectBrand.getBrand());
        }
        List<BrandModelBean.ModelBean> modelList = null;
        // Same lookup for modelName within the chosen brand's models, again defaulting to the
        // first model.
        if (null != selectBrand && null != selectBrand.getModels() && selectBrand.getModels().size() > 0) {
            modelList = selectBrand.getModels();
            modelPoc = 0;
            selectModel = modelList.get(modelPoc);
            for (int i = 0; i < modelList.size(); i++) {
                BrandModelBean.ModelBean modelBean = modelList.get(i);
                if (TextUtils.equals(modelBean.getModel(), modelName)) {
                    selectModel = modelBean;
                    modelPoc = i;
                    break;
                }
            }
        }
        // Refreshes the model rows, and through modelSelected writes the chosen model into tvModel
        // and closes the model window.
        setModelData((null == selectBrand ? null : selectBrand));
    }

    public void showBrandWindow() {
        if (null == tvBrand) {
            return;
        }
        // Closes the other window first so only one drop-down shows at a time; a brand window that
        // is already open is left as it is.
        if (modelWindow.isShowing()) {
            modelWindow.dismiss();
        }
        if (brandWindow.isShowing()) {
            return;
        }
        brandWindow.showAsDropDown(tvBrand);
        // Scrolls after showing so the selected brand is in view; -1 means nothing is selected
        // yet.
        if (null != rvBrand && brandPoc != -1) {
            rvBrand.scrollToPosition(brandPoc);
        }
    }

    public void showModelWindow() {
        if (null == tvModel) {
            return;
        }
        // Same pattern as showBrandWindow, applied to the model list.
        if (brandWindow.isShowing()) {
            brandWindow.dismiss();
        }
        if (modelWindow.isShowing()) {
            return;
        }
        modelWindow.showAsDropDown(tvModel);
        if (null != rvModel && modelPoc != -1) {
            rvModel.scrollToPosition(modelPoc);
        }
    }

    /**
     * Replaces the model rows with the brand's models, or with an empty list for a null brand or
     * model list. If no model is selected yet, for example right after brandSelected cleared it,
     * the first model is taken at position 0. modelSelected then updates tvModel, dismisses the
     * model window and redraws the rows.
     */
    private void setModelData(BrandModelBean brandModelBean) {
        List<BrandModelBean.ModelBean> modelList = null;
        if (null != brandModelBean) {
            modelList = brandModelBean.getModels();
        }
        modelAdapter.setData(null == modelList ? new ArrayList<>() : modelList);
        if (null == selectModel && null != modelList && modelList.size() > 0) {
            selectModel = modelList.get(0);
            modelPoc = 0;
        }
        if (null != selectModel) {
            modelSelected(selectModel, modelPoc);
        }
    }
}
