package om;

import com.baidu.bcpoem.basic.bean.GroupBean;

/**
 * Loads one group's pads into the group selection list.
 */
public interface GroupPadLoader {
    void loadGroupPads(GroupBean group, int selectType, String requestTag);
}
