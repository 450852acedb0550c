/*
 * Drives the purchase screen of PurchaseActivity: it builds the device-level tabs, the privilege
 * grid, the paged meal list, the OS choice, the purchase count and the order price, writing
 * straight into the activity's public views. showPurchaseData sorts the tab beans, chooses the
 * starting tab and calls showTabDetails. showTabDetails reorders that tab's meals and hands them
 * to showMenusPaging, which calls updateMealList, which selects the first shown meal and reapplies
 * purchaseNum. Every count change and meal selection ends in refreshOrderInfo, which computes the
 * price from the shared fields sCurrentSelectedSetMeal, purchaseNum and sCurrentPayMode.
 * cacheLastShowingData stores the chosen grade so that a later showPurchaseData can reopen the
 * same tab.
 */
package com.baidu.bcpoem.core.transaction.helper;

import android.app.Activity;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.basic.bean.RenewalConditionalBean;
import com.baidu.bcpoem.basic.helper.pay.AmountUtils;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.transaction.bean.GoodTypeIcon;
import com.baidu.bcpoem.core.transaction.bean.GoodsResponseDto;
import com.baidu.bcpoem.core.transaction.bean.PrivilegeIcons;
import com.baidu.bcpoem.core.transaction.bean.PurchasePadBean;
import com.baidu.bcpoem.core.transaction.widget.DevLevelTabLayout;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;
import util.PayModeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PurchaseViewHelper {

    // 单次购买数量上限
    public static final int PURCHASE_LIMIT_NEW_PAD_NUMBER = 200;

    public static final String LEVEL_KVIP = "KVIP";

    /**
     * 订单的应付价格
     */
    public long sCurrentOrderPrice = 0;

    /**
     * 默认首次设备购买数量为1
     */
    public int purchaseNum = 1;

    /**
     * Upper bound that setBatchPurchaseNum and addBatchPurchaseNum clamp purchaseNum to. It starts
     * at the 200 of PURCHASE_LIMIT_NEW_PAD_NUMBER but is public and can be changed.
     */
    public int limitNum = PURCHASE_LIMIT_NEW_PAD_NUMBER;

    public static final String GOOD_TYPE_TAB_ICON_UNSELECT = "goods_type_icon1";
    public static final String GOOD_TYPE_TAB_ICON_SELECT = "goods_type_icon2";
    public static final String GOOD_TYPE_SINGLE_TAB_ICON = "goods_type_icon3";

    /**
     * 选中的tab位置
     */
    public int selectedTabIndex = -1;

    /**
     * 正在使用的支付方式
     */
    public PayMode sCurrentPayMode;

    /**
     * 当前选中的套餐
     */
    public GoodsResponseDto sCurrentSelectedSetMeal;

    /**
     * 上次选中的等级名称
     */
    public String lastGradeName = "";

    /**
     * Sorted list of at most five tab beans from the last showPurchaseData. It is a raw type, so
     * cacheLastShowingData must cast each element to PurchasePadBean when it reads by the selected
     * tab index.
     */
    public ArrayList tabPads;

    public void showPurchaseData(PurchaseActivity activity, List<PurchasePadBean> purchaseList) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (!PayModeUtils.isNotEmpty(purchaseList)) {
            return;
        }
        if (activity.devLevelTabLayout == null) {
            return;
        }
        // The old meal selection is dropped here; updateMealList sets a new one once
        // showTabDetails has shown the meals.
        sCurrentSelectedSetMeal = null;
        List<PurchasePadBean> deepTabPads = new ArrayList<>();
        deepTabPads.addAll(purchaseList);
        // A copy is sorted so the caller's list keeps its order; the order comes from
        // PurchasePadBean's own compareTo.
        Collections.sort(deepTabPads);
        // Only the first five sorted beans become tabs. The loop bound of i <= size is harmless
        // because only i < 5 is read, and this branch runs only when size exceeds 5.
        if (deepTabPads.size() > 5) {
            ArrayList<PurchasePadBean> items = new ArrayList<>(deepTabPads.size());
            for (int i = 0; i <= deepTabPads.size(); i++) {
                if (i < 5) {
                    items.add(deepTabPads.get(i));
                }
            }
            deepTabPads = items;
        }
        tabPads = (ArrayList) deepTabPads;
        int defaultIndex = 0;
        long lastTime = 0;
        // Picks the default-choice bean with the latest updateTime, which must be above zero. If
        // no default bean has a positive time, the first tab stays the default.
        for (int i = 0; i < deepTabPads.size(); i++) {
            if (deepTabPads.get(i)
                    .isDefaultChoice() && deepTabPads.get(i)
                    .getUpdateTime() > lastTime) {
                lastTime = deepTabPads.get(i)
                        .getUpdateTime();
                defaultIndex = i;
            }
        }

        // selectedTabIndex is -1 only before the first call, so on a refresh the tab whose grade
        // name matches lastGradeName wins over the default choice. If no name matches, the
        // default-choice result is kept.
        if (selectedTabIndex != -1) {
            String gradeName = lastGradeName;
            for (int i = 0; i < deepTabPads.size(); i++) {
                if (TextUtils.equals(gradeName, deepTabPads.get(i)
                        .getGradeName())) {
                    defaultIndex = i;
                    break;
                }
            }
        }
        selectedTabIndex = defaultIndex;
        // Tab icons are set only for "ANDROID" pads; for any other type the tab layout is not
        // re-initialised here, but tab details and the click listener are still set up.
        if (deepTabPads.size() == 1) {
            if ("ANDROID".equals(activity.intentPadType)) {
                String singleTabIcon = null;
                // A single tab only happens when the input also had one bean, so
                // purchaseList.get(0) is the same bean as the sorted one. Its icon is the first
                // GoodTypeIcon named GOOD_TYPE_SINGLE_TAB_ICON, or null if there is none.
                List<GoodTypeIcon> typeIcons = purchaseList.get(0)
                        .getGoodsTypeIcons();
                if (typeIcons != null && typeIcons.size() > 0) {
                    for (GoodTypeIcon typeIcon : typeIcons) {
                        if (typeIcon != null && TextUtils.equals(typeIcon.getIconName(), GOOD_TYPE_SINGLE_TAB_ICON)) {
                            singleTabIcon = typeIcon.getIconUrl();
                            break;
                        }
                    }
                }
                activity.devLevelTabLayout.setSingleTab(singleTabIcon);
            }
        } else {
            if ("ANDROID".equals(activity.intentPadType)) {
                // Three arrays of equal length, one entry per tab in sorted order: the tab icons
                // (true), the badges (false) and the type icons, plus the starting index.
                String[] tabs = PayModeUtils.getTabIcons(deepTabPads, true);
                String[] tabBadges = PayModeUtils.getTabIcons(deepTabPads, false);

                String[] typeIcons = new String[deepTabPads.size()];
                for (int i = 0; i < deepTabPads.size(); i++) {
                    typeIcons[i] = deepTabPads.get(i)
                            .getTypeIcon();
                }
                activity.devLevelTabLayout.initTab(tabs, tabBadges, typeIcons, defaultIndex);
            }
        }
        showTabDetails(activity, defaultIndex, deepTabPads);
        // The listener captures this exact truncated list, so a click index maps to the same bean
        // shown at that tab.
        final List<PurchasePadBean> clickTabPads = deepTabPads;
        activity.devLevelTabLayout.setOnTabClickListener((index, oldIndex) -> onPayLevelTabClick(activity, clickTabPads, index, oldIndex));
        if ("IOS".equals(activity.intentPadType)) {
            if (activity.mRlIosAgreement != null) {
                activity.mRlIosAgreement.setVisibility(View.VISIBLE);
            }
            if (activity.tvIosAdaptationGameTip != null) {
                String tip = activity.getResources()
                        .getString(R.string.transaction_iphone_support_game_tip);
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(tip);
                // The clickable span starts at the last "查" in the localized tip and covers ten
                // characters from there.
                int n = tip.lastIndexOf("查");
                IosTipClickableSpan span = new IosTipClickableSpan(activity);
                style.setSpan(span, n, n + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.tvIosAdaptationGameTip.setMovementMethod(LinkMovementMethod.getInstance());
                activity.tvIosAdaptationGameTip.setText(style, TextView.BufferType.SPANNABLE);
            }
        }
    }

    private void onPayLevelTabClick(PurchaseActivity activity, List<PurchasePadBean> deepTabPads, int index, int oldIndex) {
        // The exception is caught so that the statistics event below is still sent when rendering
        // the tab fails.
        try {
            showTabDetails(activity, index, deepTabPads);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //统计打点

        if (deepTabPads.get(index) != null) {
            // The event stores the grade name, not the numeric index, under the key "index".
            StatisticsHelper.statisticsStatInfo("click_purchase_pay_level_tab", new JSONObject().fluentPut("index", deepTabPads.get(index)
                    .getGradeName()));
        }
    }

    public final void showTabDetails(PurchaseActivity activity, int selectIndex, List<PurchasePadBean> tabPads) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (activity.layoutPayWay == null) {
            return;
        }
        // selectIndex must be a valid position in tabPads; only a null bean or an empty goods list
        // stops the method quietly.
        PurchasePadBean tabPad = tabPads.get(selectIndex);
        if (tabPad == null) {
            return;
        }
        List<GoodsResponseDto> meals = tabPad.getGoodsList();
        if (meals == null || meals.size() == 0) {
            return;
        }

        // Null meals are removed from the bean's own list in place, and only when it is an
        // ArrayList. If nothing is left after that, nothing is shown.
        if (meals instanceof ArrayList) {
            Iterator<GoodsResponseDto> iter = meals.iterator();
            while (iter.hasNext()) {
                GoodsResponseDto dto = iter.next();
                if (dto == null) {
                    iter.remove();
                }
            }
            if (meals.size() <= 0) {
                return;
            }
        }
        // A stable partition: meals whose displayEffect is "recommended" move to the front, and
        // both groups keep their relative order. For example R1 N1 R2 N2 becomes R1 R2 N1 N2. The
        // goods list is rewritten in place, so running it again gives the same order.
        if (meals != null && meals.size() != 0) {
            ArrayList<GoodsResponseDto> goodsList = new ArrayList<>();
            ArrayList<GoodsResponseDto> goodNoList = new ArrayList<>();
            if (meals instanceof ArrayList) {
                for (GoodsResponseDto goodsResponseDto : meals) {
                    if ("recommended".equals(goodsResponseDto.getDisplayEffect())) {
                        goodsList.add(goodsResponseDto);
                    } else {
                        goodNoList.add(goodsResponseDto);
                    }
                }
            }
            meals.clear();
            if (goodsList.size() > 0) {
                meals.addAll(goodsList);
            }
            if (goodNoList.size() > 0) {
                meals.addAll(goodNoList);
            }
        }
        String tvPrivilegeDesc = tabPad.getPrivilegeDesc();
        List<PrivilegeIcons> privilegeList = tabPad.getPrivilegeList();
        final TextView tvDesc = activity.tvPrivilegeDesc;
        tvDesc.setText(tvPrivilegeDesc);
        final GridLayout layout = activity.mLayoutPrivileges;
        // The grid is rebuilt from scratch on every tab change, so icons from the previous tab
        // never stay behind.
        layout.removeAllViews();
        if (privilegeList == null || privilegeList.size() == 0) {
            activity.tvPrivilegeDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            // 网格布局，每行最多3个权益图标

            openClosePrivilege(activity, layout.getVisibility() == View.VISIBLE);
            for (int i = 0; i < privilegeList.size(); i++) {
                // Three icons per row at weight 1 with width 0, so the columns share the width
                // equally. For example, privilege 4 (i = 4) goes to row 1, column 1.
                GridLayout.Spec rowSpec = GridLayout.spec(i / 3, 1.0F);
                GridLayout.Spec columnSpec = GridLayout.spec(i % 3, 1.0F);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                params.width = 0;
                params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                LinearLayout item = (LinearLayout) LayoutInflater.from(activity)
                        .inflate(R.layout.transaction_item_privilege, layout, false);
                // An icon with an empty URL keeps the layout's default image, but the name is
                // still shown.
                if (!TextUtils.isEmpty(privilegeList.get(i)
                        .getPrivilegeIcon())) {
                    ImageView imgPrivilege = item.findViewById(R.id.img_privilege);
                    imgPrivilege.setImageURI(Uri.parse(privilegeList.get(i)
                            .getPrivilegeIcon()));
                }
                TextView tv = item.findViewById(R.id.tv_privilege);
                tv.setText(privilegeList.get(i)
                        .getPrivilegeName());
                layout.addView(item, params);
            }
        }
        // Each tab change goes back to the first meal page before paging, so showMenusPaging shows
        // the first four meals.
        activity.isMenuToTowPage = false;
        activity.changeMenuPage(false);
        showMenusPaging(activity, meals);
        // intentType 0 is the new-purchase case and is the only one that shows the OS choice;
        // refreshOrderInfo treats any other value as a renewal.
        if (activity.intentType == 0) {
            showOsChoice(activity, tabPad);
        } else {
            activity.tvChoiceOsTitle.setVisibility(View.GONE);
            activity.rvOS.setVisibility(View.GONE);
        }
        activity.layoutPayWay.setVisibility(View.VISIBLE);
        activity.tvPayButton.setText("确认支付");
    }

    public void showMenusPaging(PurchaseActivity activity, List<GoodsResponseDto> meals) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (meals == null || meals.size() == 0) {
            return;
        }
        // Meals are shown in pages of four. With 7 meals, the first page shows indexes 0 to 3 and
        // the second shows 4 to 6. With 4 or fewer meals all are shown and the second-page flag is
        // cleared.
        List<GoodsResponseDto> list = new ArrayList<>();
        try {
            boolean b = activity.isMenuToTowPage;
            if (meals.size() <= 4) {
                list.addAll(meals);
                activity.isMenuToTowPage = false;
                activity.isMenuMorePage(false);
            } else {
                if (!b) {
                    list.addAll(meals.subList(0, 4));
                } else {
                    list.addAll(meals.subList(4, meals.size()));
                }
                activity.isMenuMorePage(true);
            }
            // The meal list gets its maximum height only while the second page of a list longer
            // than four is showing.
            if (meals.size() > 4 && b) {
                activity.setGoodMenusMaxHeight(true);
            } else {
                activity.setGoodMenusMaxHeight(false);
            }
            updateMealList(activity, meals, list);
        } catch (Exception e) {
            // If paging throws, the full list is used as the shown list so that a meal is still
            // selected.
            updateMealList(activity, meals, meals);
            e.printStackTrace();
        }
    }

    public void addBatchPurchaseNum(PurchaseActivity activity) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (sCurrentSelectedSetMeal == null) {
            return;
        }
        if (activity.tvPurchasePadNum != null && activity.layoutPurchaseInfo != null) {
            // The count goes up by one, capped at limitNum. Going above 1 hides
            // layoutPurchaseInfo; only a count back at 1 shows it again.
            purchaseNum++;
            if (purchaseNum > limitNum) {
                purchaseNum = limitNum;
            }
            activity.tvPurchasePadNum.setText(String.valueOf(purchaseNum));
            if (purchaseNum > 1) {
                activity.layoutPurchaseInfo.setVisibility(View.GONE);
            }
            refreshOrderInfo(activity, sCurrentSelectedSetMeal);
        }
    }

    public void onPayWaySelected(Activity activity, PayMode selectedPayWay) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        // A null pay mode clears the label and hides the icon, and the activity's views are
        // changed only when it is a PurchaseActivity.
        sCurrentPayMode = selectedPayWay;
        if (sCurrentPayMode != null) {
            if (activity instanceof PurchaseActivity) {
                ((PurchaseActivity) activity).tvPayWay.setText(sCurrentPayMode.getPayModeName());
                ((PurchaseActivity) activity).iconPayWay.setImageURI(selectedPayWay.getPayModePicture());
                ((PurchaseActivity) activity).iconPayWay.setVisibility(View.VISIBLE);
            }
        } else if (activity instanceof PurchaseActivity) {
            ((PurchaseActivity) activity).tvPayWay.setText("");
            ((PurchaseActivity) activity).iconPayWay.setImageURI("");
            ((PurchaseActivity) activity).iconPayWay.setVisibility(View.GONE);
        }
    }

    /**
     * 打开/关闭权益详情
     */
    public void openClosePrivilege(PurchaseActivity activity, boolean isShowing) {
        // isShowing sets the state rather than toggling it: true shows the grid with the up arrow,
        // false hides it with the down arrow.
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (activity.mLayoutPrivileges != null) {
            if (isShowing) {
                activity.mLayoutPrivileges.setVisibility(View.VISIBLE);
                activity.tvPrivilegeDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.transaction_icon_arrow_up, 0);
            } else {
                activity.mLayoutPrivileges.setVisibility(View.GONE);
                activity.tvPrivilegeDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.transaction_icon_arrow_down, 0);
            }
        }
    }

    public final void updateMealList(PurchaseActivity activity, List<GoodsResponseDto> meals, List<GoodsResponseDto> showingDto) {
        // showingDto must not be empty because its first entry becomes the selected meal.
        // showMenusPaging always passes a non-empty list.
        activity.updateAdapterData(meals, showingDto, true);
        sCurrentSelectedSetMeal = showingDto.get(0);
        // Reapplying the current count keeps purchaseNum within [1, limitNum] and refreshes the
        // price for the newly selected meal.
        setBatchPurchaseNum(activity, purchaseNum);
        // The listener is registered again on every list update, and each selection goes through
        // onMealSelected.
        activity.setMealSelectListener(dto -> onMealSelected(activity, dto));
    }

    /**
     * 选中套餐时处理
     */
    private void onMealSelected(PurchaseActivity activity, GoodsResponseDto dto) {
        // The new meal is stored before refreshOrderInfo runs because the price is read from
        // sCurrentSelectedSetMeal, not from dto.
        sCurrentSelectedSetMeal = dto;
        try {
            refreshOrderInfo(activity, sCurrentSelectedSetMeal);
            //统计打点
            StatisticsHelper.statisticsStatInfo("click_purchase_pay_set_meal", new JSONObject().fluentPut("goods", dto.getGoodsId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBatchRenewPurchaseNum(PurchaseActivity activity, int num) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (activity.layoutRenewPayNum == null) {
            return;
        }
        // Counts below 1 become 1. For example, 0 gives 1, which hides the renew count row and
        // line4 and shows layoutPurchaseInfo again.
        int currentNum = num < 1 ? 1 : num;
        if (currentNum > 1) {
            activity.layoutRenewPayNum.setVisibility(View.VISIBLE);
            activity.layoutPurchaseInfo.setVisibility(View.GONE);
            activity.tvRenewPadNum.setText(String.valueOf(currentNum));
        } else {
            activity.layoutRenewPayNum.setVisibility(View.GONE);
            activity.line4.setVisibility(View.GONE);
            activity.layoutPurchaseInfo.setVisibility(View.VISIBLE);
        }
        purchaseNum = currentNum;
        // The price is refreshed only once a meal has been selected. purchaseNum is updated either
        // way.
        if (sCurrentSelectedSetMeal != null) refreshOrderInfo(activity, sCurrentSelectedSetMeal);
    }

    public void setBatchPurchaseNum(PurchaseActivity activity, int usPurchaseNum) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (sCurrentSelectedSetMeal == null) {
            return;
        }
        if (activity.tvPurchasePadNum == null) {
            return;
        }
        if (activity.layoutPurchaseInfo == null) {
            return;
        }
        // The count is clamped to [1, limitNum]. For example, 250 becomes 200, and 0 or a negative
        // number becomes 1, which also shows layoutPurchaseInfo again.
        purchaseNum = usPurchaseNum;
        if (purchaseNum > limitNum) {
            purchaseNum = limitNum;
        }
        if (purchaseNum > 1) {
            activity.layoutPurchaseInfo.setVisibility(View.GONE);
        } else {
            activity.layoutPurchaseInfo.setVisibility(View.VISIBLE);
            purchaseNum = 1;
        }
        activity.tvPurchasePadNum.setText(String.valueOf(purchaseNum));
        refreshOrderInfo(activity, sCurrentSelectedSetMeal);
    }

    public void subtractBatchPurchaseNum(PurchaseActivity activity) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (sCurrentSelectedSetMeal == null) {
            return;
        }
        if (activity.tvPurchasePadNum != null && activity.layoutPurchaseInfo != null) {
            // The count never drops below 1, and reaching exactly 1 shows layoutPurchaseInfo
            // again.
            purchaseNum--;
            if (purchaseNum < 1) {
                purchaseNum = 1;
            }
            activity.tvPurchasePadNum.setText(String.valueOf(purchaseNum));
            if (purchaseNum == 1) {
                activity.layoutPurchaseInfo.setVisibility(View.VISIBLE);
            }
            refreshOrderInfo(activity, sCurrentSelectedSetMeal);
        }
    }

    public int getPurchaseGoodsNum() {
        return purchaseNum;
    }

    public int getLimitPayNumber() {
        return limitNum;
    }

    public void showOsChoice(PurchaseActivity activity, PurchasePadBean tabPad) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (tabPad == null) {
            activity.tvChoiceOsTitle.setVisibility(View.GONE);
            activity.rvOS.setVisibility(View.GONE);
            return;
        }
        // A missing or empty ROM version list hides both the OS title and its list.
        if (tabPad.getAllRomVersions() == null || tabPad.getAllRomVersions()
                .size() == 0) {
            activity.tvChoiceOsTitle.setVisibility(View.GONE);
            activity.rvOS.setVisibility(View.GONE);
            return;
        }
        activity.tvChoiceOsTitle.setVisibility(View.VISIBLE);
        activity.rvOS.setVisibility(View.VISIBLE);
        // The views are shown even when padRomAdapter is null; in that case the version list is
        // just not filled.
        if (activity.padRomAdapter != null) {
            List<String> allRomVersions = tabPad.getAllRomVersions();
            ArrayList<RenewalConditionalBean.Rom> list = new ArrayList<>();
            for (int i = 0; i < allRomVersions.size(); i++) {
                list.add(new RenewalConditionalBean.Rom(allRomVersions.get(i)));
            }
            activity.padRomAdapter.setData(list);
        }
    }

    public void cacheLastShowingData(PurchaseActivity activity) {
        // Nothing is cached until a tab set and a meal exist. The stored grade name is what
        // showPurchaseData looks for when it chooses the tab on a later call.
        if (sCurrentSelectedSetMeal == null || tabPads == null) {
            return;
        }
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        // The tab layout's selected index must be within tabPads, which holds the same tabs the
        // layout was built from.
        int index = activity.devLevelTabLayout.getSelectedTabIndex();
        lastGradeName = ((PurchasePadBean) tabPads.get(index)).getGradeName();
    }

    public final void refreshOrderInfo(PurchaseActivity activity, GoodsResponseDto dto) {
        if (!LifeCycleChecker.isActivitySurvival(activity)) {
            return;
        }
        if (activity.tvPrice == null) {
            return;
        }
        // Any intentType other than 0 counts as a renewal, which shows the device title and name.
        boolean isRenewPay = activity.intentType != 0;
        activity.tvMobileTitle.setVisibility(isRenewPay ? View.VISIBLE : View.GONE);
        activity.tvMobileName.setVisibility(isRenewPay ? View.VISIBLE : View.GONE);
        activity.tvMobileName.setText(isRenewPay ? activity.intentPadName : "");
        activity.tvPrice.setText(dto.getShowPrice());
        // The order price is the unit price of sCurrentSelectedSetMeal times purchaseNum, kept in
        // fen. For example, 1990 × 3 = 5970 fen, which fen2yuan turns into the yuan amount shown.
        sCurrentOrderPrice = Long.valueOf(sCurrentSelectedSetMeal.getPrice()) * purchaseNum;
        activity.tvOrderPriceTitle.setText("订单价");
        activity.tvOrderPrice.setText(AmountUtils.fen2yuan(sCurrentOrderPrice));
        PayMode lastPayMode = activity.getPayMode(activity.getLastPayModeCode());
        // If no pay mode has been chosen yet, the last used one looked up in the activity is
        // taken. If that is also null, the pay-way row is cleared.
        if (sCurrentPayMode == null) {
            sCurrentPayMode = lastPayMode;
        }
        if (null == sCurrentPayMode) {
            activity.tvPayWay.setText("");
            activity.iconPayWay.setVisibility(View.GONE);
        } else {
            activity.iconPayWay.setImageURI(sCurrentPayMode.getPayModePicture());
            activity.tvPayWay.setText(sCurrentPayMode.getPayModeName());
            activity.iconPayWay.setVisibility(View.VISIBLE);
        }
    }
}
