package yg;

import android.os.CountDownTimer;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * The play screen's session countdown, cancelled when play stops.
 */
public class BuilderMarker extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public CountDownTimer countDownTimer;
}
