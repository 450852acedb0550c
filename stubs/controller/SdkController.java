// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.application.form.StyleParam;

import java.util.ArrayList;
import java.util.List;

/**
 * One session at a time: init reports success, start "connects" and reports a first frame of the
 * requested size; keys and sensor values sent are kept in sent, and dropped while commands are off
 * (a session that only watches); finish ends the activity.
 */
public class SdkController {
    private static final SdkController INSTANCE = new SdkController();
    private final Handler main = new Handler(Looper.getMainLooper());
    public final List<String> sent = new ArrayList<>();
    private SdkInitParam initParam;
    private Activity activity;
    private boolean play;
    private boolean sendCommand;
    private final FloatBall floatBall = new FloatBall();

    public static SdkController me() {
        return INSTANCE;
    }

    public static class FloatBall {
        public boolean shown;

        public void show() { shown = true; }
        public void hide() { shown = false; }
    }

    public SdkInitParam getInitParam() { return initParam; }

    public void init(Activity activity, SdkInitParam initParam, StyleParam styleParam, Object extra) {
        this.activity = activity;
        this.initParam = initParam;
        sent.clear();
        main.post(() -> initParam.getLoadCallBack().onInitSuccess());
    }

    public void start(Activity activity, String accessKey, String secretKey) {
        play = true;
        main.post(() -> {
            initParam.getLoadCallBack().onConnectSuccess();
            initParam.getLoadCallBack().onFirstFrame(initParam.getWidth(), initParam.getHeight());
        });
    }

    public void finish() {
        play = false;
        sendCommand = false;
        floatBall.hide();
        if (activity != null) activity.finish();
    }

    public boolean isPlay() { return play; }
    public void resume() { play = true; }
    public void pause() { }
    public FloatBall getFloatBall() { return floatBall; }
    public int getProfessionalMode() { return 0; }
    public void enableSendCommand(boolean enable) { sendCommand = enable; }
    public boolean isEnableSendCommand() { return sendCommand; }
    public void sendSensor(int type, float x, float y, float z) { command("sensor " + type); }
    public void onOrientationChanged(int orientation) { }
    public void menuKey() { command("menu"); }
    public void backKey() { command("back"); }
    public void volumeUp() { command("volumeUp"); }
    public void volumeDown() { command("volumeDown"); }
    public void openCamera() { sent.add("camera"); }
    public void openMic() { sent.add("mic"); }

    private void command(String command) {
        if (sendCommand) sent.add(command);
    }
}
