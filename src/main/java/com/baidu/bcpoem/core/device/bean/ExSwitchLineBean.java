package com.baidu.bcpoem.core.device.bean;

/**
 * A line of the line list: a control node of the pad, by name, with the text its row shows.
 */
public class ExSwitchLineBean extends SwitchLineBean {
    public ExSwitchLineBean(String lineName, String lineInfo) {
        setLineName(lineName);
        setLineInfo(lineInfo);
    }
}
