/*
 * A ClickableSpan bound to a PurchaseActivity. A tap opens a web page at
 * AppBuildConfig.vipServicePrivacyUrl from that activity, through ActivationHelper, tagged
 * "vip_agreement".
 */
package com.baidu.bcpoem.core.transaction.helper;

import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;

import helper.ActivationHelper;

/**
 * The link in the iPhone tip: opens the iPhone cloud phone's service agreement.
 */
public class IosTipClickableSpan extends ClickableSpan {
    private final PurchaseActivity activity;

    public IosTipClickableSpan(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        ActivationHelper.startWebActivity(activity, AppBuildConfig.vipServicePrivacyUrl, "vip_agreement");
    }
}
