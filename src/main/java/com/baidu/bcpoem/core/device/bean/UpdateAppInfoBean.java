/*
 * Serializable description of an app offered for update: its name, icon URL and package name, plus
 * a selection flag. The flag starts true, so every new instance counts as selected until
 * setSelect(false) is called. Neither constructor changes the flag.
 */
package com.baidu.bcpoem.core.device.bean;

import java.io.Serializable;

/**
 * 更新app信息实体
 */
public class UpdateAppInfoBean implements Serializable
{
    /**
     * 应用名称
     */
    private String appName;

    /**
     * 应用icon图标地址
     */
    private String iconUrl;

    /**
     * 应用包名
     */
    private String packageName;

    /**
     * Set to true in the declaration, so objects from both the no-arg and the three-argument
     * constructor start out selected.
     */
    private boolean isSelect = true;

    public UpdateAppInfoBean()
    {
    }

    public String getAppName()
    {
        return appName;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public boolean isSelect()
    {
        return isSelect;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    /**
     * The only way to clear or restore the flag after construction.
     */
    public void setSelect(boolean select)
    {
        isSelect = select;
    }

    public UpdateAppInfoBean(String appName, String iconUrl, String packageName)
    {
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }
}
