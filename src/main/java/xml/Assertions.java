package xml;

/**
 * The switch that javac keeps for assert statements: assertions are off, as on Android.
 */
public final class Assertions {
    public static final boolean $assertionsOff = true;
}
