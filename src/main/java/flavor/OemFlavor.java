package flavor;

/** This build is the OEM flavour. */
public class OemFlavor {
    public static boolean isOEM() {
        return true;
    }
}
