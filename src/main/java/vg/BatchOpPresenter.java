package vg;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.dialog.CommonListDialog;
import com.baidu.bcpoem.core.device.activity.BatchOpSelectPadsActivity;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.packagesdk.R;

import java.util.Arrays;

/**
 * Batch operations on several pads: the chosen one (1 reboot, 2 upload a file, 3 new pad,
 * 4 factory reset, 5 change pad) opens the pad picker for it.
 */
public class BatchOpPresenter extends BaseActBizPresenter<HomeActivity, BaseActBizModel> {

    public void showPop() {
        CommonListDialog dialog = new CommonListDialog();
        dialog.setLists(Arrays.asList(mHostActivity.getResources().getStringArray(R.array.home_batch_operations)));
        dialog.setCommonListItemClickListener(position ->
                mHostActivity.startActivity(BatchOpSelectPadsActivity.getStartIntent(mHostActivity, position + 1)));
        mHostActivity.openDialog(dialog, dialog.getArguments());
    }
}
