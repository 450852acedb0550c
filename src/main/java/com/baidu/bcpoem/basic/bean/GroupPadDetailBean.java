/*
 * Carries one cloud machine's details. Gson fills it from server JSON, in which several fields may
 * arrive under either of two keys, and it is passed between Android components as a Parcelable or
 * serialized. Some getters derive values on demand and store them: getExpireTimeLong parses the
 * expiry text when no number arrived, getLeftTime measures remaining time against a captured
 * service time, and getPadName falls back to the instance name. unionType picks which identifier
 * getPadId and getUserPadId return, and setting it to 1 runs sj2oem to fill the grade name and
 * expiry number. writeToParcel, the Parcel constructor and readFromParcel must keep one field
 * order.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.DateUtil;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GroupPadDetailBean implements Parcelable, Serializable {
    /**
     * Fixed so Java serialization accepts stored or sent instances across compatible edits to the
     * class.
     */
    private static final long serialVersionUID = 5799610315200145163L;

    private int authorizationStatus;
    public ControlBean controlBean;
    /**
     * Gson fills each annotated field from either of two JSON keys, here userInstanceName or
     * userPadName, and writes it back under the value name only.
     */
    @SerializedName(alternate = "userPadName", value = "userInstanceName")
    public String userInstanceName;

    @SerializedName(alternate = "padCode", value = "instanceCode")
    public String instanceCode;
    /**
     * Gson builds instances through this class's no-argument constructor, so these initial values
     * stay for any key the JSON lacks.
     */
    public int validStatus = 1;
    @SerializedName(alternate = "maintStatus", value = "maintainStatus")
    public int maintainStatus = -1;
    public int expireStatus = -1;
    public int newStatus = -1;
    public int replaceStatus = -1;

    public long groupId;//分组id
    public String uploadServer;
    public String gradeName = "VIP";
    public String expireTime;
    /**
     * A value of 0 or below makes getExpireTimeLong parse expireTime, while sj2oem reacts only to
     * exactly 0.
     */
    @SerializedName(alternate = "padExpireTime", value = "expireTimeLong")
    public long expireTimeLong;
    public int padGrade = 1;
    public String leftTime;
    public String padName;
    public String padType = "ANDROID";//类型：安卓
    public boolean padGrant = false;//是否授权
    public String enableStatus = "1";//可用状态
    /**
     * Written and read only by the parcel code; getPadStatus and setPadStatus use validStatus
     * instead.
     */
    public int padStatus = 1;
    public String padGrantStatus = "";//授权状态
    public int isFree = 2;//是否免费
    /**
     * Boxed so it may be null; the parcel code uses writeValue and readValue to keep that.
     */
    public Integer mountStatus = 2;
    public int isFack;//是否是假的云机
    public long padGrantEndTime;//授权过期时间

    public String getEnableStatus() {
        return enableStatus;
    }

    ArrayList<PadGradeIconBean> icons;
    public long sysBeforeTime = -1;//进入请求接口之前保存的系统时间

    public boolean isSelect = false;

    private int unionType;//1、39 2、oem

    private String userPadId;//oem 的唯一标识
    private String padId;//三界的唯一标识
    private String romVersion;//rom版本
    private long idcId;//三界所属节点

    private String grantControl;//授权控制类型

    public GroupPadDetailBean() {
    }

    public ArrayList<PadGradeIconBean> getIcons() {
        return icons;
    }

    public long getIdcId() {
        return idcId;
    }

    public String getGrantControl() {
        return grantControl;
    }

    public int getAuthorizationStatus() {
        return authorizationStatus;
    }

    public ControlBean getControlBean() {
        return controlBean;
    }

    public int getExpireStatus() {
        return expireStatus;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public long getExpireTimeLong() {
        // Parses expireTime through TimeUtil only while no positive value is held, then stores the
        // result so later calls return it without parsing.
        if (expireTimeLong <= 0) {
            expireTimeLong = TimeUtil.dateTimeToLong(expireTime);
        }
        return expireTimeLong;
    }

    public String getGradeName() {
        return gradeName;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getInstanceCode() {
        return instanceCode;
    }

    public int getIsFack() {
        return isFack;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getLeftTime() {
        // A leftTime already supplied by JSON or the parcel is returned as is, without computing.
        if (!TextUtils.isEmpty(leftTime)) {
            return leftTime;
        }
        // -1 means no time was captured, so the service time from DataManager is fetched once and
        // kept for later calls.
        if (-1 == sysBeforeTime) {
            sysBeforeTime = DataManager.instance().getServiceTime();
        }
        // E.g. expiry 5000 and captured time 2000 give 3000, which DateUtil formats; an expiry
        // before the captured time gives a negative value.
        long residue = getExpireTimeLong() - sysBeforeTime;
        return DateUtil.getIntervalTimes(residue);
    }

    /**
     * Reads the same field as getMaintainStatus, just as setMaintStatus writes the same field as
     * setMaintainStatus.
     */
    public int getMaintStatus() {
        return maintainStatus;
    }

    public int getMaintainStatus() {
        return maintainStatus;
    }

    public Integer getMountStatus() {
        return mountStatus;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public int getPadGrade() {
        return padGrade;
    }

    public long getPadGrantEndTime() {
        return padGrantEndTime;
    }

    public String getPadGrantStatus() {
        // Built from authorizationStatus, so 2 gives "2"; the padGrantStatus field set through
        // setPadGrantStatus is not read here.
        return "" + authorizationStatus;
    }

    public String getPadId() {
        // unionType 0 is the int default, used when no union type was set; instanceCode then
        // serves as both this id and the one from getUserPadId.
        if (unionType == 0) {
            return instanceCode;
        }
        return padId;
    }

    public String getPadName() {
        // The fallback to userInstanceName is stored, so a later setUserInstanceName does not
        // change the name returned.
        if (TextUtils.isEmpty(padName)) {
            padName = userInstanceName;
        }
        return padName;
    }

    public int getPadStatus() {
        return validStatus;
    }

    public String getPadType() {
        return padType;
    }

    public int getReplaceStatus() {
        return replaceStatus;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public long getSysBeforeTime() {
        return sysBeforeTime;
    }

    public int getUnionType() {
        return unionType;
    }

    public String getUploadServer() {
        return uploadServer;
    }

    public String getUserInstanceName() {
        return userInstanceName;
    }

    public String getUserPadId() {
        if (unionType == 0) {
            return instanceCode;
        }
        return userPadId;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public boolean isPadGrant() {
        return padGrant;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Android calls this to rebuild instances and arrays from parcels; single instances go through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<GroupPadDetailBean> CREATOR = new Parcelable.Creator<GroupPadDetailBean>() {
        @Override
        public GroupPadDetailBean createFromParcel(Parcel source) {
            return new GroupPadDetailBean(source);
        }

        @Override
        public GroupPadDetailBean[] newArray(int size) {
            return new GroupPadDetailBean[size];
        }
    };

    /**
     * Refills an existing instance in the same order as the Parcel constructor; any change to
     * writeToParcel must be mirrored both here and there.
     */
    public void readFromParcel(Parcel in) {
        this.controlBean = in.readParcelable(ControlBean.class.getClassLoader());
        this.userInstanceName = in.readString();
        this.validStatus = in.readInt();
        this.maintainStatus = in.readInt();
        this.expireStatus = in.readInt();
        this.newStatus = in.readInt();
        this.replaceStatus = in.readInt();
        this.instanceCode = in.readString();
        this.gradeName = in.readString();
        this.padGrade = in.readInt();
        this.expireTime = in.readString();
        this.expireTimeLong = in.readLong();
        this.leftTime = in.readString();
        this.padName = in.readString();
        this.padType = in.readString();
        // Booleans travel as one byte, nonzero meaning true.
        this.padGrant = in.readByte() != 0;
        this.padGrantEndTime = in.readLong();
        this.enableStatus = in.readString();
        this.padStatus = in.readInt();
        this.padGrantStatus = in.readString();
        this.isFree = in.readInt();
        // readValue pairs with writeValue, so a null mountStatus survives the round trip.
        this.mountStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFack = in.readInt();
        this.uploadServer = in.readString();
        this.groupId = in.readLong();
        this.sysBeforeTime = in.readLong();
        this.isSelect = in.readByte() != 0;
        this.unionType = in.readInt();
        this.userPadId = in.readString();
        this.padId = in.readString();
        this.romVersion = in.readString();
        this.idcId = in.readLong();
        authorizationStatus = in.readInt();
        grantControl = in.readString();
        // Pairs with writeTypedList, rebuilding each icon through PadGradeIconBean.CREATOR.
        icons = in.createTypedArrayList(PadGradeIconBean.CREATOR);
    }

    public void setAuthorizationStatus(int authorizationStatus) {
        this.authorizationStatus = authorizationStatus;
    }

    public void setControlBean(ControlBean controlBean) {
        this.controlBean = controlBean;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setExpireStatus(int expireStatus) {
        this.expireStatus = expireStatus;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTimeLong(long expireTimeLong) {
        this.expireTimeLong = expireTimeLong;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGrantControl(String grantControl) {
        this.grantControl = grantControl;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIcons(ArrayList<PadGradeIconBean> icons) {
        this.icons = icons;
    }

    public void setIdcId(long idcId) {
        this.idcId = idcId;
    }

    public void setInstanceCode(String instanceCode) {
        this.instanceCode = instanceCode;
    }

    public void setIsFack(int isFack) {
        this.isFack = isFack;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setMaintStatus(int maintStatus) {
        this.maintainStatus = maintStatus;
    }

    public void setMaintainStatus(int maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public void setMountStatus(Integer mountStatus) {
        this.mountStatus = mountStatus;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public void setPadGrade(int padGrade) {
        this.padGrade = padGrade;
    }

    public void setPadGrant(boolean padGrant) {
        this.padGrant = padGrant;
    }

    public void setPadGrantEndTime(long padGrantEndTime) {
        this.padGrantEndTime = padGrantEndTime;
    }

    public void setPadGrantStatus(String padGrantStatus) {
        this.padGrantStatus = padGrantStatus;
    }

    public void setPadId(String padId) {
        this.padId = padId;
    }

    public void setPadName(String padName) {
        this.padName = padName;
    }

    public void setPadStatus(int padStatus) {
        this.validStatus = padStatus;
    }

    public void setPadType(String padType) {
        this.padType = padType;
    }

    public void setReplaceStatus(int replaceStatus) {
        this.replaceStatus = replaceStatus;
    }

    public void setRomVersion(String romVersion) {
        this.romVersion = romVersion;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSysBeforeTime(long sysBeforeTime) {
        this.sysBeforeTime = sysBeforeTime;
    }

    public void setUnionType(int unionType) {
        this.unionType = unionType;
        // Setting 1 runs sj2oem, so padGrade and expireTime should be set first. If expireTimeLong
        // is still 0, expireTime must then be plain digits, or Long.parseLong throws
        // NumberFormatException.
        if (unionType == 1) {
            //39
            sj2oem();
        }
    }

    public void setUploadServer(String uploadServer) {
        this.uploadServer = uploadServer;
    }

    public void setUserInstanceName(String userInstanceName) {
        this.userInstanceName = userInstanceName;
    }

    public void setUserPadId(String userPadId) {
        this.userPadId = userPadId;
    }

    public void setValidStatus(int validStatus) {
        this.validStatus = validStatus;
    }

    public void sj2oem() {
        // Grades 1, 5 and 6 map to VIP, GVIP and KVIP; any other grade keeps the current
        // gradeName.
        if (padGrade == 1) {
            gradeName = "VIP";
        } else if (padGrade == 5) {
            gradeName = "GVIP";
        } else if (padGrade == 6) {
            gradeName = "KVIP";
        }
        // Only a zero value is replaced, by parsing expireTime as a decimal number, e.g. "86400"
        // gives 86400.
        if (expireTimeLong == 0) {
            expireTimeLong = Long.parseLong(expireTime);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.controlBean, flags);
        dest.writeString(this.userInstanceName);
        dest.writeInt(this.validStatus);
        dest.writeInt(this.maintainStatus);
        dest.writeInt(this.expireStatus);
        dest.writeInt(this.newStatus);
        dest.writeInt(this.replaceStatus);
        dest.writeString(this.instanceCode);
        dest.writeString(this.gradeName);
        dest.writeInt(this.padGrade);
        dest.writeString(this.expireTime);
        dest.writeLong(this.expireTimeLong);
        dest.writeString(this.leftTime);
        dest.writeString(this.padName);
        dest.writeString(this.padType);
        dest.writeByte(this.padGrant ? (byte) 1 : (byte) 0);
        dest.writeLong(this.padGrantEndTime);
        dest.writeString(this.enableStatus);
        dest.writeInt(this.padStatus);
        dest.writeString(this.padGrantStatus);
        dest.writeInt(this.isFree);
        // writeValue tags the value with its type, so null is kept, which writeInt could not do.
        dest.writeValue(this.mountStatus);
        dest.writeInt(this.isFack);
        dest.writeString(this.uploadServer);
        dest.writeLong(this.groupId);
        dest.writeLong(this.sysBeforeTime);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unionType);
        dest.writeString(this.userPadId);
        dest.writeString(this.padId);
        dest.writeString(this.romVersion);
        // idcId, authorizationStatus, grantControl and icons come last, and both readers take them
        // in this same order after romVersion.
        dest.writeLong(idcId);
        dest.writeInt(authorizationStatus);
        dest.writeString(grantControl);
        // Writes the list length and then each icon, or a marker for a null list, which
        // createTypedArrayList reads back as null.
        dest.writeTypedList(icons);

    }

    /**
     * Used by CREATOR; it reads exactly what writeToParcel wrote, in the same order.
     */
    public GroupPadDetailBean(Parcel in) {
        this.controlBean = in.readParcelable(ControlBean.class.getClassLoader());
        this.userInstanceName = in.readString();
        this.validStatus = in.readInt();
        this.maintainStatus = in.readInt();
        this.expireStatus = in.readInt();
        this.newStatus = in.readInt();
        this.replaceStatus = in.readInt();
        this.instanceCode = in.readString();
        this.gradeName = in.readString();
        this.padGrade = in.readInt();
        this.expireTime = in.readString();
        this.expireTimeLong = in.readLong();
        this.leftTime = in.readString();
        this.padName = in.readString();
        this.padType = in.readString();
        this.padGrant = in.readByte() != 0;
        this.padGrantEndTime = in.readLong();
        this.enableStatus = in.readString();
        this.padStatus = in.readInt();
        this.padGrantStatus = in.readString();
        this.isFree = in.readInt();
        this.mountStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFack = in.readInt();
        this.uploadServer = in.readString();
        this.groupId = in.readLong();
        this.sysBeforeTime = in.readLong();
        this.isSelect = in.readByte() != 0;
        this.unionType = in.readInt();
        this.userPadId = in.readString();
        this.padId = in.readString();
        this.romVersion = in.readString();
        this.idcId = in.readLong();
        authorizationStatus = in.readInt();
        grantControl = in.readString();
        icons = in.createTypedArrayList(PadGradeIconBean.CREATOR);
    }
}
