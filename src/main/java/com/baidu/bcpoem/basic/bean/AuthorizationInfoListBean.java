/*
 * Carries one authorization entry: instance code, mode, authorization id, validity text and an
 * integer status. It implements Parcelable so it can travel in Intents and Bundles. writeToParcel,
 * the Parcel constructor and readFromParcel all use the same field order. CREATOR is what Android
 * and AuthorizationListBean call to rebuild entries from a parcel.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizationInfoListBean implements Parcelable {
    private String instanceCode; //实例代码
    private String authorizeMode;
    private long instanceAuthorizationId;
    private String validStatus;
    private int authorizationStatus;

    /**
     * The empty constructor leaves the strings null and the numbers 0, for code that fills the
     * fields through setters.
     */
    public AuthorizationInfoListBean() {

    }

    public int getAuthorizationStatus() {
        return authorizationStatus;
    }

    public String getAuthorizeMode() {
        return authorizeMode;
    }

    public long getInstanceAuthorizationId() {
        return instanceAuthorizationId;
    }

    public String getInstanceCode() {
        return instanceCode;
    }

    public String getValidStatus() {
        return validStatus;
    }

    /**
     * Refills this existing object from a parcel in write order: string, string, long, string,
     * int. Reading in any other order would put bytes into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        instanceCode = source.readString();
        authorizeMode = source.readString();
        instanceAuthorizationId = source.readLong();
        validStatus = source.readString();
        authorizationStatus = source.readInt();
    }

    public void setAuthorizationStatus(int authorizationStatus) {
        this.authorizationStatus = authorizationStatus;
    }

    public void setAuthorizeMode(String authorizeMode) {
        this.authorizeMode = authorizeMode;
    }

    public void setInstanceAuthorizationId(long instanceAuthorizationId) {
        this.instanceAuthorizationId = instanceAuthorizationId;
    }

    public void setInstanceCode(String instanceCode) {
        this.instanceCode = instanceCode;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = validStatus;
    }

    @Override
    public String toString() {
        // Builds one-line debug text with the three strings quoted and the numbers bare; a null
        // string appears as null inside its quotes.
        return "InstanceInfo{" +
                "instanceCode='" + instanceCode + '\'' +
                ", authorizeMode='" + authorizeMode + '\'' +
                ", instanceAuthorizationId=" + instanceAuthorizationId +
                ", validStatus='" + validStatus + '\'' +
                ", authorizationStatus=" + authorizationStatus +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.instanceCode);
        dest.writeString(this.authorizeMode);
        dest.writeLong(this.instanceAuthorizationId);
        dest.writeString(this.validStatus);
        dest.writeInt(this.authorizationStatus);
    }

    /**
     * Reads the same five values as readFromParcel, in the same order.
     */
    public AuthorizationInfoListBean(Parcel in) {
        this.instanceCode = in.readString();
        this.authorizeMode = in.readString();
        this.instanceAuthorizationId = in.readLong();
        this.validStatus = in.readString();
        this.authorizationStatus = in.readInt();
    }

    public static final Creator<AuthorizationInfoListBean> CREATOR = new Creator<AuthorizationInfoListBean>() {
        @Override
        public AuthorizationInfoListBean createFromParcel(Parcel source) {
            return new AuthorizationInfoListBean(source);
        }

        @Override
        public AuthorizationInfoListBean[] newArray(int size) {
            return new AuthorizationInfoListBean[size];
        }
    };
}
