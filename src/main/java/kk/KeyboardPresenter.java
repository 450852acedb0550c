/*
 * Shows the input box and gives it focus, or hides the soft keyboard and then the box.
 * showSubmitDialog does exactly what showKeyboard does.
 */
package kk;

import android.view.View;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.base.utils.KeyboardUtils;

/**
 * The local text box whose text is sent to the pad's input.
 */
public class KeyboardPresenter extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public void showKeyboard() {
        mHostFragment.flHideKeyboard.setVisibility(View.VISIBLE);
        mHostFragment.etInput.requestFocus();
    }

    public void showSubmitDialog() {
        showKeyboard();
    }

    public void hideKeyboard() {
        // The soft input is hidden while etInput still holds the window token and focus, before
        // the box is hidden.
        KeyboardUtils.hideSoftInput(mContext, mHostFragment.etInput);
        mHostFragment.flHideKeyboard.setVisibility(View.GONE);
    }
}
