/*
 * Hooks for login-state changes: logging in raises the GlobalUtil.needBindHuiTuiAlias flag, and
 * logging out does nothing.
 */
package com.baidu.bcpoem.basic.helper;

import com.baidu.bcpoem.base.utils.GlobalUtil;

/**
 * 用户登录状态管理
 */
public class LoginStateUtil {

    private static final String TAG = LoginStateUtil.class.getSimpleName();

    /**
     * 用户退出登录时调用
     */
    public static void onLogout() {

    }

    /**
     * 用户登录成功之后的操作
     */
    public static void onLogin(long user_id) {
        GlobalUtil.needBindHuiTuiAlias = true;
    }
}
