/*
 * Describes one group of cloud machines by name, id and machine count, and is passed between
 * Android components as a Parcelable or serialized. A group is tagged as standing alone through
 * set39Group, or merged with a second group through unionGroup. These set unionType to 1 or 2 and
 * fill groupSjId and conditionsInstanceCount from the ids and counts. Equality and hash code use
 * only the group name, so sets and maps treat same-named groups as one.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class GroupBean implements Parcelable, Serializable {
    private String groupName;//分组名称
    private long padCount;//分组云机数量

    private long conditionsInstanceCount;
    private int unionType;
    private long groupSjId;//三界分组id
    private long groupId;//分组id

    /**
     * Leaves unionType, groupSjId and conditionsInstanceCount at zero until set39Group, unionGroup
     * or a setter fills them.
     */
    public GroupBean(String groupName, long padCount, long groupId) {
        this.groupName = groupName;
        this.padCount = padCount;
        this.groupId = groupId;
    }

    public GroupBean(String groupName, long padCount, long groupId, long groupSjId, int unionType) {
        this.groupName = groupName;
        this.padCount = padCount;
        this.groupId = groupId;
        this.unionType = unionType;
        this.groupSjId = groupSjId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeLong(this.padCount);
        dest.writeLong(this.groupId);
        dest.writeLong(this.conditionsInstanceCount);
        dest.writeInt(this.unionType);
        dest.writeLong(this.groupSjId);
    }

    public GroupBean(Parcel in) {
        this.groupName = in.readString();
        this.padCount = in.readLong();
        this.groupId = in.readLong();
        this.conditionsInstanceCount = in.readLong();
        this.unionType = in.readInt();
        this.groupSjId = in.readLong();
    }

    public static final Parcelable.Creator<GroupBean> CREATOR = new Parcelable.Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };

    public long getConditionsInstanceCount() {
        return conditionsInstanceCount;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getGroupSjId() {
        return groupSjId;
    }

    public long getPadCount() {
        return padCount;
    }

    public int getUnionType() {
        return unionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupBean oemGroupBean = (GroupBean) o;
        // Ids and counts are ignored, which keeps equals consistent with hashCode below.
        return groupName.equals(oemGroupBean.groupName);
    }

    @Override
    public int hashCode() {

        return Objects.hash(groupName);
    }

    /**
     * unionType becomes 1 and the two fields mirror this group's own values, e.g. groupId 10 and
     * padCount 3 give groupSjId 10 and conditionsInstanceCount 3.
     */
    public void set39Group() {
        unionType = 1;
        groupSjId = groupId;
        conditionsInstanceCount = padCount;
    }

    public void setConditionsInstanceCount(long padCount) {
        this.conditionsInstanceCount = padCount;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupSjId(long groupSjId) {
        this.groupSjId = groupSjId;
    }

    public void setPadCount(long padCount) {
        this.padCount = padCount;
    }

    public void setUnionType(int unionType) {
        this.unionType = unionType;
    }

    /**
     * Order matters: the old groupId is saved before it is replaced, and conditionsInstanceCount
     * uses padCount before it grows. E.g. this padCount 3, id 10, merged with a group of padCount
     * 5, count 4, id 20, gives groupSjId 10, conditionsInstanceCount 7, padCount 8 and groupId 20.
     * A null group changes nothing.
     */
    public void unionGroup(GroupBean oemGroupBean) {
        if (oemGroupBean != null) {
            groupSjId = groupId;
            conditionsInstanceCount = this.padCount + oemGroupBean.conditionsInstanceCount;
            this.padCount += oemGroupBean.padCount;
            groupId = oemGroupBean.groupId;
            unionType = 2;
        }

    }
}
