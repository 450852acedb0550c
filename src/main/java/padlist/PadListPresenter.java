/*
 * Loads every pad of the grade selected on the renew screen into a selectable list and lets the
 * screen select or clear them all at once. The adapter is built on the first load and reused
 * afterwards. Each load shows the screen's spinner and ends in either the list or the empty
 * layout. Requests are kept together so onDestroy can drop any still pending.
 */
package padlist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ListObserver;
import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;
import com.baidu.bcpoem.core.transaction.adapter.PurchaseSelectPadAdapter;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The flat list of the user's pads (of the selected grade, if any), at most DEV_RENEW_MAX_NUMBER selected.
 */
public class PadListPresenter extends BaseActBizPresenter<DevRenewActivity, BaseActBizModel> {
    public PurchaseSelectPadAdapter adapter;
    /**
     * Collects each pad-list request so onDestroy can dispose of them together.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public void loadPadList() {
        // Built once; later calls only reload the data.
        if (adapter == null) {
            adapter = new PurchaseSelectPadAdapter(mHostActivity);
            adapter.maxSelectCount = DevRenewActivity.DEV_RENEW_MAX_NUMBER;
            // Any item click makes the screen recount the selected pads.
            adapter.itemClickListener = pad -> mHostActivity.setPadsCount();
            mHostActivity.rcvPadList.setLayoutManager(new LinearLayoutManager(mHostActivity));
            mHostActivity.rcvPadList.setAdapter(adapter);
        }
        mHostActivity.startLoad();
        // A group id of -1 asks for all groups, filtered by the screen's selected grade.
        requests.add(DataManager.instance().getPadListByGroup(-1, null, null, mHostActivity.getSelectedPadGrade())
                .subscribeWith(new ListObserver<GroupPadDetailBean>("getPadListByGroup", GroupPadDetailBean.class) {
                    @Override
                    public void onSuccess(List<GroupPadDetailBean> list) {
                        if (!isHostSurvival()) return;
                        mHostActivity.endLoad();
                        // The new list replaces the adapter's pads wholesale, so earlier
                        // selections go with it.
                        adapter.pads = list;
                        adapter.notifyDataSetChanged();
                        // The empty view and the load layout show only for an empty list.
                        mHostActivity.rlPadEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        mHostActivity.loadLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        mHostActivity.setPadsCount();
                    }

                    @Override
                    public void onErrorCode(String msg) {
                        if (!isHostSurvival()) return;
                        mHostActivity.endLoad();
                        // On error the message goes into the empty view's text and the load layout
                        // is shown.
                        mHostActivity.tvPadEmptyOpt.setText(msg);
                        mHostActivity.loadLayout.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /** Clears a full selection, else selects pads in list order up to the cap. */
    public void toggleAll() {
        if (adapter == null || adapter.pads == null || adapter.pads.isEmpty()) return;
        // max is the most pads that can be selected: 30 pads with a cap of 20 gives 20, and 5 pads
        // gives 5.
        int max = Math.min(adapter.pads.size(), adapter.maxSelectCount);
        // Reaching max means clear. With 20 of those 30 selected every pad is cleared; with 3
        // selected the first 20 get selected.
        boolean clear = adapter.getSelectedCount() >= max;
        int selected = 0;
        for (GroupPadDetailBean pad : adapter.pads) {
            // When clearing, && short-circuits and every pad gets false. Otherwise selected++
            // gives true to the first max pads and false to the rest, including earlier picks
            // beyond the cap.
            pad.setSelect(!clear && selected++ < max);
        }
        // The tip appears only when selecting left some pads out, and it is formatted with max.
        if (!clear && adapter.pads.size() > max) {
            ToastHelper.show(String.format(DevRenewActivity.MAX_NUMBER_TIP, max));
        }
        adapter.notifyDataSetChanged();
        mHostActivity.setPadsCount();
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed before the base teardown, so no answer reaches the closed
        // screen.
        requests.clear();
        super.onDestroy();
    }
}
