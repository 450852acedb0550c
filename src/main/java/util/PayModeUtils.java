/*
 * Finds a pay mode by its code, and builds for each grade the URL of its selected or plain tab
 * icon.
 */
package util;

import android.text.TextUtils;

import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.core.transaction.bean.GoodTypeIcon;
import com.baidu.bcpoem.core.transaction.bean.PurchasePadBean;
import com.baidu.bcpoem.core.transaction.helper.PurchaseViewHelper;

import java.util.List;

/**
 * Look-ups over the pay modes and the grades on sale.
 */
public class PayModeUtils {

    public static PayMode findPayMode(List<PayMode> payModes, String payModeCode) {
        // Both a null list and a list with no match give null.
        if (payModes == null) {
            return null;
        }
        for (PayMode payMode : payModes) {
            // TextUtils.equals treats two null codes as equal, so a null code matches the first
            // mode whose code is null.
            if (TextUtils.equals(payMode.getPayMode(), payModeCode)) {
                return payMode;
            }
        }
        return null;
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Each grade's tab icon, the selected one or the plain one; null where the grade has none.
     */
    public static String[] getTabIcons(List<PurchasePadBean> pads, boolean selected) {
        String name = selected ? PurchaseViewHelper.GOOD_TYPE_TAB_ICON_SELECT : PurchaseViewHelper.GOOD_TYPE_TAB_ICON_UNSELECT;
        // The array is as long as the list, so index i is grade i; any grade without a matching
        // icon stays null.
        String[] icons = new String[pads.size()];
        for (int i = 0; i < pads.size(); i++) {
            List<GoodTypeIcon> typeIcons = pads.get(i).getGoodsTypeIcons();
            // A grade with no icon list keeps its null entry.
            if (typeIcons == null) {
                continue;
            }
            // There is no break, so when two icons share the name the later URL wins.
            for (GoodTypeIcon icon : typeIcons) {
                if (icon != null && TextUtils.equals(icon.getIconName(), name)) {
                    icons[i] = icon.getIconUrl();
                }
            }
        }
        return icons;
    }
}
