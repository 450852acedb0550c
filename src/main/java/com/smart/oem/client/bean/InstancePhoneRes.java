/*
 * Holds one page of the user's cloud phones, with the page number, page size and total count, and
 * nests the phone record itself. Besides the data from the server, each phone carries fields the
 * client sets: when its screenshot was fetched, the loaded bitmap, and whether loading it failed.
 * Marking these transient keeps them out of Java serialization and out of Gson, so they are never
 * read from or written to the server's data. CloudViewModule updates phones in place through
 * setScreenShotUrl.
 */
package com.smart.oem.client.bean;

import android.graphics.Bitmap;

import java.util.List;

/** One page of the user's cloud phones. */
public class InstancePhoneRes {
    private List<InstancePhone> list;
    private int pageNo;
    private int pageSize;
    private int total;

    public List<InstancePhone> getList() { return list; }
    public int getPageNo() { return pageNo; }
    public int getPageSize() { return pageSize; }
    public int getTotal() { return total; }

    /** A cloud phone; ownership 1 means another user granted it to this one, grantStatus 1 that this user granted it. */
    public static class InstancePhone {
        private String instanceNo;
        private String phoneName;
        private String phoneNo;
        private long userPhoneId;
        private String screenShotUrl;
        private String phoneGradeBadge;
        private long phoneGradeId;
        private long expireTime;
        private int ownership;
        private int grantStatus;
        private int trial;
        /**
         * Starts at -1, and stays -1 when the data carries no groupId.
         */
        private int groupId = -1;
        /**
         * Holds whatever time callers last stored through setScreenShotgettTs; it starts at 0.
         */
        private transient long screenShotgettTs;
        /**
         * Set by callers when the screenshot could not be loaded; it starts false.
         */
        private transient boolean resourceErr;
        /**
         * The decoded screenshot, kept in memory with the phone and never parsed or sent.
         */
        private transient Bitmap resource;

        public String getInstanceNo() { return instanceNo; }
        public String getPhoneName() { return phoneName; }
        public void setPhoneName(String phoneName) { this.phoneName = phoneName; }
        public String getPhoneNo() { return phoneNo; }
        public long getUserPhoneId() { return userPhoneId; }
        public String getScreenShotUrl() { return screenShotUrl; }
        public void setScreenShotUrl(String screenShotUrl) { this.screenShotUrl = screenShotUrl; }
        public String getPhoneGradeBadge() { return phoneGradeBadge; }
        public long getPhoneGradeId() { return phoneGradeId; }
        /**
         * Passed to SdkPlusActivity as the "expireTime" extra when the phone is entered.
         */
        public long getExpireTime() { return expireTime; }
        public int getOwnership() { return ownership; }
        public int getGrantStatus() { return grantStatus; }
        public int getTrial() { return trial; }
        public int getGroupId() { return groupId; }
        public long getScreenShotgettTs() { return screenShotgettTs; }
        public void setScreenShotgettTs(long screenShotgettTs) { this.screenShotgettTs = screenShotgettTs; }
        public boolean isResourceErr() { return resourceErr; }
        public void setResourceErr(boolean resourceErr) { this.resourceErr = resourceErr; }
        public Bitmap getResource() { return resource; }
        public void setResource(Bitmap resource) { this.resource = resource; }
    }
}
