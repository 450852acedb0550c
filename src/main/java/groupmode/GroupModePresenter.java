package groupmode;

import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;

/**
 * Switches the screen between the flat list and the list by group, and reloads the pads of the new mode.
 */
public class GroupModePresenter extends BaseActBizPresenter<DevRenewActivity, BaseActBizModel> {
    public boolean groupMode;

    public void switchMode() {
        groupMode = !groupMode;
        mHostActivity.rcvPadList.setVisibility(groupMode ? View.GONE : View.VISIBLE);
        mHostActivity.elvList.setVisibility(groupMode ? View.VISIBLE : View.GONE);
        mHostActivity.tvGroup.setText(groupMode ? "列表" : "分组");
        mHostActivity.setPadListData();
        mHostActivity.setPadsCount();
    }
}
