package gh;

import androidx.fragment.app.DialogFragment;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * Switching the play screen to another pad of the list.
 */
public class PadSwitchPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public DialogFragment switchPadDialog;

    public void showSwitchDialog() {
    }
}
