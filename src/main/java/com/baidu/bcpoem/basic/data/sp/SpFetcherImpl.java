/*
 * A lazily created singleton that clears the stored login fields through CCSPUtil with the
 * application context. It reports login status only from whether DataManager holds an access-token
 * bean.
 */
package com.baidu.bcpoem.basic.data.sp;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;

public class SpFetcherImpl implements SpFetcher {
    private SpFetcherImpl() {
    }

    private static SpFetcherImpl sInstance;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static SpFetcherImpl instance() {
        if (sInstance == null) {
            synchronized (SpFetcherImpl.class) {
                if (sInstance == null) {
                    sInstance = new SpFetcherImpl();
                }
            }
        }
        return sInstance;
    }

    /**
     * Logs out by overwriting each key with an empty or sentinel value rather than removing it:
     * userId becomes 0L and login_type the string "-1".
     */
    @Override
    public void deleteUser() {
        CCSPUtil.put(SingletonHolder.application, "username", "");
        CCSPUtil.put(SingletonHolder.application, "password", "");
        CCSPUtil.put(SingletonHolder.application, "userId", 0L);
        CCSPUtil.put(SingletonHolder.application, "access_token", "");
        CCSPUtil.put(SingletonHolder.application, "refresh_token", "");
        CCSPUtil.put(SingletonHolder.application, "session_id", "");
        CCSPUtil.put(SingletonHolder.application, "third_open_id", "");
        CCSPUtil.put(SingletonHolder.application, "user_avatar", "");
        CCSPUtil.put(SingletonHolder.application, "user_nickname", "");
        CCSPUtil.put(SingletonHolder.application, "login_type", "-1");
        CCSPUtil.put(SingletonHolder.application, "userBindPhone", "");
    }

    @Override
    public boolean isUserNotLogin() {
        // Depends only on the access-token bean, not on the preference values that deleteUser
        // clears.
        return DataManager.instance().getAccessTokenBean() == null;
    }
}
