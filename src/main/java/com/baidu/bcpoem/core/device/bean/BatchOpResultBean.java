/*
 * Serializable record of one device's row in a batch operation result. It holds the device id,
 * name and spec, plus separate result-text and status pairs for reboot, reset and renewal. A
 * functionType int sits alongside them. Each pair is set on its own through setters, and the class
 * does not tie functionType to which pair is filled. Unset ints stay 0 and unset strings stay
 * null, so within this class a status of 0 cannot be told apart from one that was never set.
 */
package com.baidu.bcpoem.core.device.bean;

import java.io.Serializable;

/**
 * 批量操作返回结果。用于区分重启、重置、续费导致的item操作结果
 */
public class BatchOpResultBean implements Serializable
{
    /**
     * Stored as a plain int with no range check; whatever value is set is kept as is.
     */
    private int functionType;

    private String padGrade;//规格

    private int padId;//设备id

    private String padName;//设备名称

    /**
     * The result texts are free strings and may be null when the matching operation was not part
     * of the batch or was never set.
     */
    private String rebootResult;//重启结果

    private int rebootStatus;//重启发起状态

    private String renewResult;//续费结果

    private int renewStatus;//续费发起状态

    private String resetResult;//重置结果

    private int resetStatus;//重置发起状态

    public int getFunctionType()
    {
        return functionType;
    }

    public String getPadGrade()
    {
        return padGrade;
    }

    public int getPadId()
    {
        return padId;
    }

    public String getPadName()
    {
        return padName;
    }

    public String getRebootResult()
    {
        return rebootResult;
    }

    public int getRebootStatus()
    {
        return rebootStatus;
    }

    public String getRenewResult()
    {
        return renewResult;
    }

    public int getRenewStatus()
    {
        return renewStatus;
    }

    public String getResetResult()
    {
        return resetResult;
    }

    public int getResetStatus()
    {
        return resetStatus;
    }

    public void setFunctionType(int functionType)
    {
        this.functionType = functionType;
    }

    public void setPadGrade(String padGrade)
    {
        this.padGrade = padGrade;
    }

    public void setPadId(int padId)
    {
        this.padId = padId;
    }

    public void setPadName(String padName)
    {
        this.padName = padName;
    }

    public void setRebootResult(String rebootResult)
    {
        this.rebootResult = rebootResult;
    }

    public void setRebootStatus(int rebootStatus)
    {
        this.rebootStatus = rebootStatus;
    }

    public void setRenewResult(String renewResult)
    {
        this.renewResult = renewResult;
    }

    public void setRenewStatus(int renewStatus)
    {
        this.renewStatus = renewStatus;
    }

    public void setResetResult(String resetResult)
    {
        this.resetResult = resetResult;
    }

    public void setResetStatus(int resetStatus)
    {
        this.resetStatus = resetStatus;
    }
}
