/*
 * Polls for messages on a Handler and shows the fetched list in a MessageDialog over the
 * HomeActivity. onResume posts the first poll after 5 seconds. Each handled poll runs getMsgList,
 * which posts the next poll 5 minutes later and, when showDialog is true, asks the
 * HomeMessageModel for messages. onPause drops any pending poll. onDestroy drops it and nulls the
 * handler, after which the start, stop and poll methods return at once. When the list arrives,
 * getMessageListSuccess opens the dialog.
 */
package com.baidu.bcpoem.core.home.biz.main;

import message.MessageBean;

import android.os.Bundle;
import android.os.Message;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.core.home.activity.HomeActivity;
import com.baidu.bcpoem.core.user.dialog.MessageDialog;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import model.HomeMessageModel;

public class HomeMessagePresenter extends BaseActBizPresenter implements BaseOuterHandler.IMsgCallback {
  private static final String TAG = "HomeMessagePresenter";
  /**
   * The one message code used for both the 5-second first poll and the 5-minute repeat.
   */
  public static final int MSG_SCREENSHOT_TOAST = 16;
  public BaseOuterHandler<HomeMessagePresenter> handler;
  /**
   * When false, polling keeps its schedule but no message list is fetched.
   */
  public boolean showDialog = true;
  public HomeMessagePresenter() {
    handler = new BaseOuterHandler<>(this);
  }
  public void setShowDialog(boolean showDialog) {
    this.showDialog = showDialog;
  }
  public void getMsgList() {
    Rlog.d("HomeMessagePresenter", "getMsgList");
    if (handler == null) return;
    // Clearing pending messages before posting keeps at most one poll queued. Without it, a resume
    // during a running cycle would stack duplicate polls.
    handler.removeCallbacksAndMessages(null);
    Message msg = handler.obtainMessage();
    msg.what = MSG_SCREENSHOT_TOAST;
    // 5 * 60 * 1000 = 300000 ms, so the next poll is five minutes away.
    handler.sendMessageDelayed(msg, 5 * 60 * 1000);
    if (mModel != null && showDialog) {
      ((HomeMessageModel)mModel).getMessageList();
    }
  }
  /**
   * Wraps the single notice id in a list because the model marks messages in batches. A null bean
   * or model does nothing.
   */
  public void batchMsgRedSuccess(MessageBean data) {
    if (mModel != null && data != null) {
      ArrayList<Long> ids = new ArrayList<>();
      ids.add(data.getNoticeId());
      ((HomeMessageModel)mModel).batchMsgRed(ids);
    }
  }
  public void getMessageListSuccess(List<MessageBean> data) {
    if (data != null && data.size() > 0) {
      MessageDialog messageDialog = new MessageDialog();
      // The listener gets its own copy of the list along with the presenter and the dialog.
      messageDialog.setOkClickListener(new BatchReadNextListener(new ArrayList<>(data), this, messageDialog));
      // The dialog opens on the first message. Its flag is true only when there is at most one
      // message.
      MessageBean bean = data.get(0);
      ((HomeActivity)mHostActivity).openDialog(messageDialog, messageDialog.getArgumentsBundle(bean, data.size() <= 1));
    }
  }
  @Override
  public void handleMessage(Message msg) {
    int id = msg.what;
    switch (id) {
      case MSG_SCREENSHOT_TOAST:
        getMsgList();
        break;
    }
  }
  @Override
  public BaseActBizModel getBizModel() {
    // Builds a new model on each call.
    return new HomeMessageModel();
  }

  public void startGetMessage() {
    if (handler == null) return;
    Rlog.d(TAG, "startGetMessage");
    handler.removeCallbacksAndMessages(null);
    Message msg = handler.obtainMessage();
    msg.what = MSG_SCREENSHOT_TOAST;
    // 5000 ms, so the first poll after resuming comes five seconds later.
    handler.sendMessageDelayed(msg, 5 * 1000);
  }
  public void stopGetMessage() {
    if (handler == null) return;
    handler.removeCallbacksAndMessages(null);
    Rlog.d(TAG, "stopGetMessage");
  }
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fetches once at creation without scheduling anything; the repeating polls begin only in
    // onResume.
    if (mModel != null && showDialog) {
      ((HomeMessageModel)mModel).getMessageList();
    }
  }
  @Override public void onPause() {
    super.onPause();
    Rlog.d(TAG, "onPause");
    stopGetMessage();
  }
  @Override public void onResume() {
    super.onResume();
    Rlog.d(TAG, "onResume");
    startGetMessage();
  }
  @Override public void onDestroy() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      // Nulling the handler makes later start, stop or poll calls return early.
      handler = null;
    }
    super.onDestroy();
  }
}
