/*
 * Wires the purchase activity's meal list, ROM choice row and refresh view, then loads goods and
 * pay modes on create and on each pull. The meal paging flag lives in the host activity:
 * changeMenuPage flips it along with its label and arrows, and onMenusMoreClick repaginates from
 * the adapter's full list. handleBackPressed uses that same path to leave the second page, and the
 * count dialog writes its result back through the host's view helper.
 */
package menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.device.adapter.ChoiceRomAdapter;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.transaction.dialog.PurchaseNewNumDialog;
import com.baidu.packagesdk.R;

import java.util.ArrayList;

import meal.MealSelectAdapter;

/**
 * The purchase screen's meal list: its pages of four, the count picker, and the loads that fill it.
 */
public class MenuPresenter extends BaseActBizPresenter<PurchaseActivity, BaseActBizModel> {

    public MealSelectAdapter mealSelectAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mealSelectAdapter = new MealSelectAdapter(mHostActivity.mListView);
        mHostActivity.mListView.setAdapter(mealSelectAdapter);
        mHostActivity.mListView.setXRefreshView(mHostActivity.xRefreshView);
        mHostActivity.padRomAdapter = new ChoiceRomAdapter(new ArrayList<>());
        // A tap on an image's name box checks that position in the ROM adapter.
        mHostActivity.padRomAdapter.addOnItemChildClickListener(R.id.cb_name, (adapter, view, position) -> mHostActivity.padRomAdapter.checkPosition(position));
        mHostActivity.rvOS.setLayoutManager(new LinearLayoutManager(mHostActivity, LinearLayoutManager.HORIZONTAL, false));
        mHostActivity.rvOS.setAdapter(mHostActivity.padRomAdapter);
        // The count picker shows only for a new purchase and is hidden for renewals; the title is
        // chosen by the same isNewPay test.
        mHostActivity.layoutNewPayNum.setVisibility(mHostActivity.isNewPay() ? View.VISIBLE : View.GONE);
        mHostActivity.updateTitle(mHostActivity.isNewPay() ? "购买云手机" : "续费云手机");
        mHostActivity.xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadGoods();
            }
        });
        loadGoods();
    }

    private void loadGoods() {
        // The current display is cached before the two requests start, on the first load and on
        // every pull-to-refresh alike.
        mHostActivity.mPurchaseViewHelper.cacheLastShowingData(mHostActivity);
        mHostActivity.getGoodsList(mHostActivity.intentPadLevel, mHostActivity.intentPadType, null);
        mHostActivity.getPayModes();
    }

    public void setMenuMorePage(boolean isMore) {
        mHostActivity.mRlMenusMore.setVisibility(isMore ? View.VISIBLE : View.GONE);
    }

    public void changeMenuPage(boolean isMenuToTowPage) {
        mHostActivity.isMenuToTowPage = isMenuToTowPage;
        mHostActivity.mRvMenusMore.setText(isMenuToTowPage ? "返回上一页" : "更多套餐");
        mHostActivity.mIvMenusBack.setVisibility(isMenuToTowPage ? View.VISIBLE : View.GONE);
        mHostActivity.mIvMenusNext.setVisibility(isMenuToTowPage ? View.GONE : View.VISIBLE);
    }

    /**
     * requestLayout makes the list measure again, so the new limitHeight takes effect.
     */
    public void setGoodMenusMaxHeight(boolean limit) {
        mHostActivity.mListView.limitHeight = limit;
        mHostActivity.mListView.requestLayout();
    }

    /** Shows the other page of the grade's meals. */
    public void onMenusMoreClick() {
        // Does nothing until the grade's meals have arrived, so the page flag and its label stay
        // unchanged.
        if (mealSelectAdapter.padTypeList == null) {
            return;
        }
        changeMenuPage(!mHostActivity.isMenuToTowPage);
        // The whole padTypeList is passed each time, not just the visible page.
        mHostActivity.mPurchaseViewHelper.showMenusPaging(mHostActivity, mealSelectAdapter.padTypeList);
    }

    /** A new purchase's count, typed in, within the limit of one order. */
    public void onPurchasePadNumClick() {
        PurchaseNewNumDialog dialog = new PurchaseNewNumDialog();
        dialog.setOkClickedListener(num -> mHostActivity.mPurchaseViewHelper.setBatchPurchaseNum(mHostActivity, num));
        // The dialog opens with the current count and the per-order limit from the view helper;
        // the OK callback sends the chosen number back to the helper.
        mHostActivity.openDialog(dialog, dialog.getArgumentsBundle("购买数量", mHostActivity.mPurchaseViewHelper.getPurchaseGoodsNum(),
                mHostActivity.mPurchaseViewHelper.getLimitPayNumber(), "确定", "取消"));
    }

    /** Back from the second page of meals goes to the first one. */
    public boolean handleBackPressed() {
        // Returns true only when the press was used to flip back to the first page, which consumes
        // it.
        if (mHostActivity.isMenuToTowPage) {
            onMenusMoreClick();
            return true;
        }
        return false;
    }
}
