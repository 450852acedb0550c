/*
 * A card's type is fixed when it is built. Each of the three public constructors picks type 0, 1
 * or 2 and fills only the matching payload, leaving the other one null. Readers should check
 * getItemType before they use getInstancePhone or getBannerBean.
 */
package com.smart.oem.client.bean;

/** A card of the device list: 0 add, 1 device, 2 banner, 4 login. */
public class DeviceViewBean {
    private final int itemType;
    private final InstancePhoneRes.InstancePhone instancePhone;
    private final BannerBean bannerBean;

    public DeviceViewBean() {
        this(0, null, null);
    }

    public DeviceViewBean(InstancePhoneRes.InstancePhone instancePhone) {
        this(1, instancePhone, null);
    }

    public DeviceViewBean(BannerBean bannerBean) {
        this(2, null, bannerBean);
    }

    private DeviceViewBean(int itemType, InstancePhoneRes.InstancePhone instancePhone, BannerBean bannerBean) {
        this.itemType = itemType;
        this.instancePhone = instancePhone;
        this.bannerBean = bannerBean;
    }

    public int getItemType() { return itemType; }
    public InstancePhoneRes.InstancePhone getInstancePhone() { return instancePhone; }
    public BannerBean getBannerBean() { return bannerBean; }
}
