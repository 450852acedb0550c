/*
 * One-method contract for a presenter that requests pad permissions.
 */
package contract;

public interface PadPermissionPresenter {
    void requestPadPermissions();
}
