/*
 * Fixed arrays of action names, one for each pair of pad platform and grant level, that pick which
 * actions a pad's management sheet offers.
 */
package pad;

/**
 * The management sheet's actions by pad type and grant: names that DevManageDialog registers.
 */
public class PadActionLists {
    /**
     * The only list with "authorization".
     */
    public static final String[] ANDROID_REBOOT_PAD_ACTION_LIST = {"reboot", "recovery", "modify", "upload", "newPhone", "changePhone", "screen", "authorization", "refresh"};
    public static final String[] ANDROID_GRANT_PAD_ACTION_LIST = {"reboot", "recovery", "modify", "upload", "newPhone", "changePhone", "screen", "refresh"};
    public static final String[] ANDROID_WATCH_GRANT_PAD_ACTION_LIST = {"modify", "refresh"};
    public static final String[] IOS_NOT_GRANT_PAD_ACTION_LIST = {"reboot", "modify", "refresh"};
    /**
     * "refund" appears only in the two iOS grant lists, and every list ends with "refresh".
     */
    public static final String[] IOS_VIP_GRANT_PAD_ACTION_LIST = {"reboot", "recovery", "modify", "refund", "refresh"};
    public static final String[] IOS_GVIP_GRANT_PAD_ACTION_LIST = {"reboot", "recovery", "modify", "upload", "refund", "refresh"};
}
