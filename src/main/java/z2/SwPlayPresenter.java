package z2;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * SwPlayFragment's main presenter; the work is in its biz presenters.
 */
public class SwPlayPresenter extends AbsPresenter<SwPlayFragment> {
}
