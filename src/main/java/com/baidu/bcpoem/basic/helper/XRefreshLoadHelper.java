/*
 * Tracks page-by-page loading for a list. onReload asks the listener for page 1, and
 * onLoadNextPage asks for the page after the last accepted one. The caller then reports the result
 * through putLoadData, or a failure through loadDataFinal. Accepted pages are kept in a
 * SparseArray keyed by page number, and the listener decides from each page whether another page
 * exists.
 */
package com.baidu.bcpoem.basic.helper;

import android.util.SparseArray;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

/**
 *  分页加载功能辅助类
 */
public class XRefreshLoadHelper<T> {
    private static final String TAG = "XRefreshLoadHelper";
    private  XRefreshLoadListener mLoadListener;
    private SparseArray<T> mListData;
    /**
     * Set while a request is outstanding, and blocks further next-page requests until putLoadData
     * or loadDataFinal clears it.
     */
    private boolean isLoading=false;
    // 是否还有下一页的数据
    private boolean isHaveNextPage = true;
    /**
     * Set after a failed load, so onPreLoadNextPage stops retrying until an explicit
     * onLoadNextPage or onReload clears it.
     */
    private boolean isLastLoadFinal=false;
    private int mPageNum = 1;
    // 每页加载数量
    private int mLoadPageSize;
    public XRefreshLoadHelper(int loadPageSize, XRefreshLoadListener loadListener) {
        mLoadPageSize = loadPageSize;
        mLoadListener = loadListener;
        mListData = new SparseArray<>();
    }

    /**
     * 已加载的全部分页数据
     */
    public SparseArray<T> getAllPageData() {
        return mListData;
    }

    /**
     * 每页加载数据量
     */
    public int getLoadPageSize() {
        return mLoadPageSize;
    }
    /**
     * 当前页数
     */
    public int getPageNum() {
        return mPageNum;
    }

    /**
     * 是否还有下一页
     */
    public boolean isHaveNextPage() {
        return isHaveNextPage;
    }

    /**
     * 请求全部加载失败
     */
    public void loadDataFinal(int page) {
        // With no listener, this returns before clearing isLoading, so next-page requests stay
        // blocked.
        if(mLoadListener==null){
            return;
        }
        isLoading = false;
        isLastLoadFinal = true;
        if (1 == page) {
            mLoadListener.onLoadFinal();
        } else {
            mLoadListener.onLoadNextFinal();
        }
    }

    /**
     * 加载下一页
     *
     * 1、 防止滑动时重复加载
     * 2、没有更多时也停止加载
     */
    public synchronized void onLoadNextPage() {
        if (isLoading || !isHaveNextPage) {
            return;
        }
        isLastLoadFinal=false;
        isLoading = true;
        if(mLoadListener!=null){
            mLoadListener.onLoadPage(mPageNum + 1);
            Rlog.d(TAG,"开始加载页数"+(mPageNum+1));
        }
    }

    public synchronized void onPreLoadNextPage() {
        if (isLoading || isLastLoadFinal) {
            return;
        }
        onLoadNextPage();
    }

    /**
     * 重新加载数据
     */
    public synchronized void onReload() {
        // 重置成第一页
        mPageNum = 1 ;
        isHaveNextPage = true;
        isLastLoadFinal = false;
        isLoading = true;
        // After clearing, a late reply for page 2 or higher is rejected by putLoadData, because
        // page 1 is gone.
        mListData.clear();
        if(mLoadListener!=null){
            mLoadListener.onLoadPage(mPageNum);
        }
    }

    /**
     * 存放已加载数据
     * @param pageNum
     * @param pageData
     */
    public synchronized void putLoadData(int pageNum, T pageData) {
        // Cleared first, even when the page is then rejected, so a new request can be made.
        isLoading = false;
        if (mListData == null) {
            return;
        }
        if (mLoadListener == null) {
            return;
        }
        // 判断数据加载状态是否允许
        if(pageNum>1) {
            // A page is accepted only if the page before it is stored. For example, with only page
            // 1 stored, page 3 is logged and dropped, and mPageNum stays 1.
            if (mListData.get(pageNum - 1, null) == null) {
                Rlog.e(TAG,"此次数据加载不合法， "+ "页数"+pageNum);
                return;
            }
        }
        mPageNum=pageNum;
        mListData.put(pageNum,pageData);
        if(mPageNum==1){
            mLoadListener.onLoadSuccess(pageData);
        }else{
            mLoadListener.onLoadNextSuccess(pageData);
        }
        mLoadListener.onRefreshData(mListData);

        // Evaluated after the success callbacks, so those see the previous flag. When the flag
        // turns false, onNotHaveNextPage follows.
        isHaveNextPage=mLoadListener.isHaveNextPage(pageData,mLoadPageSize);

        if(!isHaveNextPage){
            mLoadListener.onNotHaveNextPage();
        }
    }

    public interface XRefreshLoadListener<T> {
        /**
         *  当前请求页
         * @param currentPage
         */
        void onLoadPage(int currentPage);

        /**
         * 請求全部加載成功
         * @param  result
         */
        void onLoadSuccess(T  result);

        /**
         * 加載下一页成功
         * @param result
         */
        void onLoadNextSuccess(T result);


        /**
         * 请求全部加載失败
         */
        void onLoadFinal();

        /**
         * 請求更多加載失败
         */
        void onLoadNextFinal();

        /**
         * 是否还有下一页
         * @param result
         */
        boolean isHaveNextPage(T result, int pageSize);

        /**
         * 所有页数数据
         * @param listData
         */
        void onRefreshData(SparseArray<T> listData);

        // 没有更多数据
        void onNotHaveNextPage();
    }
}
