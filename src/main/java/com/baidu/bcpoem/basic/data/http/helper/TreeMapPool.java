/*
 * Recycles sorted string maps so the signing map for each request need not be allocated anew.
 * retrieveTreeMap hands out a pooled or fresh empty map, and revertTreeMap clears a map and puts
 * it back into a bounded queue. One shared instance is reached through the nested holder class,
 * created when instance() is first called.
 */
package com.baidu.bcpoem.basic.data.http.helper;

import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TreeMapPool implements ITreeMapPool {

    private TreeMapPool() {

    }

    /**
     * Holds at most 8 idle maps; poll and offer never block, so an empty pool allocates a new map
     * and a full pool silently drops the returned one.
     */
    private BlockingQueue<TreeMap<String, String>> treeMaps = new LinkedBlockingQueue<>(8);

    public static TreeMapPool instance() {
        return SingletonHolder.getInstance();
    }

    // 内部类可以访问外部类的所有成员，包括静态和非静态的，私有和非私有的
    public static class SingletonHolder {
        private static final TreeMapPool INSTANCE = new TreeMapPool();

        private SingletonHolder() {
        }

        public static TreeMapPool getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public TreeMap<String, String> retrieveTreeMap() {
        TreeMap<String, String> treeMap = treeMaps.poll();
        if (null == treeMap) {
            // Keys sort by String.compareTo, the same as natural order; a null key makes compareTo
            // throw NullPointerException.
            treeMap = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String key1, String key2) {
                    return key1.compareTo(key2);
                }
            });
        } else {
            treeMap.clear();
        }
        return treeMap;
    }

    @Override
    public void revertTreeMap(TreeMap<String, String> treeMap) {
        if (null == treeMap) return;
        try {
            treeMap.clear();
            treeMaps.offer(treeMap);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
    }
}
