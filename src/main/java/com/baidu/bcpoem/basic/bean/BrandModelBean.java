/*
 * A brand name with its list of models, each wrapped in the nested ModelBean; both are
 * Serializable, so the whole tree can be passed in an Intent or Bundle.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌机型: a phone brand and the models a cloud phone can present itself as.
 */
public class BrandModelBean implements Serializable {
    private String brand;
    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<ModelBean> models;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<ModelBean> getModels() {
        return models;
    }

    public void setModels(List<ModelBean> models) {
        this.models = models;
    }

    /**
     * Static nested, so it can be created and serialized without an outer BrandModelBean.
     */
    public static class ModelBean implements Serializable {
        private String model;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }
}
