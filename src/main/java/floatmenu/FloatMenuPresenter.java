package floatmenu;

/**
 * What the play screen's function menus call back into (see FloatMenuPresenterImpl).
 */
public interface FloatMenuPresenter {
}
