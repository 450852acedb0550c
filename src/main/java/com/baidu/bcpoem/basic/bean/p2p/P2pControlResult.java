package com.baidu.bcpoem.basic.bean.p2p;

import com.baidu.bcpoem.basic.bean.RemoteControlBean;

import java.util.List;

/**
 * One pad's P2P control answer: the pad's id and its remote-control endpoints, the first of which
 * P2pUtil caches.
 */
public class P2pControlResult {
    private String padId;
    private List<RemoteControlBean> remoteList;

    public String getPadId() {
        return padId;
    }

    public List<RemoteControlBean> getRemoteList() {
        return remoteList;
    }
}
