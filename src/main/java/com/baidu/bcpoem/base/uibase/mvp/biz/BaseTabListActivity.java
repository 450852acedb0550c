/*
 * Builds a screen of tabs in which each ViewPager page is inflated from tabContentLayoutId and
 * holds an XRefreshView around a RecyclerView, plus a loading or failure panel. onCreate binds the
 * pager and the tab strip. setUpViewPager then asks initTabs for titles and sizes every per-tab
 * structure from that count. It inflates one page per title, lets initRecyclerAdapter fill each
 * list, and wires the refresh and page-change listeners. Refresh and load-more events call
 * onXRefreshRefresh and onXRefreshLoadMore with the tab index, curTabPosition follows the selected
 * tab, and startLoad, setLoadSuccess and setLoadFailure switch a page between its list and its
 * status panel.
 */
package com.baidu.bcpoem.base.uibase.mvp.biz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.baidu.bcpoem.base.uibase.adapter.BaseTabListPagerAdapter;
import com.baidu.bcpoem.base.uibase.manager.BaseUILocker;
import com.baidu.bcpoem.base.uibase.manager.PagerLoadManager;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.baidu.bcpoem.base.widget.CustomGifHeader;
import com.baidu.bcpoem.base.widget.DividerItemDecoration;
import com.baidu.bcpoem.base.widget.XRefreshCompatRecyclerView;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 *基础列表Tab功能封装
 *职责：封装带Tab的列表页面的基础功能，包括：
 *          1.封装外层Tab页面
 *          2.封装内层列表页面
 *          3.封装 页面加载中、加载失败的显示逻辑
 */
public abstract class BaseTabListActivity extends BaseMvpActivity2{

    protected BaseTabListPagerAdapter mPagerAdapter;
    public ViewPager viewPager;
    public XTabLayout mTabLayout;
    public List<String> mTitles;
    public List<View> mContentViews;
    /**
     * One locker per tab, created in setUpViewPager with the same length as mTitles.
     */
    protected BaseUILocker[] mTabUILocker;
    /**
     * Optional per-tab indicator views; the array is sized to the tab count but left empty here,
     * and onPageSelected toggles selection only when the selected slot is filled.
     */
    protected View[] tabView;
    public PagerLoadManager mPagerLoadManager;
    /**
     * Read by initSingleTabWidget during onCreate, so a subclass must set it before calling
     * super.onCreate for the value to take effect.
     */
    private boolean pageSelectedNeedFresh=true ;

    public int curTabPosition; // 当前页面编号
    /**
     * Page indexes of the first two tabs, in the same numbering as curTabPosition.
     */
    public static final int TAB_1 = 0; // tab1
    public static final int TAB_2 = 1; // tab2
    /**
     * Like pageSelectedNeedFresh, this is read only during setup in onCreate, so setDivider must
     * be called before super.onCreate.
     */
    protected boolean fDivider=false;


    /*********  1 加载主目录 *******/
    @Override
    public int getMainViewLayoutId(){
        // The layout must contain vp_view_pager_base and may contain xtl_tab_base, since
        // loadViewBind looks up both.
        return R.layout.base_activity_tab_layout;
    }

    // 4 Activity创建完毕后，获取控件对象，初始化view对象如menu
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpViewPager dereferences viewPager, so the views must be bound first.
        loadViewBind();
        setUpViewPager();
    }

    /** 3.1 实例化tab的各个页面，获取引用 */
    public void inflateTabViews() {//二级页面view集合
        // One page per title: two titles from initTabs give two inflated pages at indexes 0 and 1.
        mContentViews = new ArrayList<View>();
        for(int i=0;i<mTitles.size();i++) {
            inflateSingleTabView();
        }
    }

    /** 1)加载标签页view */
    public void inflateSingleTabView() {
        // Inflating with a null parent means the root layout params from the XML are not applied
        // at inflate time.
        View vContent = LayoutInflater.from(this).inflate(tabContentLayoutId(), null);
        mContentViews.add(vContent);
    }

    /** 2)加载tab页标签布局 */
    public abstract int tabContentLayoutId() ;

    /** 3.2 实例化各个页面控件 */
    public  void loadViewBind() {
        viewPager = (ViewPager) findViewById(R.id.vp_view_pager_base);
        mTabLayout = (XTabLayout) findViewById(R.id.xtl_tab_base);
    }

    /*********  2 加载页面 *******/

    /** 4.1 加载title、view、Adapter */
    private void setUpViewPager() {
        mPagerAdapter = new BaseTabListPagerAdapter();
        // Every per-tab array and the load manager below are sized from this list, so initTabs
        // must return a non-null list, and its size fixes the number of tabs for this setup.
        mTitles = initTabs();// 初始化标签页
        tabView=new View[mTitles.size()];
        inflateTabViews();
        mTabUILocker=new BaseUILocker[mTitles.size()];
        for(int i=0;i<mTitles.size();i++){
            mTabUILocker[i]=new BaseUILocker();
            // The pages already exist at this point, so initRecyclerAdapter can find each tab's
            // RecyclerView.
            initRecyclerAdapter(i);//适配数据
        }
        mPagerLoadManager=new PagerLoadManager(mTitles.size());
        for(int i=0;i<mTitles.size();i++){
            mPagerAdapter.addView(mContentViews.get(i),mTitles.get(i));
        }
        viewPager.setAdapter(mPagerAdapter);
        // The tab strip is optional; if it is missing, the pager is still set up.
        if(mTabLayout != null){
            mTabLayout.setxTabDisplayNum(mTitles.size());
            mTabLayout.setupWithViewPager(viewPager);
        }
        initTabWidgets();// 初始化标签页控件
    }

    /** 3)加载标签页标题 */
    public abstract List<String> initTabs();

    /** 4.2 初始化分页控件，集成 XRefreshView */
    public void initTabWidgets() {
        // Each page must contain x_refresh_container and list, because the refresh view and the
        // RecyclerView are used here without null checks.
        for(int i=0;i<mContentViews.size();i++) {
            // Captures the loop index so each listener and posted task refers to its own tab.
            final int finalI=i;
            XRefreshView xRefreshView=getXRefreshView(i);
            xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
            xRefreshView.setMoveForHorizontal(true);
            xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
                @Override
                public void onRefresh(boolean isPullDown) {
                    onXRefreshRefresh(finalI);
                }
            });
                // Posting defers the first onXRefreshRefresh for each tab until the view's message
                // queue runs, so every tab loads once after setup, not only the visible one.
                xRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    onXRefreshRefresh(finalI);
                }
            });
            // This listener refreshes only on a pull-down and forwards load-more to
            // onXRefreshLoadMore with the tab index.
            xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
                @Override
                public void onRefresh(boolean isPullDown) {
                    if(isPullDown)
                    onXRefreshRefresh(finalI);
                }

                @Override
                public void onLoadMore(boolean isSilence) {
                    onXRefreshLoadMore(finalI);
                }
            });
            //设置加载更多
            xRefreshView.setPullLoadEnable(true);
            // Load-more is enabled but starts only when the user pulls up, and the footer stays
            // visible after loading completes.
            xRefreshView.setAutoLoadMore(false);
            xRefreshView.setHideFooterWhenComplete(false);
            initSingleTabWidget(i);
        }
        // An empty title list leaves no page to select or auto-refresh, hence the size check.
        if(mContentViews.size()>0){
            viewPager.setCurrentItem(0);
            XRefreshView tab1Refresh = (XRefreshView) mContentViews.get(0).findViewById(R.id.x_refresh_container);
            tab1Refresh.setAutoRefresh(true);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int position) {
                setPageSelected(position);
                // The loop calls setSelected on every slot, so a subclass that fills tabView must
                // fill all of it; with two tabs and only tabView[1] set, selecting tab 1 would
                // reach the null tabView[0].
                if(tabView[position]!=null) {
                    for (View v : tabView) {
                        v.setSelected(false);
                    }
                    tabView[position].setSelected(true);
                }

                // Runs after setPageSelected, so an override already sees the new curTabPosition.
                runningDoSomeThingOnPageSelected(position);//被选择的Tab页，去做一些事情
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void setPageSelectedNeedFresh(boolean pageSelectedNeedFresh) {
        this.pageSelectedNeedFresh = pageSelectedNeedFresh;
    }

    /*** 1)初始化单个标签页 */
    public void initSingleTabWidget(int ff) {
        XRefreshCompatRecyclerView tab1RecyclerView= getRecyclerView(ff);
        tab1RecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        if(this.fDivider){
            // 1：纵向分割线
            tab1RecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        // When pageSelectedNeedFresh is false the list has no item animator, so data changes show
        // without change animations.
        if(pageSelectedNeedFresh){
            tab1RecyclerView.setItemAnimator(new DefaultItemAnimator());
        }else{
            tab1RecyclerView.setItemAnimator(null);
        }
    }

    /*** 2)初始化列表控件RecyclerView，并且填充 */
    public abstract void initRecyclerAdapter(int position);


    public void setDivider(boolean fDivider) {
        this.fDivider = fDivider;
    }

    /*********  3 集成 XRefreshView 刷新 *******/
    public XRefreshView getXRefreshView(int position){
        // position must be below the page count or the list lookup throws; the result is null if
        // the page lacks x_refresh_container.
        return (XRefreshView) mContentViews.get(position).findViewById(R.id.x_refresh_container);
    }

    /** 2） 集成 XRefreshView 下拉刷新 */
    public abstract void onXRefreshRefresh(int position) ;

    /** 2） 集成 XRefreshView 上拉加载 */
    public void onXRefreshLoadMore(int position) {
        // Only records the tab as current; an override that calls super keeps curTabPosition on
        // the tab that last asked for more data.
        curTabPosition=position;
    }

    public XRefreshCompatRecyclerView getRecyclerView(int position){
        return (XRefreshCompatRecyclerView) mContentViews.get(position).findViewById(
                R.id.list);
    }


    //设置当前选择的页面
    public void setPageSelected(int position){
        curTabPosition=position;
    }

    //被选择的Tab页，去做一些事情
    public void runningDoSomeThingOnPageSelected(int selectedIndex){

    }

    /************** 5 填充loadLayout **************/
    public void setLoadSuccess(int position){
        // Out-of-range positions are ignored: with two tabs, position 2 or -1 changes nothing.
        if(this.mContentViews!=null&&mContentViews.size()>position&&position>=0){
            //隐藏loadLayout
            LinearLayout loadLayout = (LinearLayout) mContentViews.get(position).findViewById(R.id.load_layout);
            if (loadLayout != null) {
                loadLayout.setVisibility(View.GONE);
            }
            //显示列表
            View recycler = getRecyclerView(position);
           if(recycler != null){
              recycler.setVisibility(View.VISIBLE);
           }
        }
    }

    /**
     * Only hides the status panel and leaves the list's visibility as it was.
     */
    public void setLoading(int position){
        if(this.mContentViews!=null&&mContentViews.size()>position&&position>=0){
            LinearLayout loadLayout = (LinearLayout) mContentViews.get(position).findViewById(R.id.load_layout);
            if (loadLayout == null) return;
            loadLayout.setVisibility(View.GONE);
        }
    }

    public void startLoad(int position){
       if(this.mContentViews!=null&&mContentViews.size()>position&&position>=0){
           View recycler=null;
           // The list is hidden first so the panel takes its place; if load_layout is missing, the
           // method stops before touching the hint text.
           if(getRecyclerView(position)!=null) {
               recycler = getRecyclerView(position);
               recycler.setVisibility(View.GONE);
           }
           LinearLayout loadLayout = (LinearLayout) mContentViews.get(position).findViewById(R.id.load_layout);
           if (loadLayout == null) return;
           loadLayout.setVisibility(View.VISIBLE);
           TextView  textHint = (TextView) mContentViews.get(position).findViewById(R.id.text_hint);
           if (textHint == null) return;
           textHint.setText("正在加载……");
       }
    }

    public void setLoadFailure(int position,String message){

        // Each view is handled on its own, so a page without the panel or the hint still has its
        // list hidden.
        if(this.mContentViews!=null&&mContentViews.size()>position&&position>=0){
            //隐藏列表
            View recycler=null;
            if(getRecyclerView(position)!=null) {
                recycler = getRecyclerView(position);
                recycler.setVisibility(View.GONE);
            }
            //展示load_layout
            LinearLayout loadLayout = (LinearLayout) mContentViews.get(position).findViewById(R.id.load_layout);
            if (loadLayout != null) {
                loadLayout.setVisibility(View.VISIBLE);
            }
            //修改文案
            TextView textHint = (TextView) mContentViews.get(position).findViewById(R.id.text_hint);
            if (textHint != null) {
                textHint.setText(message);
            }
        }
    }
}
