/*
 * Plain data holder for renewal limits and choices: a per-device day limit, remaining hours, and
 * lists of Idcid entries, zones and ROM version strings. The nested Zone and Rom classes carry two
 * mutable flags, isCheck and isEnable, alongside their data, while Idcid only pairs an id with its
 * available ROM versions. None of these classes supports Parcel or Serializable, so they pass
 * between components only by reference.
 */
package com.baidu.bcpoem.basic.bean;

import java.util.List;

public class RenewalConditionalBean {

    /**
     * Both ints default to 0 when not set; no unit conversion or range check happens here.
     */
    private int dayLimitPerDevice;
    private int remainHours;
    /**
     * Lists are stored and returned as given, without copying, so every holder shares and can
     * mutate the same list; a null list stays null.
     */
    private List<Idcid> allIdcs;
    private List<Zone> allZones;
    private List<String> allRomVersions;

    public int getDayLimitPerDevice() {
        return dayLimitPerDevice;
    }

    public int getRemainHours() {
        return remainHours;
    }

    public List<Idcid> getAllIdcs() {
        return allIdcs;
    }

    public List<Zone> getAllZones() {
        return allZones;
    }

    public List<String> getAllRomVersions() {
        return allRomVersions;
    }

    public void setAllIdcs(List<Idcid> allIdcs) {
        this.allIdcs = allIdcs;
    }

    public void setAllRomVersions(List<String> allRomVersions) {
        this.allRomVersions = allRomVersions;
    }

    public void setAllZones(List<Zone> allZones) {
        this.allZones = allZones;
    }

    public void setDayLimitPerDevice(int dayLimitPerDevice) {
        this.dayLimitPerDevice = dayLimitPerDevice;
    }

    public void setRemainHours(int remainHours) {
        this.remainHours = remainHours;
    }

    /**
     * Zone record: a boxed id that may be null, a name, the ROM versions it accepts, and two
     * flags.
     */
    public static class Zone{

        private Long zoneId;
        private String zoneName;
        private List<String> availableRomVersions;
        private boolean isCheck;
        /**
         * Starts true while isCheck starts false, so a new Zone reads as enabled and unchecked
         * until a setter changes it.
         */
        private boolean isEnable = true;

        public List<String> getAvailableRomVersions() {
            return availableRomVersions;
        }

        public Long getZoneId() {
            return zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setAvailableRomVersions(List<String> availableRomVersions) {
            this.availableRomVersions = availableRomVersions;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public void setZoneId(Long zoneId) {
            this.zoneId = zoneId;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        /**
         * Builds a debug string of all five fields; a null list prints as null.
         */
        @Override
        public String toString() {
            return "Zone{" +
                    "zoneId=" + zoneId +
                    ", zoneName='" + zoneName + '\'' +
                    ", availableRomVersions=" + availableRomVersions +
                    ", isCheck=" + isCheck +
                    ", isEnable=" + isEnable +
                    '}';
        }
    }

    /**
     * Pairs a boxed id with a ROM version list; both stay null until set.
     */
    public static class Idcid{

        private Long idcId;
        private List<String> availableRomVersions;

        public List<String> getAvailableRomVersions() {
            return availableRomVersions;
        }

        public Long getIdcId() {
            return idcId;
        }

        public void setAvailableRomVersions(List<String> availableRomVersions) {
            this.availableRomVersions = availableRomVersions;
        }

        public void setIdcId(Long idcId) {
            this.idcId = idcId;
        }
    }
    /**
     * Version entry with the same flag defaults as Zone; the one-argument constructor sets only
     * the version, leaving isCheck false and isEnable true.
     */
    public static class Rom{

        private String version;
        private boolean isCheck;
        private boolean isEnable = true;

        public Rom() {
        }

        public Rom(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "Rom{" +
                    "version='" + version + '\'' +
                    ", isCheck=" + isCheck +
                    ", isEnable=" + isEnable +
                    '}';
        }
    }
}
