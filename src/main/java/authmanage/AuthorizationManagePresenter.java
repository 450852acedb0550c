/*
 * Runs the two authorization tabs of AuthorizationManageActivity, each with its own adapter, page
 * counter and refresh view, indexed by tab position 0 or 1. initAdapter must run once per tab
 * before any load. refresh and loadMore both go through load, which fetches ROWS rows of the given
 * page for that tab. All requests sit in one CompositeDisposable that is cleared on destroy.
 */
package authmanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.base.uibase.adapter.BaseRvAdapter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.device.activity.AuthorizationManageActivity;
import com.baidu.bcpoem.core.device.activity.AuthorizationPadActivity;
import com.baidu.bcpoem.core.device.bean.AuthorizationInfoBean;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The two tabs of the authorization list: the grants made by the user (0, a row opens the pad's
 * authorization screen) and the grants made to the user (1), page by page.
 */
public class AuthorizationManagePresenter extends BaseActBizPresenter<AuthorizationManageActivity, BaseActBizModel> {
    private static final int ROWS = 20;
    /**
     * Indexed by tab position yet filled by appending, so initAdapter has to be called for tab 0
     * before tab 1.
     */
    private final List<BaseRvAdapter<AuthorizationInfoBean>> adapters = new ArrayList<>();
    /**
     * Last loaded page per tab. Both start at 0, so a loadMore before any refresh asks for page 1
     * and is handled as a first page.
     */
    private final long[] pages = new long[2];
    private final CompositeDisposable requests = new CompositeDisposable();

    public void initAdapter(int position) {
        BaseRvAdapter<AuthorizationInfoBean> adapter = new BaseRvAdapter<AuthorizationInfoBean>(new ArrayList<>()) {
            @NonNull
            @Override
            public AdapterItem<AuthorizationInfoBean> onCreateItem(int viewType) {
                return new AuthorizationItem(position);
            }
        };
        adapters.add(adapter);
        mHostActivity.getRecyclerView(position).setAdapter(adapter);
    }

    public void refresh(int position) {
        load(position, 1);
    }

    public void loadMore(int position) {
        load(position, pages[position] + 1);
    }

    private void load(int position, long page) {
        // The tab position is also the list type sent to the server.
        requests.add(DataManager.instance().queryAuthorizationList(position, page, ROWS)
                .subscribeWith(new ListObserver<AuthorizationInfoBean>("queryAuthorizationList", AuthorizationInfoBean.class) {
                    @Override
                    public void onSuccess(List<AuthorizationInfoBean> list) {
                        if (!isHostSurvival()) return;
                        // Recorded only on success, so after a failed load-more the next pull asks
                        // for the same page again.
                        pages[position] = page;
                        BaseRvAdapter<AuthorizationInfoBean> adapter = adapters.get(position);
                        if (page == 1) {
                            // Wrapped in a new list, so later changes to the adapter's rows do not
                            // touch the list the observer handed over.
                            adapter.setData(new ArrayList<>(list));
                        } else {
                            adapter.addAll(list);
                        }
                        mHostActivity.getXRefreshView(position).stopRefresh();
                        mHostActivity.getXRefreshView(position).stopLoadMore();
                        // Judged over all rows held, so an empty later page keeps the earlier rows
                        // and the success state.
                        if (adapter.getData().isEmpty()) {
                            mHostActivity.setLoadFailure(position, "暂无授权记录");
                        } else {
                            mHostActivity.setLoadSuccess(position);
                        }
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (!isHostSurvival()) return;
                        // stopRefresh(false) reports the refresh as unsuccessful to the view.
                        // After a failed later page the shown rows stay; only a first-page failure
                        // replaces them with the message.
                        mHostActivity.getXRefreshView(position).stopRefresh(false);
                        mHostActivity.getXRefreshView(position).stopLoadMore();
                        if (page == 1) {
                            mHostActivity.setLoadFailure(position, msg);
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes of pending requests, so their callbacks stop once the screen is gone.
        requests.clear();
    }

    /**
     * One row's views. The row keeps its tab position, so only tab 0 rows react to a tap.
     */
    private class AuthorizationItem implements AdapterItem<AuthorizationInfoBean> {
        private final int position;
        private TextView name;
        private TextView detail;
        private View root;

        AuthorizationItem(int position) {
            this.position = position;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.device_item_authorization;
        }

        @Override
        public void initItemViews(View itemView) {
            root = itemView;
            name = itemView.findViewById(R.id.tv_pad_name);
            detail = itemView.findViewById(R.id.tv_authorization_permission);
        }

        @Override
        public void onSetViews() {
        }

        @Override
        public void onUpdateViews(AuthorizationInfoBean bean, int index) {
            // A pad without a user-given name is shown by its instance code.
            name.setText(bean.getUserInstanceName() == null ? bean.getInstanceCode() : bean.getUserInstanceName());
            detail.setText(bean.getGrantControlString() + "  " + TimeUtil.longToDateTime(bean.getAuthorizeExpireTime()));
            // Tab 1 rows get a null listener. Tab 0 rows open the pad's authorization screen for a
            // result with request code 1, so the activity can react when it returns.
            root.setOnClickListener(position != 0 ? null : v -> mHostActivity.startActivityForResult(
                    AuthorizationPadActivity.getStartIntent(mHostActivity, bean.getInstanceCode(), false), 1));
        }
    }
}
