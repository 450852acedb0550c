/*
 * Shows an add-device tile in the pad grid. The adapter takes the layout id, passes the inflated
 * view to initItemViews, and then calls onSetViews, which sizes the bound flAddPad frame for the
 * column count and sets its click handler. A click opens a host-supplied purchase page if the SDK
 * holds one. Otherwise the build flag chooses between the purchase flow and activation without
 * purchase.
 */
package com.baidu.bcpoem.core.device.biz.padgrid;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.BcpOemSdk;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import helper.ActivationHelper;

public class PadAddItem implements AdapterItem<PadBean> {

    /**
     * Saved by initItemViews so the click handler can get a Context from it. It must be set before
     * any click arrives.
     */
    public View itemView;

    @BindView(R2.id.fl_add_pad)
    public FrameLayout flAddPad;

    /**
     * Only 2, 3 and 4 give the tile a size in onSetViews.
     */
    public int columnCount;

    public PadAddItem(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.device_item_add_pad;
    }

    @Override
    public void initItemViews(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onSetViews() {
        // flAddPad must already be bound, for example by PadAddItem_ViewBinding. Otherwise this
        // line fails on a null field.
        FrameLayout.LayoutParams flAddPadLayoutParams = (FrameLayout.LayoutParams) flAddPad.getLayoutParams();
        // Any column count other than 2, 3 or 4 leaves this at 0. The tile height then becomes 0,
        // and the margins keep their layout values.
        int itemWidth = 0;
        if (columnCount == 2) {
            int windowWidth = DisplayUtil.getScreenWidth(SingletonHolder.application);
            // Example: on a 1080 px screen where 24 dp converts to 72 px, (1080 - 72) / 2 = 504
            // px. This width is never applied to the view; it only feeds the height below.
            itemWidth = (windowWidth - DpToPxUtil.dip2px(SingletonHolder.application, 24)) / 2;
            flAddPadLayoutParams.setMarginStart(DpToPxUtil.dip2px(SingletonHolder.application, 6));
            flAddPadLayoutParams.setMarginEnd(DpToPxUtil.dip2px(SingletonHolder.application, 6));
            flAddPadLayoutParams.bottomMargin = DpToPxUtil.dip2px(SingletonHolder.application, 12);
        } else if (columnCount == 3) {
            int windowWidth = DisplayUtil.getScreenWidth(SingletonHolder.application);
            itemWidth = (windowWidth - DpToPxUtil.dip2px(SingletonHolder.application, 30)) / 3;
            flAddPadLayoutParams.setMarginStart(DpToPxUtil.dip2px(SingletonHolder.application, 4));
            flAddPadLayoutParams.setMarginEnd(DpToPxUtil.dip2px(SingletonHolder.application, 4));
            flAddPadLayoutParams.bottomMargin = DpToPxUtil.dip2px(SingletonHolder.application, 8);
        } else if (columnCount == 4) {
            int windowWidth = DisplayUtil.getScreenWidth(SingletonHolder.application);
            itemWidth = (windowWidth - DpToPxUtil.dip2px(SingletonHolder.application, 36)) / 4;

            int basicMarPX = DpToPxUtil.dip2px(SingletonHolder.application, 3);
            // With four columns, 3 dp goes on all four sides, top included. The 2 and 3 column
            // cases set only start, end and bottom.
            flAddPadLayoutParams.setMargins(basicMarPX, basicMarPX, basicMarPX, basicMarPX);
        }

        // height follows the item width at a fixed aspect ratio
        flAddPadLayoutParams.height = (int) (itemWidth * 1.78);
        // Setting the params back is what applies the new height and margins. Continuing the
        // example, 504 px gives (int)(504 * 1.78) = 897 px, truncated by the cast.
        flAddPad.setLayoutParams(flAddPadLayoutParams);

        flAddPad.setOnClickListener(this::onAddPadClick);
    }

    @Override
    public void onUpdateViews(PadBean model, int position) {

    }


    private void onAddPadClick(View view) {
        // Drops a tap that comes too soon after the previous one, so a double tap cannot open two
        // screens.
        if (ClickUtil.isFastDoubleClick()) return;
        // A purchase page registered by the host takes priority over the built-in flows. It
        // receives a JSON payload whose type is new.
        if (BcpOemSdk.getInstance().customPurchasePageCallback != null) {
            BcpOemSdk.getInstance().customPurchasePageCallback.openCustomPurchasePage("{\"type\": \"new\"}");
            return;
        }
        // The build flag picks the purchase flow, tagged with a source label, or the activation
        // flow without purchase.
        if (AppBuildConfig.supportPurchase) {
            ActivationHelper.startPurchase(itemView.getContext(), "PadGridListAddPadClick");
        } else {
            ActivationHelper.startWithoutPurchase(itemView.getContext());
        }
    }
}
