/*
 * Applies a changed pad to the list: the first entry with the same user pad id is replaced in
 * place, and if none matches, the fragment reloads.
 */
package padupdate;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;

import java.util.List;

/**
 * A pad changed elsewhere (renamed, renewed, replaced) takes its place in the list.
 */
public class PadUpdatePresenter extends BaseFragBizPresenter<PadListFragment, BaseFragBizModel> {
    public void processPadUpdateInfo(int operation, PadBean padBean, boolean isSuccess) {
        // Failure, a null pad or a gone host changes nothing.
        if (!isSuccess || padBean == null || !isHostSurvival()) {
            return;
        }
        List<PadBean> pads = mHostFragment.getPadData();
        for (int i = 0; i < pads.size(); i++) {
            // A null user pad id matches no entry, so it ends in the reload.
            if (padBean.getUserPadId() != null && padBean.getUserPadId().equals(pads.get(i).getUserPadId())) {
                mHostFragment.updatePadData(padBean, i);
                return;
            }
        }
        mHostFragment.padRefresh(false);
    }
}
