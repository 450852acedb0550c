/*
 * Callbacks from a device card to the device list. itemAdd passes nothing, advertise passes a
 * position and a DeviceViewBean, and every other method passes the card's index and its phone.
 */
package listener;

import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes;

/** What a device card asks the device list to do. */
public interface DeviceActionListener {
    void itemAdd();

    void planeClick(int index, InstancePhoneRes.InstancePhone instancePhone);

    void reNewDevice(int index, InstancePhoneRes.InstancePhone instancePhone);

    void refreshImg(int index, InstancePhoneRes.InstancePhone instancePhone);

    void modifyName(int index, InstancePhoneRes.InstancePhone instancePhone);

    void popupWindowClick(int index, InstancePhoneRes.InstancePhone instancePhone);

    void advertise(int position, DeviceViewBean deviceViewBean);
}
