/*
 * Shows the user's cloud phones in one of five layouts (a single-item carousel, pages of 4, 9 or
 * 16, or a plain list) and keeps that display in step with data arriving from the view model's
 * LiveData and from DeviceManager. initData wires the listeners, restores the saved mode and sort
 * order, and asks for the first page. Each observer in initViewObservable then rebuilds the shared
 * deviceList (devices of groupId, then ad entries, then one placeholder) and calls the show method
 * for the current mode, which binds the matching adapter and marks it as currentAdapter. A
 * main-thread refreshRunnable loop is stopped before each request and restarted after each result.
 * Alongside it, a Timer checks for expired devices every minute, a scheduled executor refreshes
 * screenshots, and a banner task pages the top banner.
 */
package app.device;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasalia.six.cloud.phone.R;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.baidu.bcpoem.base.uibase.manager.WrapContentLinearLayoutManager;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.bean.ActivityResultBean;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.coupon.MyCouponActivity;
import com.smart.oem.client.group.GroupOperationActivity;
import com.smart.oem.client.index.CloudViewModule;
import com.smart.oem.client.index.ManagerDeviceActivity;
import com.smart.oem.client.index.SimpleRefreshHeader;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.SelectDeviceActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;
import com.smart.oem.client.view.BannerLayoutManager;
import com.smart.oem.sdk.plus.ui.utils.StringUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.smart.oem.basemodule.base.BaseFragment;

import binding.FragmentCloudBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import keyboard.DeviceErrors;
import com.baidu.bcpoem.base.utils.KeyboardUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listener.DeviceActionListener;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.ThreadMode;

import popup.ModePopupWindow;
import popup.SortPopupWindow;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import util.AppLogger;
import util.ClickUtils;
import util.ScreenUtils;
import util.SharedPrefs;
import util.ToastUtil;

import widget.DeviceListView;
import widget.MorePopupWindow;

/**
 *  this is Device list Fragment
 * 云机列表
 */
public class CloudPhoneFragment extends BaseFragment<FragmentCloudBinding, CloudViewModule> implements DeviceListView {

    /**
     * Mode values are stored under the modeSlide preference key and selected by every switch on
     * mode. MODE_SINGLE is both the default and the fallback the instancePhoneData observer forces
     * when the current group has no devices.
     */
    public static final int MODE_SINGLE = 0; // 单个

    public static final int MODE_FOURTH = 1;//四宫格

    public static final int MODE_NINTH = 2;// 九宫格

    public static final int MODE_16 = 3; // 16  宫格

    public static final int MODE_LIST = 4; // 列表模式

    /**
     * Sort values are stored under the sortModelKey preference and passed as the third argument of
     * every getInstanceList call.
     */
    public static final int SORT_DEFAULT = 0; // 默认排序

    public static final int SORT_DESC = 1;    // 倒序

    public static final int SORT_ASC = 2;     // 正序

    public final String tag = "CloudFragment"; // Fragment Tag

    /**
     * Each adapter is built the first time its mode is shown and then reused. The single and list
     * adapters receive deviceList directly, while the 4, 9 and 16 adapters receive the chunked
     * pages lists.
     */
    public DeviceAdapter phoneAdapter; // 单条适配器

    public DeviceListAdapter3 phone4Adapter; // 4宫格模式

    public DeviceListAdapter2 phone9Adapter; // 九宫格模式

    public DeviceListAdapter phone16Adapter; // 16宫格模式

    public PhoneListAdapter phoneListAdapter; // 列表模式

    /**
     * Set once in initData from the display metrics and passed to getSecurityToken when a phone is
     * opened.
     */
    public int screenWidth; // 屏幕宽度

    /**
     * Display height minus the status bar height. For example, 2400 px minus an 80 px status bar
     * gives 2320.
     */
    public int screenHeight; // 屏幕高度

    /**
     * 页面切换监听
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * The adapter bound by the most recent show method. Show methods compare against it to skip
     * re-binding, and the screenshot observer notifies it. It stays null until the first show
     * method runs.
     */
    public RecyclerView.Adapter currentAdapter;

    /**
     * Created in initData, and every main-thread delay in the fragment goes through it: the
     * refresh loop, banner paging and posts from the expire-check timer. onDestroy clears it and
     * sets it to null, which is why stopRefreshCountdown checks for null.
     */
    public Handler handler; // 主线程 Handler

    public int mode = MODE_SINGLE; // 模式

    /**
     * Lists of up to 4 entries each, cut from deviceList by showPager4. The same outer list object
     * is cleared and refilled rather than replaced, because that object was handed to
     * phone4Adapter when it was built.
     */
    public ArrayList<ArrayList<DeviceViewBean>> pages4; // 分页4 的数据

    public ArrayList<ArrayList<DeviceViewBean>> pages9; // 分页9 的数据

    /**
     * Same chunking as pages4, but in groups of 16 for phone16Adapter.
     */
    public ArrayList<ArrayList<DeviceViewBean>> pages16; // 分页 16 的数据

    /**
     * Single-thread scheduler for RefreshScreenHotTask. startPeriodicSync replaces it, and
     * onDestroy shuts it down with shutdownNow.
     */
    public ScheduledExecutorService syncExecutor; // 定时任务

    public int sortMode = SORT_DEFAULT; // 排序模式
    /**
     * itemSpace, centerScale and moveSpeed are applied only when bannerLayoutManager is first
     * created in showGridView. Changing them afterwards does not affect an existing manager.
     */
    public int itemSpace = -60; // item 间距
    public float centerScale = 1.1f; //正中间Item的缩放比例
    public float moveSpeed = 0.9f; //滚动一页的速度(以秒为单位)
    /**
     * The page number last reported by a normal (non-search) instance list response. Load-more
     * asks for pageNo + 1, and every full reload resets it to 1.
     */
    public int pageNo = 1; // 分页 第一次为1
    /**
     * Shared backing list. In normal browsing it holds the devices of groupId, then the ad entries
     * from deviceBannerList, then placeholderDevice last. During a search it holds only the search
     * results collected so far.
     */
    public ArrayList<DeviceViewBean> deviceList;
    /**
     * Ad banners wrapped as DeviceViewBean by the deviceBanners observer. The show methods move
     * them to just before the placeholder each time they run outside a search.
     */
    public List<DeviceViewBean> deviceBannerList;//只包含广告的banner信息

    public BannerLayoutManager bannerLayoutManager;
    public MorePopupWindow moreMenu; // 右侧更多
    public ModePopupWindow modePopup; //模式选择切换
    public SortPopupWindow sortPopup; // 排序
    public String searchKeyword; // 搜索关键字
    /**
     * The page number of the last search response. The search load-more path requests searchPageNo
     * + 1, and a new search starts again at 1.
     */
    public int searchPageNo = 1;//搜索结果 页码，从1 开始
    /**
     * One shared instance, so remove(placeholderDevice) and add(placeholderDevice) in the show
     * methods can move it to the end of deviceList without creating duplicates.
     */
    public DeviceViewBean placeholderDevice = new DeviceViewBean();
    public BannerAdapter bannerAdapter;
    public FragmentActivity hostActivity;
    public DeviceActionListener itemEventListener;

    /**
     * 更新广告任务
     */
    public BannerAutoScrollTask bannerScrollTask;
    /**
     * Time of the last accepted refresh tap. onRefreshClick ignores taps within 1500 ms of it, and
     * since it starts at 0 the first tap always passes.
     */
    public long lastClickTime = 0L; // 上一次点击事件
    /**
     * Loop counter for the 6100 event thread. onDestroy sets it to 0, so a running loop fails its
     * next --countDown > 0 check and ends.
     */
    public int countDown; // 倒计时次数
    /**
     * -1 selects all devices. It is sent with every list request and passed to
     * DeviceManager.getListByGroupViewBean. The groupListData observer resets it to -1 when the
     * chosen group no longer exists.
     */
    public int groupId = -1;
    public int flag = 223;
    public OnLoadMoreListener loadMoreListener; // 加载更多监听
    /**
     * Set to true by the searchResult observer and to false by the instancePhoneData observer. It
     * decides whether load-more continues the search or the normal list, and whether the show
     * methods reorder ads and the placeholder.
     */
    public boolean searching;//是否正在搜索中
    /**
     * Runs DeviceExpireCheckTask on its own thread. It is recreated in initData and cancelled in
     * onDestroy.
     */
    public Timer refreshTimer;
    /**
     * Makes the "device_preview" ad request happen only for the first instance list result after
     * creation or after an activity-result reload, which resets it to false.
     */
    public boolean isGetBanner = false;// 是否已请求预览广告


    @Override
    public int initContentView() {
        return R.layout.fragment_cloud;
    }

    @Override
    public void initData() {
        super.initData();
        // The activity is cached because the listeners and popups created below run later, and
        // they use it for intents, preferences and the security-token call.
        hostActivity = requireActivity();
        // Registering here pairs with the unregister in onDestroy. Because onReceiveMsg is a
        // sticky subscriber, the most recent sticky EventMessage is delivered as soon as
        // registration happens.
        EventBus.getDefault().register(this);
        initRefresh();
        viewModel.getGradeIconList();

        // 广告相关-----
        binding.vp2Banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The 16 dp radius is converted to pixels for the current density. For example, at
                // density 3.0 it becomes 48 px.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, view.getResources().getDisplayMetrics()));

            }
        });
        // Created before any observer can fire, because the instancePhoneData and deviceBanners
        // observers read and clear it.
        deviceBannerList = new ArrayList<>();
        binding.vp2Banner.setClipToOutline(true);
        // 创建首页轮播
        bannerAdapter = new BannerAdapter();
        binding.vp2Banner.setAdapter(bannerAdapter);
        // Each selected page updates the dot indicator and restarts the auto-scroll delay from
        // that page. A manual swipe therefore also resets the countdown to the next automatic
        // page.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.dlBanner.setIndex(position);
                scheduleBannerScroll(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        binding.vp2Banner.registerOnPageChangeCallback(pageChangeCallback);
        bannerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> bannerAdapter, @NonNull View view, int i) {
                // isNotFastClick returns false for a rapid repeat tap, and such a tap is dropped
                // here.
                if (!ClickUtils.isNotFastClick()) {
                    return;
                }
                // The callback's first parameter shadows the bannerAdapter field, so the field is
                // reached explicitly through CloudPhoneFragment.this.
                BannerBean bannerBean = CloudPhoneFragment.this.bannerAdapter.getData().get(i);
                viewModel.advertiseClick(hostActivity, bannerBean);
            }
        });
        // Asks for the "device" ads. The result reaches one of the banner LiveData watched in
        // initViewObservable.
        viewModel.getBannerList("device"); // 获取广告
        // ---end
        handler = new Handler(Looper.getMainLooper());
        deviceList = new ArrayList();
        viewModel.screenShotMapData = new HashMap<>();
        // Seeds the list with the placeholder, so the first layout drawn by applyMode has one item
        // even before any data arrives.
        deviceList.add(placeholderDevice);
        WindowManager windowManager = (WindowManager) hostActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The status bar height is subtracted so screenHeight measures only the area below the
        // status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(hostActivity);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels - statusBarHeight;
        // One listener instance is passed to all five adapters. Its callbacks therefore act the
        // same way whatever layout is showing.
        itemEventListener = new DeviceActionListener() {
            @Override
            public void itemAdd() {
                openBuyDevice();
            }

            @Override
            public void planeClick(int index, InstancePhoneRes.InstancePhone instancePhone) {
                if (!ClickUtils.isNotFastClick()) {
                    return;
                }
                AppLogger.e("TAG", "planeClick: index:" + index + ";mode" + mode);
                AppLogger.e("TAG", "planeClick: index:" + index + ";mode" + mode);
                // check
                if (instancePhone != null) {
                    // When the expire-notice helper returns true, the token request is made only
                    // through the Runnable it was handed. When it returns false, the request is
                    // made right away below.
                    if (!DeviceErrors.showDeviceExpireNoticeDialogIfNeeded(requireActivity(), instancePhone, new Runnable() {
                        @Override
                        public void run() {
                            // The outcome code comes back through securityTokenCodeData and is
                            // handled by handleSecurityTokenCode.
                            viewModel.getSecurityToken(hostActivity, instancePhone.getUserPhoneId(), instancePhone, screenWidth, screenHeight);
                        }
                    })) {
                        //单击以后进入云机页面
                        viewModel.getSecurityToken(hostActivity, instancePhone.getUserPhoneId(), instancePhone, screenWidth, screenHeight);
                    }
                } else {
                    AppLogger.e("planeClick instancePhone is null");
                }
            }

            @Override
            public void reNewDevice(int index, InstancePhoneRes.InstancePhone instancePhone) {
                // Phones with ownership 1 get the authorizedDeviceCantRenew toast and never reach
                // the renew screen.
                if (instancePhone.getOwnership() == 1) {
                    ToastUtil.showToast(getString(R.string.authorizedDeviceCantRenew));
                    return;
                }
                openRenewDevice(instancePhone);
            }

            @Override
            public void refreshImg(int index, InstancePhoneRes.InstancePhone instancePhone) {
                // Requests a fresh screenshot for this one phone. The screenShotOemData observer
                // then redraws currentAdapter.
                viewModel.getScreenshotInstanceOem(new Long[]{instancePhone.getUserPhoneId()});
            }

            @Override
            public void modifyName(int index, InstancePhoneRes.InstancePhone instancePhone) {

            }

            @Override
            public void popupWindowClick(int index, InstancePhoneRes.InstancePhone instancePhone) {
                Intent intent = new Intent(hostActivity, ManagerDeviceActivity.class);
                Log.e("TAG", "popupWindowClick: " + instancePhone.getUserPhoneId());
                intent.putExtra("userPhoneId", instancePhone.getUserPhoneId());
                // Request code 423 is matched in onActivityResult, which redraws phoneAdapter when
                // the result code is 200.
                hostActivity.startActivityForResult(intent, 423);
            }

            @Override
            public void advertise(int position, DeviceViewBean deviceViewBean) {
                BannerBean bannerBean = deviceViewBean.getBannerBean();
                // Only entries of item type 2 that carry a BannerBean are treated as ad taps. Any
                // other entry type reaching this callback is ignored.
                if (deviceViewBean.getItemType() == 2) { // banner 广告
                    if (bannerBean != null) {
                        // 处理广告点击事件
                        if (!ClickUtils.isNotFastClick()) {
                            return;
                        }
                        viewModel.advertiseClick(hostActivity, bannerBean);
                    }
                }
            }
        };
        // Shared by every adapter's load-more module. The refresh loop is stopped first, and the
        // matching observer restarts it once the next page arrives.
        loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e(tag, "onLoadMore: pageNo;" + (pageNo + 1));
                stopRefreshCountdown();
                if (searching) { // 搜索
                    // Splits on runs of full-width commas, ASCII commas or whitespace. For
                    // example, "a1, b2，c3" becomes ["a1", "b2", "c3"].
                    String[] keywords = searchKeyword.split("[，,\\s]+");
                    viewModel.searchDevice(keywords, searchPageNo + 1);
                } else {
                    viewModel.getInstanceList(pageNo + 1, groupId, sortMode);
                }
            }
        };
        // 默认单个使用
        mode = SharedPrefs.getInstance(hostActivity).getInt(getString(R.string.modeSlide), MODE_SINGLE);
        binding.indexModeChange.setOnClickListener(this::showModePopup);
        // 排序方式
        sortMode = SharedPrefs.getInstance(hostActivity).getInt(getString(R.string.sortModelKey), SORT_DEFAULT);
        binding.imgSort.setOnClickListener(new View.OnClickListener() {
            // Refuses a sort change while the current group has no devices, unless a search is
            // showing.
            private void applySort(int index) {

                if (DeviceManager.getInstance().getListByGroupViewBean(groupId).isEmpty() && !searching) {
                    ToastUtil.showToast(getString(R.string.cantSwitchViewTip));
                    return;
                }

                changeSortMode(index);
            }

            @Override
            public void onClick(View v) {
                // The popup is built once with the sort mode current at that moment.
                // changeSortMode keeps its selection in step afterwards.
                if (sortPopup == null) {
                    sortPopup = new SortPopupWindow(requireContext(), sortMode);
                    sortPopup.setOnOpClickListener(this::applySort);
                }
                if (sortPopup.isShowing()) {
                    return;
                }
                // The popup is offset by -55 dp horizontally and 10 dp vertically from the sort
                // icon, converted to pixels for the device.
                sortPopup.showAsDropDown(v,
                        ToastUtil.dp2px(requireContext(), -55f),
                        ToastUtil.dp2px(requireContext(), 10f)
                );
            }
        });
        // Posted rather than called directly, so the saved layout is applied after initData has
        // finished wiring everything above.
        handler.post(this::applyMode); // 根据模式加载
        viewModel.getUserData();
        // The first page for the current group (-1 means all devices) and sort order. The result
        // arrives in the instancePhoneData observer.
        viewModel.getInstanceList(pageNo, groupId, sortMode);
        viewModel.getDeviceGroupSimpleList();
        binding.indexGroupAll.setOnClickListener(this::onGroupAllClick); // 展开
        binding.indexGroupAllIv.setOnClickListener(this::onGroupIconClick);
        binding.indexRefresh.setOnClickListener(this::onRefreshClick); // 刷新
        binding.indexMore.setOnClickListener(this::showMoreMenu); // 更多方式
        binding.flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.flSearch.getVisibility() == View.VISIBLE) {
                    hideSearchBar();
                }
            }
        });
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch(); // 搜索ing
            }
        });
        binding.tvBackAllList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Picks the first entry of MainActivity's group list. Position 0 makes
                    // chooseGroupData label it with the total device count. Any exception, such as
                    // an empty list, is caught and only printed.
                    chooseGroupData(0, ((MainActivity) requireActivity()).getGroupList().get(0));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //搜索
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //键盘上的动作，点击搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                return true;
            }
        });
        /**
         * 过期 设备 检查
         */

        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        refreshTimer = new Timer();
        // The first check runs immediately, then again every 60 000 ms on the timer's own thread.
        refreshTimer.schedule(new DeviceExpireCheckTask(this), 0, 60 * 1000);

        startPeriodicSync(); // 启动定时任务
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 搜索结果
        viewModel.searchResult.observe(this, new Observer<InstancePhoneRes>() {
            @Override
            public void onChanged(InstancePhoneRes instancePhoneRes) {
                // Any search response, even a failed one, puts the fragment into search state.
                // Pull-to-refresh is disabled so a swipe cannot reload the normal list over the
                // results.
                searching = true;
                binding.srlRefresh.setEnableRefresh(false);
                stopRefreshCountdown();
                // A null response means the request failed. Only a failure of the first page
                // switches to the empty view, and every adapter that exists has its current
                // load-more marked as failed.
                if (instancePhoneRes == null) {
                    //只处理请求第一页的情况
                    if (searchPageNo == 1) {
                        binding.indexGroupAll.setText(getString(R.string.searchResultDesc, 0));
                        binding.cloudPhoneDataRv.setVisibility(View.GONE);
                        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
                        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
                        binding.rvDeviceList.setVisibility(View.GONE);
                        binding.flSearchEmpty.setVisibility(View.VISIBLE);
                    }
                    if (phoneAdapter != null) {
                        phoneAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (phone4Adapter != null) {
                        phone4Adapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (phone9Adapter != null) {
                        phone9Adapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (phone16Adapter != null) {
                        phone16Adapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (phoneListAdapter != null) {
                        phoneListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                } else {
                    // The page number is taken from the server's reply rather than from the number
                    // that was requested.
                    searchPageNo = instancePhoneRes.getPageNo();

                    // A first page with no matches shows the empty view and returns early. The
                    // refresh countdown stopped above is therefore not restarted on this path.
                    if (searchPageNo == 1 && instancePhoneRes.getTotal() == 0) {
                        binding.indexGroupAll.setText(getString(R.string.searchResultDesc, 0));
                        binding.cloudPhoneDataRv.setVisibility(View.GONE);
                        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
                        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
                        binding.rvDeviceList.setVisibility(View.GONE);
                        binding.flSearchEmpty.setVisibility(View.VISIBLE);
                        deviceList.clear();
                        return;
                    }
                    // Last-page test. With page 2, size 20 and total 35, 40 ≥ 35 means the end has
                    // been reached. Page 1 gives 20 < 35, so loading more stays on.
                    if (searchPageNo * instancePhoneRes.getPageSize() >= instancePhoneRes.getTotal()) {
                        //最后一页
                        if (phoneAdapter != null) {
                            phoneAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (phone4Adapter != null) {
                            phone4Adapter.getLoadMoreModule().loadMoreEnd();
                            phone4Adapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (phone9Adapter != null) {
                            phone9Adapter.getLoadMoreModule().loadMoreEnd();
                            phone9Adapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (phone16Adapter != null) {
                            phone16Adapter.getLoadMoreModule().loadMoreEnd();
                            phone16Adapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (phoneListAdapter != null) {
                            phoneListAdapter.getLoadMoreModule().loadMoreEnd();
                            phoneListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                    } else {
                        // finishLoadMore成功
                        if (phoneAdapter != null) {
                            phoneAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            phoneAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (phone4Adapter != null) {
                            phone4Adapter.getLoadMoreModule().setEnableLoadMore(true);
                            phone4Adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (phone9Adapter != null) {
                            phone9Adapter.getLoadMoreModule().setEnableLoadMore(true);
                            phone9Adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (phone16Adapter != null) {
                            phone16Adapter.getLoadMoreModule().setEnableLoadMore(true);
                            phone16Adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (phoneListAdapter != null) {
                            phoneListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            phoneListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    // Page 1 replaces earlier results and later pages are appended. Search results
                    // never get ad entries or the placeholder here.
                    if (searchPageNo == 1) {
                        deviceList.clear();
                    }
                    for (InstancePhoneRes.InstancePhone instancePhone : instancePhoneRes.getList()) {
                        deviceList.add(new DeviceViewBean(instancePhone));
                    }
                    // The label shows how many results have been collected across all loaded pages
                    // so far.
                    binding.indexGroupAll.setText(getString(R.string.searchResultDesc, deviceList.size()));
                    // The show method runs before notifyDataSetChanged because it creates the
                    // adapter for the mode when that adapter is still null.
                    switch (mode) {
                        case MODE_FOURTH:
                            showPager4();
                            phone4Adapter.notifyDataSetChanged();
                            break;
                        case MODE_NINTH:
                            showPager9();
                            phone9Adapter.notifyDataSetChanged();
                            break;
                        case MODE_16:
                            showPager16();
                            phone16Adapter.notifyDataSetChanged();
                            break;
                        case MODE_LIST:
                            showListMode();
                            phoneListAdapter.notifyDataSetChanged();
                            break;
                        case MODE_SINGLE:
                            showGridView(-1);
                            phoneAdapter.notifyDataSetChanged();
                    }
                }
                startRefreshCountdown();
            }

        });
        viewModel.instancePhoneData.observe(this, new Observer<InstancePhoneRes>() {
            @Override
            public void onChanged(InstancePhoneRes instancePhoneRes) {
                // A normal list result always ends search state, including one triggered by
                // load-more or the refresh loop.
                searching = false;
                binding.srlRefresh.finishRefresh();
                binding.srlRefresh.setEnableRefresh(true);

                if (!isGetBanner) {
                    isGetBanner = true;
                    viewModel.getBannerList("device_preview"); // 预览广告
                }
                stopRefreshCountdown();

                AppLogger.e("TAG", "initViewObservable: instancePhoneRes" + instancePhoneRes);

                if (instancePhoneRes != null) {
                    // Later page math and the show methods' scroll-to-top check both rely on this
                    // value from the response.
                    pageNo = instancePhoneRes.getPageNo();
                    // 第一页清空旧数据
                    if (pageNo == 1) {
                        if (phoneAdapter != null) {
                            phoneAdapter.getData().clear();
                        }
                        // Only the all-devices view shows the total here. For a chosen group, the
                        // label is set by the groupListData observer instead.
                        if (groupId < 0) {
                            binding.indexGroupAll.setText(getString(R.string.device) + instancePhoneRes.getTotal());
                        }
                        viewModel.getDeviceGroupSimpleList();
                    }
                    binding.cloudPhoneDataRv.stopScroll();
                    // deviceList is rebuilt from DeviceManager's list for groupId, not from the
                    // response's items. This observer uses the response only for its paging
                    // numbers.
                    deviceList.clear();

                    List<DeviceViewBean> data = DeviceManager.getInstance().getListByGroupViewBean(groupId);
                    deviceList.addAll(data);
                    if (deviceBannerList != null && !deviceBannerList.isEmpty()) {
                        deviceList.addAll(deviceBannerList); // 重新设置数据
                    }
                    // 添加一个占位
                    deviceList.add(placeholderDevice);
                }
                // Covers a null response that arrives while deviceList is empty, so the layouts
                // still have one item to show.
                if (deviceList.isEmpty()) {
                    deviceList.add(placeholderDevice);
                }
                /**
                 * 当前分组没有设备时重置为单个模式
                 */
                if (DeviceManager.getInstance().getListByGroupViewBean(groupId).isEmpty()) {
                    mode = MODE_SINGLE;
                    SharedPrefs.getInstance(hostActivity).saveInteger(getString(R.string.modeSlide), mode);
                    if (modePopup != null) {
                        modePopup.setMode(mode);
                    }
                }

                AppLogger.e(tag, "curGroupPhoneList size:" + deviceList.size());

                if (instancePhoneRes != null) {
                    AppLogger.e(tag, "initViewObservable: pageNo:" + pageNo + ";instancePhoneRes.getPageSize()" + instancePhoneRes.getPageSize() + "instancePhoneRes.getTotal();" + instancePhoneRes.getTotal());

                    // Same last-page arithmetic as the search path. For example, page 3 × size 10
                    // = 30 ≥ total 27 ends loading.
                    if (pageNo * instancePhoneRes.getPageSize() >= instancePhoneRes.getTotal()) {
                        AppLogger.e(tag, "initViewObservable: getLoadMoreModule().loadMoreEnd()");

                        //最后一页
                        if (phoneAdapter != null) {
                            phoneAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (phone4Adapter != null) {
                            phone4Adapter.getLoadMoreModule().loadMoreEnd();
                            phone4Adapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (phone9Adapter != null) {
                            phone9Adapter.getLoadMoreModule().loadMoreEnd();
                            phone9Adapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (phone16Adapter != null) {
                            phone16Adapter.getLoadMoreModule().loadMoreEnd();
                            phone16Adapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (phoneListAdapter != null) {
                            phoneListAdapter.getLoadMoreModule().loadMoreEnd();
                            phoneListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                    } else {
                        AppLogger.e(tag, "initViewObservable: .getLoadMoreModule().loadMoreComplete()");

                        // finishLoadMore成功
                        if (phoneAdapter != null) {
                            phoneAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (phone4Adapter != null) {
                            phone4Adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (phone9Adapter != null) {
                            phone9Adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (phone16Adapter != null) {
                            phone16Adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (phoneListAdapter != null) {
                            phoneListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    // finishLoadMore失败
                    if (phoneAdapter != null) {
                        phoneAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (phone4Adapter != null) {
                        phone4Adapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (phone9Adapter != null) {
                        phone9Adapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (phone16Adapter != null) {
                        phone16Adapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (phoneListAdapter != null) {
                        phoneListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
                // Only single mode restores a position, using viewModel.setIndex. The other modes
                // start from page 0 when pageNo is 1.
                switch (mode) {
                    case MODE_FOURTH:
                        showPager4();
                        phone4Adapter.notifyDataSetChanged();
                        break;
                    case MODE_NINTH:
                        showPager9();
                        phone9Adapter.notifyDataSetChanged();
                        break;
                    case MODE_16:
                        showPager16();
                        phone16Adapter.notifyDataSetChanged();
                        break;
                    case MODE_LIST:
                        showListMode();
                        phoneListAdapter.notifyDataSetChanged();
                        break;
                    case MODE_SINGLE:
                        showGridView(viewModel.setIndex);
                        phoneAdapter.notifyDataSetChanged();
                }
                startRefreshCountdown();
            }
        });

        // The delivered list is not read. This observer only redraws the current layout from
        // deviceList and restarts the countdown.
        viewModel.unableDeviceListData.observe(this, new Observer<ArrayList<DeviceViewBean>>() {
            @Override
            public void onChanged(ArrayList<DeviceViewBean> deviceViewBeans) {
                stopRefreshCountdown();
                switch (mode) {
                    case MODE_FOURTH:
                        showPager4();
                        phone4Adapter.notifyDataSetChanged();
                        break;
                    case MODE_NINTH:
                        showPager9();
                        phone9Adapter.notifyDataSetChanged();
                        break;
                    case MODE_16:
                        showPager16();
                        phone16Adapter.notifyDataSetChanged();
                        break;
                    case MODE_LIST:
                        showListMode();
                        phoneListAdapter.notifyDataSetChanged();
                        break;
                    case MODE_SINGLE:
                        showGridView(-1);
                        phoneAdapter.notifyDataSetChanged();
                }
                startRefreshCountdown();
            }
        });
        viewModel.screenShotOemData.observe(this, new Observer<ArrayList<DeviceViewBean>>() {
            @Override
            public void onChanged(ArrayList<DeviceViewBean> deviceViewBeans) {
                // An empty or null screenshot batch causes no redraw. currentAdapter must already
                // be set by a show method when a non-empty batch arrives.
                if (deviceViewBeans != null && deviceViewBeans.size() > 0) {
                    currentAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.securityTokenCodeData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                handleSecurityTokenCode(integer);
            }
        });
        viewModel.groupListData.observe(this, new Observer<ArrayList<GroupListBean.ListBean>>() {
            @Override
            public void onChanged(ArrayList objects) {
                // With a group chosen, the label is looked up by id in the new list. If the group
                // is missing, the view falls back to all devices (groupId -1) and deviceList is
                // rebuilt for that.
                if (groupId >= 0) {
                    stopRefreshCountdown();

                    boolean has = false;
                    for (GroupListBean.ListBean listData : (ArrayList<GroupListBean.ListBean>) objects) {
                        if (groupId == listData.getId()) { // 当前分组中
                            // The first group with a matching id wins, and its name and phone
                            // count become the label.
                            binding.indexGroupAll.setText(listData.getGroupName() + " " + listData.getPhoneCnt()); // 设置分组名称
                            has = true;
                            break;
                        }
                    }
                    if (!has) { // 分组中没有
                        // Switching to -1 here also changes the group used by later list requests
                        // and load-more.
                        groupId = -1;
                        binding.indexGroupAll.setText(getString(R.string.device) + DeviceManager.getInstance().userAllDeviceCount());
                    }
                    deviceList.clear();
                    deviceList.addAll(DeviceManager.getInstance().getListByGroupViewBean(groupId));

                    if (deviceBannerList != null && !deviceBannerList.isEmpty()) {
                        deviceList.addAll(deviceBannerList); // 重新设置数据
                    }
                    // 占位
                    deviceList.add(placeholderDevice);

                    switch (mode) {
                        case MODE_FOURTH:
                            showPager4();
                            phone4Adapter.notifyDataSetChanged();
                            break;
                        case MODE_NINTH:
                            showPager9();
                            phone9Adapter.notifyDataSetChanged();
                            break;
                        case MODE_16:
                            showPager16();
                            phone16Adapter.notifyDataSetChanged();
                            break;
                        case MODE_LIST:
                            showListMode();
                            phoneListAdapter.notifyDataSetChanged();
                            break;
                        case MODE_SINGLE:
                            showGridView(-1);
                            phoneAdapter.notifyDataSetChanged();
                    }
                    startRefreshCountdown();

                } else {
                    // In the all-devices view only the total count label is refreshed. deviceList
                    // and the layout are left as they are.
                    binding.indexGroupAll.setText(getString(R.string.device) + DeviceManager.getInstance().userAllDeviceCount());
                }

                ((MainActivity) requireActivity()).setGroupListData(objects);// 设置分组集合数据

            }

        });

        viewModel.mutableBanners.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> bannerBeans) {
                // A non-empty list shows the banner area and resets the dots to page 0.
                // Auto-scroll starts only when there is more than one banner to move to.
                if (bannerBeans != null && !bannerBeans.isEmpty()) {
                    binding.flBanner.setVisibility(View.VISIBLE);
                    bannerAdapter.setNewInstance(bannerBeans);
                    binding.dlBanner.setAllDot(bannerBeans.size(), 0);
                    if (bannerBeans.size() > 1) {
                        binding.dlBanner.setVisibility(View.VISIBLE);
                        // Called after setNewInstance, because scheduleBannerScroll reads the
                        // duration of item 0 from the adapter's data.
                        scheduleBannerScroll(0);
                    } else {
                        binding.dlBanner.setVisibility(View.GONE);
                    }
                } else {
                    binding.flBanner.setVisibility(View.GONE);
                }
            }
        });
        viewModel.deviceBanners.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> bannerBeans) {
                stopRefreshCountdown();
                // Cleared even when the new list is empty. In that case deviceList and the layout
                // are not touched.
                deviceBannerList.clear();

                if (bannerBeans != null && !bannerBeans.isEmpty()) {
                    // deviceList is refilled with devices only. Because this is not a search, the
                    // show method called next appends deviceBannerList and then the placeholder
                    // after them.
                    deviceList.clear();
                    deviceList.addAll(DeviceManager.getInstance().getListByGroupViewBean(groupId));

                    if (!bannerBeans.isEmpty()) {
                        for (BannerBean bannerBean : bannerBeans) {
                            deviceBannerList.add(new DeviceViewBean(bannerBean));
                        }


                    }
                    switch (mode) {
                        case MODE_FOURTH:
                            showPager4();
                            phone4Adapter.notifyDataSetChanged();
                            break;
                        case MODE_NINTH:
                            showPager9();
                            phone9Adapter.notifyDataSetChanged();
                            break;
                        case MODE_16:
                            showPager16();
                            phone16Adapter.notifyDataSetChanged();
                            break;
                        case MODE_LIST:
                            showListMode();
                            phoneListAdapter.notifyDataSetChanged();
                            break;
                        case MODE_SINGLE:
                            showGridView(-1);
                            phoneAdapter.notifyDataSetChanged();
                    }
                }
                startRefreshCountdown();

            }
        });
        viewModel.activityResData.observe(this, new Observer<ActivityResultBean>() {
            @Override
            public void onChanged(ActivityResultBean activityResultBean) {
                // Every activity result re-requests the "device" ads, whatever its type.
                viewModel.getBannerList("device"); // 获取广告
                if (activityResultBean != null && !TextUtils.isEmpty(activityResultBean.getMsg())) {
                    // Only the "free_phone" and "coupon" types show a dialog. A message of any
                    // other type is not displayed.
                    if ("free_phone".equals(activityResultBean.getType())) {
                        new WholeFunctionDialog.Builder(hostActivity)
                                .setTitle(R.string.kindTip)
                                .setMsg(activityResultBean.getMsg())
                                .setBgColorResource(R.color.white)
                                .setSingleButton(true)
                                .setRightText(getString(R.string.determine))
                                .setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }).show();
                    } else if ("coupon".equals(activityResultBean.getType())) {
                        new WholeFunctionDialog.Builder(hostActivity)
                                .setTitle(R.string.kindTip)
                                .setMsg(activityResultBean.getMsg())
                                .setBgColorResource(R.color.white)
                                .setLeftText(getString(R.string.back))
                                .setRightText(getString(R.string.viewToBag))
                                .setLeftRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        MainApplication.getMainApplication().toMainActivity();
                                    }
                                }).setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(requireContext(), MyCouponActivity.class));
                                    }
                                }).show();
                    }
                }
                //刷新数据
                viewModel.minTime = Long.MAX_VALUE;
                pageNo = 1;
                stopRefreshCountdown();
                deviceBannerList.clear();
                isGetBanner = false;
                viewModel.getInstanceList(pageNo, groupId, sortMode);
            }
        });
    }

    //安全token请求结果回调
    private void handleSecurityTokenCode(Integer code) {
        // Only this code triggers a reload of page 1. Every other code is ignored here.
        if (code == 1030001012) {
            stopRefreshCountdown();
            pageNo = 1;
            viewModel.getInstanceList(1, groupId, sortMode);

        }
    }


    /**
     * The phone's number is sent under the "instanceNo" extra and the renew screen is started from
     * the fragment.
     */
    public final void openRenewDevice(InstancePhoneRes.InstancePhone instancePhone) {
        Intent intent = new Intent(hostActivity, RenewSingleDeviceActivity.class);
        intent.putExtra("instanceNo", instancePhone.getPhoneNo());
        startActivity(intent);
    }

    public final void openBuyDevice() {
        Intent intent = new Intent(hostActivity, BuyDeviceActivity.class);
        hostActivity.startActivity(intent);
    }

    /**
     * More Action
     * @param view 点击事件
     */
    private void showMoreMenu(View view) {
        if (moreMenu == null) {
            moreMenu = new MorePopupWindow(hostActivity, binding.indexMore, new MorePopupWindow.MorePopupListener() {
                @Override
                public void onOperation() {
                    Intent intent = new Intent(hostActivity, GroupOperationActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onAddPhone() {
                    openBuyDevice();
                }

                @Override
                public void onAddTime() {
                    Intent intent = new Intent(requireActivity(), SelectDeviceActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onSearch() {
                    showSearchBarAnim();
                }
            });
        }
        moreMenu.showAsDropDown(view,
                ToastUtil.dp2px(requireContext(), -55f),
                ToastUtil.dp2px(requireContext(), 10f)
        );
    }

    /**
     * 选择模式
     */
    private void showModePopup(View view) {
        if (modePopup == null) {
            modePopup = new ModePopupWindow(requireContext(), mode);
            modePopup.setOnOpClickListener(new ModePopupWindow.OnModeChangeListener() {
                @Override
                public void onModeChange(int modeType) {
                    if (DeviceManager.getInstance().getListByGroupViewBean(CloudPhoneFragment.this.groupId).isEmpty() && !searching) {
                        ToastUtil.showToast(getString(R.string.cantSwitchViewTip));
                        modePopup.setMode(MODE_SINGLE);
                        return;
                    }
                    // The countdown is stopped before the switch. changeMode restarts it once the
                    // new layout is in place.
                    stopRefreshCountdown();
                    changeMode(modeType);
                }
            });
        }
        if (modePopup.isShowing()) {
            return;
        }
        modePopup.showAsDropDown(view,
                ToastUtil.dp2px(requireContext(), -35f),
                ToastUtil.dp2px(requireContext(), 10f)
        );
    }

    /**
     * Only lays out the current mode and does not notify any adapter. A mode value outside the
     * five constants leaves the screen unchanged.
     */
    private void applyMode() {
        switch (mode) {
            case MODE_FOURTH:
                showPager4();
                break;
            case MODE_NINTH:
                showPager9();
                break;
            case MODE_16:
                showPager16();
                break;
            case MODE_SINGLE:
                showGridView(-1);
                break;

            case MODE_LIST:
                showListMode();
                break;
        }
    }

    /**
     * The group label and the group icon both open the same drawer in the host activity.
     */
    private void onGroupAllClick(View view) { // 展开
        ((MainActivity) requireActivity()).openDrawer();
    }

    private void onGroupIconClick(View view) {
        ((MainActivity) requireActivity()).openDrawer();

    }

    /**
     * While searching, a tap re-runs the current search from page 1 with no time limit. Otherwise
     * taps less than 1500 ms apart are ignored: with taps at 0, 1200 and 1600 ms, the second is
     * dropped and the third reloads page 1.
     */
    private void onRefreshClick(View view) {//点击刷新按钮

        if (searching) {
            searchCurrentKeyword();
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > 1500L) {
                lastClickTime = currentTime;
                pageNo = 1;
                stopRefreshCountdown();
                viewModel.getInstanceList(pageNo, groupId, sortMode, true);
            }
        }
    }


    /**
     * 启动定时同步任务
     */
    public final void startPeriodicSync() {
        if (syncExecutor != null) {
            syncExecutor.shutdown();
        }

        syncExecutor = Executors.newSingleThreadScheduledExecutor();
        RefreshScreenHotTask refreshScreenHotTask = new RefreshScreenHotTask(viewModel);
        syncExecutor.scheduleWithFixedDelay(refreshScreenHotTask, 2L, 10L, TimeUnit.MINUTES);
    }


    /**
     * 当前关键词搜索
     */
    public final void searchCurrentKeyword() {
        String[] keywords = searchKeyword.split("[，,\\s]+");
        searchPageNo = 1;
        viewModel.searchDevice(keywords, 1);
    }

    /**
     * Blank input is rejected with a toast. Input made only of separators, such as ",,", passes
     * the blank check but splits to an empty array and gets the same toast.
     */
    public final void performSearch() {
        String keyword = binding.etSearch.getText().toString();
        if (StringUtils.isBlankOrUndefined(keyword)) {
            ToastUtil.showToast(getString(R.string.searchByIDOrName));
            return;
        }
        String[] keywords = keyword.split("[，,\\s]+");
        if (keywords.length == 0) {
            ToastUtil.showToast(getString(R.string.searchByIDOrName));
            return;
        }

        // The keyword is saved before hideSearchBar runs, because hiding the bar clears the edit
        // text.
        searchKeyword = keyword;
        searchPageNo = 1;
        viewModel.searchDevice(keywords, 1);
        hideSearchBar();
    }

    public final void showGridView(int currentItem) {
        // Setting lastSwipeTime to now makes refreshRunnable skip its setMinPass call for the next
        // 1300 ms after any layout change.
        lastSwipeTime = System.currentTimeMillis();
        binding.cloudPhoneDataRv.clearAnimation();
        binding.cloudPhoneDataRv.setVisibility(View.VISIBLE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
        binding.rvDeviceList.setVisibility(View.GONE);
        binding.flSearchEmpty.setVisibility(View.GONE);

        // Moves the ads and the placeholder to the end of the list. For example, [d1, ad, P, d2]
        // becomes [d1, d2] after the removals, then [d1, d2, ad, P].
        if (!searching) {
            deviceList.remove(placeholderDevice);
            deviceList.removeAll(deviceBannerList);
            deviceList.addAll(deviceBannerList);
            deviceList.add(placeholderDevice);
        }
        // The snap helper is attached only when the adapter is first made, so the RecyclerView
        // gets it once.
        if (phoneAdapter == null) {
            phoneAdapter = new DeviceAdapter(hostActivity, R.layout.adapter_phone_item, deviceList, handler, itemEventListener);
            phoneAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
            new PagerSnapHelper().attachToRecyclerView(binding.cloudPhoneDataRv);
        }
        if (bannerLayoutManager == null) { // 创建对象
            bannerLayoutManager = new BannerLayoutManager(hostActivity, RecyclerView.HORIZONTAL);
            bannerLayoutManager.setItemSpace(itemSpace);
            bannerLayoutManager.setCenterScale(centerScale);
            bannerLayoutManager.setMoveSpeed(moveSpeed);
            bannerLayoutManager.setInfinite(false);
            binding.cloudPhoneDataRv.setLayoutManager(bannerLayoutManager);
        }

        // Re-binding only on a mode change keeps the current scroll position when the same layout
        // is simply redrawn.
        if (currentAdapter != phoneAdapter) { // 切换成单个
            binding.cloudPhoneDataRv.setAdapter(phoneAdapter);
        }
        // Outside a search, a first page scrolls back to the start and turns load-more back on. A
        // previous last-page response may have switched it off.
        if (!searching) {
            if (pageNo == 1) {
                binding.cloudPhoneDataRv.scrollToPosition(0); // 滚动到0下标
                phoneAdapter.getLoadMoreModule().setEnableLoadMore(true); // 启用加载更多
            }
        }
        currentAdapter = phoneAdapter; // 当前使用的adapter

        // -1 leaves the position where it was, while any other value jumps to that item.
        if (currentItem >= 0) { // 滚动到指定位置
            binding.cloudPhoneDataRv.scrollToPosition(currentItem);
        }
        binding.cloudPhoneDataRv.setVisibility(View.VISIBLE);
        binding.cloudPhoneDataRv.requestLayout();
    }


    public final void showPager4() {
        lastSwipeTime = System.currentTimeMillis();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.clearAnimation();
        binding.cloudPhoneData1Vp.setVisibility(View.VISIBLE);
        binding.rvDeviceList.setVisibility(View.GONE);
        binding.flSearchEmpty.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
        if (pages4 == null) {
            pages4 = new ArrayList<>();
        }
        // Rebuilds the pages only when deviceList has entries. For example, 10 entries become
        // pages of 4, 4 and 2. With an empty list the previous pages are kept as they were.
        if (deviceList.size() > 0) {
            if (!searching) {
                deviceList.remove(placeholderDevice);
                deviceList.removeAll(deviceBannerList);
                deviceList.addAll(deviceBannerList);
                deviceList.add(placeholderDevice);
            }
            ArrayList<DeviceViewBean> deviceViewBeans = null;
            pages4.clear();

            for (int i = 0; i < deviceList.size(); i++) {
                if (i % 4 == 0) {
                    deviceViewBeans = new ArrayList<>();
                    pages4.add(deviceViewBeans);
                }
                deviceViewBeans.add(deviceList.get(i));
            }
        }
        if (phone4Adapter == null) {
            phone4Adapter = new DeviceListAdapter3(hostActivity, R.layout.adapter_phone_4item, pages4, handler, itemEventListener);
            phone4Adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        }
        // The 4-item pager is bound only when it is not already the current adapter.
        if (currentAdapter != phone4Adapter) {
            binding.cloudPhoneData1Vp.setAdapter(phone4Adapter);
        }
        if (!searching) {
            if (pageNo == 1) {
                binding.cloudPhoneData1Vp.setCurrentItem(0);
                phone4Adapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        }
        currentAdapter = phone4Adapter;
        binding.cloudPhoneData1Vp.setVisibility(View.VISIBLE);
        binding.cloudPhoneData1Vp.requestLayout();
    }

    public final void showPager16() {
        lastSwipeTime = System.currentTimeMillis();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.clearAnimation();
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        binding.rvDeviceList.setVisibility(View.GONE);
        binding.flSearchEmpty.setVisibility(View.GONE);
        if (pages16 == null) {
            pages16 = new ArrayList<>();
        }
        // Same chunking by 16. For example, 20 entries give pages of 16 and 4.
        if (!deviceList.isEmpty()) {
            if (!searching) {
                deviceList.remove(placeholderDevice);
                deviceList.removeAll(deviceBannerList);
                deviceList.addAll(deviceBannerList);
                deviceList.add(placeholderDevice);
            }
            ArrayList<DeviceViewBean> deviceViewBeans = null;
            pages16.clear();
            for (int i = 0; i < deviceList.size(); i++) {
                if (i % 16 == 0) { // 每16个一页
                    deviceViewBeans = new ArrayList<>();
                    pages16.add(deviceViewBeans);
                }
                deviceViewBeans.add(deviceList.get(i)); // 添加元素
            }
        }
        if (phone16Adapter == null) {
            phone16Adapter = new DeviceListAdapter(hostActivity, R.layout.adapter_phone_16_item, pages16, handler, itemEventListener);
            phone16Adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        }


        // The 9 and 16 layouts share cloudPhoneData2Vp, so switching between them swaps that
        // pager's adapter here.
        if (currentAdapter != phone16Adapter) {
            binding.cloudPhoneData2Vp.setAdapter(phone16Adapter);
        }
        if (!searching) {
            if (pageNo == 1) {
                binding.cloudPhoneData2Vp.setCurrentItem(0); // 滚动到0下标
                phone16Adapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        }
        currentAdapter = phone16Adapter; // 当前使用的adapter
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        binding.cloudPhoneData2Vp.requestLayout();
    }

    public final void showPager9() {
        lastSwipeTime = System.currentTimeMillis();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.clearAnimation();
        // Uses the same pager as the 16-item layout. Only the adapter bound below differs.
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        binding.rvDeviceList.setVisibility(View.GONE);
        binding.flSearchEmpty.setVisibility(View.GONE);

        if (pages9 == null) {
            pages9 = new ArrayList<>();
        }

        if (!deviceList.isEmpty()) {
            if (!searching) {
                deviceList.remove(placeholderDevice);
                deviceList.removeAll(deviceBannerList);
                deviceList.addAll(deviceBannerList);
                deviceList.add(placeholderDevice);
            }
            ArrayList<DeviceViewBean> deviceViewBeans = null;
            pages9.clear();

            // Chunks by 9. For example, 20 entries become pages of 9, 9 and 2.
            for (int i = 0; i < deviceList.size(); i++) {
                if (i % 9 == 0) { // 每9个一页
                    deviceViewBeans = new ArrayList<>();
                    pages9.add(deviceViewBeans);
                }
                deviceViewBeans.add(deviceList.get(i)); // 添加元素
            }
        }

        if (phone9Adapter == null) {
            phone9Adapter = new DeviceListAdapter2(hostActivity, R.layout.adapter_phone_9item, pages9, handler, itemEventListener);
            phone9Adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        }
        if (currentAdapter != phone9Adapter) {
            binding.cloudPhoneData2Vp.setAdapter(phone9Adapter);
        }
        if (!searching) {
            if (pageNo == 1) {
                binding.cloudPhoneData2Vp.setCurrentItem(0);
                phone9Adapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        }
        currentAdapter = phone9Adapter;
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        binding.cloudPhoneData2Vp.requestLayout();
    }

    /**
     * 列表切换
     */
    public final void showListMode() {
        lastSwipeTime = System.currentTimeMillis();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
        binding.rvDeviceList.setVisibility(View.VISIBLE);
        binding.flSearchEmpty.setVisibility(View.GONE);

        //只保留类型为1的条目
        deviceList.removeIf(item -> isNonHeaderItem(item));

        if (phoneListAdapter == null) {
            phoneListAdapter = new PhoneListAdapter(deviceList, itemEventListener);
            phoneListAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
            // The layout manager is set together with the adapter's first creation, so it is set
            // only once.
            binding.rvDeviceList.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        }
        if (currentAdapter != phoneListAdapter) {
            binding.rvDeviceList.setAdapter(phoneListAdapter);
        }
        if (!searching) {
            if (pageNo == 1) {
                binding.rvDeviceList.scrollToPosition(0); // 滚动到0下标
                phoneListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        }

        currentAdapter = phoneListAdapter; // 当前使用的adapter
        binding.rvDeviceList.requestLayout();
    }

    /**
     * 条目类型不为1时返回true
     */
    private static boolean isNonHeaderItem(DeviceViewBean item) {
        return item.getItemType() != 1;

    }

    /**
     * Visibility is set when the fade starts so the 150 ms fade-in can be seen. Focus and the soft
     * keyboard follow 100 ms after it ends. The view's animator keeps its last listener, so each
     * start installs its own listener.
     */
    public final void showSearchBarAnim() {
        binding.flSearch.animate()
                .alpha(1f)
                .setDuration(150)
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.flSearch.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.etSearch.requestFocus();
                        binding.etSearch.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                KeyboardUtils.showSoftInput(binding.etSearch, requireContext());
                            }
                        }, 100);
                    }
                }).start();
    }

    /**
     * Clears any pending run first, so only one loop is ever queued. The first tick comes 3000 ms
     * later.
     */
    public final void startRefreshCountdown() {
        stopRefreshCountdown();
        Log.e("TAG", "startCountDownMin: ");
        handler.postDelayed(refreshRunnable, 3000);
    }

    /**
     * 0 means no swipe is in progress. The swipe callbacks and show methods set it to the current
     * time, and refreshRunnable waits 1300 ms past it before calling setMinPass.
     */
    public long lastSwipeTime = 0;

    @Override
    public void onSwipeTo(RecyclerView.ViewHolder viewHolder, float offset) {
        lastSwipeTime = System.currentTimeMillis();
    }

    @Override
    public void onSwiped(int oldPostion, int newPostion) {
        lastSwipeTime = System.currentTimeMillis();
    }

    @Override
    public void onSwipedEnd() {
        // Clearing the time on swipe end lets the next refresh tick call setMinPass straight away.
        lastSwipeTime = 0;
    }

    /**
     * While resumed, each tick calls setMinPass on the current grid or single adapter (list mode
     * has none), adds one SHOOT_TIME_INTERVAL to refreshDataCount, and requeues itself. While
     * paused or stopped it counts 2000 and requeues every 2 s. Once destroyed it stops requeuing.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Lifecycle.State state = getLifecycle().getCurrentState();
            if (state.equals(Lifecycle.State.RESUMED)) {
                if (System.currentTimeMillis() - lastSwipeTime > 1300) {
                    switch (mode) {
                        case MODE_FOURTH:
                            if (phone4Adapter != null) {
                                phone4Adapter.setMinPass(0L);
                            }
                            break;
                        case MODE_NINTH:
                            if (phone9Adapter != null) {
                                phone9Adapter.setMinPass(0L);
                            }
                            break;
                        case MODE_16:
                            if (phone16Adapter != null) {
                                phone16Adapter.setMinPass(0L);
                            }
                            break;
                        case MODE_SINGLE:
                            if (phoneAdapter != null) {
                                phoneAdapter.setMinPass();
                            }
                    }
                }
                viewModel.refreshDataCount += Constant.SHOOT_TIME_INTERVAL;
                handler.postDelayed(refreshRunnable, Constant.SHOOT_TIME_INTERVAL);
                long currentTime = System.currentTimeMillis(); // 此次时间
                // Long.MAX_VALUE, the reset value, never passes this test because no current time
                // exceeds it. A time t passes once the clock is beyond t + 1500 ms; for example, t
                // = 10 000 000 passes at 10 001 501.
                if (viewModel.minTime > 1000000L && currentTime - 1500L > viewModel.minTime) {
                    viewModel.minTime = Long.MAX_VALUE;
                    pageNo = 1;
                    Log.e("TAG", "run:minTime " + viewModel.minTime);
                    // Removes the tick queued just above, so the loop pauses until the list
                    // observer restarts it after the reload.
                    stopRefreshCountdown();
                    viewModel.getInstanceList(pageNo, groupId, sortMode);
                }
                // Ticks while paused also add 2000 each, so after a long pause the status request
                // may come on the first resumed tick.
                if (viewModel.refreshDataCount > 60000) {
                    viewModel.refreshDataCount = 0;
                    // This local list shadows the field and covers all devices (-1), while the
                    // request still carries the current groupId and sortMode.
                    ArrayList<DeviceViewBean> deviceList = DeviceManager.getInstance().getListByGroupViewBean(-1);
                    ArrayList<Long> instancePhoneIds = new ArrayList<>();
                    for (DeviceViewBean deviceViewBean : deviceList) {
                        instancePhoneIds.add(deviceViewBean.getInstancePhone().getUserPhoneId());
                    }
                    Long[] phoneInstanceNos = instancePhoneIds.toArray(new Long[0]);
                    viewModel.getPhoneStatus(phoneInstanceNos, groupId, sortMode);
                }
            } else if (state.equals(Lifecycle.State.DESTROYED)) {
                return;
            } else {
                viewModel.refreshDataCount += 2000;
                handler.postDelayed(refreshRunnable, 2000L);
            }
        }
    };

    public final void stopRefreshCountdown() {
        Log.e("TAG", "stopCountDownMin: ");
        // handler is null after onDestroy, and the check stops this method from failing when
        // called late.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * EventBus Event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveMsg(EventMessage msg) {
        AppLogger.e("EventBus", this.getClass().getName() + "onReceiveMsg_POSTING:type= " + msg.getType());
        if (msg.getType() == 6001) {
            reloadWithMoveData(msg.getMessage());
        } else if (msg.getType() == 6002) {
            viewModel.getDeviceGroupSimpleList();
        } else if (msg.getType() == 6100) {
            // 间隔1秒刷新数据
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // With countDown at 3, the checks see 2 and then 1, so there are exactly two
                    // reloads 1000 ms apart. The reloads are posted to the main thread because
                    // reloadWithMoveData sets a LiveData value.
                    countDown = 3;
                    while (--countDown > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                reloadWithMoveData("");
                            }
                        });

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }).start();
        } else if (msg.getType() == 8009) { // 九宫格模式
            changeMode(MODE_NINTH);
            // The layout has already changed at this point. The popup's selection is updated only
            // if it has been created.
            if (modePopup == null) return;
            modePopup.setMode(mode);
        } else if (msg.getType() == 8001) {
            changeMode(MODE_SINGLE);
            if (modePopup == null) return;
            modePopup.setMode(mode);
        }

    }

    /**
     * LiveData.setValue must run on the main thread. Every caller here (the main-thread event
     * handler, handler posts, pull-to-refresh and onResume) runs there.
     */
    public final void reloadWithMoveData(String data) {
        viewModel.moveInstancePhoneData.setValue(data);
        pageNo = 1;
        stopRefreshCountdown();
        viewModel.getInstanceList(pageNo, groupId, sortMode);
    }

    /**
     * The layout is drawn unless a search is showing with no results, and the mode is stored in
     * either case. Outside a search, the refresh button is clicked, so the reload is subject to
     * onRefreshClick's 1500 ms limit.
     */
    public final void changeMode(int modeType) {
        mode = modeType;
        switch (mode) {
            case MODE_FOURTH: // 四宫格
                if (!searching || !deviceList.isEmpty()) {
                    showPager4();
                    // setMinPass is safe to call here because the show method just created
                    // phone4Adapter if it was still null. The same holds for the other cases.
                    phone4Adapter.setMinPass(0L);
                }
                SharedPrefs.getInstance(hostActivity).saveInteger(getString(R.string.modeSlide), MODE_FOURTH);
                break;
            case MODE_NINTH: // 九宫格
                if (!searching || !deviceList.isEmpty()) {
                    showPager9();
                    phone9Adapter.setMinPass(0L);
                }
                SharedPrefs.getInstance(hostActivity).saveInteger(getString(R.string.modeSlide), MODE_NINTH);
                break;
            case MODE_16:
                if (!searching || !deviceList.isEmpty()) {
                    showPager16();
                    phone16Adapter.setMinPass(0L);
                }
                SharedPrefs.getInstance(hostActivity).saveInteger(getString(R.string.modeSlide), MODE_16);
                break;
            case MODE_LIST:
                if (!searching || !deviceList.isEmpty()) {
                    showListMode();
                    phoneListAdapter.notifyDataSetChanged();
                }
                SharedPrefs.getInstance(hostActivity).saveInteger(getString(R.string.modeSlide), MODE_LIST);
                break;
            case MODE_SINGLE:
                if (!searching || !deviceList.isEmpty()) {
                    showGridView(-1);
                    phoneAdapter.setMinPass();
                }
                SharedPrefs.getInstance(hostActivity).saveInteger(getString(R.string.modeSlide), MODE_SINGLE);
        }

        // During a search only the layout changes and the results are kept. The countdown restarts
        // in both cases.
        if (!searching) {
            binding.indexRefresh.performClick();
        }
        startRefreshCountdown();

    }

    /**
     * The choice is stored and the list is requested again from page 1 with it. The popup is
     * updated only if it has already been created.
     */
    public final void changeSortMode(int sort) {
        SharedPrefs.getInstance(hostActivity).saveInteger(getString(R.string.sortModelKey), sort);
        sortMode = sort;
        pageNo = 1;
        viewModel.getInstanceList(1, groupId, sort);
        if (sortPopup != null) {
            sortPopup.setMode(sort);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjusts the density of the global resources through AutoSizeCompat before the view is
        // created.
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(tag, "onDestroy: ");
        // The countdown is removed before refreshRunnable is set to null. After that, all queued
        // work, including banner paging, is dropped and handler is set to null so later stop calls
        // do nothing.
        stopRefreshCountdown();
        refreshRunnable = null;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        EventBus.getDefault().unregister(this);
        binding.vp2Banner.unregisterOnPageChangeCallback(pageChangeCallback);
        // Bitmaps cached in DeviceManager are released along with the fragment.
        DeviceManager.getInstance().clearBitMapData();
        countDown = 0;
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
        if (syncExecutor != null) {
            // shutdownNow also interrupts a screenshot task that is still running.
            syncExecutor.shutdownNow();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume: ");
        // After an account switch the flag is cleared 500 ms later. The view returns to all
        // devices, banner paging stops, and devices, groups and both ad slots are requested again.
        if (Constant.switchAccount) {
            handler.postDelayed(() -> {
                Constant.switchAccount = false;
            }, 500);
            groupId = -1; // 切换账号后显示全部
            viewModel.getDeviceGroupSimpleList();
            if (bannerScrollTask != null) handler.removeCallbacks(bannerScrollTask);
            reloadWithMoveData(""); // 设备

            viewModel.getBannerList("device"); // 获取广告
            viewModel.getBannerList("device_preview"); // 预览广告
            // Closing the bar does not change searching. The reload's list observer sets searching
            // to false when its result arrives.
            hideSearchBar();
        }

    }

    public final void hideSearchBar() {
        binding.flSearch.animate()
                .alpha(0f)
                .setDuration(150)
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The text, focus and keyboard are cleared at the start of the fade. The
                        // bar is set to GONE only at its end, so it stays visible while it fades
                        // out.
                        binding.etSearch.setText("");
                        binding.etSearch.clearFocus();
                        KeyboardUtils.hideSoftInput(binding.etSearch, requireContext());
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.flSearch.setVisibility(View.GONE);
                    }
                }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the manage-device request (423) with result 200 redraws the single-mode adapter.
        if (requestCode == 423 && resultCode == 200) {
            phoneAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false after using the press to close an open search bar, and true when the bar
        // was not showing.
        if (binding.flSearch.getVisibility() == View.VISIBLE) {
            hideSearchBar();
            return false;
        } else {
            return true;
        }
    }

    public final void initRefresh() { // 刷新监听
        // The layout's own load-more is off because each adapter's load-more module does the
        // paging. Pull-to-refresh reloads page 1 through reloadWithMoveData.
        binding.srlRefresh.setEnableLoadMore(false); // 加载更多
        binding.srlRefresh.setEnableRefresh(true);  // 刷新
        binding.srlRefresh.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
        binding.srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadWithMoveData("");
            }
        });
    }

    public void chooseGroupData(int position, GroupListBean.ListBean group) {
        groupId = group.getId();
        // Position 0 is labelled with the total count of all devices. Any other position shows the
        // group's name and phone count.
        binding.indexGroupAll.setText(position == 0 ? getString(R.string.device) + " " + DeviceManager.getInstance().userAllDeviceCount() : group.getGroupName() + " " + group.getPhoneCnt());
        pageNo = 1;
        stopRefreshCountdown();
        // The list request uses the new groupId. The instancePhoneData observer then rebuilds
        // deviceList for that group.
        viewModel.getInstanceList(pageNo, groupId, sortMode);
    }

    public void updateGroupData() {
        // Only devices and the placeholder are added here. When not searching, the show method
        // below still moves deviceBannerList and the placeholder to the end, so the ads stay in
        // the layout.
        deviceList.clear();
        deviceList.addAll(DeviceManager.getInstance().getListByGroupViewBean(groupId));


        // 占位
        deviceList.add(placeholderDevice);
        switch (mode) {
            case MODE_FOURTH:
                showPager4();
                phone4Adapter.notifyDataSetChanged();
                break;
            case MODE_NINTH:
                showPager9();
                phone9Adapter.notifyDataSetChanged();
                break;
            case MODE_16:
                showPager16();
                phone16Adapter.notifyDataSetChanged();
                break;
            case MODE_LIST:
                showListMode();
                phoneListAdapter.notifyDataSetChanged();
                break;

            case MODE_SINGLE:
                showGridView(-1);
                phoneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the Timer's thread and holds the fragment only weakly, so the timer alone does not
     * keep it alive. At the first expired device it posts a 6001 event through the main handler
     * and stops checking.
     */
    public static class DeviceExpireCheckTask extends TimerTask {
        public WeakReference<CloudPhoneFragment> fragmentRef;

        public DeviceExpireCheckTask(CloudPhoneFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            Log.e("deviceExpireCheck", "check start");

            List<InstancePhoneRes.InstancePhone> allDevice = DeviceManager.getInstance().getAllDevice();
            if (!allDevice.isEmpty()) {

                for (InstancePhoneRes.InstancePhone device : allDevice) {
                    if (DeviceErrors.isDeviceExpire(device.getExpireTime())) { //如果有设备过期，发送刷新消息并结束检查

                        Log.e("deviceExpireCheck", "has device expired");

                        if (fragmentRef != null && fragmentRef.get() != null) {
                            fragmentRef.get().handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("deviceExpireCheck", "refresh device");
                                    // onReceiveMsg handles this 6001 event with an empty message
                                    // and reloads page 1.
                                    EventBus.getDefault().post(new EventMessage<>(6001, ""));
                                }
                            });
                        }
                        break;
                    }
                }
                Log.e("deviceExpireCheck", "check finish");

            } else {
                Log.e("deviceExpireCheck", "no device check finish");

            }
        }
    }


    /**
     * Moves the top banner to the next page, wrapping from the last page to 0, and requeues itself
     * after that page's viewDuration in seconds. For example, 3 gives 3000 ms, and 0 or less gives
     * 5000 ms. The page change also reaches pageChangeCallback, whose scheduleBannerScroll removes
     * and requeues this same task.
     */
    public static class BannerAutoScrollTask implements Runnable {
        public final WeakReference<CloudPhoneFragment> fragmentRef;

        public BannerAutoScrollTask(CloudPhoneFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            CloudPhoneFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // 获取当前 ViewPager2 的索引
                int currentItem = fragment.binding.vp2Banner.getCurrentItem();
                int lastItem = fragment.bannerAdapter.getData().size() - 1;
                if (currentItem < lastItem) {
                    currentItem++;
                } else if (currentItem == lastItem) {
                    currentItem = 0;
                }
                fragment.binding.vp2Banner.setCurrentItem(currentItem);
                int newDuration = 0;
                // If reading the duration throws, newDuration stays 0 and the task is requeued
                // with no delay.
                try {
                    newDuration = fragment.bannerAdapter.getData().get(currentItem).getViewDuration() <= 0 ? 5000 : fragment.bannerAdapter.getData().get(currentItem).getViewDuration() * 1000;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment.handler.postDelayed(this, newDuration);
            }
        }
    }

    /**
     * 每张banner延时时间轮播
     */
    public final void scheduleBannerScroll(int currentItem) {
        if (bannerScrollTask != null && handler != null) {
            handler.removeCallbacks(bannerScrollTask);
        } else {
            bannerScrollTask = new CloudPhoneFragment.BannerAutoScrollTask(CloudPhoneFragment.this);
        }
        int newDuration = bannerAdapter.getData().get(currentItem).getViewDuration() <= 0 ? 5000 : bannerAdapter.getData().get(currentItem).getViewDuration() * 1000;
        handler.postDelayed(bannerScrollTask, newDuration);
    }
}
