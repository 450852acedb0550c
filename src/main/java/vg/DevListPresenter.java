/*
 * Opens a list dialog on the home activity, filled from the home_list_manage array. The first item
 * opens group management. Any later item stores a display mode and has the host check it again.
 */
package vg;

import android.content.Intent;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.CommonListDialog;
import com.baidu.bcpoem.core.device.activity.GroupManageActivity;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.packagesdk.R;

import java.util.Arrays;

/**
 * The pad page's "more" menu: manage the groups, or show the pads as a grid (0) or a list (1).
 */
public class DevListPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {

    public void showManage() {
        CommonListDialog dialog = new CommonListDialog();
        dialog.setLists(Arrays.asList(mHostActivity.getResources().getStringArray(R.array.home_list_manage)));
        dialog.setCommonListItemClickListener(position -> {
            // Position 0 is group management, so the modes start at position 1.
            if (position == 0) {
                mHostActivity.startActivity(new Intent(mHostActivity, GroupManageActivity.class));
            } else {
                // The mode is the position less one: item 1 stores 0 (grid) and item 2 stores 1
                // (list).
                CCSPUtil.put(SingletonHolder.application, "key_dev_list_model", position - 1);
                // This runs after the write, so the host reads the mode just stored.
                mHostActivity.checkDevViewModel();
            }
        });
        mHostActivity.openDialog(dialog, dialog.getArguments());
    }
}
