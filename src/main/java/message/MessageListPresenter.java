/*
 * Sets up the adapter and the refresh listener, then loads notices through loadMessages: page 1 on
 * create and on pull-down, page+1 on pull-up. Every request is held in disposables, which
 * onDestroy clears.
 */
package message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.RefreshListObserver;
import com.baidu.bcpoem.core.user.activity.MessageListActivity;
import com.baidu.bcpoem.core.user.adapter.MessageListAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The notice list: the first page on start and on pull-down, the next page on pull-up.
 */
public class MessageListPresenter extends BaseActBizPresenter<MessageListActivity, BaseActBizModel> {
    public static final int PAGE_SIZE = 20;
    public MessageListAdapter adapter;
    /**
     * The last page that loaded; it changes only in onSuccess, so a failed pull-up retries the
     * same next page.
     */
    public int page = 1;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageListActivity activity = mHostActivity;
        adapter = new MessageListAdapter(activity, new ArrayList<>());
        activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.mRecyclerView.setAdapter(adapter);
        activity.mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadMessages(1);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: after page 2 has loaded, a pull-up asks for page 3, and a pull-down
                // goes back to page 1 and replaces the list.
                loadMessages(page + 1);
            }
        });
        loadMessages(1);
    }

    public void loadMessages(int pageNo) {
        MessageListActivity activity = mHostActivity;
        disposables.add(DataManager.instance().getMsgList(null, null, pageNo, PAGE_SIZE)
                .subscribeWith(new RefreshListObserver<MessageBean>("getMsgList", activity.mXRefreshView, MessageBean.class) {
                    @Override
                    public void onSuccess(List<MessageBean> list) {
                        // The base handler runs first, even when the host is gone.
                        super.onSuccess(list);
                        if (!isHostSurvival()) {
                            return;
                        }
                        page = pageNo;
                        if (pageNo == 1) {
                            // Page 1 replaces the data, with null turned into an empty list. Later
                            // pages are appended; a null later page is skipped, but page still
                            // advances.
                            adapter.setData(list == null ? new ArrayList<>() : list);
                        } else if (list != null) {
                            adapter.addData(list);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty hint shows only when no notices are held after the merge, for
                        // example when page 1 comes back with zero items.
                        activity.mLoadLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        // This text is set on every success, so it replaces an earlier error
                        // message.
                        activity.mTextHintView.setText("暂无消息");
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        super.onErrorCode(errorMsg);
                        // An error shows its message only when the list is empty; when notices are
                        // on screen, they stay as they are.
                        if (isHostSurvival() && adapter.getData().isEmpty()) {
                            activity.mLoadLayout.setVisibility(View.VISIBLE);
                            activity.mTextHintView.setText(errorMsg);
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending loads, so their callbacks do not run after destroy.
        disposables.clear();
        super.onDestroy();
    }
}
