package pk;

/**
 * Time of the last back press on the home screen, for the double press that leaves it.
 */
public class ExitGuard {
    public static long lastBackPress;
}
