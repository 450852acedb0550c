package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.core.user.activity.LoginNewUserActivity;
import com.baidu.bcpoem.core.web.activity.WebActivity;

/**
 * Navigation between the part's screens that several screens share.
 */
public class ActivationHelper {

    /**
     * Opens the part's login; the screens below stay, so login returns to them.
     */
    public static void startLogin(Context context) {
        Intent intent = LoginNewUserActivity.getStartIntent(context, false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The server no longer accepts the session: the stored user and token are dropped and the
     * login opens.
     */
    public static void handleLoginOut(Context context) {
        DataManager.instance().getSpFetcher().deleteUser();
        DataManager.instance().setToken(context, null);
        startLogin(context);
    }

    /**
     * Opens the part's home, as after a login that was asked to go on to it.
     */
    public static void openMain(Context context) {
        // By name: the home stands on the pad list, which this helper does not need to build.
        Intent intent = new Intent().setClassName(context, "com.baidu.bcpoem.core.home.activity.HomeActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a web page of the given type (agreement, private_policy, statement ...) in WebActivity.
     */
    public static void startWebActivity(Context context, String url, String type) {
        Intent intent = WebActivity.getStartIntent(context, url, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
