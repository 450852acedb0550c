package com.baidu.bcpoem.core.transaction;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.base.utils.ClickChecker;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.core.transaction.adapter.PaySelectionAdapter;
import com.baidu.bcpoem.core.transaction.dialog.PaySelectionDialog;
import com.baidu.bcpoem.core.user.AccountTestSupport;

import java.lang.reflect.Field;

import backend.BackendStandIn;
import butterknife.internal.DebouncingOnClickListener;

/** Orders and pads made at the backend stand-in as the signed-in user, and the pay-mode sheet's rows. */
final class TransactionTestSupport {

    /** A fresh backend with the user signed in, the pay gateway on it and the tap guards cleared. */
    static BackendStandIn start() throws Exception {
        BackendStandIn backend = AccountTestSupport.startBackend();
        AccountTestSupport.signIn(backend, "device-1");
        resetTapGuards();
        // the pay gateway's host, which the app takes from its main host
        AppBuildConfig.payHost = backend.url();
        return backend;
    }

    /** A tap that no earlier tap's guard swallows. */
    static void tap(View view) throws Exception {
        resetTapGuards();
        AccountTestSupport.click(view);
    }

    /** The open fragment of the given type, if any. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /**
     * The purchase screen's tap guards keep static state that outlives a test, while the clock and
     * the looper that would re-enable them start anew: each test begins with them cleared.
     */
    private static void resetTapGuards() throws Exception {
        Field lastClickTime = ClickChecker.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(ClickChecker.instance(), 0L);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** An unpaid order of two month cards, as the pay gateway makes it; its id. */
    static String order(BackendStandIn backend) throws Exception {
        return AccountTestSupport.post(backend, "/client-api/order/pay/gateway", "{\"payMode\":\"ALIPAY\",\"os\":\"SDK\",\"bizType\":\"BUY\","
                + "\"goodsId\":\"G1\",\"goodsNum\":\"2\"}").getAsJsonObject("data").get("orderId").getAsString();
    }

    /** Taps the row of the open pay-mode sheet that shows the given name. */
    static void choosePayMode(FragmentActivity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        PaySelectionDialog sheet = shown(activity, PaySelectionDialog.class);
        for (int i = 0; i < sheet.adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.adapter.onCreateViewHolder(sheet.recyclerView, 0);
            sheet.adapter.onBindViewHolder(holder, i);
            if (name.equals(((PaySelectionAdapter.PaySelectionViewHolder) holder).tvPayWay.getText().toString())) {
                holder.itemView.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
