package com.baidu.bcpoem.core.transaction.bean;

import java.io.Serializable;

/**
 * One privilege of a grade, with its icon.
 */
public class PrivilegeIcons implements Serializable {
    private String privilegeIcon;
    private String privilegeName;

    public String getPrivilegeIcon() {
        return this.privilegeIcon;
    }

    public String getPrivilegeName() {
        return this.privilegeName;
    }
}
