/*
 * Has two entries that each send a message. One tap sends an empty message with MSG_ADD_PAD and
 * the other with MSG_RENEW_PAD, both to the handler set through setMessageHandler; the handler's
 * owner decides what follows. Without a handler, both taps do nothing.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;

import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.packagesdk.R;

/**
 * The activation guide: add a new pad by code, or renew one, told to the host by message.
 */
public class GuideActivationCodeFragment extends BaseFragment {
    /**
     * The handler tells the two choices apart by these what codes.
     */
    public static final int MSG_ADD_PAD = 256;
    public static final int MSG_RENEW_PAD = 512;

    public BaseOuterHandler messageHandler;

    public void setMessageHandler(BaseOuterHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.transaction_fragment_activation_guide;
    }

    @Override
    public void inflateView(View rootView) {
        rootView.findViewById(R.id.tv_guide_add).setOnClickListener(v -> send(MSG_ADD_PAD));
        rootView.findViewById(R.id.tv_guide_renew).setOnClickListener(v -> send(MSG_RENEW_PAD));
    }

    private void send(int what) {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(what);
        }
    }
}
