/*
 * A list of device groups; each entry has an id, a group name and the number of phones in it.
 */
package com.smart.oem.client.bean;

import java.util.ArrayList;

public class GroupListBean {
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() { return list; }

    public static class ListBean {
        private int id;
        private String groupName;
        private int phoneCnt;

        /**
         * Lets a group entry be built in code, with all three values set at once.
         */
        public ListBean(int id, String groupName, int phoneCnt) {
            this.id = id;
            this.groupName = groupName;
            this.phoneCnt = phoneCnt;
        }

        public int getId() { return id; }
        public String getGroupName() { return groupName; }
        public int getPhoneCnt() { return phoneCnt; }
    }
}
