package com.baidu.bcpoem.base.uibase.manager;

/**
 * Which pages of a pager have had their first load, so a page is not loaded again on each visit.
 */
public class PagerLoadManager {

    private final boolean[] loaded;

    public PagerLoadManager(int pageCount) {
        loaded = new boolean[pageCount];
    }

    public boolean isPageLoaded(int position) {
        return loaded[position];
    }

    public void notifyLoadStatusChanged(int position) {
        loaded[position] = true;
    }
}
