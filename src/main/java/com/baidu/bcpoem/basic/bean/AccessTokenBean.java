package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 登录凭证: the token the server hands out at login and refresh; saved under the preference "mci_access_token"
 * and sent back whole as the body of the refresh request.
 */
public class AccessTokenBean implements Serializable {
    private String accessToken;
    private String sessionId;
    private String userId;
    private boolean unionLogin;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isUnionLogin() {
        return unionLogin;
    }

    public void setUnionLogin(boolean unionLogin) {
        this.unionLogin = unionLogin;
    }
}
