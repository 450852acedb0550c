package com.baidu.bcpoem.core.device.biz.play;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bcpoem.basic.bean.ControlBean;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;

import java.io.Serializable;
import java.util.List;

/**
 * What the play screen knows of the pad it plays, handed from PlayActivity to SwPlayFragment.
 */
public class PlayDataHolder implements Parcelable, Serializable {
    public DeviceBean deviceBean;
    public List<GroupBean> groupList;
    public String uploadServer, mPadCode, mPadType, padGrantStatus, userPadId, padName, mPadGrade, idcCode;
    public int isFree, adPlayTime, playQuality, isShareScreen, decoderType, rootStatus;
    public GroupBean groupBean;
    public Integer mountStatus;
    public long mountTime;
    public List<String> controlCodes;
    public PadBean padBean;
    public transient ControlBean mControlBean, remoteControlBean;
    public transient Activity activity;

    public PlayDataHolder() {
    }

    public PlayDataHolder(DeviceBean deviceBean, List<GroupBean> groupList, String uploadServer, String instanceCode,
                          int isFree, GroupBean groupBean, int adPlayTime, int playQuality, String padType,
                          String padGrantStatus, int isShareScreen, String userPadId, Integer mountStatus, long mountTime,
                          String padName, int decoderType, String gradeName, List<String> controlCodes, String idcCode,
                          int rootStatus, PadBean padBean) {
        this.deviceBean = deviceBean;
        this.groupList = groupList;
        this.uploadServer = uploadServer;
        this.mPadCode = instanceCode;
        this.isFree = isFree;
        this.groupBean = groupBean;
        this.adPlayTime = adPlayTime;
        this.playQuality = playQuality;
        this.mPadType = padType;
        this.padGrantStatus = padGrantStatus;
        this.isShareScreen = isShareScreen;
        this.userPadId = userPadId;
        this.mountStatus = mountStatus;
        this.mountTime = mountTime;
        this.padName = padName;
        this.decoderType = decoderType;
        this.mPadGrade = gradeName;
        this.controlCodes = controlCodes;
        this.idcCode = idcCode;
        this.rootStatus = rootStatus;
        this.padBean = padBean;
    }

    public void initData(Activity activity) {
        this.activity = activity;
        if (padBean != null) remoteControlBean = padBean.getControlBean();
    }

    /** Takes over another pad of the same list, for a pad switch. */
    public void updateData(PadBean pad) {
        padBean = pad;
        mPadCode = pad.getInstanceCode();
        mPadType = pad.getPadType();
        mPadGrade = pad.getGradeName();
        padName = pad.getPadName();
        padGrantStatus = pad.getPadGrantStatus();
        userPadId = pad.getUserPadId();
        mountStatus = pad.getMountStatus();
        rootStatus = pad.getRootStatus();
        isShareScreen = "2".equals(padGrantStatus) ? 0 : pad.getIsShareScreen();
        remoteControlBean = pad.getControlBean();
        mControlBean = null;
    }

    public boolean supportP2p() {
        return remoteControlBean != null && remoteControlBean.getData() != null && remoteControlBean.getData().contains("p2p");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<PlayDataHolder> CREATOR = new Creator<PlayDataHolder>() {
        @Override
        public PlayDataHolder createFromParcel(Parcel in) {
            return (PlayDataHolder) in.readSerializable();
        }

        @Override
        public PlayDataHolder[] newArray(int size) {
            return new PlayDataHolder[size];
        }
    };
}
