/*
 * Holds one authorization record for a cloud phone instance. It stores the authorization code and
 * its expiry, a status, a mode, authorize and expire timestamps, the authorized phone number,
 * instance identifiers and a grant-control value. Plain getters and setters expose each field. The
 * one exception is getGrantControlString, which builds a display label from grantControl on each
 * call. Nothing validates the values, so any field that is never set keeps its Java default: null
 * for strings and 0 for numbers.
 */
package com.baidu.bcpoem.core.device.bean;

import android.text.TextUtils;

/**
 * 授权信息
 */
public class AuthorizationInfoBean
{
    /**
     * 授权码
     */
    private String authorizationCode;

    /**
     * 授权码过期时间戳
     */
    private long authorizationCodeExpireTime;

    /**
     * 授权状态
     */
    private int authorizationStatus;

    /**
     * 授权过期时间
     */
    private long authorizeExpireTime;

    /**
     * 授权类型
     */
    private String authorizeMode;

    /**
     * 授权时间戳
     */
    private long authorizeTime;

    /**
     * 被授权人手机号
     */
    private String authorizedPhone;

    /**
     * 过期时间戳
     */
    private long expireTime;

    /**
     * 云手机授权控制权
     */
    private String grantControl;

    private String grantControlString;

    /**
     * 授权信息Id
     */
    private long instanceAuthorizationId;

    /**
     * 云机编号
     */
    private String instanceCode;

    /**
     * 云机自定义名称
     */
    private String userInstanceName;

    /**
     * 有效状态
     */
    private String validStatus;

    public String getAuthorizationCode()
    {
        return authorizationCode;
    }

    public long getAuthorizationCodeExpireTime()
    {
        return authorizationCodeExpireTime;
    }

    public int getAuthorizationStatus()
    {
        return authorizationStatus;
    }

    public long getAuthorizeExpireTime()
    {
        return authorizeExpireTime;
    }

    public String getAuthorizeMode()
    {
        return authorizeMode;
    }

    public long getAuthorizeTime()
    {
        return authorizeTime;
    }

    public String getAuthorizedPhone()
    {
        return authorizedPhone;
    }

    public long getExpireTime()
    {
        return expireTime;
    }

    /**
     * Returns the raw grantControl value, which may be null. Use getGrantControlString for a label
     * that is never null.
     */
    public String getGrantControl()
    {
        return grantControl;
    }

    /**
     * Maps grantControl to a Chinese label. "CONTROL" gives 可控制 and "WATCH" gives 仅观看. The match
     * uses equals, so it is case-sensitive: "control" or "Watch" falls through. The method never
     * returns null, so callers can show the result directly.
     */
    public String getGrantControlString()
    {
        // TextUtils.isEmpty treats null and "" the same, so a missing value returns early and
        // never reaches the equals checks.
        if (TextUtils.isEmpty(grantControl))
        {
            return "";
        }
        else
        {
            if ("CONTROL".equals(grantControl))
            {
                return "可控制";
            }
            else if ("WATCH".equals(grantControl))
            {
                return "仅观看";
            }
            // Any other non-empty value also returns "" instead of echoing the raw string. For
            // example, "VIEW" shows as a blank label.
            return "";
        }
    }

    public long getInstanceAuthorizationId()
    {
        return instanceAuthorizationId;
    }

    public String getInstanceCode()
    {
        return instanceCode;
    }

    public String getUserInstanceName()
    {
        return userInstanceName;
    }

    public String getValidStatus()
    {
        return validStatus;
    }

    public void setAuthorizationCode(String authorizationCode)
    {
        this.authorizationCode = authorizationCode;
    }

    public void setAuthorizationCodeExpireTime(long authorizationCodeExpireTime)
    {
        this.authorizationCodeExpireTime = authorizationCodeExpireTime;
    }

    public void setAuthorizationStatus(int authorizationStatus)
    {
        this.authorizationStatus = authorizationStatus;
    }

    public void setAuthorizeExpireTime(long authorizeExpireTime)
    {
        this.authorizeExpireTime = authorizeExpireTime;
    }

    public void setAuthorizeMode(String authorizeMode)
    {
        this.authorizeMode = authorizeMode;
    }

    public void setAuthorizeTime(long authorizeTime)
    {
        this.authorizeTime = authorizeTime;
    }

    public void setAuthorizedPhone(String authorizedPhone)
    {
        this.authorizedPhone = authorizedPhone;
    }

    public void setExpireTime(long expireTime)
    {
        this.expireTime = expireTime;
    }

    public void setGrantControl(String grantControl)
    {
        this.grantControl = grantControl;
    }

    public void setInstanceAuthorizationId(long instanceAuthorizationId)
    {
        this.instanceAuthorizationId = instanceAuthorizationId;
    }

    public void setInstanceCode(String instanceCode)
    {
        this.instanceCode = instanceCode;
    }

    public void setUserInstanceName(String userInstanceName)
    {
        this.userInstanceName = userInstanceName;
    }

    public void setValidStatus(String validStatus)
    {
        this.validStatus = validStatus;
    }
}
