package devicepresenter;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.core.device.view.impl.SelectPadListFragment;

/**
 * What the pad picker asks of its presenter. platform is ALL or ANDROID; padGrade empty for every
 * grade.
 */
public abstract class SelectPadListPresenter extends AbsPresenter<SelectPadListFragment> {
    public abstract void getGroups(String platform, String padGrade, String includeFreePad);

    public abstract void getPads(GroupBean group, String platform, String padGrade);
}
