/*
 * Wraps one page of authorization entries with paging counts and a cursor, and parcels them for
 * transfer between Android components. The entries are parcelled as a typed list through
 * AuthorizationInfoListBean.CREATOR, so each element writes and reads its own layout.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuthorizationListBean implements Parcelable {
    private int rows;
    private int total;
    private int totalPage;
    private List<AuthorizationInfoListBean> pageData;//授权列表pageData
    private boolean hasNext;
    private long nextCursor;

    public AuthorizationListBean() {

    }

    public long getNextCursor() {
        return nextCursor;
    }

    public List<AuthorizationInfoListBean> getPageData() {
        return pageData;
    }

    public int getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Computes the answer from nextCursor and totalPage rather than returning the hasNext field:
     * with totalPage 3, a cursor of 3 gives true and a cursor of 4 gives false.
     */
    public boolean isHasNext() {
        return nextCursor <= totalPage;
    }

    public void setNextCursor(long nextCursor) {
        this.nextCursor = nextCursor;
    }

    public void setPageData(List<AuthorizationInfoListBean> pageData) {
        this.pageData = pageData;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes rows, totalPage, total, the list, a flag byte and then the cursor; the Parcel
        // constructor reads them back in exactly this order.
        dest.writeInt(this.rows);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.total);
        dest.writeTypedList(this.pageData);
        // The boolean is stored as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeLong(this.nextCursor);
    }

    public AuthorizationListBean(Parcel in) {
        this.rows = in.readInt();
        this.totalPage = in.readInt();
        this.total = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.pageData = in.createTypedArrayList(AuthorizationInfoListBean.CREATOR);
        this.hasNext = in.readByte() != 0;
        this.nextCursor = in.readLong();
    }

    public static final Creator<AuthorizationListBean> CREATOR = new Creator<AuthorizationListBean>() {
        @Override
        public AuthorizationListBean createFromParcel(Parcel source) {
            return new AuthorizationListBean(source);
        }

        @Override
        public AuthorizationListBean[] newArray(int size) {
            return new AuthorizationListBean[size];
        }
    };
}
