package com.baidu.bcpoem.core.transaction.bean;

import java.io.Serializable;

/**
 * One of a grade's tab icons, named by its role (goods_type_icon1, 2, 3).
 */
public class GoodTypeIcon implements Serializable {
    private String iconName;
    private String iconUrl;

    public String getIconName() {
        return this.iconName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }
}
