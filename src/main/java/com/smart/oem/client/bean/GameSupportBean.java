/*
 * Carries a game's name and icon url, can be passed between Android components in a Parcel, and
 * sorts by name.
 */
package com.smart.oem.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A game a cloud phone model supports; ordered by name. */
public class GameSupportBean implements Parcelable, Comparable<GameSupportBean> {
    private String gameName;
    private String iconFileUrl;

    public GameSupportBean(String gameName, String iconFileUrl) {
        this.gameName = gameName;
        this.iconFileUrl = iconFileUrl;
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, name first and then icon url;
     * changing either order would swap the two fields.
     */
    protected GameSupportBean(Parcel in) {
        gameName = in.readString();
        iconFileUrl = in.readString();
    }

    public String getGameName() { return gameName; }
    public String getIconFileUrl() { return iconFileUrl; }

    @Override
    public int compareTo(GameSupportBean o) {
        // Plain String comparison, so the order is case-sensitive and goes by UTF-16 code unit; a
        // null gameName on either side throws NullPointerException.
        return gameName.compareTo(o.gameName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameName);
        dest.writeString(iconFileUrl);
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<GameSupportBean> CREATOR = new Creator<GameSupportBean>() {
        @Override
        public GameSupportBean createFromParcel(Parcel in) {
            return new GameSupportBean(in);
        }

        @Override
        public GameSupportBean[] newArray(int size) {
            return new GameSupportBean[size];
        }
    };
}
