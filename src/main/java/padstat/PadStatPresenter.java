/*
 * Records a "show_pad_list" statistics event, with no extra data, each time the host pad list
 * fragment resumes, so each return to the list counts again.
 */
package padstat;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;

/**
 * Counts the pad list's showings in the statistics.
 */
public class PadStatPresenter extends BaseFragBizPresenter<PadListFragment, BaseFragBizModel> {
    @Override
    public void onResume() {
        StatisticsHelper.statisticsStatInfo("show_pad_list", null);
    }
}
