package com.baidu.bcpoem.core.home.biz.main;

import com.baidu.bcpoem.core.user.dialog.MessageDialog;

import java.util.List;

/**
 * The messages a MessageDialog steps through: its OK marks the first read and shows the next.
 */
public final class BatchReadNextListener implements MessageDialog.MessageOkListener {
    public final List messages;
    public final HomeMessagePresenter presenter;
    public final MessageDialog dialog;

    public BatchReadNextListener(List messages, HomeMessagePresenter presenter, MessageDialog dialog) {
        this.messages = messages;
        this.presenter = presenter;
        this.dialog = dialog;
    }
}
