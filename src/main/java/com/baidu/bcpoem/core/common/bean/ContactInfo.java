/*
 * Holds a contact image URL, a contact text and an external URL as a Parcelable bean, so it can be
 * passed between Android components in an Intent or Bundle. writeToParcel and the Parcel
 * constructor have to keep the same field order.
 */
package com.baidu.bcpoem.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactInfo implements Parcelable {
    private String contactImageUrl;
    private String contactText;
    private String externalUrl;


    public String getContactImageUrl() {
        return contactImageUrl;
    }

    public String getContactText() {
        return contactText;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setContactImageUrl(String contactImageUrl) {
        this.contactImageUrl = contactImageUrl;
    }

    public void setContactText(String contactText) {
        this.contactText = contactText;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public ContactInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, or the three
        // strings come back in the wrong fields after unparceling.
        dest.writeString(this.contactImageUrl);
        dest.writeString(this.contactText);
        dest.writeString(this.externalUrl);
    }

    public ContactInfo(Parcel parcel) {
        this.contactImageUrl = parcel.readString();
        this.contactText = parcel.readString();
        this.externalUrl = parcel.readString();
    }

    /**
     * Needed by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            return new ContactInfo(source);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
