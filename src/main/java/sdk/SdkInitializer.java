package sdk;

import android.content.Context;

/**
 * Starts the cloud-phone part once per process, from whichever of its screens comes first.
 * The part's own start-up steps (settings, network) belong in init; the layers that hold them
 * sit above this one and add them here.
 */
public class SdkInitializer {

    private static volatile Context appContext;

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
