// Stand-in for the analytics service, which is not rebuilt: it writes each event to the log.
package tracking;

import android.util.Log;

import org.json.JSONObject;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void cTrack(String event, JSONObject parameters) {
        Log.i("TrackManager", event + " " + parameters);
    }
}
