/*
 * Turns a pad's remote control data into P2pControlInfo endpoints and keeps one entry per pad in a
 * cache. A RemoteControlBean has a default address set plus three per-line variants.
 * getP2pControlInfo picks one variant and keeps it only if checkIpAndPort finds a usable endpoint,
 * and getLineSize counts how many variants pass. findP2pControl and updateCache store the first
 * remote entry in p2pMap under the pad ID string, and getCache reads it back. controlFromArray and
 * controlToArray map the six fields to array slots 1 through 6.
 */
package com.baidu.bcpoem.basic.helper;

import android.text.TextUtils;

import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.bean.RemoteControlBean;
import com.baidu.bcpoem.basic.bean.p2p.P2pControlInfo;
import com.baidu.bcpoem.basic.bean.p2p.P2pControlResult;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class P2pUtil {

    /**
     * Static cache keyed by the pad ID as a string. A later put for the same pad replaces the
     * earlier entry.
     */
    public static Map<String, RemoteControlBean> p2pMap = new HashMap<>();
    /**
     * Passes if UDP and WS both have an IP and a positive port, or else if TCP has an IP and a
     * positive port. A UDP port of 0 still passes when TCP is complete.
     */
    public static boolean checkIpAndPort(P2pControlInfo p2pControlInfo) {
        if (p2pControlInfo == null) return false;
        boolean ok = false;
        if (StringUtil.isNotEmpty(p2pControlInfo.getRemoteUdpIp())
                && StringUtil.isNotEmpty(p2pControlInfo.getRemoteWsIp())
                && p2pControlInfo.getRemoteUdpPort() > 0
                && p2pControlInfo.getRemoteWsPort() > 0) {
            ok = true;
        } else if (StringUtil.isNotEmpty(p2pControlInfo.getRemoteTcpIp())
                && p2pControlInfo.getRemoteTcpPort() > 0) {
            ok = true;
        }
        return ok;
    }
    /**
     * Slot 0 is never read. Arrays shorter than seven give null.
     */
    public static P2pControlInfo controlFromArray(String[] arr) {
        if (arr == null || arr.length < 7) return null;
        P2pControlInfo p2pControlInfo = new P2pControlInfo();
        p2pControlInfo.setRemoteTcpIp(arr[1]);
        p2pControlInfo.setRemoteTcpPort(NumberUtils.parseInt(arr[2]));
        p2pControlInfo.setRemoteUdpIp(arr[3]);
        p2pControlInfo.setRemoteUdpPort(NumberUtils.parseInt(arr[4]));
        p2pControlInfo.setRemoteWsIp(arr[5]);
        p2pControlInfo.setRemoteWsPort(NumberUtils.parseInt(arr[6]));
        return p2pControlInfo;
    }

    /**
     * Writes the same layout back. It does nothing for a null info or a short array, and leaves
     * slot 0 unchanged.
     */
    public static void controlToArray(P2pControlInfo p2pControlInfo, String[] arr) {
        if (p2pControlInfo == null) return;
        if (arr != null && arr.length >= 7) {
            arr[1] = p2pControlInfo.getRemoteTcpIp();
            arr[2] = String.valueOf(p2pControlInfo.getRemoteTcpPort());
            arr[3] = p2pControlInfo.getRemoteUdpIp();
            arr[4] = String.valueOf(p2pControlInfo.getRemoteUdpPort());
            arr[5] = p2pControlInfo.getRemoteWsIp();
            arr[6] = String.valueOf(p2pControlInfo.getRemoteWsPort());
        }
    }

    /**
     * Skips results with an empty remote list. The first result whose pad ID matches the pad's ID
     * as a string has its first remote entry cached. The pad is returned unchanged.
     */
    public static PadBean findP2pControl(PadBean pad, List<P2pControlResult> p2pControlResultList) {
        if (pad == null || p2pControlResultList == null) return pad;
        for (P2pControlResult p2pControlResult : p2pControlResultList) {
            if (p2pControlResult.getRemoteList() != null
                    && !p2pControlResult.getRemoteList().isEmpty()) {
                if (String.valueOf(pad.getPadId()).equals(p2pControlResult.getPadId())) {
                    //cache
                    p2pMap.put(p2pControlResult.getPadId(), p2pControlResult.getRemoteList().get(0));
                    break;
                }
            }
        }
        return pad;
    }

    /**
     * 从缓存中取p2p信息
     */
    public static RemoteControlBean getCache(PadBean pad) {
        // Uses the same string form of the pad ID as the writers. An unknown pad gives null.
        if (pad == null) return null;
        if (p2pMap.containsKey(String.valueOf(pad.getPadId()))) {
            return p2pMap.get(String.valueOf(pad.getPadId()));
        }
        return null;
    }

    /**
     * Counts the usable variants among the three lines and the default set, from 0 to 4. The ""
     * line type reaches the default branch.
     */
    public static int getLineSize(RemoteControlBean pad) {
        int lineSize = 0;
        P2pControlInfo p2pControlInfo1 = getP2pControlInfo(pad, "cmccLine");
        if (p2pControlInfo1 != null) {
            lineSize++;
        }
        P2pControlInfo p2pControlInfo2 = getP2pControlInfo(pad, "cuLine");
        if (p2pControlInfo2 != null) {
            lineSize++;
        }
        P2pControlInfo p2pControlInfo3 = getP2pControlInfo(pad, "ctLine");
        if (p2pControlInfo3 != null) {
            lineSize++;
        }
        P2pControlInfo p2pControlInfo = getP2pControlInfo(pad, "");
        if (p2pControlInfo != null) {
            lineSize++;
        }
        return lineSize;
    }

    /**
     * 更新缓存对象
     */
    public static void updateCache(String padId, List<RemoteControlBean> remoteControlBeanList) {
        // A null or empty list leaves any existing entry in place.
        if (remoteControlBeanList == null || remoteControlBeanList.isEmpty()) return;
        p2pMap.put(padId, remoteControlBeanList.get(0));
    }

    public static boolean isSupportP2p(List<RemoteControlBean> remoteControlBeanList) {
        return remoteControlBeanList != null && !remoteControlBeanList.isEmpty();
    }

    public static P2pControlInfo getP2pControlInfo(RemoteControlBean mControlBean, String lineType) {
        if (mControlBean == null) return null;
        P2pControlInfo p2pControlInfo = new P2pControlInfo();
        // Only the IPs differ between lines; every branch copies the same three ports. Any
        // unrecognised line type selects the default IPs.
        if (TextUtils.equals(lineType, "cmccLine")) {
            p2pControlInfo.setRemoteTcpIp(mControlBean.getRemoteTcpCmccLine());
            p2pControlInfo.setRemoteTcpPort(mControlBean.getRemoteTcpPort());
            p2pControlInfo.setRemoteUdpIp(mControlBean.getRemoteUdpCmccLine());
            p2pControlInfo.setRemoteUdpPort(mControlBean.getRemoteUdpPort());
            p2pControlInfo.setRemoteWsIp(mControlBean.getRemoteWsCmccLine());
            p2pControlInfo.setRemoteWsPort(mControlBean.getRemoteWsPort());
        } else if (TextUtils.equals(lineType, "cuLine")) {
            p2pControlInfo.setRemoteTcpIp(mControlBean.getRemoteTcpCuLine());
            p2pControlInfo.setRemoteTcpPort(mControlBean.getRemoteTcpPort());
            p2pControlInfo.setRemoteUdpIp(mControlBean.getRemoteUdpCuLine());
            p2pControlInfo.setRemoteUdpPort(mControlBean.getRemoteUdpPort());
            p2pControlInfo.setRemoteWsIp(mControlBean.getRemoteWsCuLine());
            p2pControlInfo.setRemoteWsPort(mControlBean.getRemoteWsPort());
        } else if (TextUtils.equals(lineType, "ctLine")) {
            p2pControlInfo.setRemoteTcpIp(mControlBean.getRemoteTcpCtLine());
            p2pControlInfo.setRemoteTcpPort(mControlBean.getRemoteTcpPort());
            p2pControlInfo.setRemoteUdpIp(mControlBean.getRemoteUdpCtLine());
            p2pControlInfo.setRemoteUdpPort(mControlBean.getRemoteUdpPort());
            p2pControlInfo.setRemoteWsIp(mControlBean.getRemoteWsCtLine());
            p2pControlInfo.setRemoteWsPort(mControlBean.getRemoteWsPort());
        } else {
            p2pControlInfo.setRemoteTcpIp(mControlBean.getRemoteTcpIp());
            p2pControlInfo.setRemoteTcpPort(mControlBean.getRemoteTcpPort());
            p2pControlInfo.setRemoteUdpIp(mControlBean.getRemoteUdpIp());
            p2pControlInfo.setRemoteUdpPort(mControlBean.getRemoteUdpPort());
            p2pControlInfo.setRemoteWsIp(mControlBean.getRemoteWsIp());
            p2pControlInfo.setRemoteWsPort(mControlBean.getRemoteWsPort());
        }
        // Discarding a failed candidate means a non-null result always holds a usable endpoint.
        if (!checkIpAndPort(p2pControlInfo)) return null;
        return p2pControlInfo;
    }


    /**
     * Delegates with forceConnect set to false. Both overloads return null when the device or its
     * pad list is null.
     */
    public static String getP2pPads(DeviceBean deviceBean) {
        return getP2pPads(deviceBean, false);
    }

    public static String getP2pPads(DeviceBean deviceBean, boolean forceConnect) {

        if (deviceBean == null) return null;
        if (deviceBean.getPadList() == null) return null;
        StringBuilder sb=new StringBuilder();
        for(PadBean padBean:deviceBean.getPadList()){
        }

        return sb.toString();
    }

    /**
     * Builds a summary such as "tcp:<ip>-<port>;udp:<ip>-<port>;ws:<ip>-<port>". A null info gives
     * an empty string.
     */
    public static String getStatValue(P2pControlInfo p2pControlInfo) {
        if (p2pControlInfo == null) return "";
        return String.format(Locale.CHINA, "tcp:%s-%d;udp:%s-%d;ws:%s-%d",
                p2pControlInfo.getRemoteTcpIp(), p2pControlInfo.getRemoteTcpPort(),
                p2pControlInfo.getRemoteUdpIp(), p2pControlInfo.getRemoteUdpPort(),
                p2pControlInfo.getRemoteWsIp(), p2pControlInfo.getRemoteWsPort());
    }

}
