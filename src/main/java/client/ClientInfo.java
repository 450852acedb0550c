package client;

import java.util.UUID;

/** What the signed-in client is: its server, token and ids, and the server clock's offset (ms). */
public class ClientInfo {
    /** The cloud-phone server, also handed to the SDK. */
    public static String openApiHost = "";
    public static String accessToken = "";
    public static String clientId = "";
    public static String clientNo = "";
    public static long TIMEDIF = 0;
    private static String cuid;

    public static synchronized String getCuid() {
        if (cuid == null) {
            cuid = UUID.randomUUID().toString();
        }
        return cuid;
    }
}
