package com.baidu.bcpoem.base.uibase.dialog.template;

import android.view.View;

import com.baidu.bcpoem.base.uibase.dialog.config.DialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogBasic;

/**
 * The content of a DialogBasic: its layout, how it shows a config, and its two buttons.
 */
public interface Template {

    int getTemplateLayoutId();

    void bindTemplateView(View view);

    void initTemplateView(View rootView, DialogConfig config);

    void initTemplateListener(DialogBasic dialog, DialogBasic.DialogButtonClickListener button1Listener,
                              DialogBasic.DialogButtonClickListener button2Listener);

    void destroy();
}
