package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.baidu.bcpoem.base.uibase.BaseDialogFragment;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.alibaba.fastjson.JSON;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.BcpOemSdk;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.core.transaction.activity.AddActivationPadActivity;
import com.baidu.bcpoem.core.transaction.activity.PayResultActivity;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.device.dialog.DeviceListDialog;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.bcpoem.core.user.activity.LoginNewUserActivity;
import com.baidu.bcpoem.core.web.activity.WebActivity;
import com.baidu.packagesdk.R;

import java.util.List;

import holder.SelectedPadsHolder;

/**
 * Navigation between the part's screens that several screens share.
 */
public class ActivationHelper {

    /**
     * Opens the part's login; the screens below stay, so login returns to them.
     */
    public static void startLogin(Context context) {
        start(context, LoginNewUserActivity.getStartIntent(context, false));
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
        start(context, new Intent(context, HomeActivity.class));
    }

    /**
     * Opens a web page of the given type (agreement, private_policy, statement ...) in WebActivity.
     */
    public static void startWebActivity(Context context, String url, String type) {
        start(context, WebActivity.getStartIntent(context, url, type));
    }

    /**
     * Shows the given pads in a bottom sheet (DeviceListDialog reads them from SelectedPadsHolder).
     */
    public static void showPadListDialog(FragmentManager fragmentManager, List<? extends GroupPadDetailBean> pads) {
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = new java.util.ArrayList<>(pads);
        Bundle bundle = new Bundle();
        bundle.putString("title", "已选择云手机（" + pads.size() + "）");
        new BaseDialogFragment.Builder().with(DeviceListDialog.class).layoutId(R.layout.device_dialog_device_list)
                .gravity(Gravity.BOTTOM).width(-1).height(-2).bundle(bundle).build().show(fragmentManager, "DeviceListDialog");
    }

    /**
     * Opens a new purchase, when the merchant sells pads; a visitor signs in first.
     */
    public static void goToPurchase(Activity activity, String from) {
        if (!AppBuildConfig.supportPurchase) {
            return;
        }
        startPurchase(activity, from);
    }

    /**
     * Opens a new purchase; a visitor signs in first.
     */
    public static void startPurchase(Context context, String from) {
        startPurchase(context, from, null);
    }

    /**
     * Opens a new purchase of pads of the given type (ANDROID, IOS), when the merchant sells pads;
     * a visitor signs in first.
     */
    public static void startAddPad(Activity activity, String padType) {
        if (AppBuildConfig.supportPurchase) {
            startPurchase(activity, "SelectPurchasePad", padType);
        }
    }

    /** A new purchase of the given pad type (none: Android). */
    private static void startPurchase(Context context, String from, String padType) {
        if (UserGlobalDataHolder.instance().allowNotLogin()) {
            startLogin(context);
            return;
        }
        start(context, PurchaseActivity.getStartIntent(context, from).putExtra("in_pad_type", padType));
    }

    /** A code is bound to an account: a visitor signs in before activating. */
    public static void startActivate(Context context) {
        startLogin(context);
    }

    /**
     * Renews one pad: through the host's own purchase page when it has one, else the purchase
     * screen as a renewal (a visitor signs in first), else by activation code.
     */
    public static void openRenew(Context context, PadBean pad, String from) {
        if (BcpOemSdk.getInstance().customPurchasePageCallback != null) {
            // 由接入方自定义的购买页处理续费
            if (pad != null) {
                // Sets type "renew" on the pad's own bean before serializing.
                pad.setType("renew");
                BcpOemSdk.getInstance().customPurchasePageCallback.openCustomPurchasePage(JSON.toJSONString(pad));
            }
        } else if (AppBuildConfig.supportPurchase) {
            if (UserGlobalDataHolder.instance().allowNotLogin()) {
                startLogin(context);
            } else {
                context.startActivity(PurchaseActivity.getRenewStartIntent(context, pad.getInstanceCode(), pad.getPadName(), 1,
                        from, pad.getPadType(), pad.getGradeName()));
            }
        } else {
            openActivation(context, pad.getInstanceCode());
        }
    }

    /**
     * Where the merchant sells no pads: adding a pad by activation code.
     */
    public static void startWithoutPurchase(Context context) {
        openActivation(context, null);
    }

    /**
     * Opens the activation-code screen: renewing the given pad, or adding a pad when none is given.
     */
    public static void openActivation(Context context, String instanceCode) {
        start(context, AddActivationPadActivity.getStartIntent(context, instanceCode == null
                ? AddActivationPadActivity.JUMP_ACTIVATION_ADD_PAD : AddActivationPadActivity.JUMP_ACTIVATION_RENEW_PAD, instanceCode));
    }

    /** Starts the screen; from outside an activity, in a new task. */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the outcome of a payment; the result screen keeps asking the server while it is open.
     */
    public static void handlePayResult(Activity activity, String padCode, String payModeCode, int payStatus,
                                       String orderPrice, OrderConfirm orderConfirm) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("padCode", padCode);
        intent.putExtra("pay_mode_code", payModeCode);
        intent.putExtra("pay_status", payStatus);
        intent.putExtra("order_price", orderPrice);
        intent.putExtra("order_detail", orderConfirm);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen that adds a pad by activation code.
     */
    public static void startActivation(Activity activity) {
        openActivation(activity, null);
    }

    /**
     * Back to the part's home after the purchase screens.
     */
    public static void goToHome(Activity activity) {
        openMain(activity);
    }

    /**
     * Leaves an order whose pads are gone for the part's home.
     */
    public static void exit(Activity activity) {
        openMain(activity);
    }

    /**
     * Nothing of an activation is kept on this side: the pads come from the server.
     */
    public static void clearActivation(Context context) {
    }

    /**
     * After a code added a pad the code screen closes, and the pad list under it reloads
     * (GlobalUtil.needRefreshPadList): nothing more to open.
     */
    public static void afterActivationSuccess(Context context) {
    }

    /** A refused code leaves the user on the code screen, with the server's reason shown. */
    public static void afterActivationRejected(Context context) {
    }

    /** As afterActivationSuccess, for a renewal. */
    public static void jumpToSuccess(Context context) {
    }

    /** As afterActivationRejected, for a renewal. */
    public static void jumpToFailure(Context context) {
    }

    /** The home's pad list reloads when it shows again (the play screen, after a pad changed). */
    public static void refreshMainPage(Context context) {
        GlobalUtil.needRefreshPadList = true;
    }

    /**
     * A screen opened from the pad list closes after changing a pad: the list reloads its pads.
     */
    public static void onFinished(Activity activity) {
        GlobalUtil.needRefreshPadList = true;
    }
}
