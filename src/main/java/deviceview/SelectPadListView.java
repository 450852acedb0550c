package deviceview;

import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;

import java.util.List;

/**
 * The pad picker's answers: the groups, and one group's pads.
 */
public interface SelectPadListView {
    void getGroupSuccess(List<GroupBean> groups);

    void getGroupFault(String message);

    void getPadsSuccess(List<GroupPadDetailBean> pads, long groupId);

    void getPadsFault(String message);
}
