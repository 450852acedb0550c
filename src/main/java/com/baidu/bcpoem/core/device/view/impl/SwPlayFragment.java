/*
 * Hosts the play screen for a remote cloud phone. It reads a PlayDataHolder from its arguments,
 * hands sixteen feature presenters to the base class through getLifeCyclePresenters, and routes
 * view clicks and dialog callbacks to those presenters or straight to the player's PlaySdkManager
 * as key events. A connection is made by calling stopPlay, then initPlayer, then connect only when
 * isInitPlayerSuccess is true, and both line switching and pad switching repeat that order. The
 * current mode lives in controlMode and in the persisted PAD_USE_MODE preference, which
 * applyUseMode reads to choose the normal or professional layout. Delay and frame-rate reports
 * from the player are posted to uiHandler and sent on to whichever float-menu dialogs are resumed;
 * they are also cached for dialogs that open later.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.IosTipClickableSpan;

import ck.FloatViewPresenter;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment2;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.base.widget.PlayerFloatView;
import com.baidu.bcpoem.basic.bean.ControlBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.device.bean.SwitchLineBean;
import com.baidu.bcpoem.core.device.bean.VideoQualityLevel;
import com.baidu.bcpoem.core.device.biz.play.NetworkDelayHelper;
import com.baidu.bcpoem.core.device.biz.play.PlayControlHelper;
import com.baidu.bcpoem.core.device.biz.play.PlayDataHolder;
import com.baidu.bcpoem.core.device.biz.play.PlayNavigator;
import com.baidu.bcpoem.core.device.dialog.FloatMenuMoreHorizontalDialog;
import com.baidu.bcpoem.core.device.dialog.FloatMenuMoreVerticalDialog;
import com.baidu.bcpoem.core.device.dialog.ProfessionalMoreDialog;
import com.baidu.bcpoem.core.device.widget.DevicePlayLayout;
import com.baidu.bcpoem.core.device.widget.MirrorLinearLayout;
import com.baidu.bcpoem.core.device.widget.ToastTextView;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mci.play.PlaySdkManager;

import gk.PrivacyPageHelper;

import hl.PlayerPresenter;

import java.util.Arrays;
import java.util.List;

import km.InterceptorCtorToken;

import androidx.annotation.Nullable;

import ok.MountPresenter;

import rh.RecentTaskPresenter;

import yg.BuilderMarker;

import z2.SwPlayPresenter;

import zk.Analytics;
import zk.DelayMonitor;

import hm.ScreenPresenter;

import dl.DemoTimerPresenter;

import zl.RebootPresenter;

import gh.PadSwitchPresenter;

import kh.VirtualKeyPresenter;

import kk.KeyboardPresenter;

import dm.TransparentMsgPresenter;

import playsupport.PadStartupListener;
import tm.LineNameFormatter;

import logging.LogHelper;

/**
 * Views are bound through the numeric ids in the BindView annotations, so a field stays null until
 * the layout is inflated; several methods null-check a view before touching it.
 */
@SuppressLint("ValidFragment")
public class SwPlayFragment extends BaseMvpFragment2 {
    @BindView(4291)
    public SurfaceView mCameraSurfaceView;
    @BindView(3924)
    public ImageView mMaskPlay;
    @BindView(3486)
    public HorizontalScrollView mHsvTopMenu;
    @BindView(4293)
    public ScrollView mSvRightMenu;
    @BindView(4446)
    public TextView tvCurrentPadName;
    @BindView(4550)
    public TextView mNormalWatchNum;
    @BindView(4595)
    public TextView mProfessionalWatchNum;
    @BindView(3655)
    public ImageView ivProfessionalChange;
    @BindView(3657)
    public ImageView ivProfessionalHome;
    @BindView(3654)
    public ImageView ivProfessionalBack;
    @BindView(3955)
    public LinearLayout mDodeNormal;
    @BindView(4086)
    public LinearLayout mProfessionalBack;
    @BindView(4088)
    public LinearLayout mProfessionalHome;

    @BindView(3656)
    public ImageView mIvProfessionalExit;

    @BindView(4546)
    public TextView mTvNetworkSpeed;

    @BindView(3394)
    public RelativeLayout mDropMenuTip;
    @BindView(3395)
    public TextView mDropPlayTip;
    @BindView(3336)
    public TextView mContinuePlayTip;
    @BindView(3911)
    public RelativeLayout mIvDelVoive;
    @BindView(4126)
    public LinearLayout mRightPanel;
    @BindView(4354)
    public MirrorLinearLayout mTopPane;
    @BindView(3578)
    public ImageView ivDelVoice;
    @BindView(3910)
    public RelativeLayout mIvAddVoice;
    @BindView(3546)
    public ImageView ivAddVoice;
    @BindView(3229)
    public LinearLayout mBottomPane;
    @BindView(3848)
    public LinearLayout mLLMoreProfessional;
    @BindView(4082)
    public RelativeLayout mPlayContainer;
    @BindView(3867)
    public LinearLayout mLLRebootProfessional;
    @BindView(3834)
    public LinearLayout mLLKeyboardProfessional;
    @BindView(4332)
    public TextView mTextViewAdvertise;
    @BindView(3194)
    public View mAdvertisementView;
    @BindView(4236)
    public SimpleDraweeView sdvLoadGifView;
    @BindView(3914)
    public View mLoadingView;
    @BindView(4525)
    public TextView tvLoadingTime;
    @BindView(4737)
    public RelativeLayout displayLayout;
    /**
     * Holds the last rotation passed to setPopupViewDirection; showDefaultFunctionDialog hands it
     * to the dialog presenter so a newly opened menu matches the current orientation.
     */
    public int direction;
    @BindView(3409)
    public EditText etInput;
    @BindView(4624)
    public ToastTextView tvRRToastView;
    @BindView(3251)
    public ImageView btnRRAssist;
    @BindView(3450)
    public FrameLayout flRRAssist;
    @BindView(3385)
    public DevicePlayLayout devicePlayLayout;

    @BindView(3277)
    public CheckBox cbEye;
    @BindView(4728)
    public View mVNetworkSpeedBg;
    @BindView(4520)
    public TextView tvLineInfo;
    @BindView(3743)
    public LinearLayout mLayoutVideoQuality;
    @BindView(4590)
    public TextView mTvVideoQuality;
    @BindView(3444)
    public FrameLayout flHideKeyboard;
    @BindView(3253)
    public TextView btnSubmit;
    @BindView(3565)
    public ImageView ivClear;
    @BindView(4143)
    public RelativeLayout rlCursor;
    @BindView(4087)
    public LinearLayout mLayoutRecentTask;

    @BindView(4174)
    public RelativeLayout rlNetSwitchTip;
    @BindView(4727)
    public View vLine;
    // 控卡队列
    @BindView(3343)
    public RelativeLayout rlCsQueue;

    @BindView(3445)
    public FrameLayout flMountLoading;
    // 设备延迟帮助类
    public NetworkDelayHelper networkDelayHelper = new NetworkDelayHelper();
    // 线路切换的presenter
    public Analytics lineSwitchPresenter = new Analytics();
    // 定时器相关的presenter
    public BuilderMarker timerPresenter = new BuilderMarker();
    // cs挂载逻辑
    public MountPresenter mountPresenter = new MountPresenter();
    // 投屏相关的presenter
    public ScreenPresenter screenPresenter = new ScreenPresenter();
    // 清晰度切换相关的presenter
    public InterceptorCtorToken qualityPresenter = new InterceptorCtorToken();
    // 播放器相关和sdk消息相关
    public PlayerPresenter playerPresenter = new PlayerPresenter();
    // 功能小窗口切换相关的presenter，竖版，横版，横版变更多样式
    public PrivacyPageHelper dialogPresenter = new PrivacyPageHelper();
    // 计时器的presenter，展示计时样式
    public DemoTimerPresenter demoTimerPresenter = new DemoTimerPresenter();
    // 悬浮窗的presenter
    public FloatViewPresenter floatViewPresenter = new FloatViewPresenter();
    // 模式切换的presenter（普通模式，专业模式）
    public IosTipClickableSpan padModePresenter = new IosTipClickableSpan();
    // 控卡重启的presenter
    public RebootPresenter rebootPresenter = new RebootPresenter();
    // 任务的presenter
    public RecentTaskPresenter recentTaskPresenter = new RecentTaskPresenter();
    // 云手机切换的presenter
    public PadSwitchPresenter padSwitchPresenter = new PadSwitchPresenter();
    // 虚拟键盘的presenter
    public VirtualKeyPresenter virtualKeyPresenter = new VirtualKeyPresenter();
    // 文本框键盘的presenter
    public KeyboardPresenter keyboardPresenter = new KeyboardPresenter();
    /**
     * Built by a field initializer, so it posts to the looper of the thread that constructs the
     * fragment; setNetworkSpeed, setDialogFps and onDisconnectedByNoAction use it to move player
     * callbacks onto that thread.
     */
    public UiHandler uiHandler = new UiHandler();
    /**
     * Cleared by the first onVideoReady and never set back to true in this class.
     */
    public boolean firstConnect = true;
    /**
     * True means normal mode, with the float view and the menu timer; false means professional
     * mode. It follows PAD_USE_MODE in applyUseMode and changes on the mode button and the
     * professional-mode dialog action.
     */
    public boolean controlMode = true;
    /**
     * Set by getCardBeanSuccess and consumed by the next onVideoReady, which shows the
     * switched-pad toast once and then clears it.
     */
    public boolean padSwitched = false;
    /**
     * Filled from the arguments in onCreate; read through dataHolder() rather than directly.
     */
    public PlayDataHolder playDataHolder;
    public TransparentMsgPresenter transparentMsgPresenter = new TransparentMsgPresenter();
    /**
     * Optional. It is told when an IOS VIP pad begins starting up, and told that startup is
     * complete on each connection.
     */
    public PadStartupListener padStartupListener;

    /**
     * The bundle key must match the one onCreate reads; otherwise playDataHolder stays null and
     * dataHolder() falls back to empty holders.
     */
    public static SwPlayFragment newInstance(PlayDataHolder holder) {
        SwPlayFragment fragment = new SwPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("playDataHolder", holder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was not created through newInstance, and
        // playDataHolder then stays null.
        if (getArguments() != null) {
            playDataHolder = getArguments().getParcelable("playDataHolder");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 获取布局id
    @Override
    public final int getContentLayoutId() {
       return R.layout.device_fragment_play_sw;
    }
    // 初始化presenter
    @Override
    public final AbsPresenter initPresenter() {
        // SwPlayPresenter is the fragment's main presenter; the feature presenters are supplied
        // separately in getLifeCyclePresenters.
        return new SwPlayPresenter();
    }

    /**
     * 获取和presenter的绑定关系
     */
    @Override
    public final List<? extends BaseFragBizPresenter> getLifeCyclePresenters() {
        // These sixteen presenters are handed to the base class together. A presenter field left
        // out of this list is not handed over, even though it is constructed.
        return Arrays.asList(new BaseFragBizPresenter[]{lineSwitchPresenter, timerPresenter, mountPresenter,
                screenPresenter, qualityPresenter,
                playerPresenter, dialogPresenter,
                demoTimerPresenter, floatViewPresenter,
                padModePresenter, rebootPresenter,
                recentTaskPresenter, padSwitchPresenter,
                virtualKeyPresenter, keyboardPresenter, transparentMsgPresenter});
    }

    @Override
    public void inflateView(View inflateView) {
        // mContext has to be set before applyUseMode below, because applyUseMode reads the
        // PAD_USE_MODE preference through it.
        mContext = getActivity();
            // 给dataHolder中的设置其他参数
            dataHolder().initData(getActivity());
        // 挂载
        if (!mountPresenter.isMounted()) {
            // When nothing is mounted yet, the mode is laid out without the mount flag;
            // handleMountSuccess applies the mode with the flag set and also notifies the player.
            applyUseMode(false);
        } else {
            handleMountSuccess();
        }

        // When virtual keys are kept on the left, the side menus move to location 1 instead of 2,
        // the top pane is mirrored and it is pinned to the end edge; otherwise the top pane sits
        // at the start edge.
        boolean virtualKeepLeft = (boolean) CCSPUtil.get(getContext(), "virtual_key_keep_left", false);
        // 设置投屏等view的位置
        if (devicePlayLayout != null) {
            // 设置两旁按钮的位置
            devicePlayLayout.setBroadsideMenuLocation(virtualKeepLeft ? 1 : 2);
            // 设置顶部按钮显示的位置
            mTopPane.setMirror(virtualKeepLeft);
            // 底部按钮是否镜像处理
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTopPane.getLayoutParams();
            lp.gravity = virtualKeepLeft ? Gravity.END : Gravity.START;
            mTopPane.setLayoutParams(lp);
        }
    }

    /**
     * 挂载成功
     */
    public void handleMountSuccess() {
        // The mode and the mount flag are applied first, and only then is the player told about
        // the mount.
        applyUseMode(true);
        playerPresenter.onMountSuccess();
    }

    /**
     * 获取数据
     */
    public PlayDataHolder dataHolder() {
        // When no holder came in the arguments, each call builds a new empty PlayDataHolder, so
        // values written through it, such as the initData results or mControlBean, are not kept
        // between calls.
        return playDataHolder == null ? new PlayDataHolder() : playDataHolder;
    }

    public Integer getMountState() {
        return mountPresenter.getMountState();
    }

    /**
     * 来自悬浮菜单的操作
     */
    @OnClick({3805, 3911, 3910, 3955, 3924, 4087, 4088, 4086, 3834, 3848, 3572, 4648, 3909, 3446, 3618, 3673, 3253,
            3615, 3616, 3565})
    public void onViewClicked(View view) {
        // The home button is handled before the fast-click check, so it is never debounced; every
        // other id returns early on a fast repeated tap.
        int i = view.getId();
        // 一键首页
        if (i == R.id.professional_home) {
            // The key is sent only once the player has an SDK manager; before that, the tap is
            // dropped silently.
            PlaySdkManager sdkManager = playerPresenter.sdkManager;
            if (sdkManager != null) {
                sdkManager.sendKeyEvent(-1, 172);
            }

        } else {
            // 快速点击
            if (ClickUtil.isFastDoubleClick(100)) {
                return;
            }
            // Tapping the mask closes the function dialogs only in normal mode, but it hides the
            // float controller in either mode.
            if (i == R.id.mask_play) {
                // 隐藏悬浮按钮和其他按钮
                Rlog.d("menu", "hidePlayerButtonView");
                // 横向小功能面板和竖向小功能面板消失
                if (controlMode) {
                    hideFunctionDialog();
                }
                // 消失悬浮按钮
                if (floatViewPresenter.floatView != null)
                    floatViewPresenter.floatView.hideController();

            } else if (i == R.id.professional_back) {
                PlaySdkManager sdkManager = playerPresenter.sdkManager;
                // 返回，调用sdk发送返回消息
                if (sdkManager != null) {
                    sdkManager.sendKeyEvent(-1, 158);
                }
            } else if (i == R.id.mode_normal_llt) {
                // 专业模式切换到普通模式
                controlMode = true;
                // 刷新界面
                CCSPUtil.put(mContext, "PAD_USE_MODE", 0);
                // PAD_USE_MODE 0 is stored first, so a later applyUseMode also picks normal mode.
                // The float view is then shown and its menu countdown is restarted before the
                // normal layout is drawn.
                showFloatView();
                restartMenuTimer();
                showNormalMode();
            } else if (i == R.id.llt_voice_add) {
                onClickVolumeUp();
            } else if (i == R.id.llt_voice_del) {
                onClickVolumeDown();
            } else if (i == R.id.ll_exit_control) {
                onClickExitControl();
            } else if (i == R.id.professional_change) {
                PlaySdkManager sdkManager = playerPresenter.sdkManager;
                // 查看历史记录
                if (sdkManager != null) {
                    sdkManager.sendKeyEvent(-1, 122);
                }
            } else if (i == R.id.llt_padName) {
                onClickSwitchPad();
            } else if (i == R.id.ll_keyboard_professional) {
                // Goes through the same player call as the keyboard action in the dialog.
                playerPresenter.toggleKeyboard();
            } else if (i == R.id.ll_more_professional) {
                onClickProfessionalMore();
            } else if (i == R.id.tv_switch_line) {
                // 切换线路
                lineSwitchPresenter.beforeSwitch();
                // A line switch repeats the fresh-start order: stop without finishing, rebuild the
                // player with node index -1, and connect only if the rebuild succeeded.
                stopPlay(false);
                initPlayer(-1);
                if (isInitPlayerSuccess()) {
                    connect();
                }
                // finishSwitch runs even when initialisation failed, with false, so the
                // line-switch presenter learns the outcome in both cases.
                lineSwitchPresenter.finishSwitch(isInitPlayerSuccess());
            } else if (i == R.id.iv_close_net_tip) {
                lineSwitchPresenter.closeNetTip();
            } else if (i == R.id.fl_pad_line) {
                onClickShowPadLine();
            } else if (i == R.id.iv_left_move_cursor) {
                PlaySdkManager sdkManager = playerPresenter.sdkManager;
                // 光标向左移动
                if (sdkManager != null) {
                    Rlog.d("PlayerMsgSender", "光标退格");
                    sdkManager.sendKeyEvent(-1, 174);
                }
            } else if (i == R.id.iv_right_move_cursor) {
                PlaySdkManager sdkManager = playerPresenter.sdkManager;
                // 光标向右移动
                if (sdkManager != null) {
                    Rlog.d("PlayerMsgSender", "光标前进");
                    sdkManager.sendKeyEvent(-1, 175);
                }
            } else if (i == R.id.btn_submit) {
                playerPresenter.submitInput();
            } else if (i == R.id.iv_keyboard_del) {
                PlaySdkManager sdkManager = playerPresenter.sdkManager;
                // 删除
                if (sdkManager != null) {
                    Rlog.d("PlayerMsgSender", "删除");
                    sdkManager.sendKeyEvent(-1, 127);
                }
            } else if (i == R.id.iv_keyboard_enter) {
                PlaySdkManager sdkManager = playerPresenter.sdkManager;
                // 回车
                if (sdkManager != null) {
                    Rlog.d("PlayerMsgSender", "回车");
                    sdkManager.sendKeyEvent(-1, 173);
                }
            }else if (i == R.id.iv_clear) {
                // 清空输入框中的内容
                etInput.setText("");
            }
        }
    }

    /**
     * 连接状态
     */
    public boolean isStartFlag() {
        return playerPresenter.started;
    }

    /**
     * 控制节点索引
     */
    public int getControlNodeIndex() {
        // Reads through session and controlNode with no null check, so the player session must
        // already exist.
        return playerPresenter.session.controlNode.index;
    }

    /**
     * 播放器是否初始化了
     */
    public boolean isInitPlayerSuccess() {
        return playerPresenter.initSuccess;
    }

    /**
     * 设置播放器的初始化结果
     */
    public void setPlayerInitResult(boolean initSuccess) {
        // onInitLinesFailed sets this to false before finishing, so callers that test
        // isInitPlayerSuccess skip connect.
        playerPresenter.initSuccess = initSuccess;
    }

    /**
     * 点击退出控卡
     */
    public void onClickExitControl() {
        Context mContext = this.mContext;

        String padGrade = dataHolder().mPadGrade;
        PlayNavigator.exit(this, mContext);

    }


    public void connect() {
        // Callers in this class test isInitPlayerSuccess before calling this.
        playerPresenter.startConnect();
    }


    /**
     * 刷新屏幕显示
     */
    public final void showProfessionalMode() {
        // The professional layout also calls qualityPresenter.showProfessional, which
        // showNormalMode does not; both methods end by refreshing the virtual keys.
        controlMode = false;
        padModePresenter.enterProfessional();
        screenPresenter.refreshScreen();
        setScreenShareStatus();
        qualityPresenter.showProfessional();
        Rlog.d("DeviceListSwitchPresenter", "显示专业模式界面");
        virtualKeyPresenter.refresh();
    }

    /**
     * 显示普通模式界面
     */
    public final void showNormalMode() {
        // Unlike showProfessionalMode, this leaves controlMode alone; its callers set it to true
        // first.
        padModePresenter.enterNormal();
        screenPresenter.refreshScreen();
        setScreenShareStatus();
        Rlog.d("DeviceListSwitchPresenter", "显示默认模式的界面");
        virtualKeyPresenter.refresh();
    }

    /**
     * 停止播放 关闭Dialog
     */
    public void stopPlay(boolean isFinish) {
        // The transparent-message timers and the countdown are stopped along with the player.
        // countDownTimer is nulled so later code can tell that no countdown is running.
        if (transparentMsgPresenter != null) {
            transparentMsgPresenter.stopTimers();
            transparentMsgPresenter.clear();
        }
        playerPresenter.stop(isFinish);
        CountDownTimer countDownTimer = timerPresenter.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            timerPresenter.countDownTimer = null;
        }
    }

    public void startAdvertisement() {

    }

    public void updateShareNumber(int shareNumer) {
    }




    //================================来自控制流程的需求==============================

    /**
     * 线路和控制节点的逻辑
     */
    public String[] intLineSwitch(int prevLindex, int prevControlIndex) {
        // The options are built from whether P2P is in use, the remote and current control beans,
        // and the previously selected line and control-node indices.
        return lineSwitchPresenter.buildLineSwitchOptions(dataHolder().supportP2p(), dataHolder().remoteControlBean, dataHolder().mControlBean,
                prevLindex, prevControlIndex);
    }


    public void cutLastDevice() {
    }

    public void cutNextDevice() {
    }

    /**
     * 应用使用模式
     */
    public final void applyUseMode(boolean isFromMount) {
        // 设置挂载状态
        mountPresenter.setMountFlag(isFromMount);
        // 应用清晰度的切换
        qualityPresenter.applyUseMode(isFromMount);

        // 设置投屏状态
        setScreenShareStatus();

        // Any stored value other than 1 counts as normal mode, and 0 is the default when nothing
        // has been saved. In professional mode the float view is hidden and the menu timer is not
        // restarted.
        final int mode = (int) CCSPUtil.get(mContext, "PAD_USE_MODE", 0);
        //1是专业模式的总和
        if (mode == 1) {
            controlMode = false;
            if (floatViewPresenter.floatView != null) {
                floatViewPresenter.floatView.setVisibility(View.GONE);
            }
            showProfessionalMode();
        } else {
            controlMode = true;
            showNormalMode();
        }
        if (controlMode) {
            restartMenuTimer();
        }
        // The pad name label is updated only when both the view and the name are present;
        // otherwise the old text stays.
        String padName = dataHolder().padName;
        if (tvCurrentPadName != null && padName != null) {
            tvCurrentPadName.setText(padName);
        }
    }

    /**
     * 显示功能dialog
     */
    public void showDefaultFunctionDialog() {
        // An empty line name is passed when no line has been chosen yet.
        SwitchLineBean currentLine = lineSwitchPresenter.currentLine;
        dialogPresenter.showDefault(
                getActivity(),
                direction,
                mountPresenter.getMountState(),
                controlMode,
                currentLine == null ? "" : currentLine.getLineName()
        );
    }

    /**
     * 线路切换对话框是否在显示
     */
    public boolean isSwitchLineDialogShowing() {
        // The dialog counts as showing only while it is resumed; while it is showing,
        // onClickSwitchPad and onClickProfessionalMore return early.
        return lineSwitchPresenter.switchLineDialog != null && lineSwitchPresenter.switchLineDialog.isResumed();
    }

    /**
     * 隐藏功能dialog，悬浮窗等设置为初始状态
     */
    public void hideFunctionDialog() {
        dialogPresenter.dismissAll();
    }

    /**
     * 显示悬浮窗
     */
    public void showFloatView() {
        floatViewPresenter.showFloat();
    }

    /**
     * 显示投屏相关的参数设置
     */
    public void setScreenShareStatus() {
        dialogPresenter.refreshShareState();
    }

    public void setShareScreenState(int state) {
        dialogPresenter.setShareScreenState(state);
    }

    /**
     * Stores the rotation and turns the float view and the virtual keys, then checks each resumed
     * dialog. Vertical dialogs are kept only at 0 or 180 and horizontal ones only at 90 or 270;
     * any other angle dismisses them. For example, turning to 90 dismisses an open
     * defaultVerticalDialog and rotates an open defaultHorizontalDialog.
     */
    public void setPopupViewDirection(int direction) {
        LogHelper.log("", direction, "screen direction");
        this.direction = direction;
        if (floatViewPresenter.floatView != null) {
            floatViewPresenter.floatView.setRotation(direction);
        }

        virtualKeyPresenter.setRotation(direction);
        String padGrade = dataHolder().mPadGrade;
        // 竖屏弹窗只在0和180度时保留
        if (dialogPresenter.defaultVerticalDialog != null && dialogPresenter.defaultVerticalDialog.isResumed()) {
            if (direction != 0 && direction != 180) {
                dialogPresenter.defaultVerticalDialog.dismiss();
            } else {
                dialogPresenter.defaultVerticalDialog.setDialogRotation(direction);
            }
            // The rotated flag is raised whether the dialog was dismissed or rotated.
            dialogPresenter.functionDialogRotated = true;
        }
        if (dialogPresenter.extraVerticalDialog != null && dialogPresenter.extraVerticalDialog.isResumed()) {
            if (direction != 0 && direction != 180) {
                dialogPresenter.extraVerticalDialog.dismiss();
            } else {
                dialogPresenter.extraVerticalDialog.updateRotation(direction);
            }
            dialogPresenter.functionDialogRotated = true;
        }
        // 横屏弹窗只在90和270度时保留
        if (dialogPresenter.defaultHorizontalDialog != null && dialogPresenter.defaultHorizontalDialog.isResumed()) {
            if (direction != 90 && direction != 270) {
                dialogPresenter.defaultHorizontalDialog.dismiss();
            } else {
                dialogPresenter.defaultHorizontalDialog.setDirection(direction);
            }
            dialogPresenter.functionDialogRotated = true;
        }
        if (dialogPresenter.extraHorizontalDialog != null && dialogPresenter.extraHorizontalDialog.isResumed()) {
            if (direction != 90 && direction != 270) {
                dialogPresenter.extraHorizontalDialog.dismiss();
            } else {
                dialogPresenter.extraHorizontalDialog.setContentRotation(direction);
            }
            dialogPresenter.functionDialogRotated = true;
        }
        if (dialogPresenter.verticalMenu != null && dialogPresenter.verticalMenu.isResumed()) {
            if (direction != 0 && direction != 180) {
                dialogPresenter.verticalMenu.dismiss();
            } else {
                dialogPresenter.verticalMenu.setContainerRotation(direction);
            }
            // The more-menus report through moreDialogRotated, which is separate from the function
            // dialogs' flag.
            dialogPresenter.moreDialogRotated = true;
        }
        if (dialogPresenter.horizontalMenu != null && dialogPresenter.horizontalMenu.isResumed()) {
            if (direction != 90 && direction != 270) {
                dialogPresenter.horizontalMenu.dismiss();
            } else {
                dialogPresenter.horizontalMenu.setContainerRotation(direction);
            }
            dialogPresenter.moreDialogRotated = true;
        }
    }

    /**
     * 控制失败了
     */
    public void handleControlFailed(int controlError) {
        // A failure that happens before the control side is ready shows no switch tip.
        if (lineSwitchPresenter.controlReady) {
            lineSwitchPresenter.delayMonitor.showSwitchTip(controlError);
        }
    }

    /**
     * 当画面显示时
     */
    public final void onVideoReady() {
        // The switch toast appears once per pad switch, on the first frame after the switch, and
        // only if the show_pad_tips preference allows it; that preference defaults to true.
        if (padSwitched) {
            padSwitched = false;
            boolean showPadTips = (boolean) CCSPUtil.get(mContext, "show_pad_tips", true);
            if (showPadTips) {
                ToastHelper.show("已切换至云手机：" + dataHolder().padName);
            }
        }

        if (mLoadingView != null) {
            // Hiding is posted to the view so it runs on the UI thread; hideLoadingView checks the
            // view again when it runs.
            mLoadingView.post(this::hideLoadingView);
        }

        if (firstConnect) {
            firstConnect = false;
        }
    }

    private void hideLoadingView() {
        // Checking visibility first means repeated frames log the close only once.
        if (mLoadingView != null && mLoadingView.getVisibility() != View.GONE) {
            mLoadingView.setVisibility(View.GONE);
            Rlog.d("SwPlayFragment", "关闭加载动画:");
        }
    }

    /**
     * 来自dialog的操作
     */
    public void onDialogClickReboot() {
        rebootPresenter.reboot();
    }

    /**
     * 来自dialog的操作
     */
    public void onDialogClickProfessionalMode() {
        // Takes the same steps as the professional branch of applyUseMode and stores PAD_USE_MODE
        // 1, so the next applyUseMode keeps professional mode.
        controlMode = false;
        CCSPUtil.put(mContext, "PAD_USE_MODE", 1);
        if (floatViewPresenter.floatView != null) {
            floatViewPresenter.floatView.setVisibility(View.GONE);
        }
        showProfessionalMode();
    }

    /**
     * 来自dialog的操作
     */
    public void onDialogClickKeyboard() {
        playerPresenter.toggleKeyboard();
    }

    /**
     * 来自dialog的操作
     */
    public void onDialogClickScreenShare() {
    }

    /**
     * 来自dialog的操作
     */
    public void onDialogClickRoot() {
    }

    /**
     * 来自dialog的操作
     */
    public void onDialogClickHome() {
        // The dialogs are closed before the key is sent. Like the back and recent-task actions,
        // this restarts the float menu timer afterwards.
        hideFunctionDialog();
        PlaySdkManager sdkManager = playerPresenter.sdkManager;
        if (sdkManager != null) {
            sdkManager.sendKeyEvent(-1, 172);
        }
        restartMenuTimer();
    }

    /**
     * 来自dialog的操作
     */
    public void onDialogClickBack() {
        PlaySdkManager sdkManager = playerPresenter.sdkManager;
        if (sdkManager != null) {
            sdkManager.sendKeyEvent(-1, 158);
        }
        restartMenuTimer();
    }

    /**
     * 来自dialog的操作
     */
    public void onDialogClickRecentTasks() {
        PlaySdkManager sdkManager = playerPresenter.sdkManager;
        if (sdkManager != null) {
            sdkManager.sendKeyEvent(-1, 122);
        }
        restartMenuTimer();
    }

    /**
     * Resets the float button image once the function dialogs close; nothing happens if the float
     * view was never created.
     */
    public void onFunctionDialogsDismiss() {
        if (floatViewPresenter.floatView != null) {
            floatViewPresenter.floatView.setImageOff();
        }
    }

    public void onDialogClickQuality() {
        qualityPresenter.showQualityDialog();
    }

    /**
     * 初始化播放器
     */
    public void initPlayer(int controlNodeIndex) {
        // 构建軟控
        ControlBean controlBean = PlayControlHelper.create(dataHolder().deviceBean, dataHolder().mPadCode);
        // The control bean is stored even when it is null or empty, replacing the previous one.
        dataHolder().mControlBean = controlBean;

        // 初始化播放器
        if (controlBean == null || controlBean.getControlList() == null || controlBean.getControlList().size() == 0) {
            // With no control entries, an exit is reported with code "3" and the same message, and
            // the page finishes without initialising the player.
            ToastHelper.show("控制信息为空，连接失败！");
            String padCode = dataHolder().mPadCode;
            String padGrade = dataHolder().mPadGrade;

            PlayNavigator.reportExit(getActivity(), padCode, "3", padGrade, "", "控制信息为空，连接失败！");
            finish();
        } else {
            // Every caller in this class passes -1 here; how the index is interpreted is left to
            // initWithLines.
            playerPresenter.initWithLines(controlNodeIndex);
        }
    }

    public void onInitPlayDemoTimer() {
        demoTimerPresenter.startDemoTimer();
    }

    /**
     * 音量减
     */
    public void onClickVolumeDown() {
        // Like the volume-up action, the key goes out only when an SDK manager exists; otherwise
        // only the log line is written.
        PlaySdkManager sdkManager = playerPresenter.sdkManager;
        Rlog.d("iv_del_voive", "iv_del_voive");
        if (sdkManager != null) {
            sdkManager.sendKeyEvent(-1, 114);
        }
    }

    /**
     * 音量加
     */
    public void onClickVolumeUp() {
        PlaySdkManager sdkManager = playerPresenter.sdkManager;
        Rlog.d("iv_add_voice", "iv_add_voice");
        if (sdkManager != null) {
            sdkManager.sendKeyEvent(-1, 115);
        }
    }

    public void onPlayerConnected(boolean isInitStartPlay) {
        // First-frame handling runs on every connection; the line-switch result is reported only
        // on the first play after a switch.
        onVideoReady();
        if (isInitStartPlay) {
            // 切换线路后首次连上时提示并上报结果
            if (lineSwitchPresenter.switching && lineSwitchPresenter.currentLine != null) {
                ToastHelper.show("已切换线路：" + LineNameFormatter.getInstance().format(lineSwitchPresenter.currentLine.getLineName()));
                lineSwitchPresenter.onConnectFault(true, 0);
                lineSwitchPresenter.onInitStartPlay();
                // switching is cleared here so that later reconnects on the same line neither
                // toast nor report again.
                lineSwitchPresenter.switching = false;
            }
        }
        if (padStartupListener != null) {
            // The listener hears that startup is complete on every connection, not only after
            // padStartupBegin.
            padStartupListener.padStartupComplete(true);
        }
        if(transparentMsgPresenter!=null){
            transparentMsgPresenter.onConnected();
        }
    }

    /**
     * 展示连接错误的对话框
     */
    public void onPlayerConnectFault(boolean isInitStartPlay, int controlError) {
        // Only a failure on the initial play of a line switch is reported, and it clears
        // switching; other failures do nothing here.
        if (isInitStartPlay) {
            if (lineSwitchPresenter.switching) {
                lineSwitchPresenter.onConnectFault(false, controlError);
                lineSwitchPresenter.switching = false;
            }
        }
    }

    /**
     * 设置清晰度
     */
    public void setVideoQuality(VideoQualityLevel qualityLevel) {
        // Over P2P, any level that PlayNavigator counts as HD is replaced by LEVEL_HD before it
        // reaches the player.
        if (supportP2p() && PlayNavigator.isHdLevel(qualityLevel.getLevel())) {

            qualityLevel = VideoQualityLevel.LEVEL_HD;
        }
        playerPresenter.setVideoQualityLevel(qualityLevel);
    }

    public void quickCutSwitch(boolean v) {
        // The switch state is stored and logged as on or off before the virtual keys are enabled
        // or disabled.
        virtualKeyPresenter.switchOn = v;
        StatisticsHelper.statisticsStatInfo("click_device_virtual_btn_switch", new JSONObject().fluentPut("status", v ? "on" : "off"));
        if (v) {
            virtualKeyPresenter.enable();
        } else {
            virtualKeyPresenter.disable();
        }
    }

    public boolean isPlayerNotReadyForScreenShare(int type) {
        PlaySdkManager sdkManager = playerPresenter.sdkManager;

        // Returns false when there is no SDK manager; otherwise any non-zero result from
        // screenSharing(type) counts as not ready.
        return sdkManager != null && sdkManager.screenSharing(type) != 0;
    }

    /**
     * 点击继续控制
     */
    public void onContinueControl() {
        playerPresenter.resumeControl();
    }

    public void setVideoQuality(int type) {
        PlaySdkManager sdkManager = playerPresenter.sdkManager;
        if (sdkManager != null) {
            try {
                // type indexes PlayerPresenter.VIDEO_LEVELS. An exception from the lookup or from
                // the SDK call, such as an index outside the array, is only printed.
                sdkManager.setVideoLevel(PlayerPresenter.VIDEO_LEVELS[type]);
            } catch (Exception e) {
                SystemPrintUtil.out(e.getMessage());
            }
        }
    }

    /**
     * 获取卡片成功
     */
    public void getCardBeanSuccess(PadBean padBean) {
        // Switching pads stops the old stream first, then resets connection and line state before
        // rebuilding the player for the new pad.
        stopPlay(false);
        padSwitched = true;
        // 更新平板信息
        dataHolder().updateData(padBean);
        // 重置状态
        playerPresenter.session.connectState.connecting = false;
        // Both flags are cleared along with the line-switch state, so none of it carries over from
        // the previous pad.
        playerPresenter.session.switchState.pendingSwitch = false;
        lineSwitchPresenter.reset();
        // Only an IOS pad of VIP grade announces that startup is beginning; completion comes later
        // from onPlayerConnected.
        if ("IOS".equals(padBean.getPadType()) && "VIP".equals(padBean.getGradeName())) {
            if (padStartupListener != null) {
                padStartupListener.padStartupBegin();
            }
        }

        // The control node index is reset to 0 before the mode is applied and the player is
        // rebuilt.
        playerPresenter.session.controlNode.index = 0;
        // applyUseMode takes its isFromMount flag from mountPresenter.getUseMode() rather than
        // from a fixed value.
        applyUseMode(mountPresenter.getUseMode());
        initPlayer(-1);
        if (isInitPlayerSuccess()) {
            connect();
        }
    }

    public void setOnPadStartupListener(PadStartupListener padStartupListener) {
        this.padStartupListener = padStartupListener;
    }

    public void updateOtherDialogShareStatus() {
        // The horizontal more-menu refreshes its second menu, the vertical one hides it, and the
        // professional menu refreshes its screen-share entry; each step is skipped when that menu
        // was never created.
        final FloatMenuMoreHorizontalDialog horizontalMenu = dialogPresenter.horizontalMenu;
        if (horizontalMenu != null) {
            horizontalMenu.updateSecondMenu();
        }
        FloatMenuMoreVerticalDialog verticalMenu =dialogPresenter.verticalMenu;
        if(verticalMenu != null){
            verticalMenu.hideSecondMenu();
        }
        ProfessionalMoreDialog professionalMenu = dialogPresenter.professionalMenu;
        if (professionalMenu != null) {
            professionalMenu.refreshScreenShareMenu();
        }
    }


    public void showSubmitInputStrDialog() {
        keyboardPresenter.showSubmitDialog();
    }

    public void onClickSwitchPad() {
        // Ignored while the line-switch dialog is resumed. Without a device bean, a retry toast is
        // shown instead of the dialog.
        if (isSwitchLineDialogShowing()) return;
        if (dataHolder().deviceBean != null) {
            padSwitchPresenter.showSwitchDialog();
        } else {
            ToastHelper.show("稍后再试");
        }

    }

    /**
     * 专业模式更多
     */
    public void onClickProfessionalMore() {
        if (isSwitchLineDialogShowing()) return;
        // Like the pad switcher, this menu stays closed while the line-switch dialog is resumed;
        // the current mount state is passed to the dialog presenter.
        dialogPresenter.showProfessionalMenu(getMountState());
    }

    /**
     * 初始化失败
     */
    public void onInitLinesFailed(String msg) {
        // The init result is cleared first. The exit report then uses the same "3" code as the
        // empty-control case in initPlayer.
        setPlayerInitResult(false);
        PlayNavigator.reportExit(getActivity(), dataHolder().mPadCode, "3", dataHolder().mPadGrade, "", msg);
        finish();
    }

    public float[] getFloatViewPosition() {
        // Returns {0, 0} until the float view exists and has a non-zero size. The centre adds
        // integer halves of the width and height, so a view at x 100 with width 51 gives 100 + 25
        // = 125.
        float[] position = new float[2];
        PlayerFloatView floatView = floatViewPresenter.floatView;
        if (floatView != null && floatView.getHeight() != 0 && floatView.getWidth() != 0) {
            float centerY = floatView.getY() + floatView.getHeight() / 2;
            position[0] = floatView.getX() + floatView.getWidth() / 2;
            position[1] = centerY;
        }
        return position;
    }

    public void finish() {
        // Each dialog is dismissed and its reference nulled. Playback then stops with isFinish
        // true, the activity is finished, and the player session manager is released last.
        if (padSwitchPresenter.switchPadDialog != null) {
            padSwitchPresenter.switchPadDialog.dismiss();
            padSwitchPresenter.switchPadDialog = null;
        }
        if (dialogPresenter.defaultVerticalDialog != null) {
            dialogPresenter.defaultVerticalDialog.dismiss();
            dialogPresenter.defaultVerticalDialog = null;
        }
        if (dialogPresenter.defaultHorizontalDialog != null) {
            dialogPresenter.defaultHorizontalDialog.dismiss();
            dialogPresenter.defaultHorizontalDialog = null;
        }
        if (dialogPresenter.extraVerticalDialog != null) {
            dialogPresenter.extraVerticalDialog.dismiss();
            dialogPresenter.extraVerticalDialog = null;
        }
        if (dialogPresenter.extraHorizontalDialog != null) {
            dialogPresenter.extraHorizontalDialog.dismiss();
            dialogPresenter.extraHorizontalDialog = null;
        }
        if (dialogPresenter.verticalMenu != null) {
            dialogPresenter.verticalMenu.dismiss();
            dialogPresenter.verticalMenu = null;
        }
        if (dialogPresenter.horizontalMenu != null) {
            dialogPresenter.horizontalMenu.dismiss();
            dialogPresenter.horizontalMenu = null;
        }
        if (dialogPresenter.professionalMenu != null) {
            dialogPresenter.professionalMenu.dismiss();
            dialogPresenter.professionalMenu = null;
        }
        stopPlay(true);
        super.finishActivity();
        playerPresenter.session.sessionManager.release();
    }

    public void updateScreenSize(int surfaceWidth, int surfaceHeight) {
        // Both presenters get the surface size, but only the virtual keys are refreshed here.
        floatViewPresenter.screenWidth = surfaceWidth;
        floatViewPresenter.screenHeight = surfaceHeight;

        virtualKeyPresenter.screenWidth = surfaceWidth;
        virtualKeyPresenter.screenHeight = surfaceHeight;
        virtualKeyPresenter.refresh();
    }

    public void onDisconnectedByNoAction() {
        // Posted so the recent-task presenter handles the disconnect on the handler's thread.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                recentTaskPresenter.onDisconnected();
            }
        });
    }

    /**
     * 发送文本到sdk
     */
    public void sendClipboardText2Sdk(String clipboardText) {
        PlaySdkManager sdkManager = playerPresenter.sdkManager;
        // Null or empty text is skipped. A NUL character is appended before encoding with the
        // platform default charset, so "ab" is sent as three bytes.
        if (sdkManager != null && !TextUtils.isEmpty(clipboardText)) {
            sdkManager.copyToRemote((clipboardText + "\0").getBytes());
            Rlog.d("ClipboardService", "发送文本到sdk:" + clipboardText);
        }
    }

    public void onDialogClickSelectPad(PadBean padBean) {
        // Picking the pad already in use does nothing; any other pad is handed to the mount
        // presenter.
        if (TextUtils.equals(padBean.getInstanceCode(), dataHolder().mPadCode)) return;
        mountPresenter.selectPad(padBean);
    }


    public boolean getControlMode() {
        return controlMode;
    }

    public void setNetworkSpeed(int speed) {
        // Runs on the handler's thread. It updates the float view and the delay label, pushes the
        // value to open menus, then feeds the line-switch delay monitor.
        uiHandler.post(() -> {
            floatViewPresenter.setNetworkSpeed(speed);
            networkDelayHelper.update(this, speed, mTvNetworkSpeed, mVNetworkSpeedBg, getCurrLineName());
            showMenuDelay(speed);
            // 累计5次延时，平均值过高时提示切换线路
            DelayMonitor delayMonitor = lineSwitchPresenter.delayMonitor;
            boolean controlReady = lineSwitchPresenter.controlReady;
            // Sampling runs only while the monitor's fragment is alive, the monitor is enabled,
            // control is ready and no switch tip is already shown.
            if (LifeCycleChecker.isFragmentSurvival(delayMonitor.hostFragment) && delayMonitor.enabled && controlReady
                    && delayMonitor.switchTip == null) {
                int sampleCount = delayMonitor.sampleCount;
                // Each of the first five reports adds its delay, capped at 500. The sixth report
                // only checks the integer average and resets, without counting its own value. For
                // example, reports of 400, 600, 350, 200 and 300 sum to 400 + 500 + 350 + 200 +
                // 300 = 1750, which averages 350; that is above 300, so the tip is shown.
                if (sampleCount < 5) {
                    int delaySum = delayMonitor.delaySum;
                    delayMonitor.delaySum = Math.min(speed, 500) + delaySum;
                    delayMonitor.sampleCount++;
                } else if (sampleCount == 5) {
                    if (delayMonitor.delaySum / 5 > 300) {
                        Rlog.d("switchLine", "5s延时：" + delayMonitor.delaySum / 5);
                        FileUtils.writeTextToFile("5s延时：" + delayMonitor.delaySum / 5 + "\r\n", delayMonitor.logFilePath);
                        delayMonitor.showSwitchTip(-1);
                    }
                    // The window resets whether or not the tip was shown.
                    delayMonitor.sampleCount = 0;
                    delayMonitor.delaySum = 0;
                }
            }
        });
    }

    /** The delay in the float menu that is open; the last one is kept for a menu that opens later. */
    public void showMenuDelay(int speed) {
        // Only the four function dialogs receive the delay, and only while they are resumed; the
        // more-menus are not updated.
        dialogPresenter.lastDelay = speed;
        if (dialogPresenter.defaultVerticalDialog != null && dialogPresenter.defaultVerticalDialog.isResumed()) {
            dialogPresenter.defaultVerticalDialog.updateNetworkDelay(speed);
        }
        if (dialogPresenter.extraVerticalDialog != null && dialogPresenter.extraVerticalDialog.isResumed()) {
            dialogPresenter.extraVerticalDialog.updateNetworkDelay(speed);
        }
        if (dialogPresenter.defaultHorizontalDialog != null && dialogPresenter.defaultHorizontalDialog.isResumed()) {
            dialogPresenter.defaultHorizontalDialog.updateNetworkDelay(speed);
        }
        if (dialogPresenter.extraHorizontalDialog != null && dialogPresenter.extraHorizontalDialog.isResumed()) {
            dialogPresenter.extraHorizontalDialog.updateNetworkDelay(speed);
        }
    }

    public boolean supportP2p() {
        PlaySdkManager sdkManager = playerPresenter.sdkManager;

        // A protocol type that contains "p2p" anywhere counts as P2P; a null or empty type, or no
        // SDK manager, gives false.
        return sdkManager != null && !TextUtils.isEmpty(sdkManager.getProtocolType()) && playerPresenter.sdkManager.getProtocolType().contains("p2p");
    }

    public String getCurrLineName() {
        SwitchLineBean currentLine = lineSwitchPresenter.currentLine;
        return currentLine == null ? "" : currentLine.getLineName();
    }

    public void onStopPlay() {
        floatViewPresenter.resetFloat();
    }

    public void setDialogFps(long fps) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                PrivacyPageHelper dialogs = SwPlayFragment.this.dialogPresenter;
                // Each report reaches the dialog that is open, an unchanged rate too.
                if (dialogs.defaultVerticalDialog != null && dialogs.defaultVerticalDialog.isResumed()) {
                    dialogs.defaultVerticalDialog.updateFps(fps);
                }
                if (dialogs.extraVerticalDialog != null && dialogs.extraVerticalDialog.isResumed()) {
                    dialogs.extraVerticalDialog.updateFps(fps);
                }
                if (dialogs.defaultHorizontalDialog != null && dialogs.defaultHorizontalDialog.isResumed()) {
                    // This dialog's text view is written directly, so a rate of 30 shows as (30).
                    dialogs.defaultHorizontalDialog.networkFpsText.setText("(" + fps + ")");
                }
                if (dialogs.extraHorizontalDialog != null && dialogs.extraHorizontalDialog.isResumed()) {
                    dialogs.extraHorizontalDialog.setFps(fps);
                }
                // lastFps is kept for a dialog that opens later (PrivacyPageHelper.showDefault).
                dialogs.lastFps = fps;
            }
        });
    }

    public int getDirection() {
        return direction;
    }

    public void hideOtherDialogsByCancelShare() {
        // Dismisses the more-menus but keeps their references, unlike finish, which also nulls
        // them.
        if (dialogPresenter.horizontalMenu != null) {
            dialogPresenter.horizontalMenu.dismiss();
        }
        if (dialogPresenter.verticalMenu != null) {
            dialogPresenter.verticalMenu.dismiss();
        }
        if (dialogPresenter.professionalMenu != null) {
            dialogPresenter.professionalMenu.dismiss();
        }
    }

    public void showLocalKeyboard() {
        keyboardPresenter.showKeyboard();
    }

    public void onClickShowPadLine() {
        // Passes the current control node index, which requires the player session to exist.
        lineSwitchPresenter.showPadLine(getControlNodeIndex());
    }

    public void onTransparentMsgReq(int code, String msg, String name) {
        transparentMsgPresenter.handleMessage(code, msg, name);
    }

    public void queryRRAssistState() {
        // Only IOS pads are queried. Request code 16 here and 17 in onRRAssistClicked both go out
        // under the name rr-script, and only when an SDK manager exists.
        if ("IOS".equals(dataHolder().mPadType)) {
            PlaySdkManager sdkManager = playerPresenter.sdkManager;
            if (sdkManager != null) {
                sdkManager.sendTransparentMsgReq(16, "", "rr-script");
            }
        }
    }

    public void onRRAssistClicked() {
        PlaySdkManager sdkManager = playerPresenter.sdkManager;
        if (sdkManager != null) {
            sdkManager.sendTransparentMsgReq(17, "", "rr-script");
        }
    }

    public void restartMenuTimer() {
        // Cancelling and then starting restarts the countdown from its full length; if no timer
        // was created, nothing happens.
        CountDownTimer menuTimer = floatViewPresenter.menuTimer;
        if (menuTimer != null) {
            menuTimer.cancel();
            floatViewPresenter.menuTimer.start();
        }
    }

    public void toastQualityChanged(int screenViewType) {
        qualityPresenter.toastQuality(screenViewType);
    }

    public void onDecodeVideoType(int type) {
        playerPresenter.setDecodeType(type);
    }
}
