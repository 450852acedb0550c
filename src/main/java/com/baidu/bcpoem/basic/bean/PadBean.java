/*
 * Keeps one pad's details on top of GroupPadDetailBean's fields, exposed through plain getters and
 * setters, and moves the whole object across Android Parcels. writeToParcel lets the parent write
 * first and then writes all 51 fields declared here in one fixed order. readFromParcel and the
 * PadBean(Parcel) constructor let the parent read its share and then read these fields back in
 * that same order. Parcel values carry no names, so changing, adding or retyping a field in only
 * one of these methods shifts every later value. CREATOR rebuilds objects through the Parcel
 * constructor.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PadBean extends GroupPadDetailBean {
    private int addDay;
    /**
     * Starts at -2 rather than Java's 0 default, but that value only lasts on objects made with
     * new PadBean() and never passed to setRefundStatus, because both parcel read paths overwrite
     * it with whatever was written.
     */
    private int refundStatus = -2;
    private int depthRestartStatus = 0;
    private int pageNum = 0;
    /**
     * Kept as a long and sent with writeLong/readLong, as is grantEndTime below; narrowing either
     * to int would change how many bytes the parcel holds for it and misalign every value read
     * after it.
     */
    private long bindTime;
    private String bindMobile;
    private int controlId;
    private String idcCode;
    private String videoProtocol;
    /**
     * The video fields come as protocol, domain, port, url and context, and the bakVideo* fields
     * mirror the same five; nothing in this class combines or checks them, so each is stored and
     * parcelled exactly as given.
     */
    private String videoDomain;
    private int videoPort;
    private String videoUrl;
    private String bakVideoProtocol;
    private String bakVideoDomain;
    private int bakVideoPort;
    private String bakVideoUrl;
    private String videoContext;
    private String bakVideoContext;
    private String controlProtocol;
    private String controlCode;
    private String roomName;
    private String recoveryStatus;
    private String isControl;
    /**
     * leftTimeInHour and leftTimeInMinute are separate ints with their own setters; the class
     * never derives one from the other or carries minutes into hours.
     */
    private int leftTimeInHour;
    private int leftTimeInMinute;
    private long grantEndTime;
    private int leftOnlineTime;
    /**
     * Starts at 2 instead of 0; like refundStatus, the default only matters for objects built with
     * the no-arg constructor, since both parcel read paths replace it with the sent value.
     */
    private int rootStatus = 2;
    private String videoCode;
    private int leftControlTime;
    private int leftRecoveryDays;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getRootStatus() {
        return rootStatus;
    }

    public void setRootStatus(int rootStatus) {
        this.rootStatus = rootStatus;
    }

    public int getAdPlayTime() {
        return adPlayTime;
    }

    public void setAdPlayTime(int adPlayTime) {
        this.adPlayTime = adPlayTime;
    }

    /**
     * adPlayTime and the three fields after it are declared below their first accessors;
     * declaration order has no effect on access or on the parcel, whose order is set only by the
     * read and write methods.
     */
    private int adPlayTime;
    private int offlineNotifyStatus;
    private int uploadLeftUseDay;
    private int weixinLeftUseDay;

	/**
	 * These flags and most other status-like fields are kept as String, not boolean, and are never
	 * parsed here; null survives a round trip because Parcel.writeString and readString carry
	 * null.
	 */
	private String isShowPadRenewalBtn;
	private String padExpireReminded;
	private int leftShareTimes;
	private String useUpload;
	private String useWeixin;
	private String useDay;
	private String type;
	private String padClassify;
	private String remark;
	private int isShareScreen;
	private String idcDomainName;
	private String remindSwitch;
	private String padGrantMode;
	private String padModel;
	private String padPool;
	private String padRecoveryStr;

	public int getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(int refundStatus) {
		this.refundStatus = refundStatus;
	}

	public void setLeftRecoveryDays(int leftRecoveryDays) {
        this.leftRecoveryDays = leftRecoveryDays;
    }

    public int getLeftRecoveryDays() {
        return leftRecoveryDays;
    }

    public void setLeftControlTime(int leftControlTime) {
        this.leftControlTime = leftControlTime;
    }

    public int getLeftControlTime() {
        return leftControlTime;
    }

    public void setOfflineNotifyStatus(int offlineNotifyStatus) {
        this.offlineNotifyStatus = offlineNotifyStatus;
    }

    public int getOfflineNotifyStatus() {
        return offlineNotifyStatus;
    }

	public void setIsShowPadRenewalBtn(String isShowPadRenewalBtn) {
		this.isShowPadRenewalBtn = isShowPadRenewalBtn;
	}

	public String getIsShowPadRenewalBtn() {
		return isShowPadRenewalBtn;
	}


	public void setUploadLeftUseDay(int uploadLeftUseDay) {
        this.uploadLeftUseDay = uploadLeftUseDay;
    }

    public int getUploadLeftUseDay() {
        return uploadLeftUseDay;
    }

    public void setWeixinLeftUseDay(int weixinLeftUseDay) {
        this.weixinLeftUseDay = weixinLeftUseDay;
    }

    public int getWeixinLeftUseDay() {
        return weixinLeftUseDay;
    }

    public void setLeftOnlineTime(int leftOnlineTime) {
        this.leftOnlineTime = leftOnlineTime;
    }

    public int getLeftOnlineTime() {
        return leftOnlineTime;
    }

    public void setLeftTimeInMinute(int leftTimeInMinute) {
        this.leftTimeInMinute = leftTimeInMinute;
    }

    public int getLeftTimeInMinute() {
        return leftTimeInMinute;
    }

    public void setLeftTimeInHour(int leftTimeInHour) {
        this.leftTimeInHour = leftTimeInHour;
    }

    public int getLeftTimeInHour() {
        return leftTimeInHour;
    }

    public void setIsControl(String isControl) {
        this.isControl = isControl;
    }

    public String getIsControl() {
        return isControl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setRecoveryStatus(String recoveryStatus) {
        this.recoveryStatus = recoveryStatus;
    }

    public String getRecoveryStatus() {
        return recoveryStatus;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlProtocol(String controlProtocol) {
        this.controlProtocol = controlProtocol;
    }

    public String getControlProtocol() {
        return controlProtocol;
    }

    public void setBakVideoUrl(String bakVideoUrl) {
        this.bakVideoUrl = bakVideoUrl;
    }

    public String getBakVideoUrl() {
        return bakVideoUrl;
    }

    public void setBakVideoPort(int bakVideoPort) {
        this.bakVideoPort = bakVideoPort;
    }

    public int getBakVideoPort() {
        return bakVideoPort;
    }

    public void setBakVideoDomain(String bakVideoDomain) {
        this.bakVideoDomain = bakVideoDomain;
    }

    public String getBakVideoDomain() {
        return bakVideoDomain;
    }

    public void setBakVideoProtocol(String bakVideoProtocol) {
        this.bakVideoProtocol = bakVideoProtocol;
    }

    public String getBakVideoProtocol() {
        return bakVideoProtocol;
    }

    public void setControlId(int controlId) {
        this.controlId = controlId;
    }

    /**
     * The field is an int, but this getter's return type is Object, so callers receive an
     * autoboxed Integer and must cast or unbox it.
     */
    public Object getControlId() {
        return controlId;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public long getBindTime() {
        return bindTime;
    }

    public String getIdcCode() {
		return idcCode;
	}

	public void setIdcCode(String idcCode) {
		this.idcCode = idcCode;
	}

	public String getVideoProtocol() {
		return videoProtocol;
	}

	public void setVideoProtocol(String videoProtocol) {
		this.videoProtocol = videoProtocol;
	}

	public String getVideoDomain() {
		return videoDomain;
	}

	public void setVideoDomain(String videoDomain) {
		this.videoDomain = videoDomain;
	}

	public int getVideoPort() {
		return videoPort;
	}

	public void setVideoPort(int videoPort) {
		this.videoPort = videoPort;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getBakVideoContext() {
		return bakVideoContext;
	}

	public void setBakVideoContext(String bakVideoContext) {
		this.bakVideoContext = bakVideoContext;
	}

	public String getPadExpireReminded() {
		return padExpireReminded;
	}

	public void setPadExpireReminded(String padExpireReminded) {
		this.padExpireReminded = padExpireReminded;
	}

	public int getLeftShareTimes() {
		return leftShareTimes;
	}

	public void setLeftShareTimes(int leftShareTimes) {
		this.leftShareTimes = leftShareTimes;
	}

    public String getUseUpload() {
        return useUpload;
    }

    public void setUseUpload(String useUpload) {
        this.useUpload = useUpload;
    }

	public String getUseWeixin() {
		return useWeixin;
	}

	public void setUseWeixin(String useWeixin) {
		this.useWeixin = useWeixin;
	}

	public String getVideoContext() {
		return videoContext;
	}

	public void setVideoContext(String videoContext) {
		this.videoContext = videoContext;
	}

	public String getUseDay() {
		return useDay;
	}

	public void setUseDay(String useDay) {
		this.useDay = useDay;
	}

	public String getPadClassify() {
		return padClassify;
	}

	public void setPadClassify(String padClassify) {
		this.padClassify = padClassify;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getIsShareScreen() {
		return isShareScreen;
	}

	public void setIsShareScreen(int isShareScreen) {
		this.isShareScreen = isShareScreen;
	}

	public String getIdcDomainName() {
		return idcDomainName;
	}

	public void setIdcDomainName(String idcDomainName) {
		this.idcDomainName = idcDomainName;
	}

	public String getRemindSwitch() {
		return remindSwitch;
	}

	public void setRemindSwitch(String remindSwitch) {
		this.remindSwitch = remindSwitch;
	}

	public String getPadGrantMode() {
		return padGrantMode;
	}

	public void setPadGrantMode(String padGrantMode) {
		this.padGrantMode = padGrantMode;
	}

	public long getGrantEndTime() {
		return grantEndTime;
	}

	public void setGrantEndTime(long grantEndTime) {
		this.grantEndTime = grantEndTime;
	}

	public String getPadModel() {
		return padModel;
	}

	public void setPadModel(String padModel) {
		this.padModel = padModel;
	}

	public String getPadPool() {
		return padPool;
	}

	public void setPadPool(String padPool) {
		this.padPool = padPool;
	}

	public String getPadRecoveryStr() {
		return padRecoveryStr;
	}

	public void setPadRecoveryStr(String padRecoveryStr) {
		this.padRecoveryStr = padRecoveryStr;
	}

    public int getAddDay() {
        return addDay;
    }

    public void setAddDay(int addDay) {
        this.addDay = addDay;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public int getDepthRestartStatus() {
        return depthRestartStatus;
    }

    public void setDepthRestartStatus(int depthRestartStatus) {
        this.depthRestartStatus = depthRestartStatus;
    }

    /**
     * Leaves every field at its initializer: refundStatus -2, rootStatus 2, the other numbers 0
     * and all strings null, until setters or readFromParcel fill them.
     */
    public PadBean() {
    }

    /**
     * Refills an existing object from a Parcel positioned where writeToParcel began.
     * super.readFromParcel must run first because the parent's data precedes this class's block.
     * The reads below must match writeToParcel's order and types one for one. For example, the
     * long grantEndTime sits between the strings padGrantMode and padModel in both methods.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        type = source.readString();
        adPlayTime = source.readInt();
        addDay = source.readInt();
        bakVideoContext = source.readString();
        bakVideoDomain = source.readString();
        bakVideoPort = source.readInt();
        bakVideoProtocol = source.readString();
        bakVideoUrl = source.readString();
        bindMobile = source.readString();
        controlCode = source.readString();
        controlId = source.readInt();
        controlProtocol = source.readString();
		idcDomainName = source.readString();
        isShowPadRenewalBtn = source.readString();
        leftControlTime = source.readInt();
        leftOnlineTime = source.readInt();
        leftRecoveryDays = source.readInt();
		leftShareTimes = source.readInt();
        leftTimeInHour = source.readInt();
        leftTimeInMinute = source.readInt();
        offlineNotifyStatus = source.readInt();
		padClassify = source.readString();
		padExpireReminded = source.readString();
		padGrantMode = source.readString();
		// grantEndTime is the first long in the block; reading it with readInt would consume only
		// half its bytes and leave the following padModel read starting in the middle of that
		// value.
		grantEndTime = source.readLong();
		padModel = source.readString();
		padPool = source.readString();
		padRecoveryStr = source.readString();
        recoveryStatus = source.readString();
        refundStatus = source.readInt();
        roomName = source.readString();
        uploadLeftUseDay = source.readInt();
		useDay = source.readString();
        useUpload = source.readString();
        useWeixin = source.readString();
        videoCode = source.readString();
        videoContext = source.readString();
        videoDomain = source.readString();
        videoPort = source.readInt();
        videoProtocol = source.readString();
        videoUrl = source.readString();
        weixinLeftUseDay = source.readInt();
        isShareScreen = source.readInt();
        remark = source.readString();
        idcCode = source.readString();
        depthRestartStatus = source.readInt();
        remindSwitch = source.readString();
        bindTime = source.readLong();
        isControl = source.readString();
        pageNum = source.readInt();
        // rootStatus is the last value of the block; anything appended after it in writeToParcel
        // has to be appended here and in the Parcel constructor as well.
        rootStatus = source.readInt();

    }

    /**
     * Writes the parent's data first, then each of this class's fields in the fixed order that
     * readFromParcel and PadBean(Parcel) copy line for line; flags is only passed on to the
     * parent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(type);
        dest.writeInt(adPlayTime);
        dest.writeInt(addDay);
        dest.writeString(bakVideoContext);
        dest.writeString(bakVideoDomain);
        dest.writeInt(bakVideoPort);
        dest.writeString(bakVideoProtocol);
        dest.writeString(bakVideoUrl);
        dest.writeString(bindMobile);
        dest.writeString(controlCode);
        dest.writeInt(controlId);
        dest.writeString(controlProtocol);
		dest.writeString(idcDomainName);
        dest.writeString(isShowPadRenewalBtn);
        dest.writeInt(leftControlTime);
        dest.writeInt(leftOnlineTime);
        dest.writeInt(leftRecoveryDays);
		dest.writeInt(leftShareTimes);
        dest.writeInt(leftTimeInHour);
        dest.writeInt(leftTimeInMinute);
        dest.writeInt(offlineNotifyStatus);
		dest.writeString(padClassify);
		dest.writeString(padExpireReminded);
		dest.writeString(padGrantMode);
		dest.writeLong(grantEndTime);
		dest.writeString(padModel);
		dest.writeString(padPool);
		dest.writeString(padRecoveryStr);
        dest.writeString(recoveryStatus);
        dest.writeInt(refundStatus);
        dest.writeString(roomName);
        dest.writeInt(uploadLeftUseDay);
		dest.writeString(useDay);
        dest.writeString(useUpload);
        dest.writeString(useWeixin);
        dest.writeString(videoCode);
        dest.writeString(videoContext);
        dest.writeString(videoDomain);
        dest.writeInt(videoPort);
        dest.writeString(videoProtocol);
        dest.writeString(videoUrl);
        dest.writeInt(weixinLeftUseDay);
        dest.writeInt(isShareScreen);
        dest.writeString(remark);
        dest.writeString(idcCode);
        dest.writeInt(depthRestartStatus);
        dest.writeString(remindSwitch);
        dest.writeLong(bindTime);
        dest.writeString(isControl);
        dest.writeInt(pageNum);
        dest.writeInt(rootStatus);
    }

    /**
     * The Android Parcelable contract looks up this public static field by the name CREATOR to
     * rebuild PadBean instances, so its name, modifiers and element type must stay as they are.
     */
    public static final Parcelable.Creator<PadBean> CREATOR = new Parcelable.Creator<PadBean>() {
        @Override
        public PadBean createFromParcel(Parcel source) {
            // Builds a fresh object through the Parcel constructor rather than new PadBean()
            // followed by readFromParcel; both paths read the same sequence of values.
            return new PadBean(source);
        }

        @Override
        public PadBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, which the framework
            // then fills when unparcelling typed arrays.
            return new PadBean[size];
        }
    };

    /**
     * Repeats readFromParcel step for step, but calls super(in) so the parent constructor reads
     * the parent's share; a change to the field order has to be made here, in readFromParcel and
     * in writeToParcel together.
     */
    public PadBean(Parcel in) {
        super(in);
        type = in.readString();
        adPlayTime = in.readInt();
        addDay = in.readInt();
        bakVideoContext = in.readString();
        bakVideoDomain = in.readString();
        bakVideoPort = in.readInt();
        bakVideoProtocol = in.readString();
        bakVideoUrl = in.readString();
        bindMobile = in.readString();
        controlCode = in.readString();
        controlId = in.readInt();
        controlProtocol = in.readString();
		idcDomainName = in.readString();
        isShowPadRenewalBtn = in.readString();
        leftControlTime = in.readInt();
        leftOnlineTime = in.readInt();
        leftRecoveryDays = in.readInt();
		leftShareTimes = in.readInt();
        leftTimeInHour = in.readInt();
        leftTimeInMinute = in.readInt();
        offlineNotifyStatus = in.readInt();
		padClassify = in.readString();
		padExpireReminded = in.readString();
		padGrantMode = in.readString();
		grantEndTime = in.readLong();
		padModel = in.readString();
		padPool = in.readString();
		padRecoveryStr = in.readString();
        recoveryStatus = in.readString();
        refundStatus = in.readInt();
        roomName = in.readString();
        uploadLeftUseDay = in.readInt();
		useDay = in.readString();
        useUpload = in.readString();
        useWeixin = in.readString();
        videoCode = in.readString();
        videoContext = in.readString();
        videoDomain = in.readString();
        videoPort = in.readInt();
        videoProtocol = in.readString();
        videoUrl = in.readString();
        weixinLeftUseDay = in.readInt();
        isShareScreen = in.readInt();
        remark = in.readString();
        idcCode = in.readString();
        depthRestartStatus = in.readInt();
        remindSwitch = in.readString();
        bindTime = in.readLong();
        isControl = in.readString();
        pageNum = in.readInt();
        rootStatus = in.readInt();
    }

    /**
     * Returns 0 because none of the values this class writes are file descriptors; the parent's
     * contents are not consulted here.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
