/*
 * Process-wide cache of the user's cloud phones, filled page by page from the server list. It also
 * holds per-phone status, screenshot bitmaps keyed by userPhoneId, and grade icon URLs keyed by
 * grade id. Every method is synchronized on the single instance, so network callbacks and UI code
 * can read and write it from different threads.
 */
package com.smart.oem.client.manager;

import android.graphics.Bitmap;

import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's cloud phones as the server last listed them, with their states, screenshots and
 * grade icons.
 */
public class DeviceManager {
    /**
     * Created eagerly, so every caller shares the same lists and maps.
     */
    private static final DeviceManager INSTANCE = new DeviceManager();
    private final List<InstancePhoneRes.InstancePhone> devices = new ArrayList<>();
    private final Map<Long, PhoneStatusBean> states = new HashMap<>();
    private final Map<Long, Bitmap> bitmaps = new HashMap<>();
    private final Map<Long, String> gradeIcons = new HashMap<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** Page 1 replaces the list, later pages add to it. */
    public synchronized void setDevices(int pageNo, List<InstancePhoneRes.InstancePhone> page) {
        // A page number of 0 or below also clears the list. A null page after clearing leaves the
        // list empty, and a null later page changes nothing.
        if (pageNo <= 1) {
            devices.clear();
        }
        if (page != null) {
            devices.addAll(page);
        }
    }

    public synchronized List<InstancePhoneRes.InstancePhone> getAllDevice() {
        // Returns a new list so callers can iterate while later pages are added. The phone objects
        // themselves are shared.
        return new ArrayList<>(devices);
    }

    public synchronized int userAllDeviceCount() {
        return devices.size();
    }

    /**
     * Linear search that returns the first match, or null when the id is not in the cached pages.
     */
    public synchronized InstancePhoneRes.InstancePhone getDevice(long userPhoneId) {
        for (InstancePhoneRes.InstancePhone phone : devices) {
            if (phone.getUserPhoneId() == userPhoneId) {
                return phone;
            }
        }
        return null;
    }

    /** The devices of a group as list cards; a negative group id means all devices. */
    public synchronized ArrayList<DeviceViewBean> getListByGroupViewBean(int groupId) {
        ArrayList<DeviceViewBean> list = new ArrayList<>();
        for (InstancePhoneRes.InstancePhone phone : devices) {
            // For example, group -1 returns every device, while group 3 returns only phones whose
            // getGroupId() is 3.
            if (groupId < 0 || phone.getGroupId() == groupId) {
                list.add(new DeviceViewBean(phone));
            }
        }
        return list;
    }

    /** The devices as the SDK's instance list, for switching phones in a session. */
    public synchronized List<InstanceBean> getSdkListData() {
        List<InstanceBean> list = new ArrayList<>();
        for (InstancePhoneRes.InstancePhone p : devices) {
            list.add(new InstanceBean(p.getInstanceNo(), p.getPhoneName(), p.getPhoneNo(), p.getUserPhoneId(),
                    p.getScreenShotUrl(), p.getPhoneGradeBadge(), p.getPhoneGradeId()));
        }
        return list;
    }

    public synchronized void setDeviceState(PhoneStatusBean state) {
        // One entry per phone. A newer status for the same userPhoneId replaces the older one.
        states.put(state.getUserPhoneId(), state);
    }

    public synchronized PhoneStatusBean getDeviceState(long userPhoneId) {
        return states.get(userPhoneId);
    }

    public synchronized void setBitMapData(long userPhoneId, Bitmap bitmap) {
        bitmaps.put(userPhoneId, bitmap);
    }

    public synchronized Bitmap getBitMapByPhoneNo(long userPhoneId) {
        return bitmaps.get(userPhoneId);
    }

    public synchronized void clearBitMapData() {
        // Drops the cached bitmaps only. Devices, states and grade icons are kept.
        bitmaps.clear();
    }

    public synchronized void setGradeIconUrl(long gradeId, String url) {
        gradeIcons.put(gradeId, url);
    }

    public synchronized String getGradeIconUrlById(long gradeId) {
        return gradeIcons.get(gradeId);
    }
}
