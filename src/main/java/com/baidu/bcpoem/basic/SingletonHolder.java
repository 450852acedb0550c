/*
 * Holds app-wide static state: the Application, a privacy-consent flag and a network flag, both
 * true by default, and a list of selectable server nodes. initHost rebuilds that list with seven
 * entries. Every entry maps "play" to AppBuildConfig.hostAddress and "pay" to
 * AppBuildConfig.payHost, so the entries differ only in their display "name".
 */
package com.baidu.bcpoem.basic;

import androidx.collection.ArrayMap;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class SingletonHolder {

    /**
     * app全局上下文application
     **/
    public static Application application;
    /**
     * 节点列表
     */
    public static List<ArrayMap<String,String>> hostList;
    /**
     * 是否同意私有协议
     * true 同意
     * false 不同意
     */
    public static boolean agreePrivacy = true;
    public static boolean canUpNetwork = true;

    public static void initHost() {
        // Each call assigns a new list, so code still holding the previous list reference keeps
        // the old entries.
        hostList = new ArrayList<>();

        ArrayMap<String, String> hostMain = new ArrayMap<>();
        // Each entry has three keys: "play" for the play host, "name" for the label shown, and
        // "pay" for the payment host.
        hostMain.put("play", AppBuildConfig.hostAddress);
        hostMain.put("name", "主节点");
        hostMain.put("pay", AppBuildConfig.payHost);
        hostList.add(hostMain);

        ArrayMap<String, String> host1 = new ArrayMap<>();
        host1.put("play", AppBuildConfig.hostAddress);
        host1.put("name", "节点1");
        host1.put("pay", AppBuildConfig.payHost);
        hostList.add(host1);

        ArrayMap<String, String> host2 = new ArrayMap<>();
        host2.put("play", AppBuildConfig.hostAddress);
        host2.put("name", "节点2");
        host2.put("pay", AppBuildConfig.payHost);
        hostList.add(host2);


        ArrayMap<String, String> host3 = new ArrayMap<>();
        host3.put("play", AppBuildConfig.hostAddress);
        host3.put("name", "节点3");
        host3.put("pay", AppBuildConfig.payHost);
        hostList.add(host3);

        ArrayMap<String, String> host4 = new ArrayMap<>();
        host4.put("play", AppBuildConfig.hostAddress);
        host4.put("name", "节点4");
        host4.put("pay", AppBuildConfig.payHost);
        hostList.add(host4);

        ArrayMap<String, String> host5 = new ArrayMap<>();
        host5.put("play", AppBuildConfig.hostAddress);
        host5.put("name", "节点5");
        host5.put("pay", AppBuildConfig.payHost);
        hostList.add(host5);

        ArrayMap<String, String> host6 = new ArrayMap<>();
        host6.put("play", AppBuildConfig.hostAddress);
        host6.put("name", "节点6");
        host6.put("pay", AppBuildConfig.payHost);
        hostList.add(host6);

    }

}
