// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package sdk;

/** Sends a location to the cloud phone; 0 means sent. */
public class PhoneSdk {
    private static final PhoneSdk INSTANCE = new PhoneSdk();
    public double lastLongitude, lastLatitude;

    public static PhoneSdk me() {
        return INSTANCE;
    }

    public int sendGps(double longitude, double latitude) {
        lastLongitude = longitude;
        lastLatitude = latitude;
        return 0;
    }
}
