/*
 * Shows the user's activation-code log in a pull-to-refresh list fed by a paged server call.
 * onCreate wires the adapter and refresh view, then loads page 1. Pulling down reloads page 1, and
 * pulling up asks for the page after pageNum. Every answer comes back through loadPage, which
 * replaces the rows for page 1 and appends them for any later page.
 */
package activelog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.transaction.activity.ActiveLogListActivity;
import com.baidu.bcpoem.core.transaction.adapter.ActiveListAdapter;
import com.baidu.bcpoem.core.transaction.bean.ActiveLogBean;

import java.util.List;

/**
 * The activation log: the codes the user bound, a page at a time, newest first.
 */
public class ActiveLogListPresenter extends BaseActBizPresenter<ActiveLogListActivity, BaseActBizModel> {
    /**
     * Rows asked for per request, so a full page holds 10 rows.
     */
    public static final int PAGE_ROWS = 10;

    public ActiveListAdapter adapter;
    /**
     * Last page that loaded successfully. It moves only in onSuccess, so after a failed load-more
     * it is unchanged and the next pull up asks for the same page again.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with no rows, and the first answer fills it.
        adapter = new ActiveListAdapter(mHostActivity, null);
        mHostActivity.mRecyclerView.setLayoutManager(new LinearLayoutManager(mHostActivity));
        mHostActivity.mRecyclerView.setAdapter(adapter);
        mHostActivity.mXRefreshView.setPullLoadEnable(true);
        mHostActivity.mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadPage(1);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadPage(pageNum + 1);
            }
        });
        // The first load takes the same path as a pull-down.
        loadPage(1);
    }

    public void loadPage(int page) {
        DataManager.instance().userActivationCodeLog(page, PAGE_ROWS)
                .subscribeWith(new ListObserver<ActiveLogBean>("userActivationCodeLog", ActiveLogBean.class) {
                    @Override
                    public void onSuccess(List<ActiveLogBean> list) {
                        // The answer may arrive after the activity is gone, and then no view is
                        // touched.
                        if (!isHostSurvival()) {
                            return;
                        }
                        // Both spinners are stopped, whichever gesture started the load.
                        mHostActivity.mXRefreshView.stopRefresh();
                        mHostActivity.mXRefreshView.stopLoadMore();
                        pageNum = page;
                        if (page == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.notifyDataSetChanged();
                        // Emptiness is judged over all rows held, not this page alone, so an empty
                        // page 3 after two full pages keeps the hint hidden.
                        boolean empty = adapter.getData().isEmpty();
                        mHostActivity.mLoadLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                        mHostActivity.mTextHintView.setText(empty ? "暂无激活记录" : "");
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        if (isHostSurvival()) {
                            mHostActivity.mXRefreshView.stopRefresh();
                            mHostActivity.mXRefreshView.stopLoadMore();
                            // A failed first page shows the error in place of the list. A failed
                            // later page keeps the rows already shown and marks only the load-more
                            // footer.
                            if (page == 1) {
                                mHostActivity.mLoadLayout.setVisibility(View.VISIBLE);
                                mHostActivity.mTextHintView.setText(errorMsg);
                            } else {
                                adapter.showLoadMoreFault();
                            }
                        }
                    }
                });
    }
}
