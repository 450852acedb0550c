package com.baidu.bcpoem.core.device.biz.play;

import com.baidu.bcpoem.basic.bean.ControlBean;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.PadBean;

/**
 * Finds the control info (control nodes and their lines) of one pad in the pad list's answer.
 */
public class PlayControlHelper {
    public static ControlBean create(DeviceBean deviceBean, String padCode) {
        if (deviceBean == null || padCode == null) return null;
        for (ControlBean control : deviceBean.getControlList()) {
            if (control != null && padCode.equals(control.getPadCode())) return control;
        }
        for (PadBean pad : deviceBean.getPadList()) {
            if (pad != null && padCode.equals(pad.getInstanceCode())) return pad.getControlBean();
        }
        return null;
    }
}
