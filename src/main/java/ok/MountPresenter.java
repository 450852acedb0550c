package ok;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.basic.bean.PadBean;

/**
 * The pad's mount state (2: mounted) and the pad chosen to play next.
 */
public class MountPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public boolean mounted;

    public boolean isMounted() {
        Integer state = getMountState();
        return state == null || state == 2;
    }

    public Integer getMountState() {
        return mHostFragment.dataHolder().mountStatus;
    }

    public void setMountFlag(boolean mounted) {
        this.mounted = mounted;
    }

    public boolean getUseMode() {
        return mounted;
    }

    public void selectPad(PadBean pad) {
        mHostFragment.getCardBeanSuccess(pad);
    }
}
