/*
 * Hosts a full-screen cloud-phone session: it reads session settings from the launching Intent,
 * builds an SdkInitParam carrying a LoadCallback, and passes it to the SdkController singleton,
 * which drives connection, streaming and the callbacks below. Control runs from onInitSuccess to
 * start and then to onFirstFrame, which hides the loading view, registers the motion sensors and
 * enables command sending. Failure and disconnect callbacks end in dialogs or direct exits that
 * post an EventMessage with id 6001 and finish the controller. Two timers guard the session: a
 * 30-second loading countdown and a once-a-minute expiry check on the main Handler. Grant-list
 * updates from the view model switch the controller between sending commands and read-only mode.
 */
package com.smart.oem.client.contral;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasalia.six.cloud.phone.R;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.client.Constant;
import com.smart.oem.client.GuideActivity;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;
import com.smart.oem.client.view.PlayLoadView;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.application.form.StyleParam;
import com.smart.oem.sdk.plus.ui.bean.GrantDetailBean;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.bean.ManipulatePermissionBean;
import com.smart.oem.sdk.plus.ui.utils.SdkLogger;
import com.smart.oem.sdk.plus.ui.utils.PermissionHelper;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import keyboard.MainThreadRunner;

import java.util.ArrayList;
import java.util.List;

import binding.ActivitySdkPlusBinding;

import controller.SdkController;

import callback.LoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

import client.ClientInfo;

import util.AppLogger;
import util.SharedPrefs;
import util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import data.DeviceDataManager;

import tracking.TrackManager;

/**
 * Shared state such as hasRunFrame, grantList and initParam is written from SDK callbacks and read
 * from lifecycle methods and view-model observers, so changes to one path must keep the others
 * consistent.
 */
public class SdkPlusActivity extends BaseActivity<ActivitySdkPlusBinding, SdkClientModule> {
    public String tag = "SdkPlusActivity";

    /**
     * Holds the SdkInitParam built in initSdk, not the one read from the Intent in initParam;
     * onLoadReady and handleCloudNotify read the user phone id from it.
     */
    public SdkInitParam initParam;

    public String userNo = "";
    public String uid;// 用户id
    public String appNo;
    public String instanceNo;
    /**
     * Copied from the Intent's SdkInitParam in initParam and refreshed from initParam again in
     * onLoadReady.
     */
    public long userPhoneId;
    public long phoneId;
    /**
     * The fields from here to height fall back to 102, 30, 4096, 720 and 1280 in initParam when
     * the Intent's SdkInitParam leaves them null.
     */
    public int instanceGroupNo;
    public int fps;
    public int bitrate;
    public int width;
    public int height;

    public int frameWidth;
    public int frameHeight;
    /**
     * Set only in onFirstFrame; expireCheckTask treats false as a failed load, and onResume
     * resumes the controller only once this is true.
     */
    public boolean hasRunFrame = false;

    /**
     * Non-null while the cancel-control dialog is open; showCancelControlDialog uses it to avoid
     * opening a second one, and both dialog buttons reset it to null.
     */
    public TwoButtonAlertDialog controlPermissionDialog;

    /**
     * Expiry value from the Intent extra "expireTime", turned into seconds left by
     * Util.getRemainTimeSecond; 0 or 1 means no expiry check is scheduled.
     */
    public long expireTime;
    public CountDownTimer loadingCountDownTimer;
    public PlayLoadView loadingView;
    public Handler handler;
    public int requestCode = 501;

    // 横竖屏监听
    public OrientationEventListener orientationListener;

    public SensorManager sensorManager;
    /**
     * Forwards each accelerometer reading's three axis values to the controller under sensor tag
     * 1; registered in onFirstFrame and unregistered on instance change and in onDestroy.
     */
    public final SensorEventListener2 accelerometerListener = new SensorEventListener2() {
        @Override
        public void onFlushCompleted(Sensor sensor) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float[] values = event.values;
                SdkController.me().sendSensor(1, values[0], values[1], values[2]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Forwards gyroscope readings under sensor tag 7, following the same register and unregister
     * points as the accelerometer listener.
     */
    public final SensorEventListener2 gyroListener = new SensorEventListener2() {
        @Override
        public void onFlushCompleted(Sensor sensor) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                float[] values = event.values;
                SdkController.me().sendSensor(7, values[0], values[1], values[2]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public int phoneRotation;
    public WholeFunctionDialog cameraPermissionDialog, micPermissionDialog;

    public List<ManipulatePermissionBean> grantList;


    /**
     * Runs on the main handler, first one minute after initParam and then again at the delay
     * chosen below. If no frame has rendered by then, it shows a timeout toast, posts event 6001
     * and finishes the controller.
     */
    public Runnable expireCheckTask = new Runnable() {
        @Override
        public void run() {
            if (!hasRunFrame) {
                ToastUtil.showToast(getString(R.string.requestTimeout));
                EventBus.getDefault().post(new EventMessage<>(6001, ""));
                SdkController.me().finish();
            }

            // Picks the next delay from the seconds left: 2 or fewer ends the session, under 60
            // waits exactly that long (45 left means a recheck in 45 s, which then finds about 0
            // and ends), 539 to 601 shows the low-time toast, and anything else rechecks in 60 s.
            long remainingTime = Util.getRemainTimeSecond(expireTime);
            if (remainingTime <= 2) {
                Toast.makeText(SdkPlusActivity.this, getString(R.string.deviceExpire), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventMessage<>(6001, ""));
                SdkController.me().finish();
            } else if (remainingTime < 60) {
                handler.postDelayed(expireCheckTask, remainingTime * 1000);
            } else if (remainingTime > 60 * 9 - 2 && remainingTime < 60 * 10 + 2) {
                Toast.makeText(SdkPlusActivity.this, getString(R.string.insufficientTimeTips), Toast.LENGTH_SHORT).show();
                handler.postDelayed(expireCheckTask, 60 * 1000);
            } else {
                handler.postDelayed(expireCheckTask, 60 * 1000);
            }
        }
    };
    public boolean unusedFlag = false;
    public boolean rotationPending = false;
    public int connectFailCount = 0;
    public String connectErrMsg = "";


    /**
     * Restarts a 30-second, one-tick-per-second timer that finishes the controller if it is not
     * cancelled first. Cancelling the earlier timer stops two timers from running at once.
     */
    public final void startLoadingCountDown() {
        cancelLoadingCountDown();
        // onTick is left empty, so only onFinish matters; it is cancelled by onFirstFrame, by
        // onChangeInstanceSuccess and in onDestroy.
        loadingCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                AppLogger.i(tag, "loadingCountDown: 30s timeout");
                SdkController.me().finish();
            }
        };
        loadingCountDownTimer.start();
    }

    /**
     * Nulling the field after cancel lets callers run this any number of times, even before a
     * timer has ever started.
     */
    public final void cancelLoadingCountDown() {
        if (loadingCountDownTimer != null) {
            loadingCountDownTimer.cancel();
            loadingCountDownTimer = null;
        }
    }

    /**
     * The flag is final so the anonymous task can capture it; the controller call is deferred to
     * the main thread through MainThreadRunner.
     */
    public final void setCommandEnabledOnMain(final boolean enabled) {
        MainThreadRunner.runOnMain(new MainThreadRunner.Task() {
            @Override
            public void onTaskRun() {
                SdkController.me().enableSendCommand(enabled);
            }
        });
    }

    /**
     * Keeps only ASCII digits in their original order, for example "code: 60100021." becomes
     * "60100021"; a string without digits gives "", and raw must be non-null.
     */
    public final String extractDigits(String raw) {
        String result = "";
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c >= '0' && c <= '9') {
                result = result + c;
            }
        }
        return result;
    }

    /**
     * Only notify type 2 is handled. The grant list is replaced by the JSON payload, and whether a
     * list existed beforehand is passed on so the view model can tell a first load from a refresh.
     */
    public final void handleCloudNotify(int type, String s) {
        if (2 != type) {
            return;
        }

        // Must be read before the assignment below overwrites grantList.
        final boolean hasGranted = grantList != null;
        grantList = new Gson().fromJson(s, new TypeToken<List<ManipulatePermissionBean>>() {
        }.getType());
        viewModel.getCurrentGrantList(hasGranted, String.valueOf(initParam.getUserPhoneId()));
    }

    /**
     * Three outcomes by error code: one code finishes at once, one shows a fixed connect-fail
     * dialog that finishes on OK, and every other code goes to showConnectError on the UI thread.
     */
    public final void handleDisconnect(int errCode, String errMsg) {
        Log.e("SdkPlusActivity", this + " handleDisconnect errCode = " + errCode + " errMsg = " + errMsg);
        if (errCode == 60501001) {
            EventBus.getDefault().post(new EventMessage<>(6001, ""));
            SdkController.me().finish();
        } else if (errCode == 60502004) {
            OneButtonAlertDialog.showDialog(this, getString(R.string.connectError),
                    "errCode:" + errCode + "\n" + getString(R.string.connectFail),
                    true,
                    getString(R.string.ok), () -> {
                        EventBus.getDefault().post(new EventMessage<>(6001, ""));
                        SdkController.me().finish();
                    });
        } else {
            runOnUiThread(() -> showConnectError(errMsg, errCode));
        }
    }

    /**
     * Sets the loading view to state 0, then builds the dialog text from rawMsg. If rawMsg is a
     * JSON object, non-empty "msg" and "code" fields replace the text and the numeric code. For
     * example, {"code":"A1","msg":"busy"} shows "errCode:A1" then "busy". Plain text fails to
     * parse, so the raw message and errCode are shown as they are.
     */
    private void showConnectError(String rawMsg, int errCode) {
        loadingView.setState(0);

        String displayCode = errCode + "";
        String displayMsg = rawMsg;
        try {
            JSONObject parsed = new JSONObject(rawMsg);
            String msgField = parsed.optString("msg");
            String codeField = parsed.optString("code");
            if (!TextUtils.isEmpty(msgField)) displayMsg = msgField;
            if (!TextUtils.isEmpty(codeField)) displayCode = codeField;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OneButtonAlertDialog.showDialog(SdkPlusActivity.this, getString(R.string.connectError),
                "errCode:" + displayCode + "\n" + displayMsg,
                true,
                getString(R.string.ok), () -> {
                    EventBus.getDefault().post(new EventMessage<>(6001, ""));
                    SdkController.me().finish();
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sdk_plus;
    }

    /**
     * Throws if initOrientationListener has not run yet, since the listener field is dereferenced
     * without a check.
     */
    public void disableOrientationListener() {
        orientationListener.disable();
    }

    /**
     * Every orientation reading in degrees is passed straight to the controller; the listener
     * stays idle until enableOrientationListener runs in onResume.
     */
    public final void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                SdkController.me().onOrientationChanged(orientation);
            }
        };
    }

    /**
     * Devices without a usable sensor leave the listener disabled, so the controller gets no
     * orientation updates.
     */
    public final void enableOrientationListener() {
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        expireTime = intent.getLongExtra("expireTime", 0L);
        handler = new Handler(Looper.getMainLooper());
        // Any value above 1 schedules the first expiry check one minute from now; expireCheckTask
        // then schedules the later ones.
        if (expireTime > 1L) {
            handler.postDelayed(expireCheckTask, 1000 * 60);
        }
        SdkInitParam param = (SdkInitParam) intent.getSerializableExtra("initParam");
        userNo = Constant.userNo;
        uid = param.getUid();
        // appNo is fixed rather than taken from the Intent.
        appNo = "1014"; //固定的
        instanceNo = param.getInstanceNo();
        userPhoneId = param.getUserPhoneId();
        phoneId = param.getPhoneId();

        instanceGroupNo = param.getInstanceGroupNo() == null ? 102 : param.getInstanceGroupNo();
        fps = param.getFps() == null ? 30 : param.getFps();
        bitrate = param.getBitrate() == null ? 4 * 1024 : param.getBitrate();
        width = param.getWidth() == null ? 720 : param.getWidth();
        height = param.getHeight() == null ? 1280 : param.getHeight();
    }

    @Override
    public void initData() {
        super.initData();
        loadingView = findViewById(R.id.play_loading);
        loadingView.setLoadTitle(R.string.playTips);
        startLoadingCountDown();

        initSdk(uid);
        initOrientationListener();

        // The tracking event is best effort: any failure building or sending it is swallowed and
        // does not stop the session from loading.
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("instanceNo", instanceNo);
            TrackManager.getInstance().cTrack("cloud_device_login", parameters);
        } catch (Exception e) {

        }
    }


    /**
     * Builds the SDK parameters from the fields set in initParam, keeps the built object in
     * initParam and turns vibration off on it. It then attaches the current device from
     * DeviceDataManager when one matches userPhoneId, and calls SdkController.init with a
     * StyleParam that carries the device list and this view model. The LoadCallback defined inline
     * receives every SDK event for this session.
     */
    public final void initSdk(String uid) {
        Log.e(tag, this + " initSdk: " + Thread.currentThread().getName());

        (initParam = SdkInitParam.builder()
                .sdkView(binding.sdkPlusView) // 控制界面
                .fps(fps) //帧数
                .appNo(appNo)
                .bitrate(bitrate)
                .height(height)
                .width(width)
                .instanceNo(instanceNo)//实例编号
                .userPhoneId(userPhoneId)
                .phoneId(phoneId)
                .albumName(getString(R.string.app_name))
                .openApiHost(ClientInfo.openApiHost)
                .instanceGroupNo(instanceGroupNo)
                .uid(uid)
                .notScreenRotation(true)
                .loadCallBack(new LoadCallback() {
                    @Override
                    public void onOutCopy(String s) {
                        // Empty or null copies are ignored; otherwise the text goes to the system
                        // clipboard and a toast is posted to the UI thread.
                        super.onOutCopy(s);
                        Log.e("SdkPlusActivity", SdkPlusActivity.this + " onOutCopy: " + s);
                        if (s != null && s.length() > 0) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("OutCopy", s);
                            clipboard.setPrimaryClip(clip);
                            runOnUiThread(() -> showCopiedToast());
                        }
                    }


                    @Override
                    public void onCloudNotify(int type, String s) {
                        super.onCloudNotify(type, s);
                        AppLogger.i(tag, "onCloudNotify  type = " + type + "  msg= " + s);
                        handleCloudNotify(type, s);
                    }

                    @Override
                    public void onFirstFrame(int width, int height) {
                        // Records the frame size and marks the session as rendered, then hands UI
                        // work to the UI thread: cancel the loading timer, hide the loading view,
                        // reapply immersive mode. Sensors are registered only from here, so they
                        // report only once video is showing.
                        super.onFirstFrame(width, height);
                        frameWidth = width;
                        frameHeight = height;
                        Log.e(tag, SdkPlusActivity.this + " onRenderFirstFrame: " + "width" + width + "height" + height);
                        hasRunFrame = true;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cancelLoadingCountDown();
                                loadingView.setState(0);
                                hideSystemUi();
                            }
                        });

                        // onLoadReady runs 100 ms later on the main handler, after the UI-thread
                        // work posted above has been queued.
                        handler.postDelayed(() -> onLoadReady(), 100);

                        sensorManager.registerListener(accelerometerListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                        sensorManager.registerListener(gyroListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);

                    }

                    // Shows the float ball only while the activity is alive and the professional
                    // mode value is not 1, then always enables command sending. It refreshes
                    // userPhoneId and instanceNo from initParam and asks for the grant list as a
                    // first load, which is why false is passed.
                    private void onLoadReady() {
                        int apkMode = SdkController.me().getProfessionalMode();
                        AppLogger.i(tag, "will show floatball");
                        if (SdkController.me().getFloatBall() != null && !SdkPlusActivity.this.isFinishing() && !SdkPlusActivity.this.isDestroyed()) {
                            if (1 != apkMode) {
                                AppLogger.i(tag, "getFloatBall().show");
                                SdkController.me().getFloatBall().show();
                            }
                        } else {
                            AppLogger.i(tag, "activity is finish or destroy");
                        }
                        SdkController.me().enableSendCommand(true);

                        if (initParam != null) {
                            userPhoneId = initParam.getUserPhoneId();
                            instanceNo = initParam.getInstanceNo();
                            viewModel.getCurrentGrantList(false, String.valueOf(initParam.getUserPhoneId()));
                        }
                    }


                    private void showCopiedToast() {
                        ToastUtil.showToast(getString(R.string.dataCopyToclipboard));
                    }


                    @Override
                    public void onSensor(int type, int interval) {
                        SdkLogger.e(this.getClass(), "onSensor type = " + type + " state = " + interval);
                    }

                    @Override
                    public void onDisconnect(int errCode) {
                        // Reports the code to the view model first. Two codes show a
                        // session-timeout dialog and finish only when OK is tapped; every other
                        // code shows a toast, posts event 6001 and finishes at once.
                        super.onDisconnect(errCode);
                        Log.e(tag, SdkPlusActivity.this + " onDisconnect: errcode" + errCode);
                        Log.e(tag, SdkPlusActivity.this + " onDisconnect: hasRunFrame" + hasRunFrame);
                        viewModel.sendMsgToFra(instanceNo, userPhoneId, "Sdk Disconnect,Code:" + errCode);

                        if (errCode == 60309014 || errCode == 60609003) {
                            runOnUiThread(() -> showSessionTimeoutDialog());
                        } else {
                            runOnUiThread(() -> showCloudPhoneError());
                            EventBus.getDefault().post(new EventMessage<>(6001, ""));
                            SdkController.me().finish();
                        }
                    }

                    // Used for the two session-timeout codes in onDisconnect; the session ends
                    // only after the user taps OK.
                    private void showSessionTimeoutDialog() {
                        OneButtonAlertDialog.showDialog(SdkPlusActivity.this, getString(R.string.connectError),
                                getString(R.string.sessionTimeout),
                                true,
                                getString(R.string.ok), () -> {
                                    EventBus.getDefault().post(new EventMessage<>(6001, ""));
                                    SdkController.me().finish();
                                });
                    }

                    @Override
                    public void onConnectSuccess() {
                        AppLogger.i(tag, "onConnectSuccess");
                    }

                    @Override
                    public void onConnectFail(int errCode, String errMsg) {
                        AppLogger.i(tag, "onConnectFail  code =" + errCode + " msg=" + errMsg);
                        connectErrMsg = errMsg;
                        viewModel.sendMsgToFra(instanceNo, userPhoneId, "sdk InitFail,Code:" + errCode + ";Msg:" + errMsg);
                        if (errCode == 60502005) {
                            runOnUiThread(() -> handleConnectFail(errMsg, errCode));

                        } else {
                            handleDisconnect(errCode, errMsg);
                        }

                        SdkLogger.e(this.getClass(), "onConnectFail i={},s={}", errCode, errMsg);

                    }

                    // Works from the digits inside the message rather than errCode. For example, a
                    // message "err 60103002" gives "60103002" and shows the device-expired dialog.
                    // Three digit strings have their own dialogs; anything else, including a null
                    // message that gives "", falls back to handleDisconnect with the original code
                    // and message.
                    private void handleConnectFail(String rawErrMsg, int errCode) {
                        String extractedCode = rawErrMsg != null ? extractDigits(rawErrMsg.trim()) : "";
                        Log.e("SdkPlusActivity", SdkPlusActivity.this + " onConnectFail:passErrCode =" + extractedCode);
                        if ("60100021".equals(extractedCode)) {
                            // Counted only for this branch; the dialog shows the raw connectErrMsg
                            // after "errCode:".
                            connectFailCount++;
                            OneButtonAlertDialog.showDialog(SdkPlusActivity.this, getString(R.string.connectError),
                                    "errCode:" + connectErrMsg,
                                    true,
                                    getString(R.string.ok), () -> {
                                        EventBus.getDefault().post(new EventMessage<>(6001, ""));
                                        SdkController.me().finish();
                                    });

                        } else if ("60103002".equals(extractedCode)) {
                            // In this branch event 6001 is posted twice: once as soon as the
                            // dialog opens and again when OK is tapped.
                            EventBus.getDefault().post(new EventMessage<>(6001, ""));
                            OneButtonAlertDialog.showDialog(SdkPlusActivity.this, getString(R.string.connectError),
                                    getString(R.string.deviceExpire),
                                    true,
                                    getString(R.string.ok), () -> {
                                        EventBus.getDefault().post(new EventMessage<>(6001, ""));
                                        SdkController.me().finish();
                                    });
                        } else if ("60309014".equals(extractedCode)) {
                            OneButtonAlertDialog.showDialog(SdkPlusActivity.this, getString(R.string.connectError),
                                    getString(R.string.sessionTimeout),
                                    true,
                                    getString(R.string.ok), () -> {
                                        EventBus.getDefault().post(new EventMessage<>(6001, ""));
                                        SdkController.me().finish();
                                    });
                        } else {
                            handleDisconnect(errCode, rawErrMsg);
                        }
                    }

                    @Override
                    public void onLoadFail(int errCode, String errMsg) {
                        viewModel.sendMsgToFra(instanceNo, userPhoneId, "Sdk LoadFail,Code:" + errCode + ";Msg:" + errMsg);
                        SdkLogger.e(this.getClass(), "onLoadFail ,i={},s={}", errCode, errMsg);
                    }

                    @Override
                    public void onSendTransMsgRes(String s) {
                        super.onSendTransMsgRes(s);
                        Log.e(tag, SdkPlusActivity.this + " onSendTransMsgRes: " + s);
                    }

                    @Override
                    public void onTransMsg(String s, String s1) {
                        super.onTransMsg(s, s1);
                        AppLogger.e(tag, SdkPlusActivity.this + " onTransMsg:s= " + s);
                    }

                    @Override
                    public void onInfo(String info) {
                    }

                    @Override
                    public void onDelayTime(int ms) {
                        super.onDelayTime(ms);
                    }

                    @Override
                    public void onInitSuccess() {
                        SdkController.me().start(SdkPlusActivity.this,
                                Constant.getAccessKey(), Constant.getAAccessSecretKey());
                    }

                    @Override
                    public void onInitFail(int i, String s) {
                        viewModel.sendMsgToFra(instanceNo, userPhoneId, "sdk InitFail,Code:" + i + ";Msg:" + s);
                        SdkLogger.e(this.getClass(), "onInitFail i={},s={}", i, s);

                        handleDisconnect(i, s);
                    }

                    @Override
                    public void onStop() {
                        Log.e(tag, SdkPlusActivity.this + " onStop: " + "hasRunFrame " + hasRunFrame);

                    }

                    @Override
                    public void onReconnect(int count) {
                        super.onReconnect(count);
                        Log.e(tag, SdkPlusActivity.this + " onReconnect: " + "hasRunFrame" + hasRunFrame);
                        if (count < 10) {
                            if (loadingView != null && loadingView.getVisibility() == View.GONE) {
                                startLoadingCountDown();
                                runOnUiThread(() -> showLoadingState());
                            }
                        }

                    }

                    @Override
                    public void onRequestPermission(String permission) {
                        Log.e(tag, SdkPlusActivity.this + " onRequestPermission type = " + permission);
                        if (Manifest.permission.CAMERA.equals(permission)) {
                            if (cameraPermissionDialog == null) {
                                cameraPermissionDialog = new WholeFunctionDialog.Builder(SdkPlusActivity.this)
                                        .setTitle(getString(R.string.permissionRequestTitle))
                                        .setTitleTextColor(getColor(R.color.black))
                                        .setMsg(getString(R.string.cameraPermissionText, getString(R.string.app_name)))
                                        .setMsgTextColor(getColor(R.color.color_FF5B5B5B))
                                        .setNoticeGravity(Gravity.CENTER)
                                        .setHighlightText(getString(R.string.cameraPermissionName))
                                        .setHighlightColor(getColor(R.color.black))
                                        .setBgColorResource(R.color.white)
                                        .setBgResource(R.mipmap.tk1_bg)
                                        .setIcon(R.mipmap.icon_qxsq)
                                        .setLeftText(getString(R.string.thinkAgain))
                                        .setRightText(getString(R.string.open))
                                        .setNoticeText(getString(R.string.permissionNotice))
                                        .setLeftRunnable(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast(getString(R.string.permissionNoGrantText));
                                            }
                                        }).setRightRunnable(new Runnable() {
                                            @Override
                                            public void run() {

                                                PermissionHelper.requestPermission(SdkPlusActivity.this, 701, Manifest.permission.CAMERA);

                                            }
                                        })
                                        .build();
                            }
                            // Returning while the fragment is added or visible stops the same
                            // DialogFragment from being shown a second time.
                            if (cameraPermissionDialog.isAdded() || cameraPermissionDialog.isVisible()) {
                                return;
                            }
                            cameraPermissionDialog.show(getSupportFragmentManager(), "cameraPermissionDialog");
                        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {

                            if (micPermissionDialog == null) {
                                micPermissionDialog = new WholeFunctionDialog.Builder(SdkPlusActivity.this)
                                        .setTitle(getString(R.string.permissionRequestTitle))
                                        .setTitleTextColor(getColor(R.color.black))
                                        .setMsg(getString(R.string.micPermissionText, getString(R.string.app_name)))
                                        .setMsgTextColor(getColor(R.color.color_FF5B5B5B))
                                        .setNoticeGravity(Gravity.CENTER)
                                        .setHighlightText(getString(R.string.micPermissionName))
                                        .setHighlightColor(getColor(R.color.black))
                                        .setBgColorResource(R.color.white)
                                        .setBgResource(R.mipmap.tk1_bg)
                                        .setIcon(R.mipmap.icon_qxsq)
                                        .setLeftText(getString(R.string.thinkAgain))
                                        .setRightText(getString(R.string.open))
                                        .setNoticeText(getString(R.string.permissionNotice))
                                        .setLeftRunnable(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast(getString(R.string.permissionNoGrantText));
                                            }
                                        }).setRightRunnable(new Runnable() {
                                            @Override
                                            public void run() {

                                                PermissionHelper.requestPermission(SdkPlusActivity.this, 702, Manifest.permission.RECORD_AUDIO);

                                            }
                                        })
                                        .build();
                            }
                            if (micPermissionDialog.isAdded() || micPermissionDialog.isVisible()) {
                                return;
                            }
                            micPermissionDialog.show(getSupportFragmentManager(), "micPermissionDialog");
                        }
                    }

                    @Override
                    public void onPhoneRotation(int rotation) {
                        phoneRotation = rotation;
                        rotationPending = false;
                    }

                    @Override
                    public void onChangingInstance() {
                        super.onChangingInstance();
                        sensorManager.unregisterListener(accelerometerListener);
                        sensorManager.unregisterListener(gyroListener);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Dropping grantList makes the next grant update rebuild it and
                                // the next cloud notify count as a first load.
                                if(grantList != null){
                                    grantList.clear();
                                }
                                grantList = null;


                                // Restarts the 30-second guard and shows loading state 1;
                                // onChangeInstanceSuccess cancels both.
                                startLoadingCountDown();

                                loadingView.setState(1);
                            }
                        });
                    }


                    @Override
                    public void onChangeInstanceFail(int i, String s) {
                        super.onChangeInstanceFail(i, s);
                        viewModel.sendMsgToFra(instanceNo, userPhoneId, "Sdk ChangeInstanceFail,Code:" + i + ";Msg:" + s);
                        SdkLogger.e(this.getClass(), "onChangeInstanceFail code = " + i + " msg = " + s);
                        handleDisconnect(i, s);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(getString(R.string.switchFail));
                            }
                        });
                    }

                    @Override
                    public void onChangeInstanceSuccess() {
                        super.onChangeInstanceSuccess();
                        SdkLogger.e(this.getClass(), "onChangeInstanceSuccess");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.setState(0);
                                cancelLoadingCountDown();
                            }
                        });

                    }

                })
                .build())
                .setVibration(false);

        // Returns null when the device list has no entry for this user phone id, in which case no
        // current instance is set on initParam.
        InstancePhoneRes.InstancePhone byUserPhoneId = DeviceDataManager.getInstance().getDeviceByUserPhoneId(userPhoneId);
        if (byUserPhoneId != null) {
            InstanceBean curInstance = new InstanceBean(byUserPhoneId.getInstanceNo(),
                    byUserPhoneId.getPhoneName(),
                    byUserPhoneId.getPhoneNo(),
                    byUserPhoneId.getUserPhoneId(),
                    byUserPhoneId.getScreenShotUrl(),
                    byUserPhoneId.getPhoneGradeBadge(),
                    byUserPhoneId.getPhoneGradeId());
            initParam.setCurInstanceBean(curInstance);

        }


        // The float-ball menu stays visible and the SDK UI receives this activity's view model
        // plus the device list from DeviceManager.
        StyleParam styleParam = StyleParam.builder()

                .floatBallMenuHide(false)
                .instanceBeanList(DeviceManager.getInstance().getSdkListData())
                .sdkClientModule(viewModel)
                .build();
        SdkController.me().init(SdkPlusActivity.this, initParam, styleParam, null);
    }

    private void showCloudPhoneError() {
        ToastUtil.showToast(SdkPlusActivity.this.getString(R.string.cloudPhoneErrorMsg));
    }

    private void showLoadingState() {
        loadingView.setState(1);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.notifyChangeGrantMode.observe(this, list -> onGrantModeChanged(list));

        viewModel.showUpdateGrantMode.observe(this, list -> onGrantListUpdated(list));
    }

    /**
     * As grantor, commands are re-enabled only when sending is off and grantList has exactly one
     * entry, and any open cancel-control dialog is closed. Otherwise the controller follows this
     * user's control permission, and a toast appears only when the mode actually flips.
     */
    private void onGrantModeChanged(List list) {
        boolean hasGrant = viewModel.isGrantor(Constant.userNo, list);
        if (hasGrant) {
            AppLogger.i(tag, "我是授权方");
            if (!SdkController.me().isEnableSendCommand() && grantList != null && grantList.size() == 1) {
                ToastUtil.showToast(getString(R.string.in_controller_mode));
                setCommandEnabledOnMain(true);
            }
            if (controlPermissionDialog != null) {
                controlPermissionDialog.dismiss();
                controlPermissionDialog = null;
            }
        } else {
            if (viewModel.hasControlPermission(Constant.userNo, list)) {
                if (!SdkController.me().isEnableSendCommand()) {
                    ToastUtil.showToast(getString(R.string.in_controller_mode));
                    setCommandEnabledOnMain(true);
                }
            } else {
                if (SdkController.me().isEnableSendCommand()) {
                    ToastUtil.showToast(getString(R.string.in_read_only_mode));
                    setCommandEnabledOnMain(false);
                }
            }
        }
    }

    /**
     * An empty or null update is ignored. A missing grantList is built once from the
     * GrantDetailBean entries: mediaStatus 0 maps to "STOPPED", other values to "PLAYING";
     * phoneMode 0 maps to "MANIPULATE", other values to "WATCH". A list that already exists is not
     * rebuilt, so it stays as the earlier snapshot the view-model checks compare against.
     */
    private void onGrantListUpdated(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (grantList == null) {
            grantList = new ArrayList<>();
            List<GrantDetailBean> beans = list;
            for (GrantDetailBean b : beans) {
                ManipulatePermissionBean bean = new ManipulatePermissionBean();
                bean.setUserId(b.getUserNo());
                bean.setMediaStatus(b.getMediaStatus() == 0 ? "STOPPED" : "PLAYING");
                bean.setManipulatePermission(b.getPhoneMode() == 0 ? "MANIPULATE" : "WATCH");
                bean.setUserPhoneId(b.getUserPhoneId());
                grantList.add(bean);
            }
        }

        // The grantor is offered the cancel-control dialog only when the view model reports the
        // grantee as controlling and returns a non-null, non-negative phone id.
        if (viewModel.isGrantor(Constant.userNo, list)) {
            if (viewModel.beGrantControlling(grantList, list)) {
                Long beGrantUserPhoneId = viewModel.getBeGrantPhoneId(list);
                if (beGrantUserPhoneId != null && beGrantUserPhoneId >= 0) {
                    showCancelControlDialog(beGrantUserPhoneId);
                }
            }
        } else {
            // For a non-grantor, permission without grantControlling turns on or keeps command
            // sending and returns. Permission with grantControlling, or no permission while
            // sending is on, reaches the read-only toast. No permission while sending is already
            // off returns silently.
            if (viewModel.hasControlPermission(Constant.userNo, list)) {
                if (!viewModel.grantControlling(grantList, list)) {
                    if (!SdkController.me().isEnableSendCommand()) {
                        ToastUtil.showToast(getString(R.string.in_controller_mode));
                        setCommandEnabledOnMain(true);
                    }
                    return;
                }
            } else if (!SdkController.me().isEnableSendCommand()) {
                return;
            }
            ToastUtil.showToast(getString(R.string.in_read_only_mode));
            setCommandEnabledOnMain(false);
        }
    }

    /**
     * Does nothing while a dialog is already open; the field is set from the return value and
     * cleared by either button handler.
     */
    public final void showCancelControlDialog(Long beGrantUserPhoneId) {
        if (controlPermissionDialog != null) {
            return;
        }
        controlPermissionDialog = TwoButtonAlertDialog.showDialog(this, false,
                getString(R.string.kindTip),
                getString(R.string.cancelControlPermission),
                getString(R.string.determine),
                getString(R.string.cancel),
                () -> onControlPermissionConfirmed(beGrantUserPhoneId),
                () -> onControlPermissionCancelled());
    }

    /**
     * Confirming asks the view model to update the grant mode with value 1 for the grantee's phone
     * id and turns command sending on for this device.
     */
    private void onControlPermissionConfirmed(Long beGrantUserPhoneId) {
        viewModel.updateGrantModel(beGrantUserPhoneId, 1);
        setCommandEnabledOnMain(true);
        controlPermissionDialog = null;
    }

    /**
     * Cancelling leaves this device read-only by turning command sending off.
     */
    private void onControlPermissionCancelled() {
        setCommandEnabledOnMain(false);
        controlPermissionDialog = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        hideSystemUi();
        // sensorManager must exist before onFirstFrame registers listeners and before onDestroy
        // unregisters them.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The guide screen opens until the shared preference under key "2" is true; this activity
        // only reads that flag.
        boolean showGuide = !SharedPrefs.getInstance(SdkPlusActivity.this).
                getBoolean(String.valueOf(2), false);
        if (showGuide) {
            Intent intent = new Intent(this, GuideActivity.class);
            intent.putExtra("guide_type", 2);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(expireCheckTask);
        cancelLoadingCountDown();
        sensorManager.unregisterListener(accelerometerListener);
        sensorManager.unregisterListener(gyroListener);

        try {
            JSONObject parameters = new JSONObject();
            parameters.put("instanceNo", instanceNo);
            TrackManager.getInstance().cTrack("cloud_device_logout", parameters);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        disableOrientationListener();

    }

    @Override
    public void onResume() {
        // The controller is resumed only after a first frame has rendered. Immersive and
        // fullscreen flags are reapplied because the system can clear them while the activity is
        // in the background.
        super.onResume();
        Log.e(tag, this + " activity onResume: hasRunFrame=" + hasRunFrame);
        if (hasRunFrame) {
            SdkController.me().resume();
        }
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        enableOrientationListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(tag, this + " activity onStop: ");
        SdkController.me().pause();

    }

    /**
     * Sticky immersive mode lets a swipe bring the bars back for a moment; they hide again by
     * themselves.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); // 隐藏状态栏
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e(tag, this + " onAttachedToWindow: " + SdkController.me().getFloatBall());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (SdkController.me().getFloatBall() != null) {
            SdkController.me().getFloatBall().hide();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        AppLogger.i("keyup", "keyCode:" + keyCode);
        if (SdkController.me().isPlay()) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                SdkController.me().menuKey();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                SdkController.me().backKey();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                AppLogger.i("keyup", "音量 +");
                SdkController.me().volumeUp();
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                AppLogger.i("keyup", "音量 -");
                SdkController.me().volumeDown();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(tag, this + " initData: requestCode" + requestCode);
        if (requestCode == 701 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SdkController.me().openCamera();
            } else {
                TwoButtonAlertDialog.showDialog(SdkPlusActivity.this, false,
                        getString(R.string.kindTip),
                        getString(R.string.cameraPermissionRejectNotice),
                        getString(R.string.goToset),
                        getString(R.string.cancel), () -> openSettingsForCamera(), null);
            }
        } else if (requestCode == 702 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SdkController.me().openMic();
            } else {
                TwoButtonAlertDialog.showDialog(SdkPlusActivity.this, false,
                        getString(R.string.kindTip),
                        getString(R.string.recordPermissionRejectNotice),
                        getString(R.string.goToset),
                        getString(R.string.cancel), () -> openSettingsForMic(), null);
            }
        } else if (requestCode == 703 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                TwoButtonAlertDialog.showDialog(SdkPlusActivity.this, false,
                        getString(R.string.kindTip),
                        getString(R.string.storagePermissionNoGrantText),
                        getString(R.string.goToset),
                        getString(R.string.cancel), () -> openSettingsForStorage(), null);
            }
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            TwoButtonAlertDialog.showDialog(SdkPlusActivity.this, false,
                    getString(R.string.kindTip),
                    getString(R.string.upgradePerTip),
                    getString(R.string.goToset),
                    getString(R.string.cancel), () -> openSettingsForUpgrade(), null);
        }
    }

    /**
     * Opens the system app-details page for this package so the user can grant the permission
     * there; the three methods below do the same for their own prompts.
     */
    private void openSettingsForUpgrade() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void openSettingsForCamera() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }


    private void openSettingsForMic() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }


    private void openSettingsForStorage() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
