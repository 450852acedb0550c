package al;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;

/**
 * The home screen's main presenter; its work is done by the screen's biz presenters.
 */
public class HomePresenter extends AbsPresenter {
}
