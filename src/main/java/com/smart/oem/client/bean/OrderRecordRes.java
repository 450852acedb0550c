/*
 * One page of order records with the total and the page number. Each order lists its items, and
 * each item has a product name, a count and a phone count.
 */
package com.smart.oem.client.bean;

import java.util.List;

/** One page of order records; loadMore tells a next page from a reload. */
public class OrderRecordRes {
    private int total;
    private int pageNo;
    /**
     * Has no link to pageNo or to the list; it stays false until setLoadMore is called.
     */
    private boolean loadMore;
    private List<ListBean> list;

    public int getTotal() { return total; }
    public int getPageNo() { return pageNo; }
    public boolean isLoadMore() { return loadMore; }
    public void setLoadMore(boolean loadMore) { this.loadMore = loadMore; }
    public List<ListBean> getList() { return list; }

    /** An order; status 0 unpaid, 10 allocated, 30 finished, 40 closed. */
    public static class ListBean {
        private long id;
        private long payOrderId;
        private int status;
        private String createTime;
        private List<ItemsBean> items;

        public long getId() { return id; }
        public long getPayOrderId() { return payOrderId; }
        public int getStatus() { return status; }
        public String getCreateTime() { return createTime; }
        public List<ItemsBean> getItems() { return items; }
    }

    /**
     * Declared beside ListBean rather than inside it, although each order holds a list of these.
     */
    public static class ItemsBean {
        private String spuName;
        private int count;
        private int phoneCount;

        public String getSpuName() { return spuName; }
        public int getCount() { return count; }
        public int getPhoneCount() { return phoneCount; }
    }
}
