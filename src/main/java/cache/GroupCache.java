package cache;

import com.baidu.bcpoem.basic.bean.GroupBean;

import java.util.List;

/**
 * The user's groups as the group screen last loaded them.
 */
public class GroupCache {
    public List<GroupBean> groups;

    public static class Holder {
        public static final GroupCache instance = new GroupCache();
    }
}
