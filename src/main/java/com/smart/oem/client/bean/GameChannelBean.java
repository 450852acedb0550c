/*
 * Carries one game's id, name and icon URL and implements Parcelable so it can travel in a Bundle
 * or Intent. writeToParcel and the Parcel constructor must handle the fields in the same order, an
 * int and then two strings. CREATOR is the static entry the framework uses to rebuild instances
 * and arrays.
 */
package com.smart.oem.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏信息
 */
public class GameChannelBean implements Parcelable {
    private int id;
    private String gameName;
    private String iconFileUrl;

    /**
     * Reads id, gameName and iconFileUrl in the exact order writeToParcel writes them; reordering
     * either side shifts every value.
     */
    public GameChannelBean(Parcel source) {
        id = source.readInt();
        gameName = source.readString();
        iconFileUrl = source.readString();
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIconFileUrl() {
        return iconFileUrl;
    }

    public void setIconFileUrl(String iconFileUrl) {
        this.iconFileUrl = iconFileUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(gameName);
        dest.writeString(iconFileUrl);
    }

    public static final Creator<GameChannelBean> CREATOR = new Creator<GameChannelBean>() {

        @Override
        public GameChannelBean createFromParcel(Parcel source) {
            return new GameChannelBean(source);
        }

        @Override
        public GameChannelBean[] newArray(int size) {
            return new GameChannelBean[size];
        }

    };
}
