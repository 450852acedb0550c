package om;

import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;
import com.baidu.bcpoem.core.transaction.adapter.SelectGroupPadAdapter;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * The group selection list's callback: the presenter that hosts it, the tag its loads carry, and the
 * notice that the selection cap is reached.
 */
public class BuilderMarker implements SelectGroupPadAdapter.SelectCallback {
    public final SelectedPadPresenter host;
    public final String requestTag;

    public BuilderMarker(SelectedPadPresenter host, String requestTag) {
        this.host = host;
        this.requestTag = requestTag;
    }

    public void onExceedLimit() {
        ToastHelper.show(String.format(DevRenewActivity.MAX_NUMBER_TIP, host.adapter.maxCount));
    }
}
