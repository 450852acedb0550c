/*
 * Tabbed list screen: a ViewPager with one pull-to-refresh list page per title from initTabs,
 * optionally linked to an XTabLayout. inflateView calls setUpViewPager, which inflates the pages,
 * creates one BaseUILocker per tab and a PagerLoadManager sized to the tab count, and fills the
 * adapter. initTabWidgets then wires each page's refresh header and listener to
 * getDataFromServer(index). Page 0 is selected and auto-refreshed, and other pages request data
 * when they are selected while the load manager does not report them as loaded. Subclasses report
 * per-page state through startLoad, setLoadSuccess, setLoading and setLoadFailure, each of which
 * ignores an out-of-range position.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.adapter.BaseTabListPagerAdapter;
import com.baidu.bcpoem.base.uibase.manager.BaseUILocker;
import com.baidu.bcpoem.base.uibase.manager.PagerLoadManager;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.widget.CustomGifHeader;
import com.baidu.bcpoem.base.widget.DividerItemDecoration;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseTabListFragment<P extends AbsPresenter> extends BaseMvpFragment<P> {
    protected ViewPager viewPager;
    protected BaseTabListPagerAdapter pagerAdapter;//所有的列表数据界面
    protected RecyclerView mRecyclerView;//单个界面的列表
    /**
     * One inflated page per tab, in title order; mContentViews.get(i) must match mTitles.get(i)
     * because setUpViewPager pairs them by index.
     */
    protected List<View> mContentViews;
    protected List<String> mTitles;
    /**
     * Optional tab views to highlight on selection; the array is sized to the tab count, but every
     * entry starts null, and the highlight only runs when the selected entry is non-null.
     */
    protected View[] tabView;

    protected boolean fDivider = false;
    /**
     * Read only in initSingleTabWidget, so it must be set before inflateView: true gives each list
     * a DefaultItemAnimator, false removes item animations.
     */
    private boolean pageSelectedNeedfresh = true;

    protected BaseUILocker[] mTabUILocker;//针对tab的加锁

    /**
     * Created in setUpViewPager with the tab count; null before inflateView.
     */
    public PagerLoadManager mPagerLoadManager;

    /**
     * 此处设置tab，必须 实现 否则报错
     *
     * @return 数值
     */
    @NotNull
    public abstract List<String> initTabs();

    /**
     * 单个tab的列表布局
     *
     * @return ID
     */
    public abstract int listLayoutId();

    public abstract int getViewPagerId();

    public abstract int getTabsId();

    @Override
    public void cancelRequests() {
        super.cancelRequests();
        // Also detaches every page's refresh listener, so a late pull can't start
        // getDataFromServer after requests are cancelled.
        clearRefreshListeners();
    }

    /**
     * 取消刷新
     */
    private void clearRefreshListeners() {
        if (mContentViews != null) {
            for (int i = 0; i < mContentViews.size(); i++) {
                View subView = mContentViews.get(i);
                if (subView != null) {
                    XRefreshView xRefreshView = subView.findViewById(R.id.x_refresh_container);
                    if (xRefreshView != null) {
                        xRefreshView.setXRefreshViewListener(null);
                    }
                }
            }
        }
    }

    public void setPageSelectedNeedFresh(boolean needFresh) {
        this.pageSelectedNeedfresh = needFresh;
    }

    /**
     * 某个tab被选中时回调，子类按需复写
     */
    public void setPageSelected(int index) {
    }

    /**
     * 单个指定的请求，分页的时候使用
     *
     * @param index
     */
    public abstract void getDataFromServer(int index);

    /**
     * 单个布局设置展示模式，gridview、list、GridLayoutManager等 如果不需要则无需实现
     *
     * @param index
     */
    public void inflateSingleTabView(int index) {
        // Inflated with no parent, so the layout root's LayoutParams are not applied here; the
        // layout must contain x_refresh_container and list, which initTabWidgets and
        // initSingleTabWidget use without null checks.
        mContentViews.add(LayoutInflater.from(getActivity()).inflate(listLayoutId(), null));//列表
    }

    /**
     * 如果有特殊样式 只需要初始化 特殊的即可
     */
    public void inflateTabViews() {
        // An override must add exactly one view per title, because setUpViewPager and
        // initTabWidgets index mContentViews by tab position.
        mContentViews = new ArrayList<>();
        for (int index = 0; index < mTitles.size(); index++) {
            inflateSingleTabView(index);
        }
    }

    @Override
    public void inflateView(View view) {
        Rlog.d("gameFragment", "inflateView");
        setUpViewPager();
    }

    /**
     * 初始化viewpage单样式等配置，如果有需要则复写;
     */
    public void initSingleTabWidget(int index) {
        RecyclerView recyclerView = mContentViews.get(index).findViewById(R.id.list);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // fDivider is read once per page here, so setDivider only affects pages set up after it is
        // called.
        if (fDivider)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        if (pageSelectedNeedfresh)
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        else
            recyclerView.setItemAnimator(null);
    }

    public void setDivider(boolean has) {
        fDivider = has;
    }

    /**
     * 只有初始化,和选中某一项时才出发循环，其他状态代码不运行，约定大于代码
     */
    public void initTabWidgets() {
        Rlog.d("gameFragment", "initTabWidgets");
        for (int index = 0; index < mContentViews.size(); index++) {
            XRefreshView xRefreshView = mContentViews.get(index).findViewById(R.id.x_refresh_container);
            CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
            xRefreshView.setCustomHeaderView(customGifHeader);
            xRefreshView.setMoveForHorizontal(true);
            // Copies the loop index so each listener requests data for its own page.
            final int finalI = index;
            xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
                @Override
                public void onRefresh(boolean isPullDown) {
                    Rlog.d("gameFragment", "onRefresh:" + isPullDown);
                    getDataFromServer(finalI);
                }
            });
            initSingleTabWidget(index);
        }
        if (mContentViews.size() > 0) {
            // Selects the first page before its auto refresh, so the initial request targets tab
            // 0; this selection does not reach the page-change listener, which is registered
            // afterwards.
            viewPager.setCurrentItem(0);//当前返回的是第一个tab
            XRefreshView xRefreshView = mContentViews.get(0).findViewById(R.id.x_refresh_container);
            Rlog.d("gameFragment", "  xRefreshView.setAutoRefresh(true);");
            xRefreshView.setAutoRefresh(true);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setPageSelected(position);
                if (tabView[position] != null) {
                    // Clears every tab's selected state before marking the chosen one, so only one
                    // tab shows as selected.
                    for (View tempView : tabView) {
                        tempView.setSelected(false);
                    }
                    tabView[position].setSelected(true);
                }

                //选择了列表中的某一项后，增执行方法
                runningDoSomeThingOnPageSelected(position);

                // 该页尚未加载过时，请求数据
                if (!mPagerLoadManager.isPageLoaded(position)) {
                    // Posting to the page's refresh view defers the request to a later pass on the
                    // UI thread, after onPageSelected returns.
                    XRefreshView xRefreshView = mContentViews.get(position).findViewById(R.id.x_refresh_container);
                    xRefreshView.post(new Runnable() {
                        @Override
                        public void run() {
                            getDataFromServer(position);
                        }
                    });
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 选择了列表中的某一项后，增执行方法
     */
    public void runningDoSomeThingOnPageSelected(int position) {

    }

    private void setUpViewPager() {
        // mRootView must already be inflated, and getViewPagerId must name a ViewPager in it; if
        // the tab layout id finds nothing, the tab setup is skipped.
        viewPager = mRootView.findViewById(getViewPagerId());
        XTabLayout tabs = mRootView.findViewById(getTabsId());
        pagerAdapter = new BaseTabListPagerAdapter();
        mTitles = initTabs();
        tabView = new View[mTitles.size()];
        inflateTabViews();
        mTabUILocker = new BaseUILocker[mTitles.size()];
        for (int i = 0; i < mTitles.size(); i++) {
            mTabUILocker[i] = new BaseUILocker();
        }
        mPagerLoadManager = new PagerLoadManager(mTitles.size());

        for (int i = 0; i < mTitles.size(); i++) {
            View curView = mContentViews.get(i);
            pagerAdapter.addView(curView, mTitles.get(i));
        }
        viewPager.setAdapter(pagerAdapter);
        if (tabs != null) {
            // Passes the page count as the number of tabs to display.
            tabs.setxTabDisplayNum(mTitles.size());
            tabs.setupWithViewPager(viewPager);
        }
        // Runs last, because it needs every page inflated and the adapter set before it selects
        // page 0.
        initTabWidgets();
    }

    public void startLoad(int position) {
        // Example: with three pages, positions 0 to 2 pass, while 3 or -1 return without change;
        // the same guard opens each per-page method.
        if (mContentViews == null || mContentViews.size() <= position || position < 0) {
            return;
        }
        RecyclerView recyclerView = mContentViews.get(position).findViewById(R.id.list);
        if (recyclerView != null) {
            // Hides the list and, if the page has a status layout, shows it with a loading hint; a
            // page without load_layout keeps the list hidden and shows nothing.
            recyclerView.setVisibility(View.GONE);
        }
        RelativeLayout loadingLayout = this.mContentViews.get(position).findViewById(R.id.load_layout);
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        TextView textView = mContentViews.get(position).findViewById(R.id.text_hint);
        if (textView != null) {
            textView.setText("正在加载……");
        }
    }

    public void setLoadSuccess(int position) {
        if (mContentViews == null || mContentViews.size() <= position || position < 0) {
            return;
        }
        RelativeLayout loadingLayout = this.mContentViews.get(position).findViewById(R.id.load_layout);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            // Resets the touch handler so the hidden layout no longer consumes touches.
            loadingLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        RecyclerView recyclerView = mContentViews.get(position).findViewById(R.id.list);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void setLoading(int position) {
        if (mContentViews == null || mContentViews.size() <= position || position < 0) {
            return;
        }
        RelativeLayout loadingLayout = this.mContentViews.get(position).findViewById(R.id.load_layout);
        if (loadingLayout == null) {
            return;
        }
        // Only hides the status layout; the list is not made visible again.
        loadingLayout.setVisibility(View.GONE);
    }

    public void setLoadFailure(int position, String sError) {
        if (mContentViews == null || mContentViews.size() <= position || position < 0) {
            return;
        }
        RecyclerView recyclerView = mContentViews.get(position).findViewById(R.id.list);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        RelativeLayout loadingLayout = mContentViews.get(position).findViewById(R.id.load_layout);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            // Consuming every touch keeps taps on the failure layout from reaching the list or
            // views behind it.
            loadingLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        TextView textView = mContentViews.get(position).findViewById(R.id.text_hint);
        if (textView != null) {
            textView.setText(sError);
        }
    }

}
