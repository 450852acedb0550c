/*
 * Lets the user choose how many pads the home grid shows in a row and applies the choice.
 * showGridManage opens a list dialog of "2", "3" and "4", preselected from the stored count, and a
 * pick goes through checkAndSetPadRow. That method stores the count, shows it in the title and
 * regrids the host screen.
 */
package vg;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.CommonListDialog;
import com.baidu.bcpoem.core.device.view.impl.PadGridListFragment;
import com.baidu.bcpoem.core.home.activity.HomeActivity;

import java.util.Arrays;

/**
 * How many pads the grid shows in a row: 2, 3 or 4, kept in the preferences.
 */
public class PadGridPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {
    private static final String[] ROWS = {"2", "3", "4"};

    public void showGridManage() {
        CommonListDialog dialog = new CommonListDialog();
        // The stored count minus 2 is the list index: the default 2 gives 0, and a stored 4 gives
        // 2.
        dialog.setSelectPosition((int) CCSPUtil.get(SingletonHolder.application, PadGridListFragment.KEY_PAD_ROW, 2) - 2);
        dialog.setLists(Arrays.asList(ROWS));
        // A tapped index goes back to a count: index 1 becomes 3 rows.
        dialog.setCommonListItemClickListener(position -> checkAndSetPadRow(position + 2));
        mHostActivity.openDialog(dialog, dialog.getArguments());
    }

    /**
     * Stores and applies a row count of 2 to 4; returns false for any other.
     */
    public boolean checkAndSetPadRow(long padRow) {
        if (padRow < 2 || padRow > 4) {
            return false;
        }
        // Stored before the screen changes, so the count survives even if a later step throws.
        CCSPUtil.put(SingletonHolder.application, PadGridListFragment.KEY_PAD_ROW, (int) padRow);
        mHostActivity.tvPadGridMode.setText(String.valueOf(padRow));
        mHostActivity.changeGridType((int) padRow);
        return true;
    }
}
