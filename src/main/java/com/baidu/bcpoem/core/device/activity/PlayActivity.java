/*
 * Runs one cloud-phone play session. onCreate reads the pad, the groups, the mount time and the
 * control codes from the launch intent, and replaces the pad with the matching entry from the
 * shared device configuration. It then builds a SwPlayFragment with the hardware or software
 * decoder and places it in the fragment container. A PadSplashHelper overlay is shown for some
 * pads, reacts to the fragment's startup callbacks, and is taken apart in finish and onDestroy. An
 * accelerometer callback, registered in onResume and stopped in onPause, keeps the orientation
 * used by toasts and by the fragment's popups.
 */
package com.baidu.bcpoem.core.device.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.activity.BaseActivity;
import com.baidu.bcpoem.basic.bean.ControlBean;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.biz.play.HardDecoderChecker;
import com.baidu.bcpoem.core.device.biz.play.PlayDataHolder;
import com.baidu.bcpoem.core.device.dialog.EnterDialog;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.listener.AccelerometerListener;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import helper.ActivationHelper;
import holder.SelectedPadsHolder;
import playsupport.PadSplashHelper;
import playsupport.PadStartupListener;
import playsupport.TouchTracker;
import playsupport.ViewBindingAdapters;

public class PlayActivity extends BaseActivity implements PadStartupListener {
    public static final String PAD_TAG = "pad";
    public static final String PAD_GROUP_BEAN_TAG = "padGroupBean";
    public static final String PAD_LIST_GROUP_TAG = "padListGroup";
    public static final String PAD_MOUNT_TIME = "mountTime";
    public static final String PAD_MAINREFRESH = "pad_mainrefresh";
    public static final String PLAY_QUALITY_TAG = "play_quality";
    public static final String CONTROL_CODE_LIST = "controlCodeList";
    public static final int GRADE_LEVEL_AUTO = 0;/*自动*/
    public static final int GRADE_LEVEL_HD = 1;//超清
    public static final int GRADE_LEVEL_ORDINARY = 2;/*普通*/
    public static final int GRADE_LEVEL_HS = 3;//高速流
    public static final int GRADE_LEVEL_LS = 4;//低速流
    /**
     * Decoder type passed to PlayDataHolder: onCreate picks DECODER_HARD when HardDecoderChecker
     * reports a hardware decoder, and DECODER_SOFT otherwise.
     */
    public static final int DECODER_SOFT = 1;//软解
    public static final int DECODER_HARD = 2;//硬解
    /**
     * Time in ms of the last back press that showed the "press again" toast. It starts at 0, so
     * the first press always counts as a first press, because now minus 0 is far above 3000.
     */
    public long exitTime;
    /**
     * Read from the intent and 0 when absent. A zero value combined with a set mount status other
     * than 2 ends the activity in onCreate.
     */
    public long mountTime;
    /**
     * When true, finish asks ActivationHelper to refresh the main page as the session closes.
     */
    public boolean padRefresh;
    /**
     * Last direction reported by screenCallback. It is passed to every ToastHelper.show call so
     * toasts follow the screen rotation, and it starts at 0.
     */
    public int orientation = 0;

    public enum Delayed {
        SMOOTH, SLOW, BLOCK
    }

    @BindView(R.id.fl_content)
    public FrameLayout playContainer;
    public DeviceBean deviceBean;
    public PadBean padBean;
    public SwPlayFragment playFragment;//视频播放主界面
    public List<String> controlCodes;
    public ControlBean controlBean;
    public List<GroupBean> groupList;
    public GroupBean groupBean;//当前分组
    public PadSplashHelper splashHelper;//开机加载view
    /**
     * Created up front so onPause and onBackPressed can use it. onDestroy sets it to null, after
     * which the second-press branch of onBackPressed returns early.
     */
    public EnterDialog exitDialog = new EnterDialog();

    /**
     * Builds the launch intent that onCreate reads. controlCodeList must be non-null because
     * size() is called on it, and it is stored as a String array. groupList is cast to
     * Serializable, so its runtime type must implement it. putExtra and putExtras write into the
     * same extras bundle, so onCreate finds the quality, mount time and refresh flag in
     * getExtras() too.
     */
    public static Intent getStartIntent(
        Context context,
        PadBean padBean,
        int playQuality,
        List<GroupBean> groupList,
        GroupBean groupBean,
        long mountTime,
        List<String> controlCodeList,
        boolean padRefresh
    ) {
        Intent intent = new Intent(context, PlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PAD_TAG, padBean);
        bundle.putSerializable(PAD_LIST_GROUP_TAG, (Serializable) groupList);
        bundle.putSerializable(PAD_GROUP_BEAN_TAG, groupBean);
        String[] controlCodeArray = new String[controlCodeList.size()];
        controlCodeList.toArray(controlCodeArray);
        bundle.putStringArray(CONTROL_CODE_LIST, controlCodeArray);
        intent.putExtras(bundle);
        intent.putExtra(PLAY_QUALITY_TAG, playQuality);
        intent.putExtra(PAD_MOUNT_TIME, mountTime);
        intent.putExtra(PlayActivity.PAD_MAINREFRESH, padRefresh);
        Rlog.d("playDemo", "主营");
        return intent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_activity_play;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops touch timestamps left from any earlier session, so onWindowFocusChanged only
        // considers touches made in this activity.
        TouchTracker.clearTouchTimes();
        ViewBindingAdapters.bind(this, playContainer);

        // This single bundle carries both the packed Bundle and the separate putExtra values from
        // getStartIntent.
        Bundle bundle = getIntent().getExtras();
        padBean = bundle.getParcelable(PAD_TAG);
        controlBean = padBean.getControlBean();
        deviceBean = SelectedPadsHolder.DefaultPadConfig.INSTANCE.deviceBean;
        groupBean = (GroupBean) bundle.getSerializable(PAD_GROUP_BEAN_TAG);
        groupList = (List<GroupBean>) bundle.getSerializable(PAD_LIST_GROUP_TAG);
        mountTime = bundle.getLong(PAD_MOUNT_TIME,0);
        padRefresh = bundle.getBoolean(PAD_MAINREFRESH,false);
        // Without the array, controlCodes stays null and is passed to PlayDataHolder as null.
        if (getIntent().getStringArrayExtra(CONTROL_CODE_LIST) != null) {
            controlCodes = Arrays.asList(bundle.getStringArray(CONTROL_CODE_LIST));
        }
        // Without the shared device configuration there is no pad list to play from. The activity
        // toasts and finishes, and the return skips the rest of setup.
        if (null == deviceBean || deviceBean.getPadList() == null) {
            ToastHelper.show("设备异常", orientation);
            finish();
            return;
        }
        // 使用设备列表中最新的云机数据
        for (PadBean pb : deviceBean.getPadList()) {
            if (pb != null && pb.getInstanceCode().equals(padBean.getInstanceCode())) {
                this.padBean = pb;
            }
        }
        // Only a non-null mount status other than 2 needs a non-zero mountTime; a null status
        // skips the check entirely.
        if (padBean != null && padBean.getMountStatus() != null && padBean.getMountStatus() != 2) {
            if (mountTime == 0){
                ToastHelper.show("连接云手机失败，请重连。错误码:2106004", orientation);
                finish();
                return;
            }
        }

        // Always created so that padStartupBegin can use it later. It is attached and shown
        // immediately only for pads with type "IOS" and grade "VIP".
        splashHelper = new PadSplashHelper(this);
        if (padBean != null && "IOS".equals(padBean.getPadType()) && "VIP".equals(padBean.getGradeName())) {
            splashHelper.attachTo(findViewById(R.id.fl_content));
            splashHelper.show();
        }

        Rlog.d("padNet", "Controls().size():" + deviceBean.getControlList().size());
        // Play starts only for a logged-in user. Otherwise the activity stays open with no
        // fragment.
        if (!DataManager.instance().getSpFetcher().isUserNotLogin() && padBean != null) {
            String instanceCode = padBean.getInstanceCode();
            int adPlayTime = padBean.getAdPlayTime();
            String uploadServer = padBean.getUploadServer();
            String padGrantStatus = padBean.getPadGrantStatus();
            String padName = padBean.getPadName();
            String idcCode = padBean.getIdcCode();
            int isFree = padBean.getIsFree();
            // The two branches differ only in the decoder type passed to startPlay.
            if (HardDecoderChecker.isHardDecoderAvailable(this)){
                Rlog.d("playDXVA", "goHardDecoder");
                startPlay(deviceBean, groupList, uploadServer, instanceCode, groupBean, adPlayTime, padGrantStatus, isFree,mountTime,padName,DECODER_HARD,idcCode);
            } else {
                Rlog.d("playDXVA", "goSoftDecoder");
                startPlay(deviceBean, groupList, uploadServer, instanceCode, groupBean, adPlayTime, padGrantStatus, isFree,mountTime,padName,DECODER_SOFT,idcCode);
            }
            // Diagnostic logging only: the first control entry's IP and port, and the IDC domain.
            if (controlBean != null && padBean != null && controlBean.getControlList() != null && controlBean.getControlList().size() > 0) {
                Rlog.d("padNet", "控制IP:" + controlBean.getControlList().get(0).getControlInfoList().get(0).getControlIp());
                Rlog.d("padNet", "控制端口:" + controlBean.getControlList().get(0).getControlInfoList().get(0).getControlPort());
                Rlog.d("padNet", "机房域名:" + padBean.getIdcDomainName());
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // screenCallback is null after onDestroy. On each resume the sensor listener is started
        // again, and onPause stops it.
        if (screenCallback != null) {
            AccelerometerListener.newInstance().start(getApplicationContext());//监听屏幕旋转角度
            AccelerometerListener.newInstance().addScreenChangedCallBack(screenCallback);//设置监听感应回调
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the sensor while the screen is not visible, and closes the exit dialog so it is
        // not left over a paused screen.
        AccelerometerListener.newInstance().stop();// 关闭加速度传感器监听
        // dis 对话
        if (exitDialog != null) {
            exitDialog.dismiss();
        }

    }

    /**
     * Locks the screen to portrait, then builds the fragment's PlayDataHolder from the parameters
     * plus pad type, user pad id, mount status, grade and root status read from the padBean field.
     * It registers this activity as the startup listener before the fragment is added, so
     * padStartupBegin and padStartupComplete receive its callbacks.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public final synchronized void startPlay(
        DeviceBean deviceBean,
        List<GroupBean> groupList,
        String uploadServer,
        String instanceCode,
        GroupBean groupBean,
        int adPlayTime,
        String padGrantStatus,
        int isFree,
        long mountTime,
        String padName,
        int decoderType,
        String idcCode
    ){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int isShareScreen = 0;
        // When padGrantStatus is "2", screen sharing is passed as 0 whatever the pad says.
        if(!"2".equals(padGrantStatus)){
            isShareScreen = padBean.getIsShareScreen();
        }
        playFragment = SwPlayFragment.newInstance(
            new PlayDataHolder(
                deviceBean,
                groupList,
                uploadServer,
                instanceCode,
                isFree,
                groupBean,
                adPlayTime,
                0,
                padBean.getPadType(),
                padGrantStatus,
                isShareScreen,
                padBean.getUserPadId(),
                padBean.getMountStatus(),
                mountTime,
                padName,
                decoderType,
                padBean.getGradeName(),
                controlCodes,
                idcCode,
                padBean.getRootStatus(),
                padBean
            )
        );
        playFragment.setOnPadStartupListener(this);
        FragmentUtil.setupActivityFragment(this, R.id.fragmentContainer, playFragment);
    }

    /**
     * Also called from onCreate's error paths, where splashHelper is still null. In that case only
     * the optional main-page refresh runs.
     */
    @Override
    public void finish() {
        super.finish();
        if (splashHelper != null) {
            splashHelper.dismiss();
        }
        if (padRefresh) {
            ActivationHelper.refreshMainPage(this);
        }
    }

    /**
     * Dismantles the splash overlay step by step: cancel its timer, clear pending actions, remove
     * its view from the parent, and drop the callback and the reference. screenCallback and
     * exitDialog are set to null so later lifecycle calls skip them.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AccelerometerListener.newInstance().removeScreenChangedCallBack(screenCallback);
        screenCallback = null;
        Rlog.d("momInfo", "playActivity_onDestroy");
        TouchTracker.clearTouchTimes();
        if (splashHelper != null) {
            Rlog.d("PadSplashHelper", "destroy");
            Timer timer = splashHelper.timer;
            if (timer != null) {
                timer.cancel();
                splashHelper.timer = null;
            }
            splashHelper.pendingActions.clear();
            ViewGroup parent = splashHelper.parent;
            if (parent != null) {
                parent.removeView(splashHelper.splashView);
                splashHelper.parent = null;
                splashHelper.showing = false;
            }
            splashHelper.callback = null;
            splashHelper = null;
        }
        exitDialog = null;
    }


    /**
     * 拦截系统返回键
     */
    @Override
    public void onBackPressed() {
        Rlog.d("playActivity","onBackPressed exitTime = "+exitTime);
        // A press more than 3000 ms after the last recorded one counts as a first press. Example:
        // exitTime 5000 and a press at 10000 give 5000 > 3000, so the toast shows and exitTime
        // becomes 10000. A press at 11500 then gives 1500, so the exit path runs.
        if (System.currentTimeMillis() - exitTime > 3 * 1000L) {
            ToastHelper.show("再按一次返回云手机列表", orientation);
            //如果启动界面还在加载，不显示悬浮球
            if (splashHelper == null || !splashHelper.showing) {
                if (playFragment != null) playFragment.showFloatView();
            }
            exitTime = System.currentTimeMillis();
        } else {
            if (exitDialog == null) return;
            exitDialog.setOkClickeListener(this::finishPlayFragment);
            // If the "dialogplay_exit" preference is true, the confirmation is skipped and the
            // fragment is finished at once.
            boolean isShow = (Boolean) CCSPUtil.get(mContext, "dialogplay_exit", false);
            if (!isShow){
                openDialog(
                        exitDialog,
                        exitDialog.getArgumentsBundle(
                                "返回云手机列表",
                                "返回云手机列表，云手机会不锁屏持续运行",
                                "确定",
                                "play_exit"
                        )
                );
            } else {
                if (playFragment != null){
                    playFragment.finish();
                }
            }
        }
    }

    /**
     * Target of the exit dialog's OK button. Finishing goes through the fragment rather than this
     * activity directly.
     */
    private void finishPlayFragment() {
        if (playFragment != null) playFragment.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Rlog.d("onKeyDwn","onKeyDown");
        // The volume keys are forwarded to the fragment, and the method returns false without
        // calling super, so the key is reported as not handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:    /*音量加*/
                if (playFragment != null) playFragment.onClickVolumeUp();
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:  /*音量减*/
                if (playFragment != null) playFragment.onClickVolumeDown();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 适配屏幕方向
     */
    public AccelerometerListener.ScreenChangedCallBack screenCallback = new AccelerometerListener.ScreenChangedCallBack() {
        @Override
        public void directionChangedCallBack(int direction) {
            orientation = direction;
            if (playFragment != null) playFragment.setPopupViewDirection(direction);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On focus loss, pendingClick becomes true when any recorded touch falls within the last
        // 300 ms; it is reset to false first so an old value does not carry over. Example: now is
        // 2000 and touches are at 1500 and 1800; 2000 - 1800 = 200 < 300, so the result is true.
        // Regaining focus clears the record.
        boolean isFocused = hasFocus;
        if (isFocused) {
            TouchTracker.clearTouchTimes();
        } else {
            // 失去焦点时，记录300ms内是否有过触摸
            long now = System.currentTimeMillis();
            TouchTracker.pendingClick = false;
            if (!TouchTracker.touchTimes.empty()) {
                for (Long tt : TouchTracker.touchTimes) {
                    if (now - tt < 300) {
                        TouchTracker.pendingClick = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Restarts the overlay as the startup screen. It dismisses any current splash, loads the
     * startup image sized to the full screen, then attaches it to fl_content and shows it again.
     */
    @Override
    public void padStartupBegin() {
        // 开始启动
        if (splashHelper != null) {
            splashHelper.dismiss();
            int screenWidth = DisplayUtil.getScreenWidth(splashHelper.splashView.getContext());
            int screenHeight = DisplayUtil.getScreenHeight(splashHelper.splashView.getContext());
            splashHelper.splashView.showImage(R.mipmap.device_bg_startup, screenWidth, screenHeight);
            splashHelper.attachTo(findViewById(R.id.fl_content));
            splashHelper.show();
        }
    }

    /**
     * Only stores the outcome in splashHelper.startupDone; the overlay itself is not closed here.
     */
    @Override
    public void padStartupComplete(boolean success) {
        // 开机完成
        if (splashHelper != null) splashHelper.startupDone.set(success);
    }

}
