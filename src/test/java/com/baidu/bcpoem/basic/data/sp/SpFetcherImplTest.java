/*
 * Checks that signing out through the preference fetcher, followed by clearing the token, blanks
 * the stored username, makes the login check report no user and removes the saved access token,
 * starting from a user the backend rule signed in.
 */
package com.baidu.bcpoem.basic.data.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.bcpoem.basic.BackendRule;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpFetcherImplTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void signOutClearsTheUsersValues() {
        rule.signIn("13800000020");
        // The username is also written directly so the test can see deleteUser blank it: reading
        // it back gives an empty string, not the default none that a removed key would return.
        CCSPUtil.put(SingletonHolder.application, "username", "13800000020");
        SpFetcher sp = DataManager.instance().getSpFetcher();
        assertFalse(sp.isUserNotLogin());

        sp.deleteUser();
        DataManager.instance().setToken(SingletonHolder.application, null);

        assertEquals("", CCSPUtil.get(SingletonHolder.application, "username", "none"));
        assertTrue(sp.isUserNotLogin());
        assertNull(SPUtils.getBeanFromPrefences(SingletonHolder.application, "mci_access_token"));
    }
}
