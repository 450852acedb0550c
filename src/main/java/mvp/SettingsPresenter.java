/*
 * The one action the settings screen asks of its presenter: logout.
 */
package mvp;

public interface SettingsPresenter {
    void logout();
}
