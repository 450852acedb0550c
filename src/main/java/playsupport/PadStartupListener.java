package playsupport;

/**
 * Told when a pad starts booting for the play screen and when it is up.
 */
public interface PadStartupListener {
    void padStartupBegin();

    void padStartupComplete(boolean success);
}
