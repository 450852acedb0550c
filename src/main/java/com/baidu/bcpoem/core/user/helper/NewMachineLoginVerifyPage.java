package com.baidu.bcpoem.core.user.helper;

import android.widget.ImageView;

/**
 * The target of NewMachineLoginVerifyPage_ViewBinding: the back button of the new-device login
 * verification page.
 */
public class NewMachineLoginVerifyPage {
    public ImageView ivBack;
}
