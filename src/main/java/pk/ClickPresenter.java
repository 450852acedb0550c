package pk;

import com.baidu.bcpoem.core.home.activity.HomeActivity;

/**
 * Holds the home screen for its title-bar click handler.
 */
public class ClickPresenter {
    public final HomeActivity activity;

    public ClickPresenter(HomeActivity activity) {
        this.activity = activity;
    }
}
