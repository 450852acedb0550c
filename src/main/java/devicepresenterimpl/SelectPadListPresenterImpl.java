/*
 * Runs two independent requests for the pad picker: the user's groups filtered by pad grade, and
 * one group's pads under the same grade filter. Each answer or error message reaches the view only
 * while a view is attached, and nothing is kept between calls.
 */
package devicepresenterimpl;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;

import java.util.List;

import devicepresenter.SelectPadListPresenter;

/**
 * The user's groups and a group's pads, of the asked grade.
 */
public class SelectPadListPresenterImpl extends SelectPadListPresenter {

    @Override
    public void getGroups(String platform, String padGrade, String includeFreePad) {
        addSubscribe(DataManager.instance().getGroupList(padGrade, null, null)
                .subscribeWith(new ListObserver<GroupBean>("getGroupList", GroupBean.class) {
                    @Override
                    public void onSuccess(List<GroupBean> list) {
                        // the picker's header counts and ticks a closed group by its pads
                        for (GroupBean group : list) group.setConditionsInstanceCount(group.getPadCount());
                        // The counts are set on every group before the view sees the list, so the
                        // view only ever gets groups that already carry them.
                        if (mView != null) mView.getGroupSuccess(list);
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.getGroupFault(msg);
                    }
                }));
    }

    @Override
    public void getPads(GroupBean group, String platform, String padGrade) {
        addSubscribe(DataManager.instance().getPadListByGroup(group.getGroupId(), null, null, padGrade)
                .subscribeWith(new ListObserver<GroupPadDetailBean>("getPadListByGroup", GroupPadDetailBean.class) {
                    @Override
                    public void onSuccess(List<GroupPadDetailBean> list) {
                        // The group id comes from the group captured when this request started, so
                        // the view can tell which group these pads belong to even if another group
                        // was asked for meanwhile.
                        if (mView != null) mView.getPadsSuccess(list, group.getGroupId());
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (mView != null) mView.getPadsFault(msg);
                    }
                }));
    }
}
