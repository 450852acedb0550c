/*
 * Holds one boolean flag, false by default, in a single process-wide instance returned by
 * instance(), so one part of the app can set it and another can read it later.
 */
package com.baidu.bcpoem.basic.global;

/**
 * @Description 交易全程的全局数据
 */
public class TransactionGlobalDataHolder {

    public static TransactionGlobalDataHolder instance() {
        return InstanceHolder.getInstance();
    }

    private TransactionGlobalDataHolder() {
    }

    //是否需要关闭抽屉
    private boolean needCloseDrawer = false;

    public boolean isNeedCloseDrawer() {
        return needCloseDrawer;
    }

    public void setNeedCloseDrawer(boolean needCloseDrawer) {
        this.needCloseDrawer = needCloseDrawer;
    }

    // 单例的持有者
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, i.e. on the first instance() call; JVM class
         * initialization makes that creation happen once even across threads.
         */
        private static final TransactionGlobalDataHolder INSTANCE = new TransactionGlobalDataHolder();

        private InstanceHolder() {
        }

        public static TransactionGlobalDataHolder getInstance() {
            return INSTANCE;
        }
    }

}
