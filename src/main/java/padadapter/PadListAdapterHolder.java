/*
 * Owns the pad list adapter for its host fragment. The adapter is created empty when the view is
 * created and bound to the fragment's list view with a vertical linear layout. Later its rows are
 * replaced with the fragment's current pads or emptied. The static accessors hand the host
 * fragment, or its activity, to code that holds only this holder, such as the item listener.
 */
package padadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.core.device.adapter.PadListAdapter;
import com.baidu.bcpoem.core.device.view.impl.PadListFragment;

import java.util.ArrayList;

import f.PadItemListenerImpl;

/**
 * Holds the pad list's adapter: built on the fragment's list view, redrawn from the fragment's pads.
 */
public class PadListAdapterHolder extends BaseFragBizPresenter<PadListFragment, BaseFragBizModel> {
    public PadListAdapter padListAdapter;
    /**
     * Cleared by clearData together with the adapter's rows.
     */
    public boolean padListLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts with no rows; they arrive through refreshPadList.
        padListAdapter = new PadListAdapter(mHostFragment, new ArrayList<>());
        // The listener gets this holder, and through the static accessors below it reaches the
        // fragment.
        padListAdapter.setPadItemCheckListener(new PadItemListenerImpl(this));
        mHostFragment.mRcvPadList.setLayoutManager(new LinearLayoutManager(mContext));
        mHostFragment.mRcvPadList.setAdapter(padListAdapter);
    }

    public void refreshPadList() {
        // The adapter is null before onViewCreated, so an earlier refresh or clear does nothing.
        if (padListAdapter != null) {
            padListAdapter.setData(mHostFragment.getPadData());
        }
    }

    public void clearData() {
        padListLoaded = false;
        if (padListAdapter != null) {
            padListAdapter.clearAdapterData();
        }
    }

    public static PadListFragment getLoadMoreView(PadListAdapterHolder holder) {
        return holder.mHostFragment;
    }

    public static PadListFragment getManageListenerView(PadListAdapterHolder holder) {
        return holder.mHostFragment;
    }

    public static PadListFragment getEnterControlView(PadListAdapterHolder holder) {
        return holder.mHostFragment;
    }

    public static Context getPurchaseContext(PadListAdapterHolder holder) {
        return holder.mHostFragment.getActivity();
    }
}
