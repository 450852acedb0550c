package com.baidu.bcpoem.core.device.biz.padgrid.screenshot;

import android.text.TextUtils;

import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screenshot tokens already issued, one per pad, shared by the grid's screenshot requests.
 */
public class IosTipClickableSpan {
    public static final IosTipClickableSpan instance = new IosTipClickableSpan();
    public final List<ScreenshotTokenBean> tokens = new CopyOnWriteArrayList<>();

    public void removeToken(String instanceCode) {
        for (ScreenshotTokenBean token : tokens) {
            if (TextUtils.equals(token.getInstanceCode(), instanceCode)) {
                tokens.remove(token);
            }
        }
    }

    /**
     * One token request: the tokens found in the cache (and then those the server issues), and the
     * pads that still need one.
     */
    public static class TokenSplit {
        public final ArrayList<ScreenshotTokenBean> resolvedTokens;
        public final List<String> padCodes;

        public TokenSplit(ArrayList<ScreenshotTokenBean> resolvedTokens, List<String> padCodes) {
            this.resolvedTokens = resolvedTokens;
            this.padCodes = padCodes;
        }
    }
}
