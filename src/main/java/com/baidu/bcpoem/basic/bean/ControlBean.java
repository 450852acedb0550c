/*
 * Describes one cloud pad connection: pad and user ids, a raw connection data string, control,
 * web-control and P2P remote parameter lists, and a NAT test config. setData does not store its
 * argument as given. It passes the argument through changeJsonData, which first calls
 * removeStreamModeList to drop the first "3" from the streamModeList array, then wraps the result
 * in an object with data, code, msg and ts. The Parcel constructor and readFromParcel assign data
 * directly, so a parceled value is not wrapped a second time. Both must read the thirteen fields
 * in the order writeToParcel writes them.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ControlBean implements Parcelable {

    private String controlCode;
    private String padCode;                     //云机ID
    private String data;                        //连接所有参数
    private String userPadId;
    private String padType;                     //云机设备类型
    private String sessionId;                   //参数唯一ID
    private String userId;
    private int padStatus;
    private List<ControlListBean> controlList;    //链接参数
    private List<WebControlListBean> webControlList;    //连接rtp参数
    private List<RemoteControlBean> remoteList; //P2P云机参数
    /**
     * Selects the id that getUserPadId returns: 0 gives padCode and any other value gives
     * userPadId.
     */
    private int unionType;
    private NatTestConfig networkTestUrl;       //Nat信息

    /**
     * Reads in the same order as writeToParcel, ending with networkTestUrl and then unionType.
     * readFromParcel repeats these reads and must be kept in step with this constructor.
     */
    public ControlBean(Parcel in) {
        controlCode = in.readString();
        padCode = in.readString();
        data = in.readString();
        userPadId = in.readString();
        padType = in.readString();
        sessionId = in.readString();
        userId = in.readString();
        padStatus = in.readInt();
        controlList = in.createTypedArrayList(ControlListBean.CREATOR);
        webControlList = in.createTypedArrayList(WebControlListBean.CREATOR);
        remoteList = in.createTypedArrayList(RemoteControlBean.CREATOR);
        // The NatTestConfig class loader lets the Parcel find the concrete class. A null written
        // by writeParcelable comes back as null.
        networkTestUrl = in.readParcelable(NatTestConfig.class.getClassLoader());
        unionType = in.readInt();
    }

    /**
     * Leaves every field null or 0 until the setters run, so getUserPadId returns padCode, which
     * is still null, until unionType is set.
     */
    public ControlBean() {

    }

    /**
     * 将数据包装为带 code、msg、ts 的结构，解析失败时返回原数据
     */
    public String changeJsonData(String data) {
        // Starts as the input, so any exception in parsing or wrapping returns the argument
        // unchanged.
        String newData = data;
        try {
            // Input with no streamModeList key reaches this line unchanged. Input that is not a
            // JSON object throws here and is returned as it came. Example:
            // {"a":1,"streamModeList":["1","3"]} becomes an object holding data
            // {"a":1,"streamModeList":["1"]}, code 0, msg "OK" and ts.
            JSONObject jsonObject = new JSONObject(removeStreamModeList(data));
            JSONObject resultObject = new JSONObject();
            resultObject.put("data", jsonObject);
            resultObject.put("code", 0);
            resultObject.put("msg", "OK");
            // ts is the wall-clock time of the call, so the same input wrapped twice gives two
            // different strings.
            resultObject.put("ts", System.currentTimeMillis());
            newData = resultObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newData;
    }

    public String getControlCode() {
        return controlCode;
    }

    public List<ControlListBean> getControlList() {
        return controlList;
    }

    public String getData() {
        return data;
    }

    public NatTestConfig getNetworkTestUrl() {
        return networkTestUrl;
    }

    public String getPadCode() {
        return padCode;
    }

    public int getPadStatus() {
        return padStatus;
    }

    public String getPadType() {
        return padType;
    }

    public List<RemoteControlBean> getRemoteList() {
        return remoteList;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getUnionType() {
        return unionType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPadId() {
        // Example: unionType 0 returns padCode even if userPadId is set, and unionType 1 returns
        // userPadId.
        if (unionType == 0) {
            return padCode;
        } else {
            return userPadId;
        }
    }

    public List<WebControlListBean> getWebControlList() {
        return webControlList;
    }

    public boolean isSupportP2p() {
        // False for both a null and an empty remoteList. True once it holds at least one entry.
        return null != remoteList && remoteList.size() > 0;
    }

    /**
     * Refills an existing instance from a Parcel with the same read sequence as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        controlCode = in.readString();
        padCode = in.readString();
        data = in.readString();
        userPadId = in.readString();
        padType = in.readString();
        sessionId = in.readString();
        userId = in.readString();
        padStatus = in.readInt();
        controlList = in.createTypedArrayList(ControlListBean.CREATOR);
        webControlList = in.createTypedArrayList(WebControlListBean.CREATOR);
        remoteList = in.createTypedArrayList(RemoteControlBean.CREATOR);
        networkTestUrl = in.readParcelable(NatTestConfig.class.getClassLoader());
        unionType = in.readInt();
    }

    /**
     * 删除流模式列表中第一个值为"3"的项
     */
    public String removeStreamModeList(String data) {
        try {
            // getJSONArray throws if streamModeList is missing or is not an array. The catch then
            // returns the original string untouched.
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("streamModeList");
            // The break stops after the first match. Example: ["1","3","3"] becomes ["1","3"], and
            // an array with no "3" keeps every item.
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.getString(i);
                if (item.equals("3")) {
                    // Removing an item shifts the later indices down, but the loop ends right
                    // away, so no item is skipped.
                    jsonArray.remove(i);
                    break;
                }
            }
            // Re-serializes even when nothing was removed, so the returned text can differ in
            // spacing or key order from the input.
            data = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public void setControlList(List<ControlListBean> controlList) {
        this.controlList = controlList;
    }

    public void setData(String data) {
        // Stores the wrapped form, so getData returns the envelope from changeJsonData, not the
        // raw string passed in.
        this.data = changeJsonData(data);
    }

    public void setNetworkTestUrl(NatTestConfig networkTestUrl) {
        this.networkTestUrl = networkTestUrl;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public void setPadStatus(int padStatus) {
        this.padStatus = padStatus;
    }

    public void setPadType(String padType) {
        this.padType = padType;
    }

    public void setRemoteList(List<RemoteControlBean> remoteList) {
        this.remoteList = remoteList;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUnionType(int unionType) {
        this.unionType = unionType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPadId(String userPadId) {
        this.userPadId = userPadId;
    }

    public void setWebControlList(List<WebControlListBean> webControlList) {
        this.webControlList = webControlList;
    }

    @Override
    public String toString() {
        // Prints every field except remoteList and networkTestUrl.
        return "ControlBean{" +
                "controlCode='" + controlCode + '\'' +
                ", padCode='" + padCode + '\'' +
                ", data='" + data + '\'' +
                ", userPadId='" + userPadId + '\'' +
                ", padType='" + padType + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", userId='" + userId + '\'' +
                ", padStatus=" + padStatus +
                ", controlList=" + controlList +
                ", webControlList=" + webControlList +
                 ", unionType=" + unionType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for both the Parcel constructor and readFromParcel. A
     * field added here must be read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(controlCode);
        dest.writeString(padCode);
        dest.writeString(data);
        dest.writeString(userPadId);
        dest.writeString(padType);
        dest.writeString(sessionId);
        dest.writeString(userId);
        dest.writeInt(padStatus);
        dest.writeTypedList(controlList);
        dest.writeTypedList(webControlList);
        dest.writeTypedList(remoteList);
        dest.writeParcelable(networkTestUrl, flags);
        dest.writeInt(unionType);
    }

    /**
     * Builds instances through the Parcel constructor. CloudGameBean and DeviceBean pass it to
     * createTypedArrayList for their ControlBean lists.
     */
    public static final Creator<ControlBean> CREATOR = new Creator<ControlBean>() {
        @Override
        public ControlBean createFromParcel(Parcel source) {
            return new ControlBean(source);
        }

        @Override
        public ControlBean[] newArray(int size) {
            return new ControlBean[size];
        }
    };
}
