package com.smart.oem.client.bean;

import java.util.List;

/** A phone model that can be ordered, with its product and sku ids and sku properties. */
public class GradePhone {
    private long phoneGradeId;
    private long productSpuId;
    private long productSkuId;
    private List<SpuDetailBean.SkusBean.PropertiesBean> properties;

    public long getPhoneGradeId() { return phoneGradeId; }
    public long getProductSpuId() { return productSpuId; }
    public long getProductSkuId() { return productSkuId; }
    public List<SpuDetailBean.SkusBean.PropertiesBean> getProperties() { return properties; }
}
