/*
 * Serializable snapshot of device data that is refreshed at intervals. It holds pad info, control
 * and video lists, reminder fields, two timestamps and a polling interval. Both lists start as
 * empty ArrayLists, but the setters can replace them with any list, including null.
 * getOemControlBean combines controlList and padInfo with session and user IDs from the
 * DataManager singleton into a ControlBean, or returns null when that data is incomplete.
 */
package com.baidu.bcpoem.core.device.bean;

import com.baidu.bcpoem.basic.bean.ControlBean;
import com.baidu.bcpoem.basic.bean.ControlListBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.bean.VideoBean;
import com.baidu.bcpoem.basic.data.DataManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * pad各接口间隔更新数据
 */

public class DeviceUpdateBean implements Serializable
{
    private boolean appUpdateRemind;//app是否要更新

    /**
     * Starts as an empty list, so a new bean returns an empty list rather than null until
     * setControlList replaces it.
     */
    private List<ControlListBean> controlList = new ArrayList<>();

    private long mountTime;//时间戳

    private PadBean padInfo;

    private String remindMessage;

    private String remindSwitch;//提醒开关

    private int timeInterval;//接口轮询时间间隔

    private long timeStamp;//时间戳

    /**
     * Also starts empty for the same reason; setVideoList may still replace it with null.
     */
    private List<VideoBean> videoList = new ArrayList<>();

    public List<ControlListBean> getControlList()
    {
        return controlList;
    }

    public long getMountTime()
    {
        return mountTime;
    }

    /**
     * Builds a new ControlBean on every call. It returns null unless controlList is non-null and
     * non-empty and padInfo is set. For example, an empty controlList with a valid padInfo gives
     * null, so callers must check the result.
     */
    public ControlBean getOemControlBean()
    {
        ControlBean controlBean;
        if (this.controlList != null && this.controlList.size() != 0 && getPadInfo() != null)
        {
            controlBean = new ControlBean();
            controlBean.setControlList(getControlList());
            controlBean.setControlCode(getPadInfo().getControlCode());
            controlBean.setPadCode(getPadInfo().getInstanceCode());
            // Session and user IDs are read from the DataManager singleton at call time, not
            // stored in this bean. Two calls can therefore give different IDs if the login state
            // changes between them.
            controlBean.setSessionId(DataManager.instance().getSessionId());
            controlBean.setUserId(DataManager.instance().getUserId());
            controlBean.setUnionType(getPadInfo().getUnionType());
            controlBean.setUserPadId(getPadInfo().getUserPadId());
        }
        else
        {
            controlBean = null;
        }
        return controlBean;
    }

    public PadBean getPadInfo()
    {
        return padInfo;
    }

    public String getRemindMessage()
    {
        return remindMessage;
    }

    public String getRemindSwitch()
    {
        return remindSwitch;
    }

    public int getTimeInterval()
    {
        return timeInterval;
    }

    public long getTimeStamp()
    {
        return timeStamp;
    }

    public List<VideoBean> getVideoList()
    {
        return videoList;
    }

    public boolean isAppUpdateRemind()
    {
        return appUpdateRemind;
    }

    public void setAppUpdateRemind(boolean appUpdateRemind)
    {
        this.appUpdateRemind = appUpdateRemind;
    }

    public void setControlList(List<ControlListBean> controlList)
    {
        this.controlList = controlList;
    }

    public void setMountTime(long mountTime)
    {
        this.mountTime = mountTime;
    }

    public void setPadInfo(PadBean padInfo)
    {
        this.padInfo = padInfo;
    }

    public void setRemindMessage(String remindMessage)
    {
        this.remindMessage = remindMessage;
    }

    public void setRemindSwitch(String remindSwitch)
    {
        this.remindSwitch = remindSwitch;
    }

    public void setTimeInterval(int timeInterval)
    {
        this.timeInterval = timeInterval;
    }

    public void setTimeStamp(long timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public void setVideoList(List<VideoBean> videoList)
    {
        this.videoList = videoList;
    }
}
