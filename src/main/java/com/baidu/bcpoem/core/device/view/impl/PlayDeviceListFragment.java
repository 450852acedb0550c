/*
 * Shows one page of a group's pads in a vertical RecyclerView and switches between loading, empty,
 * failure and list states. inflateView reuses a cached DeviceBean that has pads; otherwise
 * requestPads asks the presenter for the group's devices. The presenter answers through
 * findAllDeviceListSuccess or findAllDeviceListError, and both return early once the fragment is
 * no longer alive. showPadList slices the pad list by pageNum and builds a fresh adapter. A tap on
 * a pad comes back through onSelectPosition and is passed to padSelectListener together with the
 * cached DeviceBean. groupBean and pageNum are read whenever a request or rebuild runs, so they
 * should be set before inflateView.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.adapter.PlayerDeviceListAdapter;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.ArrayList;
import java.util.List;

import deviceview.PlayDeviceListView;

import devicepresenter.PlayDeviceListPresenter;

import devicepresenterimpl.PlayDeviceListPresenterImpl;

public class PlayDeviceListFragment extends BaseMvpFragment
        implements PlayDeviceListView, PlayerDeviceListAdapter.OnPadSelectListener {

    /**
     * Page size for getSublist: page n covers indices (n-1)*8 up to but not including n*8.
     */
    public static final int PLAY_DEVICE_LIST_PAGE_SIZE = 8;
    @BindView(R2.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R2.id.ll_loading)
    public LinearLayout mLoadingLayout;
    @BindView(R2.id.load_gif_view)
    public AVLoadingIndicatorView mLoadGifView;
    @BindView(R2.id.text_hint)
    public TextView mTextHintView;
    @BindView(R2.id.btn_refresh)
    public TextView mBtnRefresh;
    @BindView(R2.id.load_layout)
    public FrameLayout mLoadLayout;
    @BindView(R2.id.rl_pad_empty)
    public RelativeLayout mRlPadEmpty;

    /**
     * Receives the tapped pad together with the DeviceBean whose list it came from.
     */
    public interface PadSelectListener {
        void onPadSelected(PadBean padBean, DeviceBean deviceBean);
    }

    /**
     * Cache of the last result that had pads; only showPadList sets it, and only for a non-empty
     * list.
     */
    public DeviceBean deviceBean = null;
    public GroupBean groupBean = null;
    /**
     * Page number starting at 1, sent to the presenter and used to slice the list.
     */
    public int pageNum;
    public PadSelectListener padSelectListener;
    /**
     * Passed to each new adapter so it can mark the currently chosen pad.
     */
    public String selectPadCode;

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_player_rv_list;
    }

    @Override
    public final void inflateView(View view) {
        // Refresh retries the request with the current group and page.
        mBtnRefresh.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View v) {
                requestPads();
            }
        });
        // A null pad list and an empty pad list are treated alike: both trigger a fetch.
        if (deviceBean == null || deviceBean.getPadList() == null || deviceBean.getPadList().size() == 0) {
            requestPads();
        } else {
            showPadList(deviceBean);
        }
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new PlayDeviceListPresenterImpl();
    }

    /**
     * After this, inflateView will try to fetch again, but requestPads does nothing until
     * setGroupBean supplies a group.
     */
    public void cleanData() {
        deviceBean = null;
        groupBean = null;
    }

    /**
     * Example: with 19 pads, page 3 gives from 16 and to min(24, 19) = 19, so 3 pads; page 4 gives
     * from 24 ≥ 19, so an empty list. Each call returns a new list and leaves the source
     * unchanged.
     */
    public static List<PadBean> getSublist(List<PadBean> list, int pageNumber) {
        int fromIndex = (pageNumber - 1) * PLAY_DEVICE_LIST_PAGE_SIZE;
        if (fromIndex >= list.size()) {
            return new ArrayList<>();
        }

        int toIndex = Math.min(fromIndex + PLAY_DEVICE_LIST_PAGE_SIZE, list.size());

        ArrayList<PadBean> sublist = new ArrayList<>();
        for (int i = fromIndex; i < toIndex; i++) {
            sublist.add(list.get(i));
        }

        return sublist;
    }

    public void setPadSelectListener(PadSelectListener padSelectListener) {
        this.padSelectListener = padSelectListener;
    }

    public void setSelectPadCode(String selectPadCode) {
        this.selectPadCode = selectPadCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public final void requestPads() {
        // Without a presenter or a group nothing is requested, and the current view stays as it
        // is.
        if (mPresenter == null || groupBean == null) {
            return;
        }
        // Switches to the loading state before the asynchronous request goes out.
        startLoad();
        ((PlayDeviceListPresenter) mPresenter).findAllDeviceList(groupBean, pageNum);
    }

    @Override
    public void findAllDeviceListSuccess(DeviceBean deviceBean, GroupBean groupBean) {
        // The answer can arrive after the fragment is gone; returning here keeps the views
        // untouched.
        if (!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        endLoad();
        showPadList(deviceBean);
    }

    /**
     * A null bean shows the failure layout, an empty pad list shows the empty layout, and anything
     * else is cached and shown.
     */
    public final void showPadList(DeviceBean deviceBean) {
        if (deviceBean == null) {
            showLoadFailure();
            return;
        }
        if (deviceBean.getPadList() == null || deviceBean.getPadList().size() == 0) {
            if (mRlPadEmpty == null || mLoadingLayout == null || mRvList == null) {
                return;
            }
            mRlPadEmpty.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.GONE);
            mRvList.setVisibility(View.INVISIBLE);
            mLoadLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // Only non-empty results are cached, so after an empty result the next inflateView
        // requests again.
        this.deviceBean = deviceBean;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(linearLayoutManager);
        PlayerDeviceListAdapter adapter = new PlayerDeviceListAdapter(mContext,
                getSublist(deviceBean.getPadList(), pageNum), selectPadCode, deviceBean.getTimeStamp());
        // Sends adapter taps back to onSelectPosition.
        adapter.listener = this;
        mRvList.setAdapter(adapter);
    }

    @Override
    public void findAllDeviceListError(String errorMsg) {
        if (!LifeCycleChecker.isFragmentSurvival(this)) {
            return;
        }
        showLoadFailure();
    }

    /**
     * The null checks make this a no-op before the views are bound or after they are unbound.
     */
    @Override
    public void startLoad() {
        if (mLoadingLayout == null || mRvList == null || mRlPadEmpty == null) {
            return;
        }
        mLoadingLayout.setVisibility(View.VISIBLE);
        mRvList.setVisibility(View.INVISIBLE);
        mRlPadEmpty.setVisibility(View.INVISIBLE);
        mLoadLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void endLoad() {
        // This shows the list, but showPadList runs right after it and hides the list again when
        // the result is empty.
        if (mLoadingLayout == null || mRvList == null) {
            return;
        }
        mLoadingLayout.setVisibility(View.GONE);
        mRvList.setVisibility(View.VISIBLE);
        mLoadLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the layout that holds the hint and the refresh button.
     */
    public final void showLoadFailure() {
        if (mLoadingLayout == null || mRvList == null || mLoadLayout == null || mRlPadEmpty == null) {
            return;
        }
        mLoadingLayout.setVisibility(View.GONE);
        mRvList.setVisibility(View.INVISIBLE);
        mLoadLayout.setVisibility(View.VISIBLE);
        mRlPadEmpty.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSelectPosition(PadBean padBean, int position) {
        if (padSelectListener != null) {
            padSelectListener.onPadSelected(padBean, deviceBean);
        }
    }
}
