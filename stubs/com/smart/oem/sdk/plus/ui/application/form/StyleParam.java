// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.application.form;

import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import java.util.List;

public class StyleParam {
    private boolean floatBallMenuHide;
    private List<InstanceBean> instanceBeanList;
    private SdkClientModule sdkClientModule;

    public static Builder builder() {
        return new Builder();
    }

    public List<InstanceBean> getInstanceBeanList() { return instanceBeanList; }

    public static class Builder {
        private final StyleParam p = new StyleParam();

        public Builder floatBallMenuHide(boolean v) { p.floatBallMenuHide = v; return this; }
        public Builder instanceBeanList(List<InstanceBean> v) { p.instanceBeanList = v; return this; }
        public Builder sdkClientModule(SdkClientModule v) { p.sdkClientModule = v; return this; }
        public StyleParam build() { return p; }
    }
}
